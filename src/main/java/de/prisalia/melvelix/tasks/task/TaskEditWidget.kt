/*
 * Provides an editor view for a single Task. The constructor inflates the layout, and
 * onFinishInflate binds the text fields and wires each button to a date, time, zone or duration
 * dialog. setTask stores a private copy of the task and fills every view from it. Each dialog
 * callback or button then changes that copy and calls the refresh methods (refreshDates,
 * refreshStartViews, refreshEndViews, refreshDurationViews, updateTotals), which read the copy
 * back into the views. getTask hands the copy back with the typed name and description.
 * setOnEventListener must run before a non-null setTask, because setTask calls the listener with a
 * non-null assertion.
 */
package de.prisalia.melvelix.tasks.task

import android.content.Context
import android.os.Build
import android.text.format.DateFormat
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.AutoCompleteTextView
import android.widget.Button
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.TextView
import app.format.DurationFormatter
import app.format.TimeFormatter
import settings.SettingsChecker
import app.ui.filter.SuggestionAdapter
import app.ui.timezone.DateDialog
import app.ui.timezone.DurationDialog
import app.ui.timezone.TimezonePickerDialog
import app.ui.timezone.TimeDialog
import de.prisalia.melvelix.R
import java.text.MessageFormat
import tasks.db.Task
import tasks.db.TaskName
import org.joda.time.Duration
import org.joda.time.DateTimeZone
import org.joda.time.LocalDate
import org.joda.time.DateTime

/**
 * A FrameLayout that holds the edit form and keeps the task being edited as its own state,
 * separate from the caller's object.
 */
class TaskEditWidget : FrameLayout {
    private var settings: SettingsChecker? = null
    /**
     * The working copy made by copyTask. It stays null until setTask receives a task, and most
     * handlers assert it is non-null, so they rely on setTask having run first.
     */
    private var task: Task? = null
    private var listener: TaskEditListener? = null
    private var nameView: AutoCompleteTextView? = null
    private var descriptionView: EditText? = null
    private var timeFormatter: TimeFormatter? = null

