/*
 * Operation with no pops or pushes (mask 3 zeroes both) whose execute only calls the interpreter's
 * G().
 */
package app.stack;

import G.O0_2;

public final class ClearStackOp extends Opcode {
    public static final ClearStackOp INSTANCE = new ClearStackOp(0, 0, 3);
    public ClearStackOp(int popCount, int pushCount, int mask) { super(popCount, pushCount, mask); }

    @Override
    public final void execute(D.o_2 indexer, G.e frame, O0_2 interpreter, G.w_2 events) {
        interpreter.G();
    }
}
