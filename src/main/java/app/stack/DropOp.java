/*
 * Removes the top count values of the interpreter's current frame, where count is int parameter 0.
 * It first walks the values about to go, reporting each H0_2 to the events sink with its depth
 * below stackPos and calling d() on each y0_2. It then recomputes the frame bounds, checks them
 * through G.d_2.b0, calls E to drop the values, and lowers interpreter.i by count when it lies at
 * or above the frame start.
 */
package app.stack;

import G.H0_2;
import G.O0_2;
import G.y0_2;
import util.Bits;

public final class DropOp extends Opcode {
    public static final DropOp INSTANCE = new DropOp(1, 0, 2);
    public DropOp(int popCount, int pushCount, int mask) { super(popCount, pushCount, mask); }

    @Override
    public final String describeIntParam(int i) {
        return Bits.matches(i, 0) ? "count" : super.describeIntParam(i);
    }

    @Override
    public final void execute
        (D.o_2 indexer, G.e frame,
        O0_2 interpreter, G.w_2 events) {
        int count = indexer.d(0);
        int stackPos = interpreter.o();
        int frameIndex = interpreter.v;
        int offset = interpreter.p(frameIndex);
        int startIndex = interpreter.H(interpreter.b, offset);
        int endIndex = interpreter.f(interpreter.b, interpreter.p(frameIndex + 1));
        // Clamped to the frame start so an oversized count only walks values inside this frame;
        // e.g. startIndex 4, endIndex 6, count 5 gives start 4.
        int start = Math.max(startIndex, endIndex - count);

        // Release the trailing values before they are removed
        for(int index = start; index < endIndex; ++index) {
            Object value = interpreter.c[interpreter.g(index)];
            if(value instanceof H0_2) {
                events.h(((H0_2) value)
                        .a, stackPos - index, -1, -1);
            }
            else if(value instanceof y0_2) {
                ((y0_2) value).d();
            }
        }

        G.d_2.b0(count > 0);
        frameIndex = interpreter.v;
        offset = interpreter.p(frameIndex);
        startIndex = interpreter.H
                (interpreter.b, offset);
        endIndex = interpreter.f
                (interpreter.b, interpreter.p(frameIndex + 1))
                - count;
        G.d_2.b0
                (endIndex >= startIndex);
        interpreter.E(endIndex, count, frameIndex);
        if(interpreter.i >= startIndex) {
            interpreter.i -= count;
        }
    }
}