    /**
     * Inflation and the settings and formatter objects are set up here, so the children and
     * helpers exist before onFinishInflate and the refresh methods use them.
     */
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        inflateLayout()
    }

    /**
     * onChanged reports edits to start time, name context and similar changes; getTaskNames
     * supplies the names offered as completions in the name field.
     */
    interface TaskEditListener {
        fun onChanged()
        fun getTaskNames(): List<TaskName>
    }

    /**
     * Runs after the constructor has already inflated the children, so findViewById can find the
     * name and description fields and every clickable view.
     */
    override fun onFinishInflate() {
        super.onFinishInflate()

        nameView = findViewById(R.id.task_edit_view_name)
        descriptionView = findViewById(R.id.task_edit_view_description)

        setupClickListeners()
    }

    private fun inflateLayout() {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        inflater.inflate(R.layout.task_edit_widget, this)
        settings = SettingsChecker(context)
        timeFormatter = TimeFormatter(context)
    }

    private fun setupClickListeners() {
        setupDateClick()
        setupEndClicks()
        setupDurationClicks()
        setupTimeClicks()
        setupBreakClicks()
    }

    private fun setupDateClick() {
        findViewById<View>(R.id.task_edit_view_date).setOnClickListener {
            showDatePicker()
        }
    }

    /**
     * Two different buttons (start_now and current_day) both set the start to the current moment,
     * and both the start text and its button open the same time picker.
     */
    private fun setupDurationClicks() {
        findViewById<View>(R.id.task_edit_view_start).setOnClickListener {
            showTimePicker()
        }
        findViewById<View>(R.id.task_edit_view_start_offset).setOnClickListener {
            showStartOffsetDialog()
        }
        findViewById<View>(R.id.task_edit_view_start_button).setOnClickListener {
            showTimePicker()
        }
        findViewById<View>(R.id.task_edit_view_start_now_button).setOnClickListener {
            setDateToToday()
        }
        findViewById<View>(R.id.task_edit_view_clear_date_button).setOnClickListener {
            clearDate()
        }
        findViewById<View>(R.id.task_edit_view_current_day_button).setOnClickListener {
            setDateToToday()
        }
    }

    /**
     * The quick buttons add to the current estimate instead of replacing it, so pressing 15 and
     * then 30 gives 45 minutes.
     */
    private fun setupTimeClicks() {
        findViewById<View>(R.id.task_edit_view_start_duration).setOnClickListener {
            showDurationPicker()
        }
        findViewById<View>(R.id.task_edit_view_duration).setOnClickListener {
            showDurationPicker()
        }
        findViewById<View>(R.id.task_edit_view_clear_duration_button).setOnClickListener {
            clearDuration()
        }
        findViewById<View>(R.id.task_edit_view_duration_5_button).setOnClickListener {
            addMinutes(5)
        }
        findViewById<View>(R.id.task_edit_view_duration_10_button).setOnClickListener {
            addMinutes(10)
        }
        findViewById<View>(R.id.task_edit_view_duration_15_button).setOnClickListener {
            addMinutes(15)
        }
        findViewById<View>(R.id.task_edit_view_duration_30_button).setOnClickListener {
            addMinutes(30)
        }
        findViewById<View>(R.id.task_edit_view_duration_45_button).setOnClickListener {
            addMinutes(45)
        }
        findViewById<View>(R.id.task_edit_view_duration_60_button).setOnClickListener {
            addMinutes(60)
        }
    }

    private fun setupEndClicks() {
        findViewById<View>(R.id.task_edit_view_end).setOnClickListener {
            showEndTimePicker()
        }
        findViewById<View>(R.id.task_edit_view_end_offset).setOnClickListener {
            showEndOffsetDialog()
        }
    }

    private fun setupBreakClicks() {
        findViewById<View>(R.id.task_edit_view_break_duration).setOnClickListener {
            showBreakPicker()
        }
        findViewById<View>(R.id.task_edit_view_clear_break_button).setOnClickListener {
            clearBreak()
        }
    }

    /**
     * The adapter is rebuilt from the listener's names on every setTask call, and a missing
     * listener gives an empty list.
     */
    private fun setupSuggestions() {
        val nameView = nameView ?: return

        val adapter = SuggestionAdapter(
            context,
            listener?.getTaskNames() ?: emptyList()
        )
        nameView.setAdapter(adapter)
        // Returning false leaves the touch unconsumed, so the text field still handles it normally
        // while the drop-down opens.
        nameView.setOnTouchListener { _, _ ->
            nameView.showDropDown()
            false
        }
    }

    /**
     * A null task hides the widget with INVISIBLE, which keeps its layout space, and leaves any
     * earlier working copy in place. Because the stored task is a copy, edits do not reach the
     * caller's object until it reads getTask.
     */
    fun setTask(task: Task?) {
        if (task == null) {
            visibility = INVISIBLE
            return
        }

        visibility = VISIBLE
        this.task = copyTask(task)

        // Focus goes to the duration holder before the text fields are filled.
        findViewById<View>(R.id.task_edit_view_duration_holder).requestFocus()
        nameView!!.setText(task.name)
        descriptionView!!.setText(task.description)
        refreshDates()
        refreshEndViews()
        refreshStartViews()
        refreshDurationViews()
        updateTotals()

        setupSuggestions()

        listener!!.onChanged()
    }

    /**
     * Only the local date changes here, and no onChanged is sent. The end and start views are
     * refreshed because they show times tied to that date.
     */
    private fun showDatePicker() {
        DateDialog(
            context,
            object : DateDialog.DateListener {
                override fun onDateSelected(date: LocalDate) {
                    task!!.localDate = date
                    refreshDates()
                    refreshEndViews()
                    refreshStartViews()
                    updateTotals()
                }
            },
            task!!.localDate
        ).show()
    }

    /**
     * Clearing the start flips the start section back to its "set" and "now" buttons through
     * refreshStartViews.
     */
    private fun clearDate() {
        task!!.deadline = null
        refreshStartViews()
        updateTotals()
        listener!!.onChanged()
    }

    private fun setDateToToday() {
        task!!.deadline = DateTime.now()
        refreshStartViews()
        updateTotals()
        listener!!.onChanged()
    }

    private fun showTimePicker() {
        TimeDialog(
            context,
            object : TimeDialog.TimeListener {
                override fun onTimeChosen(time: DateTime) {
                    task!!.deadline = time
                    refreshStartViews()
                    updateTotals()
                    listener!!.onChanged()
                }
            },
            R.string.task_edit_start_time,
            task?.deadline ?: DateTime.now()
        ).show()
    }

    /**
     * withZoneRetainFields keeps the wall-clock fields and changes the instant: 09:00 in one zone
     * becomes 09:00 in the chosen zone. The non-null assertion on deadline holds in practice
     * because setTimeRange hides the offset view whenever the start is null.
     */
    private fun showStartOffsetDialog() {
        TimezonePickerDialog(
            context,
            object : TimezonePickerDialog.ZoneListener {
                override fun onZoneSelected(duration: String?) {
                    task!!.deadline = task!!.deadline!!.withZoneRetainFields(DateTimeZone.forID(duration))
                    refreshStartViews()
                }
            },
            task!!.deadline ?: DateTime.now()
        ).scrollToCurrentZone()
    }

    /**
     * A zero duration stores null rather than zero, so refreshDurationViews treats it as "no
     * estimate" and hides the clear button.
     */
    private fun showDurationPicker() {
        DurationDialog(
            context,
            object : DurationDialog.DurationListener {
                override fun onDurationChosen(duration: Duration) {
                    if (duration.millis == 0L) {
                        task!!.estimate = null
                    } else
                        task!!.estimate = duration
                    refreshDurationViews()
                    updateTotals()
                }
            },
            R.string.task_edit_duration,
            task?.estimate ?: Duration(0)
        ).show()
    }

    private fun clearDuration() {
        task!!.estimate = null
        refreshDurationViews()
        updateTotals()
    }

    /**
     * Adds minutes converted to milliseconds. For example, with no estimate, 15 gives 15 × 60 ×
     * 1000 = 900000 ms, which is 15 minutes. A result that is zero or below is stored as null.
     */
    private fun addMinutes(minutes: Int) {
        val endTime = (task!!.estimate ?: Duration(0)).plus(minutes.toLong() * 60 * 1000)
        task!!.estimate =
            if (endTime.millis <= 0) null else endTime
        refreshDurationViews()
        updateTotals()
    }

    /**
     * The picker starts at the task's date, or at the current moment if none is set. The result
     * goes through setDateTime instead of a direct field write.
     */
    private fun showEndTimePicker() {
        TimeDialog(
            context,
            object : TimeDialog.TimeListener {
                override fun onTimeChosen(time: DateTime) {
                    task!!.setDateTime(time)
                    refreshEndViews()
                    updateTotals()
                }
            },
            R.string.task_edit_end_time,
            task?.date ?: DateTime.now()
        ).show()
    }

    /**
     * Works like the start-zone dialog, but on the task's date. The offset view it belongs to is
     * visible only when that date is non-null.
     */
    private fun showEndOffsetDialog() {
        TimezonePickerDialog(
            context, object : TimezonePickerDialog.ZoneListener {
                override fun onZoneSelected(duration: String?) {
                    val date = task!!.date!!
                    task!!.setDateTime(date.withZoneRetainFields(DateTimeZone.forID(duration)))
                    refreshEndViews()
                }
            },
            task!!.date ?: DateTime.now()
        ).scrollToCurrentZone()
    }

    /**
     * After the manual break is removed, updateTotals shows effectiveOffset and hides the reset
     * row, because offset is now null.
     */
    private fun clearBreak() {
        task!!.offset = null
        updateTotals()
    }

    /**
     * The dialog opens on effectiveOffset, so it can show a value even when no manual break is
     * stored. Choosing zero removes the manual break.
     */
    private fun showBreakPicker() {
        DurationDialog(
            context,
            object : DurationDialog.DurationListener {
                override fun onDurationChosen(duration: Duration) {
                    if (duration.millis == 0L) {
                        task!!.offset = null
                    } else
                        task!!.offset = duration
                    updateTotals()
                }
            },
            R.string.task_edit_break,
            task!!.effectiveOffset
        ).show()
    }

    fun setOnEventListener(listener: TaskEditListener?) {
        this.listener = listener
    }

    private fun refreshDates() {
        val dateView = findViewById<TextView>(R.id.task_edit_view_date)
        val dayView = findViewById<TextView>(R.id.task_edit_view_day)

        val date = task!!.localDate.toDate()

        dateView.text = DateFormat.getMediumDateFormat(context).format(date)
        dayView.text = DateFormat.format("EEEE", date)

        // Saturday (6) and Sunday (7) get the weekend text style
        if (task!!.localDate.dayOfWeek == 6 || task!!.localDate.dayOfWeek == 7) {
            // The one-argument setTextAppearance exists from API 23 (M). Older devices need the
            // overload that takes a Context.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
                dayView.setTextAppearance(R.style.TaskEditDay_Weekend)
            else
                dayView.setTextAppearance(context, R.style.TaskEditDay_Weekend)
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
                dayView.setTextAppearance(R.style.TaskEditDay)
            else
                dayView.setTextAppearance(context, R.style.TaskEditDay)
        }
    }

    private fun refreshEndViews() {
        setTimeText(
            findViewById(R.id.task_edit_view_end),
            task!!.date
        )
        setTimeRange(
            findViewById(R.id.task_edit_view_end_offset),
            task!!.date
        )
    }

    /**
     * With no start set, the view offers the set button, the "or" label and the now button. With a
     * start set, it shows the time and its action row instead.
     */
    private fun refreshStartViews() {
        val start = task!!.deadline
        setTimeText(
            findViewById(R.id.task_edit_view_start),
            start
        )
        setTimeRange(
            findViewById(R.id.task_edit_view_start_offset),
            start
        )
        findViewById<View>(R.id.task_edit_view_start_actions).visibility =
            (if (start != null) View.VISIBLE else View.GONE)
        findViewById<View>(R.id.task_edit_view_start_button).visibility =
            (if (start == null) View.VISIBLE else View.GONE)
        findViewById<View>(R.id.task_edit_view_start_or).visibility =
            (if (start == null) View.VISIBLE else View.GONE)
        findViewById<View>(R.id.task_edit_view_start_now_button).visibility =
            (if (start == null) View.VISIBLE else View.GONE)
        findViewById<View>(R.id.task_edit_view_start).visibility =
            (if (start == null) View.GONE else View.VISIBLE)
    }

    /**
     * The text is written only for a non-null time, so a null time leaves old text behind. The
     * view is shown only when there is a time and the end-times setting is on.
     */
    private fun setTimeRange(
        view: TextView,
        startTime: DateTime?
    ) {
        if (startTime != null)
            view.text = timeFormatter!!.formatDate(startTime)
        view.visibility = if (startTime == null || !settings!!.isShowEndTimes()) View.GONE else View.VISIBLE
    }

    /**
     * A null time leaves the previous text unchanged. refreshStartViews hides the start view in
     * that case.
     */
    private fun setTimeText(
        view: TextView,
        time: DateTime?
    ) {
        if (time != null)
            view.text = timeFormatter!!.formatTime(time)
    }

    /**
     * isCalculated is false, so no asterisk is added. When the estimate is null, bindDuration
     * returns early, and the stale text is covered by hiding start_duration_end.
     */
    private fun refreshDurationViews() {
        val estimate = task!!.estimate

        bindDuration(
            findViewById(R.id.task_edit_view_start_duration),
            findViewById(R.id.task_edit_view_start_duration_total),
            estimate,
            false
        )

        findViewById<View>(R.id.task_edit_view_clear_duration_button).visibility =
            if (estimate != null) View.VISIBLE else View.INVISIBLE
        findViewById<View>(R.id.task_edit_view_duration).visibility =
            if (estimate != null) View.GONE else View.VISIBLE
        findViewById<View>(R.id.task_edit_view_start_duration_end).visibility =
            if (estimate != null) View.VISIBLE else View.GONE
    }

    /**
     * Writes the formatted duration, with "*" appended when isCalculated is set, and a
     * decimal-hours total. For example, 90 minutes gives 90 / 60.0 = 1.5, shown as "1.50" under
     * the 0.00 pattern in the default locale's number style.
     */
    private fun bindDuration(
        durationView: TextView,
        totalDurationView: TextView,
        duration: Duration?,
        isCalculated: Boolean
    ) {
        if (duration == null)
            return
        durationView.text = (DurationFormatter.format(duration)
                + if (isCalculated) "*" else "")

        totalDurationView.visibility = if (!settings!!.isShowTotals()) View.GONE else View.VISIBLE
        totalDurationView.text =
            MessageFormat.format("{0,number,0.00}", duration.standardMinutes / 60.0)
    }

    /**
     * The break text and its decimal-hours total use effectiveOffset. The reset button's label
     * puts the calculated break into the task_edit_reset_break pattern through MessageFormat.
     */
    private fun updateTotals() {
        val breakDuration = task!!.effectiveOffset
        val calculatedBreak = task!!.calculatedOffset

        val breakTextView = findViewById<TextView>(R.id.task_edit_view_break_duration)
        breakTextView.text = DurationFormatter.format(breakDuration)

        val breakTotalTextView = findViewById<TextView>(R.id.task_edit_view_break_total_duration)
        breakTotalTextView.text =
            MessageFormat.format("{0,number,0.00}", breakDuration.standardMinutes / 60.0)
        breakTotalTextView.visibility = if (settings!!.isShowTotals()) View.VISIBLE else View.GONE

        val clearBreakButton = findViewById<Button>(R.id.task_edit_view_clear_break_button)
        clearBreakButton.text = MessageFormat.format(
            resources.getString(R.string.task_edit_reset_break),
            DurationFormatter.format(calculatedBreak)
        )
        // only offered while a break was set manually
        findViewById<View>(R.id.task_edit_view_clear_break_holder).visibility =
            if (task!!.offset == null) View.INVISIBLE else View.VISIBLE
    }

    /**
     * Builds a new Task from the fields listed here. The date goes through setDateTime. The
     * DateTime and Duration values are Joda immutables, so sharing them with the original is
     * harmless.
     */
    private fun copyTask(task: Task): Task {
        val t = Task()
        t.id = task.id
        t.uid = task.uid
        t.name = task.name
        t.description = task.description
        t.setDateTime(task.date)
        t.deadline = task.deadline
        t.estimate = task.estimate
        t.offset = task.offset
        return t
    }

    /**
     * Returns the working copy itself, not a new copy, after reading the name and description from
     * the text fields. It returns null if setTask has never received a task.
     */
    fun getTask(): Task? {
        val t = task
        if (t != null) {
            t.name = nameView!!.text.toString()
            t.description = descriptionView!!.text.toString()
        }
        return t
    }
}
