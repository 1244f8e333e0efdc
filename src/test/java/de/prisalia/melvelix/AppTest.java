package de.prisalia.melvelix;

import android.app.Application;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.internal.NavigationMenuItemView;
import com.google.android.material.navigation.NavigationView;

import org.joda.time.DateTime;
import org.joda.time.DateTimeUtils;
import org.junit.After;
import org.junit.runner.RunWith;
import org.koin.core.context.DefaultContextExtKt;
import org.koin.java.KoinJavaComponent;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.function.Predicate;

import tasks.db.Task;
import tasks.db.TaskRepository;

/**
 * Base of the tests: Robolectric starts the app's own Application, which starts Koin.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    /**
     * Stops Koin after every test so the next test's Application can start it again without an
     * already-started error. Also puts Joda's clock back on system time after tests that fixed it.
     */
    @After
    public void stopApp() {
        DefaultContextExtKt.stopKoin();
        DateTimeUtils.setCurrentMillisSystem();
    }

    protected static Application application() {
        return RuntimeEnvironment.getApplication();
    }

    /** The first view of the given type below root that passes the test, or null. */
    protected static <T extends View> T find(View root, Class<T> type, Predicate<T> test) {
        // Pre-order search: root is tested before its children, and the first match in child order
        // wins.
        if (type.isInstance(root) && test.test(type.cast(root))) {
            return type.cast(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = find(((ViewGroup) root).getChildAt(i), type, test);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Clicks a drawer entry as a user does, through its view in the navigation view. */
    public static void clickDrawerItem(MainActivity activity, int id) {
        NavigationView navigation = activity.findViewById(R.id.navigation_view);
        // find returns null when no shown entry has that id, and performClick then throws a
        // NullPointerException.
        find(navigation, NavigationMenuItemView.class,
                view -> view.getItemData().getItemId() == id).performClick();
        // Runs the work the click posted to the main thread before the test looks at the screen.
        ShadowLooper.idleMainLooper();
    }

    /** Answers the time (or duration) picker that is showing. */
    protected static void pickTime(int hour, int minute) {
        // Takes whichever dialog was shown last. Any other dialog type fails the cast.
        TimePickerDialog dialog = (TimePickerDialog) ShadowDialog.getLatestDialog();
        dialog.updateTime(hour, minute);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
    }

    protected static void pickDate(int year, int month, int day) {
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // Callers pass months 1 to 12, as Joda does, while the picker counts from zero: March is 3
        // here and 2 to the picker.
        dialog.updateDate(year, month - 1, day);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
    }

    /** Waits until the work behind the latest progress dialog has called back on the main thread. */
    protected static void awaitBackgroundTask() throws InterruptedException {
        // Waits at most 1000 rounds of 10 ms, about ten seconds, before failing.
        for (int i = 0; i < 1000; i++) {
            ShadowLooper.idleMainLooper();
            Dialog dialog = ShadowDialog.getLatestDialog();
            // The task counts as done once the latest dialog is a progress dialog that is no
            // longer showing. If no progress dialog ever appeared, this waits out the whole limit.
            if (dialog instanceof ProgressDialog && !dialog.isShowing()) {
                return;
            }
            Thread.sleep(10);
        }
        throw new AssertionError("the background task did not finish");
    }

    protected static TaskRepository repository() {
        return KoinJavaComponent.get(TaskRepository.class, null, null);
    }

    /** A stored task on the given day, from start to end (hours and minutes). */
    protected static Task storeTask(String name, int year, int month, int day, int startHour, int startMinute,
                                    int endHour, int endMinute) {
        Task task = new Task();
        task.setName(name);
        // Start and end fall on the same day. The month is 1 to 12, and Joda throws on an
        // out-of-range field such as hour 24.
        task.setDateTime(new DateTime(year, month, day, startHour, startMinute));
        task.setDeadline(new DateTime(year, month, day, endHour, endMinute));
        TaskRepository repository = repository();
        Task stored = repository.upsertTask(task);
        // Closes the repository it fetched once the single write is done.
        repository.close();
        return stored;
    }
}
