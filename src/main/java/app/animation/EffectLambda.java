/*
 * Packs many one-argument callbacks into one class. The mode picks a branch of a(), and each
 * branch casts the three Object slots to the types it needs, so their meaning changes from mode to
 * mode. The branches react to focus changes, route poster events to handlers, record the focused
 * poster key on a HomeViewModel and start a ShowFetcher on a coroutine scope. Others fill lazy
 * rows and columns from state lists, or run disposable effects that hook a PlayerController to a
 * lifecycle object or load a live channel stream into an ExoPlayer. Callers must pair each mode
 * with slot values of the types its branch casts to, or the cast throws ClassCastException when
 * the callback runs.
 */
package app.animation;

import F4.Function0;
import F4.Function1;
import G.DisposableEffectScope;
import G.g0_2;
import G.g1_2;
import G4.Intrinsics;
import R4.CoroutineScope;
import S.Modifier;
import X.FocusRequester;
import X.FocusState;
import android.net.Uri;
import androidx.lifecycle.U_2;
import androidx.media3.exoplayer.ExoPlayer;
import app.actions.AppContainer;
import app.database.LiveChannelEntity;
import effects.PlayerHandle;
import events.InfoEvent;
import events.OtherEvent;
import events.PlayEvent;
import events.PosterEvent;
import events.RemoveEvent;
import app.home.HomeViewModel;
import app.home.ShowFetcher;
import app.episodes.ui.PlaylistItemContent;
import app.episodes.ui.RecordingListItemContent;
import app.guide2.DisposableAction;
import live.GuideRowContent;
import app.guide2.LifecycleForwarder;
import p1.MediaItem;
import p1.MediaMetadata;
import app.player2.MediaInfo;
import app.player2.PlayerBackend;
import app.player2.PlayerController;
import app.player2.PlayerUiState;
import app.catalog2.PlayerPrefs;
import s4.Pair;
import s4.Unit;
import app.search2.SettingsCopier;
import app.search2.SettingsItemContent;
import u.LazyListScope;
import x1.ExoPlayerImpl;
import x3.b0_2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.UUID;

public final class EffectLambda implements Function1 {
    /**
     * Selects the branch in a(). Values 0 to 9 each have their own case, and any other value runs
     * the default branch, which builds a settings row.
     */
    public final int mode;
    /**
     * target, callback and argument have no fixed meaning, because each case casts them to its own
     * types. For example, target is a HomeViewModel in mode 2 but a CoroutineScope in mode 3.
     */
    public final Object target;
    public final Object callback;
    public final Object argument;

    /**
     * Stores the three slots in the order given, for modes whose slots are filled by position.
     */
    public EffectLambda(int mode, Object target, Object callback, Object argument) {
        this.mode = mode;
        this.target = target;
        this.callback = callback;
        this.argument = argument;
    }

    /**
     * Fixes mode 1, the poster event router. callback receives PlayEvent, target receives
     * InfoEvent and argument receives RemoveEvent, and any of the three may be null.
     */
    public EffectLambda(Function1 callback, Function1 target, Function1 argument) {
        this.mode = 1;
        this.callback = callback;
        this.target = target;
        this.argument = argument;
    }

    /**
     * Fills the same slots as the first constructor but in a different parameter order, and
     * callback must be a Function1 here.
     */
    public EffectLambda(Object target, Object argument, Function1 callback, int mode) {
        this.mode = mode;
        this.target = target;
        this.argument = argument;
        this.callback = callback;
    }

