/*
 * Expandable-list adapter base that stores children in lists keyed by group inside a TreeMap.
 * Groups are ordered by the subclass's group comparator, or by the keys' natural order when it
 * returns null, and a group's position is its rank among the keys. Child lists are sorted in place
 * with the child comparator when there is one. Positional callbacks map a position to a key by
 * copying the key set, and the key-based expand and collapse helpers map back through
 * indexOfGroup. saveExpansion records expanded groups by key, and restoreExpansion reapplies that
 * record after positions have shifted.
 */
package ui.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;

import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

import kotlin.jvm.internal.Intrinsics;

public abstract class BaseVariationAdapter extends BaseExpandableListAdapter {

    private final Context context;
    /**
     * Group keys captured by saveExpansion; restoreExpansion matches them with equals.
     */
    private final List expandedGroups;
    /**
     * Maps each group key to its mutable child list. A group exists only while it has an entry,
     * and removeChild drops a group once its list empties.
     */
    private final TreeMap groupedItems;
    private final Comparator childComparator;


    public BaseVariationAdapter(Context context) {
        super();
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
        this.expandedGroups = new ArrayList();
        Comparator comparator = createGroupComparator();
        // Without a comparator the TreeMap uses natural ordering, so keys must then be Comparable
        // or put throws ClassCastException.
        this.groupedItems = comparator != null ? new TreeMap(comparator) : new TreeMap();
        this.childComparator = createChildComparator();
    }

    public abstract View newChildView(Object obj, boolean z, View view, ViewGroup viewGroup);

    public abstract View newGroupView(Object obj, boolean z, View view, ViewGroup viewGroup);

    public abstract Comparator createGroupComparator();

    public abstract Comparator createChildComparator();

    public abstract boolean matchesChild(Object obj, Object obj2);


    private void sortChildren(Object key) {
        if (childComparator != null) {
            List list = (List) this.groupedItems.get(key);
            // An absent group falls back to an empty list, making the sort a no-op.
            if (list == null) {
                list = CollectionsKt.emptyList();
            }
            Collections.sort(list, childComparator);
        }
    }

    public final void putGroups(Map map) {
        Intrinsics.checkNotNullParameter(map, "map");
        // putAll replaces the list of an existing key rather than merging. The caller's lists are
        // stored and sorted in place, so they must be mutable when a child comparator exists.
        this.groupedItems.putAll(map);
        // Every group is re-sorted, not just those just put.
        for (Object key : this.groupedItems.keySet()) {
            sortChildren(key);
        }
        notifyDataSetChanged();
    }

    public final void addItem(Object key, Object child) {
        insertItem(key, child);
        notifyDataSetChanged();
    }

    /**
     * Unlike addItem, this does not notify, so several inserts can be batched before one
     * notifyDataSetChanged.
     */
    public final void insertItem(Object key, Object item) {
        if (!this.groupedItems.containsKey(key)) {
            ArrayList list = new ArrayList();
            list.add(item);
            this.groupedItems.put(key, list);
        } else {
            Object obj = this.groupedItems.get(key);
            Intrinsics.checkNotNull(obj);
            ((List) obj).add(item);
            // Only appending to an existing group needs a re-sort; a new single-item list is
            // already ordered.
            sortChildren(key);
        }
    }

    public final void clearItems() {
        this.groupedItems.clear();
        notifyDataSetChanged();
    }

    public final void collapseAllGroups(ExpandableListView listView) {
        Intrinsics.checkNotNullParameter(listView, "listView");
        int groupCount = getGroupCount();
        // collapseGroup notifies per group, so n groups cause n + 1 notifications.
        for (int i = 0; i < groupCount; i++) {
            collapseGroup(getGroup(i), listView);
        }
        notifyDataSetChanged();
    }

    public final void collapseGroup(Object group, ExpandableListView listView) {
        Intrinsics.checkNotNullParameter(listView, "listView");
        int index = indexOfGroup(group);
        if (index >= 0) {
            listView.collapseGroup(index);
        }
        notifyDataSetChanged();
    }

    public final void expandAllGroups(ExpandableListView listView) {
        Intrinsics.checkNotNullParameter(listView, "listView");
        int groupCount = getGroupCount();
        for (int i = 0; i < groupCount; i++) {
            expandGroup(getGroup(i), listView);
        }
        notifyDataSetChanged();
    }

    @Override // android.widget.BaseExpandableListAdapter, android.widget.ExpandableListAdapter
    public Object getChild(int groupPosition, int childPosition) {
        return getChildrenOf(getGroup(groupPosition)).get(childPosition);
    }

    @Override // android.widget.BaseExpandableListAdapter, android.widget.ExpandableListAdapter
    public long getChildId(int groupPosition, int childPosition) {
        // The id is the child's position in its group, e.g. the second child of any group has id
        // 1.
        return childPosition;
    }

