/*
 * Groups tasks by trimmed name and lists one sub item per calendar year under each name.
 */
package app.report.model;

import android.content.Context;

import de.prisalia.melvelix.R;
import tasks.db.Task;
import tasks.db.TaskRepository;

public final class YearSections extends TitledSections {

	private final String titleText = loadString(R.string.yearReportTitle);
	private final String summaryText = loadString(R.string.yearReportSummary);

	public YearSections(int viewType, Context context, TaskRepository daoService) {
		super(viewType, context, daoService);
	}

	@Override
	protected ReportItem buildSubItem(Task current) {
		// The four-digit year is both key and label, so all tasks of one year under a name share
		// one sub item.
		String formatYear = formatYear(current.getLocalDate());
		ReportItem reportItem = new ReportItem(formatYear, formatYear, null);
		reportItem.setReversed(true);
		return reportItem;
	}

	@Override
	public String getSummary() {
		return summaryText;
	}

	@Override
	public String getTitle() {
		return titleText;
	}
}
