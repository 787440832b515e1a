/*
 * Calls h() on the scope as many times as int parameter 0, labelled "count"; a count of zero or
 * less makes no calls. Mask 2 zeroes the push count, leaving one pop.
 */
package app.stack;

import G.O0_2;
import util.Bits;

public final class RepeatOp extends Opcode {
    public static final RepeatOp INSTANCE = new RepeatOp(1, 0, 2);
    public RepeatOp(int popCount, int pushCount, int mask) { super(popCount, pushCount, mask); }

    @Override
    public final String describeIntParam(int i) {
        return Bits.matches(i, 0) ? "count" : super.describeIntParam(i);
    }

    @Override
    public final void execute
        (D.o_2 indexer, G.e scope,
        O0_2 interpreter,
        G.w_2 events) {
        int count = indexer.d(0);
        for(int i = 0; i < count; ++i) {
            scope.h();
        }
    }
}
