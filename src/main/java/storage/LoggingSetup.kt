/*
 * Rebuilds the logger's routing from a LogLevel. configure clears all trees, then plants one
 * Android log tree unless the level is NONE. The tree formats each message and hands it to a
 * logging.Logger built with that level, whose write maps the level to an android.util.Log priority
 * under one tag.
 */
package storage

import android.util.Log
import app.log.Logger
import logging.LogLevel

/**
 * Sends what goes through [Logger.router] to the Android log, filtered by the stored logging level.
 */
object LoggingSetup {
    private const val TAG = "Melvelix"

    fun configure(level: LogLevel) {
        // Uprooting first keeps repeated calls from planting a second tree.
        Logger.uprootAll()
        if (level != LogLevel.NONE) {
            Logger.plant(AndroidLogTree(level))
        }
    }

    private class AndroidLogTree(level: LogLevel) : Logger.Tree() {
        private val logger = object : logging.Logger(level) {
            override fun write(lvl: LogLevel, msg: String) {
                val priority = when (lvl) {
                    LogLevel.DEBUG -> Log.DEBUG
                    LogLevel.INFO -> Log.INFO
                    LogLevel.WARNING -> Log.WARN
                    else -> Log.ERROR
                }
                Log.println(priority, TAG, msg)
            }
        }

        /**
         * Formats only when arguments are given, so a bare message containing % is passed through
         * as is rather than to String.format.
         */
        private fun text(message: String, args: Array<out Any?>) =
            if (args.isEmpty()) message else String.format(message, *args)

        /**
         * Verbose messages go out at the debug level.
         */
        override fun verbose(message: String, vararg args: Any?) = logger.debug(text(message, args))

        override fun debug(message: String, vararg args: Any?) = logger.debug(text(message, args))

        override fun info(message: String, vararg args: Any?) = logger.info(text(message, args))

        override fun wtf(t: Throwable) = logger.error(Log.getStackTraceString(t))

        override fun wtfWithMessage(t: Throwable, message: String, vararg args: Any?) =
            logger.error(text(message, args) + "\n" + Log.getStackTraceString(t))

        override fun errorWithThrowable(t: Throwable, message: String, vararg args: Any?) =
            logger.error(text(message, args) + "\n" + Log.getStackTraceString(t))
    }
}
