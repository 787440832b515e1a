/*
 * Keeps updateMovieWatched's state across a suspension: two sync references, a MovieEntity,
 * another object, two booleans and an int label.
 */
package app.torrivel;

import app.database.MovieEntity;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ContinuationX extends ContinuationImpl {
   public TorriVelSync L$0;
   public TorriVelSync L$1;
   public MovieEntity L$2;
   public Object L$3;
   public boolean Z$0;
   public boolean Z$1;
   public int label;
   public Object result;
   public int flags;
   public final TorriVelSync owner;

   public ContinuationX(TorriVelSync sync, Continuation completion) {
      super(completion);
      this.owner = sync;
   }

   public final Object invokeSuspend(Object result) {
      this.result = result;
      // The resume mark goes into flags, not into label, before updateMovieWatched is re-entered
      // with this object.
      this.flags |= Integer.MIN_VALUE;
      return this.owner.updateMovieWatched(0, false, this);
   }
}
