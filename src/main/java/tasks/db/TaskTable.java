package tasks.db;

import android.database.sqlite.SQLiteDatabase;

import kotlin.jvm.internal.Intrinsics;

/**
 * The table of tasks. Times are stored as epoch milliseconds with their zone id, durations as
 * milliseconds.
 */
public final class TaskTable {
    public static final TaskTable INSTANCE = new TaskTable();
    /**
     * These strings are the SQL column names. Renaming one changes the schema, and upgrade below
     * migrates nothing.
     */
    public static final String TABLE = "tasks";
    public static final String ID = "_id";
    public static final String UID = "uid";
    public static final String NAME = "name";
    public static final String NOTE = "note";
    public static final String START = "start_time";
    public static final String START_ZONE = "start_zone";
    public static final String END = "end_time";
    public static final String END_ZONE = "end_zone";
    public static final String PAUSE = "pause_duration";
    public static final String TOTAL = "total_duration";

    private TaskTable() {
    }

    public final void createTable(SQLiteDatabase db) {
        Intrinsics.checkNotNullParameter(db, "db");
        // Only uid and start time are NOT NULL. The end time, both zones, pause and total may stay
        // null.
        db.execSQL("CREATE TABLE " + TABLE + " (" + ID + " INTEGER PRIMARY KEY, " + UID + " TEXT NOT NULL, "
                + NAME + " TEXT, " + NOTE + " TEXT, " + START + " INTEGER NOT NULL, " + START_ZONE + " TEXT, "
                + END + " INTEGER, " + END_ZONE + " TEXT, " + PAUSE + " INTEGER, " + TOTAL + " INTEGER)");
    }

    /**
     * The table is created in its version 5 form, so no earlier step has anything to change.
     */
    public final void upgrade(SQLiteDatabase db, int version) {
        Intrinsics.checkNotNullParameter(db, "db");
    }
}
