/*
 * Continuation frame for PlaybackMachine.stateC, keeping the machine, a PlayerState, two untyped
 * values and four v_2 values across suspension, with label and result for resuming.
 */
package playback.state;

import G4.v_2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import playback.model.PlayerState;

public final class SuspendStateC extends ContinuationImpl {
  public PlaybackMachine L$0;
  public PlayerState L$1;
  public Object L$2;
  public Object L$3;
  public v_2 L$4;
  public v_2 L$5;
  public v_2 L$6;
  public v_2 L$7;
  public int label;
  public Object result;
  public final PlaybackMachine this$0;

  public SuspendStateC(PlaybackMachine this$02, Continuation $completion) {
    super($completion);
    this.this$0 = this$02;
  }

  @Override
  public final Object invokeSuspend(Object $result) {
    this.result = $result;
    // Stores the resumed value, flags label with the sign bit and re-enters stateC through this
    // frame.
    this.label |= Integer.MIN_VALUE;
    return PlaybackMachine.stateC(this.this$0, null, null, null, null, this);
  }
}
