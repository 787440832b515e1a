/*
 * Runs one prepared read against the DAO's database and turns the cursor into a result chosen by
 * kind. Kinds 0 to 2 give a list of first-column strings, 3 and 4 a list of SeriesEntity, 5 an
 * Integer count and 6 one InfoCacheEntity or null. Every other kind gives the first column of the
 * first row as a String or null. The DAO builds each instance around a freshly acquired, already
 * bound RoomStatement and hands it to QueryRunner.execute. Each branch closes its cursor and
 * releases the statement in a finally block, so an instance serves one call.
 */
package app.database;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.concurrent.Callable;
import app.ui.PlayerScreens;
import cursors.CursorHelper;
import storage.Database;
import storage.RoomStatement;

public final class QueryCallable implements Callable {
    /**
     * Selects the branch in call(). Any value outside 0 to 6 goes to the default branch.
     */
    public final int kind;
    /**
     * Held from construction and released at the end of call(), so every argument must be bound
     * before call() runs.
     */
    public final RoomStatement _statement;
    public final CategoryMovieSeriesDao dao;

    public QueryCallable(CategoryMovieSeriesDao categoryMovieSeriesDao, RoomStatement roomStatement, int i) {
        this.kind = i;
        this.dao = categoryMovieSeriesDao;
        this._statement = roomStatement;
    }

