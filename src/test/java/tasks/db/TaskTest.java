/*
 * Unit tests of Task's time arithmetic without a database: start and end are cut to the minute,
 * the break offset is subtracted, an estimate overrides the computed duration, an earlier end
 * moves to the next day, a task without an end counts to now, and changing the day moves the end
 * with it.
 */
package tasks.db;

import static org.junit.Assert.assertEquals;

import org.joda.time.DateTime;
import org.joda.time.DateTimeUtils;
import org.joda.time.Duration;
import org.junit.After;
import org.junit.Test;

public class TaskTest {

    @After
    public void realTime() {
        DateTimeUtils.setCurrentMillisSystem();
    }

    private static Task task(int startHour, int startMinute, int endHour, int endMinute) {
        Task task = new Task();
        // The seconds and milliseconds here let the tests show that they are dropped: 9:30:42.123
        // reads back as 9:30.
        task.setDateTime(new DateTime(2024, 3, 4, startHour, startMinute, 42, 123));
        task.setDeadline(new DateTime(2024, 3, 4, endHour, endMinute, 7));
        return task;
    }

    @Test
    public void durationRunsFromStartToEndToTheMinuteLessTheBreak() {
        Task task = task(9, 30, 17, 0);
        assertEquals(new DateTime(2024, 3, 4, 9, 30), task.getDate());
        // 9:30 to 17:00 is 450 minutes.
        assertEquals(Duration.standardMinutes(450), task.getTotalDuration());

        task.setOffset(Duration.standardMinutes(30));
        // 450 minutes less a 30-minute break gives 420.
        assertEquals(Duration.standardMinutes(420), task.getTotalDuration());
        assertEquals(Duration.standardMinutes(30), task.getEffectiveOffset());
    }

    @Test
    public void aSetEstimateComesBeforeTheComputedDuration() {
        Task task = task(9, 0, 17, 0);
        task.setEstimate(Duration.standardMinutes(45));
        assertEquals(Duration.standardMinutes(45), task.getTotalDuration());
        // computeDuration still works from the times, 9:00 to 17:00 being 480 minutes; only
        // getTotalDuration returns the estimate.
        assertEquals(Duration.standardMinutes(480), task.computeDuration());
    }

    @Test
    public void anEndBeforeTheStartRollsToTheNextDay() {
        Task task = task(22, 0, 1, 30);
        // 22:00 to 1:30 the next day is 210 minutes.
        assertEquals(new DateTime(2024, 3, 5, 1, 30), task.getDeadline());
        assertEquals(Duration.standardMinutes(210), task.getTotalDuration());
    }

    @Test
    public void aRunningTaskCountsUpToNowAndMovingItsDayMovesTheEnd() {
        DateTimeUtils.setCurrentMillisFixed(new DateTime(2024, 3, 4, 11, 15).getMillis());
        Task running = new Task();
        running.setDateTime(new DateTime(2024, 3, 4, 9, 0));
        // With no end set and the clock at 11:15, a 9:00 start gives 135 minutes.
        assertEquals(Duration.standardMinutes(135), running.getTotalDuration());

        Task task = task(9, 0, 17, 0);
        task.setLocalDate(new org.joda.time.LocalDate(2024, 3, 10));
        // The end keeps its 17:00 time on the new date.
        assertEquals(new DateTime(2024, 3, 10, 17, 0), task.getDeadline());
    }
}
