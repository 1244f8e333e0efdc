/*
 * Enum of three states; entryCache keeps its constants as a list, in declaration order.
 */
package coroutines;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum CoroutineState {
    COROUTINE_SUSPENDED,
    UNDECIDED,
    RESUMED;

    private static final EnumEntries entryCache = EnumEntriesKt.enumEntries(values());
}
