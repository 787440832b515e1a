/*
 * Zero-argument function that returns null; NO_OP is the shared instance passed to the D_2 built
 * in OnBackDispatcherProvider.
 */
package backhandler;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class NoOpLambda extends Lambda implements Function0 {
    public static final NoOpLambda NO_OP = new NoOpLambda(0);

    @Override
    public final Object invoke() {
        return null;
    }

    public NoOpLambda(int arity) {
        super(arity);
    }

}
