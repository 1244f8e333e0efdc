/*
 * Drives the settings screen through Robolectric. Each test opens it from the main activity's
 * drawer, then checks the theme, the summary texts, the task-name link, and backup and restore
 * against the repository that the base class provides. openSettings must run first, because it
 * fills the activity and fragment fields that pickFile and the tests read. pickFile answers the
 * picker that a preference started and then waits for the background work, so toasts and
 * repository contents are checked only after the write or read has finished.
 */
package app.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.preference.ListPreference;
import androidx.preference.PreferenceManager;

import org.joda.time.Duration;
import org.junit.Test;
import org.koin.core.context.DefaultContextExtKt;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Collections;

import de.prisalia.melvelix.AppTest;
import de.prisalia.melvelix.MainActivity;
import de.prisalia.melvelix.MelveLixApplication;
import de.prisalia.melvelix.R;
import de.prisalia.melvelix.tasks.names.TaskNameManagerActivity;
import de.prisalia.melvelix.ui.settings.SettingsActivity;
import tasks.db.Task;
import tasks.db.TaskName;
import tasks.db.TaskRepository;

public class SettingsTest extends AppTest {
    /**
     * Set by openSettings; it is null until that has run.
     */
    private SettingsActivity activity;
    private SettingsFragment fragment;

    private void openSettings() {
        // The settings activity is reached through the main activity, so the test uses the intent
        // that the drawer entry really starts.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        clickDrawerItem(main, R.id.nav_settings);
        // getNextStartedActivity consumes the intent started by the drawer click, and building
        // from it gives the settings activity the same extras.
        activity = Robolectric.buildActivity(SettingsActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        fragment = (SettingsFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    /** Clicks a preference that opens the document picker and answers the picker with the file. */
    private void pickFile(String key, File file) throws Exception {
        fragment.findPreference(key).performClick();
        // Taking the pending request-for-result gives the exact picker intent, so receiveResult
        // delivers the file URI to the request the preference made, as a document picker would.
        Intent picker = shadowOf(activity).getNextStartedActivityForResult().intent;
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        // Without this wait, the toast and file assertions could run before the background write
        // or read has called back.
        awaitBackgroundTask();
    }

    @Test
    public void themeAppliesAtOnceAndAfterARestart() {
        openSettings();
        ListPreference theme = fragment.findPreference("ui_theme");
        // The change listener is what applies the night mode here; setValue stores the value and
        // updates the summary without calling it, so both calls are needed.
        assertTrue(theme.callChangeListener("DARK"));
        theme.setValue("DARK");
        // The stored value DARK is shown through its entry label, Dark.
        assertEquals("Dark", theme.getSummary().toString());
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());

        // Resetting the mode first means the following assertion can pass only if startup reads
        // the stored theme again.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
        // Koin is stopped so the application's onCreate can start it again as on a fresh launch.
        DefaultContextExtKt.stopKoin();
        ((MelveLixApplication) application()).onCreate();
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());
        // The default night mode is process-wide static state, so it is reset to keep later tests
        // out of dark mode.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
    }

    @Test
    public void summariesFollowTheStoredValuesAndTaskNamesOpen() {
        openSettings();
        // With nothing stored, the first weekday shows Monday.
        assertEquals("Monday", fragment.findPreference("report_first_weekday").getSummary().toString());
        ((ListPreference) fragment.findPreference("report_first_weekday")).setValue("3");
        ((ListPreference) fragment.findPreference("widget_update_frequency")).setValue("15");
        // The stored value 3 is shown as Wednesday, and the frequency 15 is shown through its full
        // label.
        assertEquals("Wednesday", fragment.findPreference("report_first_weekday").getSummary().toString());
        assertEquals("Every 15 minutes while a task runs", fragment.findPreference("widget_update_frequency").getSummary().toString());

        // The tasklist preference only starts the task-name manager screen, which is checked by
        // class name.
        fragment.findPreference("tasklist").performClick();
        assertEquals(TaskNameManagerActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void backupAndRestoreKeepEveryField() throws Exception {
        // storeTask returns the row with its uid; the extra fields set afterwards reach the
        // database through updateTask.
        Task stored = storeTask("Meeting", 2024, 3, 4, 9, 0, 10, 30);
        stored.setDescription("notes");
        stored.setOffset(Duration.standardMinutes(15));
        stored.setEstimate(Duration.standardMinutes(80));
        TaskRepository repository = repository();
        repository.updateTask(stored);
        repository.insertTaskNames(Collections.singletonList(new TaskName("Meeting")));
        // An empty temporary file serves as the backup target.
        File file = File.createTempFile("backup", ".json");

        openSettings();
        pickFile("backup", file);
        assertEquals(activity.getString(R.string.writeSuccess), ShadowToast.getTextOfLatestToast());
        // The description must appear as a quoted JSON string in the written file.
        assertTrue(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8).contains("\"notes\""));

        // The tasks and names are wiped, and a different name, Other, is added, so that the later
        // count of 1 proves restore replaces names rather than merging them.
        repository.deleteAllTasks();
        repository.deleteAllTaskNames();
        repository.insertTaskNames(Collections.singletonList(new TaskName("Other")));
        pickFile("restore", file);
        assertEquals(activity.getString(R.string.readSuccess), ShadowToast.getTextOfLatestToast());

        assertEquals(1, repository.getAllTaskNames().size());
        assertEquals("Meeting", repository.getAllTaskNames().get(0).getName());
        Task restored = repository.getTaskByUid(stored.getUid());
        assertEquals("Meeting", restored.getName());
        assertEquals("notes", restored.getDescription());
        // Dates are compared as instants in milliseconds.
        assertEquals(stored.getDate().getMillis(), restored.getDate().getMillis());
        assertEquals(stored.getDeadline().getMillis(), restored.getDeadline().getMillis());
        assertEquals(Duration.standardMinutes(15), restored.getOffset());
        assertEquals(Duration.standardMinutes(80), restored.getEstimate());
    }

    @Test
    public void aFailedBackupOrAFileThatIsNotABackupShowsOnlyTheErrorAndChangesNothing() throws Exception {
        storeTask("Meeting", 2024, 3, 4, 9, 0, 10, 30);
        File file = File.createTempFile("notes", ".json");
        // Truncated JSON that never closes its object, so reading it must fail.
        Files.write(file.toPath(), "{\"tasks\": 3".getBytes(StandardCharsets.UTF_8));

        openSettings();
        // The parent directory missing does not exist, so writing the backup fails.
        pickFile("backup", new File(file.getParentFile(), "missing/backup.json"));
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("The backup could not be written: "));
        // showedToast searches every toast shown, not only the latest, so no success toast
        // appeared at any point.
        assertFalse(ShadowToast.showedToast(activity.getString(R.string.writeSuccess)));

        pickFile("restore", file);
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("The backup could not be read: "));
        assertFalse(ShadowToast.showedToast(activity.getString(R.string.readSuccess)));
        // The task stored before the failed restore is still the only one.
        assertEquals(1, repository().getAllTasks().size());
        // Runs any queued main-thread work before teardown stops Koin.
        ShadowLooper.idleMainLooper();
    }
}
