/*
 * Shows the report types in a list and either displays the chosen report beside it or opens it in
 * ReportActivity, depending on the layout. onViewCreated finds the widgets, decides twoPane and
 * reads any saved selection id. onResume fills the list from the lazily resolved ReportManager and
 * re-applies the selection. Clicks and restores both go through selectReport. Which options menu
 * is shown depends on both twoPane and selectedReport.
 */
package app.reports;

import android.content.ComponentCallbacks;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.app.NavUtils;
import androidx.fragment.app.Fragment;

import de.prisalia.melvelix.reports.list.ReportListWidget;
import de.prisalia.melvelix.reports.report.ReportActivity;
import de.prisalia.melvelix.reports.report.ReportWidget;

import reportitem.ReportListItem;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.android.ext.android.AndroidKoinScopeExtKt;
import org.koin.core.qualifier.Qualifier;

import app.report.model.SectionSource;

import de.prisalia.melvelix.R;

public final class ReportListFragment extends Fragment {

	public static final Companion Companion = new Companion(null);

	/**
	 * Resolved through Koin on the first getManager call, with no qualifier or parameters;
	 * SYNCHRONIZED makes concurrent first calls share one instance.
	 */
	private final Lazy manager = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new ReportServiceInit(this, null, null));
	private boolean twoPane;
	private ReportWidget reportWidget;
	private ReportListItem selectedReport;
	private ReportListWidget reportListWidget;

	/**
	 * Static bridge that lets the anonymous list listener reach the private selectReport.
	 */
	public static final void forwardSelection(ReportListFragment fragment, ReportListItem report) {
		fragment.selectReport(report);
	}

	/**
	 * Builds new items on every call, one per report type in the manager's order, so list
	 * positions follow getReportTypes indices.
	 */
	private final List buildReportItems() {
		List arrayList = new ArrayList();
		Iterator it = getManager().getReportTypes().iterator();
		while (it.hasNext()) {
			arrayList.add(new ReportListItem((SectionSource) it.next()));
		}
		return arrayList;
	}

	private final ReportManager getManager() {
		return (ReportManager) manager.getValue();
	}

	private final void selectReport(ReportListItem report) {
		// The selection is stored even when it is null, because onSaveInstanceState and
		// onCreateOptionsMenu read it.
		selectedReport = report;
		if (report != null) {
			if (twoPane) {
				ReportListWidget reportListWidget = this.reportListWidget;
				// The item id is used as its list position for the check mark.
				reportListWidget.getListView().setItemChecked(report.getId(), true);
				ReportWidget reportWidget = this.reportWidget;
				if (reportWidget != null) {
					reportWidget.setReport(report.getReport());
				}
				// Rebuilds the options menu so that onCreateOptionsMenu, now seeing a selection,
				// inflates the report menu.
				requireActivity().invalidateOptionsMenu();
				return;
			}
			// In single-pane mode the report opens in its own activity, which receives the item id
			// as an extra.
			Intent intent = new Intent(getContext(), ReportActivity.class);
			intent.putExtra("SELECTED_EVENT_ID", report.getId());
			startActivity(intent);
		}
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem menuItem) {
		int itemId = menuItem.getItemId();
		// Up navigation is consumed here. The loading items only toggle the detail widget and then
		// fall through to the superclass result.
		if (itemId == android.R.id.home) {
			NavUtils.navigateUpFromSameTask(requireActivity());
			return true;
		} else if (itemId == R.id.showLoading) {
			ReportWidget reportWidget = this.reportWidget;
			if (reportWidget != null) {
				reportWidget.showLoading();
			}
		} else if (itemId == R.id.hideLoading) {
			ReportWidget reportWidget = this.reportWidget;
			if (reportWidget != null) {
				reportWidget.hideLoading();
			}
		}
		return super.onOptionsItemSelected(menuItem);
	}

	@Override
	public void onResume() {
		super.onResume();
		ReportListWidget reportListWidget = this.reportListWidget;
		// The list is refilled on every resume. In two-pane mode the saved or previous selection
		// is re-applied so the detail pane shows it again.
		reportListWidget.setItems(buildReportItems());
		if (twoPane) {
			selectReport(selectedReport);
		}
	}

	@Override
	public void onSaveInstanceState(Bundle bundle) {
		super.onSaveInstanceState(bundle);
		ReportListItem reportListItem = this.selectedReport;
		if (reportListItem != null) {
			// Saved only when something is selected; a missing key reads back as -1 on restore.
			bundle.putInt("CURRENT_SELECTED_REPORT_ID", reportListItem.getId());
		}
	}

	@Override
	public void onViewCreated(View view, Bundle bundle) {
		super.onViewCreated(view, bundle);
		View findViewById = view.findViewById(R.id.reportList);
		ReportListWidget reportListWidget = (ReportListWidget) findViewById;
		this.reportListWidget = reportListWidget;
		reportListWidget.setOnEventListener(new ReportListWidget.OnReportSelectedListener() {
			@Override
			public void onReportSelected(ReportListItem report) {
				forwardSelection(ReportListFragment.this, report);
			}
		});
		this.reportWidget = (ReportWidget) view.findViewById(R.id.report);
		ReportWidget reportWidget = this.reportWidget;
		// Two-pane mode when the layout contains a visible report view next to the list
		boolean twoPaneLayout = false;
		if (reportWidget != null) {
			// 0 is View.VISIBLE, so a report view that is present but hidden still means
			// single-pane.
			if (reportWidget.getVisibility() == 0) {
				twoPaneLayout = true;
			}
		}
		this.twoPane = twoPaneLayout;
		if (twoPaneLayout) {
			ReportListWidget listWidget = this.reportListWidget;
			// 1 is ListView.CHOICE_MODE_SINGLE, which lets setItemChecked highlight exactly one
			// row.
			listWidget.getListView().setChoiceMode(1);
		}
		if (bundle != null) {
			int i = bundle.getInt("CURRENT_SELECTED_REPORT_ID", -1);
			if (i != -1) {
				// The saved id is used directly as a list index, so id 3 restores the fourth item.
				// It is only stored here; onResume displays it.
				this.selectedReport = (ReportListItem) buildReportItems().get(i);
			}
		}
	}

	@Override
	public void onCreate(Bundle bundle) {
		super.onCreate(bundle);
		setHasOptionsMenu(true);
		requireActivity().setTitle(R.string.reportsTitle);
	}

	@Override
	public void onCreateOptionsMenu(final Menu menu, final MenuInflater menuInflater) {
		super.onCreateOptionsMenu(menu, menuInflater);
		// The report menu appears only when the detail pane is showing a report.
		if (twoPane) {
			if (selectedReport != null) {
				menuInflater.inflate(R.menu.report, menu);
			}
		}
	}

	@Override
	public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
		return layoutInflater.inflate(R.layout.report_list_fragment, viewGroup, false);
	}

	public static final class Companion {
		private Companion() {}
		public /* synthetic */ Companion(DefaultConstructorMarker defaultConstructorMarker) {
			this();
		}
	}

	// Lazily resolves the report manager from the dependency scope of the given callbacks.
	public static final class ReportServiceInit extends Lambda implements Function0 {
		final ComponentCallbacks callbacks;
		final Qualifier qualifier;
		final Function0 parameters;

		public ReportServiceInit(ComponentCallbacks componentCallbacks, Qualifier qualifier, Function0 parameters) {
			super(0);
			this.callbacks = componentCallbacks;
			this.qualifier = qualifier;
			this.parameters = parameters;
		}

		@Override
		public final Object invoke() {
			ComponentCallbacks componentCallbacks = this.callbacks;
			// The Koin scope is taken from the fragment's callbacks, and ReportManager is resolved
			// there using this lambda's qualifier and parameters.
			return AndroidKoinScopeExtKt.getKoinScope(componentCallbacks).get(Reflection.getOrCreateKotlinClass(ReportManager.class), this.qualifier, this.parameters);
		}
	}
}
