/*
 * The footer row of a load-more list, with loading, error and end views of which only one is
 * visible at a time, switched by status callbacks. The row is enabled only in the error state, so
 * a tap there calls loadMore to retry. check turns a submit result and its list into a Result
 * status.
 */
package so.ttq.holder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import cn.pelnovia.talnelor.t.tools.adpater.listview.LoadMoreAdapter;
import cn.pelnovia.talnelor.t.tools.er.BaseLoadMoreHolder;

import java.util.List;

import so.ttq.R;

public abstract class TBaseLoadMoreHolder<Data> extends BaseLoadMoreHolder<Data, RelativeLayout> {
    protected View loading;
    protected View error;
    protected View mFinal;

    protected TBaseLoadMoreHolder(Context context, LoadMoreAdapter<Data> adapter) {
        super(context, adapter);
    }

    @Override
    protected View createView(Context mContext) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_baseload, null);
        loading = view.findViewById(R.id.id_item_view_01);
        error = view.findViewById(R.id.id_item_view_02);
        mFinal = view.findViewById(R.id.id_item_view_03);
        view.setOnClickListener(this);
        return view;
    }


    @Override
    protected void changeStatusLoading() {
        // Disabled while loading so a tap cannot start a second load.
        mView.setEnabled(false);
        loading.setVisibility(View.VISIBLE);
        error.setVisibility(View.GONE);
        mFinal.setVisibility(View.GONE);
    }

    @Override
    protected void changeStatusError() {
        // The only state in which the row is enabled, so a click retries.
        mView.setEnabled(true);
        loading.setVisibility(View.GONE);
        error.setVisibility(View.VISIBLE);
        mFinal.setVisibility(View.GONE);
    }

    @Override
    protected void changeStatusEmpty() {
        // Shows the end view and disables the row, since nothing more can be loaded.
        mView.setEnabled(false);
        loading.setVisibility(View.GONE);
        error.setVisibility(View.GONE);
        mFinal.setVisibility(View.VISIBLE);
    }

    /**
     * A null list is ERROR even after a successful submit. On success, 0 items give EMPTY and,
     * say, 3 items give COMPLETE with that list. A failed submit with a list is still ERROR.
     */
    protected  Result check(boolean submitIsSuccess, List datas){
        if(datas==null){
            return new Result(null, ResultStatus.ERROR);
        }
        if(submitIsSuccess) {
            if (datas.size() == 0) {
                return new Result(null, ResultStatus.EMPTY);
            } else {
                return new Result(datas, ResultStatus.COMPLETE);
            }
        }else{
            return new Result(null, ResultStatus.ERROR);
        }
    }

    /**
     * Triggered by clicking the footer, which is only enabled in the error state.
     */
    @Override
    public void onClick(View v) {
        loadMore();
    }
}
