package app.report.model;

import android.content.Context;

import java.text.MessageFormat;
import n3.o_2;
import res.StringIds;
import tasks.db.Task;
import tasks.db.TaskRepository;

/**
 * Groups task names under the day before each task's date.
 */
public final class PreviousMonthSections extends TaskNameSections {

	private final String titleText = loadString(StringIds.previousMonthReportTitle);
	private final String summaryText = loadString(StringIds.previousMonthReportSummary);

	public PreviousMonthSections(int viewType, Context context, TaskRepository daoService) {
		super(viewType, context, daoService);
	}

	@Override
	protected HeaderItem buildHeaderItem(Task current) {
		// Takes the date one day before the task's own date via s(1), the same step
		// rewindToFirstDay uses.
		o_2 date = current.getLocalDate().s(1);
		int year = date.r();
		int day = date.n();
		// Key is a four-digit year plus three-digit n() value, for example 2024 and 45 give
		// "2024045", so keys compare as text in date order.
		String format = MessageFormat.format("{0,number,0000}{1,number,000}", new Object[]{Integer.valueOf(year), Integer.valueOf(day)});
		String formatMediumDate = formatMediumDate(date);
		String formatWeekdayName = formatWeekdayName(date);
		HeaderItem headerItem = new HeaderItem(format, formatMediumDate, formatWeekdayName);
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
