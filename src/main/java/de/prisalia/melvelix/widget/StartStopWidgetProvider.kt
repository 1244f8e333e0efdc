/*
 * Receives widget broadcasts. For clicks and updates it enqueues one job per broadcast for the
 * service; all other broadcasts take AppWidgetProvider's default route.
 */
package de.prisalia.melvelix.widget

import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import androidx.core.app.JobIntentService

/**
 * Hands the widget's update and click broadcasts, with their sub action and the ids of all its
 * widgets, to [StartStopWidgetService].
 */
class StartStopWidgetProvider : AppWidgetProvider() {

    override fun onReceive(context: Context, intent: Intent) {
        val action = intent.action
        if (action != StartStopWidgetService.CLICK_ACTION && action != AppWidgetManager.ACTION_APPWIDGET_UPDATE) {
            super.onReceive(context, intent)
            return
        }
        // The ids come from the manager for this provider, not from the broadcast, so the job
        // names every placed widget even when only one was clicked.
        val widgetIds = AppWidgetManager.getInstance(context)
            .getAppWidgetIds(ComponentName(context, StartStopWidgetProvider::class.java))
        val work = Intent()
            .putExtra(StartStopWidgetService.SUB_ACTION, intent.getStringExtra(StartStopWidgetService.SUB_ACTION))
            .putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, widgetIds)
        // JobIntentService needs the same job id for every enqueue of one service class, so JOB_ID
        // must stay fixed.
        JobIntentService.enqueueWork(context, StartStopWidgetService::class.java, JOB_ID, work)
    }

    companion object {
        const val JOB_ID = 1
    }
}
