/*
 * Couples one ExpandableListView with its adapter and forwards the expand, collapse, select and
 * state calls to the adapter, passing that list view each time.
 */
package ui.expandable;

import android.widget.ExpandableListView;

import kotlin.jvm.internal.Intrinsics;
import ui.adapters.BaseVariationAdapter;

public final class ExpandableListController {
    private final BaseVariationAdapter listAdapter;
    private final ExpandableListView listView;

    public final void expandAll() {
        this.listAdapter.expandAllGroups(this.listView);
    }

    public final void collapseAll() {
        this.listAdapter.collapseAllGroups(this.listView);
    }

    public final void selectItem(Object obj) {
        // Selection is handled by asking the adapter to expand the group for the given object.
        this.listAdapter.expandGroup(obj, this.listView);
    }

    public final void saveState() {
        // The controller keeps no state of its own; restoreState relies on what the adapter stored
        // during saveState.
        this.listAdapter.saveExpansion(this.listView);
    }

    public final void restoreState() {
        this.listAdapter.restoreExpansion(this.listView);
    }

    public ExpandableListController(ExpandableListView listView, BaseVariationAdapter listAdapter) {
        Intrinsics.checkNotNullParameter(listView, "listView");
        Intrinsics.checkNotNullParameter(listAdapter, "listAdapter");
        this.listView = listView;
        this.listAdapter = listAdapter;
    }
}
