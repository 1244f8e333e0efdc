/*
 * Robolectric tests of the reports. Four stored tasks are grouped by day, week, month and year
 * under the report ids 0 to 7, and the rendered groups and totals are compared. The last tests
 * open a report from the drawer list through ReportActivity; they check its expandable list, the
 * show and hide menu entries and recreation, and open a report with no tasks.
 */
package app.reports;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.preference.PreferenceManager;

import org.junit.Test;
import org.koin.java.KoinJavaComponent;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import app.report.model.HeaderItem;
import app.report.model.ReportItem;
import app.report.model.SectionSource;
import de.prisalia.melvelix.AppTest;
import de.prisalia.melvelix.MainActivity;
import de.prisalia.melvelix.R;
import de.prisalia.melvelix.reports.report.ReportActivity;
import reportitem.ReportListItem;

public class ReportsTest extends AppTest {

    /**
     * Alpha has 1:00 on Mar 4 and 2:00 on Mar 5; Beta has 1:00 on Mar 5 and 3:00 on Apr 10. The
     * expected output lists the name with a leading space under Beta.
     */
    private static void storeTasksOfTwoNamesInTwoMonths() {
        storeTask("Alpha", 2024, 3, 4, 9, 0, 10, 0);
        storeTask("Alpha", 2024, 3, 5, 9, 0, 11, 0);
        storeTask(" Beta", 2024, 3, 5, 13, 0, 14, 0);
        storeTask("Beta", 2024, 4, 10, 9, 0, 12, 0);
    }

    /** Each group as "value duration [item duration, ...]", groups and items sorted. */
    @SuppressWarnings("unchecked")
    private static String render(int reportId) {
        // ReportManager comes from the Koin container that the app set up.
        SectionSource report = KoinJavaComponent.<ReportManager>get(ReportManager.class, null, null).getReportType(reportId);
        List<String> groups = new ArrayList<>();
        for (Map.Entry<HeaderItem, List<ReportItem>> group : ((Map<HeaderItem, List<ReportItem>>) report.getSections()).entrySet()) {
            List<String> items = new ArrayList<>();
            for (ReportItem item : group.getValue()) {
                items.add(item.getValue() + " " + item.getFormattedDuration());
            }
            // Sorting makes the text independent of the order of the map and the lists.
            Collections.sort(items);
            groups.add(group.getKey().getValue() + " " + group.getKey().getFormattedDuration() + " " + items);
        }
        // Groups sort as text, so April comes before March and Apr 10 before Mar 4.
        Collections.sort(groups);
        return String.join("\n", groups);
    }

    @Test
    public void dayReportsPutEachTaskUnderItsOwnDay() {
        storeTasksOfTwoNamesInTwoMonths();
        // Mar 5 sums Alpha's 2:00 and Beta's 1:00 to 3:00.
        assertEquals("Apr 10, 2024 3:00 [Beta 3:00]\n"
                + "Mar 4, 2024 1:00 [Alpha 1:00]\n"
                + "Mar 5, 2024 3:00 [Alpha 2:00, Beta 1:00]", render(0));
        // Report 4 groups by name first, so Beta totals 1:00 plus 3:00, which is 4:00.
        assertEquals("Alpha 3:00 [Mar 4, 2024 1:00, Mar 5, 2024 2:00]\n"
                + "Beta 4:00 [Apr 10, 2024 3:00, Mar 5, 2024 1:00]", render(4));
    }

    @Test
    public void weekReportsStartWeeksOnTheStoredFirstWeekday() {
        storeTasksOfTwoNamesInTwoMonths();
        // With the default first weekday 1, Monday, Mar 4 and Mar 5, 2024 share the week of Monday
        // Mar 4, and Wednesday Apr 10 falls in the week of Apr 8.
        assertEquals("Apr 8, 2024 3:00 [Beta 3:00]\nMar 4, 2024 4:00 [Alpha 3:00, Beta 1:00]", render(1));

        // With 3, Wednesday, the Monday and Tuesday tasks move to the week starting Wednesday Feb
        // 28, while Apr 10, itself a Wednesday, starts its own week.
        PreferenceManager.getDefaultSharedPreferences(application()).edit().putString("report_first_weekday", "3").commit();
        assertEquals("Alpha 3:00 [Feb 28, 2024 3:00]\n"
                + "Beta 4:00 [Apr 10, 2024 3:00, Feb 28, 2024 1:00]", render(5));
    }

