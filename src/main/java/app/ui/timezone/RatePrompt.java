/*
 * Asks the user to rate the app in the store every few launches until they answer. onAppLaunched
 * adds one to a launch counter in the default shared preferences. It then shows the dialog when
 * the count is a multiple of launchEvery and the stored rating status still allows asking. The
 * three dialog buttons store a status that controls later prompts: 0 once the store opens, 1 for
 * later and 2 for never.
 */
package app.ui.timezone;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.text.Html;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.preference.PreferenceManager;

import de.prisalia.melvelix.R;

public final class RatePrompt {
   public static final RatePrompt.Companion companion = new RatePrompt.Companion();
   private final Context context;
   private final String applicationName;
   private final int iconRes;
   private final SharedPreferences preferences;
   /**
    * Launch interval, 5 unless setLaunchEvery changes it; with 5, the prompt can appear on
    * launches 5, 10, 15 and so on.
    */
   private int launchEvery;

   public RatePrompt(Context context, String applicationName, int iconRes) {
      this.context = context;
      this.applicationName = applicationName;
      this.iconRes = iconRes;
      SharedPreferences defaultPreferences = PreferenceManager.getDefaultSharedPreferences(context);
      this.preferences = defaultPreferences;
      this.launchEvery = 5;
   }

   private final void incrementStartCount() {
      // Reads and writes the same key, so the count carries over between launches; apply updates
      // the in-memory values at once and writes to disk in the background.
      this.preferences.edit().putInt("APP_START_COUNT", this.preferences.getInt("APP_START_COUNT", 0) + 1).apply();
   }

   private final void saveRatingStatus(int status) {
      this.preferences.edit().putInt("APP_RATING_STATUS", status).apply();
   }

   private final void showRatePrompt() {
      AlertDialog.Builder builder = new AlertDialog.Builder(this.context);
      builder.setIcon(this.iconRes);
      builder.setTitle(this.applicationName);
      // The message string is parsed as HTML, so it may contain markup.
      builder.setMessage(Html.fromHtml(this.context.getString(R.string.rateMessage)));
      builder.setPositiveButton(R.string.rateNow, (dialog, which) -> onRateClicked(this, dialog, which));
      builder.setNegativeButton(R.string.rateLater, (dialog, which) -> onLaterClicked(this, dialog, which));
      builder.setNeutralButton(R.string.rateNever, (dialog, which) -> onNeverClicked(this, dialog, which));
      AlertDialog rateDialog = builder.create();
      rateDialog.show();
   }

   private static final void onRateClicked(RatePrompt this$0, DialogInterface dialog, int which) {
      Intent intent = new Intent("android.intent.action.VIEW");
      // The market URI points at the store page of this app's own package.
      String marketUri = "market://details?id=" + this$0.context.getApplicationInfo().packageName;
      intent.setData(Uri.parse(marketUri));

      try {
         this$0.context.startActivity(intent);
         // Status 0 is stored only if the store activity started. When no app handles the intent,
         // a toast is shown and the status stays as it was, so the user may be asked again.
         this$0.saveRatingStatus(0);
      } catch (ActivityNotFoundException e) {
         Toast.makeText(this$0.context, R.string.noMarketApp, 1).show();
      }

      dialog.cancel();
   }

   private static final void onLaterClicked(RatePrompt this$0, DialogInterface dialog, int which) {
      // Later keeps the asking status 1, so the prompt returns at the next multiple of
      // launchEvery.
      this$0.saveRatingStatus(1);
      dialog.cancel();
   }

   private static final void onNeverClicked(RatePrompt this$0, DialogInterface dialog, int which) {
      // Any status other than 1 stops maybeShowPrompt from showing the dialog again.
      this$0.saveRatingStatus(2);
      dialog.cancel();
   }

   // Status 1 (the default) means the user may still be asked.
   private final void maybeShowPrompt() {
      if (this.preferences.getInt("APP_START_COUNT", 0) % this.launchEvery == 0 && this.preferences.getInt("APP_RATING_STATUS", 1) == 1) {
         this.showRatePrompt();
      }

   }

   /**
    * Takes effect for the check in the next onAppLaunched call.
    */
   public final void setLaunchEvery(int launchEvery) {
      this.launchEvery = launchEvery;
   }

   public final void onAppLaunched() {
      // The counter is raised first, so the check counts the current launch.
      this.incrementStartCount();
      this.maybeShowPrompt();
   }

   public static final class Companion {
      private Companion() {
      }
   }
}
