package app.animation;

/**
 * Kind picks the rule. Any kind above 7 behaves like the focus kinds 3, 5 and 7.
 */
public final class ClickAction implements F4.c_2 {
    public final /* synthetic */ int kind;
    public final /* synthetic */ F4.a_2 callback;

    public /* synthetic */ ClickAction(F4.a_2 action, int i) {
        this.kind = i;
        this.callback = action;
    }

    @Override // F4.c_2
    public final Object a(Object obj) {
        switch (this.kind) {
            case 0:
                G4.k_2.f((h3.g_2) obj, "it");
                this.callback.b();
                return s4.A_2.a;
            case 1:
                z.Q_2 keyboardActions = (z.Q_2) obj;
                G4.k_2.f(keyboardActions, "$this$KeyboardActions");
                F4.a_2 action = this.callback;
                if (action != null) {
                    action.b();
                }
                return s4.A_2.a;
            case 2:
                z.Q_2 keyboardActions2 = (z.Q_2) obj;
                G4.k_2.f(keyboardActions2, "$this$KeyboardActions");
                F4.a_2 action2 = this.callback;
                if (action2 != null) {
                    action2.b();
                }
                return s4.A_2.a;
            case 3:
                X.t_2 focusState = (X.t_2) obj;
                G4.k_2.f(focusState, "it");
                // The callback runs only when focusState.b() is true. Otherwise the call changes
                // nothing.
                if (focusState.b()) {
                    this.callback.b();
                }
                return s4.A_2.a;
            case 4:
                X.l_2 focusProperties = (X.l_2) obj;
                G4.k_2.f(focusProperties, "$this$focusProperties");
                // The callback's return value is used here and must be an X.q_2, or the cast
                // throws ClassCastException.
                focusProperties.d((X.q_2) this.callback.b());
                return s4.A_2.a;
            case 5:
                X.t_2 focusState2 = (X.t_2) obj;
                G4.k_2.f(focusState2, "it");
                if (focusState2.b()) {
                    this.callback.b();
                }
                return s4.A_2.a;
            case 6:
                X.t_2 focusState3 = (X.t_2) obj;
                G4.k_2.f(focusState3, "it");
                if (focusState3.b()) {
                    F4.a_2 action3 = this.callback;
                    if (action3 != null) {
                        action3.b();
                    }
                }
                return s4.A_2.a;
            case 7:
                X.t_2 focusState4 = (X.t_2) obj;
                G4.k_2.f(focusState4, "it");
                if (focusState4.b()) {
                    this.callback.b();
                }
                return s4.A_2.a;
            default:
                X.t_2 focusState5 = (X.t_2) obj;
                G4.k_2.f(focusState5, "it");
                if (focusState5.b()) {
                    this.callback.b();
                }
                return s4.A_2.a;
        }
    }
}
