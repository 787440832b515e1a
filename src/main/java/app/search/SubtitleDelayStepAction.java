/*
 * Shifts the subtitle delay by a number of 250 ms steps. The clamped value is passed to
 * saveSettings wrapped in SettingsTransform(target, 2), and, when an engine exists, it is also
 * applied to the engine at once.
 */
package app.search;

import androidx.compose.runtime.State;

import app.actions.SettingsTransform;
import app.catalog2.PlayerPrefs;
import app.player2.PlayerController;
import app.player2.PlayerEngine;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.ranges.RangesKt;

public final class SubtitleDelayStepAction implements Function1 {
  public final State<PlayerPrefs> prefsState;
  public final int minimumDelayMs;
  public final PlayerController controller;

  public SubtitleDelayStepAction(PlayerController controller, int minimumDelayMs, State<PlayerPrefs> prefsState) {
    this.controller = controller;
    this.minimumDelayMs = minimumDelayMs;
    this.prefsState = prefsState;
  }

  @Override
  public final Object invoke(Object delta) {
    // The current value is read from subtitleDelayMs, and the result is sent to setSubtitleDelayMs.
    int current = this.prefsState.getValue().subtitleDelayMs;
    // Example: delay 500 and delta -3 give step -750 and a raw value of -250, which a
    // minimumDelayMs of 0 lifts to 0. The delta must be an Integer or the cast throws, and
    // coerceIn throws if minimumDelayMs is above 10 000.
    int step = ((Integer) delta).intValue() * 250;
    // Clamped using minimumDelayMs and 10 000 as the bounds.
    int target = RangesKt.coerceIn(current + step, this.minimumDelayMs, 10_000);
    PlayerController playerController = this.controller;
    playerController.app.playerSettings.saveSettings(new SettingsTransform(target, 2));
    PlayerEngine localPlayerEngine = playerController.engine;
    if (localPlayerEngine != null) {
      localPlayerEngine.setSubtitleDelayMs(target);
    }
    return Unit.INSTANCE;
  }
}
