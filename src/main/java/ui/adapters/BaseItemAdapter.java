/*
 * List adapter base that keeps items in insertion order. When a subclass supplies a comparator, it
 * re-sorts them in place before each positional read, so positions always refer to sorted order.
 * Both getView and getDropDownView fetch the item at a position and end in the subclass's
 * createItemView.
 */
package ui.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public abstract class BaseItemAdapter extends BaseAdapter {
    private final Context context;
    private final List items = new ArrayList();
    private final Comparator comparator;

    public BaseItemAdapter(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
        // createComparator runs inside the base constructor, before subclass fields are assigned,
        // so an override must not rely on them.
        this.comparator = createComparator();
    }

    public abstract View createItemView(Object item, Context context, View error, ViewGroup parent);

    public Comparator createComparator() {
        return null;
    }

    public final void addAll(List list) {
        Intrinsics.checkNotNullParameter(list, "objects");
        // Duplicates are kept and nothing is sorted here; ordering happens on the next read.
        for (Object next : list) {
            this.items.add(next);
        }
        notifyDataSetChanged();
    }

    @Override
    public boolean areAllItemsEnabled() {
        return true;
    }

    public final View bindItemView(Object obj, Context context, View view, ViewGroup viewGroup) {
        Intrinsics.checkNotNullParameter(context, "context");
        return createItemView(obj, context, view, viewGroup);
    }

    public final int indexOfItem(Object item) {
        Comparator comparator = this.comparator;
        if (comparator != null) {
            Collections.sort(this.items, comparator);
        }
        int i = 0;
        for (Object next : items) {
            int i2 = i + 1;
            // Matching is by identity, so an equal but distinct object gives -1.
            if (next == item) {
                return i;
            }
            i = i2;
        }
        return -1;
    }

    public final void clearItems() {
        this.items.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        return bindItemView(getItem(position), this.context, convertView, parent);
    }

    @Override
    public Object getItem(int i) {
        Comparator comparator = this.comparator;
        if (comparator != null) {
            // Sorting on every call keeps positions consistent with indexOfItem; an out-of-range
            // index throws IndexOutOfBoundsException.
            Collections.sort(this.items, comparator);
        }
        return this.items.get(i);
    }

    @Override
    public long getItemId(int index) {
        // The id is the item's hashCode, so items with equal hashes share an id.
        return getItem(index).hashCode();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        return createItemView(getItem(position), context, convertView, parent);
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }
}
