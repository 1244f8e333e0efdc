/*
 * A time picker that edits only the hour and minute of a given DateTime and follows the device's
 * 12- or 24-hour setting. It gives the listener the original date-time with those two fields
 * replaced.
 */
package app.ui.timezone;

import android.app.TimePickerDialog;
import android.content.Context;
import android.text.format.DateFormat;

import org.joda.time.DateTime;

public final class TimeDialog extends TimePickerDialog {
   public static final TimeDialog.Companion companion = new TimeDialog.Companion();

   public TimeDialog(Context context, final TimeDialog.TimeListener listener, int title, DateTime time) {
      super(context, companion.buildListener(listener, time), time.getHourOfDay(), time.getMinuteOfHour(), DateFormat.is24HourFormat(context));
      this.setTitle(title);
      // The user can dismiss the dialog with back or a tap outside, and then the listener is not
      // called.
      this.setCancelable(true);
      this.setCanceledOnTouchOutside(true);
   }

   public static final class Companion {
      private Companion() {
      }

      private final TimePickerDialog.OnTimeSetListener buildListener(final TimeDialog.TimeListener listener, final DateTime dateTime) {
         return (picker, hourOfDay, minute) -> {
            // Date, zone, seconds and milliseconds come from the original time: 10:15:30 with 14
            // and 5 chosen gives 14:05:30 on the same date.
            DateTime chosen = dateTime.withHourOfDay(hourOfDay).withMinuteOfHour(minute);
            listener.onTimeChosen(chosen);
         };
      }
   }

   public interface TimeListener {
      void onTimeChosen(DateTime time);
   }
}