    @Override
    public final Object call() {
        switch (this.kind) {
            case 0:
                Database database = this.dao.database;
                RoomStatement roomStatement = this._statement;
                Cursor query = CursorHelper.query(database, roomStatement);
                try {
                    // The list is sized from getCount so it need not grow while rows are copied.
                    // An empty result yields an empty list, not null.
                    ArrayList arrayList = new ArrayList(query.getCount());
                    while (query.moveToNext()) {
                        arrayList.add(query.getString(0));
                    }
                    return arrayList;
                } finally {
                    // Closing comes before release and happens in every outcome, including an
                    // exception thrown while reading a row.
                    query.close();
                    roomStatement.release();
                }
            case 1:
                Database database2 = this.dao.database;
                RoomStatement roomStatement2 = this._statement;
                Cursor query2 = CursorHelper.query(database2, roomStatement2);
                try {
                    ArrayList arrayList2 = new ArrayList(query2.getCount());
                    while (query2.moveToNext()) {
                        arrayList2.add(query2.getString(0));
                    }
                    return arrayList2;
                } finally {
                    query2.close();
                    roomStatement2.release();
                }
            case 2:
                Database database3 = this.dao.database;
                RoomStatement roomStatement3 = this._statement;
                Cursor query3 = CursorHelper.query(database3, roomStatement3);
                try {
                    ArrayList arrayList3 = new ArrayList(query3.getCount());
                    while (query3.moveToNext()) {
                        arrayList3.add(query3.getString(0));
                    }
                    return arrayList3;
                } finally {
                    query3.close();
                    roomStatement3.release();
                }
            case 3:
                Database database4 = this.dao.database;
                RoomStatement roomStatement4 = this._statement;
                Cursor query4 = CursorHelper.query(database4, roomStatement4);
                try {
                    // Column positions are looked up by name once, before the loop, and reused for
                    // every row. The query must therefore return all sixteen series columns under
                    // these names.
                    int columnIndexOrThrow = PlayerScreens.getColumnIndexOrThrow(query4, "seriesId");
                    int columnIndexOrThrow2 = PlayerScreens.getColumnIndexOrThrow(query4, "name");
                    int columnIndexOrThrow3 = PlayerScreens.getColumnIndexOrThrow(query4, "title");
                    int columnIndexOrThrow4 = PlayerScreens.getColumnIndexOrThrow(query4, "year");
                    int columnIndexOrThrow5 = PlayerScreens.getColumnIndexOrThrow(query4, "searchKey");
                    int columnIndexOrThrow6 = PlayerScreens.getColumnIndexOrThrow(query4, "groupKey");
                    int columnIndexOrThrow7 = PlayerScreens.getColumnIndexOrThrow(query4, "cover");
                    int columnIndexOrThrow8 = PlayerScreens.getColumnIndexOrThrow(query4, "backdrop");
                    int columnIndexOrThrow9 = PlayerScreens.getColumnIndexOrThrow(query4, "plot");
                    int columnIndexOrThrow10 = PlayerScreens.getColumnIndexOrThrow(query4, "genre");
                    int columnIndexOrThrow11 = PlayerScreens.getColumnIndexOrThrow(query4, "rating");
                    int columnIndexOrThrow12 = PlayerScreens.getColumnIndexOrThrow(query4, "categoryId");
                    int columnIndexOrThrow13 = PlayerScreens.getColumnIndexOrThrow(query4, "lastModified");
                    int columnIndexOrThrow14 = PlayerScreens.getColumnIndexOrThrow(query4, "tmdbId");
                    int columnIndexOrThrow15 = PlayerScreens.getColumnIndexOrThrow(query4, "tags");
                    int columnIndexOrThrow16 = PlayerScreens.getColumnIndexOrThrow(query4, "quality");
                    ArrayList arrayList4 = new ArrayList(query4.getCount());
                    while (query4.moveToNext()) {
                        int i = query4.getInt(columnIndexOrThrow);
                        String string = query4.getString(columnIndexOrThrow2);
                        String string2 = query4.getString(columnIndexOrThrow3);
                        // year, cover, backdrop, plot, genre, rating, categoryId and tmdbId are
                        // checked with isNull and become Java null. The rest are read directly:
                        // seriesId, lastModified and quality as numbers, the others as strings,
                        // with no null check.
                        Integer valueOf = query4.isNull(columnIndexOrThrow4) ? null : Integer.valueOf(query4.getInt(columnIndexOrThrow4));
                        String string3 = query4.getString(columnIndexOrThrow5);
                        String string4 = query4.getString(columnIndexOrThrow6);
                        String string5 = query4.isNull(columnIndexOrThrow7) ? null : query4.getString(columnIndexOrThrow7);
                        String string6 = query4.isNull(columnIndexOrThrow8) ? null : query4.getString(columnIndexOrThrow8);
                        String string7 = query4.isNull(columnIndexOrThrow9) ? null : query4.getString(columnIndexOrThrow9);
                        String string8 = query4.isNull(columnIndexOrThrow10) ? null : query4.getString(columnIndexOrThrow10);
                        // rating is read as a double and boxed, so a NULL rating stays null
                        // instead of becoming 0.0.
                        Double valueOf2 = query4.isNull(columnIndexOrThrow11) ? null : Double.valueOf(query4.getDouble(columnIndexOrThrow11));
                        String string9 = query4.isNull(columnIndexOrThrow12) ? null : query4.getString(columnIndexOrThrow12);
                        // The arguments follow the order of the column lookups above, with
                        // lastModified, tmdbId, tags and quality read inline.
                        arrayList4.add(new SeriesEntity(i, string, string2, valueOf, string3, string4, string5, string6, string7, string8, valueOf2, string9, query4.getLong(columnIndexOrThrow13), query4.isNull(columnIndexOrThrow14) ? null : query4.getString(columnIndexOrThrow14), query4.getString(columnIndexOrThrow15), query4.getInt(columnIndexOrThrow16)));
                    }
                    return arrayList4;
                } finally {
                    query4.close();
                    roomStatement4.release();
                }
            // Same mapping as kind 3. The DAO uses this kind for searchSeries and kind 3 for
            // getSeriesByIds.
            case 4:
                Database database5 = this.dao.database;
                RoomStatement roomStatement5 = this._statement;
                Cursor query5 = CursorHelper.query(database5, roomStatement5);
                try {
                    int columnIndexOrThrow17 = PlayerScreens.getColumnIndexOrThrow(query5, "seriesId");
                    int columnIndexOrThrow18 = PlayerScreens.getColumnIndexOrThrow(query5, "name");
                    int columnIndexOrThrow19 = PlayerScreens.getColumnIndexOrThrow(query5, "title");
                    int columnIndexOrThrow20 = PlayerScreens.getColumnIndexOrThrow(query5, "year");
                    int columnIndexOrThrow21 = PlayerScreens.getColumnIndexOrThrow(query5, "searchKey");
                    int columnIndexOrThrow22 = PlayerScreens.getColumnIndexOrThrow(query5, "groupKey");
                    int columnIndexOrThrow23 = PlayerScreens.getColumnIndexOrThrow(query5, "cover");
                    int columnIndexOrThrow24 = PlayerScreens.getColumnIndexOrThrow(query5, "backdrop");
                    int columnIndexOrThrow25 = PlayerScreens.getColumnIndexOrThrow(query5, "plot");
                    int columnIndexOrThrow26 = PlayerScreens.getColumnIndexOrThrow(query5, "genre");
                    int columnIndexOrThrow27 = PlayerScreens.getColumnIndexOrThrow(query5, "rating");
                    int columnIndexOrThrow28 = PlayerScreens.getColumnIndexOrThrow(query5, "categoryId");
                    int columnIndexOrThrow29 = PlayerScreens.getColumnIndexOrThrow(query5, "lastModified");
                    int columnIndexOrThrow30 = PlayerScreens.getColumnIndexOrThrow(query5, "tmdbId");
                    int columnIndexOrThrow31 = PlayerScreens.getColumnIndexOrThrow(query5, "tags");
                    int columnIndexOrThrow32 = PlayerScreens.getColumnIndexOrThrow(query5, "quality");
                    ArrayList arrayList5 = new ArrayList(query5.getCount());
                    while (query5.moveToNext()) {
                        int i2 = query5.getInt(columnIndexOrThrow17);
                        String string10 = query5.getString(columnIndexOrThrow18);
                        String string11 = query5.getString(columnIndexOrThrow19);
                        Integer valueOf3 = query5.isNull(columnIndexOrThrow20) ? null : Integer.valueOf(query5.getInt(columnIndexOrThrow20));
                        String string12 = query5.getString(columnIndexOrThrow21);
                        String string13 = query5.getString(columnIndexOrThrow22);
                        String string14 = query5.isNull(columnIndexOrThrow23) ? null : query5.getString(columnIndexOrThrow23);
                        String string15 = query5.isNull(columnIndexOrThrow24) ? null : query5.getString(columnIndexOrThrow24);
                        String string16 = query5.isNull(columnIndexOrThrow25) ? null : query5.getString(columnIndexOrThrow25);
                        String string17 = query5.isNull(columnIndexOrThrow26) ? null : query5.getString(columnIndexOrThrow26);
                        Double valueOf4 = query5.isNull(columnIndexOrThrow27) ? null : Double.valueOf(query5.getDouble(columnIndexOrThrow27));
                        String string18 = query5.isNull(columnIndexOrThrow28) ? null : query5.getString(columnIndexOrThrow28);
                        arrayList5.add(new SeriesEntity(i2, string10, string11, valueOf3, string12, string13, string14, string15, string16, string17, valueOf4, string18, query5.getLong(columnIndexOrThrow29), query5.isNull(columnIndexOrThrow30) ? null : query5.getString(columnIndexOrThrow30), query5.getString(columnIndexOrThrow31), query5.getInt(columnIndexOrThrow32)));
                    }
                    return arrayList5;
                } finally {
                    query5.close();
                    roomStatement5.release();
                }
            case 5:
                Database database6 = this.dao.database;
                RoomStatement roomStatement6 = this._statement;
                Cursor query6 = CursorHelper.query(database6, roomStatement6);
                try {
                    // A COUNT(*) query returns one row, so the fallback of 0 applies only if no
                    // row comes back at all. The count is returned boxed as an Integer.
                    if (query6.moveToFirst()) {
                        return Integer.valueOf(query6.getInt(0));
                    }
                    return 0;
                } finally {
                    query6.close();
                    roomStatement6.release();
                }
            case 6:
                Database database7 = this.dao.database;
                RoomStatement roomStatement7 = this._statement;
                Cursor query7 = CursorHelper.query(database7, roomStatement7);
                try {
                    int columnIndexOrThrow33 = PlayerScreens.getColumnIndexOrThrow(query7, "key");
                    int columnIndexOrThrow34 = PlayerScreens.getColumnIndexOrThrow(query7, "json");
                    int columnIndexOrThrow35 = PlayerScreens.getColumnIndexOrThrow(query7, "fetchedAt");
                    InfoCacheEntity infoCacheEntity = null;
                    // Only the first row is read. When the key is absent the branch returns null.
                    if (query7.moveToFirst()) {
                        String string19 = query7.getString(columnIndexOrThrow33);
                        String string20 = query7.getString(columnIndexOrThrow34);
                        // InfoCacheEntity takes fetchedAt first, then key and json, which differs
                        // from the order the columns were looked up.
                        infoCacheEntity = new InfoCacheEntity(query7.getLong(columnIndexOrThrow35), string19, string20);
                    }
                    return infoCacheEntity;
                } finally {
                    query7.close();
                    roomStatement7.release();
                }
            // Serves kind 7 from getMetaValue and any other kind not listed above, reading only
            // column 0 of the first row.
            default:
                Database database8 = this.dao.database;
                RoomStatement roomStatement8 = this._statement;
                Cursor query8 = CursorHelper.query(database8, roomStatement8);
                try {
                    // Returns null both for an empty result and for a NULL in column 0, for
                    // example a meta key stored without a value.
                    if (!query8.moveToFirst() || query8.isNull(0)) {
                        return null;
                    }
                    return query8.getString(0);
                } finally {
                    query8.close();
                    roomStatement8.release();
                }
        }
    }
}
