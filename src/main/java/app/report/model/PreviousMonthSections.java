package app.report.model;

import android.content.Context;

import java.text.MessageFormat;
import org.joda.time.LocalDate;
import de.prisalia.melvelix.R;
import tasks.db.Task;
import tasks.db.TaskRepository;

/**
 * Groups task names under each task's date.
 */
public final class PreviousMonthSections extends TaskNameSections {

	private final String titleText = loadString(R.string.previousMonthReportTitle);
	private final String summaryText = loadString(R.string.previousMonthReportSummary);

	public PreviousMonthSections(int viewType, Context context, TaskRepository daoService) {
		super(viewType, context, daoService);
	}

	@Override
	protected HeaderItem buildHeaderItem(Task current) {
		LocalDate date = current.getLocalDate();
		int year = date.getYear();
		int day = date.getDayOfYear();
		// Key is a four-digit year plus three-digit day of year, for example 2024 and 45 give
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
