/*
 * Lets the user manage the stored list of task names: view them in a list widget, add one through
 * a text dialog, delete the selected ones, or clear them all after confirmation. Every change goes
 * to the TaskRepository and is followed by refreshList. refreshList reloads all names into the
 * widget and rebuilds the options menu, so the delete item tracks the selection. The repository is
 * created lazily on first use and closed when the activity is destroyed.
 */
package de.prisalia.melvelix.tasks.names;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.EditText;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import tasks.db.TaskName;
import tasks.db.TaskRepository;

import java.util.ArrayList;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.text.StringsKt;

import de.prisalia.melvelix.R;

public final class TaskNameManagerActivity extends AppCompatActivity {

    /**
     * Assigned in onCreate; the dialogs, menu callbacks and refreshList all read it afterwards.
     */
    private TaskNameListWidget taskNameListWidget;

    private void showClearConfirmDialog() {

        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
        dialogBuilder.setIcon(R.drawable.alert_icon);
        dialogBuilder.setTitle(R.string.clear_title);
        dialogBuilder.setMessage(R.string.clear_message);
        // The selection is cleared before refreshList, so the menu rebuilt by refreshList finds
        // nothing selected and hides the delete item.
        dialogBuilder.setPositiveButton(R.string.clear_confirm, (dialog, which) -> {
            TaskNameManagerActivity.this.getRepository().deleteAllTaskNames();
            taskNameListWidget.clearSelection();
            refreshList();
            dialog.cancel();
        });
        dialogBuilder.setNegativeButton(R.string.cancel, (dialog, which) -> dialog.cancel());

        /* create and show dialog */
        dialogBuilder.create().show();
    }

    /**
     * @noinspection ResultOfMethodCallIgnored
     */
    private void deleteSelectedNames() {
        // Uids are collected from the selection first, and each is then re-read from the
        // repository before deletion. With nothing selected, a short toast is shown and nothing
        // changes.
        List<String> taskToDelete = new ArrayList<>();

        for (TaskName name : taskNameListWidget.getSelectedTaskNames()) {
            taskToDelete.add(name.getUid());
        }

        if (taskToDelete.isEmpty()) {
            Toast.makeText(TaskNameManagerActivity.this, R.string.no_names_selected, Toast.LENGTH_SHORT).show();
        } else {
            for (String name : taskToDelete) {

                /* delete from Database */
                TaskName taskName = getRepository().getTaskNameByUid(name);
                if (taskName != null) {
                    // Each selected name is looked up by uid and passed to deleteTaskName; names
                    // with no matching entry are skipped.
                    getRepository().deleteTaskName(taskName);
                }
            }
            taskNameListWidget.clearSelection();
            refreshList();
        }
    }

    /**
     * Synchronized lazy value: the provider runs at most once, on the first getRepository call,
     * and that instance serves every later call.
     */
    private final Lazy repository =
            LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new TaskNameRepositoryProvider(this, null, null));

    private TaskRepository getRepository() {
        return (TaskRepository) repository.getValue();
    }

    /**
     * Reloads the whole list rather than patching it, then invalidates the options menu so
     * onPrepareOptionsMenu re-evaluates the delete item.
     */
    private void refreshList() {
        taskNameListWidget.setTaskNames(getRepository().getAllTaskNames());
        invalidateOptionsMenu();
    }

    private void showAddNameDialog() {
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
        dialogBuilder.setIcon(R.drawable.alert_icon);
        dialogBuilder.setTitle(R.string.add_name_title);
        dialogBuilder.setMessage(R.string.add_name_message);

        EditText input = new EditText(this);
        dialogBuilder.setView(input);

        dialogBuilder.setPositiveButton(android.R.string.ok, (dialog, which) -> {
            String name = input.getText().toString();
            addTaskName(name);
            dialog.dismiss();
        });
        dialogBuilder.setNegativeButton(android.R.string.cancel, (dialog, which) -> dialog.cancel());

        dialogBuilder.create().show();
    }

    /**
     * The name is trimmed before checking, so "  Lunch " is stored as "Lunch". A blank or
     * whitespace-only entry is dropped silently. A name the repository already finds through
     * getTaskNameByName produces a toast instead of a duplicate.
     */
    private void addTaskName(String name) {
        if (name == null) {
            return;
        }
        final String trimmed = StringsKt.trim(name).toString();
        if (!trimmed.isEmpty()) {
            if (getRepository().getTaskNameByName(trimmed) == null) {
                TaskName taskName = new TaskName(trimmed);
                getRepository().upsertTaskName(taskName);
                refreshList();
            } else {
                Toast.makeText(getApplicationContext(), R.string.name_exists, Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_task_names);

        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));

        taskNameListWidget = findViewById(R.id.task_name_list);

        // Immediately give focus to the widget
        taskNameListWidget.requestFocus();

        // Set before the first refreshList. The widget reports add requests and selection changes
        // here, and a selection change only needs the menu rebuilt.
        taskNameListWidget.setOnEventListener(new TaskNameListWidget.TaskNameListListener() {
            @Override
            public void onAddRequested() {
                showAddNameDialog();
            }

            @Override
            public void onSelectionChanged() {
                invalidateOptionsMenu();
            }
        });

        refreshList();

        final ActionBar actionBar = getDelegate().getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        getMenuInflater().inflate(R.menu.task_names_menu, menu);
        return true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The repository is closed on destroy, after the superclass has finished its own
        // teardown.
        getRepository().close();
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) { /* ACTION BAR: Up/Home */
            finish();
            return true;
        } else if (id == R.id.delete) {
            deleteSelectedNames();
            return true;
        } else if (id == R.id.clear) {
            showClearConfirmDialog();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // Delete is visible only while at least one name is selected; clear stays visible as
        // inflated.
        menu.findItem(R.id.delete).setVisible(!taskNameListWidget.getSelectedTaskNames().isEmpty());

        return super.onPrepareOptionsMenu(menu);
    }
}
