package app.torrivel;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Holds the state of resolveShow while it is suspended.
 */
public final class ShowsContinuationC extends ContinuationImpl {
   public TorriVelSync L$0;
   public Object result;
   public int label;
   public final TorriVelSync this$0;

   public ShowsContinuationC(TorriVelSync sync, Continuation completion) {
      super(completion);
      this.this$0 = sync;
   }

   public final Object invokeSuspend(Object result) {
      this.result = result;
      // The sign bit marks a resumption, so resolveShow continues from its saved label.
      this.label |= Integer.MIN_VALUE;
      return this.this$0.resolveShow(null, this);
   }
}
