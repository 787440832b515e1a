package app.settings;

import app.actions.AppContainer;

import base.Unit;

import coroutines.CoroutineScope;

import functions.Action;

import jvm.ReferenceBase;
import jvm.ReferenceOwner;

import runtime.MutableState;

import support.ContextScope;

/** Function reference to the feedback dialog's send step. */
public final class SendFeedbackAction extends ReferenceBase implements Action {
    public final int kind;
    public final CoroutineScope scope;
    public final MutableState messageState;
    public final MutableState errorState;
    public final AppContainer container;
    public final Action onClose;

    /**
     * scope must be a ContextScope. It is stored as CoroutineScope and cast back in invoke.
     */
    public SendFeedbackAction(ContextScope scope, MutableState messageState, MutableState errorState,
            AppContainer container, Action onClose, int kind) {
        // The arity, name and signature describe the referenced function. invoke does not read
        // them.
        super(0, ReferenceOwner.class, "send",
                "FeedbackDialog$send(Lkotlinx/coroutines/CoroutineScope;Landroidx/compose/runtime/MutableState;Landroidx/compose/runtime/MutableState;Lcom/dalvetix/tv/AppContainer;Lkotlin/jvm/functions/Function0;)V",
                0);
        this.kind = kind;
        this.scope = scope;
        this.messageState = messageState;
        this.errorState = errorState;
        this.container = container;
        this.onClose = onClose;
    }

    @Override
    public final Object invoke() {
        // Both kinds make the same call. The dialog gives kind 0 to the text field and kind 1 to
        // the send button, so the two are separate instances.
        switch (kind) {
            case 0:
                {
                    Action onClose = this.onClose;
                    SettingsKt.sendFeedback((ContextScope) scope, messageState, errorState, container, onClose);
                    return Unit.INSTANCE;
                }
            default:
                {
                    Action onClose = this.onClose;
                    SettingsKt.sendFeedback((ContextScope) scope, messageState, errorState, container, onClose);
                    return Unit.INSTANCE;
                }
        }
    }
}
