/*
 * Groups tasks by trimmed name and lists one sub item per week under each name, each week keyed
 * and labelled by its first day.
 */
package app.report.model;

import android.content.Context;

import java.text.MessageFormat;
import org.joda.time.LocalDate;
import de.prisalia.melvelix.R;
import tasks.db.Task;
import tasks.db.TaskRepository;

public final class WeekStartSections extends TitledSections {

	private final String titleText = loadString(R.string.weekStartReportTitle);
	private final String summaryText = loadString(R.string.weekStartReportSummary);

	public WeekStartSections(int viewType, Context context, TaskRepository daoService) {
		super(viewType, context, daoService);
	}

	@Override
	protected ReportItem buildSubItem(Task current) {
		// Tasks from any day of one week rewind to the same start date, so they produce the same
		// key. With a Monday start, Friday 9 February 2024 gives Monday 5 February, day 36, and
		// the key "2024036".
		LocalDate rewindToFirstDay = rewindToFirstDay(current.getLocalDate());
		int year = rewindToFirstDay.getYear();
		int day = rewindToFirstDay.getDayOfYear();
		String format = MessageFormat.format("{0,number,0000}{1,number,000}", new Object[]{Integer.valueOf(year), Integer.valueOf(day)});
		String formatMediumDate = formatMediumDate(rewindToFirstDay);
		ReportItem reportItem = new ReportItem(format, formatMediumDate, "Week of");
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
