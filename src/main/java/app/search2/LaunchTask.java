package app.search2;

import R4.A_2;
import R4.C_2;

import T3.AppContainer;

import app.animation.PosterItem;

public final class LaunchTask implements F4.a_2 {
    public final A_2 scope;
    public final AppContainer container;
    public final PosterItem poster;
    public final boolean flag;

    public LaunchTask(W4.e scope, AppContainer container, PosterItem poster, boolean flag) {
        this.scope = scope;
        this.container = container;
        this.poster = poster;
        this.flag = flag;
    }

    @Override
    public final Object b() {
        // Each call builds a new MovieSummary from the stored fields and passes it, with scope, to
        // C_2.y. The result of that call is dropped.
        C_2.y(this.scope, null, null, new MovieSummary(this.container, this.poster, this.flag, null), 3);
        return s4.A_2.a;
    }
}
