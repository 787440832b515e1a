/*
 * Click action that hands a new SearchLoader to BuildersKt.y on the stored coroutine scope. The
 * loader receives the channel name, the viewModel, the url, the subtitle, audio and video track
 * states, and the Selector. invoke does no loading itself and returns Unit as soon as the loader
 * has been handed over.
 */
package app.search;

import app.actions.AppContainer;
import compose.MutableState;
import compose.Selector;
import coroutines.BuildersKt;
import coroutines.CoroutineScope;
import functions.Action;
import kotlin.Unit;

public final class ReloadTracksAction implements Action {
    public final String channelName;
    public final AppContainer viewModel;
    public final CoroutineScope scope;
    public final String url;
    public final MutableState subtitles;
    public final MutableState audio;
    public final MutableState video;
    public final Selector state2;

    public ReloadTracksAction(CoroutineScope scope, String channelName, AppContainer viewModel,
                              String url, MutableState subtitles, MutableState audio, MutableState video, Selector state) {
        this.scope = scope;
        this.channelName = channelName;
        this.viewModel = viewModel;
        this.url = url;
        this.subtitles = subtitles;
        this.audio = audio;
        this.video = video;
        this.state2 = state;
    }

    @Override // functions.Action
    public final Object invoke() {
        ReloadTracksAction reloadTracksAction = this;


       // Each invoke builds a new SearchLoader, so two clicks hand two separate loaders to the
       // same scope.
       BuildersKt.y(
                reloadTracksAction.scope,
                null, null,
                new SearchLoader(
                        reloadTracksAction.channelName,
                        reloadTracksAction.viewModel,
                        reloadTracksAction.url,
                        reloadTracksAction.subtitles,
                        reloadTracksAction.audio,
                        reloadTracksAction.video,
                        reloadTracksAction.state2,
                        null
                ),
                3
        );
        return Unit.INSTANCE;
    }

}
