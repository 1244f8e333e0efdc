package app.format;

import n3.h_2;
import n3.s_2;

import o3.g_2;

import r3.o_2;
import r3.p_2;

/**
 * Formats durations as text.
 */
public final class DurationFormatter {

    public static final DurationFormatter INSTANCE = new DurationFormatter();

    private static final o_2 formatter = new p_2().t(1).u().e().j(":").t(2).g().v();

    private DurationFormatter() {
    }

    /**
     * Formats a duration as text; a negative duration gets a leading minus sign.
     *
     * @param duration The duration to format.
     * @return A formatted string representation.
     */
    public final String format(h_2 duration) {
        // Only the absolute value goes through the formatter. A duration whose a() is -90 is
        // rebuilt with 90, and the formatted text then gets a leading minus.
        if (duration.a() < 0) {
            // format the absolute value and put the sign in front of it
            g_2 positiveDuration = new h_2(duration.a() * -1);
            return "-" + formatter.e(positiveDuration.g(s_2.h()));
        }
        return formatter.e(duration.g(s_2.h()));
    }
}
