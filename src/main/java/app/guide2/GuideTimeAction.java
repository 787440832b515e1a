/*
 * Zero-argument callback whose kind decides what onSelect receives. Kinds 0, 1 and 2 all pass the
 * stored program. Any other kind passes a minute count worked out from the program's start and the
 * current time.
 */
package app.guide2;

import app.database.EpgEntity;

public final class GuideTimeAction implements kotlin.jvm.functions.Function0 {

    public final int kind;

    public final kotlin.jvm.functions.Function1 onSelect;

    public final EpgEntity program;

    public GuideTimeAction(kotlin.jvm.functions.Function1 onSelect, EpgEntity program, int kind) {
        this.kind = kind;
        this.onSelect = onSelect;
        this.program = program;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                this.onSelect.invoke(this.program);
                return kotlin.Unit.INSTANCE;
            case 1:
                this.onSelect.invoke(this.program);
                return kotlin.Unit.INSTANCE;
            case 2:
                this.onSelect.invoke(this.program);
                return kotlin.Unit.INSTANCE;
            default:
                // Minutes elapsed since the program started, counted from 1
                int elapsedMinutes = (int) ((System.currentTimeMillis() - this.program.start) / 60000L);
                // Integer division truncates toward zero: 150 s after the start gives 2 and passes
                // 3, 30 s before the start gives 0 and passes 1, and 90 s before gives -1 and
                // passes 0.
                this.onSelect.invoke(Integer.valueOf(elapsedMinutes + 1));
                return kotlin.Unit.INSTANCE;
        }
    }
}
