/*
 * Compound view that inflates a task-name list and an add button into itself. After inflation it
 * attaches a TaskNameAdapter, forwards selection changes and add-button clicks to one
 * TaskNameListListener, and hides the button during touch scrolling. The constructor must create
 * the adapter before onFinishInflate wires it up. In the layout editor the list is filled with
 * sample names.
 */
package de.prisalia.melvelix.tasks.names

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ListView
import com.google.android.material.floatingactionbutton.FloatingActionButton
import de.prisalia.melvelix.R.id as Ids
import de.prisalia.melvelix.R.layout as LayoutIds
import tasks.db.TaskName

internal class TaskNameListWidget : FrameLayout {
    private lateinit var listView: ListView
    private lateinit var adapter: TaskNameAdapter

    private var eventListener: TaskNameListListener? = null

    /*
        constructors
     */
    constructor(context: Context, attrs: AttributeSet): super(context, attrs) {
        // The adapter is created here because onFinishInflate runs later and needs it.
        inflateLayout()
    }

    /*
        methods
     */
    private fun createSampleTaskNames(): List<TaskName> {
        val list = kotlin.collections.ArrayList<TaskName>()
        // Produces names #0 through #19.
        for (i in 0 until 20)
            list.add(TaskName("Task Name #$i"))
        return list
    }

    private fun inflateLayout() {
        (context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater)
                .inflate(LayoutIds.taskname_list_widget, this)
        adapter = TaskNameAdapter(context)
    }

    private fun setupFloatingButton() {
        val fab = findViewById<FloatingActionButton>(Ids.add_button)
        fab.setOnClickListener { onAddButtonClick(it) }
        listView.setOnScrollListener(FabScrollListener(fab))
    }

    private fun setupListView() {
        // This must run before setupFloatingButton, which reads listView.
        listView = findViewById(Ids.policy_list)
        listView.adapter = adapter
        adapter.setSelectionListener(object : TaskNameAdapter.SelectionListener {
            override fun onSelectionChanged() { eventListener?.onSelectionChanged() }
        })
    }

    fun clearSelection() = adapter.clearSelection()

    fun setTaskNames(taskNames: List<TaskName>) {
        // Replaces every row but keeps the adapter's selection set, so names selected earlier stay
        // selected.
        adapter.clearItems()
        adapter.addAll(taskNames)
    }

    /*
        getters
     */
    fun getSelectedTaskNames(): List<TaskName> = adapter.getSelectedTaskNames().toList()

    /*
        Android
     */
    override fun onFinishInflate() {
        super.onFinishInflate()
        setupListView()
        setupFloatingButton()
        // This is true only when rendering in the layout editor.
        if (isInEditMode)
            setTaskNames(createSampleTaskNames())
    }

    /*
        public api for the view
     */
    fun setOnEventListener(listener: TaskNameListListener?) {
        // Only one listener is kept; a new one replaces the old, and null disconnects.
        eventListener = listener
    }
    internal interface TaskNameListListener {
        fun onAddRequested()
        fun onSelectionChanged()
    }

    /*
        event listener
     */
    private fun onAddButtonClick(view: View) = eventListener?.onAddRequested()
}
