package app.torrivel;

import app.torrivel.api.TorriVelApi;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Holds the state of getEpisodeId while it is suspended.
 */
public final class ContinuationJ extends ContinuationImpl {
   public Object result;
   public int flags;
   public final TorriVelApi owner;

   public ContinuationJ(TorriVelApi api, Continuation completion) {
      super(completion);
      this.owner = api;
   }

   public final Object invokeSuspend(Object result) {
      this.result = result;
      // The sign bit of flags tells getEpisodeId to resume from its saved state.
      this.flags |= Integer.MIN_VALUE;
      return this.owner.getEpisodeId(0, 0, 0, this);
   }
}
