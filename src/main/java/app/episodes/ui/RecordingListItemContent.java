/*
 * Renders one row of a list. o receives a scope, a position, a composer and change flags, and the
 * index chosen at construction decides which of seven row layouts is drawn. Each branch folds the
 * flags into a dirty mask and skips through composer.U() when the check says so. Otherwise it
 * reads the item at position and casts the untyped state, onAction and extra fields to what that
 * branch needs. It then reuses or rebuilds click handlers through composer.P() and composer.k0()
 * and passes them to a card, pill, row or option call.
 */
package app.episodes.ui;

import app.animation.MovieUiKt;
import app.animation.PosterItem;
import app.catalog2.ChannelNow;
import app.catalog2.RecordingEntry;
import app.database.MovieEntity;
import app.database.SeriesEntity;
import app.guide2.RecordingAction;
import app.movies.ui.StateValues;
import app.player2.PlayerController;
import app.player2.TrackOption;
import app.screens.StateSetAction;
import app.tracks.TrackSelectAction;
import app.ui.PlayerScreens;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/** Contenu d'un élément de liste ; l'index choisit le type de ligne affichée. */
public final class RecordingListItemContent extends G4.l_2 implements F4.g_2 {
    /**
     * Values 0 to 5 pick a branch in o, and any other value falls to the track-option branch. The
     * runtime types of state, onAction and extra depend on this value, so each constructor call
     * must match the branch it selects.
     */
    public final int index;
    public final List items;
    /**
     * For example, state is a G.g0_2 holding the selected key for branches 0 and 5, an F4.c_2 for
     * branch 4 and a PlayerController for the default branch.
     */
    public final Object state;
    public final Object onAction;
    public final Object extra;

    /**
     * Values are stored without checks, so a wrong type fails only at the cast inside o. For index
     * 0, extra must be an X.q_2 and onAction an F4.e.
     */
    public RecordingListItemContent(List items, Object extra, Object onAction, G.g0_2 state, int index) {
        super(4);
        this.index = index;
        this.items = items;
        this.extra = extra;
        this.onAction = onAction;
        this.state = state;
    }

    /**
     * Stores the same fields as the first constructor, but here onAction is the typed G.g0_2
     * parameter and state and extra come in another order. The boolean is never read and only
     * keeps the signature distinct.
     */
    public RecordingListItemContent(List items, Object state, Object extra, G.g0_2 onAction, int index, boolean unused) {
        super(4);
        this.index = index;
        this.items = items;
        this.state = state;
        this.extra = extra;
        this.onAction = onAction;
    }

    /**
     * Fixes index at 5, the poster branch that also builds a StateSetAction from extra, which must
     * then be a G.g0_2.
     */
    public RecordingListItemContent(ArrayList items, G.g0_2 state, F4.e onAction, G.g0_2 extra) {
        super(4);
        this.index = 5;
        this.items = items;
        this.state = state;
        this.onAction = onAction;
        this.extra = extra;
    }

    /**
     * Like the first constructor, but onAction is typed s4.e. This fits only branches whose casts
     * accept that type.
     */
    public RecordingListItemContent(List items, Object extra, Object state, s4.e onAction, int index) {
        super(4);
        this.index = index;
        this.items = items;
        this.extra = extra;
        this.state = state;
        this.onAction = onAction;
    }

