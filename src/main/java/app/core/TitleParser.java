package app.core;

import O4.i_2;
import O4.l_2;

import app.settings.SettingsTransform;
import app.sorting.ModeComparator;
import app.text.ConcatHelper;
import app.tmdb.SectionMapper;
import app.util.HashUtils;

import java.text.Normalizer;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.regex.Pattern;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import t4.A_2;
import t4.m_2;
import t4.n_2;

/**
 * Strips tag prefixes, bracketed tag groups, noise tokens and one year from a title, then builds
 * the normalized keys.
 */
public abstract class TitleParser {
    public static final Set qualityTags;
    /**
     * A 2–6 character uppercase or digit code, optionally two joined by -, _ or space, in optional
     * brackets or bars and followed by a closing mark. Examples are "[FR] Title" and "FR: Title".
     */
    public static final l_2 leadingBracketTagPattern = new l_2("^\\s*[\\[(|\u2503\u2758\u2502]?\\s*([A-Z0-9]{2,6}(?:[-_ ][A-Z0-9]{2,6})?)\\s*[\\])|\u2503\u2758\u2502:]\\s*-?\\s*");
    /**
     * Matches a form such as "FR - Title".
     */
    public static final l_2 prefixTagPattern = new l_2("^\\s*([A-Z0-9]{2,6})\\s+-\\s+");
    public static final l_2 bracketGroupPattern;
    public static final l_2 noisePattern;
    /**
     * Years 1900–2099 only, inside parentheses or square brackets.
     */
    public static final l_2 yearInParensPattern = new l_2("[(\\[]\\s*((?:19|20)\\d{2})\\s*[)\\]]");
    /**
     * A year at the very end, preceded by the string start, whitespace, a hyphen, an en dash or a
     * dot.
     */
    public static final l_2 trailingYearPattern = new l_2("(?:^|[\\s\\-\u2013.])((?:19|20)\\d{2})\\s*$");
    public static final l_2 decorationSymbolPattern = new l_2("[\u2605\u2606\u2726\u272a\u25cf\u25c9\u25ba\u25b6\u2666\u25c6\u25a0\u25a1\u25aa\ufe0f\u2b50\ud83d\udd25]+");
    public static final l_2 trailingSeparatorPattern = new l_2("[\\s\\-\u2013|:._,]+$");
    public static final l_2 leadingSeparatorPattern = new l_2("^[\\s\\-\u2013|:._,]+");
    public static final l_2 multiSpacePattern = new l_2("\\s{2,}");

    static {
        // tagList feeds the bracket and noise patterns, while qualityTags only gates leading
        // prefixes. So "FR" is accepted as a prefix but is not noise.
        List tagList = n_2.R(new String[]{"MULTI", "MULTISUB", "VOSTFR", "VOST", "VFF", "VFQ", "VFI", "VF", "VO", "TRUEFRENCH", "FRENCH", "4K", "UHD", "FHD", "HD", "SD", "HDR", "HDR10", "DV", "DOLBY VISION", "ATMOS", "3D", "1080P", "720P", "2160P", "480P", "H264", "H265", "X264", "X265", "HEVC", "10BIT", "WEB-DL", "WEBDL", "WEBRIP", "BLURAY", "BDRIP", "HDRIP", "DVDRIP", "REMUX", "NF", "AMZN", "DSNP", "LQ", "HQ", "CAM", "TS"});
        qualityTags = A_2.D0(new String[]{"FR", "EN", "VF", "US", "UK", "DE", "ES", "IT", "PT", "AR", "TR", "NL", "BE", "CA", "QC", "MULTI", "VOSTFR", "VOST", "4K", "UHD", "FHD", "HD", "SD", "NF", "AMZN", "DSNP", "TOP", "NEW", "EU"});
        // Alternation tries alternatives left to right, so this ordering decides whether "HDR10"
        // or "HDR" matches first.
        String alt = m_2.n0(m_2.y0(tagList, new ModeComparator(7)), "|", null, null, new SettingsTransform(5), 30);
        // Matches groups such as "[VF / HD]" or "(MULTI+4K)", with tags joined by /, +, | or
        // comma.
        bracketGroupPattern = new l_2(ConcatHelper.d("[\\[(]\\s*(?:", alt, ")(?:\\s*[/+|,]\\s*(?:", alt, "))*\\s*[\\])]"), 0);
        // The lookarounds stop a match next to a letter or digit, so "HD" inside "HDTV" is kept.
        noisePattern = new l_2(HashUtils.k("(?<![\\p{L}\\p{N}])(?:", alt, "|1080p|720p|2160p|480p|x264|x265|h264|h265)(?![\\p{L}\\p{N}])"));
    }

