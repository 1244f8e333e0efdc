/*
 * Section-header item that keeps an extra sub value string beside the ReportItem key and value.
 */
package app.report.model;

public final class HeaderItem extends ReportItem {

	private final String subValue;

	public HeaderItem(String key, String value, String subValue) {
		// Kotlin default-argument constructor of ReportItem
		super(key, value, null);
		this.subValue = subValue;
	}

	public final String getSubValue() {
		return subValue;
	}
}
