/*
 * Renders the "Autres pays" header row in one of two forms chosen by mode. Mode 0 shows a ▾ arrow
 * and builds its toggle with StateSetter selector 21. Every other mode shows ▸ and uses selector
 * 22. Both forms reuse one DefaultValueProvider(3) for the open action, rebuild the toggle when
 * the expandedState object changes, and draw an inactive CategoryEntry with no modifier.
 */
package app.guide2;

import F4.Action;
import F4.ComposableLambda;
import G.ComposeEmptyMarker;
import G.Composer;
import G.ComposerCompanion;
import G.MutableState;
import app.actions.DefaultValueProvider;
import app.actions.StateSetter;
import app.ui.PlayerScreens;
import s4.Unit;
import u.LazyItemScope;
import G4.Intrinsics;

public final class OthersHeaderItem implements ComposableLambda {
    public final int mode;
    public final MutableState expandedState;

    public OthersHeaderItem(MutableState expandedState, int mode) {
        this.mode = mode;
        this.expandedState = expandedState;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2, Object arg3) {
        int mode = this.mode;
        LazyItemScope item = (LazyItemScope) arg1;
        Composer composer = (Composer) arg2;
        int n = ((Number) arg3).intValue();
        switch (mode) {
            case 0:
                Intrinsics.f(item, "$this$item");
                // When the flags equal 16 under mask 17 and the composer check passes, the header
                // is skipped.
                if ((n & 17) == 16 && composer.F()) {
                    composer.U();
                } else {
                    composer.a0(-928908696);
                    Object openProvider = composer.P();
                    ComposeEmptyMarker empty = ComposerCompanion.Empty;
                    // The open action does not depend on any input, so it is built only when the
                    // stored object is the Empty marker and is reused afterwards.
                    if (openProvider == empty) {
                        openProvider = new DefaultValueProvider(3);
                        composer.k0(openProvider);
                    }
                    Action open = (Action) openProvider;
                    composer.r(false);
                    composer.a0(-928908548);
                    boolean changed = composer.g(this.expandedState);
                    Object toggleProvider = composer.P();
                    // The toggle captures expandedState, so a different state object yields a new
                    // StateSetter.
                    if (changed || toggleProvider == empty) {
                        toggleProvider = new StateSetter(this.expandedState, 21);
                        composer.k0(toggleProvider);
                    }
                    Action toggle = (Action) toggleProvider;
                    composer.r(false);
                    PlayerScreens.CategoryEntry("Autres pays  \u25be", false, open, null, toggle, composer, 438, 8);
                }
                return Unit.a;
            // Any mode other than 0 takes this branch.
            default:
                Intrinsics.f(item, "$this$item");
                if ((n & 17) == 16 && composer.F()) {
                    composer.U();
                } else {
                    composer.a0(-692042519);
                    Object openProvider = composer.P();
                    ComposeEmptyMarker empty = ComposerCompanion.Empty;
                    if (openProvider == empty) {
                        openProvider = new DefaultValueProvider(3);
                        composer.k0(openProvider);
                    }
                    Action open = (Action) openProvider;
                    composer.r(false);
                    composer.a0(-692042372);
                    boolean changed = composer.g(this.expandedState);
                    Object toggleProvider = composer.P();
                    if (changed || toggleProvider == empty) {
                        // This form differs from mode 0 only in this selector, the arrow in the
                        // label, and its group keys.
                        toggleProvider = new StateSetter(this.expandedState, 22);
                        composer.k0(toggleProvider);
                    }
                    Action toggle = (Action) toggleProvider;
                    composer.r(false);
                    PlayerScreens.CategoryEntry("Autres pays  \u25b8", false, open, null, toggle, composer, 438, 8);
                }
                return Unit.a;
        }
    }
}
