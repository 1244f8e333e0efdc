package app.format;

import org.joda.time.Duration;
import org.joda.time.PeriodType;
import org.joda.time.format.PeriodFormatter;
import org.joda.time.format.PeriodFormatterBuilder;

/**
 * Formats durations as text.
 */
public final class DurationFormatter {

    public static final DurationFormatter INSTANCE = new DurationFormatter();

    private static final PeriodFormatter formatter = new PeriodFormatterBuilder().minimumPrintedDigits(1).printZeroAlways().appendHours().appendSeparator(":").minimumPrintedDigits(2).appendMinutes().toFormatter();

    private DurationFormatter() {
    }

    /**
     * Formats a duration as text; a negative duration gets a leading minus sign.
     *
     * @param duration The duration to format.
     * @return A formatted string representation.
     */
    public static final String format(Duration duration) {
        // Only the absolute value goes through the formatter. A duration of -90 ms is
        // rebuilt with 90, and the formatted text then gets a leading minus.
        if (duration.getMillis() < 0) {
            // format the absolute value and put the sign in front of it
            Duration positiveDuration = new Duration(duration.getMillis() * -1);
            return "-" + formatter.print(positiveDuration.toPeriod(PeriodType.time()));
        }
        return formatter.print(duration.toPeriod(PeriodType.time()));
    }
}
