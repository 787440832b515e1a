package app.search2;

import T3.AppContainer;

import app.animation.StepTask;

import java.util.Collection;
import java.util.List;
import java.util.Set;

import s4.A_2;

/**
 * The Set constructor sets id 0, a string filter. The List constructor sets id 1, which posts one
 * StepTask per int it receives.
 */
public final class FilterFunction extends G4.i_2 implements F4.c_2 {
    public final int id;
    public final Object target;
    public final Collection items;

    public FilterFunction(AppContainer container, List list) {
        super(1, G4.j_2.class, "step", "invoke$step(Lcom/dalvetix/tv/AppContainer;Ljava/util/List;I)V", 0);
        id = 1;
        target = container;
        items = list;
    }

    public FilterFunction(Set excluded, Set allowed) {
        super(1, G4.j_2.class, "ok", "invokeSuspend$ok(Ljava/util/Set;Ljava/util/Set;Ljava/lang/String;)Z", 0);
        id = 0;
        target = excluded;
        items = allowed;
    }

    @Override
    public final Object a(Object obj) {
        switch (this.id) {
            case 0:
                String str = (String) obj;
                Set set = (Set) this.target;
                Set set2 = (Set) this.items;
                // Accepts a value that is not excluded and, when an allowed set is given, is in it.
                boolean accepted = !t4.m_2.c0((Iterable) set, str) && (set2 == null || t4.m_2.c0((Iterable) set2, str));
                return accepted;
            default:
                int value = ((Number) obj).intValue();
                // The incoming number is turned into an int before it is passed on with the stored
                // list.
                StepTask task = new StepTask(value, (List) this.items, 1);
                ((AppContainer) this.target).scheduler.post(task);
                return A_2.a;
        }
    }
}
