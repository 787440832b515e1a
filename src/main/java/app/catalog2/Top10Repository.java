package app.catalog2;

import O4.Regex;
import R4.BuildersKt;
import R4.Dispatchers;
import app.home.LoadContinuation;
import i5.OkHttpClient;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

public final class Top10Repository {
    public final OkHttpClient client;
    public final ConcurrentHashMap cache;
    /**
     * The lazy [^>]*? stops at the first alt attribute in the img tag following a top10-card-logo
     * element.
     */
    public static final Regex LOGO_REGEX = new Regex("data-uia=\"top10-card-logo\"[^>]*>\\s*<img[^>]*?alt=\"([^\"]+)\"");

    public Top10Repository() {
        i5.u_2 builder = new i5.u_2();
        builder.a(30L, TimeUnit.SECONDS);
        this.client = new OkHttpClient(builder);
        // Two concurrent misses for the same key both fetch; the later put replaces the earlier
        // entry.
        this.cache = new ConcurrentHashMap();
    }

    public final Object fetchTop10(boolean isTv, LoadContinuation continuation) {
        return BuildersKt.H(Dispatchers.b, new Top10FetchStep(isTv, this, null), continuation);
    }
}
