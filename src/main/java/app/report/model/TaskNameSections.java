/*
 * Uses each task's trimmed name as its sub item, so names that differ only in outer whitespace
 * share one key.
 */
package app.report.model;

import android.content.Context;

import kotlin.text.StringsKt;
import tasks.db.Task;
import tasks.db.TaskRepository;

public abstract class TaskNameSections extends BaseSectionBuilder {

	public TaskNameSections(int viewType, Context context, TaskRepository daoService) {
		super(viewType, context, daoService);
	}

	@Override
	protected ReportItem buildSubItem(Task current) {
		String name = current.getName();
		// A null name becomes an empty string before trimming, which avoids a null key.
		if (name == null) {
			name = "";
		}
		name = StringsKt.trim((CharSequence) name).toString();
		return new ReportItem(name, name, null);
	}
}
