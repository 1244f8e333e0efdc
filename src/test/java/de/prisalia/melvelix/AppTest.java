package de.prisalia.melvelix;

import org.joda.time.DateTime;
import org.joda.time.DateTimeUtils;
import org.junit.After;
import org.junit.runner.RunWith;
import org.koin.core.context.DefaultContextExtKt;
import org.koin.java.KoinJavaComponent;
import org.robolectric.RobolectricTestRunner;

import tasks.db.Task;
import tasks.db.TaskRepository;

/**
 * Base of the tests: Robolectric starts the app's own Application, which starts Koin.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    @After
    public void stopApp() {
        DefaultContextExtKt.stopKoin();
        DateTimeUtils.setCurrentMillisSystem();
    }

    protected static TaskRepository repository() {
        return KoinJavaComponent.get(TaskRepository.class, null, null);
    }

    /** A stored task on the given day, from start to end (hours and minutes). */
    protected static Task storeTask(String name, int year, int month, int day, int startHour, int startMinute,
                                    int endHour, int endMinute) {
        Task task = new Task();
        task.setName(name);
        task.setDateTime(new DateTime(year, month, day, startHour, startMinute));
        task.setDeadline(new DateTime(year, month, day, endHour, endMinute));
        TaskRepository repository = repository();
        Task stored = repository.upsertTask(task);
        repository.clearAll();
        return stored;
    }
}
