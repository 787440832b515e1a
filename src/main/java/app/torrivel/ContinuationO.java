/*
 * Holds getMemberShowsDetailed's state while suspended; on resume it stores the outcome in result,
 * sets the sign bit of flags as the resume mark and re-enters getMemberShowsDetailed with itself.
 */
package app.torrivel;

import app.torrivel.api.TorriVelApi;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ContinuationO extends ContinuationImpl {
   public Object result;
   public int flags;
   public final TorriVelApi owner;

   public ContinuationO(TorriVelApi api, Continuation completion) {
      super(completion);
      this.owner = api;
   }

   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.flags |= Integer.MIN_VALUE;
      return this.owner.getMemberShowsDetailed(0, this);
   }
}
