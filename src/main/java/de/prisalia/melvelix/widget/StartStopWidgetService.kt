/*
 * Runs a start/stop home-screen widget that times one task at a time. Each work intent may carry a
 * sub-action: a click either starts a new Task and stores its uid as the active task, or stops and
 * saves it; a refresh redraws the running duration or resets the widget once the task is gone or
 * finished. The active uid kept in settings carries state between runs. A repeating alarm that
 * broadcasts refresh intents to the widget provider is kept only while a task runs. Afterwards the
 * same RemoteViews is pushed to every widget id in the intent, with the click handler bound again.
 */
package de.prisalia.melvelix.widget

import android.annotation.SuppressLint
import android.app.AlarmManager
import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.Build
import android.widget.RemoteViews
import androidx.core.app.JobIntentService
import app.format.DurationFormatter
import app.log.Logger
import org.joda.time.DateTime
import org.joda.time.Duration
import org.joda.time.LocalDate
import org.koin.android.ext.android.inject
import de.prisalia.melvelix.R.id as Ids
import de.prisalia.melvelix.R.layout as LayoutIds
import de.prisalia.melvelix.R.string as StringIds
import settings.SettingsChecker
import tasks.db.Task
import tasks.db.TaskRepository

class StartStopWidgetService : JobIntentService() {

    private val taskRepository: TaskRepository by inject()
    private val settings: SettingsChecker by inject()

