/*
 * Shows task names as rows sorted without regard to case: the base adapter asks createComparator
 * for the order and createItemView for each row, which casts to TaskName and fills nameText.
 */
package app.ui.filter

import ui.adapters.BaseItemAdapter
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import de.prisalia.melvelix.R.id as Ids
import de.prisalia.melvelix.R.layout as LayoutIds
import tasks.db.TaskName
import java.util.Comparator

/**
 * An adapter for [TaskName]s.
 */
internal abstract class TaskNameAdapter internal constructor(context: Context) :
        BaseItemAdapter(context) {

    override fun createItemView(subElement: Any?, context: Context, view: View?,
            parent: ViewGroup?): View =
            buildTaskNameView(subElement as TaskName, context, view, parent)

    /**
     * Ignores case, so "apple" sorts before "Banana"; names differing only in case compare as
     * equal.
     */
    override fun createComparator(): Comparator<TaskName> = Comparator { s1: TaskName, s2: TaskName ->
        s1.name.compareTo(s2.name, true)
    }

    fun buildTaskNameView(element: TaskName, context: Context, view: View?,
            parent: ViewGroup?): View {
        // Reuses a passed-in view; otherwise inflates task_name_item without attaching it to
        // parent.
        val usedView = view ?: (context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater)
                .inflate(LayoutIds.task_name_item, parent, false)
        usedView.findViewById<TextView>(Ids.nameText).text = element.name
        return usedView
    }
}
