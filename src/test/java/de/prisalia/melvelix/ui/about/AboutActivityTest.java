/*
 * Robolectric test that opens the about screen from the main screen's drawer, checks the app name
 * and version it shows, and checks that the up button finishes it.
 */
package de.prisalia.melvelix.ui.about;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;

import de.prisalia.melvelix.AppTest;
import de.prisalia.melvelix.MainActivity;
import de.prisalia.melvelix.R;

public class AboutActivityTest extends AppTest {

    @Test
    public void drawerEntryShowsNameAndVersionAndUpReturns() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        clickDrawerItem(main, R.id.nav_about);
        // The about screen is built from the intent that the drawer click started, so it is
        // launched the way the drawer launches it.
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class, shadowOf(main).getNextStartedActivity())
                .setup().get();

        assertEquals("Melvelix", ((TextView) about.findViewById(R.id.about_name)).getText().toString());
        assertEquals("Version 1.0", ((TextView) about.findViewById(R.id.about_version)).getText().toString());
        shadowOf(about).clickMenuItem(android.R.id.home);
        assertTrue(about.isFinishing());
    }
}
