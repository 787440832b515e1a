/*
 * Builds the feedback dialog body in Compose. A column on a rounded panel holds a title, a hint, a
 * text field bound to messageState, an error line shown only when errorState is non-null, and a
 * row with send and cancel buttons. Callbacks live in remembered slots so recomposition reuses
 * them, and the two send handlers are rebuilt only when the scope, container or onClose instance
 * changes. Both the field's submit action and the send button run SendFeedbackAction with the same
 * message and error states.
 */
package app.settings;

import app.actions.AppContainer;
import app.animation.FocusPropertiesLambda;
import app.animation.MovieUiKt;
import app.episodes.ui.StateSetterCallback;

import base.Unit;

import coroutines.CoroutineScope;

import focus.FocusHandle;

import functions.Action;
import functions.Call;
import functions.ComposableContent;

import graphics.Palette;

import jvm.Intrinsics;
import jvm.ReferenceBase;

import layout.ArrangementHolder;
import layout.ColumnPolicy;
import layout.Columns;
import layout.LayoutArrangement;
import layout.RowPolicy;
import layout.Rows;
import layout.Spacing;

import material.TextStyleLocal;
import material.TextStyles;
import material.Texts;

import node.NodeConstructor;
import node.NodeSetter;
import node.UiNode;
import node.UiNodeSetters;

import runtime.Applier;
import runtime.Compose;
import runtime.ComposeEmptyMarker;
import runtime.Composer;
import runtime.ComposerCompanion;
import runtime.LocalKey;
import runtime.LocalMap;
import runtime.MutableState;

import shapes.Shapes;

import support.ContextScope;
import support.HashUtils;

import theme.ReminderColors;

import typography.TextStyle;

import ui.Alignments;
import ui.EmptyModifier;
import ui.Modifier2;
import ui.ModifierMaterializer;

/** Content of the feedback dialog: title, hint, message field, error line and buttons. */
public final class FeedbackDialogContent implements ComposableContent {
    /**
     * Attached to the text field through its modifier.
     */
    public final FocusHandle fieldFocus;
    public final CoroutineScope scope;
    public final AppContainer container;
    public final Action onClose;
    /**
     * Current field text, read for display and also handed to each SendFeedbackAction.
     */
    public final MutableState messageState;
    /**
     * Attached to the send button, and captured by the field's focus-properties callback.
     */
    public final FocusHandle sendFocus;
    /**
     * Null or an error string. A non-null value is drawn as an extra line under the field.
     */
    public final MutableState errorState;

    public FeedbackDialogContent(FocusHandle fieldFocus, ContextScope scope, AppContainer container, Action onClose,
            MutableState messageState, FocusHandle sendFocus, MutableState errorState) {
        this.fieldFocus = fieldFocus;
        this.scope = scope;
        this.container = container;
        this.onClose = onClose;
        this.messageState = messageState;
        this.sendFocus = sendFocus;
        this.errorState = errorState;
    }

