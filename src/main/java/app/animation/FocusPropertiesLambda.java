/*
 * Builds Compose focus property callbacks. Depending on the mode, it sets the up or down neighbour
 * of a component, or installs an enter handler that sends focus to the stored FocusRequester.
 * Modes 1 and 3 create a second instance of this class, in mode 2 or 4, as that enter handler, so
 * one requester serves both the setup and the later focus entry.
 */
package app.animation;

import androidx.compose.ui.focus.FocusDirection;
import androidx.compose.ui.focus.FocusProperties;
import androidx.compose.ui.focus.FocusRequester;
import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class FocusPropertiesLambda implements Function1 {
    /**
     * Mode 0 sets up, modes 1 and 3 set enter, modes 2 and 4 are the enter handlers, and mode 5 or
     * any other value sets down.
     */
    public final int mode;
    public final FocusRequester action;

    /**
     * Always produces mode 2. Only the requester is stored, so the FocusProperties value does not
     * reach the handler.
     */
    public FocusPropertiesLambda(FocusProperties focusProperties, FocusRequester focusRequester) {
        this.mode = 2;
        this.action = focusRequester;
    }

    public FocusPropertiesLambda(FocusRequester focusRequester, int mode) {
        this.mode = mode;
        this.action = focusRequester;
    }

    @Override // F4.Function1
    public final Object invoke(Object obj) {
        switch (this.mode) {
            case 0: {
                FocusProperties focusScope = (FocusProperties) obj;
                Intrinsics.checkNotNullParameter(focusScope, "$this$focusProperties");
                FocusRequester counter = this.action;
                // A null requester leaves the up neighbour as it was.
                if (counter != null) {
                    focusScope.setUp(counter);
                }
                return Unit.INSTANCE;
            }
            case 1: {
                FocusProperties focusScope2 = (FocusProperties) obj;
                Intrinsics.checkNotNullParameter(focusScope2, "$this$focusProperties");
                focusScope2.setEnter(new FocusPropertiesLambda(focusScope2, this.action));
                return Unit.INSTANCE;
            }
            case 2: {
                FocusRequester counter2 = this.action;
                FocusDirection receiver = (FocusDirection) obj;
                Object result;
                // The try catches any Throwable from requestFocus, so a failed request never
                // propagates out of this handler.
                try {
                    counter2.requestFocus();
                    result = Unit.INSTANCE;
                } catch (Throwable th) {
                    result = ResultKt.createFailure(th);
                }
                // A request that took the focus cancels the move, a failed one lets focus move as usual.
                return !(result instanceof Result.Failure) ? FocusRequester.Companion.getCancel() : FocusRequester.Companion.getDefault();
            }
            case 3: {
                FocusProperties focusScope3 = (FocusProperties) obj;
                Intrinsics.checkNotNullParameter(focusScope3, "$this$focusProperties");
                focusScope3.setEnter(new FocusPropertiesLambda(this.action, 4));
                return Unit.INSTANCE;
            }
            case 4: {
                FocusDirection receiver4 = (FocusDirection) obj;
                // Returning the requester sends focus to it on entry without a focus request being
                // made here, unlike the mode 2 handler.
                return this.action;
            }
            case 5: {
                FocusProperties focusScope4 = (FocusProperties) obj;
                Intrinsics.checkNotNullParameter(focusScope4, "$this$focusProperties");
                focusScope4.setDown(this.action);
                return Unit.INSTANCE;
            }
            default: {
                FocusProperties focusScope5 = (FocusProperties) obj;
                Intrinsics.checkNotNullParameter(focusScope5, "$this$focusProperties");
                focusScope5.setDown(this.action);
                return Unit.INSTANCE;
            }
        }
    }
}
