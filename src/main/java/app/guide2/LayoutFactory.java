/*
 * Builds a new FrameLayout from the given Context and attaches it to the held PlayerController
 * before returning it. Both target values run the same steps, so target does not change the
 * result.
 */
package app.guide2;

import android.content.Context;
import android.widget.FrameLayout;
import app.player2.PlayerController;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class LayoutFactory implements Function1 {
    public final int target;
    public final PlayerController controller;

    public LayoutFactory(PlayerController playerController, int i) {
        this.target = i;
        this.controller = playerController;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.target) {
            case 0:
                Context ctx = (Context) obj;
                Intrinsics.checkNotNullParameter(ctx, "ctx");
                FrameLayout frameLayout = new FrameLayout(ctx);
                // Each invocation creates a fresh layout and attaches it before returning, so
                // repeated calls hand the controller a new view every time.
                this.controller.attachView(frameLayout);
                return frameLayout;
            default:
                Context ctx2 = (Context) obj;
                Intrinsics.checkNotNullParameter(ctx2, "ctx");
                FrameLayout frameLayout2 = new FrameLayout(ctx2);
                this.controller.attachView(frameLayout2);
                return frameLayout2;
        }
    }
}
