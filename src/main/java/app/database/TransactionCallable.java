/*
 * Wraps one of two shared statements held by a ChannelDao in a Callable that returns Unit. Each
 * call acquires the statement with a(), runs b() on it between the database's c() and j() calls
 * with o() after a successful b(), and always hands the statement back through release.
 */
package app.database;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;
import java.util.concurrent.Callable;
import kotlin.Unit;

public final class TransactionCallable implements Callable {
    public final int id;
    public final ChannelDao dao;

    public TransactionCallable(ChannelDao channelDao, int id) {
        this.id = id;
        this.dao = channelDao;
    }

    // Runs one of the DAO's shared statements inside a transaction, picked by id.
    @Override
    public final Object call() {
        // Only 0 is singled out; every other id, including negatives, runs the progressStatement
        // branch.
        switch (this.id) {
            case 0: {
                ChannelDao dao = this.dao;
                SharedSQLiteStatement shared = dao.recentStatement;
                RoomDatabase database = dao.database;
                SupportSQLiteStatement statement = shared.a();
                // The outer finally releases the statement even if c(), b(), o() or j() throws.
                try {
                    database.c();
                    // The inner finally pairs every completed c() with j(); if b() throws, o() is
                    // skipped and the exception propagates after j() runs.
                    try {
                        statement.b();
                        database.o();
                    } finally {
                        database.j();
                    }
                } finally {
                    shared.release(statement);
                }
                // Returns Unit.INSTANCE because the work yields no value.
                return Unit.INSTANCE;
            }
            default: {
                ChannelDao dao = this.dao;
                SharedSQLiteStatement shared = dao.progressStatement;
                RoomDatabase database = dao.database;
                SupportSQLiteStatement statement = shared.a();
                try {
                    database.c();
                    try {
                        statement.b();
                        database.o();
                    } finally {
                        database.j();
                    }
                } finally {
                    shared.release(statement);
                }
                // Same acquire, pairing and release order as case 0; only the statement differs.
                return Unit.INSTANCE;
            }
        }
    }
}
