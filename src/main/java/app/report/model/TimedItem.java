package app.report.model;

import n3.h_2;
import util.DurationFormatter;

/**
 * Base for report rows that accumulate a total duration, starting from zero.
 */
public abstract class TimedItem {
	
	private h_2 duration = new h_2(0L);

	public final void addDuration(h_2 duration) {
		// Replaces the total with the sum rather than changing it in place.
		h_2 plus = this.duration.m(duration);
		this.duration = plus;
	}

	public final String getFormattedDuration() {
		return DurationFormatter.INSTANCE.format(duration);
	}
}
