/*
 * Function object whose kind picks one of two jobs tied to a PlayerController. Any nonzero kind
 * takes a step count, turns it into an audio delay, saves it through the app's player settings
 * with a kind-0 action, and applies it to the current engine. Kind 0 is that save step: it copies
 * PlayerPrefs with the delay placed in one of two fields, depending on whether the controller is
 * showing live or replay.
 */
package app.player2;

import app.catalog2.PlayerPrefs;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.RangesKt;

public final class PlayerAction implements Function1 {
    public final int kind;
    public final PlayerController controller;
    public final int value;

    public PlayerAction(PlayerController playerController, int i_2, int i2) {
        this.kind = i2;
        this.controller = playerController;
        this.value = i_2;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0: {
                PlayerPrefs playerPrefs = (PlayerPrefs) obj;
                Intrinsics.checkNotNullParameter(playerPrefs, "it");
                // Live and replay keep their own delay, the one startEngine applies to them.
                boolean liveOrReplay = this.controller.isLiveOrReplay();
                int alternateDelay = this.value;
                int primaryDelay;
                int mask;
                // The delay goes to one of two preference fields: the live one for live and replay.
                if (liveOrReplay) {
                    primaryDelay = 0;
                    // The masks differ only in which single bit is clear, bit 10 here and bit 5
                    // below, matching the argument position of the delay being written. Following
                    // Kotlin's copy$default convention, every other field keeps its current value.
                    mask = 1073740799;
                } else {
                    primaryDelay = alternateDelay;
                    alternateDelay = 0;
                    mask = 1073741791;
                }
                return PlayerPrefs.copy$default(playerPrefs, false, null, null, null, null, primaryDelay, 0, null, false, false,
                        alternateDelay, false, 0, null, false, 0, false, false, false, false, false, null, null, false,
                        false, false, 0, 0, null, 0, mask);
            }
            default: {
                // Each step is 50 ms on top of the base value, clamped to ±2000. A base of 100
                // with 3 steps gives 250, and a base of 0 with 50 steps gives 2500, clamped to
                // 2000.
                int delay = RangesKt.coerceIn(((Integer) obj).intValue() * 50 + this.value, -2000, 2000);
                PlayerController playerController = this.controller;
                // The new delay is saved first; the kind-0 action computes the updated prefs.
                playerController.app.playerSettings.saveSettings(new PlayerAction(playerController, delay, 0));
                PlayerEngine playerEngine = playerController.engine;
                // With no engine, the delay is only saved.
                if (playerEngine != null) {
                    playerEngine.setAudioDelayMs(delay);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
