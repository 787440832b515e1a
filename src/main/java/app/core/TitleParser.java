/*
 * Turns a raw title into a CleanTitle by removing decoration in a fixed order. parseTitle strips
 * leading tag prefixes, bracketed tag groups, a bracketed year, loose noise tokens and a trailing
 * year, then trims separators and builds the matching keys with normalizeTitle. The static block
 * builds the tag alternation once, and the bracket and noise patterns are built from it there.
 * Prefix tags go into one list that is also handed to both replacement mappers.
 */
package app.core;

import app.settings.SettingsTransform;
import app.sorting.ModeComparator;
import app.tmdb.SectionMapper;

import java.text.Normalizer;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.regex.Pattern;

import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.IntRange;
import kotlin.text.MatchResult;
import kotlin.text.Regex;
import kotlin.text.StringsKt;

public abstract class TitleParser {
    /**
     * Only gates the prefix loop in parseTitle: a prefix is stripped when every part of it is in
     * this set.
     */
    public static final Set knownPrefixTags;
    /**
     * Matches a leading token of 2 to 6 uppercase letters or digits, optionally joined to a second
     * by -, _ or space, then closed by a bracket, a bar or a colon and an optional dash, e.g.
     * "[FR] ", "FR: " or "(VOSTFR) - ".
     */
    public static final Regex leadingBracketTagPattern = new Regex("^\\s*[\\[(|\u2503\u2758\u2502]?\\s*([A-Z0-9]{2,6}(?:[-_ ][A-Z0-9]{2,6})?)\\s*[\\])|\u2503\u2758\u2502:]\\s*-?\\s*");
    public static final Regex prefixTagPattern = new Regex("^\\s*([A-Z0-9]{2,6})\\s+-\\s+");
    public static final Regex bracketGroupPattern;
    public static final Regex noisePattern;
    public static final Regex yearInParensPattern = new Regex("[(\\[]\\s*((?:19|20)\\d{2})\\s*[)\\]]");
    /**
     * Matches a year at the very end, preceded by the string start, whitespace, a dash, an en dash
     * or a dot; the match range includes that separator.
     */
    public static final Regex trailingYearPattern = new Regex("(?:^|[\\s\\-\u2013.])((?:19|20)\\d{2})\\s*$");
    public static final Regex decorationSymbolPattern = new Regex("[\u2605\u2606\u2726\u272a\u25cf\u25c9\u25ba\u25b6\u2666\u25c6\u25a0\u25a1\u25aa\ufe0f\u2b50\ud83d\udd25]+");
    public static final Regex trailingSeparatorPattern = new Regex("[\\s\\-\u2013|:._,]+$");
    public static final Regex leadingSeparatorPattern = new Regex("^[\\s\\-\u2013|:._,]+");
    public static final Regex multiSpacePattern = new Regex("\\s{2,}");

    static {
        // tagList feeds the bracket and noise patterns, while knownPrefixTags only gates leading
        // prefixes. So "FR" is accepted as a prefix but is not noise.
        List tagList = CollectionsKt.listOf(new String[]{"MULTI", "MULTISUB", "VOSTFR", "VOST", "VFF", "VFQ", "VFI", "VF", "VO", "TRUEFRENCH", "FRENCH", "4K", "UHD", "FHD", "HD", "SD", "HDR", "HDR10", "DV", "DOLBY VISION", "ATMOS", "3D", "1080P", "720P", "2160P", "480P", "H264", "H265", "X264", "X265", "HEVC", "10BIT", "WEB-DL", "WEBDL", "WEBRIP", "BLURAY", "BDRIP", "HDRIP", "DVDRIP", "REMUX", "NF", "AMZN", "DSNP", "LQ", "HQ", "CAM", "TS"});
        knownPrefixTags = ArraysKt.toSet(new String[]{"FR", "EN", "VF", "US", "UK", "DE", "ES", "IT", "PT", "AR", "TR", "NL", "BE", "CA", "QC", "MULTI", "VOSTFR", "VOST", "4K", "UHD", "FHD", "HD", "SD", "NF", "AMZN", "DSNP", "TOP", "NEW", "EU"});
        // Both patterns below share this alternation text, so changing tagList or its ordering
        // changes what both of them match.
        String alt = CollectionsKt.joinToString(CollectionsKt.sortedWith(tagList, new ModeComparator(7)), "|", "", "", -1, "...", new SettingsTransform(5));
        bracketGroupPattern = new Regex("[\\[(]\\s*(?:" + alt + ")(?:\\s*[/+|,]\\s*(?:" + alt + "))*\\s*[\\])]");
        // The lookarounds stop a tag from matching inside a longer word, so "HD" is not taken out
        // of "HDTV".
        noisePattern = new Regex("(?<![\\p{L}\\p{N}])(?:" + alt + "|1080p|720p|2160p|480p|x264|x265|h264|h265)(?![\\p{L}\\p{N}])");
    }

