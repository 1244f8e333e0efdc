/*
 * Opens the app's SQLite database file through SQLiteOpenHelper, and builds or migrates its schema
 * by handing each step to the task table and the task-name table.
 */
package tasks.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import app.log.Logger;

public final class TaskDatabaseHelper extends SQLiteOpenHelper {
    public static final Companion Companion = new Companion(null);
    /**
     * Raising this makes SQLiteOpenHelper run onUpgrade on existing databases, from their stored
     * version up to this one.
     */
    private static final int DATABASE_VERSION = 5;
    private static final String DATABASE_NAME = "melvelix.db";

    public TaskDatabaseHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
        Intrinsics.checkNotNullParameter(context, "context");
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        Intrinsics.checkNotNullParameter(db, "database");
        Logger.router.debug("Creating database '" + DATABASE_NAME + '\'');
        // A fresh database gets no upgrade steps, so createTable must build the newest schema for
        // each table.
        TaskTable.INSTANCE.createTable(db);
        TaskNameTable.INSTANCE.createTable(db);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        Intrinsics.checkNotNullParameter(db, "database");
        Logger.router.debug("Upgrading database '" + DATABASE_NAME + "' from version " + oldVersion + " to " + newVersion);
        // Applies every intermediate schema step in order
        int version = oldVersion + 1;
        if (version > newVersion) {
            return;
        }
        while (true) {
            TaskTable.INSTANCE.upgrade(db, version);
            TaskNameTable.INSTANCE.upgrade(db, version);
            if (version != newVersion) {
                version++;
            } else {
                return;
            }
        }
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
