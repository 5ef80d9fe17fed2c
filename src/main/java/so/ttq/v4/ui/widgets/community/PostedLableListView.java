/*
 * A wrap-content horizontal row of text labels for a post, shown through a RecyclerView. setLables
 * hands the list to the inner adapter, refreshes every row, and hides the whole view when the list
 * is null or empty. Each row binds one string to a single text view from the item binding.
 */
package so.ttq.v4.ui.widgets.community;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import so.ttq.R;
import so.ttq.databinding.WidgetsCommunityItemLableBinding;
import so.ttq.v4.ui.widgets.ScrollableLinearLayoutManager;

public class PostedLableListView extends FrameLayout {
    private RecyclerView listview;
    private InnerLableAdapter innerLableAdapter;

    public PostedLableListView(Context context) {
        super(context);
        init(context);
    }

    public PostedLableListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public PostedLableListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public PostedLableListView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    @Override
    public void setLayoutParams(ViewGroup.LayoutParams params) {
        // Both dimensions are forced to -2 (WRAP_CONTENT) on the caller's own params object, so
        // the row only takes the space its labels need.
        params.height = -2;
        params.width = -2;
        super.setLayoutParams(params);
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        // FrameLayout children default to filling the parent. Here, children added without params
        // wrap both ways instead.
        LayoutParams params = super.generateDefaultLayoutParams();
        params.height = -2;
        params.width = -2;
        return params;
    }

    private void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.widget_posted_lablelistview, this, true);
        // In the editor preview, no layout manager or adapter is set.
        if (isInEditMode()) return;

        listview = findViewById(R.id.widget_recyclerview);
        // The chained call works because both scroll setters return the manager itself. Both
        // scroll directions are turned off.
        listview.setLayoutManager(new ScrollableLinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
                .setCanScrollHorizontally(false)
                .setCanScrollVertically(false));
        innerLableAdapter = new InnerLableAdapter();
        listview.setAdapter(innerLableAdapter);
    }

    private class InnerViewHolder extends RecyclerView.ViewHolder {

        private final WidgetsCommunityItemLableBinding binding;

        public InnerViewHolder(WidgetsCommunityItemLableBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    private class InnerLableAdapter extends RecyclerView.Adapter<InnerViewHolder> {

        /**
         * Holds the caller's list itself, not a copy. It stays null until setLables is called.
         */
        private List<String> items;

        @Override
        public InnerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            WidgetsCommunityItemLableBinding binding = WidgetsCommunityItemLableBinding.inflate(LayoutInflater.from(getContext()), parent, false);
            return new InnerViewHolder(binding);
        }

        @Override
        public void onBindViewHolder(InnerViewHolder holder, int position) {
            holder.binding.widgetsTv.setText(items.get(position));
        }

        @Override
        public int getItemCount() {
            // A null list counts as no rows, so binding is never reached before labels are set.
            return items == null ? 0 : items.size();
        }
    }


    public void setLables(List<String> lables) {
        // The adapter shares the caller's list, so changes made to that list later only appear
        // after another setLables or notify.
        innerLableAdapter.items = lables;
        innerLableAdapter.notifyDataSetChanged();
        // Null and empty are treated the same, and either one hides the view with GONE so it takes
        // no space.
        if (lables == null || lables.size() == 0) {
            setVisibility(GONE);
        } else {
            setVisibility(VISIBLE);
        }
    }
}
