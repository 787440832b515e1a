/*
 * Resolves a video id into a Trailer of direct stream URLs as a coroutine body, and reuses the
 * service's cache for recently seen ids. On a miss it asks the extractor for the watch page. From
 * it, it keeps progressive, URL-backed, video-only streams with an accepted codec and a height of
 * at most 2160, then takes the best one by a three-key comparator. Audio is chosen the same way
 * from progressive, non-DRC tracks, with original tracks preferred. Any thrown error is logged and
 * reduced to a null result, and that result is cached exactly like a success.
 */
package app.trailer;

import android.util.Log;

import app.actions.NavArgumentConfig;

import app.core.DiagLog;

import kotlin.collections.CollectionsKt;

import kotlin.comparisons.ComparisonsKt;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Pair;
import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.ConcurrentHashMap;

import org.schabi.newpipe.extractor.services.youtube.ItagItem;
import org.schabi.newpipe.extractor.stream.AudioStream;
import org.schabi.newpipe.extractor.stream.AudioTrackType;
import org.schabi.newpipe.extractor.stream.DeliveryMethod;
import org.schabi.newpipe.extractor.stream.StreamInfo;
import org.schabi.newpipe.extractor.stream.VideoStream;

/**
 * The body never suspends, so the extraction blocks whichever thread runs the coroutine.
 */
public final class TrailerFetchJob extends SuspendLambda implements Function2<Object, Object, Object> {
    /** The video page address a video id is put after; the "salon.trailerUrl" setting points runs and tests elsewhere. */
    public static String WATCH_URL = System.getProperty("salon.trailerUrl", "https://www.youtube.com/watch?v=");

    public Object scope;
    public final TrailerService service;
    public final String videoId;

