/*
 * Replays one of two PlayerScreens calls chosen by target. Target 0 calls HomeScreen with the
 * container and three Function1 callbacks. Target 1 calls ChannelRow with a ChannelNow, three
 * Function0 callbacks and a modifier. Both append the composer and flags with bit 0 set through
 * G.d_2.h0, and both ignore the second argument.
 */
package app.guide2;

import app.actions.AppContainer;
import app.catalog2.ChannelNow;
import app.ui.PlayerScreens;
import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ScreenSectionLambda implements Function2 {
    public final int target;
    public final Object subject;
    public final Function primary;
    public final Object secondary;
    public final Function tertiary;
    public final Function0 action;
    public final int flags;

    /**
     * Target 0: subject is the container, primary, secondary and tertiary are the three Function1
     * values in order, and action is the Function0.
     */
    public ScreenSectionLambda(AppContainer appContainer, Function1 call, Function1 call2, Function1 call3, Function0 action, int i) {
        this.target = 0;
        this.subject = appContainer;
        this.primary = call;
        this.secondary = call2;
        this.tertiary = call3;
        this.action = action;
        this.flags = i;
    }

    /**
     * Target 1: the first Function0 goes to action, the second to primary, the modifier to
     * secondary, and the last Function0 to tertiary.
     */
    public ScreenSectionLambda(ChannelNow channelNow, Function0 action, Function0 action2, S.o_2 modifier, Function0 action3, int i) {
        this.target = 1;
        this.subject = channelNow;
        this.action = action;
        this.primary = action2;
        this.secondary = modifier;
        this.tertiary = action3;
        this.flags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.target) {
            case 0:
                G.s_2 composer = (G.s_2) obj;
                ((Integer) obj2).intValue();
                int iH0 = G.d_2.h0(this.flags | 1);
                PlayerScreens.HomeScreen((AppContainer) this.subject, (Function1) this.primary, (Function1) this.secondary, (Function1) this.tertiary, this.action, composer, iH0);
                return Unit.INSTANCE;
            default:
                G.s_2 composer2 = (G.s_2) obj;
                ((Integer) obj2).intValue();
                int iH02 = G.d_2.h0(this.flags | 1);
                // Arguments go out in the order action, primary, secondary, tertiary, which
                // matches the constructor's order.
                PlayerScreens.ChannelRow((ChannelNow) this.subject, this.action, (Function0) this.primary, (S.o_2) this.secondary, (Function0) this.tertiary, composer2, iH02);
                return Unit.INSTANCE;
        }
    }
}
