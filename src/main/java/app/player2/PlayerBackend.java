/*
 * Lists the two engines, each with the label shown for it.
 */
package app.player2;

// available playback engines
public enum PlayerBackend {
  EXO("ExoPlayer"),
  VLC("VLC");

  public final String label;

  PlayerBackend(String label) {
    this.label = label;
  }
}
