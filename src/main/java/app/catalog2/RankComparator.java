package app.catalog2;

import app.database.GroupTmdb;

import java.util.Comparator;
import java.util.Map;

/** Orders items by their rank in the map; unranked items come last. */
public final class RankComparator implements Comparator {
    public final int mode;
    public final Map ranks;

    public RankComparator(Map ranks, int mode) {
        this.mode = mode;
        this.ranks = ranks;
    }

    @Override
    public final int compare(Object first, Object second) {
        switch (this.mode) {
            case 0: {
                Map map = this.ranks;
                Integer rank = (Integer) map.get(((GroupTmdb) first).tmdbId);
                Integer firstRank = rank != null ? rank.intValue() : Integer.MAX_VALUE;
                Integer otherRank = (Integer) map.get(((GroupTmdb) second).tmdbId);
                return v4.a_2.c(firstRank, otherRank != null ? otherRank.intValue() : Integer.MAX_VALUE);
            }
            case 1: {
                Map map = this.ranks;
                Integer rank = (Integer) map.get(((GroupTmdb) first).tmdbId);
                Integer firstRank = rank != null ? rank.intValue() : Integer.MAX_VALUE;
                Integer otherRank = (Integer) map.get(((GroupTmdb) second).tmdbId);
                return v4.a_2.c(firstRank, otherRank != null ? otherRank.intValue() : Integer.MAX_VALUE);
            }
            case 2: {
                Map map = this.ranks;
                Integer rank = (Integer) map.get(((s4.k_2) first).p);
                Integer firstRank = rank != null ? rank.intValue() : Integer.MAX_VALUE;
                Integer otherRank = (Integer) map.get(((s4.k_2) second).p);
                return v4.a_2.c(firstRank, otherRank != null ? otherRank.intValue() : Integer.MAX_VALUE);
            }
            case 3: {
                Map map = this.ranks;
                Integer rank = (Integer) map.get(((s4.k_2) first).p);
                Integer firstRank = rank != null ? rank.intValue() : Integer.MAX_VALUE;
                Integer otherRank = (Integer) map.get(((s4.k_2) second).p);
                return v4.a_2.c(firstRank, otherRank != null ? otherRank.intValue() : Integer.MAX_VALUE);
            }
            default: {
                Map map = this.ranks;
                Integer rank = (Integer) map.get(((s4.k_2) first).p);
                Integer firstRank = rank != null ? rank.intValue() : Integer.MAX_VALUE;
                Integer otherRank = (Integer) map.get(((s4.k_2) second).p);
                return v4.a_2.c(firstRank, otherRank != null ? otherRank.intValue() : Integer.MAX_VALUE);
            }
        }
    }
}
