/*
 * Groups tasks by calendar year and lists trimmed task names under each year.
 */
package app.report.model;

import android.content.Context;

import de.prisalia.melvelix.R;
import tasks.db.Task;
import tasks.db.TaskRepository;

public final class YearLabelSections extends TaskNameSections {

	private final String titleText = loadString(R.string.yearLabelReportTitle);
	private final String summaryText = loadString(R.string.yearLabelReportSummary);

	public YearLabelSections(int viewType, Context context, TaskRepository daoService) {
		super(viewType, context, daoService);
	}

	@Override
	protected HeaderItem buildHeaderItem(Task current) {
		// The year text serves as both key and label. The sub value is empty because there is
		// nothing more to add.
		String formatYear = formatYear(current.getLocalDate());
		HeaderItem headerItem = new HeaderItem(formatYear, formatYear, "");
		headerItem.setReversed(true);
		return headerItem;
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
