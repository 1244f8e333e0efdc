/*
 * Returns fixed sample data that does not depend on stored tasks: ten month headers, from the
 * current month back nine months, each with five items.
 */
package app.report.model;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import org.joda.time.DateTime;
import org.joda.time.Duration;

public final class SampleSections implements SectionSource {

	private final String summaryText = "Summary";
	private final String titleText = "Title";
	private int viewType;

	@Override
	public int getViewType() {
		return viewType;
	}

	@Override
	public String getSummary() {
		return summaryText;
	}

	@Override
	public Map getSections() {
		Map linkedHashMap = new LinkedHashMap();
		DateTime sampleDate = DateTime.now();
		// The ten headers use month keys such as "202403", from the current month down to nine
		// months back.
		for (int i = 0; i < 10; i++) {
			// Each header uses the date i months back, for i from 0 to 9.
			DateTime dayRecord = sampleDate.minusMonths(i);
			String format = MessageFormat.format("{0,date,yyyyMM}", new Object[]{dayRecord.toDate()});
			String format2 = MessageFormat.format("{0,date,MMMM}", new Object[]{dayRecord.toDate()});
			String format3 = MessageFormat.format("{0,date,yyyy}", new Object[]{dayRecord.toDate()});
			HeaderItem headerItem = new HeaderItem(format, format2, format3);
			headerItem.setReversed(true);
			List arrayList = new ArrayList();
			int itemNumber = 1;
			// Items 1 to 5 get 7, 14, 21, 28 and 35 minutes, so each header's total is 105
			// minutes.
			while (itemNumber < 6) {
				TimedItem reportItem = new ReportItem("Item " + itemNumber, "Item " + itemNumber, null);
				Duration itemDuration = Duration.standardMinutes(itemNumber * 7L);
				reportItem.addDuration(itemDuration);
				headerItem.addDuration(itemDuration);
				arrayList.add(reportItem);
				itemNumber++;
			}
			linkedHashMap.put(headerItem, arrayList);
		}
		return linkedHashMap;
	}

	@Override
	public String getTitle() {
		return titleText;
	}
}
