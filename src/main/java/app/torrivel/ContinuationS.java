/*
 * Holds findShowByIds's state while suspended; the method is re-entered through the final api
 * field, owner being only a saved slot, and the sign bit of flags marks the resumption.
 */
package app.torrivel;

import app.torrivel.api.TorriVelApi;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ContinuationS extends ContinuationImpl {
   public TorriVelApi owner;
   public Object result;
   public int flags;
   public final TorriVelApi api;

   public ContinuationS(TorriVelApi api, Continuation completion) {
      super(completion);
      this.api = api;
   }

   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.flags |= Integer.MIN_VALUE;
      return this.api.findShowByIds(null, null, this);
   }
}
