package app.sorting;

import java.io.File;
import java.util.Comparator;

/**
 * Comparators picked by mode. Mode 5 puts crash files newest first (DiagLog keeps the first ten);
 * mode 7 puts longer strings first, so a regex alternation tries "HDR10" before "HDR".
 */
public final class ModeComparator implements Comparator {
    public final int mode;

    public ModeComparator(int mode) {
        this.mode = mode;
    }

    @Override
    public final int compare(Object first, Object second) {
        switch (this.mode) {
            case 5:
                return Long.compare(((File) second).lastModified(), ((File) first).lastModified());
            default:
                return Integer.compare(((String) second).length(), ((String) first).length());
        }
    }
}
