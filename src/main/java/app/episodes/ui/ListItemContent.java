/*
 * Renders, depending on caseId, one item of a lazy list or one y2.k_2 entry; o receives four
 * arguments and always returns s4.A_2.a. Branches 0 to 2 read element index from the list in
 * firstCapture and derive the row's texts from the other captures. They cache their click
 * functions through composer.P() and composer.k0, then pass them to GroupRows.GroupRow,
 * HistoryRows.HistoryRow or T2.u_2.c. The default branch picks which entry to show and hands it,
 * with thirdCapture, to u2.J_2.b.
 */
package app.episodes.ui;

import G.g1_2;

import actions.VisibilityToggle;
import groups.GroupRows;
import history.HistoryRows;
import home.MainViewModel;
import model.ContentState;
import model.DisplaySettings;
import model.Group;
import model.HistoryEntry;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.ListIterator;

public final class ListItemContent extends G4.l_2 implements F4.g_2 {
    public final int caseId;

    /**
     * Untyped captures cast per branch; firstCapture, for example, is a List of Group, of
     * HistoryEntry or of s4.k_2 in branches 0 to 2.
     */
    public final Object firstCapture, secondCapture, thirdCapture, fourthCapture, fifthCapture;

    public ListItemContent(Object firstArg, Object secondArg, Object thirdArg, Object fourthArg, Object fifthArg, int caseId) {
        super(4);
        this.caseId = caseId;
        this.firstCapture = firstArg;
        this.secondCapture = secondArg;
        this.thirdCapture = thirdArg;
        this.fourthCapture = fourthArg;
        this.fifthCapture = fifthArg;
    }

