/*
 * Creates or updates Android views for one shared ExoPlayer, with id choosing the variant. Ids 0
 * to 2 are factories that take a Context. 0 builds a PlayerView without controls, 1 builds a
 * TextureView and sends the player's video into it, and 2 builds a non-focusable PlayerView
 * without controls that fits the video to its bounds. Any other id is an update step that
 * reattaches the player to an existing PlayerView and returns Unit.
 */
package app.episodes.ui;

import android.content.Context;
import android.view.TextureView;

import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.ui.AspectRatioFrameLayout;
import androidx.media3.ui.PlayerView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class PlayerViewFactory implements Function1<Object, Object> {
    public final int id;
    public final ExoPlayer $player;

    public PlayerViewFactory(ExoPlayer exoPlayer, int i) {
        this.id = i;
        this.$player = exoPlayer;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.id) {
            case 0:
                Context context = (Context) obj;
                Intrinsics.checkNotNullParameter(context, "ctx");
                // This view has no controls and shows buffering only while playing.
                PlayerView playerView = new PlayerView(context);
                playerView.setUseController(false);
                playerView.setPlayer(this.$player);
                playerView.setShowBuffering(PlayerView.SHOW_BUFFERING_WHEN_PLAYING);
                return playerView;
            case 1:
                Context context2 = (Context) obj;
                Intrinsics.checkNotNullParameter(context2, "ctx");
                TextureView textureView = new TextureView(context2);
                // The link is set on the player rather than the view, so another video output
                // given later to the same player replaces this one.
                this.$player.setVideoTextureView(textureView);
                return textureView;
            case 2:
                Context context3 = (Context) obj;
                Intrinsics.checkNotNullParameter(context3, "ctx");
                PlayerView playerView2 = new PlayerView(context3);
                playerView2.setUseController(false);
                playerView2.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_FIT);
                // Keeps this view out of key focus, so key events go to the surrounding focusable
                // elements.
                playerView2.setFocusable(false);
                playerView2.setPlayer(this.$player);
                return playerView2;
            default:
                PlayerView playerView3 = (PlayerView) obj;
                Intrinsics.checkNotNullParameter(playerView3, "it");
                // Setting the player on every update keeps the view bound to the current player
                // even when this factory holds a different instance from the one the view was
                // built with.
                playerView3.setPlayer(this.$player);
                return Unit.INSTANCE;
        }
    }
}
