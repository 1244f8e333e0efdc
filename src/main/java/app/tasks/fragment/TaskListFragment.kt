/*
 * Hosts the task list and, when the layout has a visible edit pane, an inline task editor beside
 * it; otherwise editing opens TaskEditActivity. List and editor events reach private handlers that
 * write through TaskRepository and then update TaskListWidget. selectedTaskUid is the shared
 * selection: it is set when a task is shown, saved in the instance state, restored in
 * onViewCreated and reloaded into the editor in onResume. isDualPane is fixed once in
 * onViewCreated and decides both the menu items shown and where editing happens.
 */
package app.tasks.fragment

import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.ContextMenu
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ExpandableListView
import android.widget.ExpandableListView.ExpandableListContextMenuInfo
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import app.melvelix.TaskCleaner
import org.joda.time.LocalDate
import org.joda.time.DateTime
import de.prisalia.melvelix.tasks.list.TaskListWidget
import de.prisalia.melvelix.tasks.task.TaskEditActivity
import de.prisalia.melvelix.tasks.task.TaskEditWidget
import org.koin.android.ext.android.inject
import de.prisalia.melvelix.R.drawable as Icons
import de.prisalia.melvelix.R.id as Ids
import de.prisalia.melvelix.R.layout as LayoutIds
import de.prisalia.melvelix.R.menu as Menus
import de.prisalia.melvelix.R.string as StringIds
import settings.SettingsChecker
import tasks.db.Task
import tasks.db.TaskName
import tasks.db.TaskRepository

class TaskListFragment : Fragment() {
    /**
     * Both dependencies are resolved lazily by Koin on first access, not when the fragment is
     * constructed.
     */
    private val dataService: TaskCleaner by inject()
    private val taskRepository: TaskRepository by inject()

    private lateinit var taskListWidget: TaskListWidget
    private var taskEditWidget: TaskEditWidget? = null

    /**
     * Holds the uid of the task last shown in the editor, or null after a delete; it outlives view
     * recreation through KEY_SELECTED_TASK.
     */
    private var selectedTaskUid: String? = null

    private var isDualPane: Boolean = false

    /**
     * Forwards list-widget events to the fragment's private handlers, so the widget never calls
     * into the fragment directly.
     */
    private val listener: TaskListWidget.TaskEventListener =
        object : TaskListWidget.TaskEventListener {
            override fun onTaskSelected(task: Task) {
                this@TaskListFragment.onTaskSelected(task)
            }

            override fun onAddTaskRequested() {
                this@TaskListFragment.onAddRequested()
            }
        }

    private fun onAddRequested() {
        openNewTaskEditor()
    }

    private fun onTaskSelected(task: Task) {
        showTaskInEditor(task)
    }

