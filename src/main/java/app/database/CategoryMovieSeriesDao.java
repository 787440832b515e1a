/*
 * Runs reads and writes for categories, movies, series, the info cache and the meta table against
 * one shared Database. Each read acquires a RoomStatement, binds its arguments by 1-based index,
 * and passes it with a cancellation signal to QueryRunner.execute. A CursorTask or QueryCallable,
 * chosen by an integer kind, decides how the cursor becomes a result. Writes go through
 * QueryRunner.executeWrite with a ChannelCallable. Each method takes a SuspendCallback
 * continuation and returns its result as a plain Object.
 */
package app.database;

import android.os.CancellationSignal;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import app.torrivel.api.DeferredQuery;
import app.sync.QueryStream;
import async.SuspendCallback;
import coroutines.QueryRunner;
import sql.Numbers;
import storage.Database;
import storage.RoomStatement;
import util.HashUtils;

public final class CategoryMovieSeriesDao {
    public final RowQuery categoryRows;
    public final Database database;
    public final WorkSpecQueries deleteQueries;
    public final RowQuery movieRows;
    public final DeferredQuery movieMetaQueries;
    public final RowQuery seriesRows;
    public final DeferredQuery seriesMetaQueries;
    public final WorkSpecQueries updateQueries;
    public final WorkSpecQueries workQueries;

    public CategoryMovieSeriesDao(Database database2) {
        this.database = database2;
        this.categoryRows = new RowQuery(database2, 0);
        this.movieRows = new RowQuery(database2, 1, false);
        this.seriesRows = new RowQuery(database2, 2, false);
        // WorkSpecQueries kind 0 yields DELETE FROM categories WHERE type = ?, kind 1 DELETE FROM
        // movies and kind 2 DELETE FROM series. updateQueries and workQueries therefore hold those
        // two delete statements.
        this.deleteQueries = new WorkSpecQueries(database2, 0);
        this.updateQueries = new WorkSpecQueries(database2, 1);
        this.workQueries = new WorkSpecQueries(database2, 2);
        // The two deferred queries both pass 3 and differ only in their RowQuery kind (3 versus 4)
        // and ResultMapper kind (1 versus 0).
        this.seriesMetaQueries = new DeferredQuery(new RowQuery(database2, 3, false), 3, new ResultMapper(database2, 1));
        this.movieMetaQueries = new DeferredQuery(new RowQuery(database2, 4, false), 3, new ResultMapper(database2, 0));
    }

    /**
     * Uses the same SQL as getCategoriesByType but hands the statement to createFlow, not execute,
     * and returns a stream. The table list names categories, the only table the query reads.
     */
    public final QueryStream observeCategories(String str) {
        RoomStatement acquire = RoomStatement.acquire(1, "SELECT * FROM categories WHERE type = ? ORDER BY position");
        acquire.bindString(1, str);
        return QueryRunner.createFlow(this.database, new String[]{"categories"}, new CursorTask(this, acquire, 0));
    }

    /**
     * The count goes through CursorTask kind 20. countSeries instead uses QueryCallable kind 5,
     * which returns the first column as an Integer, or 0 when no row comes back.
     */
    public final Object countMovies(SuspendCallback continuation) {
        RoomStatement acquire = RoomStatement.acquire(0, "SELECT COUNT(*) FROM movies");
        return QueryRunner.execute(this.database, new CancellationSignal(), new CursorTask(this, acquire, 20), continuation);
    }

    public final Object countSeries(SuspendCallback continuation) {
        RoomStatement acquire = RoomStatement.acquire(0, "SELECT COUNT(*) FROM series");
        return QueryRunner.execute(this.database, new CancellationSignal(), new QueryCallable(this, acquire, 5), continuation);
    }

    /**
     * The type string goes to ChannelCallable kind 0 and runs through executeWrite rather than
     * execute.
     */
    public final Object deleteCategories(String str, SuspendCallback continuation) {
        return QueryRunner.executeWrite(this.database, new ChannelCallable(this, 0, str), continuation);
    }

