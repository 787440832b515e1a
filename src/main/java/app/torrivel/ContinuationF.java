/*
 * Keeps executeRequest's in-progress values (an api, a code string and a title string) across a
 * suspension so the request can go on once resumed.
 */
package app.torrivel;

import app.torrivel.api.TorriVelApi;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ContinuationF extends ContinuationImpl {
   public TorriVelApi savedApi;
   public String savedCode;
   public Object result;
   public String savedTitle;
   public int flags;
   public final TorriVelApi owner;

   public ContinuationF(TorriVelApi api, Continuation completion) {
      super(completion);
      this.owner = api;
   }

   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Raising the sign bit of flags marks the call below as a resumption.
      this.flags |= Integer.MIN_VALUE;
      return this.owner.executeRequest(null, null, null, this);
   }
}
