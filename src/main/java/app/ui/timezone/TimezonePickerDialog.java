/*
 * Shows a list dialog of the time zones loaded by TimezoneRepository and passes the ID of the
 * tapped zone to a ZoneListener. The adapter is filled once, in the constructor.
 * scrollToCurrentZone both shows the dialog and moves the list to the zone of the time passed in.
 */
package app.ui.timezone;

import android.content.Context;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;

public final class TimezonePickerDialog {
   private final AlertDialog.Builder builder;
   private final TimeZoneAdapter adapter;
   private final DateTime selectedTime;

   public TimezonePickerDialog(Context context, final TimezonePickerDialog.ZoneListener listener, DateTime time) {
      this.selectedTime = time;
      this.builder = new AlertDialog.Builder(context);
      this.adapter = new TimeZoneAdapter(context, time);
      this.adapter.addAll(TimezoneRepository.instance.getZones(context));
      // The click index is the adapter position, so the item at that index is the chosen
      // DateTimeZone.
      this.builder.setTitle("Timezone").setAdapter(this.adapter, (dialog, which) -> onTimezoneItemClicked(listener, this, dialog, which));
      this.builder.setCancelable(true);
   }

   private static final void onTimezoneItemClicked(TimezonePickerDialog.ZoneListener $listener, TimezonePickerDialog this$0, DialogInterface dialog, int which) {
      $listener.onZoneSelected(((DateTimeZone)this$0.adapter.getItem(which)).getID());
   }

   public final void scrollToCurrentZone() {
      // The dialog must be shown before its list view is used, and each call builds and shows a
      // new dialog.
      AlertDialog dialog = this.builder.show();
      DateTimeZone zone = this.selectedTime.getZone();
      // With the zone at index 10, the list starts at entry 7; an index below 3 is clamped to 0.
      int index = this.adapter.indexOfItem(zone);
      // Leave a few entries above the current zone visible.
      dialog.getListView().setSelection(Math.max(0, index - 3));
   }

   public interface ZoneListener {
      void onZoneSelected(String zoneId);
   }
}
