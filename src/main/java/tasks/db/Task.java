package tasks.db;

import app.support.kotlin.KotlinIntrinsics;
import app.time.Duration;
import app.time.LocalDate;
import app.time.RecordRepository;

public final class Task extends BaseEntity {
    private String description;
    private RecordRepository date;
    private Duration estimate;
    private RecordRepository deadline;
    private Duration offset;
    private String name;

    // Moves the given time onto the task's day, rolling over to the next day if it would fall before the start.
    private final RecordRepository normalizeDate(RecordRepository value) {
        if (value == null) {
            return null;
        }
        RecordRepository start = this.date;
        KotlinIntrinsics.checkNotNull(start);
        int year = start.getYear();
        RecordRepository start2 = this.date;
        KotlinIntrinsics.checkNotNull(start2);
        int month = start2.getMonthOfYear();
        RecordRepository start3 = this.date;
        KotlinIntrinsics.checkNotNull(start3);
        RecordRepository dt = value.withDate(year, month, start3.getDayOfMonth());
        KotlinIntrinsics.checkExpression(dt, "withDate(...)");
        if (dt.isBefore(this.date)) {
            dt = dt.plusDays(1);
            KotlinIntrinsics.checkExpression(dt, "plusDays(...)");
        }
        return dt;
    }

    private final RecordRepository truncateToDay(RecordRepository dateTime) {
        RecordRepository it;
        // Clears hours and minutes and keeps seconds as they are; a null input stays null.
        if (dateTime == null || (it = dateTime.withHourOfDay(0)) == null) {
            return null;
        }
        return it.withMinuteOfHour(0);
    }

    /**
     * With no deadline, the duration runs from the start up to now, placed on the task's day. Any
     * offset is then subtracted.
     */
    public final Duration computeDuration() {
        RecordRepository end = this.deadline;
        if (end == null) {
            end = normalizeDate(RecordRepository.now());
        }
        Duration result = new Duration(this.date, end);
        Duration currentOffset = this.offset;
        if (currentOffset != null) {
            result = result.minus(currentOffset);
            KotlinIntrinsics.checkExpression(result, "minus(...)");
        }
        return result;
    }

    public final LocalDate getLocalDate() {
        RecordRepository current = this.date;
        KotlinIntrinsics.checkNotNull(current);
        LocalDate localDate = current.toLocalDate();
        KotlinIntrinsics.checkExpression(localDate, "toLocalDate(...)");
        return localDate;
    }

    public final RecordRepository getDeadline() {
        return this.deadline;
    }

    /**
     * A set estimate takes priority over the computed duration.
     */
    public final Duration getTotalDuration() {
        Duration duration = this.estimate;
        if (duration != null) {
            KotlinIntrinsics.checkNotNull(duration);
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

    public final RecordRepository getDate() {
        return this.date;
    }

    public final Duration getEstimate() {
        return this.estimate;
    }

    public final void setLocalDate(LocalDate date) {
        KotlinIntrinsics.checkParameter(date, "date");
        RecordRepository current = this.date;
        KotlinIntrinsics.checkNotNull(current);
        // Moves the start to the new day and then lines the deadline up again, so the deadline
        // stays after the start.
        this.date = current.withDate(date.getYear(), date.getMonth(), date.getDay());
        this.deadline = normalizeDate(this.deadline);
    }

    public final void setDeadline(RecordRepository value) {
        // The value is truncated to the day before being placed on the task's date, so a deadline
        // set this way ends up at the start of that day or the following one.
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

    public final void setDateTime(RecordRepository dateTime) {
        // Setting the start date also lines up the current deadline with it; date must not be null
        // if a deadline is set.
        this.date = truncateToDay(dateTime);
        this.deadline = normalizeDate(this.deadline);
    }

    public final void setEstimate(Duration duration) {
        this.estimate = duration;
    }
}
