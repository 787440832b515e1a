/*
 * Dismisses a selected poster item and acts on it: both variants clear selection, queue a task for
 * the item's key on the scope obtained from the controller, then restore focus through
 * HomeScreenKt.restoreFocus. Variant 0 queues a RemoveItemTask and any other variant a
 * HideItemTask.
 */
package app.home;

import app.animation.PosterItem;

public final class ResetAction implements F4.a_2 {
    public final int variant;
    public final CatalogController controller;
    public final PosterItem item;
    public final G.g0_2 selection;
    public final R4.A_2 scope;
    public final G.g0_2 pendingFocus;
    public final X.q_2 focusRequester;

    public ResetAction(CatalogController controller, PosterItem item, G.g0_2 selection, R4.A_2 scope, G.g0_2 pendingFocus, X.q_2 focusRequester, int variant) {
        this.variant = variant;
        this.controller = controller;
        this.item = item;
        this.selection = selection;
        this.scope = scope;
        this.pendingFocus = pendingFocus;
        this.focusRequester = focusRequester;
    }

    @Override
    public final Object b() {
        switch (variant) {
            case 0:
                {
                    // Clearing selection first does not affect the key, which comes from the item
                    // field, not from selection.
                    selection.setValue(null);
                    String key = item.key;
                    CatalogController controller = this.controller;
                    // The task uses the scope from androidx.lifecycle.U_2.l(controller), while
                    // restoreFocus below gets the stored scope field, so the two scopes come from
                    // different sources.
                    R4.C_2.y(androidx.lifecycle.U_2.l(controller), null, null, new RemoveItemTask(controller, key, null), 3);
                    G.g0_2 pendingFocus = this.pendingFocus;
                    X.q_2 focusRequester = this.focusRequester;
                    HomeScreenKt.restoreFocus(scope, pendingFocus, focusRequester);
                    return s4.A_2.a;
                }
            default:
                {
                    selection.setValue(null);
                    String key = item.key;
                    CatalogController controller = this.controller;
                    R4.C_2.y(androidx.lifecycle.U_2.l(controller), null, null, new HideItemTask(controller, key, null), 3);
                    G.g0_2 pendingFocus = this.pendingFocus;
                    X.q_2 focusRequester = this.focusRequester;
                    HomeScreenKt.restoreFocus(scope, pendingFocus, focusRequester);
                    return s4.A_2.a;
                }
        }
    }
}
