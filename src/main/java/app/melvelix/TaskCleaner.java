/*
 * Replaces the repository's task names and tasks with a fixed sample set. populate runs seedTasks,
 * then seedEvents, then closes the repository. The two seed methods can also be called on their
 * own, and each one clears its own data before inserting. seedEvents builds its list through
 * createEvent, which turns a name, a day, and start and end clock times into a Task.
 */
package app.melvelix;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import org.joda.time.DateTime;
import org.joda.time.Duration;

import tasks.db.Task;
import tasks.db.TaskName;
import tasks.db.TaskRepository;

public final class TaskCleaner {
    private final TaskRepository dao;

    public TaskCleaner(TaskRepository dao) {
        Intrinsics.checkNotNullParameter(dao, "dao");
        this.dao = dao;
    }

    /**
     * The start time and the deadline fall on the same day. An offset is set only when the hours
     * or the minutes are non-zero; otherwise the new Task keeps whatever offset it starts with.
     * Example: 1 hour 15 minutes gives 3,600,000 + 900,000 = 4,500,000 ms.
     */
    private Task createEvent(String name, int year, int month, int day, int startHour, int startMinute, int endHour, int endMinute, int offsetHours, int offsetMinutes) {
        Task event = new Task();
        event.setName(name);
        event.setDateTime(new DateTime(year, month, day, startHour, startMinute));
        event.setDeadline(new DateTime(year, month, day, endHour, endMinute));
        if (offsetHours != 0 || offsetMinutes != 0) {
            long millis = offsetHours * 60 * 60 * 1000 + offsetMinutes * 60 * 1000L;
            event.setOffset(new Duration(millis));
        }
        return event;
    }

    /**
     * Both seeding steps run before dao.close(), in this order.
     */
    public void populate() {
        seedTasks();
        seedEvents();
        dao.close();
    }

    public void seedTasks() {
        // Deleting first keeps repeated runs from adding the same names again.
        dao.deleteAllTaskNames();
        List<TaskName> tasks = new ArrayList<>();
        tasks.add(new TaskName("Android Development"));
        tasks.add(new TaskName("Web Design"));
        tasks.add(new TaskName("Sales Meeting"));
        tasks.add(new TaskName("Marketing Meeting"));
        tasks.add(new TaskName("Meeting with the Boss"));

        dao.insertTaskNames(tasks);
    }

    public void seedEvents() {
        // Clearing all tasks first means a second call still ends with the same twelve tasks, not
        // twenty-four.
        dao.deleteAllTasks();
        List<Task> events = new ArrayList<>();

        events.add(createEvent("Android Development", 2014, 4, 5, 8, 0, 15, 0, 1, 15));
        events.add(createEvent("Sales Meeting", 2014, 4, 5, 15, 0, 17, 0, 0, 0));

        events.add(createEvent("Android Development", 2014, 4, 4, 9, 0, 18, 0, 1, 0));

        events.add(createEvent("Meeting with the Boss", 2014, 4, 3, 8, 30, 10, 0, 0, 0));
        events.add(createEvent("Android Development", 2014, 4, 3, 10, 0, 18, 0, 0, 45));
        events.add(createEvent("Marketing Meeting", 2014, 4, 3, 18, 0, 19, 0, 0, 0));

        events.add(createEvent("Android Development", 2014, 4, 2, 9, 0, 18, 0, 2, 0));

        events.add(createEvent("Android Development", 2014, 3, 29, 9, 0, 18, 0, 1, 15));
        events.add(createEvent("Android Development", 2014, 3, 28, 9, 0, 18, 0, 0, 45));
        events.add(createEvent("Web Design", 2014, 3, 27, 9, 0, 18, 0, 0, 45));
        events.add(createEvent("Web Design", 2014, 3, 26, 9, 0, 18, 0, 1, 45));
        events.add(createEvent("Web Design", 2014, 3, 25, 9, 0, 18, 0, 1, 15));

        dao.insertTaskList(events);
    }
}
