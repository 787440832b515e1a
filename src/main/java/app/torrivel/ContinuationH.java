/*
 * Holds requestDeviceCode's state while it is suspended; on resume the outcome goes into result,
 * the sign bit of flags marks the resumption, and requestDeviceCode is re-entered with this
 * object.
 */
package app.torrivel;

import app.torrivel.api.TorriVelApi;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ContinuationH extends ContinuationImpl {
   public Object result;
   public int flags;
   public final TorriVelApi owner;

   public ContinuationH(TorriVelApi api, Continuation completion) {
      super(completion);
      this.owner = api;
   }

   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.flags |= Integer.MIN_VALUE;
      return this.owner.requestDeviceCode(this);
   }
}
