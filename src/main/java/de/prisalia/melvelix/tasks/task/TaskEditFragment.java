/*
 * Edits an existing task or creates a new one inside a TaskEditWidget. onViewCreated picks the
 * task to show: first from saved state, then from a UID argument, then a fresh task starting now.
 * onResume pushes that task into the widget, and from then on the widget's current copy is what
 * gets saved, written to saved state or checked by the menu. Saving inserts or updates the task
 * through the TaskRepository and records its name in the name list when the settings feature is
 * enabled. The repository is resolved lazily and closed in onDestroy.
 */
package de.prisalia.melvelix.tasks.task;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.NavUtils;
import androidx.fragment.app.Fragment;

import tasks.db.Task;
import tasks.db.TaskName;
import tasks.db.TaskRepository;

import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.text.StringsKt;

import org.joda.time.DateTime;
import org.joda.time.Duration;

import de.prisalia.melvelix.R;

import settings.SettingsChecker;

/**
 * The fragment to edit or create a {@link Task}
 */
public final class TaskEditFragment extends Fragment{

    public static final Companion Companion = new Companion(null);
    private final Lazy repository;
    /**
     * The task chosen in onViewCreated. updateTitle and refreshWidget read it, so both need
     * onViewCreated to have run first.
     */
    private Task task;
    private TaskEditWidget taskEditWidget;

