package app.search;

import app.actions.AppContainer;
import app.actions.SettingsTransform;
import app.search2.SettingsCopier;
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
    // Mode 0 moves to the next buffer profile, any other mode flips passthrough; both reload
    // after the settings change.
    if (this.mode == 0) {
      this.dispatcher.playerSettings.saveSettings(new SettingsTransform(1, 3));
      this.playerHandle.reload();
    } else {
      this.dispatcher.playerSettings.saveSettings(new SettingsCopier(10));
      this.playerHandle.reload();
    }
    return Unit.INSTANCE;
  }
}
