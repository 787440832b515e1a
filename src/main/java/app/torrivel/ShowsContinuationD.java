/*
 * Keeps findSeriesToWatch's locals across each suspension, including a collection, an iterator, a
 * string and an int.
 */
package app.torrivel;

import java.util.Collection;
import java.util.Iterator;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ShowsContinuationD extends ContinuationImpl {
   public int label;
   public TorriVelSync L$0;
   public TorriVelSync L$1;
   public Collection L$2;
   public Iterator L$3;
   public String L$4;
   public int I$0;
   public Object result;
   public final TorriVelSync this$0;

   public ShowsContinuationD(TorriVelSync sync, Continuation completion) {
      super(completion);
      this.this$0 = sync;
   }

   public final Object invokeSuspend(Object result) {
      this.result = result;
      // The resume mark goes into the sign bit of label before findSeriesToWatch is re-entered
      // with this object.
      this.label |= Integer.MIN_VALUE;
      return this.this$0.findSeriesToWatch(this);
   }
}
