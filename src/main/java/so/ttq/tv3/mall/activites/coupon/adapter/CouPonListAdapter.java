/*
 * A ListView adapter on DefualtAdapter that gives each row a CouPonViewHolder with the tag passed
 * at construction. Each holder gets a listener that runs after its row claims a coupon. The
 * listener sets CouponGetActivity.isGet so that screen returns RESULT_OK, then reloads the
 * claimable list with the same steps the activity uses. A non-empty list goes to setData; an empty
 * list or a failed request hides the list and shows the no-data image on the UI thread.
 */
package so.ttq.tv3.mall.activites.coupon.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import cn.pelnovia.talnelor.t.tools.adpater.listview.DefualtAdapter;
import cn.pelnovia.talnelor.t.tools.er.BasePostionHolder;
import cn.pelnovia.talnelor.t.tools.utils.ThreadUtil;

import java.util.List;

import so.ttq.tv3.mall.activites.coupon.CouponGetActivity;
import so.ttq.tv3.mall.activites.coupon.protocol.CouPonBean;
import so.ttq.tv3.mall.activites.coupon.protocol.GetCouponGetProtocol;

public class CouPonListAdapter extends DefualtAdapter<ListView, CouPonBean> {

    /**
     * Overwritten by each getDefualtHolder call, so it refers only to the most recently created
     * holder.
     */
    private CouPonViewHolder couPonViewHolder;
    /**
     * Passed unchanged to every holder: 0 sends the use button to the mall, 4 makes it claim the
     * coupon, and 1 greys the row as used or expired.
     */
    private int tag;
    private ImageView imageViewNoData;
    /**
     * Cast to Activity in getNetData to post UI changes, so it must be an Activity.
     */
    private Context context;// 上下文

    public CouPonListAdapter(Context context, ListView t, List data, int tag, ImageView imageViewNoData) {
        super(context, t, data);
        this.tag = tag;
        this.context = context;
        this.imageViewNoData = imageViewNoData;
    }

    @Override
    protected BasePostionHolder getDefualtHolder(Context context) {
        couPonViewHolder = new CouPonViewHolder(context, tag);
        couPonViewHolder.setDataChangeListener(new CouPonViewHolder.Op() {
            @Override
            public void getCouponSuu() {
                // Set before reloading so the claim is reported to the caller even if the reload
                // fails.
                CouponGetActivity.isGet = true;
                getNetData();
            }
        });
        return couPonViewHolder;
    }

    private void getNetData() {
        ThreadUtil.execute(new Runnable() {
            @Override
            public void run() {
                GetCouponGetProtocol getCouponGetProtocol = new GetCouponGetProtocol(context);
                if (getCouponGetProtocol.submit()) {
                    // A fresh list is fetched after a claim so the coupon just claimed is dropped
                    // or updated as the server reports.
                    List<CouPonBean> data = (List<CouPonBean>) getCouponGetProtocol.getData();
                    if (data != null && data.size() > 0) {
                        setData(data);
                    } else {
                        ((Activity) context).runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                imageViewNoData.setVisibility(View.VISIBLE);
                                mListView.setVisibility(View.GONE);
                            }
                        });
                    }
                } else {
                    ((Activity) context).runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            imageViewNoData.setVisibility(View.VISIBLE);
                            mListView.setVisibility(View.GONE);
                        }
                    });
                }

            }
        });
    }

}
