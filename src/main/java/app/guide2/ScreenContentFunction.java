/*
 * Captures every argument of one GuideComposables.programCell call and repeats that call with the
 * composer it is given. Before the call, flagsA and flagsB are passed through
 * Compose.updateChangedFlags, with bit 1 forced on in flagsA. flagsC is passed unchanged.
 */
package app.guide2;

import app.database.EpgEntity;
import F4.Action;
import F4.Call;
import F4.ComposableContent;
import G.Compose;
import G.Composer;
import X.Counter;
import s4.Unit;

public final class ScreenContentFunction implements ComposableContent {
    public final String title;
    public final EpgEntity program;
    public final int index;
    public final int count;
    public final float scale;
    public final boolean enabled;
    public final boolean visible;
    public final long timestamp;
    public final Counter theme;
    public final Action onSelect;
    public final Call onToggle;
    public final Action onLongPress;
    public final boolean flagA;
    public final boolean flagB;
    public final Action onBack;
    public final boolean flagC;
    public final Action onClick;
    public final String label;
    public final int flagsA;
    public final int flagsB;
    public final int flagsC;

    /**
     * Values are stored exactly as given; no argument is checked or adjusted.
     */
    public ScreenContentFunction(String title, EpgEntity program, int index, int count, float scale, boolean enabled, boolean visible, long timestamp, Counter theme, Action onSelect, Call onToggle, Action onLongPress, boolean flagA, boolean flagB, Action onBack, boolean flagC, Action onClick, String label, int flagsA, int flagsB, int flagsC) {
        this.title = title;
        this.program = program;
        this.index = index;
        this.count = count;
        this.scale = scale;
        this.enabled = enabled;
        this.visible = visible;
        this.timestamp = timestamp;
        this.theme = theme;
        this.onSelect = onSelect;
        this.onToggle = onToggle;
        this.onLongPress = onLongPress;
        this.flagA = flagA;
        this.flagB = flagB;
        this.onBack = onBack;
        this.flagC = flagC;
        this.onClick = onClick;
        this.label = label;
        this.flagsA = flagsA;
        this.flagsB = flagsB;
        this.flagsC = flagsC;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        Composer composer = (Composer) arg1;
        ((Integer) arg2).intValue();
        // Bit 1 is set on flagsA before it is passed to updateChangedFlags; flagsB gets no extra
        // bit.
        int i = Compose.updateChangedFlags(this.flagsA | 1);
        int i2 = Compose.updateChangedFlags(this.flagsB);
        // The argument order must match programCell's parameter list exactly. Many neighbouring
        // parameters share a type (booleans, Actions, ints), so a swap would still compile.
        GuideComposables.programCell(this.title, this.program, this.index, this.count, this.scale, this.enabled, this.visible, this.timestamp, this.theme, this.onSelect, this.onToggle, this.onLongPress, this.flagA, this.flagB, this.onBack, this.flagC, this.onClick, this.label, composer, i, i2, this.flagsC);
        return Unit.a;
    }
}