    public static CleanTitle parseTitle(String title) {
        // Null is treated as empty, which ends in an empty display.
        if (title == null) {
            title = "";
        }
        // Decoration symbols become spaces, and non-breaking spaces (160) become ordinary spaces,
        // before any matching.
        String replace = decorationSymbolPattern.f(title, " ").replace((char) 160, ' ');
        Intrinsics.checkNotNullExpressionValue(replace, "replace(...)");
        String remaining = StringsKt.trim(replace).toString();
        ArrayList tags = new ArrayList();
        // Strip up to four leading tag prefixes made only of known tags
        for (int i = 0; i < 4; i++) {
            i_2 match = leadingBracketTagPattern.b(remaining, 0);
            if (match == null) {
                match = prefixTagPattern.b(remaining, 0);
            }
            if (match != null) {
                String upperCase = ((String) ((O4.h_2) match.a()).get(1)).toUpperCase(Locale.ROOT);
                Intrinsics.checkNotNullExpressionValue(upperCase, "toUpperCase(...)");
                List parts = O4.o_2.u0(upperCase, new char[]{'-', '_', ' '});
                boolean allKnown = true;
                if (!parts.isEmpty()) {
                    Iterator it = parts.iterator();
                    while (it.hasNext()) {
                        if (!qualityTags.contains((String) it.next())) {
                            allKnown = false;
                            break;
                        }
                    }
                }
                // A prefix with any unknown part stays in place. The loop still makes all four
                // passes over the same text.
                if (allKnown) {
                    String upperCase2 = ((String) ((O4.h_2) match.a()).get(1)).toUpperCase(Locale.ROOT);
                    Intrinsics.checkNotNullExpressionValue(upperCase2, "toUpperCase(...)");
                    tags.add(upperCase2);
                    // Cuts everything up to and including the matched prefix.
                    String substring = remaining.substring(match.b().q + 1);
                    Intrinsics.checkNotNullExpressionValue(substring, "substring(...)");
                    remaining = substring;
                }
            }
        }
        String cleaned = bracketGroupPattern.e(remaining, new SectionMapper(2, tags));
        i_2 yearMatch = yearInParensPattern.b(cleaned, 0);
        Integer year = null;
        if (yearMatch != null) {
            // Only the first bracketed year is taken, and a later one stays in the text.
            year = Integer.valueOf(Integer.parseInt((String) ((O4.h_2) yearMatch.a()).get(1)));
            // Remove the bracketed year from the title
            L4.b_2 range = yearMatch.b();
            Intrinsics.checkNotNullParameter(range, "range");
            int end = range.q + 1;
            int start = range.p;
            if (end < start) {
                throw new IndexOutOfBoundsException("End index (" + end + ") is less than start index (" + start + ").");
            }
            CharSequence sequence;
            if (end == start) {
                sequence = cleaned.subSequence(0, cleaned.length());
            } else {
                StringBuilder builder = new StringBuilder(cleaned.length() - (end - start));
                builder.append(cleaned, 0, start);
                builder.append(cleaned, end, cleaned.length());
                sequence = builder;
            }
            cleaned = sequence.toString();
        }
        String withoutNoise = noisePattern.e(cleaned, new SectionMapper(3, tags));
        // Brackets left empty by the earlier removals are replaced with a space.
        Pattern compile = Pattern.compile("\\(\\s*\\)|\\[\\s*]");
        Intrinsics.checkNotNullExpressionValue(compile, "compile(...)");
        Intrinsics.checkNotNullParameter(withoutNoise, "input");
        String replaceAll = compile.matcher(withoutNoise).replaceAll(" ");
        Intrinsics.checkNotNullExpressionValue(replaceAll, "replaceAll(...)");
        if (year == null) {
            // No bracketed year: take a trailing year if some title is left before it
            String trimmed = StringsKt.trim(replaceAll).toString();
            i_2 trailingMatch = trailingYearPattern.b(trimmed, 0);
            if (trailingMatch != null) {
                // The match position comes from the trimmed string, so the same trimmed string is
                // sliced. "Title 2019" gives year 2019 and "Title", while "2019" alone stays as
                // the title.
                String head = StringsKt.trim(replaceAll).toString().substring(0, trailingMatch.b().p);
                String trimmedHead = StringsKt.trim(head).toString();
                if (trimmedHead.length() > 0) {
                    year = Integer.valueOf(Integer.parseInt((String) ((O4.h_2) trailingMatch.a()).get(1)));
                    replaceAll = trimmedHead;
                }
            }
        }
        // Trailing separators are removed first, then leading ones, then whitespace runs collapse
        // to one space.
        String collapsed = multiSpacePattern.f(leadingSeparatorPattern.f(trailingSeparatorPattern.f(replaceAll, ""), ""), " ");
        String display = StringsKt.trim(collapsed).toString();
        if (display.length() == 0) {
            // If everything was stripped, the trimmed original title is shown instead.
            display = StringsKt.trim(title).toString();
        }
        String normalized = normalizeTitle(display);
        // groupKey appends the year, as in "le film|2019", so same-named titles from different
        // years group apart. searchKey never carries the year.
        CleanTitle cleanTitle = new CleanTitle(display, year, m_2.d0(tags), year != null ? normalized + "|" + year : normalized, normalized);
        return cleanTitle;
    }

    /**
     * "Amélie & Co." becomes "amelie co". NFD splits accents into marks that \p{Mn} removes, and &
     * plus every non-letter, non-digit run becomes one space.
     */
    public static String normalizeTitle(String s) {
        Intrinsics.checkNotNullParameter(s, "s");
        String normalize = Normalizer.normalize(s, Normalizer.Form.NFD);
        Intrinsics.checkNotNullExpressionValue(normalize, "normalize(...)");
        Pattern compile = Pattern.compile("\\p{Mn}+");
        Intrinsics.checkNotNullExpressionValue(compile, "compile(...)");
        String replaceAll = compile.matcher(normalize).replaceAll("");
        Intrinsics.checkNotNullExpressionValue(replaceAll, "replaceAll(...)");
        String lowerCase = replaceAll.toLowerCase(Locale.ROOT);
        Intrinsics.checkNotNullExpressionValue(lowerCase, "toLowerCase(...)");
        String replace = lowerCase.replace('&', ' ');
        Intrinsics.checkNotNullExpressionValue(replace, "replace(...)");
        Pattern nonAlphanumeric = Pattern.compile("[^\\p{L}\\p{N}]+");
        Intrinsics.checkNotNullExpressionValue(nonAlphanumeric, "compile(...)");
        String spaced = nonAlphanumeric.matcher(replace).replaceAll(" ");
        Intrinsics.checkNotNullExpressionValue(spaced, "replaceAll(...)");
        return StringsKt.trim(spaced).toString();
    }
}
