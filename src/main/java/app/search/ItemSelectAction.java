/*
 * Applies a chosen track option to the player, then refreshes the track list and signals
 * completion. The track id reaches the engine only if one exists. The RereadTracksJob launch and
 * onDone run even when the engine is null, so the caller is still told the choice is finished.
 */
package app.search;

import app.player2.PlayerController;
import app.player2.PlayerEngine;
import app.player2.RereadTracksJob;
import app.player2.TrackOption;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class ItemSelectAction implements Function0 {
  // 0 applies the track through selectSubtitleTrack, anything else through selectAudioTrack
  public final int mode;
  public final PlayerController playerHandle;
  public final TrackOption item;
  public final Function0 onDone;

  public ItemSelectAction(PlayerController $playerHandle, TrackOption $item, Function0 $onDone, int $mode) {
    this.mode = $mode;
    this.playerHandle = $playerHandle;
    this.item = $item;
    this.onDone = $onDone;
  }

  @Override
  public final Object invoke() {
    String id = this.item.id;
    PlayerController controller = this.playerHandle;
    PlayerEngine localPlayerEngine = controller.engine;
    if (localPlayerEngine != null) {
      if (this.mode == 0) {
        localPlayerEngine.selectSubtitleTrack(id);
      } else {
        localPlayerEngine.selectAudioTrack(id);
      }
    }
    // launch does not wait for the job, so onDone may run before the tracks are reread.
    BuildersKt.launch(controller.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new RereadTracksJob(controller));
    this.onDone.invoke();
    return Unit.INSTANCE;
  }
}
