/*
 * Report source giving a view type, title, summary and a map from each header item to its list of
 * items.
 */
package app.report.model;

import java.util.Map;

public interface SectionSource {
	
	int getViewType();
	
	String getSummary();
	
	Map getSections();
	
	String getTitle();
}
