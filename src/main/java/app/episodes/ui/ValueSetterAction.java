package app.episodes.ui;

import model.Group;

public final class ValueSetterAction implements F4.a_2 {
	public final int kind;

	public final G.g0_2 target;

	public final Group source;

	public ValueSetterAction(Group source, G.g0_2 target, int kind) {
		this.kind = kind;
		this.source = source;
		this.target = target;
	}

	@Override
	public final Object b() {
		// Both kinds behave the same: source.id, null included, is written to target.
		switch (kind) {
			case 0: {
				Integer id = source.id;
				target.setValue(id);
				break;
			}
			default: {
				Integer id = source.id;
				target.setValue(id);
				break;
			}
		}
		return s4.A_2.a;
	}
}
