/*
 * invoke always writes item.episodeId into selectedId first. When useRecord is true, it then
 * stores item paired with the record's positionMs in pendingSelection. Otherwise it launches a
 * coroutine in scope that runs ForcedResultDispatcher with viewModel, state, item and onCancel,
 * and returns Unit without waiting for it.
 */
package app.episodes.ui;

import androidx.compose.runtime.MutableState;

import app.actions.AppContainer;
import app.catalog2.Episode;
import app.catalog2.SeriesDetail;
import app.database.ProgressEntity;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;

public final class LoadAction implements Function0<Unit> {

	public final Episode item;

	public final boolean useRecord;

	public final ProgressEntity record;

	public final CoroutineScope scope;

	public final MutableState selectedId;

	public final MutableState pendingSelection;

	public final AppContainer viewModel;

	public final SeriesDetail state;

	public final Function1 onCancel;

	public LoadAction(Episode item, boolean useRecord, ProgressEntity record, CoroutineScope scope, MutableState selectedId, MutableState pendingSelection, AppContainer viewModel, SeriesDetail state, Function1 onCancel) {
		this.item = item;
		this.useRecord = useRecord;
		this.record = record;
		this.scope = scope;
		this.selectedId = selectedId;
		this.pendingSelection = pendingSelection;
		this.viewModel = viewModel;
		this.state = state;
		this.onCancel = onCancel;
	}

	@Override
	public final Unit invoke() {
		Episode item = this.item;
		Integer id = item.episodeId;
		selectedId.setValue(id);
		if (useRecord) {
			ProgressEntity record = this.record;
			// record must be non-null whenever useRecord is true; checkNotNull otherwise throws a
			// NullPointerException, after selectedId has already been set.
			kotlin.jvm.internal.Intrinsics.checkNotNull(record);
			Long time = record.positionMs;
			Pair pair = new Pair(item, time);
			pendingSelection.setValue(pair);
		} else {
			Function1 onCancel = this.onCancel;
			AppContainer nav = viewModel;
			SeriesDetail data = state;
			Episode episode = this.item;
			// EmptyCoroutineContext adds nothing to the scope's own context,
			// CoroutineStart.DEFAULT schedules the body immediately, and the returned Job is
			// discarded.
			BuildersKt.launch(scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT,
					(s, continuation) -> ForcedResultDispatcherKt.ForcedResultDispatcher(nav, data, episode, onCancel, continuation));
		}
		return Unit.INSTANCE;
	}
}
