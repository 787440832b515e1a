/*
 * Turns a captured pair of objects into one of eight UI handlers chosen by kind. Two kinds react
 * to focus, either starting a prefetch or setting a shared filter. Others fill a lazy row, attach
 * a player listener or set window flags in an effect, look up a channel by index, update a setting
 * and reload, or assign a focus target. first and second are untyped, and each branch casts them
 * to the types it needs, so the constructor arguments must match the kind.
 */
package app.animation;

import android.app.Activity;
import android.content.Context;
import android.view.Window;
import androidx.media3.exoplayer.ExoPlayer;
import app.actions.AppContainer;
import app.actions.DisposeAction;
import app.actions.SettingsTransform;
import app.database.LiveChannelEntity;
import app.effects.WindowFlagsEffect;
import app.episodes.ui.PlaylistItemContent;
import app.home.MediaFilter;
import app.home.PlayerStateListener;
import app.home.RailItem;
import app.lists.ItemContentTypeFactory;
import app.player2.PlayerController;
import app.player2.PlayerUiState;
import java.util.List;

public final class StateHandler implements F4.c_2 {
    public final /* synthetic */ int kind;
    public final /* synthetic */ Object first;
    public final /* synthetic */ Object second;

    /**
     * The kind is the middle parameter, so the argument order differs from the field order.
     */
    public /* synthetic */ StateHandler(Object obj, int i, Object obj2) {
        this.kind = i;
        this.first = obj;
        this.second = obj2;
    }

    @Override // F4.c_2
    public final Object a(Object obj) {
        switch (this.kind) {
            case 0:
                X.t_2 focusState = (X.t_2) obj;
                G4.k_2.f(focusState, "it");
                // The prefetch starts only for focus events where a() is true. Other events change
                // nothing.
                if (focusState.a()) {
                    R4.C_2.y((R4.A_2) this.first, null, null, new PrefetchCoroutine((x.c_2) this.second, null), 3);
                }
                return s4.A_2.a;
            case 1:
                u.h_2 lazyListScope = (u.h_2) obj;
                G4.k_2.f(lazyListScope, "$this$LazyRow");
                MapperHandler callback = new MapperHandler(8);
                List list = (List) this.first;
                // The item count is the list size at this call. Keys come through MapperHandler
                // kind 8, which maps a CastMember to its id, and each item's content receives the
                // list and second as its callback.
                lazyListScope.m(list.size(), new ItemLookup(5, callback, list), new ItemContentTypeFactory(10, list), new O.b_2(-632812321, new PlaylistItemContent(list, (F4.c_2) this.second, 0), true));
                return s4.A_2.a;
            case 2:
                X.t_2 focusState2 = (X.t_2) obj;
                G4.k_2.f(focusState2, "it");
                // When b() is true, the shared value becomes this rail's filter. Otherwise the
                // value is cleared only if it still holds this rail's filter, so a rail losing
                // focus does not wipe a filter another rail has already set.
                if (focusState2.b()) {
                    ((G.g0_2) this.second).setValue(((RailItem) this.first).filter);
                } else if (((MediaFilter) ((G.g0_2) this.second).getValue()) == ((RailItem) this.first).filter) {
                    ((G.g0_2) this.second).setValue(null);
                }
                return s4.A_2.a;
            case 3:
                G.N_2 disposableEffectScope = (G.N_2) obj;
                G4.k_2.f(disposableEffectScope, "$this$DisposableEffect");
                PlayerStateListener playerStateListener = new PlayerStateListener((G.g0_2) this.second);
                ExoPlayer exoPlayer = (ExoPlayer) this.first;
                x1.C_2 exoPlayerImpl = (x1.C_2) exoPlayer;
                // getClass() forces a NullPointerException here if the player is null, before its
                // listener set is touched.
                exoPlayerImpl.getClass();
                exoPlayerImpl.l.a(playerStateListener);
                // The same listener object is handed to DisposeAction together with the player.
                return new DisposeAction(exoPlayer, 1, playerStateListener);
            case 4:
                // The Integer is used as a channel index through imagePipeline. A null result
                // leaves the shared value untouched.
                LiveChannelEntity channelAt = ((AppContainer) this.first).imagePipeline.channelAt(((Integer) obj).intValue());
                if (channelAt != null) {
                    ((G.g0_2) this.second).setValue(channelAt);
                }
                return s4.A_2.a;
            case 5:
                G.N_2 disposableEffectScope2 = (G.N_2) obj;
                G4.k_2.f(disposableEffectScope2, "$this$DisposableEffect");
                Context context = (Context) this.first;
                // A Context that is not an Activity yields a null window, and then neither flag
                // call runs.
                Activity activity = context instanceof Activity ? (Activity) context : null;
                Window window = activity != null ? activity.getWindow() : null;
                // keep the screen on only while playing
                if (((PlayerUiState) this.second).playing) {
                    if (window != null) {
                        window.addFlags(128);
                    }
                } else if (window != null) {
                    window.clearFlags(128);
                }
                // The window, possibly null, is passed to WindowFlagsEffect with kind 5.
                return new WindowFlagsEffect(window, 5);
            case 6:
                int intValue = ((Integer) obj).intValue();
                ((AppContainer) this.first).playerSettings.update(new SettingsTransform(intValue, 3));
                ((PlayerController) this.second).reload();
                return s4.A_2.a;
            default:
                X.l_2 focusProperties = (X.l_2) obj;
                G4.k_2.f(focusProperties, "$this$focusProperties");
                // The focus target from first is assigned only while the list held in second is
                // non-empty. An empty list leaves focusProperties unchanged.
                if (!((List) ((G.g0_2) this.second).getValue()).isEmpty()) {
                    focusProperties.f((X.q_2) this.first);
                }
                return s4.A_2.a;
        }
    }
}