    /**
     * The add_task menu is inflated only when the inline editor is showing a selected task; in
     * single-pane mode, or before anything is selected, only task_list is present.
     */
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)

        inflater.inflate(Menus.task_list, menu)

        if (this.isDualPane && selectedTaskUid != null) {
            inflater.inflate(Menus.add_task, menu)
        }
    }

    /**
     * Save, add and delete do their work and then defer to super for the return value, while the
     * other handled ids report the item as consumed with true.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            Ids.MI_CLOSE_TASKLIST -> {
                finishHost()
                true
            }

            Ids.MI_CONFIRM_DELETE_ALL -> {
                this.showConfirmDialog()
                true
            }

            Ids.MI_EXPAND_ALL -> {
                this.taskListWidget.expandAll()
                true
            }

            Ids.MI_COLLAPSE_ALL -> {
                this.taskListWidget.collapseAll()
                true
            }

            Ids.MI_CLEAN_TASKS -> {
                this.onClearRequested()
                true
            }

            Ids.MI_SAVE_TASK -> {
                saveEditedTask()
                super.onOptionsItemSelected(item)
            }

            Ids.MI_ADD_TASK -> {
                saveAndAddNew()
                super.onOptionsItemSelected(item)
            }

            Ids.MI_DELETE_TASK -> {
                deleteSelectedTask()
                super.onOptionsItemSelected(item)
            }

            Ids.MI_ADD_TASK_SCREEN -> {
                openNewTaskEditor()
                true
            }

            else -> super.onOptionsItemSelected(item)
        }
    }

    /**
     * Assumes the menu was opened on the registered ExpandableListView, so menuInfo is an
     * ExpandableListContextMenuInfo. Date headers get the date menu and task rows get the task
     * menu; any other position type returns before anything is inflated.
     */
    override fun onCreateContextMenu(
        menu: ContextMenu,
        v: View,
        menuInfo: ContextMenu.ContextMenuInfo?,
    ) {
        super.onCreateContextMenu(menu, v, menuInfo)

        val info = menuInfo as ExpandableListContextMenuInfo

        val inflater = this.requireActivity().menuInflater

        val menuId: Int

        if (ExpandableListView.getPackedPositionType(info.packedPosition) == ExpandableListView.PACKED_POSITION_TYPE_GROUP) {
            menu.setHeaderTitle(StringIds.CXT_DATE_HEADER)
            menuId = Menus.item_context_date
        } else if (ExpandableListView.getPackedPositionType(info.packedPosition) == ExpandableListView.PACKED_POSITION_TYPE_CHILD) {
            menu.setHeaderTitle(StringIds.CXT_TASK_HEADER)
            menuId = Menus.item_context_task
        } else {
            return
        }

        inflater.inflate(menuId, menu)
    }

    /**
     * For a date header, getPackedPositionChild yields -1, so task stays null. For example, a long
     * press on the third task under the first date gives groupPos 0 and childPos 2 and loads that
     * task.
     */
    override fun onContextItemSelected(item: MenuItem): Boolean {
        val info = item.menuInfo as ExpandableListContextMenuInfo
        val groupPos = ExpandableListView.getPackedPositionGroup(info.packedPosition)
        val childPos = ExpandableListView.getPackedPositionChild(info.packedPosition)

        val task = if( childPos >= 0) taskListWidget.getChildTask(groupPos, childPos) else null

        return when (item.itemId) {
            Ids.MI_EDIT_TASK -> {
                if (task != null) {
                    showTaskInEditor(task)
                }
                true
            }

            Ids.MI_DELETE_ITEM -> {
                if (task != null) {
                    deleteTask(task)
                }
                true
            }

            // This entry calls duplicateTask, which removes every task stored for that date and
            // then re-adds the date header.
            Ids.MI_DELETE_DAY -> {
                val date = taskListWidget.getGroupDate(groupPos)
                if (date != null) {
                    duplicateTask(date)
                }
                true
            }

            Ids.MI_PLAN_DAY -> true

            Ids.MI_DUPLICATE_DAY -> true

            else -> super.onContextItemSelected(item)
        }
    }

    private fun duplicateTask(date: LocalDate) {
        // Deleting the day's tasks and removing its header rebuild the list's groups, so the expanded
        // state is saved first and restored after.
        this.taskListWidget.saveExpandedState()

        this.taskRepository.deleteTasks(this.taskListWidget.getTasksForDate(date))

        this.taskListWidget.addDateHeader(date)
        this.taskListWidget.restoreExpandedState()
    }

    /**
     * The widget is updated before the repository row is removed, so the list change does not wait
     * for the database call.
     */
    private fun deleteTask(task: Task) {
        this.taskListWidget.addTaskItem(task)
        this.taskRepository.deleteTask(task)
    }

    /**
     * Stores the trimmed title as a reusable TaskName only if it is non-empty, the setting is on
     * and no entry with that name exists. For example, "  Gym " and a later "Gym" produce a single
     * "Gym" entry. An empty title skips the settings lookup because && short-circuits.
     */
    private fun createTaskFromTitle(title: String?) {
        if (title == null) return

        val trimmedTitle = title.trim().toString()
        if (trimmedTitle.isNotEmpty() && this.isFeatureEnabled && !this.taskExists(trimmedTitle)) {
            val name = TaskName(trimmedTitle)
            this.taskRepository.upsertTaskName(name)
        }
    }

    private fun taskExists(title: String): Boolean {
        return this.taskRepository.getTaskNameByName(title) != null
    }

    /**
     * A new SettingsChecker is built on every read, so a changed setting takes effect on the next
     * save; requireContext throws if the fragment is detached.
     */
    private val isFeatureEnabled: Boolean
        /**
         * Returns whether the setting checked by [SettingsChecker] is enabled.
         *
         * @return <tt>true</tt> if the feature is enabled,
         * <tt>false</tt> otherwise.
         */
        get() {
            val settingsChecker = SettingsChecker(this.requireContext())
            return settingsChecker.isFeatureEnabled()
        }

    /**
     * Replaces the widget's content with a fresh copy of all stored tasks; it runs after bulk
     * changes and on every resume.
     */
    private fun refreshList() {
        val tasks = this.taskRepository.getAllTasks()
        this.taskListWidget.setTasks(tasks)
    }

    /**
     * An unknown uid is inserted with upsertTask, whose return value becomes the result; a known
     * uid is updated in place and the edited object itself is returned. The result is null when
     * there is no editor, the editor holds no task, or the insert returns null, and in those cases
     * no task name is recorded.
     */
    private fun persistEditedTask(): Task? {
        val editor = this.taskEditWidget
        if (editor != null) {
            val task = editor.getTask()
            if (task != null) {
                val results: Task?
                if (this.taskRepository.getTaskByUid(task.uid) == null) {
                    results = this.taskRepository.upsertTask(task)
                } else {
                    this.taskRepository.updateTask(task)
                    results = task
                }

                if (results != null) {
                    this.createTaskFromTitle(results.name)
                    return results
                }
            }
        }
        return null
    }

    /**
     * After saving, the editor is reused for a blank task that takes the saved task's deadline, so
     * several tasks can be entered for the same deadline.
     */
    private fun saveAndAddNew() {
        val task = persistEditedTask()
        if (task != null) {
            taskListWidget.moveTask(task)

            // Start new task with same deadline
            val newTask = Task()
            newTask.setDateTime(task.deadline)
            showTaskInEditor(newTask)
        }
    }

    private fun saveEditedTask() {
        val task = persistEditedTask()
        if (task != null) {
            taskListWidget.moveTask(task)
            showTaskInEditor(task)
        }
    }

    /**
     * A new task starts at the current date and time.
     */
    private fun openNewTaskEditor() {
        val task = Task()
        task.setDateTime(DateTime.now())
        showTaskInEditor(task)
    }

    /**
     * A null task keeps the previous selectedTaskUid. In single-pane mode, that earlier uid, or
     * null after a delete, is what goes into the "UID" extra.
     */
    private fun showTaskInEditor(task: Task?) {
        if (task != null) {
            selectedTaskUid = task.uid
        }

        if (isDualPane) {
            taskEditWidget?.setTask(task)

            // Update the menu
            requireActivity().invalidateOptionsMenu()
        } else {
            val intent = Intent(activity, TaskEditActivity::class.java)
            intent.putExtra("UID", selectedTaskUid)
            startActivity(intent)
        }
    }

    private fun showConfirmDialog() {
        AlertDialog.Builder(requireContext())
            .setIcon(Icons.error)
            .setTitle(StringIds.CONFIRM_DELETE_ALL_TITLE)
            .setMessage(StringIds.CONFIRM_DELETE_ALL_MESSAGE)
            .setPositiveButton(StringIds.YES, this::onConfirmPositive)
            .setNegativeButton(StringIds.CANCEL, this::onCancelDialog)
            .show()
    }

    /**
     * Everything is deleted from the repository first, then the list is reloaded, so it shows the
     * emptied store.
     */
    private fun onConfirmPositive(dialog: DialogInterface, id: Int) {
        taskRepository.deleteAllTasks()
        refreshList()
    }

    private fun onCancelDialog(dialog: DialogInterface, id: Int) {
        dialog.cancel()
    }

    /**
     * Whatever populate writes becomes visible only through the refreshList call that follows it.
     */
    private fun onClearRequested() {
        this.dataService.populate()
        refreshList()
    }

    /**
     * The selection is cleared even when nothing was deleted, leaving the editor with a null task.
     */
    private fun deleteSelectedTask() {
        if (taskEditWidget != null) {
            val task = taskEditWidget!!.getTask()
            if (task != null) {
                taskListWidget.addTaskItem(task)
                taskRepository.deleteTask(task)
            }
        }
        selectedTaskUid = null
        showTaskInEditor(null)
    }

    override fun onPause() {
        this.taskListWidget.saveExpandedState()
        super.onPause()
    }

    /**
     * Add is visible only when the edited task has a deadline, and delete only when its id is
     * above 0. The clean item is always hidden here, and save appears only in dual-pane mode.
     */
    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)
        val clearTasks = menu.findItem(Ids.MI_CLEAN_TASKS)
        clearTasks?.isVisible = false

        if (taskEditWidget != null) {
            val task = taskEditWidget!!.getTask()
            if (task != null) {
                val addTask = menu.findItem(Ids.MI_ADD_TASK)
                if (addTask != null) {
                    addTask.isVisible = task.deadline != null
                }
                val delTask = menu.findItem(Ids.MI_DELETE_TASK)
                if (delTask != null) {
                    delTask.setVisible(task.id > 0)
                }
            }
        }

        // Only show the add task screen button in single pane mode
        val showTaskEditor = menu.findItem(Ids.MI_ADD_TASK_SCREEN)
        if (showTaskEditor != null) {
            showTaskEditor.setVisible(!isDualPane)
        }

        val saveTask = menu.findItem(Ids.MI_SAVE_TASK)
        if (saveTask != null) {
            saveTask.setVisible(isDualPane)
        }
    }

    /**
     * The order is refresh, then restore the expansion saved in onPause, then select today, so the
     * restored state applies to the freshly loaded groups.
     */
    override fun onResume() {
        super.onResume()

        this.refreshList()
        this.taskListWidget.restoreExpandedState()
        this.taskListWidget.selectToday()

        if (isDualPane) {
            // The uid restored in onViewCreated is looked up again here, so the editor shows the
            // stored version of the task rather than a stale copy.
            showTaskInEditor(taskRepository.getTaskByUid(selectedTaskUid))
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        outState.putString(KEY_SELECTED_TASK, selectedTaskUid)
    }

    /**
     * The context-menu registration targets the inner list view, because onCreateContextMenu reads
     * expandable-list packed positions.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        taskListWidget = view.findViewById(Ids.TASK_LIST)
        taskListWidget.setOnEventListener(listener)

        // Register task list for context menu
        registerForContextMenu(taskListWidget.listView)

        taskEditWidget = view.findViewById(Ids.TASK_EDIT)

        // Check if task edit widget is visible
        this.isDualPane = this.taskEditWidget != null && this.taskEditWidget!!.visibility == View.VISIBLE

        if (this.isDualPane) {
            // The listener is attached only in dual-pane mode; it supplies stored names for the
            // editor's suggestions and rebuilds the menu whenever the edit changes.
            taskEditWidget?.setOnEventListener(object : TaskEditWidget.TaskEditListener {
                override fun getTaskNames(): MutableList<TaskName> {
                    return this@TaskListFragment.taskRepository.getAllTaskNames()
                }

                override fun onChanged() {
                    activity?.invalidateOptionsMenu()
                }
            })
        }

        if (savedInstanceState != null) {
            // Restores the uid of the last selected task
            selectedTaskUid = savedInstanceState.getString(KEY_SELECTED_TASK)
        }
    }

    protected fun finishHost() {
        requireActivity().finish()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        return inflater.inflate(LayoutIds.task_list_fragment, container, false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Without this call, the options-menu callbacks above are not invoked for this fragment.
        this.setHasOptionsMenu(true)
        requireActivity().setTitle(StringIds.APP_TITLE)
    }

    override fun onDestroyView() {
        // The repository is closed each time the view is destroyed, before the superclass tears
        // the view down.
        this.taskRepository.close()

        super.onDestroyView()
    }

    companion object {
        // Bundle keys
        private const val KEY_SELECTED_TASK = "CURRENT_SELECTED_TASK_UID"
    }
}
