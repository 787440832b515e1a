package app.search;

import app.actions.AppContainer;
import app.animation.MapperHandler;
import app.player2.PlayerController;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class NavigationAction implements Function0 {
  public final PlayerController playerHandle;
  public final AppContainer dispatcher;
  // selects which MapperHandler is applied to the settings
  public final int mode;

  public NavigationAction(AppContainer $dispatcher, PlayerController $playerHandle, int $mode) {
    this.mode = $mode;
    this.dispatcher = $dispatcher;
    this.playerHandle = $playerHandle;
  }

  @Override
  public final Object invoke() {
    // The branches differ only in the MapperHandler value, 28 for mode 0 and 29 otherwise; both
    // reload after the settings change.
    if (this.mode == 0) {
      this.dispatcher.playerSettings.f0(new MapperHandler(28));
      this.playerHandle.reload();
    } else {
      this.dispatcher.playerSettings.f0(new MapperHandler(29));
      this.playerHandle.reload();
    }
    return Unit.INSTANCE;
  }
}
