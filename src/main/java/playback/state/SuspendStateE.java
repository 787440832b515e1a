/*
 * Continuation frame for PlaybackMachine.stateE, keeping a KeyHandler, PlayerState, Queue,
 * Progress, one untyped value and an int across suspension.
 */
package playback.state;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import playback.control.KeyHandler;
import playback.control.Progress;
import playback.model.PlayerState;
import playback.model.Queue;

public final class SuspendStateE extends ContinuationImpl {
  public PlaybackMachine L$0;
  public KeyHandler L$1;
  public PlayerState L$2;
  public Object L$3;
  public Queue L$4;
  public Progress L$5;
  public int I$0;
  public int label;
  public Object result;
  public final PlaybackMachine this$0;

  public SuspendStateE(PlaybackMachine this$02, Continuation $completion) {
    super($completion);
    this.this$0 = this$02;
  }

  @Override
  public final Object invokeSuspend(Object $result) {
    this.result = $result;
    // stateE is an instance method, unlike stateB and stateC, so re-entry goes through this$0 with
    // five null arguments and this frame.
    this.label |= Integer.MIN_VALUE;
    return this.this$0.stateE(null, null, null, null, null, this);
  }
}
