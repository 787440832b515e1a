/*
 * One object stands in for several unrelated callbacks. It holds an integer mode and two untyped
 * payloads, and each interface method casts those payloads to the types it needs before forwarding
 * them. The listener callback picks one of three listener methods by mode. The kiosk factory picks
 * a media.ccc, PeerTube or SoundCloud kiosk builder. The track method either builds a pixel cap
 * from viewport limits (mode 6) or tags every track with a String. The analytics, extractor-array
 * and JavaScript-action methods ignore mode, and since all fields are final, the mode and payload
 * types fixed at construction must agree or the casts fail.
 */
package app.player;

import H1.q_2;
import H1.y_2;

import K1.m_2;
import K1.n_2;

import O1.o_2;
import O1.r;

import app.catalog2.PlayerPrefs;

import android.graphics.Point;

import app.torrivel.api.d_2;

import app.player2.EndReached;
import app.player2.ErrorState;
import app.player2.InfoState;
import app.player2.MediaInfo;
import app.player2.ProgressPage;
import app.player2.Started;
import app.player2.VlcPlayer;

import java.util.Locale;

import l2.c_2;

import org.mozilla.javascript.Context;
import org.mozilla.javascript.ContextAction;
import org.mozilla.javascript.Script;
import org.mozilla.javascript.optimizer.OptRuntime;
import org.schabi.newpipe.extractor.StreamingService;
import org.schabi.newpipe.extractor.exceptions.ParsingException;
import org.schabi.newpipe.extractor.kiosk.KioskExtractor;
import org.schabi.newpipe.extractor.kiosk.KioskList;
import org.schabi.newpipe.extractor.services.media_ccc.MediaCCCService;
import org.schabi.newpipe.extractor.services.media_ccc.linkHandler.MediaCCCConferencesListLinkHandlerFactory;
import org.schabi.newpipe.extractor.services.media_ccc.linkHandler.MediaCCCLiveListLinkHandlerFactory;
import org.schabi.newpipe.extractor.services.media_ccc.linkHandler.MediaCCCRecentListLinkHandlerFactory;
import org.schabi.newpipe.extractor.services.peertube.PeertubeService;
import org.schabi.newpipe.extractor.services.peertube.linkHandler.PeertubeTrendingLinkHandlerFactory;
import org.schabi.newpipe.extractor.services.soundcloud.SoundcloudService;
import org.schabi.newpipe.extractor.services.soundcloud.linkHandler.SoundcloudChartsLinkHandlerFactory;
import org.videolan.libvlc.MediaPlayer;
import org.videolan.libvlc.interfaces.AbstractVLCEvent;
import org.videolan.libvlc.interfaces.IMedia;

import p1.Q_2;
import p1.X_2;
import p1.p_2;

import t4.l_2;

import x3.F;
import x3.I_2;
import x3.b0_2;

import y1.b_2;
import y1.f_2;

