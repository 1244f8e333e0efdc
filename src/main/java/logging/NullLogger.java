/*
 * Discards all messages: threshold NONE filters every real level, and write ignores whatever still
 * reaches it.
 */
package logging;

import kotlin.jvm.internal.Intrinsics;

public final class NullLogger extends Logger {
    public NullLogger() {
        super(LogLevel.NONE);
    }

    @Override
    public void write(LogLevel level, String str) {
        Intrinsics.checkNotNullParameter(level, "level");
        Intrinsics.checkNotNullParameter(str, "msg");
    }
}
