/*
 * Displays a report's sections as groups in an ExpandableListView, backed by a
 * ReportVariationAdapter and an ExpandableListController that expands, collapses and selects
 * groups. setReport is the entry point. Outside the layout editor it reads the sections on a
 * BackgroundTask, shown with a loading drawable and strings, and the callback refills the adapter.
 * Inside the editor it fills the adapter directly. The controller is created in onFinishInflate,
 * so showLoading, hideLoading and the preview selection all depend on inflation having finished.
 */
package de.prisalia.melvelix.reports.report

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ExpandableListView
import android.widget.FrameLayout
import app.report.model.SampleSections
import app.report.model.SectionSource
import app.report.variations.ReportVariationAdapter
import de.prisalia.melvelix.R.drawable as Icons
import de.prisalia.melvelix.R.id as Ids
import de.prisalia.melvelix.R.layout as LayoutIds
import de.prisalia.melvelix.R.string as StringIds
import background.BackgroundTask
import background.TaskCallback
import java.util.concurrent.Callable
import ui.expandable.ExpandableListController

class ReportWidget : FrameLayout {

    private lateinit var listAdapter: ReportVariationAdapter
    private lateinit var listHandler: ExpandableListController

    constructor(context: Context, attrs: AttributeSet): super(context, attrs){
        initViews()
    }

    private fun initViews() {
        val layoutInflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        layoutInflater.inflate(LayoutIds.report_widget, this)

        // The adapter is made before inflation completes so onFinishInflate can hand it to both
        // the list view and the controller.
        listAdapter = ReportVariationAdapter(context)
    }

    private fun loadReport(report: SectionSource) {
        // Reading the sections inside the callable moves the work to wherever BackgroundTask runs
        // it, not the calling thread.
        val callable = Callable<Map<String, Any>?> { report.sections as Map<String, Any> }

        val callback = object : TaskCallback<Map<String, Any>?> {
            override fun onResult(result: Map<String, Any>?, exception: Exception?) {
                // Clearing comes before the outcome check, so a failed or null load leaves an
                // empty list rather than the previous report's sections.
                listAdapter.clearItems()

                if (exception == null && result != null) {
                    listAdapter.putGroups(result)
                }
            }
        }

        val loader = BackgroundTask(context, callback)
        loader.execute(callable, Icons.report_loading, StringIds.reportLoadingTitle, StringIds.reportLoadingMessage)
    }

    fun showLoading() {
        listHandler.expandAll()
    }

    fun hideLoading() {
        listHandler.collapseAll()
    }

    /**
     * A null report returns at once and leaves the current sections in place.
     */
    fun setReport(report: SectionSource?) {
        if (report == null) {
            return
        }

        // The layout editor cannot run the background loader
        if (isInEditMode) {
            listAdapter.clearItems()
            listAdapter.putGroups(report.sections)
        } else {
            loadReport(report)
        }
    }

    override fun onFinishInflate() {
        super.onFinishInflate()

        val listView = findViewById<ExpandableListView>(Ids.reportSectionList)
        listView.setAdapter(listAdapter)
        // The controller needs the list view to have its adapter already, hence this order.
        listHandler = ExpandableListController(listView, listAdapter)

        if(isInEditMode) {
            setReport(SampleSections())

            // Preview selection uses groups 0, 4 and 8, so getGroup(8) requires the sample
            // sections to produce at least nine groups.
            listHandler.selectItem(listAdapter.getGroup(0))
            listHandler.selectItem(listAdapter.getGroup(4))
            listHandler.selectItem(listAdapter.getGroup(8))
        }
    }

}
