/*
 * Supplies a channel preview by passing the stored container, channel, modifier, enabled flag and
 * callback to PlayerScreens.ChannelPreview together with the composer.
 */
package app.guide2;

import app.actions.AppContainer;
import app.database.LiveChannelEntity;
import app.ui.PlayerScreens;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Holds the arguments for one PlayerScreens.ChannelPreview call. On every invocation it passes them on
 * with bit 0 of flags set, and the second argument is ignored.
 */
public final class ScreenBody implements Function2 {
    public final Function1 content;
    public final boolean enabled;
    public final int flags;
    public final LiveChannelEntity items;
    public final S.o_2 modifier;
    public final AppContainer viewModel;

    /**
     * The channel is stored in items and the callback in content; this holder keeps a single flags
     * value.
     */
    public ScreenBody(AppContainer appContainer, LiveChannelEntity liveChannelEntity, S.o_2 modifier, boolean z, Function1 call, int i) {
        this.viewModel = appContainer;
        this.items = liveChannelEntity;
        this.modifier = modifier;
        this.enabled = z;
        this.content = call;
        this.flags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        G.s_2 composer = (G.s_2) obj;
        ((Integer) obj2).intValue();
        int iH0 = G.d_2.h0(this.flags | 1);
        boolean z = this.enabled;
        Function1 call = this.content;
        // ChannelPreview receives the composer and the adjusted flags last, after the five stored
        // values.
        PlayerScreens.ChannelPreview(this.viewModel, this.items, this.modifier, z, call, composer, iH0);
        return Unit.INSTANCE;
    }
}
