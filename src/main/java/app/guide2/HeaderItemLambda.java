/*
 * Draws one of two section header texts, chosen by target, in ReminderColors.accent with a text
 * style taken from composer.l(O2.b0_2.a). The static block creates the two shared instances once,
 * and ComposableSingletons wraps them.
 */
package app.guide2;

import app.theme.ReminderColors;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

public final class HeaderItemLambda implements Function3 {
    public static final HeaderItemLambda enregistrementsHeader;
    public static final HeaderItemLambda rappelsHeader;
    public final int target;

    static {
        // target 0 draws the RAPPELS header and 1 the ENREGISTREMENTS one; invoke treats any value
        // other than 0 the same as 1.
        HeaderItemLambda headerItemLambda = new HeaderItemLambda(0);
        rappelsHeader = headerItemLambda;
        enregistrementsHeader = new HeaderItemLambda(1);
    }

    public HeaderItemLambda(int i) {
        this.target = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        u.c_2 item = (u.c_2) obj;
        G.s_2 composer = (G.s_2) obj2;
        int iIntValue = ((Number) obj3).intValue();
        switch (this.target) {
            case 0:
                Intrinsics.checkNotNullParameter(item, "$this$item");
                // The text is drawn unless bits 0 and 4 of the int are exactly 16 and composer.F()
                // is true, in which case composer.U() is called instead. For example, 17 masks to
                // 17 and always draws, while 16 masks to 16 and depends on F().
                if ((iIntValue & 17) != 16 || !composer.F()) {
                    O2.Z_2.b("RAPPELS", null, ReminderColors.accent, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, ((O2.a0_2) composer.l(O2.b0_2.a)).o, composer, 6, 0, 65530);
                } else {
                    composer.U();
                }
                return Unit.INSTANCE;
            default:
                Intrinsics.checkNotNullParameter(item, "$this$item");
                if ((iIntValue & 17) != 16 || !composer.F()) {
                    z0.G_2 textStyle = ((O2.a0_2) composer.l(O2.b0_2.a)).o;
                    long j = ReminderColors.accent;
                    O2.Z_2.b("ENREGISTREMENTS", androidx.compose.foundation.layout.a_2.r(S.l_2.b, 0.0f, 8, 0.0f, 0.0f, 13), j, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, textStyle, composer, 54, 0, 65528);
                } else {
                    composer.U();
                }
                return Unit.INSTANCE;
        }
    }
}
