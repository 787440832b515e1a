/*
 * Defers one of three Numbers calls until a composer is available, chosen by kind: 0 draws the
 * tabs through setTabs, 1 draws one tab through trackTab, and 2 draws an info row through infoRow.
 * The generic target and payload fields are cast at call time to the types each kind needs, so the
 * creator must store matching objects for the kind. For kind 2, index and changed carry the two
 * flag words instead of an index.
 */
package app.search;

import app.actions.AppContainer;
import common.ListItem;
import compose.ComposeUtil;
import compose.Composer;
import functions.Action;
import functions.ComposableContent;
import kotlin.Unit;
import screens.Numbers;
import ui.Modifier2;
import util.Counter;

public final class TrackRowComposable implements ComposableContent {
    public final Object target;
    public final int index;
    public final Object payload;
    public final Action onAction;
    public final Modifier2 modifier;
    public final int changed;
    public final int kind;

  /**
   * For kinds 0 and 1. Kind 0 needs an AppContainer target and a ComposableContent payload; kind 1
   * needs a TrackTabItem target and a Counter payload.
   */
  public TrackRowComposable(Object target, int index, Object payload,
      Action onAction, Modifier2 modifier, int changed, int i) {
    this.kind = i;
    this.target = target;
    this.index = index;
    this.payload = payload;
    this.onAction = onAction;
    this.modifier = modifier;
    this.changed = changed;
  }

  @Override // ComposableContent
  public final Object invoke(Object composer, Object changed2) {
    switch (this.kind) {
      case 0:
        TrackRowComposable trackRowComposable = this;
        // changed gets its low bit set before conversion, so 2 is sent as updateChangedFlags(3).
        Numbers.setTabs(
            (AppContainer) trackRowComposable.target,
            trackRowComposable.index,

            (ComposableContent) trackRowComposable.payload,
            trackRowComposable.onAction,
            trackRowComposable.modifier,
            (Composer) composer,
            ComposeUtil.updateChangedFlags(
                trackRowComposable.changed
                    | 1
            )
        );
        return Unit.INSTANCE;
      case 1:
        TrackRowComposable trackRowComposable2 = this;
        Numbers.trackTab(
            (TrackTabItem) trackRowComposable2.target,
            trackRowComposable2.index,

            (Counter) trackRowComposable2.payload,
            trackRowComposable2.onAction,
            trackRowComposable2.modifier,
            (Composer) composer,
            ComposeUtil.updateChangedFlags(
                trackRowComposable2.changed
                    | 1
            )
        );
        return Unit.INSTANCE;
      default:
        TrackRowComposable trackRowComposable3 = this;
        ((Integer) changed2).getClass();
        // Here index holds the first flag word, which is ORed with 1 and converted; changed is
        // passed raw as the second word. For example index 4 becomes updateChangedFlags(5).
        Numbers.infoRow(
            (String) trackRowComposable3.target,
            (ListItem) trackRowComposable3.payload,
            trackRowComposable3.onAction,
            trackRowComposable3.modifier,
            (Composer) composer,
            ComposeUtil.updateChangedFlags(trackRowComposable3.index | 1),
            trackRowComposable3.changed
        );
        return Unit.INSTANCE;
    }
  }


    /**
     * Always kind 2. The argument named changed is stored in index and the last argument in
     * changed, which matches how the infoRow branch reads them.
     */
    public TrackRowComposable(String label, ListItem track, Action onClick, Modifier2 modifier,int changed,  int i) {
    this.kind = 2;
        this.target = label;
        this.payload = track;
        this.onAction = onClick;
        this.modifier = modifier;
        this.index = changed;
        this.changed = i;
    }

}
