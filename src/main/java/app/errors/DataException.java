/*
 * Checked throwable carrying a message; the constructor rejects a null one.
 */
package app.errors;

import kotlin.jvm.internal.Intrinsics;

public final class DataException extends Throwable {
    public DataException(String message) {
        super(message);
        Intrinsics.checkNotNullParameter(message, "s");
    }
}
