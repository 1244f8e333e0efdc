/*
 * Writes every task and task name to a pretty-printed JSON document, and rebuilds both tables from
 * one. exportJson assembles a BackupModel from a meta record (the constant 1 and the current
 * time), the task-name models and the task models. On the way, date-times become ISO-8601 strings
 * via the shared formatter and durations become millisecond counts. importJson parses with Gson
 * and reverses those conversions. For each DAO it then deletes all rows before inserting the
 * restored entities, keeping the backup's uids. Every DAO access is bracketed by open and close.
 */
package app.backup;

import kotlin.collections.CollectionsKt;

import tasks.db.BaseEntity;
import tasks.db.Task;
import tasks.db.TaskName;
import tasks.db.TaskNameDao;
import tasks.db.TaskDao;

import de.prisalia.melvelix.backup.BackupModel;
import de.prisalia.melvelix.backup.MetaBackupModel;
import de.prisalia.melvelix.backup.TaskBackupModel;
import de.prisalia.melvelix.backup.TaskNameBackupModel;

import org.joda.time.format.DateTimeFormatter;
import org.joda.time.format.ISODateTimeFormat;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.GsonBuilder;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.joda.time.Duration;
import org.joda.time.DateTime;

public final class BackupManager {
    private final TaskDao taskDao;
    private final TaskNameDao taskNameDao;

    public static final Companion Companion = new Companion(null);
    /**
     * One formatter serves both export and import, so printed strings (pattern
     * yyyy-MM-dd'T'HH:mm:ss.SSSZZ) parse back to the same instant and offset.
     */
    private static final DateTimeFormatter prettyPrinter = ISODateTimeFormat.dateTime();

    public BackupManager(TaskDao taskDao, TaskNameDao taskNameDao) {
        Intrinsics.checkNotNullParameter(taskDao, "taskDao");
        Intrinsics.checkNotNullParameter(taskNameDao, "taskNameDao");
        this.taskDao = taskDao;
        this.taskNameDao = taskNameDao;
    }

    private final MetaBackupModel buildMetaModel() {
        String format = prettyPrinter.print(DateTime.now());
        Intrinsics.checkNotNullExpressionValue(format, "print(...)");
        return new MetaBackupModel(1, format);
    }

    private final List<TaskBackupModel> buildTaskModels() {
        taskDao.open();
        Iterable allTasks = taskDao.getAll();
        // Presized to the task count when getAll returns a Collection, otherwise to 10.
        ArrayList<TaskBackupModel> taskBackupModels = new ArrayList(CollectionsKt.collectionSizeOrDefault(allTasks, 10));
        for (Task task : (Iterable<Task>) allTasks) {
            String uidRaw = task.getUid();
            String name = task.getName();
            String description = task.getDescription();
            DateTimeFormatter formatter = prettyPrinter;
            String timeFormatted = formatter.print(task.getDate());

            Intrinsics.checkNotNullExpressionValue(timeFormatted, "print(...)");

            DateTime deadline = task.getDeadline();
            // A missing deadline stays null, and Gson's default settings leave null fields out of
            // the JSON.
            String deadlineFormatted = deadline != null ? formatter.print(deadline) : null;
            // Durations become plain millisecond counts, e.g. 90 minutes gives 5400000; a null
            // duration stays null.
            Long offsetMillis = durationToMillis(task.getOffset());
            Long estimateMillis = durationToMillis(task.getEstimate());

            // Positional mapping: date becomes start, deadline becomes end, offset becomes
            // pauseDuration and estimate becomes totalDuration, the same fields restoreTasks reads
            // back.
            taskBackupModels.add(new TaskBackupModel(
                    uidRaw,
                    name,
                    description,
                    timeFormatted,
                    deadlineFormatted,
                    offsetMillis,
                    estimateMillis
            ));
        }

        taskDao.close();
        return taskBackupModels;
    }

