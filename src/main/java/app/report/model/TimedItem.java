/*
 * Base for report items that accumulate a running duration starting at zero and format it for
 * display.
 */
package app.report.model;

import app.format.DurationFormatter;
import org.joda.time.Duration;

public abstract class TimedItem {
	
	private Duration duration = new Duration(0L);

	public final void addDuration(Duration duration) {
		// Joda Duration is immutable, so the field is replaced with the sum rather than changed in
		// place.
		Duration plus = this.duration.plus(duration);
		this.duration = plus;
	}

	public final String getFormattedDuration() {
		return DurationFormatter.INSTANCE.format(duration);
	}
}
