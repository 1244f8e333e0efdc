package tasks.db;

import android.database.sqlite.SQLiteDatabase;

import kotlin.jvm.internal.Intrinsics;

/**
 * The table of task names.
 */
public final class TaskNameTable {
    public static final TaskNameTable INSTANCE = new TaskNameTable();
    public static final String TABLE = "tasknames";
    public static final String ID = "_id";
    public static final String UID = "uid";
    public static final String NAME = "name";

    private TaskNameTable() {
    }

    public final void createTable(SQLiteDatabase db) {
        Intrinsics.checkNotNullParameter(db, "db");
        // Uid and name are NOT NULL, so a null in either fails the insert. Name is not unique, so
        // duplicates can be stored.
        db.execSQL("CREATE TABLE " + TABLE + " (" + ID + " INTEGER PRIMARY KEY, " + UID + " TEXT NOT NULL, "
                + NAME + " TEXT NOT NULL)");
    }

    /**
     * The table is created in its version 5 form, so no earlier step has anything to change.
     */
    public final void upgrade(SQLiteDatabase db, int version) {
        Intrinsics.checkNotNullParameter(db, "db");
    }
}
