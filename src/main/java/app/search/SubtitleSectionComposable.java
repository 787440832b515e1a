/*
 * Stores the arguments of Numbers.subtitleSection so the section can be drawn later as composable
 * content given only a composer. The incoming changed value is cast to Integer only so that a null
 * or another type fails at once. The stored changedFlags gets its low bit set and goes through
 * ComposeUtil.updateChangedFlags.
 */
package app.search;

import app.actions.AppContainer;
import app.catalog2.PlayRequest;
import compose.ComposeUtil;
import compose.Composer;
import functions.Action;
import functions.ComposableContent;
import kotlin.Unit;
import screens.Numbers;

public final class SubtitleSectionComposable implements ComposableContent {
    public final AppContainer viewModel;
    public final PlayRequest controller;
    public final Action onToggle;
    public final Action onSelect;
    public final int changedFlags;


    public SubtitleSectionComposable(AppContainer viewModel, PlayRequest controller, Action onToggle, Action onSelect, int i) {
        this.viewModel = viewModel;
        this.controller = controller;
        this.onToggle = onToggle;
        this.onSelect = onSelect;
        this.changedFlags = i;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer composer2 = (Composer) composer;
        ((Integer) changed).getClass();


        SubtitleSectionComposable subtitleSectionComposable = this;
        // With changedFlags 6, the flag word sent is updateChangedFlags(7).
        Numbers.subtitleSection(

            subtitleSectionComposable.viewModel,
            subtitleSectionComposable.controller,
            subtitleSectionComposable.onToggle,
            subtitleSectionComposable.onSelect,
            composer2,
            ComposeUtil.updateChangedFlags(
                subtitleSectionComposable.changedFlags
                    | 1
            )
        );
        return Unit.INSTANCE;
    }

}
