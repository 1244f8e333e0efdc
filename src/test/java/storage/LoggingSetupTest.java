/*
 * Checks that LoggingSetup.configure sets the lowest level at which Logger.router messages reach
 * the Android log under the tag Melvelix, and that NONE stops all of them.
 */
package storage;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.robolectric.shadows.ShadowLog;

import app.log.Logger;
import de.prisalia.melvelix.AppTest;
import logging.LogLevel;

public class LoggingSetupTest extends AppTest {

    @Test
    public void logCallsReachTheAndroidLogFromTheStoredLevelOn() {
        LoggingSetup.INSTANCE.configure(LogLevel.INFO);
        Logger.router.debug("not shown %d", 1);
        Logger.router.info("shown %d", 2);
        // The debug call is below INFO and is dropped; the info call arrives with its format
        // argument filled in.
        assertEquals(1, ShadowLog.getLogsForTag("Melvelix").size());
        assertEquals("shown 2", ShadowLog.getLogsForTag("Melvelix").get(0).msg);

        LoggingSetup.INSTANCE.configure(LogLevel.NONE);
        Logger.router.info("off");
        // Still one entry: nothing is logged at NONE.
        assertEquals(1, ShadowLog.getLogsForTag("Melvelix").size());
    }
}
