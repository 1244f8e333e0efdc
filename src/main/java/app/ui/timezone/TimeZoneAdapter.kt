/*
 * Lists time zones as rows showing their UTC offset and id, all evaluated at the single instant
 * time given to the constructor. Zones are sorted by that offset, largest first, with ties broken
 * by id through OffsetTieBreaker, and the zone of time itself is drawn highlighted.
 */
package app.ui.timezone

import ui.adapters.BaseItemAdapter
import android.content.Context
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import de.prisalia.melvelix.R.id as Ids
import de.prisalia.melvelix.R.layout as LayoutIds
import de.prisalia.melvelix.R.style as StyleIds
import java.text.MessageFormat
import java.util.Comparator
import kotlin.math.abs

class TimeZoneAdapter(context: Context, private val time: DateTime) :
        BaseItemAdapter(context) {

    override fun createItemView(subElement: Any?, context: Context, view: View?,
            parent: ViewGroup?): View =
            buildTimeZoneView(subElement as DateTimeZone, context, view, parent)

    /**
     * Offsets are taken at time.millis, so daylight saving at that instant counts; tz2 is compared
     * to tz1, so +09:00 sorts before +01:00 before -05:00.
     */
    override fun createComparator(): Comparator<DateTimeZone> =
        OffsetTieBreaker(Comparator { tz1: DateTimeZone, tz2: DateTimeZone ->
            compareValues(
                    tz2.toTimeZone().getOffset(time.millis),
                    tz1.toTimeZone().getOffset(time.millis)
            )
        })

    private class OffsetTieBreaker(private val comparator: Comparator<DateTimeZone>) :
            Comparator<DateTimeZone> {
        // The id decides only when offsets tie, alphabetically, so zones sharing an offset keep a
        // fixed order and only identical ids compare as 0.
        override fun compare(o1: DateTimeZone, o2: DateTimeZone): Int =
                comparator.compare(o1, o2).let { ret ->
                    if (ret == 0) compareValues(o1.id, o2.id) else ret
                }
    }

    fun buildTimeZoneView(element: DateTimeZone, context: Context, view: View?,
            parent: ViewGroup?): View {
        val usedView = view ?: (context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater)
                .inflate(LayoutIds.time_zone_item, parent, false)
        val timeZoneText = usedView.findViewById<TextView>(Ids.timeZoneText)

        val timeZoneOffset = (element.toTimeZone().getOffset(time.millis))
        // Splits the absolute offset into hours and minutes: -12600000 gives sign "-", 12600000 /
        // 3600000 = 3 and 12600000 / 60000 % 60 = 30, so "-03:30"; zero gives "+00:00".
        val timeZoneString = String.format("%s%02d:%02d",
                if (timeZoneOffset >= 0) "+" else "-",
                abs(timeZoneOffset) / 3600000,
                abs(timeZoneOffset) / 60000 % 60
        )
        // Underscores in the id become spaces, so America/New_York shows as America/New York.
        timeZoneText.text = MessageFormat.format("{0}  -  {1}", timeZoneString,
                element.id.replace("_", " "))
        // Highlight the currently selected time zone.
        if (element.id == time.zone.id) {
            // Both branches set a style, so a reused row that was highlighted is reset; the API 23
            // check picks the setTextAppearance signature.
            if (Build.VERSION.SDK_INT >= 23) {
                timeZoneText.setTextAppearance(StyleIds.selectedTimeZoneStyle)
            } else {
                @Suppress("DEPRECATION")
                timeZoneText.setTextAppearance(context, StyleIds.selectedTimeZoneStyle)
            }
        } else {
            if (Build.VERSION.SDK_INT >= 23) {
                timeZoneText.setTextAppearance(StyleIds.timeZoneStyle)
            } else {
                @Suppress("DEPRECATION")
                timeZoneText.setTextAppearance(context, StyleIds.timeZoneStyle)
            }
        }
        return usedView
    }
}
