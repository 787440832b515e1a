/*
 * Carries loadSectionItems' locals across suspensions: slots L$0 to L$6 hold an Object pair, a
 * Serializable, a String, a Collection, an Iterator and a List, and I$0 and I$1 hold ints. r saves
 * the resumed value, sets label's sign bit and calls loadSectionItems again with this object.
 */
package app.home;

import java.io.Serializable;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

/** Suspended state of {@link HomeViewModel#loadSectionItems}. */
public final class LoadContinuation2 extends y4.c_2 {
    public int I$1;
    public Object result;
    public int label;
    public Object L$0;
    public Object L$1;
    public Serializable L$2;
    public String L$3;
    public Collection L$4;
    public Iterator L$5;
    public List L$6;
    public int I$0;
    public final HomeViewModel viewModel;

    public LoadContinuation2(HomeViewModel owner, w4.d_2 continuation) {
        super(continuation);
        this.viewModel = owner;
    }

    @Override
    public final Object r(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.viewModel.loadSectionItems(null, null, this);
    }
}
