package app.login;

import G.g0_2;

import app.actions.AppContainer;
import app.setup.MovieSummary;
import app.ui.PlayerScreens;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.CoroutineScope;

public final class TestAndSaveCoroutine extends G4.i_2 implements Function0 {

    public final int variant;

    public final g0_2 state;

    public TestAndSaveCoroutine(W4.e scope, g0_2 state, AppContainer container,
                         Function0 onDone, g0_2 status, g0_2 result, g0_2 message, g0_2 busy, g0_2 lastResult, int variant
    ) {
        // Super arguments: arity 0, owner MovieSummary, name testAndSave and its JVM signature
        // string. invoke takes no arguments of its own.
        super(0, MovieSummary.class, "testAndSave",
                "SetupScreen$testAndSave(Lkotlinx/coroutines/CoroutineScope;Landroidx/compose/runtime/MutableState;Lcom/dalvetix/tv/AppContainer;Lkotlin/jvm/functions/Function0;Landroidx/compose/runtime/MutableState;Landroidx/compose/runtime/MutableState;Landroidx/compose/runtime/MutableState;Landroidx/compose/runtime/MutableState;Landroidx/compose/runtime/MutableState;)V", 0);
        this.variant = variant;
        // Stored as CoroutineScope, but invoke casts it back to W4.e. That cast holds because the
        // constructor only accepts a W4.e.
        this.scope = scope;
        this.state = state;
        this.container = container;
        this.onDone = onDone;
        this.status = status;
        this.result = result;
        this.message = message;
        this.busy = busy;
        this.lastResult = lastResult;

    }

    public final CoroutineScope scope;

    public final AppContainer container;

    public final Function0 onDone;
    public final g0_2 status;
    public final g0_2 result;
    public final g0_2 message;
    public final g0_2 busy;

    public final g0_2 lastResult;


    @Override
    public final Object invoke() {
        g0_2 res = this.lastResult;
        // Forwards all nine captured values in constructor order, with lastResult last. Reordering
        // parameters here or in the constructor silently swaps same-typed g0_2 states.
        PlayerScreens.runIfNotLoaded((W4.e) this.scope, this.state,
                this.container, this.onDone, this.status, this.result,
                this.message, this.busy, res);
        return Unit.INSTANCE;
    }


}
