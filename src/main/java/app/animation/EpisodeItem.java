/*
 * Renders one lazy-list item per index. Kind 0 draws a poster card from a list of PosterItems and
 * wires its focus, click, play and download callbacks. Kind 1 draws an episode row, merging the
 * local Episode with a TMDB entry and saved playback progress into title, meta line, overview,
 * image and progress bar. Both kinds compute change bits, skip drawing when nothing changed, and
 * reuse each callback from an earlier pass unless its inputs changed. The fields are shared by
 * both kinds but hold different values in each, so read them through the constructor that set the
 * kind.
 */
package app.animation;

import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import app.episodes.ui.ClearValueAction;
import app.episodes.ui.LoadAction;
import app.episodes.ui.SetStateAction;
import app.database.ProgressEntity;
import app.actions.AppContainer;
import app.catalog2.Episode;
import app.model.EpisodeSource;
import app.movies.ui.CommonUtilsKt;
import app.tmdb.TmdbEpisode;
import collections.ArrayUtils;
import focus.Counter;
import format.HashUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;
import modifier.Modifier2;
import modifier.Modifier2Companion;
import runtime.ComposeEmptyMarker;
import runtime.ComposerCompanion;

import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

public final class EpisodeItem extends Lambda implements Function4 {
    public final int kind;
    public final List $episodes;
    /**
     * Kind 0: the list whose i0 entry gets the $onFocusAction requester; kind 1: a map from
     * episode id to ProgressEntity.
     */
    public final Object $lookup;
    public final Counter $onFocusAction;
    public final Object $focusState;
    public final Object $onFocusedItem;
    public final Object $onDownload;
    public final Function1 $onClick;
    public final Object $onMenu;
    public final Object $onPlay;
    public final Object $seasonsState;
    public final Object $selectedKey;
    public final MutableState $selectionState;

    /**
     * Kind 0 constructor. Parameters land in fields with other names: onLeft in $onFocusAction,
     * onRight in $focusState, onItemFocus in $onClick, onItemClick in $onPlay, onItemLongPress in
     * $onDownload, onBack in $onMenu, onEnter in $onFocusedItem, onItemSelect in $seasonsState and
     * listState in $selectionState.
     */
    public EpisodeItem(List items, List focusItems, Counter onLeft, Counter onRight, Function1 onItemFocus, String selectedKey, Function1 onItemClick, Function1 onItemLongPress, Function0 onBack, Counter onEnter, Function1 onItemSelect, MutableState listState) {
        super(4);
        this.kind = 0;
        this.$episodes = items;
        this.$lookup = focusItems;
        this.$onFocusAction = onLeft;
        this.$focusState = onRight;
        this.$onClick = onItemFocus;
        this.$selectedKey = selectedKey;
        this.$onPlay = onItemClick;
        this.$onDownload = onItemLongPress;
        this.$onMenu = onBack;
        this.$onFocusedItem = onEnter;
        this.$seasonsState = onItemSelect;
        this.$selectionState = listState;
    }

    /**
     * Kind 1 constructor. Here $onPlay holds the coroutine scope, $onDownload the AppContainer,
     * $focusState the EpisodeSource, $selectedKey a MutableState and $onMenu the menu state.
     */
    public EpisodeItem(List episodes, Map progressById, EpisodeSource episodeSource, Episode focusedEpisode, Counter focusRequester, MutableState selectionState, R4.A_2 coroutineScope, AppContainer appContainer, Function1 onClick, MutableState seasonsState, MutableState selectedKeyState, MutableState menuState) {
        super(4);
        this.kind = 1;
        this.$episodes = episodes;
        this.$lookup = progressById;
        this.$focusState = episodeSource;
        this.$onFocusedItem = focusedEpisode;
        this.$onFocusAction = focusRequester;
        this.$selectionState = selectionState;
        this.$onPlay = coroutineScope;
        this.$onDownload = appContainer;
        this.$onClick = onClick;
        this.$seasonsState = seasonsState;
        this.$selectedKey = selectedKeyState;
        this.$onMenu = menuState;
    }

