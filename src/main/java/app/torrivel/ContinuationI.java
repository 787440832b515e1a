/*
 * Holds exchangeAccessToken's state while suspended; on resume the outcome goes into result, the
 * sign bit of flags is set to mark the resumption, and exchangeAccessToken is called again with
 * this object.
 */
package app.torrivel;

import app.torrivel.api.TorriVelApi;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ContinuationI extends ContinuationImpl {
   public Object result;
   public int flags;
   public final TorriVelApi owner;

   public ContinuationI(TorriVelApi api, Continuation completion) {
      super(completion);
      this.owner = api;
   }

   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.flags |= Integer.MIN_VALUE;
      return this.owner.exchangeAccessToken(null, null, this);
   }
}
