package app.episodes.ui;

import data.Record;
import home.MainViewModel;
import model.ContentState;
import model.Item;

public final class LoadAction implements F4.a_2 {

	public final Item item;

	public final boolean useRecord;

	public final Record record;

	public final R4.A_2 scope;

	public final G.g0_2 selectedId;

	public final G.g0_2 pendingSelection;

	public final MainViewModel viewModel;

	public final ContentState state;

	public final F4.c_2 onCancel;

	public LoadAction(Item item, boolean useRecord, Record record, R4.A_2 scope, G.g0_2 selectedId, G.g0_2 pendingSelection, MainViewModel viewModel, ContentState state, F4.c_2 onCancel) {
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
	public final Object b() {
		Item item = this.item;
		Integer id = item.id;
		// selectedId is set before either branch, so it changes even on the dispatcher path.
		selectedId.setValue(id);
		// When useRecord is true, record is dereferenced and must be non-null. The item is paired
		// with record.time.
		if (useRecord) {
			Record record = this.record;
			G4.k_2.c(record);
			Long time = record.time;
			s4.k_2 pair = new s4.k_2(item, time);
			pendingSelection.setValue(pair);
		} else {
			F4.c_2 onCancel = this.onCancel;
			MainViewModel nav = viewModel;
			ContentState data = state;
			Item episode = this.item;
			ForcedResultDispatcher coroutine = new ForcedResultDispatcher(nav, data, episode, onCancel, null);
			// Nothing is written to pendingSelection on this path.
			R4.C_2.y(scope, null, null, coroutine, 3);
		}
		return s4.A_2.a;
	}
}
