/*
 * Groups tasks by trimmed task name and lists one sub item per calendar month under each name,
 * with the month name as label and the year as secondary text.
 */
package app.report.model;

import android.content.Context;

import java.text.MessageFormat;
import org.joda.time.LocalDate;
import de.prisalia.melvelix.R;
import tasks.db.Task;
import tasks.db.TaskRepository;

public final class MonthSections extends TitledSections {

	/**
	 * Field initializers run after the superclass constructor, so appContext is already set when
	 * loadString runs here.
	 */
	private final String titleText = loadString(R.string.monthReportTitle);
	private final String summaryText = loadString(R.string.monthReportSummary);

	public MonthSections(int viewType, Context context, TaskRepository daoService) {
		super(viewType, context, daoService);
	}

	@Override
	protected ReportItem buildSubItem(Task current) {
		LocalDate localDate = current.getLocalDate();
		// Every date in a month gives the same key, for example any day in March 2024 gives
		// "202403", so text order matches month order.
		String format = MessageFormat.format("{0,date,yyyyMM}", new Object[]{localDate.toDate()});
		String formatMonthName = formatMonthName(localDate);
		String formatYear = formatYear(localDate);
		ReportItem reportItem = new ReportItem(format, formatMonthName, formatYear);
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
