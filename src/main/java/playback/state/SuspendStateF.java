/*
 * Continuation frame for PlaybackMachine.stateF that keeps the machine and a HoldMachine across
 * suspension.
 */
package playback.state;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendStateF extends ContinuationImpl {
  public PlaybackMachine L$0;
  public HoldMachine L$1;
  public int label;
  public Object result;
  public final PlaybackMachine this$0;

  public SuspendStateF(PlaybackMachine this$02, Continuation $completion) {
    super($completion);
    this.this$0 = this$02;
  }

  @Override
  public final Object invokeSuspend(Object $result) {
    this.result = $result;
    this.label |= Integer.MIN_VALUE;
    // Resuming flags label's sign bit and calls stateF with a null first argument and this frame.
    return this.this$0.stateF(null, this);
  }
}
