/*
 * Keeps the suspended state of CatalogRefresh.buildShowItem between suspension points. The spill
 * fields, text spills, flag and lock keep that call's locals, label records where to resume, and
 * result receives the resumed value. invokeSuspend re-enters buildShowItem with this frame as its
 * continuation.
 */
package app.screens;

import continuation.Continuation;
import locks.SyncLock;
import suspending.ContinuationFrame;

public final class LoadContinuation extends ContinuationFrame {
    public String spillText2;
    public SyncLock lock;
    public boolean spillFlag;
    public Object result;
    public int label;
    public Object spill0;
    public Object spill1;
    public Object spill2;
    public Object spill3;
    public Object spill4;
    public String spillText0;
    public Object spill5;
    public String spillText1;

    public LoadContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // marks the frame as resumed before re-entering the suspend function
        this.label |= 0x80000000;
        return CatalogRefresh.buildShowItem(null, null, null, null, false, this);
    }
}
