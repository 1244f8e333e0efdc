/*
 * Base for loggers that filter by a minimum level: every helper and log overload hands the message
 * to the subclass's write only when isEnabledFor accepts the level. The Function0 overload invokes
 * its supplier only after that check passes, so text for filtered levels is never built.
 */
package logging;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public abstract class Logger {
    private LogLevel level;

    public Logger(LogLevel level) {
        Intrinsics.checkNotNullParameter(level, "level");
        this.level = level;
    }

    public final void debug(String str) {
        Intrinsics.checkNotNullParameter(str, "msg");
        log(LogLevel.DEBUG, str);
    }

    public final void error(String str) {
        Intrinsics.checkNotNullParameter(str, "msg");
        log(LogLevel.ERROR, str);
    }

    public final void info(String str) {
        Intrinsics.checkNotNullParameter(str, "msg");
        log(LogLevel.INFO, str);
    }

    /**
     * Accepts lvl when the threshold is at or below it in declaration order. For example,
     * threshold INFO accepts INFO, WARNING and ERROR and rejects DEBUG, while threshold NONE
     * accepts only NONE.
     */
    public final boolean isEnabledFor(LogLevel level) {
        Intrinsics.checkNotNullParameter(level, "lvl");
        return this.level.compareTo(level) <= 0;
    }

    public final void log(LogLevel level, Function0 function0) {
        Intrinsics.checkNotNullParameter(level, "lvl");
        Intrinsics.checkNotNullParameter(function0, "msg");
        if (isEnabledFor(level)) {
            write(level, (String) function0.invoke());
        }
    }

    public final void log(LogLevel level, String str) {
        Intrinsics.checkNotNullParameter(level, "lvl");
        Intrinsics.checkNotNullParameter(str, "msg");
        if (isEnabledFor(level)) {
            write(level, str);
        }
    }

    public final void warning(String str) {
        Intrinsics.checkNotNullParameter(str, "msg");
        log(LogLevel.WARNING, str);
    }

    public abstract void write(LogLevel lvl, String msg);
}