    public static CleanTitle parseTitle(String title) {
        // Null is parsed as the empty string, which ends with an empty display and empty keys.
        if (title == null) {
            title = "";
        }
        String replace = decorationSymbolPattern.replace(title, " ").replace((char) 160, ' ');
        Intrinsics.checkNotNullExpressionValue(replace, "replace(...)");
        String remaining = StringsKt.trim(replace).toString();
        ArrayList tags = new ArrayList();
        // Strip up to four leading tag prefixes made only of known tags
        for (int i = 0; i < 4; i++) {
            // Example: "[FR] 4K - Dune (2021)" loses "[FR] " on the first pass. "4K - " has no
            // closing bracket, so the prefix form strips it on the second pass, leaving tags [FR,
            // 4K] and "Dune (2021)".
            MatchResult match = leadingBracketTagPattern.find(remaining, 0);
            if (match == null) {
                match = prefixTagPattern.find(remaining, 0);
            }
            if (match != null) {
                // The patterns accept only uppercase letters and digits, so lowercase prefixes
                // never get here. A two-part prefix such as "FR-EN" is split so each part is
                // checked on its own.
                String upperCase = ((String) match.getGroupValues().get(1)).toUpperCase(Locale.ROOT);
                Intrinsics.checkNotNullExpressionValue(upperCase, "toUpperCase(...)");
                List parts = StringsKt.split(upperCase, new char[]{'-', '_', ' '}, false, 0);
                boolean allKnown = true;
                if (!parts.isEmpty()) {
                    Iterator it = parts.iterator();
                    while (it.hasNext()) {
                        if (!knownPrefixTags.contains((String) it.next())) {
                            allKnown = false;
                            break;
                        }
                    }
                }
                // A prefix with an unknown part stays in place, and the later passes find the same
                // match again, so nothing more is stripped.
                if (allKnown) {
                    String upperCase2 = ((String) match.getGroupValues().get(1)).toUpperCase(Locale.ROOT);
                    Intrinsics.checkNotNullExpressionValue(upperCase2, "toUpperCase(...)");
                    tags.add(upperCase2);
                    String substring = remaining.substring(match.getRange().getLast() + 1);
                    Intrinsics.checkNotNullExpressionValue(substring, "substring(...)");
                    remaining = substring;
                }
            }
        }
        // Bracketed tag groups such as "(MULTI/VOSTFR)" or "[4K + HDR]" are replaced by whatever
        // SectionMapper mode 2 returns; it gets the same tags list.
        String cleaned = bracketGroupPattern.replace(remaining, new SectionMapper(2, tags));
        MatchResult yearMatch = yearInParensPattern.find(cleaned, 0);
        Integer year = null;
        if (yearMatch != null) {
            // Only the first bracketed year is used: for "Dune (2021)" the year is 2021, and the
            // splice below leaves "Dune ".
            year = Integer.valueOf(Integer.parseInt((String) yearMatch.getGroupValues().get(1)));
            // Remove the bracketed year from the title
            IntRange range = yearMatch.getRange();
            Intrinsics.checkNotNullParameter(range, "range");
            int end = range.getLast() + 1;
            int start = range.getFirst();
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
        // Free-standing tag and codec tokens that remain are replaced through SectionMapper mode
        // 3, again sharing tags.
        String withoutNoise = noisePattern.replace(cleaned, new SectionMapper(3, tags));
        Pattern compile = Pattern.compile("\\(\\s*\\)|\\[\\s*]");
        Intrinsics.checkNotNullExpressionValue(compile, "compile(...)");
        Intrinsics.checkNotNullParameter(withoutNoise, "input");
        // Empty bracket pairs left by the removals become a space, e.g. "Title ( )" becomes "Title
        // " for the collapse step later.
        String replaceAll = compile.matcher(withoutNoise).replaceAll(" ");
        Intrinsics.checkNotNullExpressionValue(replaceAll, "replaceAll(...)");
        if (year == null) {
            // No bracketed year: take a trailing year if some title is left before it
            String trimmed = StringsKt.trim(replaceAll).toString();
            MatchResult trailingMatch = trailingYearPattern.find(trimmed, 0);
            if (trailingMatch != null) {
                // The cut falls before the whole match, separator included: "Heat 1995" gives head
                // "Heat" and year 1995, while "2012" alone has an empty head and is kept as the
                // title.
                String head = StringsKt.trim(replaceAll).toString().substring(0, trailingMatch.getRange().getFirst());
                String trimmedHead = StringsKt.trim(head).toString();
                if (trimmedHead.length() > 0) {
                    year = Integer.valueOf(Integer.parseInt((String) trailingMatch.getGroupValues().get(1)));
                    replaceAll = trimmedHead;
                }
            }
        }
        // Trailing separators go first, then leading ones, then runs of whitespace collapse to one
        // space, so "- Dune -- " ends as "Dune".
        String collapsed = multiSpacePattern.replace(leadingSeparatorPattern.replace(trailingSeparatorPattern.replace(replaceAll, ""), ""), " ");
        String display = StringsKt.trim(collapsed).toString();
        if (display.length() == 0) {
            // If cleaning removed everything, as for a title made only of tags, the trimmed
            // original input is used as the display instead.
            display = StringsKt.trim(title).toString();
        }
        String normalized = normalizeTitle(display);
        // Tags are deduplicated, keeping first-occurrence order. groupKey adds the year, so titles
        // with the same name from different years stay apart.
        CleanTitle cleanTitle = new CleanTitle(display, year, CollectionsKt.distinct(tags), year != null ? normalized + "|" + year : normalized, normalized);
        return cleanTitle;
    }

    /**
     * Builds an accent-free, lowercase matching key. NFD splits each accented letter into a base
     * letter plus a combining mark, and the marks are removed. Then & becomes a space, and each
     * run of other non-letter, non-digit characters becomes one space, so "Amélie & Nino: Part II"
     * gives "amelie nino part ii".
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
