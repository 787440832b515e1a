package app.home;

import app.animation.PosterItem;

/**
 * kind picks the coroutine launched in the view model's scope: 0 starts PlaybackRouter with the
 * event key, and 1 starts MovieIdParser with the key.
 */
public final class PlayerActionLambda implements F4.a_2 {
    public final int kind;
    public final HomeViewModel viewModel;
    public final PosterItem event;

    public PlayerActionLambda(HomeViewModel homeViewModel, PosterItem posterItem, int kind) {
        this.kind = kind;
        this.viewModel = homeViewModel;
        this.event = posterItem;
    }

    @Override
    public final Object b() {
        switch (this.kind) {
            case 0:
                String str = this.event.key;
                HomeViewModel homeViewModelOpen = this.viewModel;
                // getClass() is called only so that a null view model fails here with a
                // NullPointerException.
                homeViewModelOpen.getClass();
                G4.k_2.f(str, "key");
                R4.C_2.y(androidx.lifecycle.U_2.l(homeViewModelOpen), null, null, new PlaybackRouter(homeViewModelOpen, str, null), 3);
                break;
            case 1:
                String str2 = this.event.key;
                HomeViewModel homeViewModelOpen2 = this.viewModel;
                homeViewModelOpen2.getClass();
                G4.k_2.f(str2, "key");
                R4.C_2.y(androidx.lifecycle.U_2.l(homeViewModelOpen2), null, null, new MovieIdParser(homeViewModelOpen2, str2, null), 3);
                break;
            // Any kind other than 0 or 1 starts SeriesRefresher, and it uses the event's numeric
            // id rather than its key.
            default:
                int id = this.event.id;
                HomeViewModel homeViewModelOpen3 = this.viewModel;
                homeViewModelOpen3.getClass();
                R4.C_2.y(androidx.lifecycle.U_2.l(homeViewModelOpen3), null, null, new SeriesRefresher(id, homeViewModelOpen3, null), 3);
                break;
        }
        return s4.A_2.a;
    }
}
