/*
 * Narrows a fixed list of task names to those containing the typed text and pushes the result into
 * a TaskNameAdapter. The constructor fills the adapter with the full list at once; Android's
 * Filter then runs performFiltering off the UI thread and hands its result to publishResults,
 * which replaces the adapter's items and notifies it.
 */
package app.ui.filter

import android.widget.Filter
import tasks.db.TaskName
import java.util.Locale

/**
 * Filter implementation for [TaskName].
 */
internal class TaskNameFilter(private val listAdapter: TaskNameAdapter,
        private val allTaskNames: List<TaskName>) : Filter() {

    init {
        refresh()
    }

    /**
     * Fills the adapter with all task names.
     */
    private fun refresh() {
        listAdapter.clearItems()
        listAdapter.addAll(allTaskNames)
        listAdapter.notifyDataSetChanged()
    }

    override fun performFiltering(constraint: CharSequence?): Filter.FilterResults {
        val determinedItems: MutableList<TaskName> = mutableListOf()

        // Filter all items
        if (constraint != null) {
            // Both sides are lowercased in the default locale, so "rev" matches "Code Review"; an
            // empty constraint matches every name, as null does through the else branch.
            val filterSeq = constraint.toString().toLowerCase(Locale.getDefault())
            for (recentTaskName in allTaskNames)
            // Keep the names that contain the filter text
                if (recentTaskName.name.toLowerCase(Locale.getDefault()).contains(filterSeq)) {
                    determinedItems.add(recentTaskName)
                }
        } else {
            determinedItems.addAll(allTaskNames)
        }

        // Now assign the determinedItems to the results
        val result: Filter.FilterResults = Filter.FilterResults()
        result.count = determinedItems.size
        result.values = determinedItems
        return result
    }

    override fun publishResults(constraint: CharSequence?, results: Filter.FilterResults) {
        listAdapter.clearItems()
        listAdapter.addAll(results.values as List<TaskName>)
        listAdapter.notifyDataSetChanged()
    }
}
