package reportitem

import app.report.model.SectionSource

/**
 * One entry of the report list. Its id is the report's view type, which is also its position in
 * the list.
 */
class ReportListItem(val report: SectionSource) {
    /**
     * Read from the report on every access, not stored.
     */
    val id: Int
        get() = report.viewType

    val title: String
        get() = report.title

    val summary: String
        get() = report.summary
}
