/*
 * Derives a compact date format from the device's locale date format by removing a leading weekday
 * from its pattern. The constructor captures the system format once. When that format is a
 * SimpleDateFormat, getShortDateFormat builds a new format from the trimmed pattern on each call.
 */
package app.melvelix;

import android.content.Context;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import java.text.DateFormat;
import java.text.SimpleDateFormat;

public final class ShortDateFormatter {
    private final DateFormat format;

    public ShortDateFormatter(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        DateFormat dateFormat = android.text.format.DateFormat.getDateFormat(context);
        Intrinsics.checkNotNullExpressionValue(dateFormat, "getDateFormat(...)");
        this.format = dateFormat;
    }

    public final DateFormat getShortDateFormat() {
        DateFormat dateFormat = this.format;
        // Only a SimpleDateFormat exposes a pattern, so any other DateFormat is returned
        // unchanged.
        if (!(dateFormat instanceof SimpleDateFormat)) {
            return dateFormat;
        }
        String pattern = ((SimpleDateFormat) dateFormat).toPattern();
        // Strip the day-of-week part from the start of the pattern.
        while (true) {
            Intrinsics.checkNotNull(pattern);
            if (!StringsKt.startsWith(pattern, "E", false)) {
                break;
            }
            pattern = ((String) pattern).substring(1);
            Intrinsics.checkNotNullExpressionValue(pattern, "this as java.lang.String).substring(startIndex)");
        }
        // Only one leading comma is dropped. Example: "EEE, MMM d, yyyy" loses its E letters to
        // become ", MMM d, yyyy", then loses the comma, and trimming leaves "MMM d, yyyy".
        if (StringsKt.startsWith(pattern, ",", false)) {
            Intrinsics.checkNotNull(pattern);
            String substring = pattern.substring(1);
            Intrinsics.checkNotNullExpressionValue(substring, "this as java.lang.String).substring(startIndex)");
            pattern = substring;
        }
        Intrinsics.checkNotNull(pattern);
        String shortPattern = StringsKt.trim((CharSequence) pattern).toString();
        return new SimpleDateFormat(shortPattern);
    }
}