public final class DispatchAdapter
        implements KioskList.KioskExtractorFactory,
                   r,
                   n_2,
                   org.mozilla.javascript.ContextAction,
                   s1.j_2,
                   s1.i_2 {

    // Type identifier (int)
    public final int mode;
    /**
     * Payloads whose expected types depend on mode and on which interface method is called; every
     * use is a cast, so a mismatched pair fails with ClassCastException only when that method
     * runs.
     */
    public final Object first;
    public final Object second;

    public DispatchAdapter(Object first, int mode, Object second) {
        this.mode = mode;
        this.first = first;
        this.second = second;
    }

    /**
     * Builds a mode-12 adapter with the name as second, so a() later passes the anchor and name to
     * the listener's l method.
     */
    public DispatchAdapter(y1.a_2 anchor, String name, long time, long duration) {
        this(anchor, 12, name);
    }

    @Override public void a(Object arg) {
        switch (mode) {
            case 12:
                b_2 listener = (b_2) arg;
                listener.l((y1.a_2) first, (String) second);
                return;
            case 11:
                ((b_2) arg).k((y1.a_2) first, (Y4.j_2) second);
                return;
            // Every mode other than 11 and 12 lands here, so second must then be a y_2.
            default:
                ((b_2) arg).j((y1.a_2) first, (y_2) second);
                return;
        }
    }

    /**
     * Ignores mode: first must be an f_2, whose t field is combined with the flags into a d_2
     * before the listener's f call.
     */
    @Override
    public void c(Object listener, p1.n_2 flags) {
        b_2 analyticsListener = (b_2) listener;
        d_2 events = new d_2(flags, ((f_2) first).t);
        analyticsListener.f((Q_2) second, events);
    }

    @Override
    public KioskExtractor createNewKiosk(StreamingService service, String url,
        String kioskId) throws ParsingException {
        // Mode 3 has no case of its own and, like every unlisted mode, builds a SoundCloud charts
        // kiosk.
        switch (mode) {
            case 0:
                return org.schabi.newpipe.extractor.services.media_ccc.MediaCCCService.a(
                        (MediaCCCService) first,
                        (MediaCCCConferencesListLinkHandlerFactory) second,
                        service, url, kioskId);

            case 1:
                return org.schabi.newpipe.extractor.services.media_ccc.MediaCCCService.c(
                        (MediaCCCService) first,
                        (MediaCCCRecentListLinkHandlerFactory) second,
                        service, url, kioskId);

            case 2:
                return org.schabi.newpipe.extractor.services.media_ccc.MediaCCCService.b(
                        (MediaCCCService) first,
                        (MediaCCCLiveListLinkHandlerFactory) second,
                        service, url, kioskId);

            case 4:
                return org.schabi.newpipe.extractor.services.peertube.PeertubeService.a(
                        (PeertubeService) first,
                        (PeertubeTrendingLinkHandlerFactory) second,
                        service, url, kioskId);
            default:
                return org.schabi.newpipe.extractor.services.soundcloud.SoundcloudService.a(
                        (SoundcloudService) first,
                        (SoundcloudChartsLinkHandlerFactory) second,
                        service, url, kioskId);

        }
    }

    /**
     * Returns a one-element array; the parser factory's t check on the format chooses between an
     * l2.i_2 built from its l result and a plain H1.p_2.
     */
    @Override
    public o_2[] d() {
        q_2 factory = (q_2) first;
        c_2 parserFactory = factory.c;
        p_2 format = (p_2) second;
        return new o_2[] {parserFactory.t(format)
                ? new l2.i_2(factory.c.l(format), format)
                : new H1.p_2(format)};
    }

    @Override
    public b0_2 i(int rendererIndex, X_2 group, int[] supports) {
        switch (mode) {
            case 6: {
                // Support value for this renderer, read from the int array in second and handed
                // unchanged to every track built below.
                int mixedSupport = ((int[]) second)[rendererIndex];
                K1.j_2 parameters = (K1.j_2) first;
                int viewportWidth = parameters.i;
                int viewportHeight;
                int maxPixels;
                // A cap is only computed when both viewport sides are bounded; otherwise maxPixels
                // stays at MAX_VALUE and every track passes.
                if(viewportWidth != Integer.MAX_VALUE
                        && (viewportHeight = parameters.j) != Integer.MAX_VALUE) {
                    maxPixels = Integer.MAX_VALUE;
                    for(int i = 0; i < group.a; i++) {
                        p_2 format = group.d[i];
                        int width = format.t;
                        if(width > 0) {
                            int height = format.u;
                            if(height > 0) {
                                int maxWidth;
                                int maxHeight;
                                // Swap the viewport sides when its orientation differs from the track's
                                if(parameters.k
                                        && (width > height)
                                                != (viewportWidth > viewportHeight)) {
                                    maxWidth = viewportHeight;
                                    maxHeight = viewportWidth;
                                }
                                else {
                                    maxWidth = viewportWidth;
                                    maxHeight = viewportHeight;
                                }
                                // Cross-multiplying compares aspect ratios without division: if
                                // the track is relatively wider than the box, width is pinned to
                                // maxWidth, else height is pinned to maxHeight. E.g. a 1280x720
                                // track in a portrait 1080x1920 box with k set swaps to 1920x1080,
                                // and 1280*1080 equals 720*1920, so the width branch is taken.
                                int scaledWidth = width * maxHeight;
                                int scaledHeight = height * maxWidth;
                                Point point;
                                if(scaledWidth >= scaledHeight){
                                    point = new Point(maxWidth,
                                            s1.v_2.g(scaledHeight, width));
                                }
                                else {
                                    point = new Point(
                                            s1.v_2.g(scaledWidth, height),
                                            maxHeight);
                                }
                                int pixels = format.t * height;
                                // A format that fills at least 98% of its fitted size on both
                                // sides is a candidate, and the smallest candidate pixel count
                                // becomes the cap.
                                if(format.t >= (int) (point.x * 0.98F)
                                        && height >= (int) (point.y * 0.98F)
                                        && pixels < maxPixels)
                                {
                                    maxPixels = pixels;
                                }
                            }
                        }
                    }
                }
                else {
                    maxPixels = Integer.MAX_VALUE;
                }

                F builder = I_2.k();
                for(int i = 0; i < group.a; i++) {
                    int pixelCount = group.d[i].b();

                    // The final flag is true when no cap was found, or when the track's pixel
                    // count is known and fits the cap; a count of -1 fails whenever a cap exists.
                    builder.a(new K1.p_2(rendererIndex, group, i, parameters, supports[i],
                            mixedSupport,
                            maxPixels == Integer.MAX_VALUE
                                    || pixelCount != -1 && pixelCount <= maxPixels));
                }
                return builder.h();
            }
            // Any other mode wraps each track in an m_2 with the shared parameters and the String
            // from second, with no size filtering.
            default: {
                F builder = I_2.k();
                for(int i = 0; i < group.a; i++) {
                    builder.a(new m_2(rendererIndex, group, i,
                            (K1.j_2) first,
                            supports[i], (String) second));
                }
                return builder.h();
            }
        }

    }

    /**
     * JavaScript context action: passes the String array, the script and the entered context to
     * OptRuntime.b and returns its result.
     */
    @Override
    public Object run(org.mozilla.javascript.Context context) {
        return org.mozilla.javascript.optimizer.OptRuntime.b(
                (String[]) first, (org.mozilla.javascript.Script) second,
                context);
    }
}
