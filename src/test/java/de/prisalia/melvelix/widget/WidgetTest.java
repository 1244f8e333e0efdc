/*
 * Drives the start/stop home-screen widget under Robolectric with a fixed Joda clock. A job
 * scheduler shadow records each enqueued work intent, and runWidgetWork drains that queue by
 * running StartStopWidgetService by hand after pending broadcasts are delivered. Each test calls
 * addWidget first, then sets the time with at before each tap. It then reads the widget's text
 * views and checks the refresh alarm, the stored tasks and the rows of the main list.
 */
package de.prisalia.melvelix.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.job.JobInfo;
import android.app.job.JobWorkItem;
import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;

import org.joda.time.DateTime;
import org.joda.time.DateTimeUtils;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowAppWidgetManager;
import org.robolectric.shadows.ShadowJobScheduler;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

import de.prisalia.melvelix.AppTest;
import de.prisalia.melvelix.MainActivity;
import de.prisalia.melvelix.R;
import tasks.db.Task;

@Config(shadows = WidgetTest.RunningJobScheduler.class)
public class WidgetTest extends AppTest {

    /** Keeps the work that is handed to the job scheduler, which Robolectric drops, for the test to run. */
    @Implements(className = "android.app.JobSchedulerImpl", isInAndroidSdk = false)
    public static class RunningJobScheduler extends ShadowJobScheduler.ShadowJobSchedulerImpl {
        /**
         * Static so the test can read what the shadow instance recorded; addWidget clears it so
         * work left from an earlier test is not run.
         */
        static final List<Intent> work = new ArrayList<>();

        @Override
        @Implementation
        public int enqueue(JobInfo job, JobWorkItem item) {
            work.add(item.getIntent());
            // Delegating after recording keeps the shadow's own scheduling behaviour.
            return super.enqueue(job, item);
        }
    }

    private View widget;

    /** Delivers pending broadcasts, then runs the work they handed to the service, as the system does. */
    private void runWidgetWork() {
        ShadowLooper.idleMainLooper();
        // Handling one item can send broadcasts that enqueue more work, so the loop idles the
        // looper and checks again until the queue stays empty.
        while (!RunningJobScheduler.work.isEmpty()) {
            // A fresh service is created and destroyed around each item.
            ServiceController<StartStopWidgetService> service = Robolectric.buildService(StartStopWidgetService.class).create();
            service.get().onHandleWork(RunningJobScheduler.work.remove(0));
            service.destroy();
            ShadowLooper.idleMainLooper();
        }
    }

    private void at(int hour, int minute) {
        // Only today's time of day changes, so tasks stored with today's date stay on the same day
        // as the widget's run.
        DateTimeUtils.setCurrentMillisFixed(new DateTime().withTime(hour, minute, 0, 0).getMillis());
    }

    private void tap() {
        widget.findViewById(R.id.startStopButton).performClick();
        runWidgetWork();
    }

    private String shown(int id) {
        return ((TextView) widget.findViewById(id)).getText().toString();
    }

    private void addWidget() {
        RunningJobScheduler.work.clear();
        ShadowAppWidgetManager manager = shadowOf(AppWidgetManager.getInstance(application()));
        // The view the test taps and reads comes from the widget manager, and the update broadcast
        // below makes the provider fill it.
        int id = manager.createWidget(StartStopWidgetProvider.class, R.layout.widget_layout);
        widget = manager.getViewFor(id);
        application().sendBroadcast(new Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE)
                .setClass(application(), StartStopWidgetProvider.class));
        runWidgetWork();
    }

    @Test
    public void tapsStartAndStopATaskThatTheListThenShows() throws Exception {
        // The earlier task runs 6:00 to 7:00 today, so the day's total starts at 1:00.
        storeTask("Earlier", DateTime.now().getYear(), DateTime.now().getMonthOfYear(), DateTime.now().getDayOfMonth(), 6, 0, 7, 0);
        addWidget();
        at(9, 0);
        tap();
        // The earlier task plus the one the tap started.
        assertEquals(2, repository().getAllTasks().size());
        assertEquals("0:00", shown(R.id.taskDuration));
        assertEquals("1:00", shown(R.id.totalTime));
        ShadowAlarmManager alarms = shadowOf((AlarmManager) application().getSystemService(Context.ALARM_SERVICE));
        // The refresh alarm repeats every 60,000 ms, which is one minute.
        assertEquals(60_000L, alarms.peekNextScheduledAlarm().interval);

        at(9, 25);
        // The alarm is fired by hand at 9:25; its work then shows a 25-minute run and a total of
        // 1:00 + 0:25 = 1:25.
        alarms.peekNextScheduledAlarm().operation.send(application(), 0, null);
        runWidgetWork();
        assertEquals("0:25", shown(R.id.taskDuration));
        assertEquals("1:25", shown(R.id.totalTime));

        at(10, 30);
        tap();
        assertEquals(application().getString(R.string.noTaskRunning), shown(R.id.taskDuration));
        // Stopping at 10:30 gives a 1:30 run, so the total is 1:00 + 1:30 = 2:30, and the refresh
        // alarm is gone.
        assertEquals("2:30", shown(R.id.totalTime));
        assertNull(alarms.peekNextScheduledAlarm());

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ExpandableListView list = main.findViewById(R.id.taskListView);
        // Child 1 of group 0 is expected to be the widget's run, after the 6:00 task; times are
        // shown in 12-hour form.
        View row = list.getExpandableListAdapter().getChildView(0, 1, false, null, list);
        assertEquals("9:00 AM", ((TextView) row.findViewById(R.id.dateText)).getText().toString());
        assertEquals("10:30 AM", ((TextView) row.findViewById(R.id.deadlineText)).getText().toString());
    }

    @Test
    public void aRunUnderTwoSecondsIsRemoved() {
        addWidget();
        at(9, 0);
        // Both taps happen at the same fixed time, so the run lasts zero seconds and stopping it
        // deletes it.
        tap();
        tap();
        assertEquals(0, repository().getAllTasks().size());
        assertEquals(application().getString(R.string.noTaskRunning), shown(R.id.taskDuration));
    }
}
