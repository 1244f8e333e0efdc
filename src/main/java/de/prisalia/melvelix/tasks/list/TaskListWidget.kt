/*
 * Shows tasks grouped by date in an ExpandableListView with a floating add button. Grouping is
 * delegated to a TaskListAdapter, and expansion and selection to an ExpandableListController.
 * onFinishInflate wires the list before the button, because the button's scroll listener is
 * attached to the list view. A child click becomes onTaskSelected and a button click becomes
 * onAddTaskRequested on the one registered TaskEventListener. setTasks rebuilds the adapter while
 * saving and restoring which groups are open; most other public methods forward to the adapter or
 * controller. In the layout editor, twenty sample tasks over the last ten days appear with today
 * selected.
 */
package de.prisalia.melvelix.tasks.list

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.AbsListView
import android.widget.ExpandableListView
import android.widget.FrameLayout
import de.prisalia.melvelix.R.id as Ids
import de.prisalia.melvelix.R.layout as LayoutIds
import org.joda.time.LocalDate
import app.ui.entries.TaskListAdapter
import com.google.android.material.floatingactionbutton.FloatingActionButton
import java.text.MessageFormat
import tasks.db.Task
import ui.expandable.ExpandableListController

class TaskListWidget : FrameLayout {

    /**
     * Assigned in setupListView during onFinishInflate; reading it earlier throws.
     */
    lateinit var listView: ExpandableListView
        private set

    private lateinit var adapter: TaskListAdapter

    private var eventListener: TaskEventListener? = null

    /**
     * Built once the list view has its adapter; every expand, collapse, select, save and restore
     * call goes through it.
     */
    private lateinit var listHandler: ExpandableListController

    interface TaskEventListener {

        fun onAddTaskRequested()

        fun onTaskSelected(task: Task)

    }

    // Hides the button while the list is dragged and shows it again afterwards
    class FabScrollListener(private val button: FloatingActionButton) : AbsListView.OnScrollListener {

        override fun onScroll(view: AbsListView, firstVisibleItem: Int, visibleItemCount: Int, totalItemCount: Int) {
            // Unused as of now
        }

        /**
         * Every state except a finger drag counts as show, so idle and fling both bring the button
         * back. Each change starts a 750 ms animation, and alpha is first set to the start value
         * so the fade always runs the full way.
         */
        override fun onScrollStateChanged(view: AbsListView, scrollState: Int) {
            val show = scrollState != AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL
            val animator = button.animate().setDuration(750)

            if (show) {
                button.alpha = 0f
                animator.translationY(0f).alpha(1f)
            } else {
                button.alpha = 1f
                // Sliding down by the list view's height moves the button past the visible area.
                animator.translationY(view.height.toFloat()).alpha(0f)
            }
        }

    }

    private inner class ChildClickListener : ExpandableListView.OnChildClickListener {

        override fun onChildClick(parent: ExpandableListView, v: View, groupPosition: Int, childPosition: Int, id: Long): Boolean {
            val task = adapter.getChild(groupPosition, childPosition) as Task

            // A listener must be registered through setOnEventListener before any child is
            // clicked, since !! throws on null. Returning true marks the click as consumed.
            eventListener!!.onTaskSelected(task)

            return true
        }

    }

    private inner class GroupClickListener : ExpandableListView.OnGroupClickListener {

        override fun onGroupClick(parent: ExpandableListView, v: View, groupPosition: Int, id: Long): Boolean {
            // Returning false leaves the list view's default behaviour in place, which expands or
            // collapses the group.
            return false
        }

    }

    constructor(context: Context, attrs: AttributeSet): super(context, attrs) {
        initView()
    }

