package app.search2;

import app.actions.AppContainer;
import app.animation.LayerAlphaLambda;

import java.util.Collection;
import java.util.List;
import java.util.Set;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

/**
 * The Set constructor sets id 0, a string filter. The List constructor sets id 1, which steps the
 * kids profile's age through the list by each int it receives.
 */
public final class FilterFunction implements Function1 {
    public final int id;
    public final Object target;
    public final Collection items;

    public FilterFunction(AppContainer container, List list) {
        id = 1;
        target = container;
        items = list;
    }

    public FilterFunction(Set excluded, Set allowed) {
        id = 0;
        target = excluded;
        items = allowed;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.id) {
            case 0:
                String str = (String) obj;
                Set set = (Set) this.target;
                Set set2 = (Set) this.items;
                // Accepts a value that is not excluded and, when an allowed set is given, is in it.
                boolean accepted = !CollectionsKt.contains((Iterable) set, str) && (set2 == null || CollectionsKt.contains((Iterable) set2, str));
                return accepted;
            default:
                int value = ((Number) obj).intValue();
                // The incoming number is turned into an int before it is passed on with the stored
                // list.
                ((AppContainer) this.target).prefsStore.update(new LayerAlphaLambda(value, (List) this.items, 1));
                return Unit.INSTANCE;
        }
    }
}
