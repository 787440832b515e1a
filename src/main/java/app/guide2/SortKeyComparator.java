/*
 * Orders two kinds of entity: mode 0 sorts channels by name ascending, and any other mode sorts
 * programs by start time descending.
 */
package app.guide2;

import app.database.EpgEntity;
import app.database.LiveChannelEntity;
import kotlin.comparisons.ComparisonsKt;

import java.util.Comparator;

public final class SortKeyComparator implements Comparator {
    public final int mode;

    public SortKeyComparator(int mode) {
        this.mode = mode;
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        switch (this.mode) {
            case 0:
                // Kotlin's compareValues places null before non-null, so channels without a name
                // come first.
                return ComparisonsKt.compareValues(((LiveChannelEntity) obj).name, ((LiveChannelEntity) obj2).name);
            default:
                // Newest programs first
                return ComparisonsKt.compareValues(((EpgEntity) obj2).start, ((EpgEntity) obj).start);
        }
    }
}
