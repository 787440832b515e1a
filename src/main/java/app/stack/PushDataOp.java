/*
 * Pushes object parameter 0, labelled "data", through the interpreter's O; mask 1 forces the pop
 * count to 0 and keeps the single push.
 */
package app.stack;

import G.O0_2;

public final class PushDataOp extends Opcode {
    public static final PushDataOp INSTANCE = new PushDataOp(0, 1, 1);
    public PushDataOp(int popCount, int pushCount, int mask) { super(popCount, pushCount, mask); }

    @Override
    public final String describeObjectParam(int i) {
        return android.support.v4.media.session.b_2.s(i, 0) ? "data" : super.describeObjectParam(i);
    }

    @Override
    public final void execute
        (D.o_2 indexer, G.e frame,
        O0_2 interpreter, G.w_2 events) {
        interpreter.O(indexer
                .e(0));
    }
}
