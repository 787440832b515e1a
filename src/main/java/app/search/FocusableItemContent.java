/*
 * Draws one row of a lazy channel list as a clickable card. The four-argument invoke unboxes the
 * index and change mask and passes them to the typed invoke, which reads the ChannelNow at that
 * index from $items. A row is on air when its streamId equals $selectedIndex. The modifier built
 * from $onItemClick goes on the on-air row, or, when no channel in selectedState is on air, on the
 * row equal to h0 of that list. Focus changes go to an ActionHandler tied to focusState, clicks to
 * a RecordingAction tied to onFocus and activeState, and the card body is a ContentLambda built
 * from timeoutMillis and the item.
 */
package app.search;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import app.animation.ActionHandler;
import app.animation.ContentLambda;
import app.catalog2.ChannelNow;
import app.guide2.RecordingAction;

import java.util.Collection;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Lambda;

public final class FocusableItemContent extends Lambda implements Function4 {
  public final MutableState activeState;
  public final List<ChannelNow> $items;
  public final X.q_2 $onItemClick;
  public final MutableState focusState;
  /**
   * Compared with each channel's streamId; it is never used as a position in $items.
   */
  public final int $selectedIndex;
  public final State<List<ChannelNow>> selectedState;
  public final Function2 onFocus;
  public final long timeoutMillis;

  public FocusableItemContent(List<ChannelNow> list, int $selectedIndex, X.q_2 $onItemClick, Function2 $onFocus, MutableState<List<ChannelNow>> $selectedState, MutableState $focusState, MutableState $activeState, long timeoutMillis) {
    super(4);
    this.$items = list;
    this.$selectedIndex = $selectedIndex;
    this.$onItemClick = $onItemClick;
    this.onFocus = $onFocus;
    this.selectedState = $selectedState;
    this.focusState = $focusState;
    this.activeState = $activeState;
    this.timeoutMillis = timeoutMillis;
  }

  @Override
  public final Object invoke(Object p1, Object p2, Object p3, Object p4) {
    invoke((u.c_2) p1, ((Number) p2).intValue(), (G.s_2) p3, ((Number) p4).intValue());
    return Unit.INSTANCE;
  }

  public final void invoke(u.c_2 $this$item, int it, G.s_2 composer, int $changed) {
    // Bits 0-2 of the mask cover $this$item and bits 3-5 cover it. A zero group is filled from the
    // composer as 4 or 2, and as 32 or 16. Example: $changed 0 with g true and e false gives 4|16
    // = 20, and 20 & 0x93 = 16, not 146, so the row is drawn.
    int dirty = $changed;
    if (($changed & 6) == 0) {
      dirty = (composer.g($this$item) ? 4 : 2) | $changed;
    }
    if (($changed & 0x30) == 0) {
      dirty |= composer.e(it) ? 32 : 16;
    }
    // nothing changed since the last composition: skip the item
    if ((dirty & 0x93) == 146 && composer.F()) {
      composer.U();
    } else {
      ChannelNow item = $items.get(it);
      composer.a0(-1092652798);
      // Example: with $selectedIndex 7, a row with streamId 7 is on air and selected without
      // reading selectedState. A row with streamId 3, while the list holds a channel with streamId
      // 7, gets anyOnAir true and isSelected false.
      boolean isOnAir = item.channel.streamId == $selectedIndex;
      boolean isSelected = true;
      if (!isOnAir) {
        List<ChannelNow> items2 = selectedState.getValue();
        boolean anyOnAir = false;
        // An empty list leaves anyOnAir false, so selection then rests on the h0 comparison alone.
        if (!(items2 instanceof Collection) || !items2.isEmpty()) {
          for (ChannelNow element : items2) {
            if (element.channel.streamId == $selectedIndex) {
              anyOnAir = true;
              break;
            }
          }
        }
        // without the on-air channel in the list, the focus goes to the item picked by h0
        isSelected = !anyOnAir && item.equals(t4.m_2.h0(selectedState.getValue()));
      }
      S.o_2 modifier = S.l_2.b;
      S.o_2 element = androidx.compose.foundation.layout.a_2.h(modifier, 1.0f)
          .i(isSelected ? androidx.compose.ui.focus.a_2.b(modifier, $onItemClick) : modifier);
      composer.a0(1627332813);
      boolean changed = composer.g(item);
      Object it$iv2 = composer.P();
      // The handler is rebuilt only when the item differs or the slot holds G.m_2.a; otherwise the
      // value from composer.P() is reused.
      if (changed || it$iv2 == G.m_2.a) {
        it$iv2 = new ActionHandler(item, 3, focusState);
        composer.k0(it$iv2);
      }
      Function1 onFocusChanged = (Function1) it$iv2;
      composer.r(false);
      S.o_2 element3 = androidx.compose.ui.focus.a_2.c(element, onFocusChanged);
      y.e roundedCornerShape = y.f_2.a(8);
      // Every slot of the card gets the one shape from y.f_2.a(8).
      O2.o_2 cardShapes3 = new O2.o_2(roundedCornerShape, roundedCornerShape, roundedCornerShape, roundedCornerShape, roundedCornerShape);
      O2.n_2 focusBorder = O2.l_2.c(29, 1.0f);
      O2.k_2 cardColors = O2.l_2.b(isOnAir ? Z.o_2.c(872415231) : Z.t_2.f, Z.t_2.c, Z.o_2.e(3875536895L), Z.t_2.b, composer, 3504, 240);
      composer.a0(1627326471);
      Function2 $onFocus = onFocus;
      // Both onFocus and the item feed the rebuild test, so a new callback from the caller also
      // yields a new RecordingAction.
      boolean changed2 = composer.g($onFocus) | composer.g(item);
      Object it$iv4 = composer.P();
      if (changed2 || it$iv4 == G.m_2.a) {
        it$iv4 = new RecordingAction($onFocus, item, activeState, 1);
        composer.k0(it$iv4);
      }
      Function0 onClick = (Function0) it$iv4;
      composer.r(false);
      O2.V_2.a(onClick, element3, null, false, 0.0f, cardShapes3, cardColors, focusBorder, null, null, null, O.c_2.c(-705006479, composer, new ContentLambda(1, timeoutMillis, item)), composer, 0, 48, 1820);
      composer.r(false);
    }
  }
}