    /**
     * Every branch casts obj to its own receiver type and returns Unit. The exceptions are modes
     * 5, 6 and 9, which return the object their DisposableEffect keeps for disposal.
     */
    @Override // F4.Function1
    public final Object a(Object obj) {
        switch (this.mode) {
            case 0: {
                FocusState gate = (FocusState) obj;
                Intrinsics.f(gate, "it");
                // Nothing runs unless the focus state's b() is true. Then target runs first as a
                // Function0, and callback runs second with argument cast to FocusRequester. A null
                // in either slot skips only that call.
                if (gate.b()) {
                    Function0 action = (Function0) this.target;
                    if (action != null) {
                        action.b();
                    }
                    Function1 call = (Function1) this.callback;
                    if (call != null) {
                        call.a((FocusRequester) this.argument);
                    }
                }
                return Unit.a;
            }
            case 1: {
                PosterEvent event = (PosterEvent) obj;
                // Dispatches on the event subtype. An OtherEvent reaches Unit with no handler
                // called, and any PosterEvent subtype not named here throws.
                if (event instanceof PlayEvent) {
                    Function1 call2 = (Function1) this.callback;
                    if (call2 != null) {
                        call2.a(event);
                    }
                } else if (event instanceof InfoEvent) {
                    Function1 call3 = (Function1) this.target;
                    if (call3 != null) {
                        call3.a(event);
                    }
                } else if (event instanceof RemoveEvent) {
                    Function1 call4 = (Function1) this.argument;
                    if (call4 != null) {
                        call4.a(event);
                    }
                } else if (!(event instanceof OtherEvent)) {
                    throw new K3.u_2();
                }
                return Unit.a;
            }
            case 2: {
                PosterItem posterItem = (PosterItem) obj;
                Intrinsics.f(posterItem, "it");
                // The stored key joins argument and the poster key with a bar, so argument "row3"
                // and key "movie:42" give "row3|movie:42". The key is set before callback runs, so
                // the callback already sees the new focusedKey.
                String str = ((String) this.argument) + "|" + posterItem.getKey();
                ((HomeViewModel) this.target).focusedKey = str;
                ((Function1) this.callback).a(posterItem);
                return Unit.a;
            }
            case 3: {
                PosterItem posterItem2 = (PosterItem) obj;
                Intrinsics.f(posterItem2, "item");
                // Passes R4.C_2.y the target scope and a new ShowFetcher built from three things:
                // the view model in argument, the item and callback.
                R4.C_2.y((CoroutineScope) this.target, null, null, new ShowFetcher((HomeViewModel) this.argument, posterItem2, (Function1) this.callback, null), 3);
                return Unit.a;
            }
            case 4: {
                LazyListScope lazyListScope = (LazyListScope) obj;
                Intrinsics.f(lazyListScope, "$this$LazyRow");
                // The list is read from the target state each time this runs. The count, the two
                // per-item lambdas and GuideRowContent all capture this same list, so they agree
                // on its size.
                List list = (List) ((g1_2) this.target).getValue();
                Indexer indexer = new Indexer(15);
                lazyListScope.m(list.size(), new ItemLookup(8, indexer, list), new D.M_2(13, list), new O.b_2(-632812321, new GuideRowContent(list, (g0_2) this.callback, (String) this.argument, 0), true));
                return Unit.a;
            }
            case 5: {
                DisposableEffectScope disposableEffectScope = (DisposableEffectScope) obj;
                Intrinsics.f(disposableEffectScope, "$this$DisposableEffect");
                PlayerController playerController = (PlayerController) this.argument;
                LifecycleForwarder lifecycleForwarder = new LifecycleForwarder(playerController, 0);
                // The forwarder is registered on the target through a() before callback receives
                // the controller. The returned DisposableAction holds the target, the forwarder,
                // callback and the controller together for disposal.
                U_2 lifecycle = (U_2) this.target;
                lifecycle.a(lifecycleForwarder);
                Function1 call5 = (Function1) this.callback;
                call5.a(playerController);
                return new DisposableAction(lifecycle, lifecycleForwarder, call5, playerController);
            }
            case 6: {
                DisposableEffectScope disposableEffectScope2 = (DisposableEffectScope) obj;
                Intrinsics.f(disposableEffectScope2, "$this$DisposableEffect");
                boolean alwaysFalse = false;
                // The URL comes from the streams object of the AppContainer in argument, and a
                // null channel leaves it null.
                LiveChannelEntity liveChannelEntityA = (LiveChannelEntity) this.target;
                String streamUrl;
                if (liveChannelEntityA != null) {
                    streamUrl = ((AppContainer) this.argument).streams.streamUrl(liveChannelEntityA);
                } else {
                    streamUrl = null;
                }
                ExoPlayer exoPlayer = (ExoPlayer) this.callback;
                // Loading needs both a player in callback and a URL. If either is missing, the
                // branch goes straight to returning the handle.
                if (exoPlayer != null && streamUrl != null) {
                    // Builds a media item for the stream URL and starts playing it.
                    int unused = MediaItem.g;
                    p1.r clippingBuilder = new p1.r();
                    p1.u_2 drmBuilder = new p1.u_2();
                    List streamKeys = Collections.emptyList();
                    b0_2 subtitles = b0_2.t;
                    p1.w_2 liveBuilder = new p1.w_2();
                    p1.z_2 requestMetadata = p1.z_2.a;
                    Uri uri = Uri.parse(streamUrl);
                    // The check receives true unless the builder has its Uri field set while its
                    // UUID field is null. The builder checked here is the one created above,
                    // unchanged in between.
                    s1.a_2.j((Uri) drmBuilder.e_2 == null || (UUID) drmBuilder.d != null ? true : alwaysFalse);
                    p1.y_2 localConfiguration;
                    if (uri != null) {
                        // DRM settings are attached only when the builder's UUID field is set.
                        // Otherwise the configuration carries the URI, the empty stream key list
                        // and the b0_2.t subtitle value.
                        localConfiguration = new p1.y_2(uri, null, (UUID) drmBuilder.d != null ? new p1.v_2(drmBuilder) : null, streamKeys, null, subtitles, null, -9223372036854775807L);
                    } else {
                        localConfiguration = null;
                    }
                    p1.t_2 clipping = new p1.t_2(clippingBuilder);
                    p1.x_2 liveConfiguration = new p1.x_2(liveBuilder);
                    MediaMetadata metadata = MediaMetadata.H;
                    // The item gets an empty id string, clipping and live settings from fresh
                    // builders, and MediaMetadata.H as its metadata.
                    MediaItem mediaItemC = new MediaItem("", clipping, localConfiguration, liveConfiguration, metadata, requestMetadata);
                    K3.d_2 player = (K3.d_2) exoPlayer;
                    b0_2 mediaItems = x3.I_2.t(mediaItemC);
                    ExoPlayerImpl exoPlayerImpl = (ExoPlayerImpl) player;
                    // x3.I_2.t wraps the item in a one-element list, x() converts that list, and
                    // Z() receives the result with index -1 and true. o0() runs before each of
                    // those two calls.
                    exoPlayerImpl.o0();
                    ArrayList listX = exoPlayerImpl.x(mediaItems);
                    exoPlayerImpl.o0();
                    exoPlayerImpl.Z(listX, -1, -9223372036854775807L, true);
                    ExoPlayerImpl exoPlayerImpl2 = (ExoPlayerImpl) exoPlayer;
                    // T() and then b0(true) run only after the new items are set on the player.
                    exoPlayerImpl2.T();
                    exoPlayerImpl2.b0(true);
                }
                // The PlayerHandle is returned even when no player or URL was available, so it can
                // wrap a null player.
                return new PlayerHandle(exoPlayer, 4);
            }
            case 7: {
                LazyListScope lazyListScope2 = (LazyListScope) obj;
                Intrinsics.f(lazyListScope2, "$this$LazyColumn");
                g1_2 snapshotState = (g1_2) this.target;
                // The list is read once from the target state. The same state object is also
                // passed to RecordingListItemContent, cast as g0_2, together with callback and the
                // FocusRequester in argument.
                List list2 = (List) snapshotState.getValue();
                Indexer indexer2 = new Indexer(22);
                int size = list2.size();
                lazyListScope2.m(size, new ItemLookup(11, indexer2, list2), new D.M_2(16, list2), new O.b_2(-632812321, new RecordingListItemContent(list2, (Function1) this.callback, (FocusRequester) this.argument, (g0_2) snapshotState, 4, false), true));
                return Unit.a;
            }
            case 8: {
                LazyListScope lazyListScope3 = (LazyListScope) obj;
                Intrinsics.f(lazyListScope3, "$this$LazyColumn");
                PlayerUiState playerUiState = (PlayerUiState) this.target;
                MediaInfo mediaInfo = playerUiState.mediaInfo;
                PlayerBackend playerBackend2 = playerUiState.backend;
                String str2 = playerBackend2.displayName;
                // Each missing media field gets a placeholder: "—" for video, audio and decoder,
                // and "SDR" for HDR.
                String str3 = mediaInfo.video;
                if (str3 == null) {
                    str3 = "—";
                }
                String hdr = mediaInfo.hdr;
                if (hdr == null) {
                    hdr = "SDR";
                }
                String audio = mediaInfo.audio;
                if (audio == null) {
                    audio = "—";
                }
                String str4 = mediaInfo.audioOutput;
                if (str4 == null) {
                    // A missing audio output is filled only for the VLC backend, from the
                    // audioPassthrough preference held in the callback state. true gives
                    // "Passthrough si possible" and false gives "PCM", while other backends show
                    // "—".
                    if (playerBackend2 == PlayerBackend.VLC) {
                        str4 = ((PlayerPrefs) ((g1_2) this.callback).getValue()).audioPassthrough ? "Passthrough si possible" : "PCM";
                    } else {
                        str4 = "—";
                    }
                }
                String str5 = mediaInfo.decoder;
                if (str5 == null) {
                    str5 = "—";
                }
                // The index is shown one-based, so versionIndex 0 with versionCount 3 reads "1 /
                // 3".
                String version = playerUiState.versionIndex + 1 + " / " + playerUiState.versionCount;
                long j = playerUiState.bufferMs;
                // Integer division drops the remainder, so 4500 ms reads "4 s" and 999 ms reads "0
                // s". A buffer of zero or less shows "—".
                String string = j > 0L ? j / 1000 + " s" : "—";
                // Eight label and value rows in a fixed order. The list the t4 helpers build from
                // them sizes the column and feeds PlaylistItemContent, together with the Modifier
                // in argument.
                Pair[] keyValuePairArr = {new Pair("Moteur", str2), new Pair("Vidéo", str3), new Pair("HDR", hdr), new Pair("Audio", audio), new Pair("Sortie audio", str4), new Pair("Décodeur", str5), new Pair("Version", version), new Pair("Tampon", string)};
                List listO0 = t4.m_2.D0(t4.m_2.I0(t4.n_2.R(keyValuePairArr)));
                lazyListScope3.m(listO0.size(), null, new D.M_2(23, listO0), new O.b_2(-632812321, new PlaylistItemContent(listO0, (Modifier) this.argument, 1), true));
                return Unit.a;
            }
            case 9: {
                DisposableEffectScope disposableEffectScope3 = (DisposableEffectScope) obj;
                Intrinsics.f(disposableEffectScope3, "$this$DisposableEffect");
                PlayerController playerController3 = (PlayerController) this.argument;
                // This forwarder is built with 1 instead of the 0 used in mode 5. It is registered
                // on the callback object only when the target controller is null, and the
                // DisposableAction is returned either way.
                LifecycleForwarder lifecycleForwarder3 = new LifecycleForwarder(playerController3, 1);
                PlayerController playerController5 = (PlayerController) this.target;
                U_2 lifecycle2 = (U_2) this.callback;
                if (playerController5 == null) {
                    lifecycle2.a(lifecycleForwarder3);
                }
                return new DisposableAction(lifecycle2, lifecycleForwarder3, playerController5, playerController3);
            }
            default: {
                LazyListScope lazyListScope4 = (LazyListScope) obj;
                Intrinsics.f(lazyListScope4, "$this$LazyRow");
                // After one entry per element of the target's list, the row gets one more entry
                // under the string "clear". That entry holds SettingsItemContent for the
                // AppContainer in argument.
                List list4 = (List) ((g1_2) this.target).getValue();
                lazyListScope4.m(list4.size(), new ItemLookup(17, new SettingsCopier(0), list4), new D.M_2(25, list4), new O.b_2(-632812321, new PlaylistItemContent(list4, (g0_2) this.callback, 2), true));
                AppContainer appContainer = (AppContainer) this.argument;
                LazyListScope.l(lazyListScope4, "clear", new O.b_2(-1802241663, new SettingsItemContent(appContainer, 0), true), 2);
                return Unit.a;
            }
        }
    }
}