    private final List<TaskNameBackupModel> buildTaskNameModels() {
        taskNameDao.open();
        Iterable getAllListTasks = taskNameDao.getAll();
        ArrayList<TaskNameBackupModel> taskNameBackupModels = new ArrayList(CollectionsKt.collectionSizeOrDefault(getAllListTasks, 10));
        for (TaskName taskName : (Iterable<TaskName>) getAllListTasks) {
            String uid = taskName.getUid();
            String name = taskName.getName();
            taskNameBackupModels.add(new TaskNameBackupModel(uid, name));
        }
        taskNameDao.close();
        return taskNameBackupModels;
    }

    /**
     * All Task entities are built before the DAO is touched. A start or end string that Joda
     * cannot parse therefore throws here and leaves the stored tasks unchanged.
     */
    private final void restoreTasks(BackupModel backup) {
        Iterable activities = backup.getTasks();
        ArrayList<BaseEntity> entries = new ArrayList(CollectionsKt.collectionSizeOrDefault(activities, 10));
        for (TaskBackupModel taskBackupModel : (Iterable<TaskBackupModel>) activities) {
            Task task = new Task();
            task.setUid(taskBackupModel.getUid());
            task.setName(taskBackupModel.getName());
            task.setDescription(taskBackupModel.getNote());
            DateTimeFormatter formatter = prettyPrinter;
            task.setDateTime(formatter.parseDateTime(taskBackupModel.getStart()));
            String taskEnd = taskBackupModel.getEnd();
            // Without an end value, the deadline keeps whatever Task's constructor set.
            if (taskEnd != null) {
                task.setDeadline(formatter.parseDateTime(taskEnd));
            }
            task.setOffset(millisToDuration(taskBackupModel.getPauseDuration()));
            task.setEstimate(millisToDuration(taskBackupModel.getTotalDuration()));
            entries.add(task);
        }

        taskDao.open();
        // Deleting first makes the import a full replacement, not a merge.
        taskDao.deleteAll();
        taskDao.insertAll(entries);
        taskDao.close();
    }

    private final void restoreTaskNames(BackupModel backup) {
        Iterable listEntries = backup.getTasknames();
        ArrayList<BaseEntity> taskNames = new ArrayList(CollectionsKt.collectionSizeOrDefault(listEntries, 10));
        for (TaskNameBackupModel taskNameModel : (Iterable<TaskNameBackupModel>) listEntries) {

            // A TaskName is built from its name, and the uid is then copied over so the restored
            // row keeps the backup's uid.
            BaseEntity taskName = new TaskName(taskNameModel.getName());
            taskName.setUid(taskNameModel.getUid());
            taskNames.add(taskName);
        }
        taskNameDao.open();
        taskNameDao.deleteAll();
        taskNameDao.insertAll(taskNames);
        taskNameDao.close();
    }

    /**
     * Null-preserving conversion; millisToDuration below is its inverse.
     */
    private final Long durationToMillis(Duration duration) {
        return duration != null ? Long.valueOf(duration.getMillis()) : null;
    }

    private final Duration millisToDuration(Long millis) {
        return millis != null ? Duration.millis(millis.longValue()) : null;
    }

    public final String exportJson() {
        BackupModel backup = new BackupModel(
                buildMetaModel(),

                buildTaskNameModels(),
                buildTaskModels());
        GsonBuilder builder = new GsonBuilder();
        // Pretty printing only adds indentation; importJson reads the result with a default Gson.
        String json = builder.setPrettyPrinting().create().toJson(backup);
        Intrinsics.checkNotNullExpressionValue(json, "toJson(...)");
        return json;
    }

    public final void importJson(String json) {
        Intrinsics.checkNotNullParameter(json, "json");
        GsonBuilder gson = new GsonBuilder();
        BackupModel backup = (BackupModel) gson.create().fromJson(json, BackupModel.class);
        // Gson returns null for empty input, and this check turns that into an exception before
        // anything is deleted.
        Intrinsics.checkNotNull(backup);

        // Names are replaced before tasks, so if restoring tasks then throws, the names have
        // already been replaced.
        restoreTaskNames(backup);

        restoreTasks(backup);
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

}