    @Override
    public final Object o(Object obj, Object obj2, Object obj3, Object obj4) {
        switch (this.index) {
            case 0: {
                v.i_2 itemScope = (v.i_2) obj;
                int position = ((Number) obj2).intValue();
                G.s_2 composer = (G.s_2) obj3;
                int changedFlags = ((Number) obj4).intValue();
                // Worked example with changedFlags 0: dirty becomes 4 or 2 from
                // composer.g(itemScope), then gains 32 or 16 from composer.e(position). If both
                // checks return false, dirty is 2|16 = 18.
                int dirty = (changedFlags & 6) == 0 ? (composer.g(itemScope) ? 4 : 2) | changedFlags : changedFlags;
                if ((changedFlags & 0x30) == 0) {
                    dirty |= composer.e(position) ? 32 : 16;
                }
                // The row is skipped with composer.U() only when the masked value equals 146 and
                // composer.F() returns true. With dirty 18, 18 & 0x93 = 18, which differs from
                // 146, so the row draws.
                if ((dirty & 0x93) != 146 || !composer.F()) {
                    // The element must be a PosterItem and position must lie within the list, or
                    // the cast or items.get throws.
                    PosterItem posterItem = (PosterItem) this.items.get(position);
                    composer.a0(-188137561);
                    S.o_2 modifier = S.l_2.b;
                    // Only the first row gets extra applied through
                    // androidx.compose.ui.focus.a_2.b. Every other row keeps S.l_2.b unchanged.
                    if (position == 0) {
                        modifier = androidx.compose.ui.focus.a_2.b(modifier, (X.q_2) this.extra);
                    }
                    String key = posterItem.key;
                    G.g0_2 selected = (G.g0_2) this.state;
                    boolean isSelected = G4.k_2.a(key, (String) selected.getValue());
                    composer.a0(1795051481);
                    boolean changed = composer.g(selected) | composer.g(posterItem);
                    F4.e onSelect = (F4.e) this.onAction;
                    boolean changedAll = changed | composer.g(onSelect);
                    // The stored handler is rebuilt when selected, posterItem or onSelect reports
                    // a change, or when composer.P() returns the G.m_2.a marker. The new
                    // SetValueAndInvoke writes the item's key into selected, then calls onSelect
                    // with the item's kind and id.
                    Object onClick = composer.P();
                    G.a0_2 empty = G.m_2.a;
                    if (changedAll || onClick == empty) {
                        onClick = new SetValueAndInvoke(posterItem, onSelect, selected, 0);
                        composer.k0(onClick);
                    }
                    F4.a_2 onClickAction = (F4.a_2) onClick;
                    composer.r(false);
                    composer.a0(1795055641);
                    boolean selectedChanged = composer.g(selected);
                    // The clear handler depends only on selected, so it survives changes to the
                    // item. Invoking it writes null into selected.
                    Object onClear = composer.P();
                    if (selectedChanged || onClear == empty) {
                        onClear = new ClearValueAction(selected, 0);
                        composer.k0(onClear);
                    }
                    F4.a_2 onClearAction = (F4.a_2) onClear;
                    composer.r(false);
                    MovieUiKt.MovieItemCard(posterItem, onClickAction, modifier, null, isSelected, onClearAction, null, null, null, composer, 0, 456);
                    // Closes the group opened at the start of this row. Each composer.a0 above is
                    // paired with one composer.r(false).
                    composer.r(false);
                    break;
                } else {
                    composer.U();
                    break;
                }
            }
            case 1: {
                u.c_2 itemScope = (u.c_2) obj;
                int position = ((Number) obj2).intValue();
                G.s_2 composer = (G.s_2) obj3;
                int changedFlags = ((Number) obj4).intValue();
                int dirty = (changedFlags & 6) == 0 ? (composer.g(itemScope) ? 4 : 2) | changedFlags : changedFlags;
                if ((changedFlags & 0x30) == 0) {
                    dirty |= composer.e(position) ? 32 : 16;
                }
                if ((dirty & 0x93) != 146 || !composer.F()) {
                    MovieEntity movieEntity = (MovieEntity) this.items.get(position);
                    composer.a0(-183127527);
                    // onAction must be a G.g1_2 whose value is a Map keyed by streamId. When the
                    // map has no entry, the extension upper-cased with Locale.ROOT is shown, so
                    // "mkv" becomes "MKV" whatever the device locale.
                    String label = (String) ((Map) ((G.g1_2) this.onAction).getValue()).get(movieEntity.streamId);
                    if (label == null) {
                        label = movieEntity.ext.toUpperCase(Locale.ROOT);
                    }
                    // extra may be null; in that case no row gets the bullet.
                    MovieEntity current = (MovieEntity) this.extra;
                    // Puce devant l'élément en cours
                    String text = (current != null && movieEntity.streamId == current.streamId ? "\u25cf " : "").concat(label);
                    composer.a0(1795213061);
                    // Only movieEntity is checked here. The G.g0_2 held in state is captured when
                    // the handler is built.
                    boolean changed = composer.g(movieEntity);
                    Object onClick = composer.P();
                    if (changed || onClick == G.m_2.a) {
                        onClick = new SetStateAction(movieEntity, 0, (G.g0_2) this.state);
                        composer.k0(onClick);
                    }
                    F4.a_2 onClickAction = (F4.a_2) onClick;
                    composer.r(false);
                    MovieUiKt.TextPillButton(text, onClickAction, null, false, composer, 0, 12);
                    composer.r(false);
                    break;
                } else {
                    composer.U();
                    break;
                }
            }
            case 2: {
                u.c_2 itemScope = (u.c_2) obj;
                int position = ((Number) obj2).intValue();
                G.s_2 composer = (G.s_2) obj3;
                int changedFlags = ((Number) obj4).intValue();
                int dirty = (changedFlags & 6) == 0 ? (composer.g(itemScope) ? 4 : 2) | changedFlags : changedFlags;
                if ((changedFlags & 0x30) == 0) {
                    dirty |= composer.e(position) ? 32 : 16;
                }
                if ((dirty & 0x93) != 146 || !composer.F()) {
                    // Each element is an s4.k_2: its p holds the SeriesEntity and its q the
                    // display name.
                    s4.k_2 pair = (s4.k_2) this.items.get(position);
                    composer.a0(-1417250322);
                    SeriesEntity seriesEntity = (SeriesEntity) pair.p;
                    String name = (String) pair.q;
                    int seriesId = seriesEntity.seriesId;
                    G.g0_2 selectedId = (G.g0_2) this.extra;
                    // The bullet marks the series whose seriesId equals the int read from
                    // selectedId. With seriesId 12 and a selected value of 12 the text is "● "
                    // followed by the name; otherwise it is the name alone.
                    String text = (seriesId == StateValues.intValue(selectedId) ? "\u25cf " : "") + name;
                    composer.a0(1478304853);
                    G.g0_2 stateValue = (G.g0_2) this.state;
                    // The DetailActionTask is rebuilt when state, extra, the series or onAction
                    // reports a change. All three states are passed to it.
                    boolean changed = composer.g(stateValue) | composer.g(selectedId) | composer.g(seriesEntity);
                    G.g0_2 actionState = (G.g0_2) this.onAction;
                    boolean changedAll = changed | composer.g(actionState);
                    Object onClick = composer.P();
                    if (changedAll || onClick == G.m_2.a) {
                        onClick = new DetailActionTask(seriesEntity, stateValue, selectedId, actionState, 0);
                        composer.k0(onClick);
                    }
                    F4.a_2 onClickAction = (F4.a_2) onClick;
                    composer.r(false);
                    MovieUiKt.TextPillButton(text, onClickAction, null, false, composer, 0, 12);
                    composer.r(false);
                    break;
                } else {
                    composer.U();
                    break;
                }
            }
            case 3: {
                u.c_2 itemScope = (u.c_2) obj;
                int position = ((Number) obj2).intValue();
                G.s_2 composer = (G.s_2) obj3;
                int changedFlags = ((Number) obj4).intValue();
                int dirty = (changedFlags & 6) == 0 ? (composer.g(itemScope) ? 4 : 2) | changedFlags : changedFlags;
                if ((changedFlags & 0x30) == 0) {
                    dirty |= composer.e(position) ? 32 : 16;
                }
                if ((dirty & 0x93) != 146 || !composer.F()) {
                    RecordingEntry recordingEntry = (RecordingEntry) this.items.get(position);
                    composer.a0(-1538421253);
                    // A size of 0 or less gives an empty suffix. Integer division truncates, so
                    // 3500000 bytes gives " · 3 Mo" and 1048575 bytes gives " · 0 Mo".
                    long sizeBytes = recordingEntry.sizeBytes;
                    // Taille affichée en Mo (1048576 octets)
                    String sizeLabel = sizeBytes > 0 ? " \u00b7 " + (sizeBytes / 1048576) + " Mo" : "";
                    String statusLabel;
                    // encoding must not be null, because a Java switch on a null String throws
                    // NullPointerException. "recording" and "done" combine their label with the
                    // size suffix through W4.o_2.m, "scheduled" shows no size, and any other value
                    // shows the failure label.
                    switch (recordingEntry.encoding) {
                        case "recording":
                            statusLabel = W4.o_2.m("\u25cf En cours", sizeLabel);
                            break;
                        case "done":
                            statusLabel = W4.o_2.m("Termin\u00e9", sizeLabel);
                            break;
                        case "scheduled":
                            statusLabel = "Programm\u00e9";
                            break;
                        default: {
                            String errorSuffix = "";
                            // The source text is appended only when it is non-null and B2.c_2.k
                            // returns non-null. Otherwise the failure label stands alone.
                            String error = recordingEntry.source;
                            if (error != null) {
                                String wrapped = B2.c_2.k(" (", error, ")");
                                if (wrapped != null) {
                                    errorSuffix = wrapped;
                                }
                            }
                            statusLabel = "\u00c9chec".concat(errorSuffix);
                            break;
                        }
                    }
                    // The shown time is startedAt plus 120000, passed to Date as milliseconds
                    // since the epoch.
                    Date date = new Date(recordingEntry.startedAt + 120000L);
                    // In this branch extra must be a SimpleDateFormat; its pattern and locale
                    // decide the text.
                    String format = ((SimpleDateFormat) this.extra).format(date);
                    // Only the first character goes through T2.u_2.C0. The length check keeps
                    // charAt(0) from throwing on an empty result.
                    if (format.length() > 0) {
                        format = String.valueOf(T2.u_2.C0(format.charAt(0))) + format.substring(1);
                    }
                    String details = format + " \u00b7 " + recordingEntry.channel;
                    composer.a0(88938279);
                    boolean changed = composer.g(recordingEntry);
                    F4.c_2 onOpen = (F4.c_2) this.onAction;
                    boolean changedAll = changed | composer.g(onOpen);
                    Object onClick = composer.P();
                    G.a0_2 empty = G.m_2.a;
                    G.g0_2 stateValue = (G.g0_2) this.state;
                    // The open handler is rebuilt only when recordingEntry or onOpen reports a
                    // change, or on the G.m_2.a marker. stateValue is captured when the handler is
                    // built.
                    if (changedAll || onClick == empty) {
                        onClick = new RecordingAction(recordingEntry, onOpen, stateValue, 0);
                        composer.k0(onClick);
                    }
                    F4.a_2 onClickAction = (F4.a_2) onClick;
                    composer.r(false);
                    composer.a0(88951994);
                    boolean entryChanged = composer.g(recordingEntry);
                    Object onState = composer.P();
                    // The second handler shares stateValue and is rebuilt only when recordingEntry
                    // reports a change.
                    if (entryChanged || onState == empty) {
                        onState = new SetStateAction(recordingEntry, 4, stateValue);
                        composer.k0(onState);
                    }
                    F4.a_2 onStateAction = (F4.a_2) onState;
                    composer.r(false);
                    // IconLabel receives the title and subtitle as stored, the composed details
                    // and status texts, and both handlers.
                    PlayerScreens.IconLabel(recordingEntry.title, recordingEntry.subtitle, details, statusLabel, onClickAction, onStateAction, composer, 0, 0);
                    composer.r(false);
                    break;
                } else {
                    composer.U();
                    break;
                }
            }
            case 4: {
                u.c_2 itemScope = (u.c_2) obj;
                int position = ((Number) obj2).intValue();
                G.s_2 composer = (G.s_2) obj3;
                int changedFlags = ((Number) obj4).intValue();
                int dirty = (changedFlags & 6) == 0 ? (composer.g(itemScope) ? 4 : 2) | changedFlags : changedFlags;
                if ((changedFlags & 0x30) == 0) {
                    dirty |= composer.e(position) ? 32 : 16;
                }
                if ((dirty & 0x93) != 146 || !composer.F()) {
                    ChannelNow channelNow = (ChannelNow) this.items.get(position);
                    // Two groups open here: the inner one closes after the handler is built and
                    // the outer one after ChannelRow.
                    composer.a0(290576354);
                    composer.a0(-1791741219);
                    // In this branch state is the F4.c_2 callback, which SetStateAction variant 5
                    // pairs with the channel.
                    F4.c_2 onChannel = (F4.c_2) this.state;
                    boolean changed = composer.g(onChannel) | composer.g(channelNow);
                    Object onClick = composer.P();
                    if (changed || onClick == G.m_2.a) {
                        onClick = new SetStateAction(onChannel, 5, channelNow);
                        composer.k0(onClick);
                    }
                    F4.a_2 onClickAction = (F4.a_2) onClick;
                    composer.r(false);
                    // Le dernier élément de la liste reçoit le demandeur de focus
                    boolean isLast = G4.k_2.a(channelNow, t4.m_2.h0((List) ((G.g1_2) this.onAction).getValue()));
                    S.l_2 companion = S.l_2.b;
                    PlayerScreens.ChannelRow(channelNow, onClickAction, null, isLast ? androidx.compose.ui.focus.a_2.b(companion, (X.q_2) this.extra) : companion, null, composer, 0);
                    composer.r(false);
                    break;
                } else {
                    composer.U();
                    break;
                }
            }
            case 5: {
                v.i_2 itemScope = (v.i_2) obj;
                int position = ((Number) obj2).intValue();
                G.s_2 composer = (G.s_2) obj3;
                int changedFlags = ((Number) obj4).intValue();
                int dirty = (changedFlags & 6) == 0 ? (composer.g(itemScope) ? 4 : 2) | changedFlags : changedFlags;
                if ((changedFlags & 0x30) == 0) {
                    dirty |= composer.e(position) ? 32 : 16;
                }
                if ((dirty & 0x93) != 146 || !composer.F()) {
                    PosterItem posterItem = (PosterItem) this.items.get(position);
                    composer.a0(711664688);
                    String key = posterItem.key;
                    // The selection logic matches branch 0, but no row gets a focus modifier. The
                    // clear handler uses ClearValueAction variant 3, which writes null just as
                    // variant 0 does.
                    G.g0_2 selected = (G.g0_2) this.state;
                    boolean isSelected = G4.k_2.a(key, (String) selected.getValue());
                    composer.a0(1824074398);
                    boolean changed = composer.g(selected) | composer.g(posterItem);
                    F4.e onSelect = (F4.e) this.onAction;
                    boolean changedAll = changed | composer.g(onSelect);
                    Object onClick = composer.P();
                    G.a0_2 empty = G.m_2.a;
                    if (changedAll || onClick == empty) {
                        onClick = new SetValueAndInvoke(posterItem, onSelect, selected, 1);
                        composer.k0(onClick);
                    }
                    F4.a_2 onClickAction = (F4.a_2) onClick;
                    composer.r(false);
                    composer.a0(1824081086);
                    boolean selectedChanged = composer.g(selected);
                    Object onClear = composer.P();
                    if (selectedChanged || onClear == empty) {
                        onClear = new ClearValueAction(selected, 3);
                        composer.k0(onClear);
                    }
                    F4.a_2 onClearAction = (F4.a_2) onClear;
                    composer.r(false);
                    composer.a0(1824077336);
                    // The third handler, a StateSetAction built from the item and extra, depends
                    // only on posterItem. It is passed to MovieItemCard as the ninth argument.
                    boolean itemChanged = composer.g(posterItem);
                    Object onSet = composer.P();
                    if (itemChanged || onSet == empty) {
                        onSet = new StateSetAction(posterItem, (G.g0_2) this.extra, 0);
                        composer.k0(onSet);
                    }
                    F4.a_2 onSetAction = (F4.a_2) onSet;
                    composer.r(false);
                    MovieUiKt.MovieItemCard(posterItem, onClickAction, null, null, isSelected, onClearAction, null, null, onSetAction, composer, 0, 204);
                    composer.r(false);
                    break;
                } else {
                    composer.U();
                    break;
                }
            }
            default: {
                u.c_2 itemScope = (u.c_2) obj;
                int position = ((Number) obj2).intValue();
                G.s_2 composer = (G.s_2) obj3;
                int changedFlags = ((Number) obj4).intValue();
                int dirty = (changedFlags & 6) == 0 ? (composer.g(itemScope) ? 4 : 2) | changedFlags : changedFlags;
                if ((changedFlags & 0x30) == 0) {
                    dirty |= composer.e(position) ? 32 : 16;
                }
                if ((dirty & 0x93) != 146 || !composer.F()) {
                    // Each element is a t4.x_2 whose a is the option's own index and b its
                    // TrackOption. The modifier test uses that index, not position, so the option
                    // whose a is 0 gets extra even when it is not the first row.
                    t4.x_2 indexedOption = (t4.x_2) this.items.get(position);
                    composer.a0(-16168192);
                    int optionIndex = indexedOption.a;
                    TrackOption trackOption = (TrackOption) indexedOption.b;
                    String label = trackOption.label;
                    S.o_2 modifier = optionIndex == 0 ? (S.o_2) this.extra : S.l_2.b;
                    composer.a0(1800596615);
                    // state must be a PlayerController and onAction an F4.a_2. The
                    // TrackSelectAction is rebuilt when the player, the option or onAction reports
                    // a change.
                    PlayerController playerController = (PlayerController) this.state;
                    boolean changed = composer.i(playerController) | composer.g(trackOption);
                    F4.a_2 onDone = (F4.a_2) this.onAction;
                    boolean changedAll = changed | composer.g(onDone);
                    Object onClick = composer.P();
                    if (changedAll || onClick == G.m_2.a) {
                        onClick = new TrackSelectAction(playerController, trackOption, onDone, 0);
                        composer.k0(onClick);
                    }
                    F4.a_2 onClickAction = (F4.a_2) onClick;
                    composer.r(false);
                    // The selected flag shown comes from the TrackOption itself, not from any
                    // state held here.
                    T2.u_2.c(label, trackOption.detail, modifier, trackOption.selected, null, onClickAction, composer, 0, 16);
                    composer.r(false);
                    break;
                } else {
                    composer.U();
                    break;
                }
            }
        }
        // Every branch, drawn or skipped, returns the same s4.A_2.a value.
        return s4.A_2.a;
    }
}
