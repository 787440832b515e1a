/*
 * Draws one channel row through PlayerScreens.CategoryEntry. The row is marked active when its key
 * equals the key of previousChannel, and a focus modifier is attached to it in the same case. Two
 * actions are built and reused across invocations: a ViewActions for the click, built from the
 * channel and the queue and record states, and a StateUpdateAction built from the channel and the
 * favorite, search and sort states. Each action is rebuilt only when one of the inputs checked
 * just before it reports a change, or when no earlier object is found.
 */
package app.guide2;

import F4.Action;
import F4.ComposableLambda;
import G.ComposeEmptyMarker;
import G.Composer;
import G.ComposerCompanion;
import G.MutableState;
import G4.Intrinsics;
import S.Modifier2;
import S.ModifierCompanion;
import X.Counter;
import app.episodes.ui.StateUpdateAction;
import app.actions.ViewActions;
import app.ui.PlayerScreens;
import s4.Unit;
import u.LazyItemScope;

public final class ChannelRowItem implements ComposableLambda {
    public final Section channel;
    public final Section previousChannel;
    /**
     * Passed to the focus modifier on the row whose key matches previousChannel.
     */
    public final Counter style;
    public final MutableState onFavorite;
    public final MutableState onQueue;
    public final MutableState onRecord;
    public final MutableState onSearch;
    public final MutableState onSort;

    public ChannelRowItem(Section channel, Section previousChannel, Counter style, MutableState onFavorite, MutableState onQueue, MutableState onRecord, MutableState onSearch, MutableState onSort) {
        this.channel = channel;
        this.previousChannel = previousChannel;
        this.style = style;
        this.onFavorite = onFavorite;
        this.onQueue = onQueue;
        this.onRecord = onRecord;
        this.onSearch = onSearch;
        this.onSort = onSort;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2, Object arg3) {
        LazyItemScope item = (LazyItemScope) arg1;
        Composer composer = (Composer) arg2;
        int n = ((Number) arg3).intValue();
        Intrinsics.f(item, "$this$item");
        // When the flags equal 16 under mask 17 and the composer check passes, the row body is
        // skipped entirely.
        if ((n & 17) == 16 && composer.F()) {
            composer.U();
        } else {
            Section channel = this.channel;
            // The text shown on the row comes from the channel's label field, not from its group.
            String group = channel.label;
            Section cur = this.previousChannel;
            // A null previousChannel gives a null key to compare against, so the row's own key
            // decides the comparison.
            String curKey = cur != null ? cur.key : null;
            String key = channel.key;
            boolean active = Intrinsics.a(key, curKey);
            composer.a0(-928890966);
            boolean changed = composer.g(channel);
            Object onClickProvider = composer.P();
            ComposeEmptyMarker empty = ComposerCompanion.Empty;
            // The click action is rebuilt when the channel comparison reports a change or the
            // stored object is the Empty marker; otherwise the earlier ViewActions is reused.
            if (changed || onClickProvider == empty) {
                onClickProvider = new ViewActions(this.channel, this.onQueue, this.onRecord, 6);
                composer.k0(onClickProvider);
            }
            Action onClick = (Action) onClickProvider;
            composer.r(false);
            boolean selected = Intrinsics.a(key, cur != null ? cur.key : null);
            ModifierCompanion lVar = ModifierCompanion.INSTANCE;
            // The selected row requests focus
            Modifier2 modifier = selected ? androidx.compose.ui.focus.a_2.b(lVar, this.style) : lVar;
            composer.a0(-928885822);
            boolean changedFav = composer.g(this.onFavorite);
            boolean changedChannel = composer.g(this.channel);
            Object onFavProvider = composer.P();
            // Only onFavorite and channel are compared here. A new onSearch or onSort state object
            // alone does not rebuild this action.
            if (changedFav | changedChannel || onFavProvider == empty) {
                onFavProvider = new StateUpdateAction(this.channel, this.onFavorite, this.onSearch, this.onSort, 4);
                composer.k0(onFavProvider);
            }
            Action onFav = (Action) onFavProvider;
            composer.r(false);
            // The row receives its label, its active flag, the click action, the focus modifier
            // (or the plain Modifier) and the favorite action, in that order.
            PlayerScreens.CategoryEntry(group, active, onClick, modifier, onFav, composer, 0, 0);
        }
        return Unit.a;
    }
}
