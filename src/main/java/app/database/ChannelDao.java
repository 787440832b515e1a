/*
 * Reads channels, programme-guide rows and recent stream ids from the live_channels, epg and
 * recent_channels tables. Each query method creates an E2.z_2 from its SQL text and a count, and
 * passes the leading values to query.h or query.C by 1-based position. It hands the final value to
 * B2.c_2.f, or makes a plain CancellationSignal when nothing is left, then returns what T2.u_2.c0
 * yields for the database, signal, a ChannelQuery and the continuation. The constructor builds
 * every helper once on the same database, and InsertCallable reaches two of them through the
 * public fields.
 */
package app.database;

import app.catalog2.FirstStepContinuation;

import android.os.CancellationSignal;

import java.util.List;

public final class ChannelDao {
    public final E2.s_2 database;
    /**
     * Used by InsertCallable when its type is 0.
     */
    public final InsertAdapter channelInsertAdapter;
    /**
     * Used by InsertCallable for every type other than 0.
     */
    public final InsertAdapter epgInsertAdapter;
    public final DaoStatement channelStatement;
    public final DaoStatement epgStatement;
    public final b3.j_2 upsertAdapter;

    public ChannelDao(E2.s_2 database) {
        this.database = database;
        channelInsertAdapter = new InsertAdapter(database, 5);
        epgInsertAdapter = new InsertAdapter(database, 6, false);
        channelStatement = new DaoStatement(database, 3);
        epgStatement = new DaoStatement(database, 4);
        upsertAdapter = new b3.j_2(new InsertAdapter(database, 7, false), 3, new UpdateAdapter(database, 2));
    }

    public final Object findChannel(int streamId, w4.d_2 continuation) {
        // The count 1 equals the single ? in the text, and streamId goes to B2.c_2.f as position
        // 1.
        E2.z_2 query = E2.z_2.a(1, "SELECT * FROM live_channels WHERE streamId = ?");
        CancellationSignal signal = B2.c_2.f(query, 1, streamId);
        ChannelQuery callable = new ChannelQuery(this, query, 3);
        return T2.u_2.c0(database, signal, callable, continuation);
    }

    public final Object countChannels(w4.d_2 continuation) {
        // With no placeholder the count is 0 and a fresh CancellationSignal replaces B2.c_2.f.
        E2.z_2 query = E2.z_2.a(0, "SELECT COUNT(*) FROM live_channels");
        CancellationSignal signal = new CancellationSignal();
        ChannelQuery callable = new ChannelQuery(this, query, 0);
        return T2.u_2.c0(database, signal, callable, continuation);
    }

    public final Object findChannelsByCategory(String categoryId, w4.d_2 continuation) {
        E2.z_2 query = E2.z_2.a(1, "SELECT * FROM live_channels WHERE categoryId = ? ORDER BY position");
        // The only value goes to query.h, so nothing is left for B2.c_2.f and a plain signal is
        // used.
        query.h(1, categoryId);
        CancellationSignal signal = new CancellationSignal();
        ChannelQuery callable = new ChannelQuery(this, query, 1);
        return T2.u_2.c0(database, signal, callable, continuation);
    }

    public final Object findChannelsInCategories(List categoryIds, int limit, w4.d_2 continuation) {
        StringBuilder builder = new StringBuilder();
        builder.append("SELECT * FROM live_channels WHERE categoryId IN (");
        int size = categoryIds.size();
        // S2.A_2.F gets the builder and the list size before the IN list is closed. Example: three
        // ids take positions 1 to 3, the count is 4, and limit reaches B2.c_2.f as position 4.
        S2.A_2.F(builder, size);
        String sql = builder.append(") ORDER BY position LIMIT ").append("?").toString();
        int argCount = size + 1;
        E2.z_2 query = E2.z_2.a(argCount, sql);
        int index = 1;
        for (String categoryId : (List<String>) categoryIds) {
            query.h(index, categoryId);
            index++;
        }
        CancellationSignal signal = B2.c_2.f(query, argCount, limit);
        ChannelQuery callable = new ChannelQuery(this, query, 2);
        return T2.u_2.c0(database, signal, callable, continuation);
    }

    public final Object findEpgInRange(List channels, long from, long to, w4.d_2 continuation) {
        StringBuilder builder = new StringBuilder();
        builder.append("SELECT * FROM epg WHERE channel IN (");
        int size = channels.size();
        S2.A_2.F(builder, size);
        String sql = W4.o_2.q(builder.append(") AND stop > ").append("?").append(" AND start < "), "?",
                " ORDER BY channel, start");
        // Example: channels a and b sit at positions 1 and 2, from goes to query.C at 3, and to
        // reaches B2.c_2.f with count 4. By the clause text, kept rows stop after from and start
        // before to, sorted by channel then start.
        int argCount = size + 2;
        E2.z_2 query = E2.z_2.a(argCount, sql);
        int index = 1;
        for (String channel : (List<String>) channels) {
            query.h(index, channel);
            index++;
        }
        query.C(size + 1, from);
        CancellationSignal signal = B2.c_2.f(query, argCount, to);
        ChannelQuery callable = new ChannelQuery(this, query, 17);
        return T2.u_2.c0(database, signal, callable, continuation);
    }

    public final Object findRecentStreamIds(int profileId, int limit, w4.d_2 continuation) {
        // Newest first by watchedAt; profileId goes to query.C at position 1 and limit to B2.c_2.f
        // at position 2.
        E2.z_2 query = E2.z_2.a(2,
                "SELECT streamId FROM recent_channels WHERE profileId = ? ORDER BY watchedAt DESC LIMIT ?");
        query.C(1, profileId);
        CancellationSignal signal = B2.c_2.f(query, 2, limit);
        ChannelQuery callable = new ChannelQuery(this, query, 19);
        return T2.u_2.c0(database, signal, callable, continuation);
    }

    public final Object search(String text, FirstStepContinuation continuation) {
        // The first LIKE keeps rows whose searchKey contains the text. The second yields 1 for
        // keys that start with it, so DESC puts those first, with position breaking ties. The text
        // is passed at 1 and 2, and the fixed limit 20 goes at 3.
        E2.z_2 query = E2.z_2.a(3,
                "SELECT * FROM live_channels WHERE searchKey LIKE '%' || ? || '%' ORDER BY (searchKey LIKE ? || '%') DESC, position LIMIT ?");
        query.h(1, text);
        query.h(2, text);
        CancellationSignal signal = B2.c_2.f(query, 3, 20);
        ChannelQuery callable = new ChannelQuery(this, query, 6);
        return T2.u_2.c0(database, signal, callable, continuation);
    }
}
