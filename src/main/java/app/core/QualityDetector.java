/*
 * Ranks a release by the strongest video quality marker found in any of its descriptive strings.
 */
package app.core;

import kotlin.collections.ArraysKt;
import kotlin.text.Regex;

import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;

public abstract class QualityDetector {
    public static final Regex dolbyVisionPattern = new Regex("\\bDV\\b|DOLBY\\s*VISION|\\bDOVI\\b");
    public static final Regex uhdPattern = new Regex("\\bUHD\\b|\\b4K\\b|2160");
    public static final Regex hdrPattern = new Regex("\\bHDR");
    public static final Regex fhdPattern = new Regex("\\bFHD\\b|1080");
    public static final Regex hdPattern = new Regex("\\bHD\\b|720");

    /**
     * The inputs are joined with spaces and uppercased, and the first tier that matches wins: 50,
     * 40, 30, 20, 10, else 0. For "Film 1080p HDR10" there is no DV or UHD marker, but "\bHDR"
     * matches HDR10, so the result is 30 before 1080 is checked. Passing no strings gives 0.
     */
    public static int qualityScore(String... strings) {
        String upperCase = ArraysKt.joinToString(strings, " ", "", "", -1, "...", null).toUpperCase(Locale.ROOT);
        Intrinsics.checkNotNullExpressionValue(upperCase, "toUpperCase(...)");
        if (dolbyVisionPattern.containsMatchIn(upperCase)) {
            return 50;
        }
        if (uhdPattern.containsMatchIn(upperCase)) {
            return 40;
        }
        if (hdrPattern.containsMatchIn(upperCase)) {
            return 30;
        }
        if (fhdPattern.containsMatchIn(upperCase)) {
            return 20;
        }
        return hdPattern.containsMatchIn(upperCase) ? 10 : 0;
    }

    public static final Regex frenchLanguagePattern = new Regex("^\\s*(FR|FRENCH|VF|VFF|VFQ|EN|ENG|VOSTFR|VOST)\\b\\s*[|:\\-]?\\s*");
}
