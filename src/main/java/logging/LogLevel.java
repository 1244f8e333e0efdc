/*
 * Severities in ascending order; Logger compares them by declaration order, so NONE filters all.
 */
package logging;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum LogLevel {
    DEBUG,
    INFO,
    WARNING,
    ERROR,
    NONE;

    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());

}
