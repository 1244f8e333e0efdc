/*
 * Groups tasks under their LocalDate and builds one header view per date and one row view per
 * task. The base adapter calls newGroupView and newChildView, which cast their arguments and
 * forward to buildDateView and buildTaskView. The two comparators it requests sort dates newest
 * first and tasks by date within a day. Passed-in views may be reused from earlier rows, so each
 * bind sets every optional field's visibility in both cases.
 */
package app.ui.entries

import ui.adapters.BaseVariationAdapter
import android.content.Context
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import app.format.DurationFormatter
import app.format.TimeFormatter
import org.joda.time.Duration
import org.joda.time.LocalDate
import de.prisalia.melvelix.R.id as Ids
import de.prisalia.melvelix.R.layout as LayoutIds
import de.prisalia.melvelix.R.style as StyleIds
import tasks.db.Task
import java.text.DateFormat
import java.text.MessageFormat
import java.util.Comparator

/**
 * An adapter for displaying [Task]s.
 */
internal class TaskListAdapter(context: Context) : BaseVariationAdapter(context) {
    /**
     * Formats task times and dates; its is24HourFormat() also decides whether rows get a second,
     * date line.
     */
    private val formatter = TimeFormatter(context)
    /**
     * Medium date format following the device's locale, used only for the header text outside edit
     * mode.
     */
    private val dateFormat: DateFormat = android.text.format.DateFormat.getMediumDateFormat(context)

    private fun formatDuration(duration: Duration) = DurationFormatter.format(duration)

    /**
     * Files the task under its localDate, the key the date headers are built from.
     */
    internal fun addTask(task: Task) {
        addItem(task.localDate, task)
    }

    fun buildTaskView(subElement: Task, group: Boolean, view: View?,
            parent: ViewGroup?): View {
        // Reuses the given view when present; otherwise inflates task_item without attaching it,
        // so the parent only supplies layout parameters.
        val usedView = view ?: (context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater)
                .inflate(LayoutIds.task_item, parent, false)

        usedView.findViewById<TextView>(Ids.nameText).text = subElement.name

        val dateText = usedView.findViewById<TextView>(Ids.dateText)
        // date must be non-null here; a task without one throws a NullPointerException when its
        // row is built.
        dateText.text = formatter.formatTime(subElement.date!!)
        val secondaryDateText = usedView.findViewById<TextView>(Ids.secondaryDateText)
        val hasSecondary = formatter.is24HourFormat()
        // Text is written only when the line is shown, but visibility is always set, so a reused
        // row that showed a date line is hidden again.
        if (hasSecondary)
            secondaryDateText.text = formatter.formatDate(subElement.date!!)
        secondaryDateText.setVisibility(if (hasSecondary) View.VISIBLE else View.GONE)

        val estimateIcon = usedView.findViewById<ImageView>(Ids.estimateIcon)
        val estimateText = usedView.findViewById<TextView>(Ids.estimateText)
        val estimate = subElement.estimate
        // A null, zero or negative estimate hides both icon and text; only a positive one, for
        // example 90 minutes, is formatted and shown.
        val isDuration = estimate != null && (estimate.millis > 0)
        if (isDuration) {
            estimateText.text = formatDuration(estimate!!)
        }
        estimateIcon.setVisibility(if (isDuration) View.VISIBLE else View.GONE)
        estimateText.setVisibility(if (isDuration) View.VISIBLE else View.GONE)

        val estimateSeparator = usedView.findViewById<View>(Ids.estimateSeparator)
        // Copies the visibility set just above, so this must stay after the estimateText
        // visibility call.
        estimateSeparator.setVisibility(estimateText.getVisibility())

        val deadlineIcon = usedView.findViewById<ImageView>(Ids.deadlineIcon)
        val deadlineText = usedView.findViewById<TextView>(Ids.deadlineText)
        val deadlineSecondaryText = usedView.findViewById<TextView>(Ids.deadlineSecondaryText)
        val deadline = subElement.deadline
        val isDeadline = deadline != null
        if (isDeadline) {
            deadlineText.text = formatter.formatTime(deadline!!)
            if (hasSecondary)
                deadlineSecondaryText.text = formatter.formatDate(deadline)
            deadlineSecondaryText.setVisibility(if (hasSecondary) View.VISIBLE else View.GONE)
        }
        deadlineIcon.setVisibility(if (isDeadline) View.VISIBLE else View.GONE)
        deadlineText.setVisibility(if (isDeadline) View.VISIBLE else View.GONE)
        // Final say on the secondary deadline line: shown only when a deadline exists and
        // hasSecondary holds, which also hides it on reused rows whose deadline is null.
        deadlineSecondaryText.setVisibility(if (isDeadline && hasSecondary) View.VISIBLE else View.GONE)

        val deadlineSeparator = usedView.findViewById<View>(Ids.deadlineSeparator)
        deadlineSeparator.setVisibility(deadlineText.getVisibility())

        // A trailing "*" marks a task that is still running, for example "1:30*" when no deadline
        // is set.
        usedView.findViewById<TextView>(Ids.totalDurationText).text =
                MessageFormat.format("{0}{1}", formatDuration(subElement.totalDuration),
                        if (subElement.deadline != null) "" else "*")

        return usedView
    }

