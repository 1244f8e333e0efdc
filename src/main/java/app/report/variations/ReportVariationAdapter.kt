/*
 * Binds an expandable two-level report list whose headers are HeaderItem objects and whose
 * children are ReportItem objects, each drawn into its own row layout. The base class's untyped
 * callbacks cast their arguments and delegate to bindGroupView or bindSubElementView. Both
 * comparators the base class requests defer to compareKeys, so each item's reversed flag decides
 * the order. Child matching checks keys only.
 */
package app.report.variations

import ui.adapters.BaseVariationAdapter
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.report.model.HeaderItem
import app.report.model.ReportItem
import de.prisalia.melvelix.R.id as Ids
import de.prisalia.melvelix.R.layout as LayoutIds
import java.util.Comparator

class ReportVariationAdapter(context: Context) : BaseVariationAdapter(context) {
  override fun newGroupView(element: Any, expanded: Boolean, view: View?, parent: ViewGroup?): View {
    return bindGroupView(element as HeaderItem, expanded, view, parent)
  }

  override fun newChildView(subElement: Any, expanded: Boolean, view: View?, parent: ViewGroup?): View {
    return bindSubElementView(subElement as ReportItem, expanded, view, parent)
  }

  override fun createGroupComparator(): Comparator<HeaderItem> = Comparator { a, b -> compareGroups(a, b) }

  override fun createChildComparator(): Comparator<ReportItem> = Comparator { a, b -> compareSubElements(a, b) }

  /**
   * Two children match when their keys are equal, whatever their values, descriptions or classes.
   */
  override fun matchesChild(v1: Any, v2: Any): Boolean {
    return isSameKey(v1 as ReportItem, v2 as ReportItem)
  }

  fun bindGroupView(key: HeaderItem, expanded: Boolean, view: View?, parent: ViewGroup?): View {
    // Reuses a recycled view when one is given; otherwise it inflates without attaching, leaving
    // attachment to the list.
    val currentView = view ?: (context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater)
      .inflate(LayoutIds.report_header_item, parent, false)

    val subValueView = currentView.findViewById<TextView>(Ids.headerSubValue)
    // Visibility is set on every bind because a recycled row may still carry the state of the
    // header it showed before; an empty subValue hides the line.
    subValueView.visibility = if (key.subValue.isEmpty()) View.GONE else View.VISIBLE
    subValueView.text = key.subValue

    val valueView = currentView.findViewById<TextView>(Ids.headerValue)
    valueView.text = key.value

    val durationView = currentView.findViewById<TextView>(Ids.headerDuration)
    durationView.text = key.formattedDuration

    return currentView
  }

  fun bindSubElementView(subElement: ReportItem, expanded: Boolean, view: View?, parent: ViewGroup?): View {
    val currentView = view ?: (context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater)
      .inflate(LayoutIds.report_sub_item, parent, false)

    val valueView = currentView.findViewById<TextView>(Ids.itemValue)
    valueView.text = subElement.value

    val descriptionView = currentView.findViewById<TextView>(Ids.itemDescription)
    val description = subElement.description
    // A null description hides the line; text left from a recycled row stays set but is not shown.
    if (description != null) {
      descriptionView.text = description
      descriptionView.visibility = View.VISIBLE
    } else {
      descriptionView.visibility = View.GONE
    }

    val durationView = currentView.findViewById<TextView>(Ids.itemDuration)
    durationView.text = subElement.formattedDuration

    return currentView
  }

  private fun compareGroups(a: HeaderItem, b: HeaderItem): Int {
    return a.compareKeys(b)
  }

  private fun compareSubElements(a: ReportItem, b: ReportItem): Int {
    return a.compareKeys(b)
  }

  fun isSameKey(v1: ReportItem, v2: ReportItem): Boolean {
    return v1.key == v2.key
  }
}
