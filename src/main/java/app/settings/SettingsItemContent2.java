/*
 * Renders one entry of a settings list, picking what to show by the index given at construction.
 * The eleven shared instances cover indexes 0 to 10, and SettingsPageLambdas and
 * SettingsComposableSingletons pass them into O.b_2 objects. Each call of g casts its three
 * arguments and checks the first against "$this$item". It may then return early on a flag test.
 * Otherwise it passes a French label to T2.SectionHeaderKt.sectionTitle, or shows the empty-list
 * text or the eARC help text through O2.Z_2.b.
 */
package app.settings;

public final class SettingsItemContent2 implements F4.f_2 {

    /**
     * Selects the branch in g; any value outside 0 to 9 falls to the default branch, so both 10
     * and, say, 42 give "Informations".
     */
    public final int index;

    /**
     * Shared instances, one per index. Each name matches the section title its index produces,
     * except emptyItem (0, the "Rien à signaler." text) and eArcItem (2, the eARC help text).
     */
    public static final SettingsItemContent2 accountItem = new SettingsItemContent2(1);
    public static final SettingsItemContent2 displayItem = new SettingsItemContent2(8);
    public static final SettingsItemContent2 eArcItem    = new SettingsItemContent2(2);
    public static final SettingsItemContent2 emptyItem   = new SettingsItemContent2(0);
    public static final SettingsItemContent2 infoItem    = new SettingsItemContent2(10);
    public static final SettingsItemContent2 liveSeriesItem = new SettingsItemContent2(4);
    public static final SettingsItemContent2 playerItem  = new SettingsItemContent2(9);
    public static final SettingsItemContent2 profilesItem = new SettingsItemContent2(7);
    public static final SettingsItemContent2 soundItem   = new SettingsItemContent2(5);
    public static final SettingsItemContent2 subtitlesItem = new SettingsItemContent2(6);
    public static final SettingsItemContent2 updatesItem = new SettingsItemContent2(3);

    /**
     * Any int is accepted here; there is no range check.
     */
    public SettingsItemContent2(int i) {
        this.index = i;
    }

