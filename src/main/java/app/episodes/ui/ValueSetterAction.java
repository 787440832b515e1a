/*
 * Function0 that, on invoke, reads source.getNumber() and stores that Integer into target, then
 * returns Unit.
 */
package app.episodes.ui;

import androidx.compose.runtime.MutableState;

import app.catalog2.Season;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ValueSetterAction implements Function0<Unit> {
	/**
	 * ListItemContent passes 0 and 1; any other int takes the default branch.
	 */
	public final int kind;

	public final MutableState target;

	public final Season source;

	public ValueSetterAction(Season source, MutableState target, int kind) {
		this.kind = kind;
		this.source = source;
		this.target = target;
	}

	@Override
	public final Unit invoke() {
		// Both kinds behave the same: the season number is written to target.
		switch (kind) {
			case 0: {
				Integer id = source.getNumber();
				target.setValue(id);
				break;
			}
			default: {
				Integer id = source.getNumber();
				target.setValue(id);
				break;
			}
		}
		return Unit.INSTANCE;
	}
}
