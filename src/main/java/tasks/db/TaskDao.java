/*
 * Maps Task objects to and from rows of the tasks table for BaseDao, which works from the column
 * list, the table and the id columns given here. fromCursor reads columns by their position in
 * COLUMNS, and toContentValues adds the task fields to the values BaseDao starts with.
 * getTasksForDate selects tasks by a range of start times.
 */
package tasks.db;

import android.content.ContentValues;
import android.database.Cursor;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.joda.time.Duration;
import org.joda.time.LocalDate;

public final class TaskDao extends BaseDao {
    /**
     * fromCursor reads these by index 0 to 9, so any change of order must be made in both places.
     */
    private static final String[] COLUMNS = {TaskTable.ID, TaskTable.UID, TaskTable.NAME, TaskTable.NOTE,
            TaskTable.START, TaskTable.START_ZONE, TaskTable.END, TaskTable.END_ZONE, TaskTable.PAUSE, TaskTable.TOTAL};

    public TaskDao(TaskDatabaseHelper databaseHelper) {
        super(databaseHelper);
    }

    @Override
    protected String[] getColumns() {
        return COLUMNS;
    }

    @Override
    protected String getIdColumn() {
        return TaskTable.ID;
    }

    @Override
    protected long getIdOf(BaseEntity baseEntity) {
        return baseEntity.getId();
    }

    @Override
    protected String getTableName() {
        return TaskTable.TABLE;
    }

    @Override
    protected String getUidColumn() {
        return TaskTable.UID;
    }

    @Override
    protected BaseEntity fromCursor(Cursor cursor) {
        Task task = new Task();
        task.setId(cursor.getLong(0));
        task.setUid(cursor.getString(1));
        task.setName(cursor.getString(2));
        task.setDescription(cursor.getString(3));
        // A null start zone falls back to the default zone in Joda's DateTimeZone.forID.
        task.setDateTime(new DateTime(cursor.getLong(4), DateTimeZone.forID(cursor.getString(5))));
        // A SQL NULL end, pause or total becomes null, which reverses the null-to-NULL writes in
        // toContentValues.
        task.setDeadline(cursor.isNull(6) ? null : new DateTime(cursor.getLong(6), DateTimeZone.forID(cursor.getString(7))));
        task.setOffset(cursor.isNull(8) ? null : new Duration(cursor.getLong(8)));
        task.setEstimate(cursor.isNull(9) ? null : new Duration(cursor.getLong(9)));
        return task;
    }

    @Override
    protected ContentValues toContentValues(BaseEntity bean) {
        ContentValues values = super.toContentValues(bean);
        Task task = (Task) bean;
        values.put(TaskTable.NAME, task.getName());
        values.put(TaskTable.NOTE, task.getDescription());
        values.put(TaskTable.START, task.getDate().getMillis());
        values.put(TaskTable.START_ZONE, task.getDate().getZone().getID());
        DateTime end = task.getDeadline();
        // An open task has no end, so both the end time and the end zone are stored as NULL.
        values.put(TaskTable.END, end != null ? Long.valueOf(end.getMillis()) : null);
        values.put(TaskTable.END_ZONE, end != null ? end.getZone().getID() : null);
        values.put(TaskTable.PAUSE, task.getOffset() != null ? Long.valueOf(task.getOffset().getMillis()) : null);
        values.put(TaskTable.TOTAL, task.getEstimate() != null ? Long.valueOf(task.getEstimate().getMillis()) : null);
        return values;
    }

    /**
     * The tasks that start on the given day of the default time zone.
     */
    public final List<Task> getTasksForDate(LocalDate date) {
        Intrinsics.checkNotNullParameter(date, "date");
        // The range is the half-open span from this day's start to the next day's start in the
        // default zone. For 2024-03-04, a task at 23:59 that day is included and one at 00:00 on
        // 2024-03-05 is not.
        String from = String.valueOf(date.toDateTimeAtStartOfDay().getMillis());
        String to = String.valueOf(date.plusDays(1).toDateTimeAtStartOfDay().getMillis());
        // The bounds are bound as text; the column's integer affinity makes SQLite compare them as
        // numbers.
        return readList(getDatabase().query(TaskTable.TABLE, COLUMNS, TaskTable.START + " >= ? AND " + TaskTable.START + " < ?",
                new String[]{from, to}, null, null, null));
    }
}
