/*
 * Generic SQLite access for one table of BaseEntity rows. Subclasses supply the table name, the
 * columns, the id and uid columns and the mapping from a cursor row to an entity, and this class
 * builds inserts, updates, deletes and queries from them. open must run first, because every
 * operation goes through getDatabase, which throws until open has stored the writable database.
 * Reads hand their cursor to readSingle or readList, which map rows through fromCursor and close
 * the cursor.
 */
package tasks.db;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public abstract class BaseDao {
    private final TaskDatabaseHelper databaseHelper;
    public SQLiteDatabase database;

    protected abstract String[] getColumns();

    protected abstract String getIdColumn();

    /**
     * Supplies the id that deleteEntity and updateEntity match on, instead of those methods
     * reading getId themselves.
     */
    protected abstract long getIdOf(BaseEntity baseEntity);

    protected abstract String getTableName();

    protected abstract String getUidColumn();

    /**
     * Maps only the cursor's current row; readList advances and closes the cursor itself, so
     * implementations should leave its position alone.
     */
    protected abstract BaseEntity fromCursor(Cursor cursor);

    public BaseDao(TaskDatabaseHelper databaseHelper) {
        Intrinsics.checkNotNullParameter(databaseHelper, "databaseHelper");
        this.databaseHelper = databaseHelper;
    }

    public final void open() {
        SQLiteDatabase writableDatabase = this.databaseHelper.getWritableDatabase();
        Intrinsics.checkNotNullExpressionValue(writableDatabase, "getWritableDatabase(...)");
        setDatabase(writableDatabase);
    }

    public final void close() {
        this.databaseHelper.close();
    }

    protected ContentValues toContentValues(BaseEntity bean) {
        Intrinsics.checkNotNullParameter(bean, "bean");
        ContentValues values = new ContentValues();
        // An id of 0 marks an entity that is not yet stored, so the id column is left out of the
        // values and the insert does not set it. Any other id is written as it is.
        if (bean.getId() != 0) {
            values.put(getIdColumn(), Long.valueOf(bean.getId()));
        }
        values.put(getUidColumn(), bean.getUid());
        return values;
    }

    public final BaseEntity insertEntity(BaseEntity bean) {
        Intrinsics.checkNotNullParameter(bean, "bean");
        // insert returns the new row id, or -1 on failure, and the row is then read back by that
        // id. The caller gets a new object built by fromCursor, or null when no row matches, as
        // after -1, rather than the bean passed in.
        return getById(getDatabase().insert(getTableName(), null, toContentValues(bean)));
    }

    public final void deleteEntity(BaseEntity bean) {
        Intrinsics.checkNotNullParameter(bean, "bean");
        SQLiteDatabase db = getDatabase();
        String tableName = getTableName();
        String idColumn = getIdColumn();
        // The id is a long, so it is appended as text instead of being bound. For an id column
        // named id and id 42, the clause is "id = 42".
        StringBuilder sb = new StringBuilder().append(idColumn).append(" = ");
        long id = getIdOf(bean);
        sb.append(id);
        String whereClause = sb.toString();
        db.delete(tableName, whereClause, null);
    }

    public final void deleteAll() {
        getDatabase().delete(getTableName(), null, null);
    }

    public final void updateEntity(BaseEntity bean) {
        Intrinsics.checkNotNullParameter(bean, "bean");
        SQLiteDatabase db = getDatabase();
        String tableName = getTableName();
        // Every column from toContentValues is written, including the id column when the bean's id
        // is non-zero, to the row whose id column equals getIdOf.
        ContentValues toContentValues = toContentValues(bean);
        String idColumn = getIdColumn();
        StringBuilder sb = new StringBuilder().append(idColumn).append(" = ");
        long id = getIdOf(bean);
        sb.append(id);
        String whereClause = sb.toString();
        db.update(tableName, toContentValues, whereClause, null);
    }

    public final BaseEntity getById(long id) {
        SQLiteDatabase db = getDatabase();
        String tableName = getTableName();
        String[] columns = getColumns();
        String idColumn = getIdColumn();
        StringBuilder sb = new StringBuilder().append(idColumn).append(" = ");
        sb.append(id);
        String selection = sb.toString();
        Cursor query = db.query(tableName, columns, selection, null, null, null, null);
        Intrinsics.checkNotNull(query);
        return readSingle(query);
    }

    public final BaseEntity getByUid(String uid) {
        Intrinsics.checkNotNullParameter(uid, "uid");
        SQLiteDatabase db = getDatabase();
        String tableName = getTableName();
        String[] columns = getColumns();
        String uidColumn = getUidColumn();
        // The uid is a string, so it is bound through the ? placeholder instead of being pasted
        // into the SQL.
        Cursor query = db.query(tableName, columns, uidColumn + " = ?", new String[]{uid}, null, null, null);
        Intrinsics.checkNotNull(query);
        return readSingle(query);
    }

    public final List getAll() {
        SQLiteDatabase db = getDatabase();
        String tableName = getTableName();
        String[] columns = getColumns();
        Cursor query = db.query(tableName, columns, null, null, null, null, null);
        Intrinsics.checkNotNull(query);
        return readList(query);
    }

    public final BaseEntity readSingle(Cursor cursor) {
        Intrinsics.checkNotNullParameter(cursor, "cursor");
        // On an empty cursor, moveToFirst leaves it past the end, so isAfterLast is true and null
        // is returned. The cursor is closed in both cases.
        cursor.moveToFirst();
        BaseEntity baseEntity = !cursor.isAfterLast() ? fromCursor(cursor) : null;
        cursor.close();
        return baseEntity;
    }

    public final List readList(Cursor cursor) {
        Intrinsics.checkNotNullParameter(cursor, "cursor");
        List list = new ArrayList();
        // An empty cursor yields an empty list; rows keep the order the query returned them in.
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            list.add(fromCursor(cursor));
            cursor.moveToNext();
        }
        cursor.close();
        return list;
    }

    public final SQLiteDatabase getDatabase() {
        SQLiteDatabase current = this.database;
        if (current != null) {
            return current;
        }
        // Reached only when open has not run yet. The throw means the null return below is never
        // reached.
        Intrinsics.throwUninitializedPropertyAccessException("database");
        return null;
    }

    public final void setDatabase(SQLiteDatabase database) {
        Intrinsics.checkNotNullParameter(database, "<set-?>");
        this.database = database;
    }

    public final void insertAll(List beans) {
        Intrinsics.checkNotNullParameter(beans, "beans");
        String tableName = getTableName();
        Iterator it = beans.iterator();
        while (it.hasNext()) {
            BaseEntity bean = (BaseEntity) it.next();
            // Each bean is inserted on its own, with no transaction around the loop. The new row
            // ids are discarded, so the beans' id fields stay as they were.
            getDatabase().insert(tableName, null, toContentValues(bean));
        }
    }
}
