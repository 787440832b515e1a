/*
 * Stores the arguments for one PlayerScreens.IconLabel call and replays them each time it is
 * invoked with a composer; the second argument is ignored.
 */
package app.guide2;

import app.ui.PlayerScreens;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ActionRowLambda implements Function2 {
    public final String hint;
    public final String label;
    public final Function0 onClick;
    public final Function0 onLongClick;
    public final int overrides;
    public final String subtitle;
    public final String title;

    public ActionRowLambda(String str, String str2, String str3, String str4, Function0 onClick, Function0 onLongClick, int i, int i2) {
        this.title = str;
        this.subtitle = str2;
        this.label = str3;
        this.hint = str4;
        this.onClick = onClick;
        this.onLongClick = onLongClick;
        this.overrides = i;
        // composed is declared after invoke but is set here, and it is passed unchanged as
        // IconLabel's last argument.
        this.composed = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        G.s_2 composer = (G.s_2) obj;
        ((Integer) obj2).intValue();
        // overrides gets bit 0 set before G.d_2.h0 is applied; for example, 4 becomes 5.
        int iH0 = G.d_2.h0(this.overrides | 1);
        PlayerScreens.IconLabel(this.title, this.subtitle, this.label, this.hint, this.onClick, this.onLongClick, composer, iH0, this.composed);
        return Unit.INSTANCE;
    }

    public final int composed;
}
