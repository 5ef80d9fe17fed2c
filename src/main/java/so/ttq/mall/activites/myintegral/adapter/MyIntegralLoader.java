/*
 * Loads one page of entries per call from GetPointListProtocol. The page number only advances when
 * a request succeeds. The first page also carries the total and a content text, which are posted
 * to the two summary views on the UI thread. load runs the request synchronously, and its result
 * goes to check from the base class.
 */
package so.ttq.mall.activites.myintegral.adapter;

import android.app.Activity;
import android.content.Context;
import android.widget.TextView;

import cn.pelnovia.talnelor.t.tools.adpater.listview.LoadMoreAdapter;
import cn.pelnovia.talnelor.t.tools.er.BaseLoadMoreHolder;

import java.util.List;

import so.ttq.holder.TBaseLoadMoreHolder;
import so.ttq.mall.activites.myintegral.MyIntegralBean;
import so.ttq.mall.activites.myintegral.protocol.GetPointListProtocol;

public class MyIntegralLoader extends TBaseLoadMoreHolder {

    /**
     * Next page to request. It starts at 1 and grows by one after each successful submit, so later
     * calls fetch later pages.
     */
    private int page = 1;

    protected MyIntegralLoader(Context context, LoadMoreAdapter adapter, TextView tv_integral, TextView tv_content) {
        super(context, adapter);
        this.tv_integral = tv_integral;
        this.tv_content = tv_content;
    }

    private TextView tv_integral;
    private TextView tv_content;

    @Override
    protected BaseLoadMoreHolder.Result load(LoadMoreAdapter adapter) {
        final GetPointListProtocol getPointListProtocol = new GetPointListProtocol(mContext, page);
        boolean result = getPointListProtocol.submit();
        // Only the page-1 response updates the summary, and it does so even when submit failed.
        // mContext must be an Activity, because the views can only be changed on the UI thread.
        if (page == 1) {
            ((Activity) mContext).runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    tv_integral.setText(getPointListProtocol.getTotal_point() + "");
                    tv_content.setText(getPointListProtocol.getContent());
                }
            });
        }

        // On failure the page number stays the same, so the next load asks for the same page
        // again.
        if (result) {
            page += 1;
        }

        // This list is null when the response could not be parsed. check receives it together with
        // the submit result.
        List<MyIntegralBean> lists = getPointListProtocol.getData();
        return check(result, lists);
    }
}
