/*
 * Compose list-item content for the API key section. invoke receives the item scope, the composer
 * and an int of flags, then picks a row by type. It hands SettingsRow a title, a status text built
 * from SecurePrefs and the stored onClick. Nothing is written here, and each call reads the stored
 * values again.
 */
package app.settings;

import androidx.compose.foundation.lazy.LazyItemScope;

import app.actions.AppContainer;
import app.storage.SecurePrefs;
import app.ui.SettingsRowKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

/**
 * Draws the API key rows. Type 0 is the key status row, and any other type is the TorriVel
 * account row.
 */
public final class ApiKeysItemContent implements Function3 {
    public final int type;
    public final Function0 onClick;
    public final AppContainer viewModel;

    public ApiKeysItemContent(AppContainer appContainer, Function0 action, int i) {
        this.type = i;
        this.viewModel = appContainer;
        this.onClick = action;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        LazyItemScope lazyItemScope = (LazyItemScope) obj;
        G.s_2 composer = (G.s_2) obj2;
        int intValue = ((Number) obj3).intValue();
        switch (this.type) {
            case 0:
                Intrinsics.checkNotNullParameter(lazyItemScope, "$this$item");
                // Drawing is skipped only when the flags masked with 17 equal 16 and composer.F()
                // returns true; composer.U() is called instead. Flags of 16 can therefore skip,
                // while 0, 1 or 17 always draw.
                if ((intValue & 17) != 16 || !composer.F()) {
                    SecurePrefs securePrefs = this.viewModel.securePrefs;
                    String tmdbKey = securePrefs.getString("tmdb_key");
                    // Starts as missing and is cleared below only when torrivel_key passes the
                    // same non-null and O4.o_2.i0 test as the TMDB key.
                    boolean torriVelKeyMissing = true;
                    // A key counts as present only when it is non-null and O4.o_2.i0 returns false
                    // for it.
                    boolean hasTmdbKey = true ^ (tmdbKey == null || O4.o_2.i0(tmdbKey));
                    String torriVelKey = securePrefs.getString("torrivel_key");
                    if (torriVelKey != null && !O4.o_2.i0(torriVelKey)) {
                        torriVelKeyMissing = false;
                    }
                    // The two labels are each marked ✓ or — by presence. They go through t4.n_2.R
                    // and then t4.m_2.n0 with the two-space string to form SettingsRow's second
                    // argument. With only the TMDB key stored, that argument is built from "TMDB
                    // ✓" and "TorriVel —".
                    SettingsRowKt.SettingsRow("Clés TMDB / TorriVel", t4.m_2.n0(t4.n_2.R(new String[]{hasTmdbKey ? "TMDB ✓" : "TMDB —", true ^ torriVelKeyMissing ? "TorriVel ✓" : "TorriVel —"}), "  ", null, null, null, 62), null, false, null, this.onClick, composer, 6, 28);
                    break;
                } else {
                    composer.U();
                    break;
                }
            default:
                Intrinsics.checkNotNullParameter(lazyItemScope, "$this$item");
                if ((intValue & 17) != 16 || !composer.F()) {
                    // This row checks torrivel_token, not torrivel_key, so a stored key alone
                    // still shows "Se connecter".
                    String token = this.viewModel.securePrefs.getString("torrivel_token");
                    SettingsRowKt.SettingsRow("Compte TorriVel", true ^ (token == null || O4.o_2.i0(token)) ? "Connecté ✓" : "Se connecter", null, false, null, this.onClick, composer, 6, 28);
                    break;
                } else {
                    composer.U();
                    break;
                }
        }
        return Unit.INSTANCE;
    }
}
