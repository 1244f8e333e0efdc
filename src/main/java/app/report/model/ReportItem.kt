/*
 * A keyed report entry whose identity and order depend only on key: equals and hashCode ignore
 * value and description, and compareTo sorts by key unless reversed is set.
 */
package app.report.model

open class ReportItem(
    val key: String,
    val value: String,
    val description: String? = null
) : TimedItem(), Comparable<ReportItem> {

    var reversed = false

    override fun compareTo(other: ReportItem): Int {
        return compareKeys(other)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as ReportItem

        if (key != other.key) return false

        return true
    }

    override fun hashCode(): Int {
        return key.hashCode()
    }

    open fun compareKeys(other: ReportItem): Int {
        // With reversed set, keys "a" and "b" compare positive instead of negative, giving
        // descending order.
        return if (reversed) other.key.compareTo(key)
        else key.compareTo(other.key)
    }
}
