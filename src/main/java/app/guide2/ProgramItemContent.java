/*
 * Composes one program as a full-width clickable card. A click handler over the coroutine scope,
 * scroll state, actions, program and onProgramClick is built or reused, and the card body comes
 * from h4.o_2 with the time format and the program.
 */
package app.guide2;

import G.g1_2;

import T3.AppContainer;

import W3.EpgEntity;

import java.text.SimpleDateFormat;

public final class ProgramItemContent implements F4.f_2 {
    public final R4.A_2 coroutineScope;
    public final g1_2 scrollState;
    public final AppContainer actions;
    public final EpgEntity program;
    public final F4.c_2 onProgramClick;
    public final SimpleDateFormat timeFormat;

    public ProgramItemContent(W4.e coroutineScope, G.g0_2 snapshotState, AppContainer appContainer, EpgEntity epgEntity, F4.c_2 call, SimpleDateFormat simpleDateFormat) {
        this.coroutineScope = coroutineScope;
        this.scrollState = snapshotState;
        this.actions = appContainer;
        this.program = epgEntity;
        this.onProgramClick = call;
        this.timeFormat = simpleDateFormat;
    }

    @Override
    public final Object g(Object obj, Object obj2, Object obj3) {
        G.s_2 composer = (G.s_2) obj2;
        int intValue = ((Number) obj3).intValue();
        // The body is skipped for U() only when the third argument has bit 16 set and bit 1 clear
        // and F() returns true.
        if ((intValue & 17) == 16 && composer.F()) {
            composer.U();
        } else {
            S.o_2 fillWidth = androidx.compose.foundation.layout.a_2.h(S.l_2.b, 1.0F);
            y.e cornerShape = y.f_2.a(8);
            // The same 8-unit corner shape fills all five slots of O2.o_2.
            O2.o_2 cardShape = new O2.o_2(cornerShape, cornerShape, cornerShape, cornerShape, cornerShape);
            O2.n_2 cardScale = O2.l_2.c(29, 1.0F);
            long background = p4.a_2.b;
            long contentColor = Z.t_2.c;
            O2.k_2 cardColors = O2.l_2.b(background, contentColor, contentColor, Z.t_2.b, composer, 3504, 240);
            composer.a0(516291540);
            R4.A_2 scope = this.coroutineScope;
            boolean scopeChanged = composer.i(scope);
            g1_2 state = this.scrollState;
            boolean changed = scopeChanged | composer.g(state) | composer.i(this.actions);
            EpgEntity program = this.program;
            // All five checks are joined with |, so each runs on every pass; the handler is
            // rebuilt when any reports a change or P() gives the empty marker.
            boolean anyChanged = changed | composer.g(program) | composer.g(this.onProgramClick);
            Object onClick = composer.P();
            if (anyChanged || onClick == G.m_2.a) {
                // The casts back to W4.e and G.g0_2 match the constructor argument types that were
                // stored in these fields.
                onClick = new app.episodes.ui.E((W4.e) scope, (G.g0_2) state, this.actions, this.program, this.onProgramClick, 4);
                composer.k0(onClick);
            }
            F4.a_2 onClickAction = (F4.a_2) onClick;
            composer.r(false);
            O2.V_2.a(onClickAction, fillWidth, null, false, 0.0F, cardShape, cardColors, cardScale, null, null, null,
                    O.c_2.c(-948013539, composer, new h4.o_2(this.timeFormat, 1, program)), composer, 48, 48, 1820);
        }
        return s4.A_2.a;
    }
}
