package app.util.handler

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer
import kotlinx.coroutines.android.HandlerDispatcher
import kotlinx.coroutines.android.asCoroutineDispatcher

/**
 * A helper class for dealing with UI handlers and dispatchers.
 */
abstract class MainThreadHandler private constructor() {

    companion object {
        /**
         * The [HandlerDispatcher] for the main thread, or `null` if it's not available.
         */
        val mainDispatcher: HandlerDispatcher? = runCatching {
            // Outside a running Android environment creating the handler can throw, and the
            // dispatcher is then null instead of failing class loading.
            createHandler(Looper.getMainLooper(), true).asCoroutineDispatcher()
        }.getOrNull()

        fun createHandler(looper: Looper, async: Boolean): Handler {
            return if (async) {
                // From API 28 the static createAsync factory is called through reflection.
                if (Build.VERSION.SDK_INT >= 28) {
                    Handler::class.java.getDeclaredMethod(
                            "createAsync",
                            Looper::class.java
                    ).invoke(null, looper) as Handler
                } else {
                    try {
                        // Before API 28 the (Looper, Callback, boolean) constructor is reached
                        // through reflection; passing true requests asynchronous messages.
                        Handler::class.java.getDeclaredConstructor(
                                Looper::class.java,
                                Handler.Callback::class.java,
                                Boolean::class.javaPrimitiveType
                        ).newInstance(looper, null, true)
                    } catch (e: NoSuchMethodException) {
                        // No async constructor available, fall back to a plain handler
                        Handler(looper)
                    }
                }
            } else {
                Handler(looper)
            }
        }

        @Volatile
        private var choreographer: Choreographer? = null
    }
}