    @Override
    public final Object o(Object p0, Object p1, Object p2, Object p3) {
        int i;
        int index;
        switch (caseId) {
            case 0: {
                u.c_2 lazyItemScope = (u.c_2) p0;
                index = ((Number) p1).intValue();
                G.s_2 composer = (G.s_2) p2;
                int changedFlags = ((Number) p3).intValue();
                if ((changedFlags & 6) == 0) {
                    if (composer.g(lazyItemScope)) i = 4;
                    else i = 2;
                    i |= changedFlags;
                } else {
                    i = changedFlags;
                }
                // i merges changedFlags with 4 or 2 from g(lazyItemScope) when bits 6 are clear,
                // and with 32 or 16 from e(index) when bits 48 are clear. Example: changedFlags
                // 128 with both checks false gives 2|128 = 130, then 146; 146 & 147 = 146, so U()
                // runs if F() is true. If g returns true, 4|128|16 = 148, and 148 & 147 = 144, so
                // the row is built. Branches 1 and 2 repeat this test.
                if ((((changedFlags & 48) == 0 ? i | (composer.e(index) ? 32 : 16) : i) & 147) == 146 && composer.F()) {
                    composer.U();
                } else {
                    Group group = (Group) ((List) firstCapture).get(index);
                    composer.a0(1813535233);
                    String name = group.name;
                    List groupItems = (List) ((ContentState) secondCapture).itemsByGroup.get(group.id);
                    // A group id missing from itemsByGroup gives a count of 0 instead of a null
                    // dereference.
                    int count = groupItems != null ? groupItems.size() : 0;
                    Integer selectedId = (Integer) thirdCapture;
                    // A null thirdCapture means no group is selected; otherwise the ids are
                    // compared as ints, e.g. group id 5 and Integer 5 give true.
                    boolean selected = selectedId != null && group.id == selectedId.intValue();
                    composer.a0(1721071982);
                    // Only group is checked, so the cached first action is kept while the group is
                    // unchanged, even if fifthCapture is a different object.
                    boolean groupChanged = composer.g(group);
                    Object remembered = composer.P();
                    G.a0_2 empty = G.m_2.a;
                    if (groupChanged || remembered == empty) {
                        // Kind 0 writes into fifthCapture, and the kind 1 action below writes into
                        // fourthCapture; in ValueSetterAction both kinds perform the same write.
                        remembered = new ValueSetterAction(group, (G.g0_2) fifthCapture, 0);
                        composer.k0(remembered);
                    }
                    F4.a_2 onSelect = (F4.a_2) remembered;
                    composer.r(false);
                    composer.a0(1721072842);
                    G.g0_2 targetState = (G.g0_2) fourthCapture;
                    boolean stateChanged = composer.g(targetState) | composer.g(group);
                    Object secondRemembered = composer.P();
                    if (stateChanged || secondRemembered == empty) {
                        secondRemembered = new ValueSetterAction(group, targetState, 1);
                        composer.k0(secondRemembered);
                    }
                    F4.a_2 onSecondary = (F4.a_2) secondRemembered;
                    composer.r(false);
                    GroupRows.GroupRow(name, count, selected, onSelect, onSecondary, composer, 0);
                    composer.r(false);
                }
                return s4.A_2.a;
            }
            case 1: {
                u.c_2 lazyItemScope = (u.c_2) p0;
                index = ((Number) p1).intValue();
                G.s_2 composer = (G.s_2) p2;
                int changedFlags = ((Number) p3).intValue();
                if ((changedFlags & 6) == 0) {
                    if (composer.g(lazyItemScope)) i = 4;
                    else i = 2;
                    i |= changedFlags;
                } else {
                    i = changedFlags;
                }
                if ((((changedFlags & 48) == 0 ? i | (composer.e(index) ? 32 : 16) : i) & 147) == 146 && composer.F()) {
                    composer.U();
                } else {
                    HistoryEntry entry = (HistoryEntry) ((List) firstCapture).get(index);
                    composer.a0(-1539205398);
                    String title = entry.title;
                    // Date reads entry.timestamp as milliseconds since the epoch, and the captured
                    // SimpleDateFormat fixes the layout of the text.
                    String format = ((SimpleDateFormat) secondCapture).format(new Date(entry.timestamp));
                    G4.k_2.e(format, "format(...)");
                    // capitalize the first character of the formatted date
                    if (format.length() > 0) {
                        String first = String.valueOf(T2.u_2.C0(format.charAt(0)));
                        String rest = format.substring(1);
                        G4.k_2.e(rest, "substring(...)");
                        format = first + rest;
                    }
                    // An empty formatted date skips the rewrite above, so charAt(0) never runs on
                    // it; the caption then joins date and detail, e.g. "X" and "Y" give "X · Y".
                    String caption = format + " · " + entry.detail;
                    composer.a0(88900039);
                    boolean entryChanged = composer.g(entry);
                    R4.A_2 scope = (R4.A_2) thirdCapture;
                    boolean scopeChanged = entryChanged | composer.i(scope);
                    MainViewModel viewModel = (MainViewModel) fourthCapture;
                    boolean modelChanged = scopeChanged | composer.i(viewModel);
                    F4.c_2 onResult = (F4.c_2) fifthCapture;
                    // A true check on entry, scope, viewModel or onResult builds a new EntryAction
                    // with tag 1; scope and viewModel go through i, the others through g.
                    boolean anyChanged = modelChanged | composer.g(onResult);
                    Object remembered = composer.P();
                    if (anyChanged || remembered == G.m_2.a) {
                        EntryAction action = new EntryAction(entry, (W4.e) scope, viewModel, onResult, 1);
                        composer.k0(action);
                        remembered = action;
                    }
                    F4.a_2 onCancel = (F4.a_2) remembered;
                    composer.r(false);
                    HistoryRows.HistoryRow(title, entry.description, caption, "Annuler", onCancel, null, composer, 3072, 32);
                    composer.r(false);
                }
                return s4.A_2.a;
            }
            case 2: {
                u.c_2 lazyItemScope = (u.c_2) p0;
                index = ((Number) p1).intValue();
                G.s_2 composer = (G.s_2) p2;
                int changedFlags = ((Number) p3).intValue();
                if ((changedFlags & 6) == 0) {
                    if (composer.g(lazyItemScope)) i = 4;
                    else i = 2;
                    i |= changedFlags;
                } else {
                    i = changedFlags;
                }
                if ((((changedFlags & 48) == 0 ? i | (composer.e(index) ? 32 : 16) : i) & 147) == 146 && composer.F()) {
                    composer.U();
                } else {
                    s4.k_2 row = (s4.k_2) ((List) firstCapture).get(index);
                    composer.a0(-1991176759);
                    String key = (String) row.p;
                    String label = (String) row.q;
                    // hidden is read from fifthCapture's current value each time the row is built,
                    // and it also keys the toggle below.
                    boolean hidden = ((DisplaySettings) ((g1_2) fifthCapture).getValue()).hiddenKeys.contains(key);
                    String status = hidden ? "Masquée" : "Visible";
                    List rows = (List) secondCapture;
                    s4.k_2 edgeRow = (s4.k_2) t4.m_2.i0(rows);
                    // Only the row whose key matches, by G4.k_2.a, the p of the row from
                    // t4.m_2.i0(rows) gets the modifier from androidx.compose.ui.focus.a_2.b with
                    // thirdCapture. When edgeRow is null, the comparison is made against null.
                    boolean isFocusTarget = G4.k_2.a(key, edgeRow != null ? (String) edgeRow.p : null);
                    S.l_2 companion = S.l_2.b;
                    S.o_2 modifier = isFocusTarget ? androidx.compose.ui.focus.a_2.b(companion, (X.q_2) thirdCapture) : companion;
                    composer.a0(-1726790938);
                    boolean listChanged = composer.i(rows);
                    MainViewModel viewModel = (MainViewModel) fourthCapture;
                    // The callback is rebuilt when rows, viewModel or key change, as an
                    // ItemCallback with tag 3 holding key, rows and viewModel.
                    boolean changed = listChanged | composer.i(viewModel) | composer.g(key);
                    Object remembered = composer.P();
                    G.a0_2 empty = G.m_2.a;
                    if (changed || remembered == empty) {
                        remembered = new ItemCallback(3, key, rows, viewModel);
                        composer.k0(remembered);
                    }
                    F4.c_2 callback = (F4.c_2) remembered;
                    composer.r(false);
                    composer.a0(-1726788830);
                    // The toggle holds hidden as it was when built, so hidden is among its checks
                    // and a changed setting gives a new VisibilityToggle.
                    boolean toggleChanged = composer.i(viewModel) | composer.h(hidden) | composer.g(key);
                    Object toggleRemembered = composer.P();
                    if (toggleChanged || toggleRemembered == empty) {
                        toggleRemembered = new VisibilityToggle(viewModel, hidden, key);
                        composer.k0(toggleRemembered);
                    }
                    F4.a_2 onToggle = (F4.a_2) toggleRemembered;
                    composer.r(false);
                    T2.u_2.c(label, status, modifier, false, callback, onToggle, composer, 0, 8);
                    composer.r(false);
                }
                return s4.A_2.a;
            }
            default: {
                m.k_2 animatedScope = (m.k_2) p0;
                y2.k_2 backStackEntry = (y2.k_2) p1;
                G.s_2 composer = (G.s_2) p2;
                ((Number) p3).intValue();
                boolean isCurrent = G4.k_2.a(((n.P_2) firstCapture).c.getValue(), (y2.k_2) secondCapture);
                boolean stateActive = u3.b_2.d((G.g0_2) fourthCapture);
                y2.k_2 shown = backStackEntry;
                // When u3.b_2.d on fourthCapture is true, or p1's entry matches firstCapture's c
                // value via isCurrent, p1's entry is shown as is; otherwise the search below
                // replaces it.
                if (!stateActive && !isCurrent) {
                    // find the last matching entry in the list, or null
                    List entries = (List) ((g1_2) fifthCapture).getValue();
                    // listIterator(size) starts past the last element, so previous() walks from
                    // the end and the last matching entry wins; an empty list or no match leaves
                    // shown null.
                    ListIterator iterator = entries.listIterator(entries.size());
                    y2.k_2 match = null;
                    while (iterator.hasPrevious()) {
                        y2.k_2 candidate = (y2.k_2) iterator.previous();
                        if (G4.k_2.a(backStackEntry, candidate)) {
                            match = candidate;
                            break;
                        }
                    }
                    shown = match;
                }
                // A null shown emits nothing: u2.J_2.b is not called, and the branch still returns
                // s4.A_2.a. The content lambda captures shown, not p1.
                if (shown != null) {
                    O.b_2 content = O.c_2.c(-1263531443, composer, new O2.z_2(shown, 11, animatedScope));
                    u2.J_2.b(shown, (P.h_2) (P.c_2) thirdCapture, content, composer, 384);
                }
                return s4.A_2.a;
            }
        }
    }
}
