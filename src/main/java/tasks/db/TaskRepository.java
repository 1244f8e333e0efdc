/*
 * Front for task and task-name storage: every method forwards to one of two DAOs and casts their
 * untyped results to Task or TaskName. The constructor opens both DAOs, so an instance is ready as
 * soon as it exists, and close closes both helpers afterwards.
 */
package tasks.db;

import kotlin.jvm.internal.Intrinsics;
import org.joda.time.LocalDate;

import java.util.List;

public final class TaskRepository {
    private final TaskDao taskDao;
    private final TaskNameDao taskNameDao;

    public TaskRepository(TaskDao taskDao, TaskNameDao taskNameDao) {
        Intrinsics.checkNotNullParameter(taskDao, "taskDao");
        Intrinsics.checkNotNullParameter(taskNameDao, "taskNameDao");
        this.taskDao = taskDao;
        this.taskNameDao = taskNameDao;
        taskDao.open();
        taskNameDao.open();
    }

    public final List<Task> getTasksForDate(LocalDate date) {
        Intrinsics.checkNotNullParameter(date, "date");
        return this.taskDao.getTasksForDate(date);
    }

    public final Task getTaskByUid(String uid) {
        // A null uid returns null without running a query.
        BaseEntity byUid = uid != null ? this.taskDao.getByUid(uid) : null;
        return (Task) byUid;
    }

    public final List<Task> getAllTasks() {
        // The DAO returns a raw list, which is handed back as a List of Task without a check, so a
        // wrong element type shows up only when an element is read.
        return this.taskDao.getAll();
    }

    public final Task upsertTask(Task task) {
        Intrinsics.checkNotNullParameter(task, "task");
        // Only an insert is done. The result is the row read back by its new id, or null if the
        // insert failed.
        return (Task) this.taskDao.insertEntity(task);
    }

    public final void deleteTask(Task task) {
        Intrinsics.checkNotNullParameter(task, "task");
        this.taskDao.deleteEntity(task);
    }

    public final void updateTask(Task task) {
        Intrinsics.checkNotNullParameter(task, "task");
        this.taskDao.updateEntity(task);
    }

    public final TaskName getTaskNameByName(String taskName) {
        Intrinsics.checkNotNullParameter(taskName, "taskName");
        return this.taskNameDao.getByName(taskName);
    }

    public final TaskName upsertTaskName(TaskName taskName) {
        Intrinsics.checkNotNullParameter(taskName, "taskName");
        return (TaskName) this.taskNameDao.insertEntity(taskName);
    }

    public final void deleteTaskName(TaskName taskName) {
        Intrinsics.checkNotNullParameter(taskName, "taskName");
        this.taskNameDao.deleteEntity(taskName);
    }

    public final List<TaskName> getAllTaskNames() {
        return this.taskNameDao.getAll();
    }

    public final TaskName getTaskNameByUid(String uid) {
        Intrinsics.checkNotNullParameter(uid, "uid");
        return (TaskName) this.taskNameDao.getByUid(uid);
    }

    public final void deleteTasks(List<Task> list) {
        Intrinsics.checkNotNullParameter(list, "tasks");
        // Runs one delete per task, each matched on the DAO's id for that task, with no
        // transaction around them.
        for (Task task : list) {
            this.taskDao.deleteEntity(task);
        }
    }

    public final void insertTaskNames(List<TaskName> list) {
        Intrinsics.checkNotNullParameter(list, "taskNames");
        // insertAll writes each entry separately and leaves the ids of the passed objects
        // unchanged.
        this.taskNameDao.insertAll(list);
    }

    public final void deleteAllTasks() {
        this.taskDao.deleteAll();
    }

    public final void deleteAllTaskNames() {
        this.taskNameDao.deleteAll();
    }

    public final void insertTaskList(List<Task> list) {
        Intrinsics.checkNotNullParameter(list, "tasks");
        this.taskDao.insertAll(list);
    }

    public final void close() {
        // When the repository is built by TaskRepositoryFactory, the two DAOs hold separate
        // helpers, so both calls are needed.
        this.taskDao.close();
        this.taskNameDao.close();
    }
}
