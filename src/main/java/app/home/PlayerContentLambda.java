/*
 * Holds every argument of HomeScreenKt.renderNavigationMenu except the composer, so i can draw the
 * menu later with whatever composer it is given. The MediaFilter, two F4.c_2 values, six F4.a_2
 * values, two booleans and the modifier are passed in constructor order; since several share a
 * type, swapping two of them still compiles but changes what the menu receives.
 */
package app.home;

public final class PlayerContentLambda implements F4.e {
    public final MediaFilter viewModel;
    public final F4.c_2 onDismiss;
    public final F4.c_2 onConfirm;
    public final F4.a_2 onRetry;
    public final F4.a_2 onSelect;
    public final F4.a_2 onToggle;
    public final F4.a_2 onClose;
    public final F4.a_2 onBack;
    public final boolean isVisible;
    public final boolean isLoading;
    public final F4.a_2 onAction;
    public final S.o_2 modifier;
    public final int flags;
    public final int changed;

    public PlayerContentLambda(
            MediaFilter viewModel,
            F4.c_2 onDismiss,
            F4.c_2 onConfirm,
            F4.a_2 onRetry,
            F4.a_2 onSelect,
            F4.a_2 onToggle,
            F4.a_2 onClose,
            F4.a_2 onBack,
            boolean isVisible,
            boolean isLoading,
            F4.a_2 onAction,
            S.o_2 modifier,
            int flags,
            int changed) {
        this.viewModel = viewModel;
        this.onDismiss = onDismiss;
        this.onConfirm = onConfirm;
        this.onRetry = onRetry;
        this.onSelect = onSelect;
        this.onToggle = onToggle;
        this.onClose = onClose;
        this.onBack = onBack;
        this.isVisible = isVisible;
        this.isLoading = isLoading;
        this.onAction = onAction;
        this.modifier = modifier;
        this.flags = flags;
        this.changed = changed;
    }

    /**
     * The second argument is only cast to Integer and then dropped; a non-Integer there throws
     * ClassCastException.
     */
    @Override
    public final Object i(Object composer, Object changed) {
        ((Integer) changed).intValue();
        // flags goes out with its low bit forced on, e.g. 6 becomes 7, while changed goes out as
        // stored; both pass through h0.
        HomeScreenKt.renderNavigationMenu(
                this.viewModel,
                this.onDismiss,
                this.onConfirm,
                this.onRetry,
                this.onSelect,
                this.onToggle,
                this.onClose,
                this.onBack,
                this.isVisible,
                this.isLoading,
                this.onAction,
                this.modifier,
                (G.s_2) composer,
                G.d_2.h0(this.flags | 1),
                G.d_2.h0(this.changed));
        return s4.A_2.a;
    }
}
