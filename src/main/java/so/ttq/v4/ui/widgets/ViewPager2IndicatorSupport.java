/*
 * Keeps a PageIndicatorView in step with a ViewPager2. attach sets the dot count from the pager's
 * current adapter and observes that adapter. Inserts, removes and full data changes reset both the
 * count and the selection. A page change callback moves the selected dot on each page selection.
 * Both registrations stay in place after attach returns.
 */
package so.ttq.v4.ui.widgets;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.rd.PageIndicatorView;

/**
 * Drives a PageIndicatorView from a ViewPager2: the dot count follows the adapter's item count and
 * the selected dot follows the current page.
 */
public class ViewPager2IndicatorSupport implements PageIndicatorView.PageIndicatorSupport {

    private final ViewPager2 viewPager;

    public ViewPager2IndicatorSupport(ViewPager2 viewPager) {
        this.viewPager = viewPager;
    }

    @Override
    public void attach(PageIndicatorView view) {
        // Only the adapter present at attach time is read and observed. With no adapter, only the
        // selection is set.
        RecyclerView.Adapter<?> adapter = viewPager.getAdapter();
        if (adapter != null) {
            view.setCount(adapter.getItemCount());
            adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
                @Override
                public void onChanged() {
                    // The count is reset before the selection so that the selected index refers to
                    // the new number of dots.
                    view.setCount(adapter.getItemCount());
                    view.setSelection(viewPager.getCurrentItem());
                }

                @Override
                public void onItemRangeInserted(int positionStart, int itemCount) {
                    // Range inserts and removes are routed to onChanged, which recomputes
                    // everything; range change and move callbacks keep the observer's default
                    // behaviour.
                    onChanged();
                }

                @Override
                public void onItemRangeRemoved(int positionStart, int itemCount) {
                    onChanged();
                }
            });
        }
        view.setSelection(viewPager.getCurrentItem());
        viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                view.setSelection(position);
            }
        });
    }
}
