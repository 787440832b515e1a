/*
 * Runs each operation by passing the frame, interpreter and events straight to its single Worker.
 */
package app.stack;

import app.movies.ui.Encoder;
import G.O0_2;

public final class ExecutorAdapter extends Encoder {
    public final Worker worker = new Worker();

    public final void runOp(G.e frame, O0_2 interpreter, G.w_2 events) {
        worker.run(frame, interpreter, events);
    }
}
