package app.torrivel;

import app.torrivel.api.TorriVelApi;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Keeps an int for getMemberMovies across a suspension.
 */
public final class ContinuationM extends ContinuationImpl {
   public int I$0;
   public Object result;
   public int flags;
   public final TorriVelApi owner;

   public ContinuationM(TorriVelApi api, Continuation completion) {
      super(completion);
      this.owner = api;
   }

   public final Object invokeSuspend(Object result) {
      this.result = result;
      // The sign bit of flags tells getMemberMovies to resume this object.
      this.flags |= Integer.MIN_VALUE;
      return this.owner.getMemberMovies(0, this);
   }
}
