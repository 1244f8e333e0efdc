package ui.expandable;

import android.widget.ExpandableListView;

import app.support.kotlin.KotlinIntrinsics;
import app.ui.adapter.BaseVariationAdapter;

/**
 * Thin wrapper that forwards each list action to the adapter, always passing the same list view.
 */
public final class ExpandableListController {
    private final BaseVariationAdapter listAdapter;
    private final ExpandableListView listView;

    public final void expandAll() {
        this.listAdapter.expand(this.listView);
    }

    public final void collapseAll() {
        this.listAdapter.collapse(this.listView);
    }

    public final void selectItem(Object obj) {
        this.listAdapter.select(obj, this.listView);
    }

    /**
     * saveState and restoreState should be called on the same adapter and view pair so the saved
     * state matches on restore.
     */
    public final void saveState() {
        this.listAdapter.saveState(this.listView);
    }

    public final void restoreState() {
        this.listAdapter.restoreState(this.listView);
    }

    public ExpandableListController(ExpandableListView listView, BaseVariationAdapter listAdapter) {
        KotlinIntrinsics.checkParameter(listView, "listView");
        KotlinIntrinsics.checkParameter(listAdapter, "listAdapter");
        this.listView = listView;
        this.listAdapter = listAdapter;
    }
}
