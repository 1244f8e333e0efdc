/*
 * Drives the task-name manager screen. Names are added through the add dialog, selected with row
 * check boxes, removed with the delete menu item and all cleared through a confirmed menu action.
 * Each step is checked against both the list adapter and the repository. The helpers use the
 * activity and list fields, which the test sets first.
 */
package de.prisalia.melvelix.tasks.names;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import de.prisalia.melvelix.AppTest;
import de.prisalia.melvelix.R;

public class TaskNameManagerTest extends AppTest {
    private TaskNameManagerActivity activity;
    private ListView list;

    private void addName(String name) {
        // The add button opens a dialog; its first EditText, since the predicate accepts any,
        // receives the name, and the positive button confirms it.
        activity.findViewById(R.id.add_button).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        find(dialog.getWindow().getDecorView(), EditText.class, view -> true).setText(name);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
    }

    private String shown(int position) {
        // Reads the text the adapter holds at a position.
        return list.getAdapter().getItem(position).toString();
    }

    /**
     * getChildAt counts visible rows, so positions match adapter positions only while the short
     * list fits on screen.
     */
    private void check(int position) {
        ((CheckBox) list.getChildAt(position).findViewById(R.id.selected)).performClick();
    }

    @Test
    public void namesAreAddedCheckedDeletedAndCleared() {
        activity = Robolectric.buildActivity(TaskNameManagerActivity.class).setup().get();
        list = activity.findViewById(R.id.policy_list);

        // The padded name is stored trimmed, the blank name is rejected, and sorting ignores case:
        // coding falls between Admin and Meeting, while plain character order would put Meeting
        // before coding.
        addName("  Meeting ");
        addName("coding");
        addName("Admin");
        addName("   ");
        assertEquals(3, list.getAdapter().getCount());
        assertEquals("Admin", shown(0));
        assertEquals("coding", shown(1));
        assertEquals("Meeting", shown(2));
        assertNotNull(repository().getTaskNameByName("Meeting"));

        // A duplicate only shows the name_exists toast, and the repository keeps 3 names.
        addName("Meeting");
        assertEquals(activity.getString(R.string.name_exists), ShadowToast.getTextOfLatestToast());
        assertEquals(3, repository().getAllTaskNames().size());

        // Delete with nothing checked does nothing but show a toast.
        shadowOf(activity).clickMenuItem(R.id.delete);
        assertEquals(activity.getString(R.string.no_names_selected), ShadowToast.getTextOfLatestToast());

        // Runs pending main-thread work before the rows' check boxes are clicked.
        ShadowLooper.idleMainLooper();
        // Positions 0 and 2 are Admin and Meeting, which leaves coding.
        check(0);
        check(2);
        ShadowLooper.idleMainLooper();
        // Once a name is checked, the delete item becomes visible.
        assertTrue(shadowOf(activity).getOptionsMenu().findItem(R.id.delete).isVisible());
        shadowOf(activity).clickMenuItem(R.id.delete);
        assertEquals(1, list.getAdapter().getCount());
        assertEquals("coding", shown(0));
        assertNull(repository().getTaskNameByName("Admin"));
        assertNull(repository().getTaskNameByName("Meeting"));
        ShadowLooper.idleMainLooper();
        // After the delete clears the selection, the item is hidden again.
        assertFalse(shadowOf(activity).getOptionsMenu().findItem(R.id.delete).isVisible());

        // Clear asks for confirmation; only the positive button empties the list and the
        // repository.
        shadowOf(activity).clickMenuItem(R.id.clear);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(0, list.getAdapter().getCount());
        assertEquals(0, repository().getAllTaskNames().size());
    }
}
