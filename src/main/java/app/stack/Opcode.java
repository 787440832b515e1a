/*
 * Base for stack operations: each subclass records how many values it pops and pushes, implements
 * execute, and may override the describers to label its int and object parameter slots. toString
 * returns the string G4.w_2 yields for the class, or an empty string when that is null.
 */
package app.stack;

import G.O0_2;

public abstract class Opcode {
    public final int popCount;
    public final int pushCount;

    public Opcode(int popCount, int pushCount) {
        this.popCount = popCount;
        this.pushCount = pushCount;
    }

    // Bit 1 of the mask zeroes popCount, bit 2 zeroes pushCount
    public Opcode(int popCount, int pushCount, int mask) {
        // E.g. mask 3 with counts (1, 1) gives (0, 0).
        this((mask & 1) != 0 ? 0 : popCount,(mask & 2) != 0 ? 0 : pushCount);
    }

    public abstract void execute(D.o_2 indexer, G.e frame,
                                 O0_2 interpreter, G.w_2 events);

    public String describeIntParam(int i) {
        return "IntParameter(" + i + ")";
    }

    public String describeObjectParam(int i) {
        return "ObjectParameter(" + i + ")";
    }

    @Override public final String toString() {
        String s = G4.w_2.a(getClass()).b();
        if(s == null) {
            s = "";
        }
        return s;
    }
}
