package app.melvelix;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Build;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import app.format.DurationFormatter;

import app.tasks.fragment.SettingsChecker;

import n3.b_2;
import n3.h_2;

import util.collections.k_2;

import tasks.db.Task;

import resources.StringIds;

import java.io.File;
import java.io.IOException;
import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Writes tasks to one fixed file in the cache directory and offers it through a share chooser.
 */
public final class TaskCsvExporter {
    public static final CompanionHelper Companion = new CompanionHelper(null);
    private final Context context;
    private final DateFormat dateFormat;
    private final SettingsChecker preferences;
    private final DateFormat timeFormat;

    public TaskCsvExporter(Context context, SettingsChecker preferenceValueManager) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(preferenceValueManager, "preferenceValueManager");
        this.context = context;
        this.preferences = preferenceValueManager;
        DateFormat timeFormat = android.text.format.DateFormat.getTimeFormat(context);
        this.timeFormat = timeFormat;
        DateFormat dateFormat = new ShortDateFormatter(context).getShortDateFormat();
        this.dateFormat = dateFormat;
    }

    /**
     * Returns null on IOException. shareTasks shows an error toast in that case.
     */
    private File writeCsv(List<Task> tasks) {
        try {
            File file = getTempFile();
            // The note column is added here and in toCsvRow under the same setting, so header and
            // rows keep the same column count.
            String header = joinRows(
                    k_2.e(new String[]{
                            context.getString(StringIds.csv_date),
                            context.getString(StringIds.csv_start),
                            context.getString(StringIds.csv_end),
                            context.getString(StringIds.csv_duration),
                            context.getString(StringIds.csv_offset),
                            context.getString(StringIds.csv_name),
                            isAttachmentEnabled() ? context.getString(StringIds.csv_note) : null
                    })
            );
            z2.b_2.c(file, header, null, 2, null);
            List<List<String>> rows = new ArrayList<>(k_2.h(tasks, 10));
            for (Task task : tasks) {
                rows.add(toCsvRow(task));
            }
            Collection<String> formattedRows = new ArrayList<>(k_2.h(rows, 10));
            for (List<String> row : rows) {
                formattedRows.add(joinRows(row));
            }
            String output = k_2.p(formattedRows, "", null, null, 0, null, null, 62, null);
            z2.b_2.c(file, output, null, 2, null);
            return file;
        } catch (IOException e) {
            m4.a_2.a.f(e, "unable to create attachment");
            return null;
        }
    }

    /**
     * If the file is missing or cannot be deleted, nothing happens and no log is written.
     */
    private void deleteTempFile() {
        File file = getTempFile();
        if (file.exists() && file.delete()) {
            m4.a_2.a.d("deleted tmp attachment: %s", "melvelix_export.csv");
        }
    }

    private String quoteCsv(String value) {
        String escaped = i3.d_2.g(value, "\"", "\"\"", false, 4, null);
        return "\"" + escaped + "\"";
    }

    /**
     * The name is fixed, so each export reuses the same file in place of the previous one.
     */
    private File getTempFile() {
        return new File(this.context.getCacheDir(), "melvelix_export.csv");
    }

    /**
     * A null duration gives an empty cell, not an error.
     */
    private String formatDuration(h_2 duration) {
        return duration == null ? "" : DurationFormatter.INSTANCE.format(duration);
    }

    /**
     * A null time gives an empty cell. Otherwise it is formatted with the device's time format.
     */
    private String formatTime(b_2 dateTime) {
        if (dateTime == null) {
            return "";
        }
        String format = this.timeFormat.format(dateTime.k());
        Intrinsics.checkNotNullExpressionValue(format, "format(...)");
        return format;
    }

    private boolean isAttachmentEnabled() {
        return this.preferences.isExtraColumnEnabled();
    }

    /**
     * Only name and note go through quoteCsv. Null name or note is written as an empty quoted
     * value.
     */
    private List<String> toCsvRow(Task task) {
        String name = task.getName();
        String note = task.getNote();
        return k_2.e(new String[]{
                dateFormat.format(task.getDate().u()),
                formatTime(task.getStartTime()),
                formatTime(task.getEndTime()),
                formatDuration(task.getDuration()),
                formatDuration(task.getOffset()),
                quoteCsv(name != null ? name : ""),
                isAttachmentEnabled() ? quoteCsv(note != null ? note : "") : null
        });
    }

    private String joinRows(List<String> row) {
        return k_2.p(row, ";", null, "\n", 0, null, null, 58, null);
    }

    public void shareTasks(List<Task> tasks) {
        Intrinsics.checkNotNullParameter(tasks, "tasks");
        // The old file is removed before writing, so the shared file holds only this export.
        deleteTempFile();
        File file = writeCsv(tasks);
        if (file == null) {
            Toast.makeText(this.context, StringIds.export_error, 0).show();
            return;
        }
        Context context = this.context;
        // The authority must match the FileProvider declared for this package, and the file must
        // lie under one of its configured paths. Otherwise getUriForFile throws.
        Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("application/csv");
        intent.setData(uri);
        intent.setFlags(1);
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        intent.putExtra(Intent.EXTRA_SUBJECT, this.context.getString(StringIds.export_subject));
        intent.putExtra(Intent.EXTRA_TEXT, this.context.getString(StringIds.export_text));
        Intent chooser = Intent.createChooser(intent, this.context.getString(StringIds.export_chooser_title));
        // Needed because the context may not be an Activity, and starting an activity from such a
        // context requires a new task.
        chooser.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // On API 30 and above, every package the chooser resolves to gets read access to the URI.
        // On older versions only the intent's own flags apply.
        if (Build.VERSION.SDK_INT >= 30) {
            // Grant read access to every app that can handle the chooser.
            List<ResolveInfo> resInfoList = this.context.getPackageManager().queryIntentActivities(chooser, PackageManager.MATCH_DEFAULT_ONLY);
            Intrinsics.checkNotNullExpressionValue(resInfoList, "queryIntentActivities(...)");
            List<String> packageNames = new ArrayList<>(k_2.h(resInfoList, 10));
            for (ResolveInfo resolveInfo : resInfoList) {
                packageNames.add(resolveInfo.activityInfo.packageName);
            }
            for (String packageName : packageNames) {
                m4.a_2.a.d("grantUriPermission Intent.FLAG_GRANT_READ_URI_PERMISSION to %s", packageName);
                this.context.grantUriPermission(packageName, uri, Intent.FLAG_GRANT_READ_URI_PERMISSION);
            }
        }
        this.context.startActivity(chooser);
    }

    /**
     * Companion holder with no members.
     */
    public static final class CompanionHelper {
        public CompanionHelper(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        private CompanionHelper() {
        }
    }
}
