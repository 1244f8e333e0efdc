package app.backup;

import util.collections.ListUtils;

import tasks.db.BaseEntity;
import tasks.db.Task;
import tasks.db.TaskName;
import tasks.db.TaskNamesDao;
import tasks.db.TasksDao;

import de.prisalia.melvelix.backup.BackupModel;
import de.prisalia.melvelix.backup.MetaBackupModel;
import de.prisalia.melvelix.backup.TaskBackupModel;
import de.prisalia.melvelix.backup.TaskNameBackupModel;

import format.DateFormatter;
import format.Formatters;

import java.util.ArrayList;
import java.util.List;

import json.JsonBuilder;

import support.ConstructorMarker;
import app.support.kotlin.KotlinIntrinsics;

import time.ElapsedTime;
import time.RecordRepository;
import time.Timestamp;

/**
 * Exports all tasks and task names as pretty-printed JSON and replaces both tables from such JSON.
 */
public final class BackupManager {
    private final TasksDao taskDao;
    private final TaskNamesDao taskNameDao;

    public static final Companion Companion = new Companion(null);
    /**
     * One formatter serves export and import, so stored dates parse back in the same format they
     * were written.
     */
    private static final DateFormatter prettyPrinter = Formatters.standard();

    public BackupManager(TasksDao taskDao, TaskNamesDao taskNameDao) {
        KotlinIntrinsics.requireParameterNotNull(taskDao, "taskDao");
        KotlinIntrinsics.requireParameterNotNull(taskNameDao, "taskNameDao");
        this.taskDao = taskDao;
        this.taskNameDao = taskNameDao;
    }

    private final MetaBackupModel buildMetaModel() {
        String format = prettyPrinter.printTimestamp(Timestamp.now());
        KotlinIntrinsics.requireExpressionNotNull(format, "print(...)");
        return new MetaBackupModel(1, format);
    }

    private final List<TaskBackupModel> buildTaskModels() {
        taskDao.open();
        Iterable allTasks = taskDao.getAll();
        ArrayList<TaskBackupModel> taskBackupModels = new ArrayList(ListUtils.sizeOrDefault(allTasks, 10));
        for (Task task : (Iterable<Task>) allTasks) {
            String uidRaw = task.getUid();
            String name = task.getName();
            String description = task.getDescription();
            DateFormatter formatter = prettyPrinter;
            String timeFormatted = formatter.printDate(task.getDate());

            KotlinIntrinsics.requireExpressionNotNull(timeFormatted, "print(...)");

            RecordRepository deadline = task.getDeadline();
            // A missing deadline stays null. Offset and estimate pass null through as well.
            String deadlineFormatted = deadline != null ? formatter.printDate(deadline) : null;
            Long offsetMillis = durationToMillis(task.getOffset());
            Long estimateMillis = durationToMillis(task.getEstimate());

            // Positional order must match the fields read back in restoreTasks. Description is
            // note, date is start, deadline is end, offset is pauseDuration and estimate is
            // totalDuration.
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
        ArrayList<TaskNameBackupModel> taskNameBackupModels = new ArrayList(ListUtils.sizeOrDefault(getAllListTasks, 10));
        for (TaskName taskName : (Iterable<TaskName>) getAllListTasks) {
            String uid = taskName.getUid();
            String name = taskName.getName();
            taskNameBackupModels.add(new TaskNameBackupModel(uid, name));
        }
        taskNameDao.close();
        return taskNameBackupModels;
    }

    /**
     * All entities are built before the DAO is opened, so a conversion failure happens before
     * deleteAll. The table is then fully replaced, not merged.
     */
    private final void restoreTasks(BackupModel backup) {
        Iterable activities = backup.getTasks();
        ArrayList<BaseEntity> entries = new ArrayList(ListUtils.sizeOrDefault(activities, 10));
        for (TaskBackupModel taskBackupModel : (Iterable<TaskBackupModel>) activities) {
            Task task = new Task();
            task.setUid(taskBackupModel.getUid());
            task.setName(taskBackupModel.getName());
            task.setDescription(taskBackupModel.getNote());
            DateFormatter formatter = prettyPrinter;
            task.setDateTime(formatter.parseDate(taskBackupModel.getStart()));
            String taskEnd = taskBackupModel.getEnd();
            // A backup without an end leaves the deadline unset.
            if (taskEnd != null) {
                task.setDeadline(formatter.parseDate(taskEnd));
            }
            task.setOffset(millisToDuration(taskBackupModel.getPauseDuration()));
            task.setEstimate(millisToDuration(taskBackupModel.getTotalDuration()));
            entries.add(task);
        }

        taskDao.open();
        taskDao.deleteAll();
        taskDao.insertAll(entries);
        taskDao.close();
    }

    private final void restoreTaskNames(BackupModel backup) {
        Iterable listEntries = backup.getTasknames();
        ArrayList<BaseEntity> taskNames = new ArrayList(ListUtils.sizeOrDefault(listEntries, 10));
        for (TaskNameBackupModel taskNameModel : (Iterable<TaskNameBackupModel>) listEntries) {

            BaseEntity taskName = new TaskName(taskNameModel.getName());
            // The constructor takes only the name, so the backed-up uid is set afterwards to keep
            // identities.
            taskName.setUid(taskNameModel.getUid());
            taskNames.add(taskName);
        }
        taskNameDao.open();
        taskNameDao.deleteAll();
        taskNameDao.insertAll(taskNames);
        taskNameDao.close();
    }

    /**
     * Null passes through both conversions, so absent durations stay absent in either direction.
     */
    private final Long durationToMillis(ElapsedTime duration) {
        return duration != null ? Long.valueOf(duration.toMillis()) : null;
    }

    private final ElapsedTime millisToDuration(Long millis) {
        return millis != null ? ElapsedTime.ofMillis(millis.longValue()) : null;
    }

    /**
     * Each section opens and closes its own DAO in turn. Task names are built before tasks.
     */
    public final String exportJson() {
        BackupModel backup = new BackupModel(
                buildMetaModel(),

                buildTaskNameModels(),
                buildTaskModels());
        JsonBuilder builder = new JsonBuilder();
        String json = builder.prettyPrinting().build().toJson(backup);
        KotlinIntrinsics.requireExpressionNotNull(json, "toJson(...)");
        return json;
    }

    /**
     * A null parse result is rejected before any table is cleared.
     */
    public final void importJson(String json) {
        KotlinIntrinsics.requireParameterNotNull(json, "json");
        JsonBuilder gson = new JsonBuilder();
        BackupModel backup = (BackupModel) gson.build().fromJson(json, BackupModel.class);
        KotlinIntrinsics.requireNotNull(backup);

        // Names are replaced before tasks, each table on its own, so a failure in restoreTasks
        // leaves the names already replaced.
        restoreTaskNames(backup);

        restoreTasks(backup);
    }

    /**
     * Has no members.
     */
    public static final class Companion {
        private Companion() {
        }

        public Companion(ConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

}
