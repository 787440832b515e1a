/*
 * Initialises the extractor library with an OkHttp-backed downloader and French localization and
 * country. It then gives fetch jobs two things: a concurrent cache of timestamped trailer results
 * keyed by video id, and a codec filter. The filter relies on a lazily built set of the device's
 * decoder MIME types, which is queried only on the first VP9 or AV1 check.
 */
package app.trailer;

import android.media.MediaCodecInfo;
import android.media.MediaCodecList;
import android.os.Build;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Pair;
import kotlin.ResultKt;
import kotlin.collections.CollectionsKt;

import okhttp3.OkHttpClient;

import kotlin.text.StringsKt;

import java.util.ArrayList;
import java.util.Locale;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import org.schabi.newpipe.extractor.NewPipe;
import org.schabi.newpipe.extractor.localization.ContentCountry;
import org.schabi.newpipe.extractor.localization.Localization;

public final class TrailerService {
    public final Lazy supportedCodecs;
    public final OkHttpClient client;
    public final ConcurrentHashMap<String, Pair<Long, Trailer>> trailerCache;
    
    public TrailerService(OkHttpClient client) {
        this.client = client;
        this.trailerCache = new ConcurrentHashMap<>();
        try {
            NewPipe.init(
                    new HttpDownloader(client),
                    new Localization("fr", "FR"),
                    new ContentCountry("FR")
            );
        } catch (Throwable th) {
            // Un échec de l'initialisation est ignoré.
            ResultKt.createFailure(th);
        }
        // The default Kotlin lazy is synchronized, so concurrent jobs build the decoder set only
        // once.
        this.supportedCodecs = LazyKt.lazy(TrailerService::decoderTypes);
    }

    /** The lower-cased MIME types of the device's decoders (hardware-accelerated only from API 29). */
    public static Set<String> decoderTypes() {
        ArrayList<String> lowerTypes = new ArrayList<>();
        for (MediaCodecInfo codecInfo : new MediaCodecList(MediaCodecList.REGULAR_CODECS).getCodecInfos()) {
            if (!codecInfo.isEncoder() && (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q || codecInfo.isHardwareAccelerated())) {
                for (String type : codecInfo.getSupportedTypes()) {
                    lowerTypes.add(type.toLowerCase(Locale.ROOT));
                }
            }
        }
        // Types shared by several decoders collapse into one entry in the set.
        return CollectionsKt.toSet(lowerTypes);
    }
    
    public static boolean isCodecSupported(TrailerService service, String codec) {
        if (codec == null) return false;
        // Any codec string containing avc1 is accepted without consulting decoders. Matching is
        // case-sensitive because ignoreCase is false.
        if (StringsKt.contains(codec, "avc1", false)) return true;
        if (StringsKt.contains(codec, "vp9", false) || StringsKt.contains(codec, "vp09", false)) {
            // The MIME types were lower-cased when collected, so this exact lower-case lookup
            // matches. For example, a vp09 codec passes only if a qualifying VP9 decoder was
            // listed.
            return ((Set) service.supportedCodecs.getValue()).contains("video/x-vnd.on2.vp9");
        }
        if (StringsKt.contains(codec, "av01", false)) {
            return ((Set) service.supportedCodecs.getValue()).contains("video/av01");
        }
        // Every other codec is rejected, so its streams never reach the selection in the fetch
        // job.
        return false;
    }
}
