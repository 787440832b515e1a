/*
 * Runs one of eleven actions chosen by id, most of which launch a coroutine in the scope held in
 * $value, using the objects in the other three slots. The remaining branches update state
 * directly: 3 and 4 write three states in a fixed order, 8 logs the current input text and then
 * passes a result's data and code on, and the default branch either resets the mode and runs a
 * follow-up action or sets a confirmation flag. Three constructors fill the same four slots in
 * different positions, and the one taking a ResultData always uses id 8.
 */
package app.episodes.ui;

import G.g1_2;

import components.ResultData;
import details.DetailsCoroutine;
import details.DetailsViewModel;
import entry.EntryCoroutine;
import lists.ListCoroutine;
import media.MediaEntry;
import screens.PendingChange;
import search.SearchCoroutine;
import search.SearchInputCoroutine;
import search.SearchState;
import settings.OptionItem;
import viewmodel.MainViewModel;

public final class StateUpdateAction implements F4.a_2 {
    public final int id;
    public final Object $value;
    public final g1_2 $this_update;
    public final Object $this_with;
    public final Object $value$1;

    public StateUpdateAction(R4.A_2 scope, Object obj, MainViewModel viewModel, G.g0_2 state, int i) {
        this.id = i;
        this.$value = scope;
        this.$value$1 = obj;
        this.$this_with = viewModel;
        this.$this_update = state;
    }

    public StateUpdateAction(MainViewModel viewModel, F4.e callback, ResultData result, G.g0_2 state) {
        this.id = 8;
        this.$this_with = viewModel;
        this.$value = callback;
        this.$value$1 = result;
        this.$this_update = state;
    }

    /**
     * Here obj goes to $value, obj2 to $this_with and obj3 to $value$1; each id below casts these
     * slots to its own types, so callers must match the order that id expects.
     */
    public StateUpdateAction(Object obj, Object obj2, Object obj3, G.g0_2 state, int i) {
        this.id = i;
        this.$value = obj;
        this.$this_with = obj2;
        this.$value$1 = obj3;
        this.$this_update = state;
    }

    @Override
    public final Object b() {
        switch (this.id) {
            // Each launching branch calls R4.C_2.y with the same null, null and 3 arguments and
            // differs only in the coroutine it builds.
            case 0:
                R4.C_2.y((R4.A_2) this.$value, null, null, new PendingChangeCoroutine((MainViewModel) this.$this_with, (PendingChange) this.$value$1, (G.g0_2) this.$this_update, null), 3);
                return s4.A_2.a;
            case 1:
                R4.C_2.y((R4.A_2) this.$value, null, null, new StatePairCoroutine((MainViewModel) this.$this_with, (G.g0_2) this.$value$1, (G.g0_2) this.$this_update, null), 3);
                return s4.A_2.a;
            case 2:
                R4.C_2.y((R4.A_2) this.$value, null, null, new DetailsCoroutine((DetailsViewModel) this.$this_with, (String) this.$value$1, (G.g0_2) this.$this_update, null), 3);
                return s4.A_2.a;
            // $this_with is cleared first, then the entry from $value goes into $value$1, and only
            // after that is $this_update set to true.
            case 3:
                ((G.g0_2) this.$this_with).setValue(null);
                ((G.g0_2) this.$value$1).setValue((MediaEntry) this.$value);
                ((G.g0_2) this.$this_update).setValue(Boolean.TRUE);
                return s4.A_2.a;
            // The option's value is copied into $this_with before $value$1 is set to true and
            // $this_update to false.
            case 4:
                ((G.g0_2) this.$this_with).setValue(((OptionItem) this.$value).value);
                ((G.g0_2) this.$value$1).setValue(Boolean.TRUE);
                ((G.g0_2) this.$this_update).setValue(Boolean.FALSE);
                return s4.A_2.a;
            case 5:
                // In this branch $this_update must be a G.l0_2, not a G.g0_2.
                R4.C_2.y((R4.A_2) this.$value, null, null, new SearchCoroutine((SearchState) this.$value$1, (MainViewModel) this.$this_with, (G.l0_2) this.$this_update, null), 3);
                return s4.A_2.a;
            case 6:
                R4.C_2.y((R4.A_2) this.$value, null, null, new SearchInputCoroutine((F4.c_2) this.$this_with, (G.g0_2) this.$value$1, (G.l0_2) this.$this_update, null), 3);
                return s4.A_2.a;
            case 7:
                R4.C_2.y((R4.A_2) this.$value, null, null, new EntryCoroutine((MainViewModel) this.$this_with, (MediaEntry) this.$value$1, (G.g0_2) this.$this_update, null), 3);
                return s4.A_2.a;
            // The current text is logged before the callback, so it is recorded even if the
            // callback throws.
            case 8:
                ((MainViewModel) this.$this_with).inputLog.add((String) ((G.g0_2) this.$this_update).getValue());
                ResultData result = (ResultData) this.$value$1;
                String data = result.data;
                Integer code = result.code;
                ((F4.e) this.$value).i(data, code);
                return s4.A_2.a;
            case 9:
                R4.C_2.y((R4.A_2) this.$value, null, null, new ListCoroutine((Q.r) this.$value$1, (MainViewModel) this.$this_with, (G.g0_2) this.$this_update, null), 3);
                return s4.A_2.a;
            default:
                String it = (String) this.$value;
                // Example: a null value, or a mode already 0, sets the mode to 0 before $value$1
                // runs; "abc" with mode 2 only sets $this_update to TRUE and leaves the mode
                // unchanged.
                MainViewModel viewModel = (MainViewModel) this.$this_with;
                // A non-blank value with a non-zero mode asks for confirmation first
                if (it == null || O4.o_2.i0(it) || viewModel.settings.current().mode == 0) {
                    viewModel.setMode(0);
                    ((F4.a_2) this.$value$1).b();
                } else {
                    ((G.g0_2) this.$this_update).setValue(Boolean.TRUE);
                }
                return s4.A_2.a;
        }
    }
}
