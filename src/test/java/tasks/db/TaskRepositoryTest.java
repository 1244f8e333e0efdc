/*
 * Tests TaskRepository through AppTest's storeTask and repository() helpers: a stored task reads
 * back with its times and duration, lookup by day, deletion, case-sensitive name lookup, a null
 * uid, reuse after close and an in-place update.
 */
package tasks.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import org.joda.time.DateTime;
import org.joda.time.Duration;
import org.joda.time.LocalDate;
import org.junit.Test;

import java.util.Arrays;

import de.prisalia.melvelix.AppTest;

public class TaskRepositoryTest extends AppTest {

    @Test
    public void storesReadsAndDeletesTasksAndNames() {
        Task first = storeTask("Meeting", 2024, 3, 4, 9, 0, 10, 30);
        Task second = storeTask("Coding", 2024, 3, 5, 13, 0, 14, 0);
        TaskRepository repository = repository();
        repository.insertTaskNames(Arrays.asList(new TaskName("Meeting"), new TaskName("Coding")));

        Task read = repository.getTaskByUid(first.getUid());
        assertEquals("Meeting", read.getName());
        assertEquals(new DateTime(2024, 3, 4, 9, 0), read.getDate());
        assertEquals(new DateTime(2024, 3, 4, 10, 30), read.getDeadline());
        // 9:00 to 10:30 is 90 minutes.
        assertEquals(Duration.standardMinutes(90), read.getTotalDuration());
        // Only the second task falls on March 5.
        assertEquals(1, repository.getTasksForDate(new LocalDate(2024, 3, 5)).size());
        assertEquals(second.getUid(), repository.getTasksForDate(new LocalDate(2024, 3, 5)).get(0).getUid());
        assertEquals(2, repository.getAllTasks().size());

        repository.deleteTask(read);
        assertNull(repository.getTaskByUid(first.getUid()));
        assertEquals(1, repository.getAllTasks().size());

        assertNotNull(repository.getTaskNameByName("Coding"));
        // Name lookup is case-sensitive: "coding" does not find "Coding".
        assertNull(repository.getTaskNameByName("coding"));
        // A null uid gives null rather than an exception.
        assertNull(repository.getTaskByUid(null));
    }

    @Test
    public void repositoryWorksAfterAnotherOneWasClosed() {
        storeTask("Meeting", 2024, 3, 4, 9, 0, 10, 30);
        repository().close();
        // A repository fetched after another was closed still works and still sees the stored
        // task.
        assertEquals(1, repository().getAllTasks().size());
    }

    @Test
    public void updateChangesTheStoredTaskInPlace() {
        Task task = storeTask("Meeting", 2024, 3, 4, 9, 0, 10, 30);
        task.setDescription("with notes");
        task.setOffset(Duration.standardMinutes(15));
        TaskRepository repository = repository();
        repository.updateTask(task);

        Task read = repository.getTaskByUid(task.getUid());
        assertEquals("with notes", read.getDescription());
        // 90 minutes less the 15-minute offset gives 75.
        assertEquals(Duration.standardMinutes(75), read.getTotalDuration());
        // The update changed the row instead of adding a second one.
        assertEquals(1, repository.getAllTasks().size());
    }
}
