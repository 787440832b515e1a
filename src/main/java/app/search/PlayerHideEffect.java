/*
 * Coroutine body that calls onHide when the player reports that playback has ended and keepVisible
 * is false. invoke builds a fresh instance through create with the same three values and runs it
 * at once. The body has no suspension point, so it finishes in a single pass.
 */
package app.search;

import app.player2.PlayerUiState;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class PlayerHideEffect extends SuspendLambda implements Function2<Object, Object, Object> {
  public final boolean keepVisible;
  public final PlayerUiState playerUiState;
  public final Function0 onHide;

  public PlayerHideEffect(PlayerUiState $playerUiState, boolean $keepVisible, Function0 $onHide, Continuation $completion) {
    super(2, $completion);
    this.playerUiState = $playerUiState;
    this.keepVisible = $keepVisible;
    this.onHide = $onHide;
  }

  @Override
  public final Object invoke(Object p1, Object p2) {
    return ((PlayerHideEffect) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
  }

  @Override
  public final Continuation create(Object value, Continuation $completion) {
    return new PlayerHideEffect(this.playerUiState, this.keepVisible, this.onHide, $completion);
  }

  @Override
  public final Object invokeSuspend(Object $result) {
    // Rethrows any failure handed in before the ended check runs.
    kotlin.ResultKt.throwOnFailure($result);
    if (this.playerUiState.ended && !this.keepVisible) {
      this.onHide.invoke();
    }
    return Unit.INSTANCE;
  }
}