    public TrailerFetchJob(TrailerService service, String videoId, Continuation continuation) {
        super(2, continuation);
        this.service = service;
        this.videoId = videoId;
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        // Each invocation runs on a new job built by create, so the receiver's scope field is not
        // shared between runs.
        return ((TrailerFetchJob) create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Continuation create(Object scope, Continuation continuation) {
        TrailerFetchJob job = new TrailerFetchJob(service, videoId, continuation);
        job.scope = scope;
        return job;
    }

    @Override
    public Object invokeSuspend(Object obj) {
        // This rethrows if the resume value is a failure; on a normal start the value is Unit.
        ResultKt.throwOnFailure(obj);
        ConcurrentHashMap<String, Pair<Long, Trailer>> cache = service.trailerCache;
        // Un résultat de moins de quatre heures est resservi tel quel.
        Pair<Long, Trailer> cached = cache.get(videoId);
        if (cached != null) {
            long cachedAt = ((Number) cached.getFirst()).longValue();
            Trailer cachedTrailer = (Trailer) cached.getSecond();
            // An entry stored 3 h 59 min ago is returned, while one stored exactly 14,400,000 ms
            // ago is fetched again. A cached null is returned too, so a failed id is not retried
            // inside that window.
            if (System.currentTimeMillis() - cachedAt < 14400000L) {
                return cachedTrailer;
            }
        }
        
        Object outcome;
        try {
            // This is a blocking network call through the downloader registered in NewPipe.init;
            // anything it or the filtering below throws is caught further down.
            StreamInfo streamInfo = StreamInfo.getInfo(WATCH_URL + videoId);
            List<VideoStream> progVids = new ArrayList<>();
            for (VideoStream stream : streamInfo.getVideoOnlyStreams()) {
                // isUrl() keeps only streams whose content is a URL, because getContent() later
                // supplies the address itself.
                if (stream.getDeliveryMethod() == DeliveryMethod.PROGRESSIVE_HTTP && stream.isUrl()
                        && TrailerService.isCodecSupported(service, stream.getCodec())) {
                    progVids.add(stream);
                }
            }
            
            // 2160p au plus ; une hauteur inconnue compte pour 0.
            List<VideoStream> progVids2 = new ArrayList<>();
            for (VideoStream videoStream : progVids) {
                if ((videoStream.getHeight() > 0 ? videoStream.getHeight() : 0) <= 2160) {
                    progVids2.add(videoStream);
                }
            }
            
            // The maximum is taken under a comparator that uses the first selector and breaks ties
            // with the second, then the third. An empty list yields null.
            VideoStream targetVideo = (VideoStream) CollectionsKt.maxWithOrNull(progVids2,
                    ComparisonsKt.compareBy(new NavArgumentConfig(21), new NavArgumentConfig(22), new NavArgumentConfig(23)));
            
            String videoUrl = targetVideo != null ? targetVideo.getContent() : null;
            if (videoUrl == null) {
                // Without a video stream there is no trailer at all, even when audio exists, and
                // this null is cached as well.
                outcome = null;
            } else {
                List<AudioStream> audios = new ArrayList<>();
                for (AudioStream audio : streamInfo.getAudioStreams()) {
                    if (audio.getDeliveryMethod() == DeliveryMethod.PROGRESSIVE_HTTP && audio.isUrl()) {
                        audios.add(audio);
                    }
                }
                
                // Les pistes DRC sont écartées.
                List<AudioStream> nonDrcAudios = new ArrayList<>();
                for (AudioStream audioStream : audios) {
                    ItagItem tag = audioStream.getItagItem();
                    // A track with no itag data, or whose isDrc is null, counts as non-DRC.
                    boolean isDrc = tag != null ? Intrinsics.areEqual(tag.isDrc(), Boolean.TRUE) : false;
                    if (!isDrc) {
                        nonDrcAudios.add(audioStream);
                    }
                }
                
                // Préférence aux pistes originales, sinon à toute piste non DRC.
                List<AudioStream> originalAudios = new ArrayList<>();
                for (AudioStream audioStream : nonDrcAudios) {
                    AudioTrackType trackType = audioStream.getAudioTrackType();
                    if (trackType == null || trackType == AudioTrackType.ORIGINAL) {
                        originalAudios.add(audioStream);
                    }
                }
                
                // If every non-DRC track has a non-original type, originalAudios is empty and the
                // best of all non-DRC tracks is used instead.
                List<AudioStream> finalAudios = !originalAudios.isEmpty() ? originalAudios : nonDrcAudios;
                
                // This uses the same max-by-selectors pick, here over two keys. A null result
                // leaves audioUrl null, giving a video-only Trailer.
                AudioStream targetAudio = (AudioStream) CollectionsKt.maxWithOrNull(finalAudios,
                        ComparisonsKt.compareBy(new NavArgumentConfig(24), new NavArgumentConfig(25)));
                
                String audioUrl = null;
                if (targetAudio != null) {
                    int itag = targetAudio.getItag();
                    AudioTrackType trackType = targetAudio.getAudioTrackType();
                    Locale locale = targetAudio.getAudioLocale();
                    ItagItem tag = targetAudio.getItagItem();
                    Boolean isDrc = tag != null ? tag.isDrc() : null;
                    Log.i("UltraTrailer", "son : itag " + itag + " " + trackType + " " + locale + " drc=" + isDrc);
                    audioUrl = targetAudio.getContent();
                }
                
                outcome = new Trailer(videoUrl, audioUrl);
            }
        } catch (Throwable th) {
            // The throwable is wrapped in Kotlin's Result failure form so that the success and
            // failure paths share the logging and caching below.
            outcome = ResultKt.createFailure(th);
        }
        
        // Only a thrown failure reaches the diagnostic log and the warning; a plain no-stream
        // outcome logs just the summary line.
        Throwable failure = outcome instanceof Result.Failure ? ((Result.Failure) outcome).exception : null;
        if (failure != null) {
            DiagLog.INSTANCE.log("trailer", "Extrait indisponible (" + videoId + ") : " + failure.getMessage());
            Log.w("UltraTrailer", "\u00e9chec " + videoId, failure);
        }
        Trailer trailer = (Trailer) (!(outcome instanceof Result.Failure) ? outcome : null);
        Log.i("UltraTrailer",
                videoId + " \u2192 "
                + (trailer != null ? "vid\u00e9o ok, son ".concat(trailer.audio != null ? "ok" : "absent") : "aucun flux"));
        // Un échec est lui aussi mis en cache.
        cache.put(videoId, new Pair<>(System.currentTimeMillis(), trailer));
        // Callers receive either a Trailer or null and never the exception itself.
        return trailer;
    }
}
