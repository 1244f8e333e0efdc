package app.report.model;

import android.content.Context;

import java.text.MessageFormat;
import org.joda.time.LocalDate;
import de.prisalia.melvelix.R;
import tasks.db.Task;
import tasks.db.TaskRepository;

/**
 * Groups dates under task names, using the day of year of each date for the key.
 */
public final class WeekNumberSections extends TitledSections {

	private final String titleText = loadString(R.string.weekNumberReportTitle);
	private final String summaryText = loadString(R.string.weekNumberReportSummary);

	public WeekNumberSections(int viewType, Context context, TaskRepository daoService) {
		super(viewType, context, daoService);
	}

	@Override
	protected ReportItem buildSubItem(Task current) {
		LocalDate localDate = current.getLocalDate();
		int year = localDate.getYear();
		int day = localDate.getDayOfYear();
		// Key is a four-digit year plus a three-digit day of year, for example 2024 and 7 give
		// "2024007", keeping text order equal to date order.
		String format = MessageFormat.format("{0,number,0000}{1,number,000}", new Object[]{Integer.valueOf(year), Integer.valueOf(day)});
		String formatMediumDate = formatMediumDate(localDate);
		String formatWeekdayName = formatWeekdayName(localDate);
		ReportItem reportItem = new ReportItem(format, formatMediumDate, formatWeekdayName);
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
