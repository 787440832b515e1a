package app.episodes.ui;

import android.content.Context;
import android.view.TextureView;

import androidx.media3.exoplayer.ExoPlayer;

/**
 * Builds or updates a view for `$player`, depending on `id`. Ids 0–2 create a new view from the
 * given `Context`; any other id rebinds `$player` to an existing view.
 */
public final class PlayerViewFactory implements F4.c_2 {
    public final int id;
    public final ExoPlayer $player;

    public PlayerViewFactory(ExoPlayer exoPlayer, int i) {
        this.id = i;
        this.$player = exoPlayer;
    }

    @Override
    public final Object a(Object obj) {
        switch (this.id) {
            case 0:
                Context context = (Context) obj;
                G4.k_2.f(context, "ctx");
                // This view has no controls and passes 1 to `setShowBuffering`.
                x2.H_2 playerView = new x2.H_2(context);
                playerView.setUseController(false);
                playerView.setPlayer(this.$player);
                playerView.setShowBuffering(1);
                return playerView;
            case 1:
                Context context2 = (Context) obj;
                G4.k_2.f(context2, "ctx");
                TextureView textureView = new TextureView(context2);
                ((x1.C_2) this.$player).f0(textureView);
                return textureView;
            case 2:
                Context context3 = (Context) obj;
                G4.k_2.f(context3, "ctx");
                x2.H_2 playerView2 = new x2.H_2(context3);
                playerView2.setUseController(false);
                playerView2.setResizeMode(0);
                // Not focusable, so this view does not take focus away from other views.
                playerView2.setFocusable(false);
                playerView2.setPlayer(this.$player);
                return playerView2;
            default:
                x2.H_2 playerView3 = (x2.H_2) obj;
                G4.k_2.f(playerView3, "it");
                // Returns unit instead of a view, because this branch only updates a view that
                // already exists.
                playerView3.setPlayer(this.$player);
                return s4.A_2.a;
        }
    }
}
