/*
 * Keeps syncAll's locals across each suspension, among them an iterator, a string, a boolean and
 * two ints, so the sync can pick up where it paused.
 */
package app.torrivel;

import java.util.Iterator;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ShowsContinuationB extends ContinuationImpl {
   public int I$1;
   public Object result;
   public int label;
   public TorriVelSync L$0;
   public Z4.a_2 L$1;
   public TorriVelSync L$2;
   public String L$3;
   public Object L$4;
   public Iterator L$5;
   public boolean Z$0;
   public int I$0;
   public final TorriVelSync this$0;

   public ShowsContinuationB(TorriVelSync sync, Continuation completion) {
      super(completion);
      this.this$0 = sync;
   }

   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Here the resume mark is the sign bit of label; syncAll is re-entered with this object.
      this.label |= Integer.MIN_VALUE;
      return this.this$0.syncAll(false, this);
   }
}
