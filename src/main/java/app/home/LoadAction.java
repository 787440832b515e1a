/*
 * Performs one of two deferred actions chosen by which constructor built it. Variant 0 hands a
 * RefreshIfStaleBlock for a poster item to R4.C_2.y on the scope obtained from the controller.
 * Variant 1 passes a CategoryUpdate, built from the category and flag, to the app's SettingsStore.
 */
package app.home;

import app.actions.AppContainer;
import app.animation.PosterItem;
import app.database.CategoryEntity;
import app.favorites.CategoryUpdate;
import app.prefs.SettingsStore;

public final class LoadAction implements F4.a_2 {
    public final int variant;
    public final Object owner;
    public final boolean flag;
    public final Object target;

    /**
     * The two constructors take flag in different positions; this one sets variant 1 and the other
     * sets variant 0.
     */
    public LoadAction(AppContainer appContainer, boolean flag, CategoryEntity category) {
        this.variant = 1;
        this.owner = appContainer;
        this.flag = flag;
        this.target = category;
    }

    public LoadAction(CatalogController catalogController, PosterItem posterItem, boolean flag) {
        this.variant = 0;
        this.owner = catalogController;
        this.target = posterItem;
        this.flag = flag;
    }

    @Override
    public final Object b() {
        switch (variant) {
            case 0:
                {
                    CatalogController controller = (CatalogController) this.owner;
                    PosterItem posterItem = (PosterItem) this.target;
                    o1.a_2 coroutineScope = androidx.lifecycle.U_2.l(controller);
                    boolean flag = this.flag;
                    R4.C_2.y(coroutineScope, null, null, new RefreshIfStaleBlock(controller, posterItem, flag, null), 3);
                    return s4.A_2.a;
                }
            default:
                {
                    SettingsStore settings = ((AppContainer) this.owner).settings;
                    boolean flag = this.flag;
                    CategoryEntity category = (CategoryEntity) this.target;
                    // settings.update is called directly inside b, while variant 0 only queues its
                    // work through R4.C_2.y.
                    settings.update(new CategoryUpdate(1, category, flag));
                    return s4.A_2.a;
                }
        }
    }
}
