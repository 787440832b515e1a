/*
 * Starts one of two coroutines in the stored scope when b() runs: id 0 builds PrimaryItemCoroutine
 * and any other id builds SecondaryItemCoroutine, both from the same item, callback and view
 * model, and then returns s4.A_2.a.
 */
package app.episodes.ui;

import media.MediaGroup;
import viewmodel.MainViewModel;

public final class LaunchAction implements F4.a_2 {
    public final int id;
    public final F4.c_2 $callback;
    public final MediaGroup $item;
    public final R4.A_2 $scope;
    public final MainViewModel $viewModel;

    public LaunchAction(W4.e scope, MediaGroup item, F4.c_2 callback, MainViewModel viewModel, int i) {
        this.id = i;
        this.$scope = scope;
        this.$item = item;
        this.$callback = callback;
        this.$viewModel = viewModel;
    }

    @Override
    public final Object b() {
        switch (this.id) {
            case 0:
                // Each call launches a new coroutine; this code does not drop repeated calls.
                R4.C_2.y(this.$scope, null, null, new PrimaryItemCoroutine(this.$item, this.$callback, this.$viewModel, null), 3);
                return s4.A_2.a;
            default:
                R4.C_2.y(this.$scope, null, null, new SecondaryItemCoroutine(this.$item, this.$callback, this.$viewModel, null), 3);
                return s4.A_2.a;
        }
    }
}
