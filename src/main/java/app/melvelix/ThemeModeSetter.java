/*
 * Maps a theme setting string to an AppCompat night mode and applies it app-wide: "LIGHT" forces
 * day, "DARK" forces night, and any other value, null included, follows the system.
 */
package app.melvelix;

import androidx.appcompat.app.AppCompatDelegate;

import kotlin.jvm.internal.Intrinsics;

public final class ThemeModeSetter {
    public static final ThemeModeSetter INSTANCE = new ThemeModeSetter();

    private ThemeModeSetter() {
    }

    public final void applyTheme(String themeMode) {
        int mode = AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM;
        if (Intrinsics.areEqual(themeMode, "LIGHT")) {
            mode = AppCompatDelegate.MODE_NIGHT_NO;
        } else if (Intrinsics.areEqual(themeMode, "DARK")) {
            mode = AppCompatDelegate.MODE_NIGHT_YES;
        }
        AppCompatDelegate.setDefaultNightMode(mode);
    }
}