    /**
     * Returns the total duration of all the tasks at the given date.
     *
     * @param date The date in question.
     *
     * @return The total duration.
     */
    fun totalDuration(date: LocalDate?): Duration = (getChildrenOf(date!!) as List<Task>)
            .fold(Duration(0)) { d: Duration, task: Task -> d.plus(task.totalDuration) }

    /**
     * Fills a date header with the formatted date, the weekday name and the day's total, which
     * totalDuration sums over every task filed under key.
     */
    fun buildDateView(key: LocalDate, group: Boolean, view: View?,
            parent: ViewGroup?): View {
        val usedView = view ?: (context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater)
                .inflate(LayoutIds.date_item, parent, false)
        val headerText = usedView.findViewById<TextView>(Ids.dateHeader)
        // In edit mode the plain key.toString() is shown instead of the locale format.
        headerText.setText(
                if (usedView.isInEditMode) key.toString()
                else dateFormat.format(key.toDate())
        )
        val weekdayText = usedView.findViewById<TextView>(Ids.weekdayText)
        // The EEEE pattern yields the full weekday name in the default locale, for example
        // Saturday for a key whose dayOfWeek is 6.
        weekdayText.setText(MessageFormat.format("{0,date,EEEE}", key.toDate()))
        // Day 6 is Saturday, day 7 is Sunday
        val isWeekend = key.dayOfWeek == 6
                || key.dayOfWeek == 7
        if (isWeekend) {
            // setTextAppearance(int) needs API 23; older versions take the context variant. Both
            // weekend and weekday branches set a style, so a reused header loses an earlier
            // weekend style.
            if (Build.VERSION.SDK_INT >= 23) {
                weekdayText.setTextAppearance(StyleIds.weekendStyle)
            } else {
                @Suppress("DEPRECATION")
                weekdayText.setTextAppearance(context, StyleIds.weekendStyle)
            }
        } else {
            if (Build.VERSION.SDK_INT >= 23) {
                weekdayText.setTextAppearance(StyleIds.weekdayStyle)
            } else {
                @Suppress("DEPRECATION")
                weekdayText.setTextAppearance(context, StyleIds.weekdayStyle)
            }
        }
        usedView.findViewById<TextView>(Ids.dayTotalText)
                .setText(formatDuration(totalDuration(key)))
        return usedView
    }

    /**
     * Returns `true` if the given tasks are equal.
     *
     * @param v1 The left hand side.
     * @param v2 The right hand side.
     *
     * @return `true` if the given tasks are equal.
     */
    fun tasksEqual(v1: Task, v2: Task): Boolean = v1.uid == v2.uid

    internal fun insertTasksByName(name: String?) {
        // Matches uid against the given name; a null name matches no task. Each match is taken
        // out of the list.
        for (t in allChildren as List<Task>) if (t.uid == name) insertTask(t)
    }

    internal fun insertTask(task: Task) {
        removeChild(task.localDate, task)
    }

    internal fun addDate(date: LocalDate) {
        removeGroup(date)
    }

    /**
     * Called by the base adapter for each task row; a child that is not a Task throws a
     * ClassCastException at the cast.
     */
    override fun newChildView(subElement: Any, group: Boolean, view: View?,
            parent: ViewGroup?): View =
            buildTaskView(subElement as Task, group, view, parent)

    override fun newGroupView(key: Any, group: Boolean, view: View?, parent: ViewGroup?): View =
            buildDateView(key as LocalDate, group, view, parent)

    /**
     * Reversed comparison: later dates sort first, so the newest day heads the list.
     */
    override fun createGroupComparator() =
        Comparator { d1: LocalDate, d2: LocalDate -> d2.compareTo(d1) }

    /**
     * Orders tasks in a day by ascending date; the receiver's date must be non-null.
     */
    override fun createChildComparator(): Comparator<Task> =
        Comparator { t1: Task, t2: Task -> t1.date!!.compareTo(t2.date) }

    /**
     * Rows count as the same task when their uid values are equal, even if fields such as name or
     * estimate differ.
     */
    override fun matchesChild(item1: Any, item2: Any): Boolean =
            tasksEqual(item1 as Task, item2 as Task)

    internal fun removeTask(task: Task) {
        addItem(task.localDate, task)
    }
}
