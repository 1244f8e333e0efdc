/*
 * Turns each ReportListItem into a list row. createItemView casts the adapter's untyped element
 * and hands it to bindElementView. That method reuses or inflates the row layout and passes the
 * item to the ReportListItemWidget inside it.
 */
package app.report.list

import ui.adapters.BaseItemAdapter
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import de.prisalia.melvelix.reports.list.item.ReportListItemWidget
import reportitem.ReportListItem
import de.prisalia.melvelix.R.id as Ids
import de.prisalia.melvelix.R.layout as LayoutIds

class ReportListItemAdapter(context: Context) : BaseItemAdapter(context) {
  /**
   * The cast fails for a null element or any other type, so the list must hold only ReportListItem
   * objects.
   */
  override fun createItemView(element: Any?, context: Context, view: View?, parent: ViewGroup?): View {
    return bindElementView(element as ReportListItem, context, view, parent)
  }

  fun bindElementView(element: ReportListItem, context: Context, view: View?, parent: ViewGroup?): View {
    val currentView = view ?: (context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater)
      .inflate(LayoutIds.report_list_item, parent, false)
    val listItemWidget: ReportListItemWidget = currentView.findViewById(Ids.reportListItemWidget)
    listItemWidget.bindItem(element)
    return currentView
  }
}
