package app.search2;

import androidx.compose.runtime.MutableState;

import app.actions.AppContainer;

import app.animation.PosterItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Click handler for one poster in the search list: the poster becomes the selected one, and the
 * query goes into the search history.
 */
public final class SelectItemAction implements Function0<Unit> {
    public final AppContainer model;
    public final PosterItem item;
    public final Function2 handler;
    public final MutableState selectedKeyState;
    public final MutableState queryState;

    public SelectItemAction(PosterItem posterItem, AppContainer appContainer, Function2 handler, MutableState selectedKeyState, MutableState queryState) {
        this.item = posterItem;
        this.model = appContainer;
        this.handler = handler;
        this.selectedKeyState = selectedKeyState;
        this.queryState = queryState;
    }

    @Override
    public final Unit invoke() {
        // selectedKeyState is set before handler runs. Since a row counts as selected when its key
        // equals this value, the handler already sees this item as selected.
        PosterItem posterItem = this.item;
        this.selectedKeyState.setValue(posterItem.key);
        this.model.historyStore.update((String) this.queryState.getValue());
        Integer id = posterItem.id;
        this.handler.invoke(posterItem.kind, id);
        return Unit.INSTANCE;
    }
}
