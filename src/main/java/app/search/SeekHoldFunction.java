/*
 * Function reference to PlayerScreenKt.seekHold that fixes seven of its arguments and takes the
 * last two, both ints, at call time. invoke unboxes two Numbers and forwards them after the stored
 * values. The descriptor string given to the superclass identifies the target for reflection and
 * equality; it plays no part in the call itself.
 */
package app.search;

import androidx.compose.runtime.MutableLongState;
import androidx.compose.runtime.MutableState;

import app.player2.PlayerUiState;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class SeekHoldFunction extends FunctionReferenceImpl implements Function2 {
  public final MutableLongState holdState;
  public final MutableLongState lastSeekTime;
  public final PlayerUiState playerUiState;
  public final MutableLongState seekPosition;
  public final MutableState seekState;
  public final MutableLongState seekRecorder;
  public final long seekStepMillis;

  public SeekHoldFunction(PlayerUiState $playerUiState, long $seekStepMillis, MutableLongState $seekPosition, MutableLongState $holdState, MutableState $seekState, MutableLongState $lastSeekTime, MutableLongState $seekRecorder) {
    super(2, PlayerScreenKt.class, "seekHold", "seekHold(Lapp/player2/PlayerUiState;JLandroidx/compose/runtime/MutableLongState;Landroidx/compose/runtime/MutableLongState;Landroidx/compose/runtime/MutableState;Landroidx/compose/runtime/MutableLongState;Landroidx/compose/runtime/MutableLongState;II)V", 0);
    this.playerUiState = $playerUiState;
    this.seekStepMillis = $seekStepMillis;
    this.seekPosition = $seekPosition;
    this.holdState = $holdState;
    this.seekState = $seekState;
    this.lastSeekTime = $lastSeekTime;
    this.seekRecorder = $seekRecorder;
  }

  @Override
  public final Object invoke(Object p1, Object p2) {
    // p1 and p2 fill the two int slots, where PlayerKeyHandler passes a direction and the key
    // repeat count. The stored fields fill the other slots in the order shown, which is not the
    // order PlayerKeyHandler uses for its own states.
    PlayerScreenKt.seekHold(this.playerUiState, this.seekStepMillis, this.seekPosition, this.holdState, this.seekState, this.lastSeekTime, this.seekRecorder, ((Number) p1).intValue(), ((Number) p2).intValue());
    return Unit.INSTANCE;
  }
}
