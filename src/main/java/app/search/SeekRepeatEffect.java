/*
 * Coroutine body that moves focus once to one of four FocusRequesters, chosen from the player's
 * state. The first matching case wins. Playing focuses $onSeekBack; otherwise an error focuses
 * $onSeekForward; otherwise seekPosition true with no holdState focuses $onHoldStart; otherwise
 * seekPosition false focuses $onHoldEnd. Each request is wrapped so that a requestFocus that
 * throws is caught and the coroutine still completes normally.
 */
package app.search;

import androidx.compose.runtime.MutableState;
import androidx.compose.ui.focus.FocusRequester;

import app.player2.PlayerUiState;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class SeekRepeatEffect extends SuspendLambda implements Function2<Object, Object, Object> {
  public Object L$0;
  public final boolean $isPlaying;
  public final FocusRequester $onHoldEnd;
  public final FocusRequester $onHoldStart;
  public final FocusRequester $onSeekBack;
  public final FocusRequester $onSeekForward;
  public final PlayerUiState $playerUiState;
  public final MutableState<TrackCategory> holdState;
  public final MutableState<Boolean> seekPosition;

  public SeekRepeatEffect(boolean $isPlaying, PlayerUiState $playerUiState, FocusRequester $onSeekBack, FocusRequester $onSeekForward, MutableState<Boolean> $seekPosition, MutableState<TrackCategory> $holdState, FocusRequester $onHoldStart, FocusRequester $onHoldEnd, Continuation $completion) {
    super(2, $completion);
    this.$isPlaying = $isPlaying;
    this.$playerUiState = $playerUiState;
    this.$onSeekBack = $onSeekBack;
    this.$onSeekForward = $onSeekForward;
    this.seekPosition = $seekPosition;
    this.holdState = $holdState;
    this.$onHoldStart = $onHoldStart;
    this.$onHoldEnd = $onHoldEnd;
  }

  @Override
  public final Object invoke(Object p1, Object p2) {
    return ((SeekRepeatEffect) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
  }

  @Override
  public final Continuation create(Object value, Continuation $completion) {
    // Every captured value is copied into a new instance, so each launch runs with its own
    // continuation and scope in L$0.
    SeekRepeatEffect seekRepeatEffect = new SeekRepeatEffect(this.$isPlaying, this.$playerUiState, this.$onSeekBack, this.$onSeekForward, this.seekPosition, this.holdState, this.$onHoldStart, this.$onHoldEnd, $completion);
    seekRepeatEffect.L$0 = value;
    return seekRepeatEffect;
  }

  @Override
  public final Object invokeSuspend(Object $result) {
    kotlin.ResultKt.throwOnFailure($result);
    CoroutineScope $this$LaunchedEffect = (CoroutineScope) this.L$0;
    // Example: not playing, no error, seekPosition true and holdState holding a TrackCategory
    // matches no branch, so no focus is requested.
    if (this.$isPlaying) {
      try {
        this.$onSeekBack.requestFocus();
      } catch (Throwable th) {
        kotlin.ResultKt.createFailure(th);
      }
    } else if (this.$playerUiState.error != null) {
      try {
        this.$onSeekForward.requestFocus();
      } catch (Throwable th2) {
        kotlin.ResultKt.createFailure(th2);
      }
    } else if (this.seekPosition.getValue() && this.holdState.getValue() == null) {
      try {
        this.$onHoldStart.requestFocus();
      } catch (Throwable th3) {
        kotlin.ResultKt.createFailure(th3);
      }
    } else if (!this.seekPosition.getValue().booleanValue()) {
      try {
        this.$onHoldEnd.requestFocus();
      } catch (Throwable th4) {
        kotlin.ResultKt.createFailure(th4);
      }
    }
    return Unit.INSTANCE;
  }
}
