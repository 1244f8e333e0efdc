package coroutines;

import enums.EnumEntryList;
import enums.EnumEntryLists;

public enum CoroutineState {
    COROUTINE_SUSPENDED,
    UNDECIDED,
    RESUMED;

    /**
     * Built once from values() at class load and reused.
     */
    private static final EnumEntryList entryCache = EnumEntryLists.of(values());
}
