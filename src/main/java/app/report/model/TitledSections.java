/*
 * Uses each task's trimmed name as its section header, with an empty sub value.
 */
package app.report.model;

import android.content.Context;

import kotlin.text.StringsKt;
import tasks.db.Task;
import tasks.db.TaskRepository;

public abstract class TitledSections extends BaseSectionBuilder {

	public TitledSections(int viewType, Context context, TaskRepository daoService) {
		super(viewType, context, daoService);
	}

	@Override
	protected HeaderItem buildHeaderItem(Task current) {
		String name = current.getName();
		// A null name becomes an empty string, so the header key and label are never null.
		if (name == null) {
			name = "";
		}
		name = StringsKt.trim((CharSequence) name).toString();
		return new HeaderItem(name, name, "");
	}
}
