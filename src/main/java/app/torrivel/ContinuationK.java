/*
 * Holds getLatestAiredEpisodeId's state, including a title string, while suspended; resuming
 * records the outcome, sets the sign bit of flags and calls getLatestAiredEpisodeId again with
 * this object.
 */
package app.torrivel;

import app.torrivel.api.TorriVelApi;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ContinuationK extends ContinuationImpl {
   public String savedTitle;
   public Object result;
   public int flags;
   public final TorriVelApi owner;

   public ContinuationK(TorriVelApi api, Continuation completion) {
      super(completion);
      this.owner = api;
   }

   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.flags |= Integer.MIN_VALUE;
      return this.owner.getLatestAiredEpisodeId(0, this);
   }
}
