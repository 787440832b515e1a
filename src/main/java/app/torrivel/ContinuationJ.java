package app.torrivel;

import app.torrivel.api.TorriVelApi;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Holds the state of getSeasonEpisodeId while it is suspended.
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
      // The sign bit of flags tells getSeasonEpisodeId to resume from its saved state.
      this.flags |= Integer.MIN_VALUE;
      return this.owner.getSeasonEpisodeId(0, 0, 0, this);
   }
}
