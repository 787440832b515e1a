package app.core;

import O4.l_2;

import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;

import t4.m_2;

public abstract class QualityDetector {
    public static final l_2 dolbyVisionPattern = new l_2("\\bDV\\b|DOLBY\\s*VISION|\\bDOVI\\b");
    public static final l_2 uhdPattern = new l_2("\\bUHD\\b|\\b4K\\b|2160");
    /**
     * There is no trailing word boundary, so "HDR10" also matches.
     */
    public static final l_2 hdrPattern = new l_2("\\bHDR");
    public static final l_2 fhdPattern = new l_2("\\bFHD\\b|1080");
    public static final l_2 hdPattern = new l_2("\\bHD\\b|720");

    /**
     * Only the highest matching tier counts: DV 50, UHD/4K/2160 40, HDR 30, FHD/1080 20, HD/720
     * 10, otherwise 0. The inputs are space-joined and uppercased first.
     */
    public static int qualityScore(String... strings) {
        String upperCase = m_2.n0(t4.l_2.u0(strings), " ", null, null, null, 62).toUpperCase(Locale.ROOT);
        Intrinsics.checkNotNullExpressionValue(upperCase, "toUpperCase(...)");
        if (dolbyVisionPattern.a(upperCase)) {
            return 50;
        }
        if (uhdPattern.a(upperCase)) {
            return 40;
        }
        if (hdrPattern.a(upperCase)) {
            return 30;
        }
        if (fhdPattern.a(upperCase)) {
            return 20;
        }
        return hdPattern.a(upperCase) ? 10 : 0;
    }

    public static final l_2 frenchLanguagePattern = new l_2("^\\s*(FR|FRENCH|VF|VFF|VFQ|EN|ENG|VOSTFR|VOST)\\b\\s*[|:\\-]?\\s*", 0);
}
