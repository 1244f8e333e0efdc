/*
 * Hosts a ListView of report entries, inflated from a layout and fed by a ReportListItemAdapter
 * that is created in the constructor. Because the adapter already exists when inflation finishes,
 * onFinishInflate can attach it to the list view. It also wires a click handler that looks up the
 * clicked position in the adapter and passes the entry to the registered OnReportSelectedListener.
 * setItems swaps the adapter contents, and in the layout editor ten sample entries are shown
 * instead.
 */
package de.prisalia.melvelix.reports.list

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ListView
import reportitem.ReportListItem
import app.report.list.ReportListItemAdapter
import app.report.model.SectionSource
import de.prisalia.melvelix.R.id as Ids
import de.prisalia.melvelix.R.layout as LayoutIds

class ReportListWidget : FrameLayout {

    /**
     * Assigned only in onFinishInflate, so reading it before inflation finishes throws
     * UninitializedPropertyAccessException.
     */
    lateinit var listView: ListView
        private set

    private lateinit var adapter: ReportListItemAdapter

    private var eventListener: OnReportSelectedListener? = null

    interface OnReportSelectedListener {

        fun onReportSelected(item: ReportListItem)
    }

    /**
     * Gives sample entries whose text follows the view type, e.g. viewType 3 yields "Title 3" and
     * "Summary 3", with no sections.
     */
    class SampleReportItem(private val viewType: Int): SectionSource {

        private val title: String = "Title $viewType"
        private val summary: String = "Summary $viewType"
        private val sections: Map<String, Any> = emptyMap()

        override fun getViewType(): Int {
            return viewType
        }

        override fun getTitle(): String {
            return title
        }

        override fun getSummary(): String {
            return summary
        }

        override fun getSections(): Map<String, Any> {
            return sections
        }

    }

    /**
     * Only this two-argument constructor exists, so the widget can be built from XML but not from
     * a Context alone.
     */
    constructor(context: Context, attrs: AttributeSet): super(context, attrs) {
        initViews()
    }

    // Placeholder entries shown in the layout editor
    private fun createSampleItems(): List<ReportListItem> {
        val items: MutableList<ReportListItem> = ArrayList()

        // The range 0..9 is inclusive, giving ten entries with view types 0 through 9.
        for (i in 0..9) {
            items.add(ReportListItem(SampleReportItem(i)))
        }

        return items
    }

    private fun initViews() {
        val layoutInflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        layoutInflater.inflate(LayoutIds.report_list_widget, this)

        adapter = ReportListItemAdapter(context)
    }

    /**
     * Clearing first makes this a replacement rather than an append; an empty list leaves the list
     * view empty.
     */
    fun setItems(items: List<ReportListItem>) {
        adapter.clearItems()
        adapter.addAll(items)
    }

    override fun onFinishInflate() {
        super.onFinishInflate()

        listView = findViewById(Ids.reportListView)
        listView.adapter = adapter

        // The position indexes the adapter directly, and with no listener registered the click is
        // silently dropped.
        listView.setOnItemClickListener { _, _, position, _ ->
            val item = adapter.getItem(position) as ReportListItem
            eventListener?.onReportSelected(item)
        }

        if(isInEditMode) {
            setItems(createSampleItems())
        }
    }

    fun setOnEventListener(listener: OnReportSelectedListener) {
        eventListener = listener
    }

}
