package app.torrivel;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Keeps addToList's sync references across a suspension.
 */
public final class ContinuationV extends ContinuationImpl {
   public TorriVelSync L$0;
   public TorriVelSync L$1;
   public Object result;
   public int flags;
   public final TorriVelSync owner;

   public ContinuationV(TorriVelSync sync, Continuation completion) {
      super(completion);
      this.owner = sync;
   }

   public final Object invokeSuspend(Object result) {
      this.result = result;
      // The sign bit of flags tells addToList to resume from its saved state.
      this.flags |= Integer.MIN_VALUE;
      return this.owner.addToList(null, null, this);
   }
}
