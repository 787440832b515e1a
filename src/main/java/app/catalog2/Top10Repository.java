/*
 * Holds the HTTP client and the per-kind title cache that Top10FetchStep uses. fetchTop10 is the
 * suspend entry point and runs each fetch on the IO dispatcher. cleanTitle turns raw logo alt text
 * into display titles.
 */
package app.catalog2;

import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Regex;
import kotlin.text.StringsKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;
import okhttp3.OkHttpClient;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;
import java.util.regex.Pattern;

public final class Top10Repository {
    /** The France top 10 page; the "salon.top10Url" setting points runs and tests elsewhere. */
    public static String TOP10_URL = System.getProperty("salon.top10Url", "https://www.netflix.com/tudum/top10/france");
    public final OkHttpClient client;
    /**
     * Maps "films" or "tv" to a Pair of the store time in milliseconds and the title list. It is a
     * concurrent map because fetches can run in parallel on IO threads.
     */
    public final ConcurrentHashMap cache;
    /**
     * Group 1 captures the alt attribute of the first img after a top-10 card logo marker. The alt
     * text cannot contain a double quote.
     */
    public static final Regex LOGO_REGEX = new Regex("data-uia=\"top10-card-logo\"[^>]*>\\s*<img[^>]*?alt=\"([^\"]+)\"");

    public Top10Repository() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        // Only the read and write timeouts are set, and the connect timeout keeps the client
        // default.
        builder.readTimeout(30L, TimeUnit.SECONDS).writeTimeout(30L, TimeUnit.SECONDS);
        this.client = builder.build();
        this.cache = new ConcurrentHashMap();
    }

    public final Object fetchTop10(boolean isTv, Continuation continuation) {
        // A new step object is made for each call. withContext supplies the real continuation
        // through create.
        return BuildersKt.withContext(Dispatchers.getIO(), new Top10FetchStep(isTv, this, null), continuation);
    }

    /** The alt text of one logo, unescaped, without its season, part or volume suffix. */
    public final String cleanTitle(String title) {
        // Decodes only three entities, with &amp; first, so "&amp;quot;" ends as a double quote.
        // For example, "A &amp; B" becomes "A & B".
        String unescaped = StringsKt.replace(StringsKt.replace(StringsKt.replace(title, "&amp;", "&", false), "&#x27;", "'", false), "&quot;", "\"", false);
        // strip season, part and volume suffixes from the title
        Pattern compile = Pattern.compile(":\\s*((Season|Saison|Limited Series|Part|Partie|Volume|Collection)\\b|Vol\\.).*$", Pattern.CASE_INSENSITIVE | Pattern.UNICODE_CASE);
        Intrinsics.checkNotNullExpressionValue(compile, "compile(...)");
        // The pattern is compiled on every call. It cuts from the first colon followed by a
        // keyword to the end of the string, so "Show: Saison 2" trims to "Show". The word boundary
        // keeps "Show: Partners" whole, and "Vol." needs no boundary.
        String replaceAll = compile.matcher(unescaped).replaceAll("");
        Intrinsics.checkNotNullExpressionValue(replaceAll, "replaceAll(...)");
        return StringsKt.trim((CharSequence) replaceAll).toString();
    }
}
