package app.search2;

import G.g0_2;

import app.actions.AppContainer;

import app.animation.PosterItem;

import s4.A_2;

/**
 * Click handler for one poster in the search list. In ListItemContent, nameState is the query
 * state and urlState is the selected state.
 */
public final class SelectItemAction implements F4.a_2 {
    public final AppContainer model;
    public final PosterItem item;
    public final F4.e handler;
    public final g0_2 nameState;
    public final g0_2 urlState;

    public SelectItemAction(PosterItem posterItem, AppContainer appContainer, F4.e handler, g0_2 nameState, g0_2 urlState) {
        this.item = posterItem;
        this.model = appContainer;
        this.handler = handler;
        this.nameState = nameState;
        this.urlState = urlState;
    }

    @Override
    public final Object b() {
        // nameState is set before handler runs. Since a row counts as selected when its key equals
        // this value, the handler already sees this item as selected.
        PosterItem posterItem = this.item;
        this.nameState.setValue(posterItem.key);
        this.model.networkMonitor.update((String) this.urlState.getValue());
        Integer id = posterItem.id;
        this.handler.i(posterItem.kind, id);
        return A_2.a;
    }
}
