/*
 * Renders one row of a lazy settings list, with kind choosing which preference is shown from the
 * current PlayerPrefs value. Kind 0 shows a yes/no standby option, kind 1 the catalog provider,
 * and any other kind the guide provider. Each branch remembers its callbacks in replace groups
 * keyed by call site and rebuilds them only when the container or context instance changes. Row
 * clicks go to OpenSettingsAction with kind 0, 1 or 2 to match the row. The provider rows also
 * pass a SettingsCopier2 choice callback, with 0 for the catalog and 1 for the guide.
 */
package app.settings;

import android.content.Context;

import app.actions.AppContainer;
import app.catalog2.PlayerPrefs;
import app.widgets.SettingRows;

import base.Unit;

import functions.Action;
import functions.Call;
import functions.ComposableLambda;

import jvm.Intrinsics;

import lazy.LazyItemScope;

import runtime.ComposeEmptyMarker;
import runtime.Composer;
import runtime.ComposerCompanion;
import runtime.MutableState;
import runtime.SnapshotState;

/** Renders one settings list row, selected by {@link #kind}. */
public final class SettingsItemRenderer implements ComposableLambda {
    /**
     * Any value other than 0 or 1 renders the guide row and gives OpenSettingsAction kind 2.
     */
    public final int kind;
    public final AppContainer container;
    public final Context context;
    /**
     * Its value is read during each composition of a row, so a change to the preferences
     * recomposes the row.
     */
    public final SnapshotState prefsState;

    public SettingsItemRenderer(AppContainer container, Context context, MutableState prefsState, int kind) {
        this.kind = kind;
        this.container = container;
        this.context = context;
        this.prefsState = prefsState;
    }

    @Override
    public final Object invoke(Object first, Object second, Object third) {
        switch (kind) {
            case 0:
                {
                    LazyItemScope item = (LazyItemScope) first;
                    Composer composer = (Composer) second;
                    int intValue = ((Number) third).intValue();
                    // The item receiver must be non-null even though nothing else in the row reads
                    // it.
                    Intrinsics.checkNotNullParameter(item, "$this$item");
                    // 0x11 keeps bits 0 and 4 of the changed flags. The row is skipped only when
                    // bit 4 alone is set and the composer allows skipping, so 16 skips while 17
                    // and 0 do not.
                    if ((intValue & 0x11) == 16 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        // The boolean preference is shown as Oui when true and Non when false.
                        String value = ((PlayerPrefs) this.prefsState.getValue()).alsoWhenStandby ? "Oui" : "Non";
                        composer.startReplaceGroup(899677779);
                        AppContainer container = this.container;
                        boolean containerChanged = composer.changedInstance(container);
                        Context context = this.context;
                        boolean changed = containerChanged | composer.changedInstance(context);
                        Object clickSlot = composer.rememberedValue();
                        // The click handler is rebuilt when the container or context instance
                        // changes, or built on first composition when the slot is empty.
                        if (changed || clickSlot == ComposerCompanion.EMPTY) {
                            clickSlot = new OpenSettingsAction(container, context, 0);
                            composer.updateRememberedValue(clickSlot);
                        }
                        Action onClick = (Action) clickSlot;
                        composer.end(false);
                        // This row passes null where the provider rows pass a choice callback, so
                        // it has only the click handler.
                        SettingRows.settingRow("Aussi quand la TV est en veille", value, null, false, null, onClick,
                                composer, 6, 28);
                    }
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    LazyItemScope item = (LazyItemScope) first;
                    Composer composer = (Composer) second;
                    int intValue = ((Number) third).intValue();
                    Intrinsics.checkNotNullParameter(item, "$this$item");
                    if ((intValue & 0x11) == 16 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        // The selected catalog provider's label becomes the row's value text.
                        String label = ((PlayerPrefs) this.prefsState.getValue()).catalogProvider.label;
                        composer.startReplaceGroup(899658454);
                        AppContainer container = this.container;
                        boolean containerChanged = composer.changedInstance(container);
                        Context context = this.context;
                        boolean changed = containerChanged | composer.changedInstance(context);
                        Object choiceSlot = composer.rememberedValue();
                        ComposeEmptyMarker emptySlot = ComposerCompanion.EMPTY;
                        if (changed || choiceSlot == emptySlot) {
                            // Choice callback kind 0 targets the catalog provider.
                            choiceSlot = new SettingsCopier2(container, context, 0);
                            composer.updateRememberedValue(choiceSlot);
                        }
                        Call onChoice = (Call) choiceSlot;
                        composer.end(false);
                        // A second group with its own key keeps the click slot separate from the
                        // choice slot.
                        composer.startReplaceGroup(899660981);
                        boolean clickChanged = composer.changedInstance(container) | composer.changedInstance(context);
                        Object clickSlot = composer.rememberedValue();
                        if (clickChanged || clickSlot == emptySlot) {
                            clickSlot = new OpenSettingsAction(container, context, 1);
                            composer.updateRememberedValue(clickSlot);
                        }
                        Action onClick = (Action) clickSlot;
                        composer.end(false);
                        SettingRows.settingRow("Cha\u00eenes, films et s\u00e9ries", label, null, false, onChoice, onClick,
                                composer, 6, 12);
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    LazyItemScope item = (LazyItemScope) first;
                    Composer composer = (Composer) second;
                    int intValue = ((Number) third).intValue();
                    Intrinsics.checkNotNullParameter(item, "$this$item");
                    if ((intValue & 0x11) == 16 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        // The selected guide provider's label becomes the row's value text.
                        String label = ((PlayerPrefs) this.prefsState.getValue()).guideProvider.label;
                        composer.startReplaceGroup(899667790);
                        AppContainer container = this.container;
                        boolean containerChanged = composer.changedInstance(container);
                        Context context = this.context;
                        boolean changed = containerChanged | composer.changedInstance(context);
                        Object choiceSlot = composer.rememberedValue();
                        ComposeEmptyMarker emptySlot = ComposerCompanion.EMPTY;
                        if (changed || choiceSlot == emptySlot) {
                            // Choice callback kind 1 targets the guide provider.
                            choiceSlot = new SettingsCopier2(container, context, 1);
                            composer.updateRememberedValue(choiceSlot);
                        }
                        Call onChoice = (Call) choiceSlot;
                        composer.end(false);
                        composer.startReplaceGroup(899670061);
                        boolean clickChanged = composer.changedInstance(container) | composer.changedInstance(context);
                        Object clickSlot = composer.rememberedValue();
                        if (clickChanged || clickSlot == emptySlot) {
                            // Always kind 2 here, whatever this renderer's own kind is.
                            clickSlot = new OpenSettingsAction(container, context, 2);
                            composer.updateRememberedValue(clickSlot);
                        }
                        Action onClick = (Action) clickSlot;
                        composer.end(false);
                        SettingRows.settingRow("Guide TV", label, null, false, onChoice, onClick, composer, 6, 12);
                    }
                    return Unit.INSTANCE;
                }
        }
    }
}