    // Placeholder tasks shown in the layout editor
    private fun createSampleTasks(): List<Task> {
        val today = LocalDate.now()
        val tasks: MutableList<Task> = ArrayList()

        // For i = 3: taskA has id 301, runs from 08:15 and is due at 14:00; taskB has id 302, runs
        // from 14:00 and is due at 18:15; both fall three days before today.
        for (i in 0..9) {
            val date = today.minusDays(i)
            val dayStart = date.toDateTimeAtStartOfDay()
            val taskA = Task()
            taskA.id = (1 + i * 100).toLong()
            taskA.name = MessageFormat.format("Task {0}", taskA.id)
            taskA.setDateTime(dayStart.plusHours(8).plusMinutes(15))
            taskA.deadline = dayStart.plusHours(14)

            val taskB = Task()
            taskB.id = (2 + i * 100).toLong()
            taskB.name = MessageFormat.format("Task {0}", taskB.id)
            taskB.setDateTime(dayStart.plusHours(14))
            taskB.deadline = dayStart.plusHours(18).plusMinutes(15)

            tasks.add(taskA)
            tasks.add(taskB)
        }

        return tasks
    }

    private fun initView() {
        val layoutInflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        layoutInflater.inflate(LayoutIds.task_list_widget, this)

        adapter = TaskListAdapter(context)
    }

    private fun setupFab() {
        val addTaskButton = findViewById<FloatingActionButton>(Ids.addTaskButton)

        addTaskButton.setOnClickListener {
            eventListener?.onAddTaskRequested()
        }

        // Reads listView, so setupFab must run after setupListView.
        listView.setOnScrollListener(FabScrollListener(addTaskButton))
    }

    private fun setupListView() {
        listView = findViewById(Ids.taskListView)
        listView.setAdapter(adapter)
        listView.setOnChildClickListener(ChildClickListener())
        listView.setOnGroupClickListener(GroupClickListener())

        listHandler = ExpandableListController(listView, adapter)

        // The preview fills and selects only after listHandler exists, since selectToday goes
        // through it.
        if (this.isInEditMode) {
            setTasks(createSampleTasks())
            selectToday()
        }
    }

    fun updateTask(task: Task) {
        // The task is added here; moveTask takes its old copies out with insertTasksByName before this.
        adapter.removeTask(task)
        // After removing the task from the adapter, this selects the group for the task's date.
        listHandler.selectItem(task.localDate)
    }

    fun collapseAll() {
        listHandler.collapseAll()
    }

    fun selectDate(date: LocalDate?) {
        // A null date throws through !!, so callers must pass a real date.
        listHandler.selectItem(date!!)
    }

    fun expandAll() {
        listHandler.expandAll()
    }

    fun selectToday() {
        val today = LocalDate.now()
        // Going to the start of the day and back yields the same LocalDate as today.
        val todayStart = today.toDateTimeAtStartOfDay()
        val date = todayStart.toLocalDate()

        selectDate(date)
    }

    fun getGroupDate(group: Int): LocalDate {
        return adapter.getGroup(group) as LocalDate
    }

    fun getChildTask(group: Int, child: Int): Task {
        return adapter.getChild(group, child) as Task
    }

    fun getTasksForDate(date: LocalDate): List<Task> {
        return adapter.getChildrenOf(date) as List<Task>
    }

    fun addDateHeader(date: LocalDate) {
        adapter.addDate(date)
    }

    fun addTaskItem(task: Task) {
        adapter.insertTask(task)
    }

    fun restoreExpandedState() {
        listHandler.restoreState()
    }

    fun saveExpandedState() {
        listHandler.saveState()
    }

    /**
     * Expanded state is saved before clearing and restored after the single notifyDataSetChanged,
     * so groups that were open stay open across the rebuild.
     */
    fun setTasks(tasks: List<Task>) {
        saveExpandedState()
        adapter.clearItems()

        for(task in tasks) {
            adapter.addTask(task)
        }

        adapter.notifyDataSetChanged()
        restoreExpandedState()
    }

    /**
     * Calls insertTasksByName with the task's uid, then updateTask, which removes the task and
     * selects its date.
     */
    fun moveTask(task: Task) {
        adapter.insertTasksByName(task.uid)
        updateTask(task)
    }

    override fun onFinishInflate() {
        super.onFinishInflate()

        setupListView()
        setupFab()
    }

    /**
     * Passing null clears the listener: button clicks are then ignored, and child clicks throw in
     * ChildClickListener.
     */
    fun setOnEventListener(listener: TaskEventListener?) {
        eventListener = listener
    }

}
