package app.actions;

import app.catalog2.PlayRequest;
import android.content.Context;
import F4.Function1;
import G4.Intrinsics;
import app.torrivel.api.AppUtils;
import s4.Unit;
import y2.D_2;

/**
 * Function reference to the navigation graph's local play function.
 */
public final class PlayRequestCallback extends G4.i_2 implements Function1 {
    /**
     * Every index stores the same three values, and invoke makes the same call for each, so the
     * index does not change behavior.
     */
    public final int caseIndex;

    public final AppContainer container;

    public final D_2 navController;

    public final Context $context;

    public PlayRequestCallback(int caseIndex, AppContainer appContainer, Context context, D_2 navController) {
        // The arity 1 given to super matches invoke, which takes a single PlayRequest.
        super(1, G4.j_2.class, "play", "SalonNav$play(Lcom/dalvetix/tv/AppContainer;Landroidx/navigation/NavHostController;Landroid/content/Context;Lcom/dalvetix/tv/data/PlayRequest;)V", 0);
        this.caseIndex = caseIndex;
        // Every branch has to assign all three final fields. A branch that leaves one out would
        // not compile.
        switch (caseIndex) {
            case 1:
                this.container = appContainer;
                this.navController = navController;
                this.$context = context;
                break;
            case 2:
                this.container = appContainer;
                this.navController = navController;
                this.$context = context;
                break;
            case 3:
                this.container = appContainer;
                this.navController = navController;
                this.$context = context;
                break;
            case 4:
                this.container = appContainer;
                this.navController = navController;
                this.$context = context;
                break;
            case 5:
                this.container = appContainer;
                this.navController = navController;
                this.$context = context;
                break;
            default:
                this.container = appContainer;
                this.navController = navController;
                this.$context = context;
                break;
        }
    }

    @Override
    public final Object invoke(Object obj) {
        // The argument is cast to PlayRequest, so any other type fails with ClassCastException
        // before openPlayerOrReplay runs.
        switch (this.caseIndex) {
            case 0: {
                PlayRequest p0 = (PlayRequest) obj;
                Intrinsics.f(p0, "p0");
                AppUtils.openPlayerOrReplay(container, navController, $context, p0);
                return Unit.INSTANCE;
            }
            case 1: {
                PlayRequest p0 = (PlayRequest) obj;
                Intrinsics.f(p0, "p0");
                AppUtils.openPlayerOrReplay(container, navController, $context, p0);
                return Unit.INSTANCE;
            }
            case 2: {
                PlayRequest p0 = (PlayRequest) obj;
                Intrinsics.f(p0, "p0");
                AppUtils.openPlayerOrReplay(container, navController, $context, p0);
                return Unit.INSTANCE;
            }
            case 3: {
                PlayRequest p0 = (PlayRequest) obj;
                Intrinsics.f(p0, "p0");
                AppUtils.openPlayerOrReplay(container, navController, $context, p0);
                return Unit.INSTANCE;
            }
            case 4: {
                PlayRequest p0 = (PlayRequest) obj;
                Intrinsics.f(p0, "p0");
                AppUtils.openPlayerOrReplay(container, navController, $context, p0);
                return Unit.INSTANCE;
            }
            default: {
                PlayRequest p0 = (PlayRequest) obj;
                Intrinsics.f(p0, "p0");
                AppUtils.openPlayerOrReplay(container, navController, $context, p0);
                return Unit.INSTANCE;
            }
        }
    }
}
