package app.episodes.ui;

import app.catalog2.CatalogState;
import app.catalog2.Episode;
import app.actions.AppContainer;
import app.guide.DeleteGuide;
import app.guide.LoadGuide;
import app.database.EpgEntity;
import app.database.LiveChannelEntity;

import java.util.List;

/**
 * One click handler for three actions, chosen by kind. Kind 0 dispatches an episode, kind 1
 * launches LoadGuide, and any other kind launches DeleteGuide. The roles of first, second and
 * third differ for each kind.
 */
public final class OnClickAction implements F4.a_2 {
    public final int kind;
    public final Object first;
    public final Object second;
    public final R4.A_2 scope;
    public final AppContainer navigator;
    public final Object third;
    public final F4.c_2 callback;

    /**
     * A kind other than 0 or 1 takes the DeleteGuide path. For kinds 1 and above, scope must be a
     * W4.e, or the cast in b() fails.
     */
    public OnClickAction(Object first, Object second, Object third, R4.A_2 scope, AppContainer navigator, F4.c_2 callback, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.scope = scope;
        this.navigator = navigator;
        this.callback = callback;
    }

    /**
     * Always builds kind 1. second is the state to clear, and third is the list passed to
     * LoadGuide.
     */
    public OnClickAction(F4.c_2 callback, G.g0_2 second, AppContainer navigator, LiveChannelEntity first, W4.e scope, List third) {
        kind = 1;
        this.first = first;
        this.second = second;
        this.scope = scope;
        this.navigator = navigator;
        this.third = third;
        this.callback = callback;
    }

    @Override
    public final Object b() {
        switch (kind) {
            case 0:
                {
                    Episode episode = (Episode) this.first;
                    CatalogState catalogState = (CatalogState) this.second;
                    // Without an explicit episode, fall back to the first one of the given version
                    if (episode == null) {
                        // third is the Integer version key here. A missing key or an empty result
                        // returns without launching anything.
                        List list = (List) catalogState.episodesByVersion.get((Integer) third);
                        if (list != null) {
                            episode = (Episode) t4.m_2.i0(list);
                        } else {
                            episode = null;
                        }
                        if (episode == null) {
                            return s4.A_2.a;
                        }
                    }
                    ResultDispatcher dispatcher = new ResultDispatcher(navigator, catalogState, episode, callback, null);
                    // The work runs in scope, so the click returns at once.
                    R4.C_2.y(scope, null, null, dispatcher, 3);
                    return s4.A_2.a;
                }
            case 1:
                {
                    ((G.g0_2) this.second).setValue(null);
                    R4.C_2.y((W4.e) scope, null, null, new LoadGuide(navigator, (List) third, (LiveChannelEntity) this.first, 0, callback, null), 3);
                    return s4.A_2.a;
                }
            default:
                {
                    ((G.g0_2) third).setValue(null);
                    R4.C_2.y((W4.e) scope, null, null, new DeleteGuide(navigator, (LiveChannelEntity) this.first, (EpgEntity) this.second, callback, null), 3);
                    return s4.A_2.a;
                }
        }
    }
}
