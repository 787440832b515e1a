/*
 * Callback that routes one input into two MutableState holders, with mode choosing the input type:
 * mode 0 takes a PosterItem and any other mode takes a String. In mode 0 each call writes to
 * exactly one of the two holders; in the other modes each call writes to both.
 */
package app.home;

import androidx.compose.runtime.MutableState;
import app.animation.PosterItem;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class InputRouter implements Function1 {
    public final int mode;
    public final MutableState numberState;
    public final MutableState itemState;

    public InputRouter(MutableState mutableState, MutableState mutableState2, int i) {
        this.mode = i;
        this.numberState = mutableState;
        this.itemState = mutableState2;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.mode) {
            case 0: {
                PosterItem posterItem = (PosterItem) obj;
                Intrinsics.checkNotNullParameter(posterItem, "it");
                // Items whose kind is "upcoming" or "absent" go to numberState, and every other
                // kind goes to itemState, including a null kind, since areEqual accepts null.
                if (Intrinsics.areEqual(posterItem.kind, "upcoming") || Intrinsics.areEqual(posterItem.kind, "absent")) {
                    this.numberState.setValue(posterItem);
                } else {
                    this.itemState.setValue(posterItem);
                }
                return Unit.INSTANCE;
            }
            default: {
                String s = (String) obj;
                Intrinsics.checkNotNullParameter(s, "it");
                MutableState mutableState3 = this.numberState;
                StringBuilder sb = new StringBuilder();
                int length = s.length();
                // Keeps only characters accepted by Character.isDigit, which includes non-ASCII
                // Unicode digits, and then keeps at most the first 6, e.g. "12-34 ab 5678" becomes
                // "12345678" and then "123456".
                for (int i = 0; i < length; i++) {
                    char charAt = s.charAt(i);
                    if (Character.isDigit(charAt)) {
                        sb.append(charAt);
                    }
                }
                String sb2 = sb.toString();
                Intrinsics.checkNotNullExpressionValue(sb2, "toString(...)");
                mutableState3.setValue(StringsKt.take(sb2, 6));
                // Each text change clears the item held in itemState.
                this.itemState.setValue(null);
                return Unit.INSTANCE;
            }
        }
    }
}
