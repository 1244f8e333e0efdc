/*
 * Loads the list of time zones from an XML resource and keeps it in a static list shared by all
 * callers. getZones calls a synchronized load that reads the XML only while the list is empty. A
 * failed read, or one that yields no zones, is therefore tried again on the next call.
 */
package app.ui.timezone;

import android.content.Context;
import android.content.res.XmlResourceParser;

import app.log.Logger;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;

import org.joda.time.DateTimeZone;
import org.xmlpull.v1.XmlPullParserException;

import de.prisalia.melvelix.R;

public final class TimezoneRepository {
   public static final TimezoneRepository instance = new TimezoneRepository();
   private static List zones;

   private final List readZonesFromXml(Context context) throws IOException, XmlPullParserException {
      List zoneList = new ArrayList();
      XmlResourceParser parser = context.getResources().getXml(R.xml.timezones);
      // Moves past the start of the document before the loop reads the current event type.
      parser.next();

      // 1 = END_DOCUMENT, 2 = START_TAG
      for(int eventType = parser.getEventType(); eventType != 1; eventType = parser.next()) {
         if (eventType == 2 && "timezone".equals(parser.getName())) {
            // Takes the first attribute by position, whatever its name.
            String zoneId = parser.getAttributeValue(0);

            try {
               DateTimeZone zone = DateTimeZone.forID(zoneId);
               // IDs that Joda does not recognize throw IllegalArgumentException and are logged
               // and skipped, so one bad entry does not lose the others.
               zoneList.add(zone);
            } catch (IllegalArgumentException e) {
               Logger.router.debug("Invalid timezone: '%s' -> ignore it", new Object[]{zoneId});
            }
         }
      }

      parser.close();
      return zoneList;
   }

   private final synchronized void loadZones(Context context) {
      if (zones.isEmpty()) {
         try {
            // The list is replaced only when reading completes; if an exception occurs, it stays
            // empty.
            zones = this.readZonesFromXml(context);
         } catch (Exception e) {
            Logger.router.errorWithThrowable(e, "Error reading timezones from XML");
         }

      }
   }

   public final List getZones(Context context) {
      this.loadZones(context);
      return zones;
   }

   static {
      // Starts as an empty list, so the first getZones call performs the load.
      zones = CollectionsKt.emptyList();
   }

   private TimezoneRepository() {
   }
}
