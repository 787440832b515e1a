/*
 * Holds four one-argument behaviours chosen by id, sharing three untyped slots that each branch
 * casts to its own types. Branches 0 and 2 take key events: 0 drives an ExoPlayer with play/pause
 * and 10-second seeks and runs a callback on Back, while 2 opens and closes an expanded flag with
 * left, right and Back. Branch 1 stores a selected media entry and passes it with an action to a
 * callback. The default branch moves a named element one place in an ordered list and saves the
 * new order through the view model settings.
 */
package app.episodes.ui;

import android.view.KeyEvent;

import androidx.media3.exoplayer.ExoPlayer;

import java.util.ArrayList;
import java.util.List;

import media.MediaAction;
import media.MediaEntry;
import model.OrderUpdate;
import settings.SettingsLayout;
import viewmodel.MainViewModel;

public final class KeyEventHandler implements F4.c_2 {
    /**
     * Chooses the branch in a(); any value other than 0, 1 or 2 takes the default reorder branch.
     */
    public final int id;
    public final Object callback;
    public final Object stateX;
    public final Object stateY;

    public KeyEventHandler(int id, Object callback, Object stateX, Object stateY) {
        this.id = id;
        this.callback = callback;
        this.stateX = stateX;
        this.stateY = stateY;
    }

    @Override
    public final Object a(Object o) {
        switch (this.id) {
            case 0: {
                final KeyEvent e = ((i0.b_2) o).a;
                G4.k_2.f(e, "e");
                int keyCode = e.getKeyCode();
                // Code 4 is KeyEvent.KEYCODE_BACK; it returns TRUE in every case, so it is
                // consumed, but the callback runs only when the check against 1 passes.
                if (keyCode == 4) {
                    if (a.a_2.C(i0.c_2.g0(e), 1)) {
                        ((F4.a_2) this.callback).b();
                    }
                    return Boolean.TRUE;
                } else if (a.a_2.C(i0.c_2.g0(e), 2)) {
                    ((G.m0_2) this.stateY).k(System.currentTimeMillis());
                    int step = 10_000; // 单次前进/快退时长
                    // stateX is cast to ExoPlayer, K3.d_2 and x1.C_2 below, so the object passed
                    // in must be all three.
                    ExoPlayer last = (ExoPlayer) this.stateX;
                    switch (keyCode) {
                        // 确定键，切换暂停/播放
                        case 23:
                        case 66:
                        case 85: {
                            K3.d_2 basePlayer = (K3.d_2) last;
                            if (basePlayer.j()) {
                                ((x1.C_2) basePlayer).b0(false);
                            } else {
                                ((x1.C_2) basePlayer).b0(true);
                            }
                            break;
                        }
                        // 快退 10 秒，不小于 0
                        case 21:
                        case 89: {
                            // Example: a position of 4,000 gives 4,000 - 10,000 = -6,000 before
                            // the floor of 0, so the seek goes to 0.
                            long position = S2.A_2.N(((x1.C_2) last).F() - step, 0L);
                            ((K3.d_2) last).n(5, position);
                            break;
                        }
                        // 快进 10 秒
                        case 22:
                        case 90: {
                            // This code applies no upper bound: 95,000 becomes 105,000 whatever
                            // the length of the media.
                            long position = ((x1.C_2) last).F() + step;
                            ((K3.d_2) last).n(5, position);
                            break;
                        }
                    }
                    // Every key that reaches this branch has already stamped stateY with
                    // System.currentTimeMillis() and returns TRUE, including codes the switch does
                    // not match.
                    return Boolean.TRUE;
                } else {
                    return Boolean.FALSE;
                }
            }
            case 1: {
                // The entry is written to stateY before stateX is called with (entry, action), so
                // the selection is already stored when the callback runs.
                MediaAction action = (MediaAction) o;
                float spacing = SettingsLayout.SPACING;
                G.g0_2 selected = (G.g0_2) this.stateY;
                MediaEntry entry = (MediaEntry) this.callback;
                selected.setValue(entry);
                ((F4.e) this.stateX).i(entry, action);
                return s4.A_2.a;
            }
            case 2: {
                final KeyEvent e = ((i0.b_2) o).a;
                G4.k_2.f(e, "e");
                int keyCode = e.getKeyCode();
                G.l0_2 counter = (G.l0_2) this.stateY;
                G.g0_2 expanded = (G.g0_2) this.stateX;
                boolean z = false;
                // On Back, when the check against 1 passes: if expanded is true it becomes false
                // and counter goes up by one, and the callback is not run; otherwise the callback
                // runs. The key is consumed either way.
                if (keyCode == 4) {
                    if (a.a_2.C(i0.c_2.g0(e), 1)) {
                        if (S2.A_2.c(expanded)) {
                            counter.k(counter.j() + 1);
                            expanded.setValue(Boolean.FALSE);
                        } else {
                            ((F4.a_2) this.callback).b();
                        }
                    }
                    z = true;
                } else if (a.a_2.C(i0.c_2.g0(e), 2)) {
                    // Left (21) expands a collapsed view and is still consumed when the view is
                    // already expanded. Right (22) collapses the view and bumps counter only when
                    // expanded, and is unhandled otherwise. Every other key returns false.
                    if (keyCode == 21 && !S2.A_2.c(expanded)) {
                        expanded.setValue(Boolean.TRUE);
                        z = true;
                    } else if (keyCode != 21) {
                        if (keyCode == 22 && S2.A_2.c(expanded)) {
                            expanded.setValue(Boolean.FALSE);
                            counter.k(counter.j() + 1);
                            z = true;
                        }
                    } else {
                        z = true;
                    }
                }
                return z;
            }
            default: {
                // Only the sign counts: -3 gives -1, while 0 and 5 both give +1.
                final int direction = ((Number) o).intValue() < 0 ? -1 : 1;
                List pairs = (List) this.stateX;
                // Gathers field p of each pair in stateX as a string, in list order, sized from
                // the source list.
                ArrayList names = new ArrayList<>(t4.o_2.V(pairs, 10));
                for (Object pair : pairs) {
                    names.add((String) ((s4.k_2) pair).p);
                }
                ArrayList faves = t4.m_2.E0(names);
                String element = (String) this.callback;
                // indexOf gives -1 when the element is absent, and the i >= 0 check below then
                // skips the move.
                int i = faves.indexOf(element);
                // The target is bounded by 0 below and t4.n_2.Q(faves) above. Example: element at
                // 0 with direction -1 gives -1, which becomes 0, so i equals i2 and nothing is
                // saved.
                int i2 = S2.A_2.S(i + direction, 0, t4.n_2.Q(faves));
                // Move the element one step and store the new order
                if (i >= 0 && i != i2) {
                    // Removing first and then inserting at i2 shifts the element by exactly one
                    // place: [a,b,c] moving b by +1 gives [a,c] and then [a,c,b].
                    faves.remove(i);
                    faves.add(i2, element);
                    ((MainViewModel) this.stateY).settings.update(new OrderUpdate(1, faves));
                }
                return s4.A_2.a;
            }
        }
    }
}
