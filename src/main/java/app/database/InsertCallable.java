/*
 * Runs a batch insert of channel or programme-guide rows as a Callable. It picks an InsertAdapter
 * from ChannelDao by type and wraps the call between database.c(), database.o() and database.j().
 */
package app.database;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

// Inserts the entities in one transaction, with the adapter picked by type
public final class InsertCallable implements Callable {
    public final int type;
    public final ChannelDao dao;
    public final List entities;

    public InsertCallable(ChannelDao channelDao, ArrayList list, int i) {
        this.type = i;
        this.dao = channelDao;
        this.entities = list;
    }

    @Override
    public final Object call() {
        // Only type 0 uses channelInsertAdapter; every other value, negatives included, takes the
        // epgInsertAdapter branch.
        switch (this.type) {
            case 0:
                {
                    ChannelDao dao = this.dao;
                    E2.s_2 database = dao.database;
                    database.c();
                    try {
                        dao.channelInsertAdapter.p((ArrayList) entities);
                        // database.o() runs only when p returns without throwing, while j() in the
                        // finally block runs either way.
                        database.o();
                    } finally {
                        database.j();
                    }
                    return s4.A_2.a;
                }
            default:
                {
                    ChannelDao dao = this.dao;
                    E2.s_2 database = dao.database;
                    database.c();
                    try {
                        dao.epgInsertAdapter.p((ArrayList) entities);
                        database.o();
                    } finally {
                        database.j();
                    }
                    return s4.A_2.a;
                }
        }
    }
}