    /**
     * The provider receives this fragment as its component, so the repository comes from the
     * fragment's Koin scope. Nothing is resolved until getRepository is first called.
     */
    public TaskEditFragment() {
        repository =
                LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new TaskRepositoryProvider(this, null, null));
    }

    private final TaskRepository getRepository() {
        return (TaskRepository) repository.getValue();
    }

    /**
     * Does nothing for a null, blank or whitespace-only name, when SettingsChecker reports the
     * feature disabled, or when the trimmed name is already stored. Otherwise it adds the trimmed
     * name, so " Review " becomes "Review".
     */
    private void addTaskNameIfNew(@Nullable String name) {
        if (name != null) {
            final String trimmed = StringsKt.trim(name).toString();
            if (!trimmed.isEmpty() && hasReminderPermission()) {

                final String taskName = trimmed;


                if (!taskNameExists(taskName)) {
                    TaskName taskNameObj = new TaskName(taskName);
                    getRepository().upsertTaskName(taskNameObj);
                }
            }
        }
    }

    private boolean hasReminderPermission() {
        Context requireContext = requireContext();
        return new SettingsChecker(requireContext).isFeatureEnabled();
    }

    /**
     * Returns null when there are no arguments, no UID key, or the repository returns null for
     * that uid; onViewCreated then creates a new task.
     */
    private Task loadTaskFromArguments() {
        Bundle args = getArguments();
        if (args != null) {
            String uid = args.getString("UID");
            if (uid != null) {
                return getRepository().getTaskByUid(uid);
            }
        }
        return null;
    }

    /**
     * Returns null only when bundle is null, as on first creation. Zero is the marker for an
     * absent deadline, pause or total, so a stored 0 restores as null. A missing ID (default -1)
     * leaves the id untouched, while a saved ID of 0 is restored as 0 and still reads as a new
     * task.
     */
    private Task restoreTaskFromBundle(Bundle bundle) {
        Task reconstructedTask = null;

        if (bundle != null) {

            reconstructedTask = new Task();

            long id = bundle.getLong("ID", -1);

            if (id != -1) {
                reconstructedTask.setId(id);
            }

            String uid = bundle.getString("UID", "");
            reconstructedTask.setUid(uid);

            // START has no marker because onSaveInstanceState always writes it, so any value,
            // including 0, becomes a DateTime.
            long start = bundle.getLong("START");
            reconstructedTask.setDateTime(new DateTime(start));

            long end = bundle.getLong("END");
            if (end != 0) {
                reconstructedTask.setDeadline(new DateTime(end));
            } else {
                reconstructedTask.setDeadline(null);
            }

            long offset = bundle.getLong("PAUSE");
            if (offset != 0) {
                reconstructedTask.setOffset(new Duration(offset));
            } else {
                reconstructedTask.setOffset(null);
            }

            long estimate = bundle.getLong("TOTAL");
            if (estimate != 0) {
                reconstructedTask.setEstimate(new Duration(estimate));
            } else {
                reconstructedTask.setEstimate(null);
            }

            // Name and note are written by onSaveInstanceState like the fields above.
            reconstructedTask.setName(bundle.getString("TASK_NAME"));

            reconstructedTask.setDescription(bundle.getString("TASK_NOTE"));
        }

        return reconstructedTask;
    }

    /**
     * Reads the widget's task and inserts it via upsertTask when getTaskByUid finds no stored task
     * with its uid. Otherwise it updates the task and returns that same object. Returns null if
     * the widget has no task or upsertTask returns null; the name is added to the name list only
     * on success.
     */
    private Task saveTask() {
        final Task task = taskEditWidget.getTask();

        if (task != null) {
            Task upsertedTask;
            // Check if the task already exists in the repository
            Task existingTask = getRepository().getTaskByUid(task.getUid());
            if (existingTask == null) {
                // Task does not exist, so insert it
                upsertedTask = getRepository().upsertTask(task);
            } else {
                // Task exists, update it
                getRepository().updateTask(task);
                upsertedTask = task;
            }
            if (upsertedTask != null) {
                addTaskNameIfNew(upsertedTask.getName());
                return upsertedTask;
            }
        }

        return null;
    }

    /**
     * Titles by id: 0 means the task has not been stored yet, as with a fresh or duplicated task,
     * and any other id means editing.
     */
    private void updateTitle() {
        long id = task.getId();
        int title;

        if (id == 0) {
            title = R.string.new_task_title;

        } else {
            title = R.string.edit_task_title;
        }

        requireActivity().setTitle(title);
    }

    private boolean taskNameExists(String taskName) {
        return getRepository().getTaskNameByName(taskName) != null;
    }

    /**
     * Pushes the field into the widget and rebuilds the menu, so the visibility of duplicate and
     * save_and_close follows the task shown.
     */
    private void refreshWidget() {
        taskEditWidget.setTask(task);
        requireActivity().invalidateOptionsMenu();
    }

    private void saveAndClose() {
        Task task = taskEditWidget.getTask();
        if (task != null) {
            // This path uses deleteTask directly and skips the name bookkeeping done by saveTask.
            getRepository().deleteTask(task);
        }
        requireActivity().finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {
        return inflater.inflate(R.layout.fragment_task_edit, container, false);
    }

    @Override
    public void onCreateOptionsMenu(final Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.task_edit_menu, menu);
    }


    /**
     * On success the caller receives RESULT_OK with the saved task's UID, and the activity
     * finishes.
     */
    private void saveAndReturn() {
        Task task = saveTask();

        // Return to the calling activity, and tell it which task was updated
        Intent intent = new Intent();
        // saveTask returns null when nothing was saved; the editor then stays open.
        if (task == null) {
            return;
        }
        intent.putExtra("UID", task.getUid());
        requireActivity().setResult(Activity.RESULT_OK, intent);
        requireActivity().finish();
    }

    /**
     * Saves the current task first and stops if that fails. The copy is a new Task with id 0 whose
     * start is the saved task's deadline, so a task ending at 14:00 yields a new one starting at
     * 14:00. Its other fields are those of a new Task.
     */
    private void duplicateTask() {
        Task task = saveTask();
        if (task == null) {
            return;
        }

        this.task = new Task();
        this.task.setDateTime(task.getDeadline());

        updateTitle();

        taskEditWidget.setTask(this.task);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        // Up navigates to the parent declared for the activity instead of finishing. The other
        // items fall through to the superclass result after acting.
        if (itemId == android.R.id.home) {
            NavUtils.navigateUpFromSameTask(requireActivity());
            return true;
        } else if (itemId == R.id.save) {
            saveAndReturn();
        } else if (itemId == R.id.duplicate) {
            duplicateTask();
        } else if (itemId == R.id.save_and_close) {
            saveAndClose();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPrepareOptionsMenu(@NonNull Menu menu) {
        super.onPrepareOptionsMenu(menu);

        Task task = taskEditWidget.getTask();
        // Duplicate needs a deadline because the deadline becomes the copy's start. save_and_close
        // needs a stored task, meaning an id that is not 0. The hidden item is always hidden.
        menu.findItem(R.id.duplicate).setVisible(task != null && task.getDeadline() != null);
        menu.findItem(R.id.save_and_close).setVisible(task != null && task.getId() != 0);
        menu.findItem(R.id.hidden).setVisible(false);
    }

    @Override
    public void onResume() {
        super.onResume();
        refreshWidget();
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);

        // Keys and zero markers must match what restoreTaskFromBundle reads. The edited copy is
        // saved, so unsaved edits survive recreation.
        Task task = taskEditWidget.getTask();
        outState.putLong("ID", task.getId());
        outState.putString("UID", task.getUid());
        outState.putLong("START", task.getDate().getMillis());
        DateTime deadline = task.getDeadline();
        outState.putLong("END", deadline != null ? deadline.getMillis() : 0);
        Duration offset = task.getOffset();
        outState.putLong("PAUSE", offset != null ? offset.getMillis() : 0);
        Duration estimate = task.getEstimate();
        outState.putLong("TOTAL", estimate != null ? estimate.getMillis() : 0);
        outState.putString("TASK_NAME", task.getName());
        outState.putString("TASK_NOTE", task.getDescription());
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The listener lets the widget fetch all stored names and request a menu rebuild on each
        // change. getActivity is checked because it returns null while the fragment is detached.
        taskEditWidget = view.findViewById(R.id.task_edit);

        taskEditWidget.setOnEventListener(new TaskEditWidget.TaskEditListener() {
            @Override
            public List<TaskName> getTaskNames() {
                return getRepository().getAllTaskNames();
            }

            @Override
            public void onChanged() {
                Activity activity = getActivity();
                if (activity != null) {
                    activity.invalidateOptionsMenu();
                }
            }
        });

        /* get the task from the saved state */
        Task task = restoreTaskFromBundle(savedInstanceState);

        /* If no saved state exists, fall back to the task named by the arguments and then to a new task */
        if (task == null) {
            task = loadTaskFromArguments();
            if (task == null) {
                task = new Task();
                // A brand new task starts now.
                task.setDateTime(DateTime.now());
            }
        }

        /* Store the task in the field */
        this.task = task;

        // The widget is not filled here; refreshWidget does that in onResume.
        updateTitle();
    }

    @Override
    public void onDestroy() {
        // The repository is closed before the superclass teardown.
        getRepository().close();
        super.onDestroy();
    }

    /**
     * Carries no state or methods; the public constructor taking a DefaultConstructorMarker only
     * delegates to the private one.
     */
    public static final class Companion{
        public Companion(DefaultConstructorMarker marker){
            this();
        }

        private Companion(){

        }
    }
}
