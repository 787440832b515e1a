/*
 * Holds two no-argument actions that act on the container and start work on the captured scope.
 * Kind 0 turns automatic reporting on in the library and then starts a job with the container. Any
 * other kind starts a job only when the player core currently holds an update.
 */
package app.actions;

import app.catalog2.AppUpdate;

public final class ScopeLauncher implements F4.a_2 {
    public final R4.A_2 $scope;
    public final int $kind;
    public final AppContainer $viewModel;

    public ScopeLauncher(AppContainer appContainer, W4.e scopeFactory, int i) {
        this.$kind = i;
        this.$viewModel = appContainer;
        this.$scope = scopeFactory;
    }

    @Override // F4.a_2
    public final Object b() {
        switch (this.$kind) {
            case 0:
                AppContainer appContainer = this.$viewModel;
                // The flag is set on the library first, and only then is the job handed to the
                // scope.
                appContainer.getLibrary().setAutoReport(Boolean.TRUE);
                R4.C_2.y(this.$scope, null, null, new EnableAutoReportJob(appContainer, null), 3);
                return s4.A_2.a;
            default:
                AppContainer appContainer2 = this.$viewModel;
                R4.A_2 coroutineScope = this.$scope;
                AppUpdate appUpdate = appContainer2.getPlayerCore().update;
                // When there is no update, nothing is started and the action only returns.
                if (appUpdate != null) {
                    R4.C_2.y(coroutineScope, null, null, new CategoryDef(appContainer2, appUpdate, null), 3);
                }
                return s4.A_2.a;
        }
    }
}