    @Override
    public final Object content(Object first, Object second) {
        Composer composer = (Composer) first;
        // Skips the whole body when the low two bits of the changed mask equal 2 and the composer
        // allows skipping. A mask of 6 has low bits 2 and can skip; a mask of 3 cannot.
        if ((((Number) second).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            EmptyModifier base = EmptyModifier.INSTANCE;
            long panelColor = ReminderColors.panel;
            // Shared by the column gap, the row gap and the panel's corner radius.
            float spacing = 12;
            // The panel background with corners rounded by spacing is the innermost modifier, and
            // the two outer calls wrap it.
            Modifier2 dialogModifier = androidx.compose.foundation.layout.a_2.y(androidx.compose.foundation.layout.a_2.n(androidx.compose.foundation.a_2.b(base,
                    panelColor, Shapes.rounded(spacing)), 28), 640);
            LayoutArrangement arrangement = ArrangementHolder.instance;
            // Column node holding the dialog's texts and the button row
            ColumnPolicy columnPolicy = Columns.measurePolicy(new Spacing(spacing), Alignments.centerHorizontally,
                    composer, 6);
            int keyHash = composer.compoundKeyHash;
            LocalMap locals = composer.currentLocals();
            Modifier2 columnModifier = ModifierMaterializer.materialize(composer, dialogModifier);
            UiNode.companion.getClass();
            NodeConstructor nodeConstructor = UiNodeSetters.create;
            // Checked once; the result is reused when the row node is emitted below.
            boolean validApplier = composer.applier instanceof Applier;
            if (!validApplier) {
                Compose.invalidApplier();
                throw null;
            }
            // Creates the layout node on first composition and reuses the existing node on later
            // ones.
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(nodeConstructor);
            } else {
                composer.useNode();
            }
            NodeSetter setMeasurePolicy = UiNodeSetters.setMeasurePolicy;
            Compose.set(setMeasurePolicy, composer, columnPolicy);
            NodeSetter setLocals = UiNodeSetters.setLocals;
            Compose.set(setLocals, composer, locals);
            NodeSetter setKeyHash = UiNodeSetters.setKeyHash;
            // The key hash is written only when inserting or when it differs from the remembered
            // value, which avoids a redundant set on every recomposition.
            if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), keyHash)) {
                HashUtils.applyKeyHash(keyHash, composer, keyHash, setKeyHash);
            }
            NodeSetter setModifier = UiNodeSetters.setModifier;
            Compose.set(setModifier, composer, columnModifier);
            LocalKey textStyleLocal = TextStyleLocal.LOCAL;
            TextStyle titleStyle = ((TextStyles) composer.consume(textStyleLocal)).title;
            long titleColor = Palette.BRIGHT;
            Texts.text("Ton avis", null, titleColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    titleStyle, composer, 390, 0, 65530);
            TextStyle bodyStyle = ((TextStyles) composer.consume(textStyleLocal)).body;
            Texts.text("Un bug, une id\u00e9e, une cha\u00eene qui ne marche pas\u2026 Pour dicter : quand le clavier s'affiche, maintiens le bouton micro de la t\u00e9l\u00e9commande et parle.",
                    null, ReminderColors.secondaryText, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    bodyStyle, composer, 6, 0, 65530);
            MutableState messageState = this.messageState;
            String message = (String) messageState.getValue();
            // The fixed key ties the remembered setter slot to this call site.
            composer.startReplaceGroup(-1146987817);
            Object setterSlot = composer.rememberedValue();
            ComposeEmptyMarker emptySlot = ComposerCompanion.EMPTY;
            // No inputs are compared here, so the setter is created once and then stays in the
            // slot.
            if (setterSlot == emptySlot) {
                setterSlot = new StateSetterCallback(messageState, 21);
                composer.updateRememberedValue(setterSlot);
            }
            Call onMessageChange = (Call) setterSlot;
            composer.end(false);
            Modifier2 focusModifier = androidx.compose.ui.focus.a_2.b(base, fieldFocus);
            composer.startReplaceGroup(-1146984834);
            Object focusSlot = composer.rememberedValue();
            FocusHandle sendFocus = this.sendFocus;
            if (focusSlot == emptySlot) {
                // Created once, capturing the sendFocus handle present at that time.
                focusSlot = new FocusPropertiesLambda(sendFocus, 6);
                composer.updateRememberedValue(focusSlot);
            }
            Call focusCallback = (Call) focusSlot;
            composer.end(false);
            Modifier2 fieldModifier = androidx.compose.ui.focus.a_2.a(focusModifier, focusCallback);
            composer.startReplaceGroup(-1146981456);
            CoroutineScope scope = this.scope;
            boolean scopeChanged = composer.changedInstance(scope);
            AppContainer container = this.container;
            boolean containerChanged = scopeChanged | composer.changedInstance(container);
            Action onClose = this.onClose;
            // The checks are joined with | rather than ||, so every changed and changedInstance
            // call runs and the composer's slot reads stay in order.
            boolean changed = containerChanged | composer.changed(onClose);
            Object submitSlot = composer.rememberedValue();
            MutableState errorState = this.errorState;
            if (changed || submitSlot == emptySlot) {
                // Kind 0 is the field's submit handler and kind 1 below is the button's. Both make
                // the same sendFeedback call.
                submitSlot = new SendFeedbackAction((ContextScope) scope, messageState, errorState, container, onClose, 0);
                composer.updateRememberedValue(submitSlot);
            }
            ReferenceBase submit = (ReferenceBase) submitSlot;
            composer.end(false);
            MovieUiKt.textField(message, onMessageChange, "Ton message", fieldModifier, false, 0, 7, (Action) submit, 584,
                    composer, 102236592, 48);
            String error = (String) errorState.getValue();
            // The error line has its own replace group, so its appearing or disappearing does not
            // shift the slots that follow.
            composer.startReplaceGroup(-1146979524);
            if (error != null) {
                Texts.text(error, null, titleColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        ((TextStyles) composer.consume(textStyleLocal)).body, composer, 384, 0, 65530);
            }
            composer.end(false);
            // Row node holding the send and cancel buttons
            RowPolicy rowPolicy = Rows.measurePolicy(new Spacing(spacing), Alignments.centerVertically, composer, 6);
            int rowKeyHash = composer.compoundKeyHash;
            LocalMap rowLocals = composer.currentLocals();
            Modifier2 rowModifier = ModifierMaterializer.materialize(composer, base);
            // The row node reuses the column's applier check, node constructor and setters.
            if (!validApplier) {
                Compose.invalidApplier();
                throw null;
            }
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(nodeConstructor);
            } else {
                composer.useNode();
            }
            Compose.set(setMeasurePolicy, composer, rowPolicy);
            Compose.set(setLocals, composer, rowLocals);
            if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), rowKeyHash)) {
                HashUtils.applyKeyHash(rowKeyHash, composer, rowKeyHash, setKeyHash);
            }
            Compose.set(setModifier, composer, rowModifier);
            composer.startReplaceGroup(941240719);
            // Same change check as the submit handler, with its own remembered slot under a
            // separate group key.
            boolean sendChanged = composer.changedInstance(scope) | composer.changedInstance(container)
                    | composer.changed(onClose);
            Object sendSlot = composer.rememberedValue();
            if (sendChanged || sendSlot == emptySlot) {
                sendSlot = new SendFeedbackAction((ContextScope) scope, messageState, errorState, container, onClose, 1);
                composer.updateRememberedValue(sendSlot);
            }
            ReferenceBase send = (ReferenceBase) sendSlot;
            composer.end(false);
            // The send button carries sendFocus on its modifier, the same handle given to the
            // field's focus callback.
            MovieUiKt.button("Envoyer", (Action) send, androidx.compose.ui.focus.a_2.b(base, sendFocus), true, composer,
                    3078, 0);
            // Cancel calls onClose directly, with no remembered wrapper.
            MovieUiKt.button("Annuler", onClose, null, false, composer, 6, 12);
            // Closes the row node first and then the column node, the reverse of the order in
            // which they were opened.
            composer.end(true);
            composer.end(true);
        }
        return Unit.INSTANCE;
    }
}
