package app.player2;

import android.content.Context;

import z1.K_2;

public final class ExoRendererFactory extends x1.l_2 {
    public final int bufferMs;

    public ExoRendererFactory(Context context, int i) {
        super(context);
        this.bufferMs = i;
    }

    @Override
    public final z1.v_2 a(Context context) {
        G4.k_2.f(context, "context");
        p1.u_2 sinkBuilder = new p1.u_2(context);
        sinkBuilder.a = false;
        sinkBuilder.b = false;
        K_2 sink = sinkBuilder.a();
        int bufferMs = this.bufferMs;
        // Kind 0 makes the supplier return bufferMs times 1000 as a long each time. For example,
        // 150 gives 150000.
        MillisSupplier delaySupplier = new MillisSupplier(bufferMs, 0);
        return new b3.b_2(sink, delaySupplier);
    }
}
