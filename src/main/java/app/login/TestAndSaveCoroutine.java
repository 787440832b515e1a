/*
 * Binds SetupScreenKt.testAndSave to nine captured values, so a caller with no arguments can start
 * it. The constructor stores each value in a field, and invoke passes them all back to testAndSave
 * in the same order, then returns Unit. The object keeps no other state and can be invoked more
 * than once.
 */
package app.login;

import androidx.compose.runtime.MutableState;

import app.actions.AppContainer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionReferenceImpl;

import kotlinx.coroutines.CoroutineScope;

public final class TestAndSaveCoroutine extends FunctionReferenceImpl implements Function0 {

    public final int variant;

    /**
     * Passed as the second argument, right after the scope.
     */
    public final MutableState state;

    public TestAndSaveCoroutine(CoroutineScope scope, MutableState state, AppContainer container,
                         Function0 onDone, MutableState status, MutableState result, MutableState message, MutableState busy, MutableState lastResult, int variant
    ) {
        // Super arguments: arity 0, owner SetupScreenKt, name testAndSave and its JVM signature
        // string. invoke takes no arguments of its own.
        super(0, SetupScreenKt.class, "testAndSave",
                "SetupScreen$testAndSave(Lkotlinx/coroutines/CoroutineScope;Landroidx/compose/runtime/MutableState;Lcom/dalvetix/tv/AppContainer;Lkotlin/jvm/functions/Function0;Landroidx/compose/runtime/MutableState;Landroidx/compose/runtime/MutableState;Landroidx/compose/runtime/MutableState;Landroidx/compose/runtime/MutableState;Landroidx/compose/runtime/MutableState;)V", 0);
        // Each field must receive the matching parameter, because invoke forwards the values by
        // field.
        this.variant = variant;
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

    /**
     * The coroutine scope handed to testAndSave as its first argument.
     */
    public final CoroutineScope scope;

    public final AppContainer container;

    /**
     * A callback passed on unchanged to testAndSave.
     */
    public final Function0 onDone;
    public final MutableState status;
    public final MutableState result;
    public final MutableState message;
    public final MutableState busy;

    public final MutableState lastResult;


    @Override
    public final Object invoke() {
        MutableState res = this.lastResult;
        // Forwards all nine captured values in constructor order, with lastResult last. Reordering
        // parameters here or in the constructor silently swaps same-typed MutableState states.
        SetupScreenKt.testAndSave(this.scope, this.state,
                this.container, this.onDone, this.status, this.result,
                this.message, this.busy, res);
        // Function0 must return an object, so Unit stands for "no result".
        return Unit.INSTANCE;
    }


}
