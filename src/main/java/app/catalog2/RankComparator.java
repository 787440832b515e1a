/*
 * Orders elements by the Integer rank that a map gives their key, with mode choosing how the key
 * is read. Modes 0 and 1 use the tmdbId of a GroupTmdb; every other mode uses the first value of a
 * kotlin Pair.
 */
package app.catalog2;

import app.database.GroupTmdb;

import java.util.Comparator;
import java.util.Map;

/** Orders items by their rank in the map; unranked items come last. */
public final class RankComparator implements Comparator {
    /**
     * Modes 0 and 1 share the same body, as do 2, 3 and the default branch; the mode only picks
     * which cast is applied.
     */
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
                // A missing rank is replaced by Integer.MAX_VALUE. With ranks {10=0, 20=1}, ids 20
                // and 10 compare as 1 against 0, so 10 sorts first, and id 99 maps to MAX_VALUE
                // and sorts after both.
                Integer firstRank = rank != null ? rank.intValue() : Integer.MAX_VALUE;
                Integer otherRank = (Integer) map.get(((GroupTmdb) second).tmdbId);
                // Two unranked items both become MAX_VALUE and compare as equal, so a stable sort
                // keeps them in their input order.
                return kotlin.comparisons.ComparisonsKt.compareValues(firstRank, otherRank != null ? otherRank.intValue() : Integer.MAX_VALUE);
            }
            case 1: {
                Map map = this.ranks;
                Integer rank = (Integer) map.get(((GroupTmdb) first).tmdbId);
                Integer firstRank = rank != null ? rank.intValue() : Integer.MAX_VALUE;
                Integer otherRank = (Integer) map.get(((GroupTmdb) second).tmdbId);
                return kotlin.comparisons.ComparisonsKt.compareValues(firstRank, otherRank != null ? otherRank.intValue() : Integer.MAX_VALUE);
            }
            case 2: {
                Map map = this.ranks;
                // Here the Pair's first value is the map key; its second value plays no part in
                // the order.
                Integer rank = (Integer) map.get(((kotlin.Pair) first).getFirst());
                Integer firstRank = rank != null ? rank.intValue() : Integer.MAX_VALUE;
                Integer otherRank = (Integer) map.get(((kotlin.Pair) second).getFirst());
                return kotlin.comparisons.ComparisonsKt.compareValues(firstRank, otherRank != null ? otherRank.intValue() : Integer.MAX_VALUE);
            }
            case 3: {
                Map map = this.ranks;
                Integer rank = (Integer) map.get(((kotlin.Pair) first).getFirst());
                Integer firstRank = rank != null ? rank.intValue() : Integer.MAX_VALUE;
                Integer otherRank = (Integer) map.get(((kotlin.Pair) second).getFirst());
                return kotlin.comparisons.ComparisonsKt.compareValues(firstRank, otherRank != null ? otherRank.intValue() : Integer.MAX_VALUE);
            }
            default: {
                Map map = this.ranks;
                Integer rank = (Integer) map.get(((kotlin.Pair) first).getFirst());
                Integer firstRank = rank != null ? rank.intValue() : Integer.MAX_VALUE;
                Integer otherRank = (Integer) map.get(((kotlin.Pair) second).getFirst());
                return kotlin.comparisons.ComparisonsKt.compareValues(firstRank, otherRank != null ? otherRank.intValue() : Integer.MAX_VALUE);
            }
        }
    }
}
