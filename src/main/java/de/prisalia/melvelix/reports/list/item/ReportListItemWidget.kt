/*
 * Shows one report entry as a title line and a summary line inside a LinearLayout inflated from
 * its own layout. The two TextViews are looked up only in onFinishInflate, so binding depends on
 * inflation having finished. bindItem then copies the entry's title and summary into them. In the
 * layout editor a fixed preview entry fills the view.
 */
package de.prisalia.melvelix.reports.list.item

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import reportitem.ReportListItem
import app.report.model.SectionSource
import de.prisalia.melvelix.R.id as Ids
import de.prisalia.melvelix.R.layout as LayoutIds

class ReportListItemWidget : LinearLayout {

    /**
     * Both views are lateinit and set in onFinishInflate; touching them earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var tvReportTitle: TextView
    private lateinit var tvReportSummary: TextView

    constructor(context: Context, attrs: AttributeSet): super(context, attrs) {
        initViews()
    }

    private fun initViews() {
        val layoutInflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        layoutInflater.inflate(LayoutIds.report_list_item_widget, this)
    }

    /**
     * Must run after onFinishInflate, because it writes straight into the lateinit text views.
     */
    fun bindItem(item: ReportListItem) {
        tvReportTitle.text = item.title
        tvReportSummary.text = item.summary
    }

    // Placeholder entry shown in the layout editor
    class PreviewReportItem() : SectionSource {

        /**
         * The preview entry always reports view type 0 and has no sections.
         */
        override fun getViewType(): Int {
            return 0
        }

        override fun getTitle(): String {
            return "Title"
        }

        override fun getSummary(): String {
            return "Summary"
        }

        override fun getSections(): Map<String, Any> {
            return emptyMap()
        }

    }


    override fun onFinishInflate() {
        super.onFinishInflate()

        tvReportTitle = findViewById(Ids.reportTitle)
        tvReportSummary = findViewById(Ids.reportSummary)

        // Binding the preview here works because the text views were assigned just above.
        if(isInEditMode) {
            bindItem(ReportListItem(PreviewReportItem()))
        }
    }

}
