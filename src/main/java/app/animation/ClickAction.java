/*
 * Adapts a no-argument callback into a one-argument handler whose trigger depends on kind. Kind 0
 * runs the callback on an image-load success state, and kinds 1 and 2 run it on a keyboard action.
 * Kinds 3, 5, 6, 7 and every other value run it when focus is gained. Kind 4 uses the callback's
 * result as the focus target to the right. Every branch returns Unit.INSTANCE and casts the
 * argument to the type its branch expects, so a mismatched kind and argument throws
 * ClassCastException.
 */
package app.animation;

import androidx.compose.foundation.text.KeyboardActionScope;
import androidx.compose.ui.focus.FocusProperties;
import androidx.compose.ui.focus.FocusRequester;
import androidx.compose.ui.focus.FocusState;
import coil.compose.AsyncImagePainter;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ClickAction implements Function1 {
    public final /* synthetic */ int kind;
    public final /* synthetic */ Function0 callback;

    /**
     * kind must match the argument type the handler will later receive. callback may be null only
     * for kinds 1, 2 and 6, the only branches that check it before invoking.
     */
    public /* synthetic */ ClickAction(Function0 action, int i) {
        this.kind = i;
        this.callback = action;
    }

    @Override // F4.c_2
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                // The success state itself is not read. Only its cast and its check happen before
                // the callback fires.
                Intrinsics.checkNotNullParameter((AsyncImagePainter.State.Success) obj, "it");
                this.callback.invoke();
                return Unit.INSTANCE;
            case 1:
                KeyboardActionScope keyboardActions = (KeyboardActionScope) obj;
                Intrinsics.checkNotNullParameter(keyboardActions, "$this$KeyboardActions");
                Function0 action = this.callback;
                if (action != null) {
                    action.invoke();
                }
                return Unit.INSTANCE;
            // Kinds 1 and 2 run the same steps, so either kind gives the same behaviour.
            case 2:
                KeyboardActionScope keyboardActions2 = (KeyboardActionScope) obj;
                Intrinsics.checkNotNullParameter(keyboardActions2, "$this$KeyboardActions");
                Function0 action2 = this.callback;
                if (action2 != null) {
                    action2.invoke();
                }
                return Unit.INSTANCE;
            case 3:
                FocusState focusState = (FocusState) obj;
                Intrinsics.checkNotNullParameter(focusState, "it");
                // The callback runs only when focusState.isFocused() is true. Otherwise the call changes
                // nothing.
                if (focusState.isFocused()) {
                    this.callback.invoke();
                }
                return Unit.INSTANCE;
            case 4:
                FocusProperties focusProperties = (FocusProperties) obj;
                Intrinsics.checkNotNullParameter(focusProperties, "$this$focusProperties");
                // The callback's return value is used here and must be a FocusRequester, or the cast
                // throws ClassCastException.
                focusProperties.setRight((FocusRequester) this.callback.invoke());
                return Unit.INSTANCE;
            case 5:
                FocusState focusState2 = (FocusState) obj;
                Intrinsics.checkNotNullParameter(focusState2, "it");
                if (focusState2.isFocused()) {
                    this.callback.invoke();
                }
                return Unit.INSTANCE;
            // Unlike kinds 3, 5, 7 and the default, this branch tolerates a null callback and
            // skips it even when focused.
            case 6:
                FocusState focusState3 = (FocusState) obj;
                Intrinsics.checkNotNullParameter(focusState3, "it");
                if (focusState3.isFocused()) {
                    Function0 action3 = this.callback;
                    if (action3 != null) {
                        action3.invoke();
                    }
                }
                return Unit.INSTANCE;
            case 7:
                FocusState focusState4 = (FocusState) obj;
                Intrinsics.checkNotNullParameter(focusState4, "it");
                if (focusState4.isFocused()) {
                    this.callback.invoke();
                }
                return Unit.INSTANCE;
            // Any kind above 7 or below 0 lands here and behaves exactly like kind 3.
            default:
                FocusState focusState5 = (FocusState) obj;
                Intrinsics.checkNotNullParameter(focusState5, "it");
                if (focusState5.isFocused()) {
                    this.callback.invoke();
                }
                return Unit.INSTANCE;
        }
    }
}