    @Override
    public final Object invoke(Object itemScope, Object indexArg, Object composerArg, Object changedArg) {
        switch (this.kind) {
            case 0: {
                LazyItemScope lazyItemScope = (LazyItemScope) itemScope;
                int index = ((Number) indexArg).intValue();
                G.s_2 composer = (G.s_2) composerArg;
                int dirty = ((Number) changedArg).intValue();
                // When the caller has not settled bits 6 for the scope, add 4 if g reports it
                // changed or 2 if not; the index gets 32 or 16 the same way under mask 48.
                if ((dirty & 6) == 0) {
                    dirty |= composer.g(lazyItemScope) ? 4 : 2;
                }
                if ((((Number) changedArg).intValue() & 48) == 0) {
                    dirty |= composer.e(index) ? 32 : 16;
                }
                // Skip when nothing relevant changed and the composer allows skipping.
                if ((dirty & 147) != 146 || !composer.F()) {
                    PosterItem posterItem = (PosterItem) this.$episodes.get(index);
                    composer.a0(1604965717);
                    Modifier2 companion = Modifier2Companion.INSTANCE;
                    String key = posterItem.key;
                    // The i0 entry may be null; its key is then taken as null, and only a null
                    // item key would match it.
                    PosterItem firstItem = (PosterItem) t4.m_2.i0((List) this.$lookup);
                    Modifier2 firstItemModifier = Intrinsics.areEqual(key, firstItem != null ? firstItem.key : null) ? androidx.compose.ui.focus.a_2.b(companion, this.$onFocusAction) : companion;
                    MutableState selectionState = this.$selectionState;
                    // One item can get both modifiers: one for matching the $lookup entry, and one
                    // with $focusState for matching the key held in selectionState.
                    Modifier2 focusModifier = firstItemModifier.then(Intrinsics.areEqual(key, (String) selectionState.getValue()) ? androidx.compose.ui.focus.a_2.b(companion, (Counter) this.$focusState) : companion);
                    composer.a0(-1610784104);
                    boolean itemChanged = composer.g(posterItem);
                    Object rememberedFocusHandler = composer.P();
                    ComposeEmptyMarker empty = ComposerCompanion.EMPTY;
                    // The focus handler is rebuilt when g reports the item changed or the slot
                    // held EMPTY; otherwise the earlier instance is reused. The same pattern
                    // guards each callback below.
                    if (itemChanged || rememberedFocusHandler == empty) {
                        // ActionHandler kind 0 writes this item's key into selectionState whenever
                        // the item gains focus. That is the value compared above and by
                        // EpisodeFocusFilter.
                        rememberedFocusHandler = new ActionHandler(posterItem, 0, selectionState);
                        composer.k0(rememberedFocusHandler);
                    }
                    Function1 onFocusChanged = (Function1) rememberedFocusHandler;
                    composer.r(false);
                    Modifier2 itemModifier = androidx.compose.ui.focus.a_2.c(focusModifier, onFocusChanged);
                    composer.a0(-1610780375);
                    Function1 onClick = this.$onClick;
                    Function0 clickAction;
                    // A null onClick gives the card a null click action; the play callback below
                    // works the same way.
                    if (onClick == null) {
                        clickAction = null;
                    } else {
                        composer.a0(-569642245);
                        boolean clickChanged = composer.g(onClick) | composer.g(posterItem);
                        Object rememberedClick = composer.P();
                        if (clickChanged || rememberedClick == empty) {
                            rememberedClick = new ItemActionCallback(onClick, posterItem, 0);
                            composer.k0(rememberedClick);
                        }
                        clickAction = (Function0) rememberedClick;
                        composer.r(false);
                    }
                    composer.r(false);
                    // In kind 0, $selectedKey is a plain String, so selection is a fixed key
                    // compared here, separate from the focus-tracking selectionState.
                    boolean selected = Intrinsics.areEqual(key, (String) this.$selectedKey);
                    composer.a0(-1610772663);
                    Function1 onPlay = (Function1) this.$onPlay;
                    Function0 playAction;
                    if (onPlay == null) {
                        playAction = null;
                    } else {
                        composer.a0(-569634533);
                        boolean playChanged = composer.g(onPlay) | composer.g(posterItem);
                        Object rememberedPlay = composer.P();
                        if (playChanged || rememberedPlay == empty) {
                            rememberedPlay = new ItemActionCallback(onPlay, posterItem, 1);
                            composer.k0(rememberedPlay);
                        }
                        playAction = (Function0) rememberedPlay;
                        composer.r(false);
                    }
                    composer.r(false);
                    composer.a0(-1610781726);
                    // Unlike click and play, the download callback is wrapped without a null
                    // check, so the card always receives a download action.
                    Function1 onDownload = (Function1) this.$onDownload;
                    boolean downloadChanged = composer.g(onDownload) | composer.g(posterItem);
                    Object rememberedDownload = composer.P();
                    if (downloadChanged || rememberedDownload == empty) {
                        rememberedDownload = new ItemActionCallback(onDownload, posterItem, 2);
                        composer.k0(rememberedDownload);
                    }
                    Function0 downloadAction = (Function0) rememberedDownload;
                    composer.r(false);
                    MovieUiKt.MovieItemCard(posterItem, downloadAction, itemModifier, clickAction, selected, (Function0) this.$onMenu, (Counter) this.$onFocusedItem, (Function1) this.$seasonsState, playAction, composer, 0, 0);
                    composer.r(false);
                } else {
                    composer.U();
                }
                return Unit.INSTANCE;
            }
            default: {
                LazyItemScope lazyItemScope = (LazyItemScope) itemScope;
                int index = ((Number) indexArg).intValue();
                G.s_2 composer = (G.s_2) composerArg;
                int dirty = ((Number) changedArg).intValue();
                if ((dirty & 6) == 0) {
                    dirty |= composer.g(lazyItemScope) ? 4 : 2;
                }
                if ((((Number) changedArg).intValue() & 48) == 0) {
                    dirty |= composer.e(index) ? 32 : 16;
                }
                if ((dirty & 147) != 146 || !composer.F()) {
                    Episode episode = (Episode) this.$episodes.get(index);
                    composer.a0(1814252821);
                    Integer episodeId = episode.episodeId;
                    // Episodes with no saved progress get null, which makes both inProgress and
                    // finished false.
                    ProgressEntity progress = (ProgressEntity) ((Map) this.$lookup).get(episodeId);
                    // Example: position 30000 of 120000 ms, not finished, counts as in progress;
                    // position 0 or a finished entry does not.
                    boolean inProgress = progress != null && !progress.finished && progress.positionMs > 0L && progress.durationMs > 0L;
                    // TMDB data is matched by episode number, not by id, from the current seasons
                    // map.
                    TmdbEpisode tmdbEpisode = (TmdbEpisode) ((Map) ((State) this.$seasonsState).getValue()).get(episode.number);
                    // Generic titles such as "Episode 3" are dropped.
                    Pattern pattern = Pattern.compile("^[\u00c9E\u00e9]pisode\\s*\\d+$", 66);
                    Intrinsics.checkNotNullExpressionValue(pattern, "compile(...)");
                    String title;
                    resolveTitle:
                    {
                        // A TMDB title is used only if it is non-blank and not generic, and it is
                        // then kept untrimmed; otherwise the episode's own title is checked. The
                        // local title is only tested against the pattern, so a blank one survives.
                        // Example: TMDB 'Episode 2' with local 'Pilot' gives 'Pilot'.
                        if (tmdbEpisode != null) {
                            title = tmdbEpisode.title;
                            if (title != null) {
                                if (!StringsKt.isBlank(title)) {
                                    String trimmed = StringsKt.trim(title).toString();
                                    Intrinsics.checkNotNullParameter(trimmed, "input");
                                    if (pattern.matcher(trimmed).matches()) {
                                        title = null;
                                    }
                                } else {
                                    title = null;
                                }
                                if (title != null) {
                                    break resolveTitle;
                                }
                            }
                        }
                        title = episode.title;
                        String trimmed = StringsKt.trim(title).toString();
                        Intrinsics.checkNotNullParameter(trimmed, "input");
                        if (pattern.matcher(trimmed).matches()) {
                            title = null;
                        }
                    }
                    Number runtime;
                    // A TMDB runtime wins; otherwise durationSecs becomes whole minutes by integer
                    // division, and zero becomes null. Example: 2700 s gives 45, while 59 s gives
                    // 0 and so no runtime text.
                    if (tmdbEpisode == null || (runtime = tmdbEpisode.runtime) == null) {
                        Integer durationSecs = episode.durationSecs;
                        if (durationSecs != null) {
                            int minutes = durationSecs.intValue() / 60;
                            runtime = minutes;
                            if (minutes <= 0) {
                                runtime = null;
                            }
                        } else {
                            runtime = null;
                        }
                    }
                    // A dropped title is shown as an empty string.
                    String displayTitle = title == null ? "" : title;
                    String runtimeText = runtime != null ? HashUtils.formatWithSuffix(runtime.intValue(), " min") : null;
                    String progressText;
                    if (inProgress) {
                        Intrinsics.checkNotNull(progress);
                        progressText = MovieUiKt.formatRemainingTime(progress.positionMs, progress.durationMs);
                    } else {
                        progressText = null;
                    }
                    // runtimeText and progressText, either of which may be null, are passed as a
                    // list to n0 with ' · ' as the separator.
                    String meta = t4.m_2.n0(ArrayUtils.asList(new String[]{runtimeText, progressText}), " · ", null, null, null, 62);
                    String overview;
                    // A TMDB overview that is null or blank falls back to the episode's plot.
                    if (tmdbEpisode != null) {
                        overview = tmdbEpisode.overview;
                        if (overview != null) {
                            if (StringsKt.isBlank(overview)) {
                                overview = null;
                            }
                            if (overview == null) {
                                overview = episode.plot;
                            }
                        } else {
                            overview = episode.plot;
                        }
                    } else {
                        overview = episode.plot;
                    }
                    EpisodeSource episodeSource = (EpisodeSource) this.$focusState;
                    String image;
                    // Image order: TMDB still first, then the episode image, then the source's
                    // imageFallback.
                    if (tmdbEpisode == null || (image = tmdbEpisode.still) == null) {
                        image = episode.image;
                        if (image == null) {
                            image = episodeSource.imageFallback;
                        }
                    }
                    Float progressFraction;
                    if (inProgress) {
                        Intrinsics.checkNotNull(progress);
                        // inProgress guarantees durationMs > 0, so there is no division by zero;
                        // 30000 of 120000 ms gives 0.25.
                        progressFraction = (float) progress.positionMs / progress.durationMs;
                    } else {
                        progressFraction = null;
                    }
                    // finished comes from progress alone, so a finished episode gets finished true
                    // with a null fraction.
                    boolean finished = progress != null && progress.finished;
                    // Only the episode equal to $onFocusedItem receives the focus requester; every
                    // other episode gets null.
                    Counter focusRequester = episode.equals((Episode) this.$onFocusedItem) ? this.$onFocusAction : null;
                    MutableState selectionState = this.$selectionState;
                    Integer selectedId = (Integer) selectionState.getValue();
                    // Selection compares ids, so a null selection selects nothing.
                    boolean selected = selectedId != null && episode.episodeId == selectedId.intValue();
                    composer.a0(1721135051);
                    boolean selectionChanged = composer.g(selectionState);
                    Object rememberedClear = composer.P();
                    ComposeEmptyMarker empty = ComposerCompanion.EMPTY;
                    if (selectionChanged || rememberedClear == empty) {
                        // The clear action depends only on selectionState, so it is kept across
                        // changes of episode.
                        rememberedClear = new ClearValueAction(selectionState, 1);
                        composer.k0(rememberedClear);
                    }
                    Function0 clearAction = (Function0) rememberedClear;
                    composer.r(false);
                    composer.a0(1721139851);
                    // The play action is rebuilt when any input it captures changes, including
                    // progress and inProgress, so it never holds stale progress.
                    boolean loadChanged = composer.g(selectionState) | composer.g(episode) | composer.h(inProgress) | composer.g(progress) | composer.i((R4.A_2) this.$onPlay) | composer.i((AppContainer) this.$onDownload) | composer.i(episodeSource) | composer.g(this.$onClick);
                    Object rememberedLoad = composer.P();
                    if (loadChanged || rememberedLoad == empty) {
                        LoadAction loadAction = new LoadAction(episode, inProgress, progress, (R4.A_2) this.$onPlay, this.$selectionState, (MutableState) this.$selectedKey, (AppContainer) this.$onDownload, (EpisodeSource) this.$focusState, this.$onClick);
                        composer.k0(loadAction);
                        rememberedLoad = loadAction;
                    }
                    Function0 playAction = (Function0) rememberedLoad;
                    composer.r(false);
                    composer.a0(1721137416);
                    boolean episodeChanged = composer.g(episode);
                    Object rememberedMenu = composer.P();
                    if (episodeChanged || rememberedMenu == empty) {
                        // The menu action is keyed on the episode alone.
                        rememberedMenu = new SetStateAction(episode, 1, (MutableState) this.$onMenu);
                        composer.k0(rememberedMenu);
                    }
                    Function0 menuAction = (Function0) rememberedMenu;
                    composer.r(false);
                    // MediaRowItem receives the episode number and every value derived above; the
                    // three actions follow in the order clear, play, menu.
                    CommonUtilsKt.MediaRowItem(episode.number, displayTitle, meta, overview, image, progressFraction, finished, focusRequester, selected, clearAction, playAction, menuAction, composer, 0, 0);
                    composer.r(false);
                } else {
                    composer.U();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
