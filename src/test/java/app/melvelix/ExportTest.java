/*
 * Robolectric tests of the CSV export. Each test stores three tasks and fixes Joda's clock, then
 * triggers the drawer's export entry in MainActivity. It checks the share chooser, the content URI
 * and its read grant, and compares the cached file's text with and without the note setting.
 */
package app.melvelix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;

import androidx.core.content.FileProvider;
import androidx.preference.PreferenceManager;

import org.joda.time.DateTime;
import org.joda.time.DateTimeUtils;
import org.joda.time.Duration;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Map;

import de.prisalia.melvelix.AppTest;
import de.prisalia.melvelix.MainActivity;
import de.prisalia.melvelix.R;
import tasks.db.Task;
import tasks.db.TaskRepository;

public class ExportTest extends AppTest {

    /** FileProvider keeps the cache folder it saw first; each test has its own. */
    @Before
    public void forgetFileProviderRoots() throws Exception {
        // sCache is private, so it is opened by reflection; if that field were renamed,
        // getDeclaredField would throw and every test here would fail in setup.
        Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
    }

    private static void storeThreeTasks() {
        // Meeting runs 9:00 to 10:30 with a 15-minute break, so the export shows a duration of
        // 1:15 and a break of 0:15.
        Task meeting = storeTask("Meeting", 2024, 3, 4, 9, 0, 10, 30);
        meeting.setOffset(Duration.standardMinutes(15));
        meeting.setDescription("weekly");
        TaskRepository repository = repository();
        repository.updateTask(meeting);
        // The quotes in this name check that the CSV doubles each quote inside the quoted field.
        storeTask("Say \"hi\"", 2024, 3, 4, 11, 0, 11, 30);
        // This task gets no end, so it is still running. Its End cell is empty and its duration
        // runs to the fixed clock, 13:00 to 14:45, giving 1:45.
        Task running = new Task();
        running.setName("Coding");
        running.setDateTime(new DateTime(2024, 3, 5, 13, 0));
        repository.upsertTask(running);
        DateTimeUtils.setCurrentMillisFixed(new DateTime(2024, 3, 5, 14, 45).getMillis());
    }

    /** Exports through the drawer entry and returns the shared file's text. */
    private static String export() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        clickDrawerItem(main, R.id.nav_export);
        Intent chooser = shadowOf(application()).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content://de.prisalia.melvelix.fileprovider/export/melvelix_export.csv", uri.toString());
        // The receiving app can read the content URI only with this flag set.
        assertNotEquals(0, send.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION);
        return new String(Files.readAllBytes(new File(application().getCacheDir(), "melvelix_export.csv").toPath()),
                StandardCharsets.UTF_8);
    }

    @Test
    public void drawerEntrySharesAllTasksAsCsv() throws Exception {
        storeThreeTasks();
        assertEquals("Date;Start;End;Duration;Break;Name\n"
                + "3/4/24;9:00 AM;10:30 AM;1:15;0:15;\"Meeting\"\n"
                + "3/4/24;11:00 AM;11:30 AM;0:30;;\"Say \"\"hi\"\"\"\n"
                + "3/5/24;1:00 PM;;1:45;;\"Coding\"\n", export());
    }

    @Test
    public void theNoteSettingAddsANoteColumn() throws Exception {
        storeThreeTasks();
        // export_notes is the key that SettingsChecker.isExtraColumnEnabled reads.
        PreferenceManager.getDefaultSharedPreferences(application()).edit().putBoolean("export_notes", true).commit();
        // Tasks without a note still get an empty quoted cell, so every row has seven fields.
        assertEquals("Date;Start;End;Duration;Break;Name;Note\n"
                + "3/4/24;9:00 AM;10:30 AM;1:15;0:15;\"Meeting\";\"weekly\"\n"
                + "3/4/24;11:00 AM;11:30 AM;0:30;;\"Say \"\"hi\"\"\";\"\"\n"
                + "3/5/24;1:00 PM;;1:45;;\"Coding\";\"\"\n", export());
    }
}
