/*
 * Runs one small action chosen by id, using two untyped slots, value and callback, that each
 * branch casts to its own types. Most branches write a field into a G.g0_2 state or pass it to a
 * callback, and branch 6 clears one state and sets another to true. The default branch drives a
 * reader loop over a connection and reports the outcome to it. The two constructors differ only in
 * argument order, and the boolean of the first one is not stored.
 */
package app.episodes.ui;

import java.io.IOException;

import media.MediaEntry;
import media.MediaGroup;
import media.MediaSource;
import model.CardItem;
import screens.DialogState;
import screens.EntryHolder;
import screens.SelectedRow;
import settings.SettingsLayout;

public final class SetStateAction implements F4.a_2 {
    public final int id;
    public final Object value;
    public final Object callback;

    public SetStateAction(int id, Object value, Object callback, boolean unused) {
        this.id = id;
        this.value = value;
        this.callback = callback;
    }

    /**
     * The order differs from the other constructor: callback first, then id, then value, so mixing
     * the two up swaps the slots.
     */
    public SetStateAction(Object callback, int id, Object value) {
        this.id = id;
        this.callback = callback;
        this.value = value;
    }

    @Override
    public final Object b() {
        s4.A_2 unit = s4.A_2.a;
        Object callback = this.callback;
        Object value = this.value;
        switch (this.id) {
            case 0: {
                Integer groupId = ((MediaGroup) callback).id;
                ((G.g0_2) value).setValue(groupId);
                return unit;
            }
            case 1:
                ((G.g0_2) value).setValue((DialogState) callback);
                return unit;
            case 2: {
                Integer itemId = ((CardItem) value).id;
                ((F4.c_2) callback).a(itemId);
                return unit;
            }
            case 3: {
                String title = ((MediaSource) callback).title;
                float spacing = SettingsLayout.SPACING;
                ((G.g0_2) value).setValue(title);
                return unit;
            }
            case 4:
                ((G.g0_2) value).setValue((SelectedRow) callback);
                return unit;
            case 5: {
                MediaEntry entry = ((EntryHolder) value).entry;
                ((F4.c_2) callback).a(entry);
                return unit;
            }
            case 6:
                ((G.g0_2) value).setValue(null);
                ((G.g0_2) callback).setValue(Boolean.TRUE);
                return unit;
            case 7:
                ((G.g0_2) value).setValue((String) callback);
                return unit;
            default: {
                // Reads frames until the reader stops, then closes with a code for the outcome
                p5.p_2 connection = (p5.p_2) value;
                p5.t_2 reader = (p5.t_2) callback;
                try {
                    // reader.b runs once, then the loop repeats while reader.a(false, this)
                    // returns true; this action is passed to both calls.
                    reader.b(this);
                    while (reader.a(false, this)) {}
                } catch (IOException e) {
                    // An IOException does not propagate: the connection gets (2, 2) with the
                    // exception, j5.b_2.d runs on the reader, and the action returns normally.
                    connection.a(2, 2, e);
                    j5.b_2.d(reader);
                    return unit;
                } catch (Throwable e) {
                    // Any other throwable reports (3, 3) with no cause, still runs j5.b_2.d on the
                    // reader, and is rethrown.
                    connection.a(3, 3, null);
                    j5.b_2.d(reader);
                    throw e;
                }
                // A normal end reports (1, 9); each of the three exits calls j5.b_2.d on the
                // reader exactly once.
                connection.a(1, 9, null);
                j5.b_2.d(reader);
                return unit;
            }
        }
    }
}
