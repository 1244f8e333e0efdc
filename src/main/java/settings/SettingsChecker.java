package settings;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.preference.PreferenceManager;

import kotlin.jvm.internal.Intrinsics;

import logging.LogLevel;

/**
 * Reads the values the settings screen stores in the default shared preferences, and keeps the uid
 * of the task the home-screen widget is running. List preferences store their values as text.
 */
public final class SettingsChecker {
    private final SharedPreferences preferences;

    public SettingsChecker(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.preferences = PreferenceManager.getDefaultSharedPreferences(context);
    }

    /**
     * Whether a task name typed for the first time joins the name list.
     */
    public final boolean isFeatureEnabled() {
        // Defaults to true, unlike the other flags, so names are remembered until this is turned
        // off.
        return preferences.getBoolean("remember_task_names", true);
    }

    /**
     * Whether times show in their own time zone, with the zone beside them.
     */
    public final boolean isShowEndTimes() {
        return preferences.getBoolean("show_time_zones", false);
    }

    /**
     * Whether durations also show as decimal hours.
     */
    public final boolean isShowTotals() {
        return preferences.getBoolean("show_decimal_totals", false);
    }

    /**
     * Whether the CSV export has a note column.
     */
    public final boolean isExtraColumnEnabled() {
        return preferences.getBoolean("export_notes", false);
    }

    /**
     * The first day of a report week, 1 (Monday) to 7 (Sunday).
     */
    public final int getFirstDayOfWeek() {
        // The value is stored as text; parseInt throws NumberFormatException if it is not a
        // number.
        return Integer.parseInt(preferences.getString("report_first_weekday", "1"));
    }

    public final int getUpdateIntervalMinutes() {
        // Minutes, stored as text, with a default of 1; text that is not a number makes parseInt
        // throw.
        return Integer.parseInt(preferences.getString("widget_update_frequency", "1"));
    }

    public final LogLevel getLoggingSetting() {
        // valueOf throws IllegalArgumentException for a stored name that matches no LogLevel
        // constant.
        return LogLevel.valueOf(preferences.getString("logging_level", LogLevel.NONE.name()));
    }

    /**
     * LIGHT, DARK, or SYSTEM to follow the system.
     */
    public final String getThemeSetting() {
        return preferences.getString("ui_theme", "SYSTEM");
    }

    public final String getActiveTaskUid() {
        // Null when the key has never been written.
        return preferences.getString("active_task_uid", null);
    }

    public final void setActiveTaskUid(String uid) {
        // apply writes to disk in the background, but the next read already sees the new value.
        preferences.edit().putString("active_task_uid", uid).apply();
    }
}
