/*
 * Wraps the platform date picker so that callers give and receive Joda LocalDate values; the
 * companion turns the picker's callback into a DateListener call.
 */
package app.ui.timezone;

import android.app.DatePickerDialog;
import android.content.Context;

import org.joda.time.LocalDate;

public final class DateDialog extends DatePickerDialog {
   public static final DateDialog.Companion companion = new DateDialog.Companion();

   public DateDialog(Context context, final DateDialog.DateListener listener, LocalDate date) {
      // DatePickerDialog counts months from zero.
      super(context, companion.buildListener(listener), date.getYear(), date.getMonthOfYear() - 1, date.getDayOfMonth());
   }

   public static final class Companion {
      private Companion() {
      }

      private final DatePickerDialog.OnDateSetListener buildListener(final DateDialog.DateListener listener) {
         // Adds one back to the zero-based month: picker month 0 becomes LocalDate month 1, which
         // is January.
         return (picker, year, month, dayOfMonth) -> listener.onDateSelected(new LocalDate(year, month + 1, dayOfMonth));
      }
   }

   public interface DateListener {
      void onDateSelected(LocalDate date);
   }
}