    override fun onHandleWork(intent: Intent) {
        Logger.router.debug("StartStopWidgetService onHandleWork()")

        val widgetManager = AppWidgetManager.getInstance(applicationContext)
        // A fresh layout is built on each run, so only the texts that handleAction sets during
        // this run differ from the layout's defaults.
        val view = RemoteViews(applicationContext.packageName, LayoutIds.widget_layout)

        // handle the sub action: toggle the task on click or refresh the shown durations
        val subAction = intent.getStringExtra(SUB_ACTION)
        // Without a sub-action, the widgets only get their click binding and no texts change.
        if (subAction != null) {
            handleAction(view, subAction)
        }

        // register OnClickListener on each widget instance and update it
        val widgetIds = intent.getIntArrayExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS)
        // If the intent lists no ids, nothing is pushed, but database, settings and alarm changes
        // made by handleAction still stand.
        if (widgetIds != null) {
            for (widgetId in widgetIds) {
                // bindClickListener already pushes the view, so each widget receives the same view
                // twice.
                bindClickListener(widgetManager, widgetId, view)
                widgetManager.updateAppWidget(widgetId, view)
            }
        }
    }

    /**
     * On refresh, only a stored task with a null deadline counts as running, and the early return
     * keeps the alarm. A missing uid, a deleted task or a task with a deadline all end in idle
     * text and a cancelled alarm, and the last two also clear the uid.
     */
    private fun handleAction(view: RemoteViews, subAction: String) {
        val activeTaskUid = settings.activeTaskUid
        when (subAction) {
            SUB_ACTION_UPDATE_WIDGET -> {
                if (activeTaskUid == null) {
                    Logger.router.debug("UPDATE: no running task")
                } else {
                    val task = taskRepository.getTaskByUid(activeTaskUid)
                    if (task == null) {
                        Logger.router.debug("UPDATE: task deleted")
                    } else if (task.deadline == null) {
                        Logger.router.debug("UPDATE: task still running")
                        showTaskDuration(view, task)
                        return
                    } else {
                        Logger.router.debug("UPDATE: task stopped")
                    }
                    clearActiveTask()
                }
                showIdleText(view)
                unregisterAlarm()
            }
            SUB_ACTION_CLICKED -> {
                // The toggle depends only on whether a uid is stored. A stale uid for a deleted
                // task therefore takes the stop path, which shows idle text and clears the uid.
                if (activeTaskUid == null) {
                    startNewTask(view)
                    registerAlarm()
                } else {
                    stopActiveTask(view)
                    unregisterAlarm()
                }
            }
            else -> {
                // unknown sub-command: do nothing
            }
        }
    }

    private fun clearActiveTask() {
        settings.activeTaskUid = null
    }

    private fun stopActiveTask(view: RemoteViews) {
        showIdleText(view)
        val taskUid = settings.activeTaskUid ?: return
        val task = taskRepository.getTaskByUid(taskUid)
        // A task that already has a deadline is left unchanged, but the uid is still cleared
        // below.
        if (task != null && task.deadline == null) {
            task.deadline = DateTime.now()
            // Example: stopping 1.5 s after the start gives 1500 < 2000, so the task is deleted
            // instead of saved.
            if (task.isShortTask()) {
                taskRepository.deleteTask(task)
            } else {
                taskRepository.updateTask(task)
            }
        }
        clearActiveTask()
    }

    private fun startNewTask(view: RemoteViews) {
        val task = Task()
        task.setDateTime(DateTime.now())
        // The task returned by the upsert supplies the uid that becomes active.
        val inserted = taskRepository.upsertTask(task)
        showTaskDuration(view, inserted)
        saveActiveTask(inserted.uid)
    }

    // a task counts as short when it lasted less than two seconds
    private fun Task.isShortTask(): Boolean {
        return computeDuration().millis < 2000L
    }

    private fun saveActiveTask(uid: String) {
        settings.activeTaskUid = uid
    }

    private fun registerAlarm() {
        val alarmManager = applicationContext.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        val pendingIntent = buildBroadcastIntent(
            AppWidgetManager.ACTION_APPWIDGET_UPDATE,
            SUB_ACTION_UPDATE_WIDGET
        )
        val intervalMinutes = settings.updateIntervalMinutes
        // Example: 5 minutes gives 5 * 60 * 1000 = 300000 ms between refreshes.
        val intervalMillis = intervalMinutes * 60 * 1000L
        // A trigger time of 0 lies in the past, so the first refresh fires at once. RTC does not
        // wake a sleeping device.
        alarmManager.setRepeating(
            AlarmManager.RTC,
            0L,
            intervalMillis,
            pendingIntent
        )
        Logger.router.debug("alarmManager registered with updates every $intervalMinutes minutes")
    }

    private fun unregisterAlarm() {
        val alarmManager = applicationContext.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        val pendingIntent = buildBroadcastIntent(
            AppWidgetManager.ACTION_APPWIDGET_UPDATE,
            SUB_ACTION_UPDATE_WIDGET
        )
        // Cancelling works because the rebuilt intent matches the registered one in component,
        // action and request code; extras are ignored when PendingIntents are matched.
        alarmManager.cancel(pendingIntent)
        Logger.router.debug("alarmManager unregistered")
    }

    private fun bindClickListener(widgetManager: AppWidgetManager, widgetId: Int, view: RemoteViews) {
        view.setOnClickPendingIntent(
            Ids.startStopButton,
            buildBroadcastIntent(CLICK_ACTION, SUB_ACTION_CLICKED)
        )
        widgetManager.updateAppWidget(widgetId, view)
        Logger.router.debug("OnClickListener registered")
    }

    @SuppressLint("InlinedApi")
    private fun buildBroadcastIntent(action: String, subAction: String): PendingIntent {
        val widgetManager = AppWidgetManager.getInstance(applicationContext)
        // The widget ids are captured when the intent is built, so the click and alarm intents
        // carry the widgets that existed at that moment.
        val widgetIds = widgetManager.getAppWidgetIds(ComponentName(applicationContext, StartStopWidgetProvider::class.java))
        val intent = Intent(applicationContext, StartStopWidgetProvider::class.java).apply {
            setAction(action)
            putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, widgetIds)
            putExtra(SUB_ACTION, subAction)
        }
        // From Android 12 on, a mutability flag is required when creating a PendingIntent.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            PendingIntent.getBroadcast(
                applicationContext,
                0,
                intent,
                PendingIntent.FLAG_IMMUTABLE
            )
        } else {
            PendingIntent.getBroadcast(applicationContext, 0, intent, 0)
        }
    }

    private fun updateTotalTime(view: RemoteViews) {
        // Sums every task stored for today, including the running one. Example: 30 min + 15 min
        // gives 45 min.
        val totalToday = taskRepository.getTasksForDate(LocalDate.now())
            .map { it.computeDuration() }
            .fold(Duration(0L)) { acc, duration -> acc.plus(duration) }
        view.setTextViewText(Ids.totalTime, DurationFormatter.format(totalToday))
    }

    private fun showTaskDuration(view: RemoteViews, task: Task) {
        view.setTextViewText(Ids.taskDuration, DurationFormatter.format(task.computeDuration()))
        updateTotalTime(view)
    }

    private fun showIdleText(view: RemoteViews) {
        view.setTextViewText(Ids.taskDuration, getString(StringIds.noTaskRunning))
        updateTotalTime(view)
    }

    override fun onDestroy() {
        super.onDestroy()
        // The repository is held for the service's lifetime and closed only here.
        taskRepository.close()
    }

    companion object {
        const val CLICK_ACTION = "example.melvelix.START_STOP"
        /**
         * SUB_ACTION is the extra key; the two constants below are its values, and any other value
         * is ignored by handleAction.
         */
        const val SUB_ACTION = "SUB_ACTION"
        const val SUB_ACTION_CLICKED = "CLICK_WIDGET"
        const val SUB_ACTION_UPDATE_WIDGET = "REFRESH_WIDGET"
    }
}
