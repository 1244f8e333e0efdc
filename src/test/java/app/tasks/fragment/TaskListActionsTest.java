/*
 * Exercises the main task list's options menu, its context menus and the two-pane editor over
 * three tasks spread across two days. startWithTwoDays stores the tasks before building
 * MainActivity, so the first load shows them. Days are grouped newest first: Tuesday is group 0
 * with one task, and Monday is group 1 with Planning before Review. Most steps idle the main
 * looper so that queued list updates land before the assertions read the adapter or the expansion
 * state.
 */
package app.tasks.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.TextView;

import org.joda.time.LocalDate;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import de.prisalia.melvelix.AppTest;
import de.prisalia.melvelix.MainActivity;
import de.prisalia.melvelix.R;
import de.prisalia.melvelix.tasks.task.TaskEditActivity;
import tasks.db.Task;

public class TaskListActionsTest extends AppTest {
    private MainActivity activity;
    private ExpandableListView list;
    private Task monday;
    private Task mondayLate;
    private Task tuesday;

    private void startWithTwoDays() {
        // Planning starts at 9:00 and Review at 14:00, and the tests expect Planning as Monday's
        // child 0.
        monday = storeTask("Planning", 2024, 3, 4, 9, 0, 12, 0);
        mondayLate = storeTask("Review", 2024, 3, 4, 14, 0, 15, 0);
        tuesday = storeTask("Meeting", 2024, 3, 5, 10, 0, 11, 0);
        // Tasks are stored before the activity is built, so the list loads all three at start.
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        list = activity.findViewById(R.id.taskListView);
    }

    private ExpandableListAdapter adapter() {
        // Read on each call, so assertions see whatever adapter the list holds after an update.
        return list.getExpandableListAdapter();
    }

    private void menu(int id) {
        shadowOf(activity).clickMenuItem(id);
        // Idling lets the menu action's list refresh finish before the caller asserts.
        ShadowLooper.idleMainLooper();
    }

