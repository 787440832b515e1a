package app.torrivel;

import app.torrivel.api.TorriVelApi;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Holds the state of getUnseenEpisodesList while it is suspended.
 */
public final class ContinuationT extends ContinuationImpl {
   public Object result;
   public int flags;
   public final TorriVelApi owner;

   public ContinuationT(TorriVelApi api, Continuation completion) {
      super(completion);
      this.owner = api;
   }

   public final Object invokeSuspend(Object result) {
      this.result = result;
      // The sign bit of flags marks a resumption of getUnseenEpisodesList.
      this.flags |= Integer.MIN_VALUE;
      return this.owner.getUnseenEpisodesList(this);
   }
}
