package app.search;

import androidx.compose.runtime.MutableState;

import app.player2.PlayerUiState;
import app.playerscreen.PlayerContent;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * Effect that runs at most one callback per launch, picked in order: seek back, seek forward, hold
 * start, hold end.
 */
public final class SeekRepeatEffect extends SuspendLambda implements Function2 {
  public Object L$0;
  public final boolean $isPlaying;
  public final X.q_2 $onHoldEnd;
  public final X.q_2 $onHoldStart;
  public final X.q_2 $onSeekBack;
  public final X.q_2 $onSeekForward;
  public final PlayerUiState $playerUiState;
  public final MutableState<TrackCategory> holdState;
  public final MutableState<Boolean> seekPosition;

  public SeekRepeatEffect(boolean $isPlaying, PlayerUiState $playerUiState, X.q_2 $onSeekBack, X.q_2 $onSeekForward, MutableState<Boolean> $seekPosition, MutableState<TrackCategory> $holdState, X.q_2 $onHoldStart, X.q_2 $onHoldEnd, Continuation $completion) {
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
  public final Continuation<Unit> create(Object value, Continuation<?> $completion) {
    SeekRepeatEffect seekRepeatEffect = new SeekRepeatEffect(this.$isPlaying, this.$playerUiState, this.$onSeekBack, this.$onSeekForward, this.seekPosition, this.holdState, this.$onHoldStart, this.$onHoldEnd, $completion);
    // Keeps the launching scope for invokeSuspend.
    seekRepeatEffect.L$0 = value;
    return seekRepeatEffect;
  }

  @Override
  public final Object invokeSuspend(Object $result) {
    s4.a_2.e($result);
    CoroutineScope $this$LaunchedEffect = (CoroutineScope) this.L$0;
    // The branches exclude each other, so isPlaying wins over an error, and an error wins over
    // both hold callbacks.
    if (this.$isPlaying) {
      // A throw from any callback is caught here and does not escape the effect.
      try {
        this.$onSeekBack.b();
      } catch (Throwable th) {
        s4.a_2.b(th);
      }
    } else if (this.$playerUiState.error != null) {
      try {
        this.$onSeekForward.b();
      } catch (Throwable th2) {
        s4.a_2.b(th2);
      }
    } else if (PlayerContent.isSet(this.seekPosition) && this.holdState.getValue() == null) {
      try {
        this.$onHoldStart.b();
      } catch (Throwable th3) {
        s4.a_2.b(th3);
      }
    } else if (!this.seekPosition.getValue().booleanValue()) {
      try {
        this.$onHoldEnd.b();
      } catch (Throwable th4) {
        s4.a_2.b(th4);
      }
    }
    return Unit.INSTANCE;
  }
}
