/*
 * Creates the fixed set of eight report section sources. Each source gets its position as its id,
 * together with the shared context and repository. Because ids equal list positions,
 * getReportType(i) and the list fragment can use an id as an index.
 */
package app.reports;

import android.content.Context;

import tasks.db.TaskRepository;

import java.util.ArrayList;
import java.util.List;

import app.report.model.MonthSections;
import app.report.model.MonthTitleSections;
import app.report.model.PreviousMonthSections;
import app.report.model.SectionSource;
import app.report.model.WeekNumberSections;
import app.report.model.WeekOfSections;
import app.report.model.WeekStartSections;
import app.report.model.YearLabelSections;
import app.report.model.YearSections;

public final class ReportManager {

	private final Context context;
	private final TaskRepository daoService;

	public ReportManager(Context context, TaskRepository taskRepository) {
		this.context = context;
		this.daoService = taskRepository;
	}

	public final void resetDatabase() {
		// Closes the repository that every section source created here shares.
		this.daoService.close();
	}

	public final List getReportTypes() {
		// Fresh instances are built on each call, so callers never share section state.
		List arrayList = new ArrayList();
		arrayList.add(new PreviousMonthSections(0, this.context, this.daoService));
		arrayList.add(new WeekOfSections(1, this.context, this.daoService));
		arrayList.add(new MonthTitleSections(2, this.context, this.daoService));
		arrayList.add(new YearLabelSections(3, this.context, this.daoService));
		arrayList.add(new WeekNumberSections(4, this.context, this.daoService));
		arrayList.add(new WeekStartSections(5, this.context, this.daoService));
		arrayList.add(new MonthSections(6, this.context, this.daoService));
		arrayList.add(new YearSections(7, this.context, this.daoService));
		return arrayList;
	}

	public final SectionSource getReportType(int i) {
		// Builds the full list and then picks one entry: i = 6 gives MonthSections, and an index
		// outside 0–7 throws IndexOutOfBoundsException.
		return (SectionSource) getReportTypes().get(i);
	}
}
