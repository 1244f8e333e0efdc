/*
 * Adapter that shows task names sorted by name, ignoring case, with one checkbox per row. Checked
 * items live in a set in the adapter, not in the row views. Each bind restores the checkbox from
 * that set, and each click updates the set and then notifies the single registered
 * SelectionListener.
 */
package de.prisalia.melvelix.tasks.names

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView
import de.prisalia.melvelix.R.id as Ids
import de.prisalia.melvelix.R.layout as LayoutIds
import tasks.db.TaskName
import ui.adapters.BaseItemAdapter

internal class TaskNameAdapter(context: Context) : BaseItemAdapter(context) {
    /**
     * Membership depends on TaskName's equals and hashCode. Keeping it here lets selection survive
     * row recycling.
     */
    private val selected = HashSet<TaskName>()

    private var selectionListener: SelectionListener? = null

    /*
        comparator
     */
    companion object {
        private fun compareNames(tn1: TaskName, tn2: TaskName): Int =
                tn1.name.compareTo(tn2.name, true)
    }

    /**
     * Case-insensitive, so "alpha" sorts before "Beta". Any item that is not a TaskName makes the
     * cast throw.
     */
    override fun createComparator(): java.util.Comparator<Any> = Comparator { o1, o2 -> compareNames(o1 as TaskName, o2 as TaskName) }

    /*
        view creation
     */
    override fun createItemView(o: Any?, context: Context, convertView: View?, parent: ViewGroup?): View {
        o as TaskName

        val view = convertView ?: (context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater)
                .inflate(LayoutIds.taskname_list_item, parent, false)

        view.findViewById<TextView>(Ids.name).text = o.name

        val checkbox = view.findViewById<CheckBox>(Ids.selected)
        // A recycled row still shows the previous item's check state, so it is reset from the set
        // on every bind.
        checkbox.isChecked = selected.contains(o)
        // The listener is replaced on each bind, so a recycled checkbox only updates the item it
        // now shows.
        checkbox.setOnClickListener {
            if (checkbox.isChecked) selected.add(o) else selected.remove(o)
            selectionListener?.onSelectionChanged()
        }

        return view
    }

    /*
        public api for the adapter
     */
    internal fun clearSelection() = selected.clear()

    /**
     * Returns a copy, so callers cannot change the selection. Its order follows the hash set, not
     * the list.
     */
    internal fun getSelectedTaskNames(): List<TaskName> = ArrayList(selected)

    internal fun setSelectionListener(listener: SelectionListener?) {
        selectionListener = listener
    }
    internal interface SelectionListener {
        fun onSelectionChanged()
    }

    /*
        overridden methods
     */
                                                        override fun getItemId(position: Int)    =    (getItem(position) as TaskName).id
}
