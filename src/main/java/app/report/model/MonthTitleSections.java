/*
 * Groups tasks by calendar month and lists the trimmed task names under each month, adding their
 * durations at both levels.
 */
package app.report.model;

import android.content.Context;

import java.text.MessageFormat;
import org.joda.time.LocalDate;
import de.prisalia.melvelix.R;
import tasks.db.Task;
import tasks.db.TaskRepository;

public final class MonthTitleSections extends TaskNameSections {

	private final String titleText = loadString(R.string.monthTitleReportTitle);
	private final String summaryText = loadString(R.string.monthTitleReportSummary);

	public MonthTitleSections(int viewType, Context context, TaskRepository daoService) {
		super(viewType, context, daoService);
	}

	@Override
	protected HeaderItem buildHeaderItem(Task current) {
		LocalDate localDate = current.getLocalDate();
		// Any day in one month gives the same key, for example March 2024 gives "202403". The
		// month name is the label and the year is the sub value.
		String format = MessageFormat.format("{0,date,yyyyMM}", new Object[]{localDate.toDate()});
		String formatMonthName = formatMonthName(localDate);
		String formatYear = formatYear(localDate);
		HeaderItem headerItem = new HeaderItem(format, formatMonthName, formatYear);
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
