/*
 * Maps TaskName objects to and from rows of the tasknames table for BaseDao and adds a lookup by
 * exact name. fromCursor reads columns by their position in COLUMNS; toContentValues adds the name
 * to the values BaseDao starts with.
 */
package tasks.db;

import android.database.Cursor;
import android.content.ContentValues;

import kotlin.jvm.internal.Intrinsics;

public final class TaskNameDao extends BaseDao {
    private static final String[] COLUMNS = {TaskNameTable.ID, TaskNameTable.UID, TaskNameTable.NAME};

    public TaskNameDao(TaskDatabaseHelper databaseHelper) {
        super(databaseHelper);
    }

    @Override
    protected String[] getColumns() {
        return COLUMNS;
    }

    @Override
    protected String getIdColumn() {
        return TaskNameTable.ID;
    }

    @Override
    protected long getIdOf(BaseEntity baseEntity) {
        return baseEntity.getId();
    }

    @Override
    protected String getTableName() {
        return TaskNameTable.TABLE;
    }

    @Override
    protected String getUidColumn() {
        return TaskNameTable.UID;
    }

    @Override
    protected BaseEntity fromCursor(Cursor cursor) {
        // The constructor rejects a null name, which the NOT NULL name column keeps from
        // occurring.
        TaskName taskName = new TaskName(cursor.getString(2));
        taskName.setId(cursor.getLong(0));
        taskName.setUid(cursor.getString(1));
        return taskName;
    }

    @Override
    protected ContentValues toContentValues(BaseEntity bean) {
        ContentValues values = super.toContentValues(bean);
        values.put(TaskNameTable.NAME, ((TaskName) bean).getName());
        return values;
    }

    /**
     * The name stored exactly so, or null.
     */
    public final TaskName getByName(String name) {
        Intrinsics.checkNotNullParameter(name, "name");
        // The name is bound as an argument, and = compares it with SQLite's default binary
        // collation, so case and spaces must match.
        return (TaskName) readSingle(getDatabase().query(TaskNameTable.TABLE, COLUMNS, TaskNameTable.NAME + " = ?",
                new String[]{name}, null, null, null));
    }
}
