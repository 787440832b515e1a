package app.guide2;

import app.database.EpgEntity;

/**
 * Kinds 0 to 2 pass the program itself. Every other kind passes a minute count.
 */
public final class GuideTimeAction implements F4.a_2 {

    public final int kind;

    public final F4.c_2 onSelect;

    public final EpgEntity program;

    public GuideTimeAction(F4.c_2 onSelect, EpgEntity program, int kind) {
        this.kind = kind;
        this.onSelect = onSelect;
        this.program = program;
    }

    @Override
    public final Object b() {
        switch (this.kind) {
            case 0:
                this.onSelect.a(this.program);
                return s4.A_2.a;
            case 1:
                this.onSelect.a(this.program);
                return s4.A_2.a;
            case 2:
                this.onSelect.a(this.program);
                return s4.A_2.a;
            default:
                // Minutes elapsed since the program started, counted from 1
                int elapsedMinutes = (int) ((System.currentTimeMillis() - this.program.start) / 60000L);
                // A program that started 90 s ago gives 90,000 / 60,000 = 1 and passes 2. One
                // starting in 30 s gives 0 and passes 1.
                this.onSelect.a(Integer.valueOf(elapsedMinutes + 1));
                return s4.A_2.a;
        }
    }
}
