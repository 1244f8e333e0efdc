package app.ui.filter

import android.content.Context
import android.widget.Filter
import android.widget.Filterable
import tasks.db.TaskName

/**
 * The task names offered while a name is typed, filtered by [TaskNameFilter].
 */
internal class SuggestionAdapter(context: Context, taskNames: List<TaskName>) : TaskNameAdapter(context), Filterable {
    /**
     * One filter per adapter, built with the names passed in; getFilter always returns this same
     * instance.
     */
    private val filter = TaskNameFilter(this, taskNames)

    override fun getFilter(): Filter = filter
}
