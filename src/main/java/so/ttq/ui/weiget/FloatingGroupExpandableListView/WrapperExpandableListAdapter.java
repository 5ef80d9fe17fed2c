/*
 * Passes each adapter call on to the wrapped ExpandableListAdapter and relays its change and
 * invalidation notices to observers of this wrapper. A list bound to the wrapper therefore
 * refreshes whenever the wrapped data changes.
 */
package so.ttq.ui.weiget.FloatingGroupExpandableListView;

import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListAdapter;

/**
 * Hands an ExpandableListAdapter to FloatingGroupExpandableListView: every call goes to the
 * wrapped adapter, whose data changes reach the list through this wrapper.
 */
public class WrapperExpandableListAdapter extends BaseExpandableListAdapter {

    private final ExpandableListAdapter mWrapped;

    public WrapperExpandableListAdapter(ExpandableListAdapter wrapped) {
        mWrapped = wrapped;
        // The list observes only the wrapper, so without this observer the wrapped adapter's
        // change notices would never reach it.
        mWrapped.registerDataSetObserver(new DataSetObserver() {
            @Override
            public void onChanged() {
                notifyDataSetChanged();
            }

            @Override
            public void onInvalidated() {
                notifyDataSetInvalidated();
            }
        });
    }

    /**
     * Returns the adapter given to the constructor, for callers that need its own type or methods.
     */
    public ExpandableListAdapter getWrappedList() {
        return mWrapped;
    }

    /**
     * Counts, items and ids are read from the wrapped adapter on every call; nothing is cached
     * here.
     */
    @Override
    public int getGroupCount() {
        return mWrapped.getGroupCount();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return mWrapped.getChildrenCount(groupPosition);
    }

    @Override
    public Object getGroup(int groupPosition) {
        return mWrapped.getGroup(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return mWrapped.getChild(groupPosition, childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return mWrapped.getGroupId(groupPosition);
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return mWrapped.getChildId(groupPosition, childPosition);
    }

    @Override
    public boolean hasStableIds() {
        return mWrapped.hasStableIds();
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        // FloatingGroupExpandableListView also calls this directly for its pinned header and
        // passes back the view it built last time as convertView. The wrapped adapter's view reuse
        // therefore applies to the pinned header too.
        return mWrapped.getGroupView(groupPosition, isExpanded, convertView, parent);
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        return mWrapped.getChildView(groupPosition, childPosition, isLastChild, convertView, parent);
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return mWrapped.isChildSelectable(groupPosition, childPosition);
    }

    @Override
    public void onGroupExpanded(int groupPosition) {
        // Expand and collapse notices are forwarded as well, so the wrapped adapter sees them just
        // as it would when bound directly.
        mWrapped.onGroupExpanded(groupPosition);
    }

    @Override
    public void onGroupCollapsed(int groupPosition) {
        mWrapped.onGroupCollapsed(groupPosition);
    }
}
