/*
 * Checks the main activity's start state, its drawer, recreation, the exit action and the rating
 * prompt, each time on an activity freshly built with Robolectric. Tasks are stored before the
 * activity is built, so the first list load includes them. Recreation is driven through an
 * ActivityController, so the same controller yields the rebuilt activity.
 */
package de.prisalia.melvelix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.Menu;
import android.view.View;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.TextView;

import androidx.preference.PreferenceManager;

import com.google.android.material.navigation.NavigationView;

import org.joda.time.DateTime;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import app.reports.ReportListFragment;
import app.tasks.fragment.TaskListFragment;

public class MainActivityTest extends AppTest {

    /**
     * Reads the text of the TextView with the given id inside a list row.
     */
    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void opensOnTheTaskListWithItsDaysAndTheDrawer() {
        // Real-clock dates make today the newest group, which the activity expands and selects on
        // start.
        DateTime today = DateTime.now();
        DateTime yesterday = today.minusDays(1);
        storeTask("Planning", yesterday.getYear(), yesterday.getMonthOfYear(), yesterday.getDayOfMonth(), 8, 30, 12, 0);
        storeTask("Meeting", yesterday.getYear(), yesterday.getMonthOfYear(), yesterday.getDayOfMonth(), 13, 0, 14, 15);
        storeTask("Coding", today.getYear(), today.getMonthOfYear(), today.getDayOfMonth(), 9, 0, 11, 45);

        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

        // The start toast's text is read from its view, which is cast to a TextView.
        assertEquals(activity.getString(R.string.start_message),
                ((TextView) ShadowToast.getLatestToast().getView()).getText().toString());
        ExpandableListView list = activity.findViewById(R.id.taskListView);
        ExpandableListAdapter adapter = list.getExpandableListAdapter();
        assertEquals(2, adapter.getGroupCount());
        assertTrue("today is selected", list.isGroupExpanded(0));
        assertFalse(list.isGroupExpanded(1));
        // Today has Coding from 9:00 to 11:45, so its total is 2:45.
        assertEquals("2:45", text(adapter.getGroupView(0, true, null, list), R.id.dayTotalText));
        // Yesterday totals 3:30 for Planning plus 1:15 for Meeting, which gives 4:45.
        assertEquals("4:45", text(adapter.getGroupView(1, false, null, list), R.id.dayTotalText));
        // Child 0 of yesterday's group is Planning, the earlier of its two tasks.
        View row = adapter.getChildView(1, 0, false, null, list);
        assertEquals("Planning", text(row, R.id.nameText));
        assertEquals("8:30 AM", text(row, R.id.dateText));
        assertEquals("12:00 PM", text(row, R.id.deadlineText));
        // Planning runs from 8:30 to 12:00, a duration of 3:30.
        assertEquals("3:30", text(row, R.id.totalDurationText));

        Menu drawer = ((NavigationView) activity.findViewById(R.id.navigation_view)).getMenu();
        // The drawer menu has five entries, and the task list entry starts checked.
        assertEquals(5, drawer.size());
        assertTrue(drawer.findItem(R.id.nav_task_list).isChecked());
    }

    @Test
    public void rotationKeepsTheCheckedDrawerEntryAndTheListLoads() {
        storeTask("Meeting", 2024, 3, 4, 9, 0, 10, 0);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        // The report screen is selected before recreating, so the test can check that the report
        // choice is restored.
        clickDrawerItem(controller.get(), R.id.nav_report);

        // recreate rebuilds the activity as on rotation; the checked entry and the report fragment
        // must both come back.
        controller.recreate();
        MainActivity activity = controller.get();
        NavigationView navigation = activity.findViewById(R.id.navigation_view);
        assertTrue(navigation.getMenu().findItem(R.id.nav_report).isChecked());
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.content_frame) instanceof ReportListFragment);

        clickDrawerItem(activity, R.id.nav_task_list);
        // After switching back and recreating again, the task list fragment loads the single
        // stored day.
        controller.recreate();
        activity = controller.get();
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.content_frame) instanceof TaskListFragment);
        ExpandableListView list = activity.findViewById(R.id.taskListView);
        assertEquals(1, list.getExpandableListAdapter().getGroupCount());
    }

    @Test
    public void exitClosesTheApp() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The exit item finishes the activity.
        shadowOf(activity).clickMenuItem(R.id.action_exit);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void everyFifthLaunchAsksForARating() {
        // Starting from a stored count of 3, the first launch below shows no dialog and the second
        // shows the rating dialog.
        PreferenceManager.getDefaultSharedPreferences(application()).edit().putInt("APP_START_COUNT", 3).commit();
        Robolectric.buildActivity(MainActivity.class).setup();
        // A null latest dialog means no dialog was created at all during that launch.
        assertEquals(null, ShadowDialog.getLatestDialog());

        Robolectric.buildActivity(MainActivity.class).setup();
        assertNotNull(ShadowDialog.getLatestDialog());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }
}
