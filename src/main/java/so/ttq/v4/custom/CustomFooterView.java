/*
 * A load-more footer for a SmartRefreshLayout list that switches between a loading row and a "no
 * more data" text. The layout library calls setNoMoreData to flip which of the two inflated child
 * views is visible, and onFinish to pick how long the footer lingers after a load ends. The
 * mNoMoreData flag is shared by both calls, so the close delay follows the last state set.
 */
package so.ttq.v4.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.scwang.smart.refresh.layout.api.RefreshFooter;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.simple.SimpleComponent;

import so.ttq.R;

public class CustomFooterView extends SimpleComponent implements RefreshFooter {

    /**
     * Starts false, so the loading row's own layout visibility applies until the library first
     * reports no more data.
     */
    protected boolean mNoMoreData = false;
    private LinearLayout llLoadMore;
    private TextView tvNotMore;

    public CustomFooterView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public CustomFooterView(Context context) {
        this(context, null);
    }

    public CustomFooterView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    private void init(Context context) {
        // Inflates with attachToRoot true, so the layout's children become children of this
        // component and the two findViewById lookups below can find them.
        LayoutInflater.from(context).inflate(R.layout.layout_footer_view, this, true);
        llLoadMore = findViewById(R.id.ll_load_more);
        tvNotMore = findViewById(R.id.tv_not_more);
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public int onFinish(RefreshLayout refreshLayout, boolean success) {
        if (!mNoMoreData) {
            return 400;
        }
        return 0;
    }

    @Override
    public boolean setNoMoreData(boolean noMoreData) {
        // Only a real change touches the views, so repeated calls with the same value do nothing;
        // the return of true tells the layout this footer handles the no-more-data state itself.
        if (mNoMoreData != noMoreData) {
            mNoMoreData = noMoreData;
            if (noMoreData) {
                llLoadMore.setVisibility(GONE);
                tvNotMore.setVisibility(VISIBLE);
            } else {
                llLoadMore.setVisibility(VISIBLE);
                tvNotMore.setVisibility(GONE);
            }
        }
        return true;
    }
}
