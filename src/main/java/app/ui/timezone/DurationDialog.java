/*
 * Uses a 24-hour time picker to edit a duration. The duration is split into whole hours and
 * leftover minutes, and the chosen hour and minute are turned back into a Duration for the
 * listener.
 */
package app.ui.timezone;

import android.app.TimePickerDialog;
import android.content.Context;

import org.joda.time.Duration;

public final class DurationDialog extends TimePickerDialog {
   public static final DurationDialog.Companion companion = new DurationDialog.Companion();

   /**
    * For a 90-minute duration, the picker opens at hour 1 and minute 30.
    */
   public DurationDialog(Context context, final DurationDialog.DurationListener listener, int title, Duration duration) {
      // The picker shows whole hours and the remaining minutes of the duration.
      super(context, companion.buildListener(listener), duration.toStandardHours().getHours(), (int)(duration.getStandardMinutes() - duration.toStandardHours().getHours() * 60), true);
      this.setTitle(title);
   }

   public static final class Companion {
      private Companion() {
      }

      private final TimePickerDialog.OnTimeSetListener buildListener(final DurationDialog.DurationListener listener) {
         return (picker, hours, minutes) -> {
            // Builds the duration in milliseconds: 1 hour and 30 minutes gives 3,600,000 plus
            // 1,800,000, which is a 90-minute Duration.
            Duration duration = (new Duration(0L)).plus(hours * 60 * 60 * 1000L).plus(minutes * 60 * 1000L);
            listener.onDurationChosen(duration);
         };
      }
   }

   public interface DurationListener {
      void onDurationChosen(Duration duration);
   }
}
