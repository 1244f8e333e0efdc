/*
 * Writes a list of tasks to a semicolon-separated file in the app cache and opens a share chooser
 * for it. shareTasks drives the flow. It removes the old file, has writeCsv build a header and one
 * row per task through toCsvRow and the format helpers, then shares the file through a
 * FileProvider URI. The date and time formats come from the device locale at construction, while
 * the setting that adds a note column is read from SettingsChecker each time it is checked. A
 * failed write is logged and reported to the user with a toast instead of being shared.
 */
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
import kotlin.collections.CollectionsKt;
import kotlin.io.FilesKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;

import app.format.DurationFormatter;
import app.log.Logger;

import settings.SettingsChecker;

import org.joda.time.DateTime;
import org.joda.time.Duration;


import tasks.db.Task;

import de.prisalia.melvelix.R;

import java.io.File;
import java.io.IOException;
import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class TaskCsvExporter {
    public static final CompanionHelper Companion = new CompanionHelper(null);
    private final Context context;
    /**
     * The locale's short date with any leading weekday removed, used for the first column.
     */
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
     * Returns null after logging any exception, and shareTasks treats null as failure. The text is
     * appended, so the file must not already exist.
     */
    private File writeCsv(List<Task> tasks) {
        try {
            File file = getTempFile();
            // listOfNotNull drops the note heading when the setting is off, leaving six columns
            // instead of seven, which matches toCsvRow because it checks the same setting.
            String header = joinRows(
                    CollectionsKt.listOfNotNull(new String[]{
                            context.getString(R.string.csv_date),
                            context.getString(R.string.csv_start),
                            context.getString(R.string.csv_end),
                            context.getString(R.string.csv_duration),
                            context.getString(R.string.csv_offset),
                            context.getString(R.string.csv_name),
                            isAttachmentEnabled() ? context.getString(R.string.csv_note) : null
                    })
            );
            FilesKt.appendText(file, header, Charsets.UTF_8);
            List<List<String>> rows = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(tasks, 10));
            for (Task task : tasks) {
                rows.add(toCsvRow(task));
            }
            Collection<String> formattedRows = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(rows, 10));
            for (List<String> row : rows) {
                formattedRows.add(joinRows(row));
            }
            // Each formatted row already ends in a newline, so the rows are joined with an empty
            // separator and no limit.
            String output = CollectionsKt.joinToString(formattedRows, "", "", "", -1, "...", null);
            FilesKt.appendText(file, output, Charsets.UTF_8);
            return file;
        } catch (Exception e) {
            Logger.router.errorWithThrowable(e, "unable to create attachment");
            return null;
        }
    }

    /**
     * Needed because writeCsv appends: a leftover file would keep the previous export's lines
     * ahead of the new ones.
     */
    private void deleteTempFile() {
        File file = getTempFile();
        if (file.exists() && file.delete()) {
            Logger.router.debug("deleted tmp attachment: %s", "melvelix_export.csv");
        }
    }

    /**
     * Doubles each quote and wraps the whole value in quotes, so say "hi" becomes "say ""hi""" and
     * any semicolons inside stay in one field.
     */
    private String quoteCsv(String value) {
        String escaped = StringsKt.replace(value, "\"", "\"\"", false);
        return "\"" + escaped + "\"";
    }

    private File getTempFile() {
        return new File(this.context.getCacheDir(), "melvelix_export.csv");
    }

    private String formatDuration(Duration duration) {
        return duration == null ? "" : DurationFormatter.INSTANCE.format(duration);
    }

    /**
     * A null value produces an empty cell, so a task without a deadline still gives a full row.
     */
    private String formatTime(DateTime dateTime) {
        if (dateTime == null) {
            return "";
        }
        String format = this.timeFormat.format(dateTime.toDate());
        Intrinsics.checkNotNullExpressionValue(format, "format(...)");
        return format;
    }

    private boolean isAttachmentEnabled() {
        return this.preferences.isExtraColumnEnabled();
    }

    /**
     * Only the name and the note are quoted, while the date, the times and the durations are
     * written as formatted. The date column calls toDate on getDate directly, so it expects a
     * date, whereas the other time and duration columns accept null.
     */
    private List<String> toCsvRow(Task task) {
        String name = task.getName();
        String note = task.getDescription();
        return CollectionsKt.listOfNotNull(new String[]{
                dateFormat.format(task.getDate().toDate()),
                formatTime(task.getDate()),
                formatTime(task.getDeadline()),
                formatDuration(task.getTotalDuration()),
                formatDuration(task.getOffset()),
                quoteCsv(name != null ? name : ""),
                isAttachmentEnabled() ? quoteCsv(note != null ? note : "") : null
        });
    }

    /**
     * Joins the cells with semicolons and appends a newline, so ["a", "b"] becomes "a;b\n".
     */
    private String joinRows(List<String> row) {
        return CollectionsKt.joinToString(row, ";", "", "\n", -1, "...", null);
    }

    public void shareTasks(List<Task> tasks) {
        Intrinsics.checkNotNullParameter(tasks, "tasks");
        deleteTempFile();
        File file = writeCsv(tasks);
        if (file == null) {
            Toast.makeText(this.context, R.string.export_error, 0).show();
            return;
        }
        Context context = this.context;
        // The authority is the package name plus ".fileprovider". FileProvider accepts it only if
        // it matches a provider declared for the app and that provider's paths cover the cache
        // file.
        Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("application/csv");
        intent.setDataAndType(uri, "application/csv");
        intent.setFlags(1);
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        intent.putExtra(Intent.EXTRA_SUBJECT, this.context.getString(R.string.export_subject));
        intent.putExtra(Intent.EXTRA_TEXT, this.context.getString(R.string.export_text));
        Intent chooser = Intent.createChooser(intent, this.context.getString(R.string.export_chooser_title));
        // The stored context may not be an Activity, and starting an activity from a context that
        // is not an Activity needs the new-task flag.
        chooser.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // On API 30 and above, every package the shared intent resolves to gets read access to the
        // URI. On older versions only the intent's own flags apply.
        if (Build.VERSION.SDK_INT >= 30) {
            // Grant read access to every app that can handle the shared intent.
            List<ResolveInfo> resInfoList = this.context.getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
            Intrinsics.checkNotNullExpressionValue(resInfoList, "queryIntentActivities(...)");
            List<String> packageNames = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(resInfoList, 10));
            for (ResolveInfo resolveInfo : resInfoList) {
                packageNames.add(resolveInfo.activityInfo.packageName);
            }
            for (String packageName : packageNames) {
                Logger.router.debug("grantUriPermission Intent.FLAG_GRANT_READ_URI_PERMISSION to %s", packageName);
                this.context.grantUriPermission(packageName, uri, Intent.FLAG_GRANT_READ_URI_PERMISSION);
            }
        }
        // The chooser is started rather than the inner intent, so the user picks the app that
        // receives the file.
        this.context.startActivity(chooser);
    }

    /**
     * Has no members; it is the type of the static Companion instance.
     */
    public static final class CompanionHelper {
        public CompanionHelper(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        private CompanionHelper() {
        }
    }
}
