/*
 * Replays one of two screen calls, picked by target: 0 calls PlayerScreens.ChannelListSheet and 1
 * calls Numbers.TrackPanel. Each call also gets the composer and flags with bit 0 set. The Object
 * fields hold different types per target, and invoke casts them to match the constructor that set
 * target. The second argument is ignored.
 */
package app.guide2;

import app.actions.AppContainer;
import app.panels.Numbers;
import app.player2.PlayerController;
import app.player2.PlayerUiState;
import app.search.TrackCategory;
import app.ui.PlayerScreens;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ScreenContent implements Function2 {
    public final Object callback;
    public final Object channels;
    public final Object data;
    public final Function0 onDismiss;
    public final int target;
    public final AppContainer appContainer;

    /**
     * Target 0: data and channels hold the two lists in order, and callback holds the Function1.
     */
    public ScreenContent(AppContainer appContainer, List list, List list2, Function1 call, Function0 action, S.o_2 modifier, int i) {
        this.target = 0;
        this.appContainer = appContainer;
        this.data = list;
        this.channels = list2;
        this.callback = call;
        this.onDismiss = action;
        this.modifier = modifier;
        this.flags = i;
    }

    public final S.o_2 modifier;
    public final int flags;

    /**
     * Target 1: data holds the TrackCategory, channels holds the PlayerController and callback
     * holds the PlayerUiState, whatever the field names suggest.
     */
    public ScreenContent(TrackCategory trackCategory, PlayerController playerController, PlayerUiState playerUiState, AppContainer appContainer, S.o_2 modifier, Function0 action, int i) {
        this.target = 1;
        this.data = trackCategory;
        this.channels = playerController;
        this.callback = playerUiState;
        this.appContainer = appContainer;
        this.modifier = modifier;
        this.onDismiss = action;
        this.flags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Any target other than 0 goes to TrackPanel; the constructors only ever set 0 or 1.
        switch (this.target) {
            case 0:
                G.s_2 composer = (G.s_2) obj;
                ((Integer) obj2).intValue();
                int iH0 = G.d_2.h0(this.flags | 1);
                Function0 action = this.onDismiss;
                S.o_2 modifier = this.modifier;
                PlayerScreens.ChannelListSheet(this.appContainer, (List) this.data, (List) this.channels, (Function1) this.callback, action, modifier, composer, iH0);
                return Unit.INSTANCE;
            default:
                G.s_2 composer2 = (G.s_2) obj;
                ((Integer) obj2).intValue();
                int iH02 = G.d_2.h0(this.flags | 1);
                // TrackPanel takes the modifier before onDismiss, which is the reverse of
                // ChannelListSheet's order.
                Numbers.TrackPanel((TrackCategory) this.data, (PlayerController) this.channels, (PlayerUiState) this.callback, this.appContainer, this.modifier, this.onDismiss, composer2, iH02);
                return Unit.INSTANCE;
        }
    }
}