    /** Long-presses the row at the flat position and returns the context menu that opens. */
    private AlertDialog contextMenu(int flatPosition) {
        // Both days are expanded, so flat positions are 0 Tuesday, 1 Meeting, 2 Monday, 3 Planning
        // and 4 Review; getChildAt matches these only while every row is on screen.
        list.expandGroup(0);
        list.expandGroup(1);
        ShadowLooper.idleMainLooper();
        list.showContextMenuForChild(list.getChildAt(flatPosition));
        ShadowLooper.idleMainLooper();
        // The context menu opens as a platform AlertDialog, whose list holds the item labels.
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    private static String item(AlertDialog menu, int index) {
        return menu.getListView().getAdapter().getItem(index).toString();
    }

    @Test
    public void expandAllOpensEveryDayAndCollapseAllClosesThem() {
        startWithTwoDays();
        // Expand all must open both groups, and collapse all must close both again.
        menu(R.id.MI_EXPAND_ALL);
        assertTrue(list.isGroupExpanded(0));
        assertTrue(list.isGroupExpanded(1));
        menu(R.id.MI_COLLAPSE_ALL);
        assertFalse(list.isGroupExpanded(0));
        assertFalse(list.isGroupExpanded(1));
    }

    @Test
    public void deleteAllAsksFirst() {
        startWithTwoDays();
        // The first confirmation is declined with the negative button, so the 3 tasks and 2 day
        // groups must remain.
        menu(R.id.MI_CONFIRM_DELETE_ALL);
        ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog())
                .getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(3, repository().getAllTasks().size());
        assertEquals(2, adapter().getGroupCount());

        // The second confirmation is accepted, which empties both the repository and the list.
        menu(R.id.MI_CONFIRM_DELETE_ALL);
        ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog())
                .getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(0, repository().getAllTasks().size());
        assertEquals(0, adapter().getGroupCount());
    }

    @Test
    public void taskContextMenuEditsAndDeletesTheTask() {
        startWithTwoDays();
        // Newest day first: Tuesday at 0, its task at 1, Monday at 2, its tasks at 3 and 4.
        AlertDialog menu = contextMenu(4);
        assertEquals("Edit", item(menu, 0));
        shadowOf(menu).clickOnItem(0);
        Intent edit = shadowOf(activity).getNextStartedActivity();
        assertEquals(TaskEditActivity.class.getName(), edit.getComponent().getClassName());
        // The editor receives the task through the UID extra.
        assertEquals(mondayLate.getUid(), edit.getStringExtra("UID"));

        // Picking an item closes the dialog, so the menu is opened again before deleting.
        menu = contextMenu(4);
        assertEquals("Delete", item(menu, 1));
        shadowOf(menu).clickOnItem(1);
        ShadowLooper.idleMainLooper();
        assertNull(repository().getTaskByUid(mondayLate.getUid()));
        // Only Planning is left under Monday, group 1.
        assertEquals(1, adapter().getChildrenCount(1));
        assertEquals(monday.getUid(), ((Task) adapter().getChild(1, 0)).getUid());
    }

    @Test
    public void dayContextMenuOffersOnlyDeleteDayWhichDeletesTheDay() {
        startWithTwoDays();
        // Position 2 is Monday's group row, whose menu has the single item Delete day.
        AlertDialog menu = contextMenu(2);
        assertEquals(1, menu.getListView().getAdapter().getCount());
        assertEquals("Delete day", item(menu, 0));
        shadowOf(menu).clickOnItem(0);
        ShadowLooper.idleMainLooper();

        // Both Monday tasks are gone; Tuesday's Meeting remains as the only task and as the only
        // group, dated 2024-03-05.
        assertEquals(1, repository().getAllTasks().size());
        assertEquals(tuesday.getUid(), repository().getAllTasks().get(0).getUid());
        assertEquals(1, adapter().getGroupCount());
        assertEquals(new LocalDate(2024, 3, 5), adapter().getGroup(0));
    }

    @Test
    public void addTaskItemOpensTheEditorInSinglePane() {
        startWithTwoDays();
        // With the default screen size, adding a task starts the separate editor activity.
        menu(R.id.MI_ADD_TASK_SCREEN);
        assertEquals(TaskEditActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    @Config(qualifiers = "large")
    public void twoPanesEditTheTappedTaskBesideTheList() {
        startWithTwoDays();
        list.expandGroup(0);
        list.expandGroup(1);
        ShadowLooper.idleMainLooper();
        // Flat position 3 is Planning.
        list.performItemClick(list.getChildAt(3), 3, 0);
        ShadowLooper.idleMainLooper();
        // No activity is started; the tapped task loads into the editor pane instead.
        assertNull(shadowOf(activity).getNextStartedActivity());
        EditText name = activity.findViewById(R.id.task_edit_view_name);
        assertEquals("Planning", name.getText().toString());

        name.setText("Planning 2");
        menu(R.id.MI_SAVE_TASK);
        assertEquals("Planning 2", repository().getTaskByUid(monday.getUid()).getName());
        // Saving in the pane updates the existing row, so the count stays at 3 and Monday keeps
        // two children.
        assertEquals(3, repository().getAllTasks().size());
        assertEquals("Planning 2", ((Task) adapter().getChild(1, 0)).getName());
        assertEquals(2, adapter().getChildrenCount(1));

        menu(R.id.MI_ADD_TASK);
        assertEquals("", name.getText().toString());
        // The expected 12:00 PM equals the end of Planning, the task open in the pane before.
        assertEquals("12:00 PM", ((TextView) activity.findViewById(R.id.task_edit_view_end)).getText().toString());

        list.performItemClick(list.getChildAt(3), 3, 0);
        ShadowLooper.idleMainLooper();
        // The delete item in the pane removes the open task, Planning, from the repository and
        // from Monday's group.
        menu(R.id.MI_DELETE_TASK);
        assertNull(repository().getTaskByUid(monday.getUid()));
        assertEquals(1, adapter().getChildrenCount(1));
    }

    @Test
    @Config(qualifiers = "large")
    public void aTaskMovedToANewerDayLeavesTheOpenDayOpen() {
        startWithTwoDays();
        // Only Monday is expanded, so flat positions are 0 Tuesday, 1 Monday, 2 Planning and 3
        // Review.
        list.expandGroup(1);
        ShadowLooper.idleMainLooper();
        // Tuesday at 0, Monday at 1, its tasks at 2 and 3.
        list.performItemClick(list.getChildAt(2), 2, 0);
        ShadowLooper.idleMainLooper();
        activity.findViewById(R.id.task_edit_view_date).performClick();
        // Moving Planning to 2024-03-06 creates a new newest group at index 0, which shifts Monday
        // from 1 to 2.
        pickDate(2024, 3, 6);
        menu(R.id.MI_SAVE_TASK);
        assertEquals(new LocalDate(2024, 3, 6), adapter().getGroup(0));
        // Expansion follows the day itself: index 1, now Tuesday, is closed, and Monday at index 2
        // stays open.
        assertFalse(list.isGroupExpanded(1));
        assertTrue(list.isGroupExpanded(2));
    }
}
