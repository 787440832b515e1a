/*
 * Draws one fixed help text inside a lazy list item, chosen by kind: 0 explains the audio track
 * variants, 1 explains the subtitle kinds, and any other value gives the subtitle delay note. The
 * three shared instances are created once as static fields and wrapped by ItemLambdas, so callers
 * reuse them instead of building new ones. Each branch checks the item receiver for null, then
 * either draws its text through CoroutineRoom.helpText or skips the group.
 */
package app.search;

import components.CoroutineRoom;
import compose.Composer;
import functions.Call3;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import lazy.LazyItemScope;

/** Textes d'aide affichés sous les listes de pistes. */
public final class HelpTextItem implements Call3 {
    /**
     * Kind 0, shown after the audio track list through ItemLambdas.audioDescriptionHelpLambda.
     */
    public static final HelpTextItem audioDescriptionHelp = new HelpTextItem(0);
    public static final HelpTextItem forcedSubsHelp = new HelpTextItem(1);
    /**
     * Any kind above 1 reaches the default branch, so 2 selects the delay note.
     */
    public static final HelpTextItem delayHelp = new HelpTextItem(2);

    public final int kind;

    public HelpTextItem(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke(Object receiver, Object composerArg, Object changedArg) {
        switch (this.kind) {
            case 0: {
                LazyItemScope scope = (LazyItemScope) receiver;
                Composer composer = (Composer) composerArg;
                int changed = ((Number) changedArg).intValue();
                Intrinsics.f(scope, "$this$item");
                // The text is drawn unless changed&17 equals 16 and the composer is skipping. For
                // example changed=1 gives 1, so the text is drawn.
                if ((changed & 17) != 16 || !composer.getSkipping()) {
                    CoroutineRoom.helpText("Québec / France : doublage québécois ou français.  ·  Audiodescription : une voix décrit l'image.", null, composer, 6);
                }
                else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 1: {
                LazyItemScope scope = (LazyItemScope) receiver;
                Composer composer = (Composer) composerArg;
                int changed = ((Number) changedArg).intValue();
                Intrinsics.f(scope, "$this$item");
                // Same draw-or-skip rule as kind 0; only the text differs.
                if ((changed & 17) != 16 || !composer.getSkipping()) {
                    CoroutineRoom.helpText("Forcés : seulement les passages en langue étrangère.  ·  Malentendants (SDH) : dialogues + bruitages et noms des personnes qui parlent.", null, composer, 6);
                }
                else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default: {
                LazyItemScope scope = (LazyItemScope) receiver;
                Composer composer = (Composer) composerArg;
                int changed = ((Number) changedArg).intValue();
                Intrinsics.f(scope, "$this$item");
                if ((changed & 17) != 16 || !composer.getSkipping()) {
                    // Same rule again: with changed=16 and a skipping composer, nothing is drawn.
                    CoroutineRoom.helpText("Décalage sous-titres négatif : VLC uniquement.", null, composer, 6);
                }
                else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
