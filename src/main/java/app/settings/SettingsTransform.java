/*
 * One function object whose type selects among unrelated transforms. It can cycle a PlayerPrefs
 * enum field to its next value, test whether a File is a regular file, or turn search text into a
 * regex pattern. The PlayerPrefs cases return a new PlayerPrefs from copy$default with the
 * advanced value passed in.
 */
package app.settings;

import app.catalog2.ChannelItem;
import app.catalog2.FrameRateMode;
import app.catalog2.PlayerPrefs;

import java.io.File;
import java.util.regex.Pattern;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class SettingsTransform implements Function1 {
    public final int type;

    public SettingsTransform(int i) {
        this.type = i;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.type) {
            case 0:
                PlayerPrefs playerPrefs = (PlayerPrefs) obj;
                Intrinsics.checkNotNullParameter(playerPrefs, "it");
                FrameRateMode[] values = FrameRateMode.values();
                // The next mode is values[(ordinal + 1) % length], so the last FrameRateMode wraps
                // to the first; with three modes, ordinal 2 gives (2 + 1) % 3 = 0.
                return PlayerPrefs.copy$default(playerPrefs, false, null, null, values[(playerPrefs.frameRate.ordinal() + 1) % values.length], null, 0, 0, null, false, false, 0, false, 0, null, false, 0, false, false, false, false, false, null, null, false, false, false, 0, 0, null, 0, 1073741815);
            case 1:
                // Types 1 and 2 run the same test, and the cache size walks use them to drop
                // directories.
                return Boolean.valueOf(((File) obj).isFile());
            case 2:
                return Boolean.valueOf(((File) obj).isFile());
            case 3:
                PlayerPrefs playerPrefs2 = (PlayerPrefs) obj;
                Intrinsics.checkNotNullParameter(playerPrefs2, "it");
                ChannelItem[] values2 = ChannelItem.values();
                // catalogRefresh advances through the ChannelItem values with the same wrap as the
                // frame rate case.
                return PlayerPrefs.copy$default(playerPrefs2, false, null, null, null, null, 0, 0, null, false, false, 0, false, 0, null, false, 0, false, false, false, false, false, values2[(playerPrefs2.catalogRefresh.ordinal() + 1) % values2.length], null, false, false, false, 0, 0, null, 0, 1071644671);
            case 4:
                PlayerPrefs playerPrefs3 = (PlayerPrefs) obj;
                Intrinsics.checkNotNullParameter(playerPrefs3, "it");
                ChannelItem[] values3 = ChannelItem.values();
                // The same cycle, applied to epgRefresh instead.
                return PlayerPrefs.copy$default(playerPrefs3, false, null, null, null, null, 0, 0, null, false, false, 0, false, 0, null, false, 0, false, false, false, false, false, null, values3[(playerPrefs3.epgRefresh.ordinal() + 1) % values3.length], false, false, false, 0, 0, null, 0, 1069547519);
            default:
                String str = (String) obj;
                Intrinsics.checkNotNullParameter(str, "it");
                // Quoting makes regex metacharacters in the input match literally before the
                // quoted text is passed on with each " " replaced by an unquoted "\\s+".
                String quote = Pattern.quote(str);
                Intrinsics.checkNotNullExpressionValue(quote, "quote(...)");
                // For "a b", the quoted form \Qa b\E becomes \Qa\E\s+\Qb\E, which matches a, then
                // one or more whitespace characters, then b. Two spaces in a row give two \s+
                // parts and need at least two whitespace characters, while tabs in the input stay
                // literal.
                return StringsKt.replace(quote, " ", "\\E\\s+\\Q", false);
        }
    }
}
