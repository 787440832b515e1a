/*
 * Wraps a PosterItem action as a no-argument call: variant 0 builds a ListFetcher and any other
 * variant a ListUpdater, both from the same controller, item and callback, and hands it to
 * R4.C_2.y with the stored scope.
 */
package app.home;

import app.animation.PosterItem;

public final class LaunchTask implements F4.a_2 {
    public final int variant;
    public final R4.A_2 scope;
    public final CatalogController controller;
    public final PosterItem item;
    /**
     * callback is passed untouched into the task; this class never calls it itself.
     */
    public final F4.c_2 callback;

    public LaunchTask(R4.A_2 scope, CatalogController controller, PosterItem item, F4.c_2 callback, int variant) {
        this.variant = variant;
        this.scope = scope;
        this.controller = controller;
        this.item = item;
        this.callback = callback;
    }

    @Override
    public final Object b() {
        switch (variant) {
            case 0:
                {
                    PosterItem item = this.item;
                    F4.c_2 callback = this.callback;
                    CatalogController controller = this.controller;
                    ListFetcher fetcher = new ListFetcher(controller, item, callback, null);
                    // b returns s4.A_2.a at once and discards whatever R4.C_2.y returns.
                    R4.C_2.y(scope, null, null, fetcher, 3);
                    return s4.A_2.a;
                }
            default:
                {
                    PosterItem item = this.item;
                    F4.c_2 callback = this.callback;
                    CatalogController controller = this.controller;
                    ListUpdater updater = new ListUpdater(controller, item, callback, null);
                    R4.C_2.y(scope, null, null, updater, 3);
                    return s4.A_2.a;
                }
        }
    }
}