    /**
     * The argument count given to acquire and the placeholder count both come from list.size(),
     * and the loop binds positions 1 to size in iteration order. With an empty list nothing is
     * bound. Each element is cast to String, so an element of another type throws
     * ClassCastException.
     */
    public final Object getCategoriesByKeys(List list, SuspendCallback continuation) {
        StringBuilder sb = new StringBuilder();
        sb.append("SELECT * FROM categories WHERE `key` IN (");
        int size = list.size();
        Numbers.appendPlaceholders(sb, size);
        sb.append(")");
        RoomStatement acquire = RoomStatement.acquire(size, sb.toString());
        Iterator it = list.iterator();
        int i = 1;
        while (it.hasNext()) {
            acquire.bindString(i, (String) it.next());
            i++;
        }
        return QueryRunner.execute(this.database, new CancellationSignal(), new CursorTask(this, acquire, 24), continuation);
    }

    public final Object getCategoriesByType(String str, SuspendCallback continuation) {
        RoomStatement acquire = RoomStatement.acquire(1, "SELECT * FROM categories WHERE type = ? ORDER BY position");
        acquire.bindString(1, str);
        return QueryRunner.execute(this.database, new CancellationSignal(), new CursorTask(this, acquire, 1), continuation);
    }

    /**
     * QueryCallable kind 6 builds an InfoCacheEntity from the first matching row, or returns null
     * when no row matches.
     */
    public final Object getInfoCache(String str, SuspendCallback continuation) {
        RoomStatement acquire = RoomStatement.acquire(1, "SELECT * FROM info_cache WHERE key = ?");
        acquire.bindString(1, str);
        return QueryRunner.execute(this.database, new CancellationSignal(), new QueryCallable(this, acquire, 6), continuation);
    }

    /**
     * Kind 7 reaches QueryCallable's default branch, which returns null both when the key is
     * absent and when its value is NULL, so the caller cannot tell those cases apart.
     */
    public final Object getMetaValue(String str, SuspendCallback continuation) {
        RoomStatement acquire = RoomStatement.acquire(1, "SELECT value FROM meta WHERE key = ?");
        acquire.bindString(1, str);
        return QueryRunner.execute(this.database, new CancellationSignal(), new QueryCallable(this, acquire, 7), continuation);
    }

    /**
     * bindIntWithSignal receives the statement, index 1 and the id. Its return value takes the
     * cancellation-signal slot that other methods fill with new CancellationSignal().
     */
    public final Object getMovieByStreamId(int i, SuspendCallback continuation) {
        RoomStatement acquire = RoomStatement.acquire(1, "SELECT * FROM movies WHERE streamId = ?");
        return QueryRunner.execute(this.database, HashUtils.bindIntWithSignal(acquire, 1, i), new CursorTask(this, acquire, 4), continuation);
    }

    /**
     * GROUP BY groupKey returns one row per groupKey, with the tmdbId taken from one of that
     * group's rows. For example, two movies in group g with tmdbIds 5 and 7 come back as a single
     * row.
     */
    public final Object getMovieGroupsByTmdbIds(List list, SuspendCallback continuation) {
        StringBuilder sb = new StringBuilder();
        sb.append("SELECT groupKey AS groupKey, tmdbId AS tmdbId FROM movies WHERE tmdbId IN (");
        int size = list.size();
        Numbers.appendPlaceholders(sb, size);
        sb.append(") GROUP BY groupKey");
        RoomStatement acquire = RoomStatement.acquire(size, sb.toString());
        Iterator it = list.iterator();
        int i = 1;
        while (it.hasNext()) {
            acquire.bindString(i, (String) it.next());
            i++;
        }
        return QueryRunner.execute(this.database, new CancellationSignal(), new CursorTask(this, acquire, 12), continuation);
    }

    /**
     * Each element is unboxed from Integer and widened to long. A null element throws
     * NullPointerException while binding, before the query runs.
     */
    public final Object getMoviesByStreamIds(ArrayList arrayList, SuspendCallback continuation) {
        StringBuilder sb = new StringBuilder();
        sb.append("SELECT * FROM movies WHERE streamId IN (");
        int size = arrayList.size();
        Numbers.appendPlaceholders(sb, size);
        sb.append(")");
        RoomStatement acquire = RoomStatement.acquire(size, sb.toString());
        Iterator it = arrayList.iterator();
        int i = 1;
        while (it.hasNext()) {
            acquire.bindLong(i, (long) ((Integer) it.next()).intValue());
            i++;
        }
        return QueryRunner.execute(this.database, new CancellationSignal(), new CursorTask(this, acquire, 18), continuation);
    }

