/*
 * Picks crash report files out of a directory listing by file name; DiagLog passes mode 0 when it
 * lists crash files to prune old reports.
 */
package app.core;

import java.io.File;
import java.io.FileFilter;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class CrashFileFilter implements FileFilter {
    /**
     * 0 and any value other than 1 accept names starting with "crash-"; 1 also requires a ".txt"
     * ending. Both checks are case-sensitive, so "Crash-a.txt" is rejected.
     */
    public final int mode;

    public CrashFileFilter(int mode) {
        this.mode = mode;
    }

    @Override
    public final boolean accept(File file) {
        boolean matches = false;
        switch (this.mode) {
            case 0:
                String name = file.getName();
                Intrinsics.checkNotNullExpressionValue(name, "getName(...)");
                return StringsKt.startsWith(name, "crash-", false);
            case 1:
                String prefixedName = file.getName();
                Intrinsics.checkNotNullExpressionValue(prefixedName, "getName(...)");
                // Mode 1 example: "crash-a.txt" passes both checks, while "crash-a.log" fails the
                // suffix check.
                if (StringsKt.startsWith(prefixedName, "crash-", false)) {
                    String suffixedName = file.getName();
                    Intrinsics.checkNotNullExpressionValue(suffixedName, "getName(...)");
                    if (StringsKt.endsWith(suffixedName, ".txt", false)) {
                        matches = true;
                    }
                }
                return matches;
            default:
                String defaultName = file.getName();
                Intrinsics.checkNotNullExpressionValue(defaultName, "getName(...)");
                return StringsKt.startsWith(defaultName, "crash-", false);
        }
    }
}
