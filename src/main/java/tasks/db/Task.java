/*
 * A stored task with a start time, an optional deadline, an optional break offset, an optional
 * estimate, a name and a description. Times set through setDateTime and setDeadline are cut to
 * whole minutes. A set deadline is placed on the start's day, or on the next day when its time of
 * day is earlier than the start, and both setters that move the start re-place it. computeDuration
 * measures from the start to the deadline, or to now placed on the start's day, minus any offset,
 * and getTotalDuration prefers the estimate over that.
 */
package tasks.db;

import kotlin.jvm.internal.Intrinsics;
import org.joda.time.DateTime;
import org.joda.time.Duration;
import org.joda.time.LocalDate;

public final class Task extends BaseEntity {
    private String description;
    /**
     * The start of the task. normalizeDate, getLocalDate and setLocalDate need it to be set, so
     * set it before setting a deadline.
     */
    private DateTime date;
    private Duration estimate;
    private DateTime deadline;
    private Duration offset;
    private String name;

    // Moves the given time onto the task's day, rolling over to the next day if it would fall before the start.
    private final DateTime normalizeDate(DateTime value) {
        // A null value returns null at once; any other value needs a start, since the checks below
        // throw when date is null.
        if (value == null) {
            return null;
        }
        DateTime start = this.date;
        Intrinsics.checkNotNull(start);
        int year = start.getYear();
        DateTime start2 = this.date;
        Intrinsics.checkNotNull(start2);
        int month = start2.getMonthOfYear();
        DateTime start3 = this.date;
        Intrinsics.checkNotNull(start3);
        DateTime dt = value.withDate(year, month, start3.getDayOfMonth());
        Intrinsics.checkNotNullExpressionValue(dt, "withDate(...)");
        // Example: with the start at 22:00, a value at 01:30 lands at 01:30 on the start's day,
        // which is before 22:00, so it moves to 01:30 on the next day.
        if (dt.isBefore(this.date)) {
            dt = dt.plusDays(1);
            Intrinsics.checkNotNullExpressionValue(dt, "plusDays(...)");
        }
        return dt;
    }

    private final DateTime truncateToDay(DateTime dateTime) {
        DateTime it;
        // Clears seconds and milliseconds and keeps hours and minutes; a null input stays null.
        if (dateTime == null || (it = dateTime.withSecondOfMinute(0)) == null) {
            return null;
        }
        return it.withMillisOfSecond(0);
    }

    public final Duration computeDuration() {
        DateTime end = this.deadline;
        if (end == null) {
            // With no deadline, the end is the current time of day moved onto the start's day. For
            // a start at 09:00 and a clock reading 11:15, this measures 2h15m, however many days
            // have passed.
            end = normalizeDate(DateTime.now());
        }
        // Example: a start at 09:00, a deadline at 17:30 and an offset of 30 minutes give 8h30m
        // minus 30m, which is 8 hours.
        Duration result = new Duration(this.date, end);
        Duration currentOffset = this.offset;
        if (currentOffset != null) {
            result = result.minus(currentOffset);
            Intrinsics.checkNotNullExpressionValue(result, "minus(...)");
        }
        return result;
    }

    public final LocalDate getLocalDate() {
        DateTime current = this.date;
        Intrinsics.checkNotNull(current);
        LocalDate localDate = current.toLocalDate();
        Intrinsics.checkNotNullExpressionValue(localDate, "toLocalDate(...)");
        return localDate;
    }

    public final DateTime getDeadline() {
        return this.deadline;
    }

    public final Duration getTotalDuration() {
        Duration duration = this.estimate;
        // A set estimate takes the place of the measured time.
        if (duration != null) {
            Intrinsics.checkNotNull(duration);
        } else {
            duration = computeDuration();
        }
        return duration;
    }

    public final String getName() {
        return this.name;
    }

    public final String getDescription() {
        return this.description;
    }

    public final Duration getOffset() {
        return this.offset;
    }

    public final DateTime getDate() {
        return this.date;
    }

    public final Duration getEstimate() {
        return this.estimate;
    }

    /**
     * The break that applies when none is set by hand. computeDuration subtracts only the set
     * offset, so this is zero.
     */
    public final Duration getCalculatedOffset() {
        return Duration.ZERO;
    }

    public final Duration getEffectiveOffset() {
        return this.offset != null ? this.offset : getCalculatedOffset();
    }

    public final void setLocalDate(LocalDate date) {
        Intrinsics.checkNotNullParameter(date, "date");
        DateTime current = this.date;
        Intrinsics.checkNotNull(current);
        // Only the calendar day changes and the time of day is kept; the deadline is then moved to
        // the new day, or to the day after it.
        this.date = current.withDate(date.getYear(), date.getMonthOfYear(), date.getDayOfMonth());
        this.deadline = normalizeDate(this.deadline);
    }

    public final void setDeadline(DateTime value) {
        // The value is truncated to the minute before being placed on the task's date, so a
        // deadline before the start ends up on the following day.
        this.deadline = normalizeDate(this.deadline = truncateToDay(value));
    }

    public final void setName(String str) {
        this.name = str;
    }

    public final void setDescription(String str) {
        this.description = str;
    }

    public final void setOffset(Duration duration) {
        this.offset = duration;
    }

    public final void setDateTime(DateTime dateTime) {
        // The start is cut to the minute before the deadline is re-placed against it. Passing null
        // clears the start, and normalizeDate then throws if a deadline is set.
        this.date = truncateToDay(dateTime);
        this.deadline = normalizeDate(this.deadline);
    }

    public final void setEstimate(Duration duration) {
        this.estimate = duration;
    }
}
