/*
 * Groups tasks by the week they fall in, keyed by the week's first day, and lists trimmed task
 * names under each week.
 */
package app.report.model;

import android.content.Context;

import java.text.MessageFormat;
import org.joda.time.LocalDate;
import de.prisalia.melvelix.R;
import tasks.db.Task;
import tasks.db.TaskRepository;

public final class WeekOfSections extends TaskNameSections {

	private final String titleText = loadString(R.string.weekOfReportTitle);
	private final String summaryText = loadString(R.string.weekOfReportSummary);

	public WeekOfSections(int viewType, Context context, TaskRepository daoService) {
		super(viewType, context, daoService);
	}

	@Override
	protected HeaderItem buildHeaderItem(Task current) {
		// The key and label come from the rewound date, not the task's own date. With a Monday
		// start, Wednesday 1 January 2025 rewinds to 30 December 2024, giving the key "2024365".
		LocalDate rewindToFirstDay = rewindToFirstDay(current.getLocalDate());
		int year = rewindToFirstDay.getYear();
		int day = rewindToFirstDay.getDayOfYear();
		String format = MessageFormat.format("{0,number,0000}{1,number,000}", new Object[]{Integer.valueOf(year), Integer.valueOf(day)});
		String formatMediumDate = formatMediumDate(rewindToFirstDay);
		HeaderItem headerItem = new HeaderItem(format, formatMediumDate, "Week of");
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
