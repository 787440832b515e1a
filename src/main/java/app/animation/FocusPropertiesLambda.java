package app.animation;

import F4.Function1;
import G4.Intrinsics;
import X.FocusDirection;
import X.FocusProperties;
import X.FocusRequester;
import s4.Unit;

/**
 * The mode picks the behaviour. Modes 0, 1, 3, 5 and default take a FocusProperties. Modes 2 and 4
 * take a FocusDirection and return the focus target.
 */
public final class FocusPropertiesLambda implements Function1 {
    public final int mode;
    public final FocusRequester action;

    /**
     * The FocusProperties argument is ignored, and mode is always 2.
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
    public final Object a(Object obj) {
        switch (this.mode) {
            case 0: {
                FocusProperties focusScope = (FocusProperties) obj;
                Intrinsics.f(focusScope, "$this$focusProperties");
                FocusRequester counter = this.action;
                // A null requester leaves the properties untouched.
                if (counter != null) {
                    focusScope.g(counter);
                }
                return Unit.a;
            }
            case 1: {
                FocusProperties focusScope2 = (FocusProperties) obj;
                Intrinsics.f(focusScope2, "$this$focusProperties");
                // Installs a mode-2 instance, which runs the request when focus is resolved.
                focusScope2.b(new FocusPropertiesLambda(focusScope2, this.action));
                return Unit.a;
            }
            case 2: {
                FocusRequester counter2 = this.action;
                FocusDirection receiver = (FocusDirection) obj;
                Object result;
                try {
                    // Any Throwable from the request is caught and kept as a result instead of
                    // being rethrown.
                    counter2.b();
                    result = Unit.a;
                } catch (Throwable th) {
                    result = s4.a_2.b(th);
                }
                // A failed focus request cancels the move, otherwise focus moves as usual.
                return !(result instanceof s4.m_2) ? FocusRequester.c : FocusRequester.b;
            }
            case 3: {
                FocusProperties focusScope3 = (FocusProperties) obj;
                Intrinsics.f(focusScope3, "$this$focusProperties");
                // Mode 4 answers every direction with the same requester.
                focusScope3.b(new FocusPropertiesLambda(this.action, 4));
                return Unit.a;
            }
            case 4: {
                FocusDirection receiver4 = (FocusDirection) obj;
                return this.action;
            }
            case 5: {
                FocusProperties focusScope4 = (FocusProperties) obj;
                Intrinsics.f(focusScope4, "$this$focusProperties");
                focusScope4.f(this.action);
                return Unit.a;
            }
            // Same as mode 5.
            default: {
                FocusProperties focusScope5 = (FocusProperties) obj;
                Intrinsics.f(focusScope5, "$this$focusProperties");
                focusScope5.f(this.action);
                return Unit.a;
            }
        }
    }
}
