/*
 * Fragment that inflates report_fragment, looks up the report by the id in its arguments, titles
 * the activity after it and hands it to the ReportWidget. Its options menu calls the widget's
 * showLoading and hideLoading.
 */
package report

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.reports.ReportManager
import de.prisalia.melvelix.R
import de.prisalia.melvelix.reports.report.ReportWidget
import org.koin.android.ext.android.inject

/**
 * Shows the report whose id ReportActivity passes as SELECTED_EVENT_ID.
 */
class ReportFragment : Fragment() {
    private val reportManager: ReportManager by inject()
    private lateinit var reportWidget: ReportWidget

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this call the fragment's onCreateOptionsMenu and onOptionsItemSelected are never
        // called.
        setHasOptionsMenu(true)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.report_fragment, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // reportWidget is assigned only here, so the menu handlers rely on the view having been
        // created.
        reportWidget = view.findViewById(R.id.report)
        // requireArguments throws when the fragment has no arguments; a missing key reads as 0.
        val report = reportManager.getReportType(requireArguments().getInt("SELECTED_EVENT_ID"))
        // The title is set each time the view is made, so it comes back after recreation.
        requireActivity().title = report.title
        reportWidget.setReport(report)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.report, menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean = when (item.itemId) {
        R.id.showLoading -> {
            reportWidget.showLoading()
            true
        }
        R.id.hideLoading -> {
            reportWidget.hideLoading()
            true
        }
        else -> super.onOptionsItemSelected(item)
    }
}