    @Test
    public void monthAndYearReportsSumTheirTasks() {
        storeTasksOfTwoNamesInTwoMonths();
        assertEquals("April 3:00 [Beta 3:00]\nMarch 4:00 [Alpha 3:00, Beta 1:00]", render(2));
        // The year report puts all four tasks under 2024: 1 + 2 + 1 + 3 hours, which is 7:00.
        assertEquals("2024 7:00 [Alpha 3:00, Beta 4:00]", render(3));
        assertEquals("Alpha 3:00 [March 3:00]\nBeta 4:00 [April 3:00, March 1:00]", render(6));
        assertEquals("Alpha 3:00 [2024 3:00]\nBeta 4:00 [2024 4:00]", render(7));
    }

    @Test
    public void drawerListsTheReportsAndOneOpensWithItsGroupsAndStaysAfterRotation() throws Exception {
        storeTasksOfTwoNamesInTwoMonths();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        clickDrawerItem(main, R.id.nav_report);
        ListView reports = main.findViewById(R.id.reportListView);
        assertEquals(8, reports.getAdapter().getCount());
        // Position 2 holds the month report, whose id is also 2.
        ReportListItem byMonth = (ReportListItem) reports.getAdapter().getItem(2);
        assertEquals("By month", byMonth.getTitle());
        assertEquals("Task names per month", byMonth.getSummary());

        reports.performItemClick(reports.getChildAt(2), 2, 2);
        Intent open = shadowOf(main).getNextStartedActivity();
        assertEquals(2, open.getIntExtra("SELECTED_EVENT_ID", -1));
        // Robolectric does not launch started activities, so the captured intent is used to build
        // ReportActivity here.
        ActivityController<ReportActivity> controller = Robolectric.buildActivity(ReportActivity.class, open).setup();
        awaitBackgroundTask();

        ExpandableListView list = controller.get().findViewById(R.id.reportSectionList);
        ExpandableListAdapter adapter = list.getExpandableListAdapter();
        assertEquals(2, adapter.getGroupCount());
        assertEquals("April", ((HeaderItem) adapter.getGroup(0)).getValue());
        // Group 1 is March, whose header shows 4:00.
        assertEquals("4:00", ((TextView) adapter.getGroupView(1, false, null, list).findViewById(R.id.headerDuration)).getText());
        assertEquals("Alpha", ((ReportItem) adapter.getChild(1, 0)).getValue());

        // The test expects showLoading to expand every group and hideLoading to collapse them.
        shadowOf(controller.get()).clickMenuItem(R.id.showLoading);
        assertTrue(list.isGroupExpanded(0) && list.isGroupExpanded(1));
        shadowOf(controller.get()).clickMenuItem(R.id.hideLoading);
        assertFalse(list.isGroupExpanded(0) || list.isGroupExpanded(1));

        // After recreation the title and both groups must come back.
        controller.recreate();
        awaitBackgroundTask();
        assertEquals("By month", controller.get().getTitle().toString());
        // Recreation gives a new activity, so the list view is fetched again.
        list = controller.get().findViewById(R.id.reportSectionList);
        assertEquals(2, list.getExpandableListAdapter().getGroupCount());
    }

    @Test
    public void aReportWithoutTasksOpensEmpty() throws Exception {
        // No tasks are stored here, so report 1 opens with no groups.
        ReportActivity activity = Robolectric.buildActivity(ReportActivity.class,
                new Intent(application(), ReportActivity.class).putExtra("SELECTED_EVENT_ID", 1)).setup().get();
        awaitBackgroundTask();
        // Runs work still posted to the main looper before the list is checked.
        ShadowLooper.idleMainLooper();
        assertEquals(0, ((ExpandableListView) activity.findViewById(R.id.reportSectionList)).getExpandableListAdapter().getGroupCount());
    }
}
