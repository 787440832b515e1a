/*
 * Fills a LazyColumn with track rows and a help text footer. Kind 0 lists audio tracks from a
 * snapshot produced by t4.m_2.D0 over t4.m_2.I0 of the tracks, then adds the audio help item. Any
 * other kind first adds a fixed "off" row, then the tracks as given, then the subtitle help item.
 * Each branch builds its ItemLookup keys, ItemContentTypeFactory types and row content over one
 * list, so the count, keys and rows line up.
 */
package app.search;

import app.animation.ItemLookup;
import app.animation.MapperHandler;
import app.episodes.ui.HomeContentLambda;
import app.episodes.ui.RecordingListItemContent;
import app.guide2.GuideItemContent;
import app.player2.PlayerController;
import factories.ItemContentTypeFactory;
import functions.Action;
import functions.Call;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import lazy.LazyListScope;
import runtime.ComposableLambda;
import ui.Modifier2;

/** Contenu des listes de pistes : audio (kind 0), sinon sous-titres avec l'entrée « off ». */
public final class SectionListBuilder implements Call {
    public final int kind;
    public final List tracks;
    public final Modifier2 modifier;
    public final PlayerController controller;
    public final Action onSelect;


    public SectionListBuilder(List tracks, Modifier2 modifier, PlayerController controller, Action onSelect, int kind) {
        this.kind       = kind;
        this.tracks     = tracks;
        this.modifier   = modifier;
        this.controller = controller;
        this.onSelect   = onSelect;
    }

    @Override
    public final Object invoke(Object receiver) {
        LazyListScope scope = (LazyListScope) receiver;
        switch (this.kind) {
            case 0: {
                Intrinsics.f(scope, "$this$LazyColumn");
                // Everything below reads this snapshot, not tracks, so the count, keys, types and
                // row content all come from the same list.
                List snapshot = t4.m_2.D0(
                        t4.m_2.I0(tracks)
                );

                MapperHandler keyFn = new MapperHandler(25);

                int count    = snapshot.size();
                ItemLookup key    = new ItemLookup(15, keyFn, snapshot);
                ItemContentTypeFactory typeFn = new ItemContentTypeFactory(21, snapshot);
                RecordingListItemContent content = new RecordingListItemContent(
                        snapshot,
                        modifier,
                        controller,
                        onSelect,
                        6
                );
                ComposableLambda itemContent = new ComposableLambda(-632812321, content, true);

                // All four arguments refer to snapshot; mixing in tracks would misalign keys and
                // rows whenever the two lists differ.
                scope.items(count, key, typeFn, itemContent);
                // Added after the items, so the help text ends the list; its key is null.
                LazyListScope.l(scope, null, ItemLambdas.audioDescriptionHelpLambda, 3);
                return Unit.INSTANCE;
            }
            default: {
                Intrinsics.f(scope, "$this$LazyColumn");
                List tracks = this.tracks;
                Modifier2 modifier = this.modifier;
                PlayerController controller = this.controller;
                Action onSelect = this.onSelect;
                HomeContentLambda offRow = new HomeContentLambda(tracks, modifier, controller, onSelect, 3);
                // Keyed "off" and added before the tracks, so the off row is always first in the
                // subtitle list.
                LazyListScope.l(scope, "off", new ComposableLambda(1668792776, offRow, true), 2);
                MapperHandler keyFn = new MapperHandler(24);
                // Unlike kind 0, this branch uses tracks directly, and the count, keys, types and
                // rows all read that one list.
                int count = tracks.size();
                ItemLookup key = new ItemLookup(16, keyFn, tracks);
                ItemContentTypeFactory typeFn = new ItemContentTypeFactory(22, tracks);
                // GuideItemContent does not receive the modifier; only the off row gets it.
                GuideItemContent content = new GuideItemContent(tracks, controller, onSelect, 1);
                scope.items(count, key, typeFn, new ComposableLambda(-632812321, content, true));
                LazyListScope.l(scope, null, ItemLambdas.forcedSubsHelpLambda, 3);
                return Unit.INSTANCE;
            }
        }
    }

}
