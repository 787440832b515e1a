package app.torrivel;

import app.torrivel.api.TorriVelApi;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Holds the state of getMemberInfos while it is suspended.
 */
public final class ContinuationL extends ContinuationImpl {
   public Object result;
   public int flags;
   public final TorriVelApi owner;

   public ContinuationL(TorriVelApi api, Continuation completion) {
      super(completion);
      this.owner = api;
   }

   public final Object invokeSuspend(Object result) {
      this.result = result;
      // The sign bit of flags marks a resumption of getMemberInfos.
      this.flags |= Integer.MIN_VALUE;
      return this.owner.getMemberInfos(this);
   }
}
