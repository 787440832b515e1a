/*
 * Decides for each key event on the player screen whether the player consumes it, and returns TRUE
 * or FALSE. The checks run in a fixed order. A centre or enter release hides visible controls, a
 * left or right release commits a pending seekPosition, and when isTv only back is consumed.
 * Otherwise back first closes the subtitle menu or clears pauseState, and from then on only
 * key-down events count, each stamping $lastKeyTime. Media keys play, pause or seek; then
 * lockState blocks the rest; then live-channel keys step through keyHandler; and the remaining
 * keys open the controls or hold-seek through seekHold.
 */
package app.search;

import android.view.KeyEvent;

import androidx.compose.runtime.MutableLongState;
import androidx.compose.runtime.MutableState;

import app.live.ProxyHolder;
import app.player2.PlayerController;
import app.player2.PlayerUiState;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class PlayerKeyHandler implements Function1 {
  public final MutableLongState $lastKeyTime;
  public final ProxyHolder keyHandler;
  public final boolean isTv;
  public final MutableState<Boolean> lockState;
  public final TrackMenuState playbackSource;
  public final MutableState<Boolean> controlsVisible;
  public final MutableState<Boolean> holdState;
  public final MutableState<Boolean> pauseState;
  public final MutableLongState seekHoldState;
  public final MutableState<Long> seekPosition;
  public final MutableLongState seekRecorder;
  public final long seekRepeatMillis;
  public final long seekStepMillis;
  public final MutableLongState seekHoldTimer;
  public final MutableState<TrackCategory> subtitleState;
  public final PlayerUiState playerUiState2;
  public final PlayerController playerUiState;

  public PlayerKeyHandler(boolean $isTv, PlayerController $playerUiState, long $seekStepMillis, TrackMenuState $playbackSource, PlayerUiState $playerUiState2, long $seekRepeatMillis, ProxyHolder $keyHandler, MutableState<Boolean> $controlsVisible, MutableState<Long> $seekPosition, MutableLongState $seekRecorder, MutableState<Boolean> $holdState, MutableState<TrackCategory> $subtitleState, MutableState<Boolean> $pauseState, MutableLongState $lastKeyTime, MutableState<Boolean> $lockState, MutableLongState $seekHoldState, MutableLongState $seekHoldTimer) {
    this.isTv = $isTv;
    this.playerUiState = $playerUiState;
    this.seekStepMillis = $seekStepMillis;
    this.playbackSource = $playbackSource;
    this.playerUiState2 = $playerUiState2;
    this.seekRepeatMillis = $seekRepeatMillis;
    this.keyHandler = $keyHandler;
    this.controlsVisible = $controlsVisible;
    this.seekPosition = $seekPosition;
    this.seekRecorder = $seekRecorder;
    this.holdState = $holdState;
    this.subtitleState = $subtitleState;
    this.pauseState = $pauseState;
    this.$lastKeyTime = $lastKeyTime;
    this.lockState = $lockState;
    this.seekHoldState = $seekHoldState;
    this.seekHoldTimer = $seekHoldTimer;
  }

  @Override
  public final Object invoke(Object event) {
    KeyEvent e = ((androidx.compose.ui.input.key.KeyEvent) event).getNativeKeyEvent();
    int keyCode = e.getKeyCode();
    // Checked first, so a release that hides the controls never also reaches the seek or channel
    // logic below.
    if (this.controlsVisible.getValue().booleanValue() && e.getAction() == KeyEvent.ACTION_UP && (keyCode == KeyEvent.KEYCODE_DPAD_CENTER || keyCode == KeyEvent.KEYCODE_ENTER)) {
      this.controlsVisible.setValue(false);
      return Boolean.TRUE;
    } else if (e.getAction() == KeyEvent.ACTION_UP && (keyCode == KeyEvent.KEYCODE_DPAD_LEFT || keyCode == KeyEvent.KEYCODE_DPAD_RIGHT) && this.seekPosition.getValue() != null) {
      Long currentPos = this.seekPosition.getValue();
      if (currentPos != null) {
        // seekBy takes a relative amount, so the target becomes a delta: seekPosition 90 000 with
        // positionMs 60 000 seeks by +30 000. With a positive step and a playbackSource, the
        // absolute target goes to onSeekTo instead.
        if (this.seekStepMillis <= 0 || this.playbackSource == null) {
          this.playerUiState.seekBy(currentPos.longValue() - this.playerUiState2.positionMs);
        } else {
          this.playbackSource.onSeekTo.invoke(currentPos);
        }
        // seekRecorder keeps the committed target and seekPosition is cleared, so the next release
        // does not seek again.
        this.seekRecorder.setLongValue(currentPos.longValue());
        this.seekPosition.setValue(null);
      }
      return Boolean.TRUE;
    }
    // On TV every key other than back returns FALSE here, before the media, lock and channel
    // logic. Both the press and the release of back are consumed, but only the release sets
    // holdState.
    if (this.isTv) {
      if (keyCode == KeyEvent.KEYCODE_BACK) {
        if (e.getAction() == KeyEvent.ACTION_UP) {
          this.holdState.setValue(true);
        }
        return Boolean.TRUE;
      }
      return Boolean.FALSE;
    } else if (keyCode == KeyEvent.KEYCODE_BACK && (this.subtitleState.getValue() != null || this.pauseState.getValue())) {
      if (e.getAction() == KeyEvent.ACTION_UP) {
        if (this.subtitleState.getValue() != null) {
          this.subtitleState.setValue(null);
        } else {
          this.pauseState.setValue(false);
        }
      }
      return Boolean.TRUE;
    }
    // From here only key-down events act. Auto-repeated downs also pass, and their getRepeatCount
    // is what seekHold receives below.
    if (e.getAction() != KeyEvent.ACTION_DOWN) {
      return Boolean.FALSE;
    }
    this.$lastKeyTime.setLongValue(System.currentTimeMillis());
    switch (keyCode) {
      case KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE:
      case KeyEvent.KEYCODE_MEDIA_PLAY:
      case KeyEvent.KEYCODE_MEDIA_PAUSE:
        this.playerUiState.togglePlayback();
        this.pauseState.setValue(true);
        return Boolean.TRUE;
      case KeyEvent.KEYCODE_MEDIA_REWIND:
        if (this.seekStepMillis > 0 && this.playbackSource != null) {
          // With a step and a playbackSource, rewind jumps to an absolute position 60 000 ms back,
          // clamped at 0: positionMs 45 000 gives 0. Without them it seeks by three times
          // seekRepeatMillis, so seekRepeatMillis 5 000 gives -15 000.
          this.playbackSource.onSeekTo.invoke(Math.max(this.playerUiState2.positionMs - 60000, 0L));
        } else {
          this.playerUiState.seekBy(-this.seekRepeatMillis * 3);
        }
        this.pauseState.setValue(true);
        return Boolean.TRUE;
      case KeyEvent.KEYCODE_MEDIA_FAST_FORWARD:
        if (this.seekStepMillis > 0 && this.playbackSource != null) {
          this.playbackSource.onSeekTo.invoke(Long.valueOf(this.playerUiState2.positionMs + 60000));
        } else {
          this.playerUiState.seekBy(this.seekRepeatMillis * 3);
        }
        this.pauseState.setValue(true);
        return Boolean.TRUE;
    }
    // While lockState is set, no key below this point is consumed, channel and seek keys included;
    // the media keys above still work.
    if (this.lockState.getValue().booleanValue()) {
      return Boolean.FALSE;
    }
    if (this.keyHandler != null && this.subtitleState.getValue() == null && this.playerUiState2.error == null) {
      // KEYCODE_0 and KEYCODE_LAST_CHANNEL both go to onLastChannel.
      if (!(keyCode == KeyEvent.KEYCODE_0 || keyCode == KeyEvent.KEYCODE_LAST_CHANNEL)) {
        Function1 handleLiveTvChannel = (Function1) this.keyHandler.onChannelStep;
        // Channel up and down, like d-pad up and down, step -1 and +1.
        if (keyCode == KeyEvent.KEYCODE_CHANNEL_UP) {
          handleLiveTvChannel.invoke(-1);
          return Boolean.TRUE;
        } else if (keyCode == KeyEvent.KEYCODE_CHANNEL_DOWN) {
          handleLiveTvChannel.invoke(1);
          return Boolean.TRUE;
        } else if (keyCode == KeyEvent.KEYCODE_DPAD_UP) {
          handleLiveTvChannel.invoke(-1);
          return Boolean.TRUE;
        } else if (keyCode == KeyEvent.KEYCODE_DPAD_DOWN) {
          handleLiveTvChannel.invoke(1);
          return Boolean.TRUE;
        }
      } else {
        ((Function0) this.keyHandler.onLastChannel).invoke();
        return Boolean.TRUE;
      }
      // With pauseState clear, enter, centre, menu, info and right open the overlay,
      // and left sets lockState.
      if (!this.pauseState.getValue()) {
        if (keyCode == KeyEvent.KEYCODE_ENTER) {
          this.controlsVisible.setValue(true);
          this.pauseState.setValue(true);
          return Boolean.TRUE;
        } else if (keyCode != KeyEvent.KEYCODE_MENU && keyCode != KeyEvent.KEYCODE_INFO) {
          switch (keyCode) {
            // When a keyHandler is present, left locks instead of hold-seeking, because this block
            // returns before the seek switch below is reached.
            case KeyEvent.KEYCODE_DPAD_LEFT:
              this.lockState.setValue(true);
              return Boolean.TRUE;
            case KeyEvent.KEYCODE_DPAD_RIGHT:
              this.pauseState.setValue(true);
              return Boolean.TRUE;
            case KeyEvent.KEYCODE_DPAD_CENTER:
              this.controlsVisible.setValue(true);
              this.pauseState.setValue(true);
              return Boolean.TRUE;
          }
        } else {
          this.pauseState.setValue(true);
          return Boolean.TRUE;
        }
      }
    }
    if (this.pauseState.getValue() || this.subtitleState.getValue() != null || this.playerUiState2.error != null) {
      return Boolean.FALSE;
    }
    boolean handled = true;
    if (keyCode != KeyEvent.KEYCODE_ENTER) {
      if (keyCode != KeyEvent.KEYCODE_MENU && keyCode != KeyEvent.KEYCODE_INFO) {
        switch (keyCode) {
          case KeyEvent.KEYCODE_DPAD_UP:
          case KeyEvent.KEYCODE_DPAD_DOWN:
            this.pauseState.setValue(true);
            break;
          case KeyEvent.KEYCODE_DPAD_LEFT:
            // seekHold gets the shared seek states, direction -1 and the native repeat count. The
            // release branch at the top later commits whatever seekPosition holds.
            PlayerScreenKt.seekHold(this.playerUiState2, this.seekRepeatMillis, this.seekHoldState, this.seekHoldTimer, this.seekPosition, this.seekRecorder, this.$lastKeyTime, -1, e.getRepeatCount());
            this.pauseState.setValue(true);
            break;
          case KeyEvent.KEYCODE_DPAD_RIGHT:
            PlayerScreenKt.seekHold(this.playerUiState2, this.seekRepeatMillis, this.seekHoldState, this.seekHoldTimer, this.seekPosition, this.seekRecorder, this.$lastKeyTime, 1, e.getRepeatCount());
            this.pauseState.setValue(true);
            break;
          case KeyEvent.KEYCODE_DPAD_CENTER:
            this.controlsVisible.setValue(true);
            this.pauseState.setValue(true);
            break;
          // Unlisted keys return FALSE through handled, while every listed key also sets
          // pauseState.
          default:
            handled = false;
            break;
        }
      } else {
        this.pauseState.setValue(true);
      }
    } else {
      this.controlsVisible.setValue(true);
      this.pauseState.setValue(true);
    }
    return Boolean.valueOf(handled);
  }
}
