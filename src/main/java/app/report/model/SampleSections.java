package app.report.model;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import n3.b_2;
import n3.h_2;
import o3.c_2;

/**
 * Fixed demo data with ten month headers of five items each, independent of stored tasks.
 */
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
		b_2 sampleDate = b_2.x();
		for (int i = 0; i < 10; i++) {
			// Each header uses the date B(i) returns for i from 0 to 9.
			c_2 dayRecord = sampleDate.B(i);
			String format = MessageFormat.format("{0,date,yyyyMM}", new Object[]{dayRecord.k()});
			String format2 = MessageFormat.format("{0,date,MMMM}", new Object[]{dayRecord.k()});
			String format3 = MessageFormat.format("{0,date,yyyy}", new Object[]{dayRecord.k()});
			HeaderItem headerItem = new HeaderItem(format, format2, format3);
			headerItem.setReversed(true);
			List arrayList = new ArrayList();
			int itemNumber = 1;
			while (itemNumber < 6) {
				TimedItem reportItem = new ReportItem("Item " + itemNumber, "Item " + itemNumber, null, 4, null);
				// Item n gets n times 7 units, so items total 7, 14, 21, 28, 35 and each header
				// totals 105.
				h_2 itemDuration = h_2.n(itemNumber * 7L);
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
