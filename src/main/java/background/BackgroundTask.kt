package background

import android.app.ProgressDialog
import android.content.Context
import android.os.Handler
import android.os.Looper
import java.util.concurrent.Callable

interface TaskCallback<T> {
    fun onResult(result: T?, error: Exception?)
}

/**
 * Runs an action off the main thread behind a progress dialog, then hands its result or the
 * exception it threw to the callback on the main thread.
 */
class BackgroundTask<T>(private val context: Context, private val callback: TaskCallback<T>) {

    @Suppress("DEPRECATION")
    fun execute(action: Callable<T>, iconRes: Int, titleRes: Int, messageRes: Int) {
        val dialog = ProgressDialog(context)
        dialog.setIcon(iconRes)
        dialog.setTitle(titleRes)
        dialog.setMessage(context.getString(messageRes))
        // Not cancelable, so it stays up until the result is posted back.
        dialog.setCancelable(false)
        dialog.show()

        val mainThread = Handler(Looper.getMainLooper())
        Thread {
            var result: T? = null
            var error: Exception? = null
            try {
                result = action.call()
            } catch (e: Exception) {
                error = e
            }
            // Dismissal and callback both run on the main thread, in that order.
            mainThread.post {
                if (dialog.isShowing) dialog.dismiss()
                // error is non-null only when the action threw, and result then stays null.
                callback.onResult(result, error)
            }
        }.start()
    }
}
