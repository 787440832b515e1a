package app.actions;

import app.database.LiveChannelEntity;

/**
 * Lambda sans argument à trois usages :
 *   kind=0 → envoie SettingsTransform(index, 1) puis navigue vers "profiles"
 *   kind=1 → construit un descripteur par élément, nommé prefix + "." + nom de l'élément
 *   autre  → lit la chaîne à index et la passe au callback si elle existe
 */
public final class ActionRunner implements F4.a_2 {

    /**
     * What host, index and target hold depends on kind; each constructor fixes kind, so the casts
     * in b() only match objects built by that same constructor.
     */
    public final int    kind;
    public final Object host;
    public final int    index;
    public final Object target;

    public ActionRunner(AppContainer fc, y2.D_2 navController, int index) {
        this.kind   = 0;
        this.host   = fc;
        this.target = navController;
        this.index  = index;
    }

    public ActionRunner(int n, String prefix, e5.t_2 schema) {
        this.kind   = 1;
        this.host   = prefix;
        this.index  = n;
        this.target = schema;
    }

    public ActionRunner(Q.r landing, int index, F4.c_2 onPlay) {
        this.kind   = 2;
        this.host   = landing;
        this.index  = index;
        this.target = onPlay;
    }

    @Override public final Object b() {
        switch (kind) {

            case 0: {
                ((AppContainer) host).prefsStore.dispatch(new SettingsTransform(index, 1));
                NavArgumentConfig n = new NavArgumentConfig(1);
                ((y2.D_2) target).l("profiles", n);
                return s4.A_2.a;
            }

            // Builds exactly index descriptors: 0 gives an empty array, a negative value throws
            // NegativeArraySizeException, and schema.e must hold at least that many names. For
            // example, prefix "user" and e[0] "name" give "user.name".
            case 1: {
                int n = index;
                c5.g_2[] result = new c5.g_2[n];
                for (int i = 0; i < n; i++) {
                    String colName = (String) host + '.' + ((e5.t_2) target).e[i];
                    result[i] = I4.a_2.o(colName, c5.k_2.i, new c5.g_2[0]);
                }
                return result;
            }

            default: {
                // A null entry at index skips the callback without any error.
                LiveChannelEntity ch = (LiveChannelEntity) ((Q.r) host).get(index);
                if (ch != null) ((F4.c_2) target).a(ch);
                return s4.A_2.a;
            }
        }
    }
}