    @Override // android.widget.BaseExpandableListAdapter, android.widget.ExpandableListAdapter
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        return newChildView(getChild(groupPosition, childPosition), isLastChild, convertView, parent);
    }

    @Override // android.widget.BaseExpandableListAdapter, android.widget.ExpandableListAdapter
    public int getChildrenCount(int groupPosition) {
        Object group = getGroup(groupPosition);
        List list = (List) this.groupedItems.get(group);
        if (list == null) {
            list = CollectionsKt.emptyList();
        }
        return list.size();
    }

    @Override // android.widget.BaseExpandableListAdapter, android.widget.ExpandableListAdapter
    public Object getGroup(int groupPosition) {
        Set<Object> keys = this.groupedItems.keySet();
        Intrinsics.checkNotNullExpressionValue(keys, "<get-keys>(...)");
        // The key set is copied on each call, so every positional lookup costs a full pass. For
        // example, with natural ordering and keys "b" and "a", position 0 is "a".
        return CollectionsKt.toList(keys).get(groupPosition);
    }

    @Override // android.widget.BaseExpandableListAdapter, android.widget.ExpandableListAdapter
    public int getGroupCount() {
        return groupedItems.size();
    }

    @Override // android.widget.BaseExpandableListAdapter, android.widget.ExpandableListAdapter
    public long getGroupId(int groupPosition) {
        return getGroup(groupPosition).hashCode();
    }

    @Override // android.widget.BaseExpandableListAdapter, android.widget.ExpandableListAdapter
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        return newGroupView(
                getGroup(groupPosition),
                isExpanded,
                convertView,
                parent);
    }

    @Override // android.widget.BaseExpandableListAdapter, android.widget.ExpandableListAdapter
    public boolean hasStableIds() {
        return true;
    }

    protected final List getAllChildren() {
        ArrayList<Object> arrayList = new ArrayList();
        // Children are concatenated in group order into a new list.
        for (List list : (Collection<List>) this.groupedItems.values()) {
            Intrinsics.checkNotNull(list);
            arrayList.addAll(list);
        }
        return arrayList;
    }

    public final Context getContext() {
        return this.context;
    }

    public final int indexOfGroup(Object obj) {
        int i = 0;
        for (Object next : getGroupKeys()) {
            int i2 = i + 1;
            // areEqual compares with equals and tolerates nulls; a key not in the map yields -1.
            if (Intrinsics.areEqual(next, obj)) {
                return i;
            }
            i = i2;
        }
        return -1;
    }

    @Override // android.widget.BaseExpandableListAdapter, android.widget.ExpandableListAdapter
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    public final Set getGroupKeys() {
        Set<Object> keys = groupedItems.keySet();
        Intrinsics.checkNotNullExpressionValue(keys, "<get-keys>(...)");
        return keys;
    }

    public final List getChildrenOf(Object obj) {
        List list = (List) this.groupedItems.get(obj);
        // The stored list itself is returned, so changes to it alter the adapter; an absent group
        // gets an empty read-only list.
        return list == null ? CollectionsKt.emptyList() : list;
    }

    public final void removeChild(Object group, Object child) {
        List list = (List) this.groupedItems.get(group);
        if (list != null) {
            ArrayList<Object> arrayList = new ArrayList();
            // Matches are collected first and removed afterwards, since removing inside this loop
            // would throw ConcurrentModificationException.
            for (Object next : list) {
                if (matchesChild(next, child)) {
                    arrayList.add(next);
                }
            }
            Iterator it = arrayList.iterator();
            while (it.hasNext()) {
                // remove(Object) drops the first element equal to the match, and each collected
                // match triggers one removal.
                list.remove(it.next());
            }
            // An emptied group is removed from the map, so getGroupCount no longer counts it.
            if (list.isEmpty()) {
                this.groupedItems.remove(group);
            }
            notifyDataSetChanged();
        }
    }

    public final void removeGroup(Object group) {
        this.groupedItems.remove(group);
        notifyDataSetChanged();
    }

    public final void restoreExpansion(ExpandableListView listView) {
        Intrinsics.checkNotNullParameter(listView, "listView");
        int groupCount = getGroupCount();
        for (int i = 0; i < groupCount; i++) {
            Object group = getGroup(i);
            // Groups not in the saved set are collapsed, and saved keys that are no longer present
            // are never visited.
            if (this.expandedGroups.contains(group)) {
                expandGroup(group, listView);
            } else {
                collapseGroup(group, listView);
            }
        }
        notifyDataSetChanged();
    }

    public final void saveExpansion(ExpandableListView listView) {
        Intrinsics.checkNotNullParameter(listView, "listView");
        // Each save replaces the previous snapshot.
        this.expandedGroups.clear();
        int groupCount = getGroupCount();
        for (int i = 0; i < groupCount; i++) {
            if (listView.isGroupExpanded(i)) {
                this.expandedGroups.add(getGroup(i));
            }
        }
    }

    public final void expandGroup(Object obj, ExpandableListView listView) {
        Intrinsics.checkNotNullParameter(listView, "listView");
        int indexOfGroup = indexOfGroup(obj);
        // An unknown group skips the view call but still notifies.
        if (indexOfGroup >= 0) {
            listView.expandGroup(indexOfGroup);
        }
        notifyDataSetChanged();
    }
}
