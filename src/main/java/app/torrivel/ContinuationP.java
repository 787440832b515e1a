package app.torrivel;

import app.torrivel.api.TorriVelApi;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Keeps the api for getMemberShows across a suspension.
 */
public final class ContinuationP extends ContinuationImpl {
   public TorriVelApi savedApi;
   public Object result;
   public int flags;
   public final TorriVelApi owner;

   public ContinuationP(TorriVelApi api, Continuation completion) {
      super(completion);
      this.owner = api;
   }

   public final Object invokeSuspend(Object result) {
      this.result = result;
      // The sign bit of flags tells getMemberShows to resume from its saved state.
      this.flags |= Integer.MIN_VALUE;
      return this.owner.getMemberShows(0, this);
   }
}