    @Override
    public final Object g(Object obj, Object obj2, Object obj3) {
        // Holds the third argument as an int flag word, read again in each branch.
        int intValue;
        // Every branch casts obj to u.c_2, obj2 to G.s_2 and obj3 to Number, so other argument
        // types throw ClassCastException. The branches differ only in what they show after the
        // early-exit test.
        switch (index) {
            case 0:
                u.c_2 lazyItemScope = (u.c_2) obj;
                G.s_2 composer2 = (G.s_2) obj2;
                intValue = ((Number) obj3).intValue();
                G4.k_2.f(lazyItemScope, "$this$item");
                // Returns early when bit 0 of the flag word is clear, bit 4 is set and F() returns
                // true; U() is called and no text is shown. For example, 16 & 17 = 16 and 18 & 17
                // = 16 both qualify, while 17 & 17 = 17 and 0 & 17 = 0 never do.
                if ((intValue & 17) == 16 && composer2.F()) {
                    composer2.U();
                    return s4.A_2.a;
                }
                // Index 0 shows "Rien à signaler." ("Nothing to report.") in
                // p4.ReminderColors.color, with null passed for the modifier and style arguments;
                // the trailing ints are passed unchanged.
                O2.Z_2.b("Rien à signaler.", null, p4.ReminderColors.color, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer2, 390, 0, 131066);
                return s4.A_2.a;
            case 1:
                u.c_2 lazyItemScope2 = (u.c_2) obj;
                G.s_2 composer3 = (G.s_2) obj2;
                int intValue2 = ((Number) obj3).intValue();
                G4.k_2.f(lazyItemScope2, "$this$item");
                if ((intValue2 & 17) == 16 && composer3.F()) {
                    composer3.U();
                    return s4.A_2.a;
                }
                // Index 1 titles the account section "Compte". The title branches below differ
                // only in their label.
                T2.SectionHeaderKt.sectionTitle("Compte", null, composer3, 6);
                return s4.A_2.a;
            case 2:
                u.c_2 lazyItemScope3 = (u.c_2) obj;
                G.s_2 composer = (G.s_2) obj2;
                intValue = ((Number) obj3).intValue();
                G4.k_2.f(lazyItemScope3, "$this$item");
                if ((intValue & 17) == 16 && composer.F()) {
                    composer.U();
                    return s4.A_2.a;
                }
                // Index 2 is the only branch that passes both a style and a modifier. The style is
                // field l of what composer.l returns for O2.b0_2.a, and the modifier is a_2.n
                // applied to S.l_2.b and 16.
                z0.G_2 textStyle = ((O2.a0_2) composer.l(O2.b0_2.a)).l;
                long color = p4.ReminderColors.color;
                // The text tells a soundbar user on eARC to set the TV's digital audio output to
                // Auto or Passthrough with eARC on. For the "Toujours" (always) frequency option,
                // it also says to turn on frame-rate matching in the Google TV settings.
                O2.Z_2.b("Barre de son en eARC : sur la TV, Son → Sortie audio numérique = Auto / Passthrough, et eARC activé. Fréquence « Toujours » : active aussi « Adapter la fréquence d'image » dans les réglages Google TV.",
                        androidx.compose.foundation.layout.a_2.n(S.l_2.b, 16), color, 0L, null, null, null, 0L,
                        null, null, 0L, 0, false, 0, 0, null, textStyle, composer, 54, 0, 65528);
                return s4.A_2.a;
            case 3:
                u.c_2 lazyItemScope4 = (u.c_2) obj;
                G.s_2 composer4 = (G.s_2) obj2;
                intValue = ((Number) obj3).intValue();
                G4.k_2.f(lazyItemScope4, "$this$item");
                if ((intValue & 17) == 16 && composer4.F()) {
                    composer4.U();
                    return s4.A_2.a;
                }
                // Index 3: "Mises à jour" (updates).
                T2.SectionHeaderKt.sectionTitle("Mises à jour", null, composer4, 6);
                return s4.A_2.a;
            case 4:
                u.c_2 lazyItemScope5 = (u.c_2) obj;
                G.s_2 composer5 = (G.s_2) obj2;
                intValue = ((Number) obj3).intValue();
                G4.k_2.f(lazyItemScope5, "$this$item");
                if ((intValue & 17) == 16 && composer5.F()) {
                    composer5.U();
                    return s4.A_2.a;
                }
                // Index 4: "Direct et séries" (live and series).
                T2.SectionHeaderKt.sectionTitle("Direct et séries", null, composer5, 6);
                return s4.A_2.a;
            case 5:
                u.c_2 lazyItemScope6 = (u.c_2) obj;
                G.s_2 composer6 = (G.s_2) obj2;
                intValue = ((Number) obj3).intValue();
                G4.k_2.f(lazyItemScope6, "$this$item");
                if ((intValue & 17) == 16 && composer6.F()) {
                    composer6.U();
                    return s4.A_2.a;
                }
                // Index 5: "Son" (sound).
                T2.SectionHeaderKt.sectionTitle("Son", null, composer6, 6);
                return s4.A_2.a;
            case 6:
                u.c_2 lazyItemScope7 = (u.c_2) obj;
                G.s_2 composer7 = (G.s_2) obj2;
                intValue = ((Number) obj3).intValue();
                G4.k_2.f(lazyItemScope7, "$this$item");
                if ((intValue & 17) == 16 && composer7.F()) {
                    composer7.U();
                    return s4.A_2.a;
                }
                // Index 6: "Sous-titres" (subtitles).
                T2.SectionHeaderKt.sectionTitle("Sous-titres", null, composer7, 6);
                return s4.A_2.a;
            case 7:
                u.c_2 lazyItemScope8 = (u.c_2) obj;
                G.s_2 composer8 = (G.s_2) obj2;
                intValue = ((Number) obj3).intValue();
                G4.k_2.f(lazyItemScope8, "$this$item");
                if ((intValue & 17) == 16 && composer8.F()) {
                    composer8.U();
                    return s4.A_2.a;
                }
                // Index 7: "Profils" (profiles).
                T2.SectionHeaderKt.sectionTitle("Profils", null, composer8, 6);
                return s4.A_2.a;
            case 8:
                u.c_2 lazyItemScope9 = (u.c_2) obj;
                G.s_2 composer9 = (G.s_2) obj2;
                intValue = ((Number) obj3).intValue();
                G4.k_2.f(lazyItemScope9, "$this$item");
                if ((intValue & 17) == 16 && composer9.F()) {
                    composer9.U();
                    return s4.A_2.a;
                }
                // Index 8: "Affichage" (display).
                T2.SectionHeaderKt.sectionTitle("Affichage", null, composer9, 6);
                return s4.A_2.a;
            case 9:
                u.c_2 lazyItemScope10 = (u.c_2) obj;
                G.s_2 composer10 = (G.s_2) obj2;
                intValue = ((Number) obj3).intValue();
                G4.k_2.f(lazyItemScope10, "$this$item");
                if ((intValue & 17) == 16 && composer10.F()) {
                    composer10.U();
                    return s4.A_2.a;
                }
                // Index 9: "Lecteur" (player).
                T2.SectionHeaderKt.sectionTitle("Lecteur", null, composer10, 6);
                return s4.A_2.a;
            // Reached by index 10 (infoItem) and by any value not matched above, including
            // negatives; shows "Informations".
            default:
                u.c_2 lazyItemScope11 = (u.c_2) obj;
                G.s_2 composer11 = (G.s_2) obj2;
                intValue = ((Number) obj3).intValue();
                G4.k_2.f(lazyItemScope11, "$this$item");
                if ((intValue & 17) == 16 && composer11.F()) {
                    composer11.U();
                    return s4.A_2.a;
                }
                T2.SectionHeaderKt.sectionTitle("Informations", null, composer11, 6);
                return s4.A_2.a;
        }
    }
}
