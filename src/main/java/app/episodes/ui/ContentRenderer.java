/*
 * Stores a model, an index, two F4.c_2 callbacks and a flags word, and each call of i passes them
 * with the composer to one of two screens picked by variant: 0 draws Encoder.movieCard, and any
 * other value draws CommonUtilsKt.EpisodeDetail.
 */
package app.episodes.ui;

import app.actions.AppContainer;
import app.movies.ui.CommonUtilsKt;
import app.movies.ui.Encoder;
import s4.Unit;

public final class ContentRenderer implements F4.e {
    public final int variant;
    public final AppContainer model;
    public final int index;
    public final F4.c_2 onPrimary;
    public final F4.c_2 onSecondary;
    public final int flags;

    public ContentRenderer(AppContainer appContainer, int index, F4.c_2 onPrimary, F4.c_2 onSecondary, int flags, int variant) {
        this.variant = variant;
        this.model = appContainer;
        this.index = index;
        this.onPrimary = onPrimary;
        this.onSecondary = onSecondary;
        this.flags = flags;
    }

    @Override
    public final Object i(Object composerArg, Object changedArg) {
        switch (this.variant) {
            case 0:
                G.s_2 composer = (G.s_2) composerArg;
                ((Integer) changedArg).intValue();
                // The flags handed on come from the stored flags with bit 1 always set, run
                // through G.d_2.h0, and both branches build them the same way, whatever the
                // Integer argument of i holds.
                int updateChangedFlags = G.d_2.h0(this.flags | 1);
                Encoder.movieCard(this.model, this.index, this.onPrimary, this.onSecondary, composer, updateChangedFlags);
                return Unit.INSTANCE;
            default:
                G.s_2 composer2 = (G.s_2) composerArg;
                ((Integer) changedArg).intValue();
                int updateChangedFlags2 = G.d_2.h0(this.flags | 1);
                CommonUtilsKt.EpisodeDetail(this.model, this.index, this.onPrimary, this.onSecondary, composer2, updateChangedFlags2);
                return Unit.INSTANCE;
        }
    }
}
