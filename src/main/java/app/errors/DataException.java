package app.errors;

import app.support.kotlin.KotlinIntrinsics;

/**
 * Extends Throwable directly, so it is a checked exception.
 */
public final class DataException extends Throwable {
    public DataException(String message) {
        super(message);
        KotlinIntrinsics.requireParameterNotNull(message, "s");
    }
}
