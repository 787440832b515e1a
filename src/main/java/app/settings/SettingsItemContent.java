/*
 * Compose list-item content for three fixed rows. Each has a constant title and subtitle and uses
 * the stored onAction as its click. Type 0 gives the profile switch row, 1 the home rows setup and
 * any other value the diagnostic row. No state is read, so the output depends only on type and on
 * the skip test.
 */
package app.settings;

import androidx.compose.foundation.lazy.LazyItemScope;

import app.ui.SettingsRowKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

public final class SettingsItemContent implements Function3 {
    public final int type;
    public final Function0 onAction;

    public SettingsItemContent(Function0 action, int i) {
        this.type = i;
        this.onAction = action;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        LazyItemScope lazyItemScope = (LazyItemScope) obj;
        G.s_2 composer = (G.s_2) obj2;
        int intValue = ((Number) obj3).intValue();
        switch (this.type) {
            case 0:
                Intrinsics.checkNotNullParameter(lazyItemScope, "$this$item");
                // Nothing is drawn only when flags & 17 is 16 and composer.F() returns true, in
                // which case composer.U() is called; flags of 16 can skip, while 1 or 17 always
                // draw.
                if ((intValue & 17) != 16 || !composer.F()) {
                    SettingsRowKt.SettingsRow("Changer de profil", "Qui regarde ?", null, false, null, this.onAction, composer, 54, 28);
                    break;
                } else {
                    composer.U();
                    break;
                }
            case 1:
                Intrinsics.checkNotNullParameter(lazyItemScope, "$this$item");
                if ((intValue & 17) != 16 || !composer.F()) {
                    SettingsRowKt.SettingsRow("Rangées de l'accueil", "Ordre, masquer", null, false, null, this.onAction, composer, 54, 28);
                    break;
                } else {
                    composer.U();
                    break;
                }
            // Any type other than 0 or 1, not just 2, draws the diagnostic row.
            default:
                Intrinsics.checkNotNullParameter(lazyItemScope, "$this$item");
                if ((intValue & 17) != 16 || !composer.F()) {
                    SettingsRowKt.SettingsRow("Diagnostic (réseau, serveur, flux)", "Tester", null, false, null, this.onAction, composer, 54, 28);
                    break;
                } else {
                    composer.U();
                    break;
                }
        }
        return Unit.INSTANCE;
    }
}
