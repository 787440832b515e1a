/*
 * Reads object parameter 0 as the value and parameter 1 as the block, then calls the block's i
 * with the scope's f() result and the value. Mask 1 zeroes pops, leaving two pushes.
 */
package app.stack;

import G.O0_2;

public final class ValueBlockOp extends Opcode {
    public static final ValueBlockOp INSTANCE = new ValueBlockOp(0, 2, 1);
    public ValueBlockOp(int popCount, int pushCount, int mask) { super(popCount, pushCount, mask); }

    @Override
    public final String describeObjectParam(int i) {
        return android.support.v4.media.session.b_2.s(i, 0) ? "value"
                : android.support.v4.media.session.b_2.s(i, 1) ? "block" : super.describeObjectParam(i);
    }

    @Override
    public final void execute
        (D.o_2 indexer, G.e scope, O0_2 interpreter, G.w_2 events) {
        Object value = indexer.e(0);
        F4.e block = (F4.e)
                indexer.e(1);
        block.i(scope.f(), value);
    }
}
