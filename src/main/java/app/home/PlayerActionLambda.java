/*
 * Turns an action on a PosterItem into a coroutine launched when invoke runs, in the
 * HomeViewModel's viewModelScope with EmptyCoroutineContext and CoroutineStart.DEFAULT, so invoke
 * schedules the work and returns Unit at once without waiting for it.
 */
package app.home;

import app.animation.PosterItem;
import androidx.lifecycle.ViewModelKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;

/**
 * kind picks the coroutine launched in the view model's scope: 0 starts PlaybackRouter with the
 * event key, and 1 starts removeProgress with the key.
 */
public final class PlayerActionLambda implements Function0 {
    public final int kind;
    public final HomeViewModel viewModel;
    public final PosterItem event;

    public PlayerActionLambda(HomeViewModel homeViewModel, PosterItem posterItem, int kind) {
        this.kind = kind;
        this.viewModel = homeViewModel;
        this.event = posterItem;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                String str = this.event.key;
                HomeViewModel homeViewModelOpen = this.viewModel;
                // A null view model fails here with NullPointerException, and a null key fails the
                // check on the next line, both in the caller's thread before anything is launched.
                homeViewModelOpen.getClass();
                Intrinsics.checkNotNullParameter(str, "key");
                // Each start builds a new PlaybackRouter and passes it the scope and the
                // continuation; the job lives in viewModelScope, which is cancelled when the view
                // model is cleared.
                BuildersKt.launch(ViewModelKt.getViewModelScope(homeViewModelOpen), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (Function2) (scope, continuation) -> new PlaybackRouter(homeViewModelOpen, str).run((CoroutineScope) scope, (Continuation) continuation));
                break;
            case 1:
                String str2 = this.event.key;
                HomeViewModel homeViewModelOpen2 = this.viewModel;
                homeViewModelOpen2.getClass();
                Intrinsics.checkNotNullParameter(str2, "key");
                BuildersKt.launch(ViewModelKt.getViewModelScope(homeViewModelOpen2), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (Function2) (scope, continuation) -> RemoveProgressKt.removeProgress(homeViewModelOpen2, str2, (Continuation) continuation));
                break;
            // Every kind other than 0 or 1 lands here and uses the item's int id instead of its
            // key, so no null check applies; refresh gets only the continuation.
            default:
                int id = this.event.id;
                HomeViewModel homeViewModelOpen3 = this.viewModel;
                homeViewModelOpen3.getClass();
                BuildersKt.launch(ViewModelKt.getViewModelScope(homeViewModelOpen3), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (Function2) (scope, continuation) -> new SeriesRefresher(homeViewModelOpen3, id).refresh((Continuation) continuation));
                break;
        }
        return Unit.INSTANCE;
    }
}
