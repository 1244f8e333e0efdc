/*
 * Exercises the task editor both as its own activity and when reached from the main list. The
 * tests cover creating a task field by field, editing, duplicating and removing a stored one,
 * keeping edits across recreation, remembering new names under a preference, and choosing a time
 * zone. Helpers idle the main looper after each click so pickers open and fields update before the
 * next step, and the base class's pickDate and pickTime answer the latest dialog. An intent with a
 * UID extra loads that stored task; one without it starts a new task.
 */
package de.prisalia.melvelix.tasks.task;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.preference.PreferenceManager;

import org.joda.time.DateTime;
import org.joda.time.DateTimeUtils;
import org.joda.time.DateTimeZone;
import org.joda.time.Duration;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.Collections;
import java.util.List;

import de.prisalia.melvelix.AppTest;
import de.prisalia.melvelix.MainActivity;
import de.prisalia.melvelix.R;
import tasks.db.Task;
import tasks.db.TaskName;

public class TaskEditTest extends AppTest {

    /**
     * Reads the displayed text of a view in the editor.
     */
    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Idles after the click so a picker it opens is the latest dialog for pickDate or pickTime.
     */
    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
    }

    /**
     * Builds and runs the editor through setup with the given intent; the controller is returned
     * so a test can recreate it.
     */
    private static ActivityController<TaskEditActivity> openEditor(Intent intent) {
        return Robolectric.buildActivity(TaskEditActivity.class, intent).setup();
    }

    @Test
    public void newTaskFromTheListIsSavedWithEveryFieldAndShownUnderItsDay() {
        // One remembered name makes the name field offer exactly one suggestion.
        repository().insertTaskNames(Collections.singletonList(new TaskName("Meeting")));
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.addTaskButton).performClick();
        TaskEditActivity editor = openEditor(shadowOf(main).getNextStartedActivity()).get();
        assertEquals(editor.getString(R.string.new_task_title), editor.getTitle().toString());

        AutoCompleteTextView name = editor.findViewById(R.id.task_edit_view_name);
        // The name field's adapter holds the remembered names as suggestions.
        ListAdapter suggestions = name.getAdapter();
        assertEquals(1, suggestions.getCount());
        name.setText(suggestions.getItem(0).toString());
        ((EditText) editor.findViewById(R.id.task_edit_view_description)).setText("Weekly sync");
        click(editor, R.id.task_edit_view_date);
        pickDate(2024, 3, 4);
        // The field with id task_edit_view_end holds the start: the 9:30 picked here is saved as
        // the task's date, 9:30.
        click(editor, R.id.task_edit_view_end);
        pickTime(9, 30);
        assertEquals("9:30 AM", text(editor, R.id.task_edit_view_end));
        // Fixing the Joda clock makes the start-now button yield 4:45 PM; the base class restores
        // the system clock after each test.
        DateTimeUtils.setCurrentMillisFixed(new DateTime(2024, 3, 4, 16, 45).getMillis());
        // This button fills task_edit_view_start, which holds the end and is saved as the
        // deadline.
        click(editor, R.id.task_edit_view_start_now_button);
        assertEquals("4:45 PM", text(editor, R.id.task_edit_view_start));
        // Clearing and picking again replaces the 4:45 PM end with 5:00 PM.
        click(editor, R.id.task_edit_view_clear_date_button);
        click(editor, R.id.task_edit_view_start_button);
        pickTime(17, 0);
        assertEquals("5:00 PM", text(editor, R.id.task_edit_view_start));
        click(editor, R.id.task_edit_view_break_duration);
        // A 0:30 break is saved as a 30-minute offset.
        pickTime(0, 30);
        // The duration buttons add up: 30 then 15 gives 0:45, which is saved as a 45-minute
        // estimate.
        click(editor, R.id.task_edit_view_duration_30_button);
        click(editor, R.id.task_edit_view_duration_15_button);
        assertEquals("0:45", text(editor, R.id.task_edit_view_start_duration));

        // Saving finishes the editor and returns the new uid in the result intent.
        shadowOf(editor).clickMenuItem(R.id.save);
        assertTrue(editor.isFinishing());
        List<Task> tasks = repository().getAllTasks();
        assertEquals(1, tasks.size());
        Task task = tasks.get(0);
        assertEquals("Meeting", task.getName());
        assertEquals("Weekly sync", task.getDescription());
        assertEquals(new DateTime(2024, 3, 4, 9, 30), task.getDate());
        assertEquals(new DateTime(2024, 3, 4, 17, 0), task.getDeadline());
        assertEquals(Duration.standardMinutes(30), task.getOffset());
        assertEquals(Duration.standardMinutes(45), task.getEstimate());
        assertEquals(task.getUid(), shadowOf(editor).getResultIntent().getStringExtra("UID"));

        // A freshly built list shows the task under its own day with its 9:30 start.
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ExpandableListView list = main.findViewById(R.id.taskListView);
        assertEquals(1, list.getExpandableListAdapter().getGroupCount());
        assertEquals(task.getLocalDate(), list.getExpandableListAdapter().getGroup(0));
        assertEquals("9:30 AM", ((TextView) list.getExpandableListAdapter().getChildView(0, 0, false, null, list)
                .findViewById(R.id.dateText)).getText().toString());
    }

    @Test
    public void storedTaskIsEditedDuplicatedAndRemoved() {
        Task stored = storeTask("Meeting", 2024, 3, 4, 9, 0, 10, 30);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ExpandableListView list = main.findViewById(R.id.taskListView);
        list.expandGroup(0);
        ShadowLooper.idleMainLooper();
        // With the single day expanded, flat position 1 is its only task.
        list.performItemClick(list.getChildAt(1), 1, 0);
        Intent open = shadowOf(main).getNextStartedActivity();
        assertEquals(stored.getUid(), open.getStringExtra("UID"));

        TaskEditActivity editor = openEditor(open).get();
        assertEquals(editor.getString(R.string.edit_task_title), editor.getTitle().toString());
        assertEquals("Meeting", text(editor, R.id.task_edit_view_name));
        // The end field shows the 9:00 start, and the start field shows the 10:30 end.
        assertEquals("9:00 AM", text(editor, R.id.task_edit_view_end));
        assertEquals("10:30 AM", text(editor, R.id.task_edit_view_start));
        ((EditText) editor.findViewById(R.id.task_edit_view_description)).setText("changed");
        click(editor, R.id.task_edit_view_duration);
        // Cancelling the duration picker leaves the estimate null after saving.
        ShadowDialog.getLatestDialog().cancel();
        shadowOf(editor).clickMenuItem(R.id.save);
        assertEquals(1, repository().getAllTasks().size());
        assertEquals("changed", repository().getTaskByUid(stored.getUid()).getDescription());
        assertNull("a cancelled duration picker sets no estimate", repository().getTaskByUid(stored.getUid()).getEstimate());

        editor = openEditor(open).get();
        // Duplicate turns the editor into a new task: the name is empty, and the start shows the
        // stored task's 10:30 end.
        shadowOf(editor).clickMenuItem(R.id.duplicate);
        assertEquals(editor.getString(R.string.new_task_title), editor.getTitle().toString());
        assertEquals("10:30 AM", text(editor, R.id.task_edit_view_end));
        assertEquals("", text(editor, R.id.task_edit_view_name));

        editor = openEditor(open).get();
        // As asserted, the item with id save_and_close finishes the editor and leaves no task with
        // the stored uid.
        shadowOf(editor).clickMenuItem(R.id.save_and_close);
        assertTrue(editor.isFinishing());
        assertNull(repository().getTaskByUid(stored.getUid()));
    }

    @Test
    public void editsSurviveARotation() {
        Task stored = storeTask("Meeting", 2024, 3, 4, 9, 0, 10, 30);
        ActivityController<TaskEditActivity> controller = openEditor(
                new Intent(application(), TaskEditActivity.class).putExtra("UID", stored.getUid()));
        ((EditText) controller.get().findViewById(R.id.task_edit_view_name)).setText("Review");
        // Recreating keeps the unsaved typed name, and the loaded start still shows 9:00 AM.
        controller.recreate();
        assertEquals("Review", text(controller.get(), R.id.task_edit_view_name));
        assertEquals("9:00 AM", text(controller.get(), R.id.task_edit_view_end));
    }

    @Test
    public void aNewNameJoinsTheListOnlyWhenTheSettingIsOnAndNotBlank() {
        TaskEditActivity editor = openEditor(new Intent(application(), TaskEditActivity.class)).get();
        ((EditText) editor.findViewById(R.id.task_edit_view_name)).setText("  Review ");
        // The padded name is remembered trimmed, as Review.
        shadowOf(editor).clickMenuItem(R.id.save);
        assertNotNull(repository().getTaskNameByName("Review"));

        editor = openEditor(new Intent(application(), TaskEditActivity.class)).get();
        ((EditText) editor.findViewById(R.id.task_edit_view_name)).setText("   ");
        shadowOf(editor).clickMenuItem(R.id.save);
        // A blank name is saved as a task but adds no remembered name, so the count stays at 1.
        assertEquals(1, repository().getAllTaskNames().size());

        // With remember_task_names off, Planning is saved as the third task but not as a name.
        PreferenceManager.getDefaultSharedPreferences(application()).edit().putBoolean("remember_task_names", false).commit();
        editor = openEditor(new Intent(application(), TaskEditActivity.class)).get();
        ((EditText) editor.findViewById(R.id.task_edit_view_name)).setText("Planning");
        shadowOf(editor).clickMenuItem(R.id.save);
        assertNull(repository().getTaskNameByName("Planning"));
        assertEquals(3, repository().getAllTasks().size());
    }

    @Test
    public void aPickedZoneShowsBesideTheTime() {
        // show_time_zones is turned on before the editor opens, so the offset field can pick a
        // zone.
        PreferenceManager.getDefaultSharedPreferences(application()).edit().putBoolean("show_time_zones", true).commit();
        Task stored = storeTask("Meeting", 2024, 3, 4, 9, 0, 10, 30);
        TaskEditActivity editor = openEditor(
                new Intent(application(), TaskEditActivity.class).putExtra("UID", stored.getUid())).get();

        click(editor, R.id.task_edit_view_end_offset);
        ListView zones = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        int tokyo = 0;
        // The zone list holds DateTimeZone items, searched by their id.
        while (!((DateTimeZone) zones.getAdapter().getItem(tokyo)).getID().equals("Asia/Tokyo")) {
            tokyo++;
        }
        // A null view is enough here, because the dialog's list handles the click by position.
        zones.performItemClick(null, tokyo, 0);
        ShadowLooper.idleMainLooper();

        // The field shows the zone's offset and id; the start time beside it keeps its 9:00 AM
        // clock time.
        assertEquals("+09:00, Asia/Tokyo", text(editor, R.id.task_edit_view_end_offset));
        assertEquals("9:00 AM", text(editor, R.id.task_edit_view_end));
    }
}
