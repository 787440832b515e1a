package app.search2;

import androidx.compose.runtime.MutableState;

import app.actions.AppContainer;

import app.animation.PosterItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Click handler for one poster in the search list. In ListItemContent, nameState is the query
 * state and urlState is the selected state.
 */
public final class SelectItemAction implements Function0<Unit> {
    public final AppContainer model;
    public final PosterItem item;
    public final Function2 handler;
    public final MutableState nameState;
    public final MutableState urlState;

    public SelectItemAction(PosterItem posterItem, AppContainer appContainer, Function2 handler, MutableState nameState, MutableState urlState) {
        this.item = posterItem;
        this.model = appContainer;
        this.handler = handler;
        this.nameState = nameState;
        this.urlState = urlState;
    }

    @Override
    public final Unit invoke() {
        // nameState is set before handler runs. Since a row counts as selected when its key equals
        // this value, the handler already sees this item as selected.
        PosterItem posterItem = this.item;
        this.nameState.setValue(posterItem.key);
        this.model.networkMonitor.update((String) this.urlState.getValue());
        Integer id = posterItem.id;
        this.handler.invoke(posterItem.kind, id);
        return Unit.INSTANCE;
    }
}