    /**
     * Within one tmdbId, rows with higher quality come first, and rows of equal quality are
     * ordered newest added first.
     */
    public final Object getMoviesByTmdbId(String str, SuspendCallback continuation) {
        RoomStatement acquire = RoomStatement.acquire(1, "SELECT * FROM movies WHERE tmdbId = ? ORDER BY quality DESC, added DESC");
        acquire.bindString(1, str);
        return QueryRunner.execute(this.database, new CancellationSignal(), new CursorTask(this, acquire, 16), continuation);
    }

    public final Object getSeriesById(int i, SuspendCallback continuation) {
        RoomStatement acquire = RoomStatement.acquire(1, "SELECT * FROM series WHERE seriesId = ?");
        return QueryRunner.execute(this.database, HashUtils.bindIntWithSignal(acquire, 1, i), new CursorTask(this, acquire, 26), continuation);
    }

    /**
     * QueryCallable kind 3 maps every column of each row into a SeriesEntity list.
     */
    public final Object getSeriesByIds(List list, SuspendCallback continuation) {
        StringBuilder sb = new StringBuilder();
        sb.append("SELECT * FROM series WHERE seriesId IN (");
        int size = list.size();
        Numbers.appendPlaceholders(sb, size);
        sb.append(")");
        RoomStatement acquire = RoomStatement.acquire(size, sb.toString());
        Iterator it = list.iterator();
        int i = 1;
        while (it.hasNext()) {
            acquire.bindLong(i, (long) ((Integer) it.next()).intValue());
            i++;
        }
        return QueryRunner.execute(this.database, new CancellationSignal(), new QueryCallable(this, acquire, 3), continuation);
    }

    public final Object getSeriesByTmdbId(String str, SuspendCallback continuation) {
        RoomStatement acquire = RoomStatement.acquire(1, "SELECT * FROM series WHERE tmdbId = ? ORDER BY quality DESC, lastModified DESC");
        acquire.bindString(1, str);
        return QueryRunner.execute(this.database, new CancellationSignal(), new CursorTask(this, acquire, 17), continuation);
    }

    /**
     * Uses the same one-row-per-groupKey grouping as getMovieGroupsByTmdbIds, applied to the
     * series table.
     */
    public final Object getSeriesGroupsByTmdbIds(List list, SuspendCallback continuation) {
        StringBuilder sb = new StringBuilder();
        sb.append("SELECT groupKey AS groupKey, tmdbId AS tmdbId FROM series WHERE tmdbId IN (");
        int size = list.size();
        Numbers.appendPlaceholders(sb, size);
        sb.append(") GROUP BY groupKey");
        RoomStatement acquire = RoomStatement.acquire(size, sb.toString());
        Iterator it = list.iterator();
        int i = 1;
        while (it.hasNext()) {
            acquire.bindString(i, (String) it.next());
            i++;
        }
        return QueryRunner.execute(this.database, new CancellationSignal(), new CursorTask(this, acquire, 13), continuation);
    }

    /**
     * The entity goes to ChannelCallable kind 1 through executeWrite.
     */
    public final Object insertInfoCache(InfoCacheEntity infoCacheEntity, SuspendCallback continuation) {
        return QueryRunner.executeWrite(this.database, new ChannelCallable(this, 1, infoCacheEntity), continuation);
    }

    /**
     * The first bind makes a substring match. The second, inside ORDER BY, is 1 when searchKey
     * starts with str and 0 otherwise, so prefix matches sort first. For "ab", a key "abc" ranks
     * above "xab"; ties are broken by newest lastModified. Results are one row per groupKey,
     * capped at i rows bound in slot 3. A % or _ in str acts as a LIKE wildcard.
     */
    public final Object searchSeries(int i, String str, SuspendCallback continuation) {
        String str2 = str;
        RoomStatement acquire = RoomStatement.acquire(3, "SELECT * FROM series WHERE searchKey LIKE '%' || ? || '%'\n           GROUP BY groupKey ORDER BY (searchKey LIKE ? || '%') DESC, lastModified DESC LIMIT ?");
        acquire.bindString(1, str2);
        acquire.bindString(2, str2);
        // QueryCallable kind 4 maps the rows to SeriesEntity in the same way as kind 3.
        return QueryRunner.execute(this.database, HashUtils.bindIntWithSignal(acquire, 3, i), new QueryCallable(this, acquire, 4), continuation);
    }

    /**
     * The entity goes to ChannelCallable kind 2 through executeWrite.
     */
    public final Object upsertProgress(MetaEntity metaEntity, SuspendCallback continuation) {
        return QueryRunner.executeWrite(this.database, new ChannelCallable(this, 2, metaEntity), continuation);
    }
}
