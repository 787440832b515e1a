/*
 * Re-invokes one of the top-level screens with the same container and content, in the shape of a
 * composable restart callback. The variant chooses the screen: 0 draws LibraryScreen, 1 and 2 both
 * draw watchlistScreen, and any other value draws SearchScreen. The incoming changed argument is
 * read but not passed on; the stored flags are passed instead.
 */
package app.screens;

import app.actions.AppContainer;
import app.torrivel.api.AppUtils;
import core.Unit;
import functions.ComposableContent;
import app.movies.ui.Encoder;
import runtime.Compose;
import runtime.Composer;
import app.ui.util.BinaryDecoder;

public final class ScreenContentLambda implements ComposableContent {

    public final int variant;
    public final AppContainer container;
    public final ComposableContent content;
    public final int flags;

    public ScreenContentLambda(AppContainer appContainer, ComposableContent composableContent, int i, int i2) {
        this.variant = i2;
        this.container = appContainer;
        this.content = composableContent;
        this.flags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int variant = this.variant;
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        switch (variant) {
            case 0: {
                // Setting bit 0 of the stored flags before updateChangedFlags makes the called
                // screen recompose rather than skip. For example, stored flags 0 become 1 before
                // conversion.
                int changedFlags = Compose.updateChangedFlags(this.flags | 1);
                BinaryDecoder.LibraryScreen(this.container, this.content, composer, changedFlags);
                return Unit.INSTANCE;
            }
            case 1: {
                int changedFlags = Compose.updateChangedFlags(this.flags | 1);
                Encoder.watchlistScreen(this.container, this.content, composer, changedFlags);
                return Unit.INSTANCE;
            }
            case 2: {
                int changedFlags = Compose.updateChangedFlags(this.flags | 1);
                Encoder.watchlistScreen(this.container, this.content, composer, changedFlags);
                return Unit.INSTANCE;
            }
            default: {
                int changedFlags = Compose.updateChangedFlags(this.flags | 1);
                AppUtils.SearchScreen(this.container, this.content, composer, changedFlags);
                return Unit.INSTANCE;
            }
        }
    }
}
