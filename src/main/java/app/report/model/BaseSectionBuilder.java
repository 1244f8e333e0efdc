/*
 * Builds a two-level report from every task in the repository, grouping tasks under header items
 * and then under sub items from the subclass's buildHeaderItem and buildSubItem. getSections sums
 * each task's total duration into both levels and keeps first-seen order through LinkedHashMaps.
 * The protected helpers give subclasses locale-aware date labels, string resources and week-start
 * dates. The first day of the week is read from settings once, in the constructor.
 */
package app.report.model;

import android.content.Context;
import android.text.format.DateFormat;

import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import org.joda.time.LocalDate;
import settings.SettingsChecker;
import tasks.db.Task;
import tasks.db.TaskRepository;

public abstract class BaseSectionBuilder implements SectionSource {
	
    /**
     * Read once at construction, so a later settings change is not seen by this instance.
     */
    private final int firstDayOfWeek;
    private final Context appContext;
    private final TaskRepository dataService;
    private final int viewType;
	
	public BaseSectionBuilder(int viewType, Context context, TaskRepository daoService) {
		firstDayOfWeek = new SettingsChecker(context).getFirstDayOfWeek();
		this.viewType = viewType;
		appContext = context;
		dataService = daoService;
	}
	
	protected abstract HeaderItem buildHeaderItem(Task task);
	protected abstract ReportItem buildSubItem(Task task);

	// Returns the key of the map that equals obj, or null if there is none
	private Object findEqualKey(Map map, Object obj) {
		if (map != null) {
			for (Object next : map.keySet()) {
				if (Objects.equals(next, obj)) {
					return next;
				}
			}
		}
		return null;
	}
	
	@Override
	public int getViewType() {
		return viewType;
	}

	@Override
	public Map getSections() {
		// Groups tasks by header item, then by sub item, summing durations on both levels
		Map linkedHashMap = new LinkedHashMap();
		// Tasks come in repository order, and LinkedHashMap keeps that first-seen order for
		// headers and sub items. For example, two tasks of 30 and 15 minutes under one header give
		// that header 45 minutes, split over two sub items or merged into one.
		for (Task task : (List<Task>) dataService.getAllTasks()) {
			TimedItem headerItem = buildHeaderItem(task);
			headerItem.addDuration(task.getTotalDuration());
			TimedItem sectionItem = buildSubItem(task);
			sectionItem.addDuration(task.getTotalDuration());
			TimedItem existingHeader = (HeaderItem) findEqualKey(linkedHashMap, headerItem);
			if (existingHeader == null) {
				Map map = new LinkedHashMap();
				map.put(sectionItem, null);
				linkedHashMap.put(headerItem, map);
			} else {
				existingHeader.addDuration(task.getTotalDuration());
				// Looks up with the new header object, which works because findEqualKey has just
				// found an equal key.
				Map map = (Map) linkedHashMap.get(headerItem);
				TimedItem existingItem = (ReportItem) findEqualKey(map, sectionItem);
				if (existingItem == null) {
					map.put(sectionItem, null);
				} else {
					existingItem.addDuration(task.getTotalDuration());
				}
			}
		}
		// Flattens each inner map's keys, in insertion order, into the list value the callers of
		// getSections receive.
		Map linkedHashMap2 = new LinkedHashMap();
		for (Map.Entry entry : (Set<Map.Entry>) linkedHashMap.entrySet()) {
			HeaderItem key = (HeaderItem) entry.getKey();
			Map map2 = (Map) entry.getValue();
			List arrayList = new ArrayList();
			for (Map.Entry key2 : (Set<Map.Entry>) map2.entrySet()) {
				arrayList.add((ReportItem) key2.getKey());
			}
			linkedHashMap2.put(key, arrayList);
		}
		return linkedHashMap2;
	}
	
	protected final String formatMediumDate(LocalDate localDate) {
		java.text.DateFormat mediumDateFormat = DateFormat.getMediumDateFormat(appContext);
		Date date = localDate.toDate();
		String format = mediumDateFormat.format(date);
		return format;
	}
	
	protected final String formatMonthName(LocalDate localDate) {
		return DateFormat.format("MMMM", localDate.toDate()).toString();
	}
	
	protected final String formatWeekdayName(LocalDate localDate) {
		return DateFormat.format("EEEE", localDate.toDate()).toString();
	}
	
	protected final String formatYear(LocalDate localDate) {
		return DateFormat.format("yyyy", localDate.toDate()).toString();
	}
	
	protected final String loadString(int i) {
		String string = appContext.getString(i);
		return string;
	}
	
	// Steps back one day at a time until the configured first day of the week is reached
	protected final LocalDate rewindToFirstDay(LocalDate localDate) {
		// Joda numbers days from 1 (Monday) to 7 (Sunday). With a setting of 1, a Thursday steps
		// back three days to Monday, and a setting in that range needs at most six steps.
		while (localDate.getDayOfWeek() != firstDayOfWeek) {
			localDate = localDate.minusDays(1);
		}
		return localDate;
	}
}
