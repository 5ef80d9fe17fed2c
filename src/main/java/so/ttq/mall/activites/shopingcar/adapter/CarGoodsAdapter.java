/*
 * Feeds CarGoodsBean items into a list view through CarGoodHolder rows. It keeps the empty-state
 * image, the empty-state layout and the total text so rows can update them after a delete. Each
 * row's editCallBack is passed on to the Call given to setCall.
 */
package so.ttq.mall.activites.shopingcar.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.pelnovia.talnelor.t.tools.adpater.listview.DefualtAdapter;
import cn.pelnovia.talnelor.t.tools.er.BasePostionHolder;

import java.util.List;

import so.ttq.mall.activites.shopingcar.CarGoodsBean;
import so.ttq.ui.BaseListView;

public class CarGoodsAdapter extends DefualtAdapter<BaseListView, CarGoodsBean> {
    private ImageView imageView_nodata;
    private LinearLayout linearLayout_nodata;
    private TextView mtv_total;

    public CarGoodsAdapter(Context context, BaseListView mRefreshableView, List<CarGoodsBean> data, ImageView imageView_nodata,
                           LinearLayout linearLayout_nodata,TextView mtv_total) {
        super(context, mRefreshableView, data);
        this.imageView_nodata = imageView_nodata;
        this.linearLayout_nodata = linearLayout_nodata;
        this.mtv_total=mtv_total;
    }

    @Override
    public BasePostionHolder getDefualtHolder(Context context) {
        // Each holder gets this adapter so it can change the shared data list and views after a
        // server delete.
        return new CarGoodHolder(mContext, this) {
            @Override
            public void editCallBack() {
                // Until setCall is made, row changes are not reported anywhere.
                if (call != null) {
                    call.callBack();
                }
            }
        };
    }

    /**
     * Single hook the owner registers to hear of selection or quantity changes in any row.
     */
    public interface Call {
        void callBack();
    }

    Call call;

    public void setCall(Call call) {
        this.call = call;
    }

    public ImageView getImageView_nodata() {
        return imageView_nodata;
    }

    public LinearLayout getLinearLayout_nodata() {
        return linearLayout_nodata;
    }

    public TextView getMtv_total() {
        return mtv_total;
    }
}
