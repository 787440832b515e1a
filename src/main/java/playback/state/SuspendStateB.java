/*
 * Continuation frame for PlaybackMachine.stateB. Its fields hold the locals kept across
 * suspension, label records where to resume, and result receives the value each resumption brings.
 */
package playback.state;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import playback.control.KeyHandler;
import playback.control.Progress;
import playback.model.PlayerState;
import playback.model.Queue;
import playback.session.Session;

public final class SuspendStateB extends ContinuationImpl {
  public PlaybackMachine L$0;
  public Session L$1;
  public KeyHandler L$2;
  public PlayerState L$3;
  public Object L$4;
  public Queue L$5;
  public Progress L$6;
  public int I$0;
  public int label;
  public Object result;
  public final PlaybackMachine this$0;

  public SuspendStateB(PlaybackMachine this$02, Continuation $completion) {
    super($completion);
    this.this$0 = this$02;
  }

  @Override
  public final Object invokeSuspend(Object $result) {
    this.result = $result;
    // The sign bit marks this frame as being resumed; stateB gets it with null in place of all six
    // other arguments.
    this.label |= Integer.MIN_VALUE;
    return PlaybackMachine.stateB(this.this$0, null, null, null, null, null, null, this);
  }
}
