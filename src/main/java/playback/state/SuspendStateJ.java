/*
 * Continuation frame for HoldMachine.stateJ, laid out like SuspendStateF with the two machine
 * types swapped in L$0 and L$1.
 */
package playback.state;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendStateJ extends ContinuationImpl {
  public HoldMachine L$0;
  public PlaybackMachine L$1;
  public int label;
  public Object result;
  public final HoldMachine this$0;

  public SuspendStateJ(HoldMachine this$02, Continuation $completion) {
    super($completion);
    this.this$0 = this$02;
  }

  @Override
  public final Object invokeSuspend(Object $result) {
    this.result = $result;
    this.label |= Integer.MIN_VALUE;
    // Resuming sets the sign bit of label and re-enters stateJ on the owning HoldMachine with a
    // null first argument.
    return this.this$0.stateJ(null, this);
  }
}
