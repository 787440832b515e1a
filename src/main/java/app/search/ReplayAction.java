/*
 * Click callback that logs the item's title and launches a replay loader for the EpgEntity item on
 * the given scope. Both branches hand the same dispatcher, channel, item and state to the loader.
 * mode only picks between progressLoader and progressRefresher and the log text. invoke returns as
 * soon as the coroutine is launched, without waiting for the loader.
 */
package app.search;

import androidx.compose.runtime.MutableState;

import app.actions.AppContainer;
import app.core.DiagLog;
import app.database.EpgEntity;
import app.database.LiveChannelEntity;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;

public final class ReplayAction implements Function0 {
  public final EpgEntity item;
  public final LiveChannelEntity playerHandle;
  public final CoroutineScope scope;
  public final AppContainer dispatcher;
  public final MutableState state;
  // 0 loads the previous replay, anything else the next one
  public final int mode;

  public ReplayAction(EpgEntity $item, CoroutineScope $scope, AppContainer $dispatcher, LiveChannelEntity $playerHandle, MutableState $state, int $mode) {
    this.mode = $mode;
    this.item = $item;
    this.scope = $scope;
    this.dispatcher = $dispatcher;
    this.playerHandle = $playerHandle;
    this.state = $state;
  }

  @Override
  public final Object invoke() {
    if (this.mode == 0) {
      DiagLog.INSTANCE.log("replay", "précédent : " + this.item.title);
      // The lambda ignores its scope parameter and passes its continuation on, so the loader runs
      // as the coroutine's body.
      BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
          (scope, continuation) -> ProgressLoaderKt.progressLoader(this.dispatcher, this.playerHandle, this.item, this.state, continuation));
    } else {
      DiagLog.INSTANCE.log("replay", "suivant : " + this.item.title);
      BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
          (scope, continuation) -> ProgressRefresherKt.progressRefresher(this.dispatcher, this.playerHandle, this.item, this.state, continuation));
    }
    return Unit.INSTANCE;
  }
}
