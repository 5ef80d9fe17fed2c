/*
 * Binds CouPonBean rows to a ListView and gives each row a CouPonViewHolder built with the
 * adapter's tag. When any holder reports a successful claim, the adapter sets the static
 * CouponGetActivity.isGet flag and refetches the whole list on a worker thread with
 * GetCouponGetProtocol. A non-empty result replaces the adapter data. A failed request, or an
 * empty or null list, hides the ListView and shows the no-data image instead.
 */
package so.ttq.mall.activites.coupon.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import cn.pelnovia.talnelor.t.tools.adpater.listview.DefualtAdapter;
import cn.pelnovia.talnelor.t.tools.er.BasePostionHolder;
import cn.pelnovia.talnelor.t.tools.utils.ThreadUtil;

import java.util.List;

import so.ttq.mall.activites.coupon.CouponGetActivity;
import so.ttq.mall.activites.coupon.protocol.CouPonBean;
import so.ttq.mall.activites.coupon.protocol.GetCouponGetProtocol;

public class CouPonListAdapter extends DefualtAdapter<ListView, CouPonBean> {
    private Context context;
    /**
     * Each getDefualtHolder call overwrites this, so it refers only to the newest holder.
     */
    private CouPonViewHolder couPonViewHolder;  //用于设置领取优惠券后的数据更新
    private int tag;
    private ImageView imageViewNoData;

    /**
     * The context must be an Activity, because getNetData casts it to post view changes to the UI
     * thread.
     */
    public CouPonListAdapter(Context context, ListView lv, List data,int tag,ImageView imageViewNoData) {
        super(context, lv, data);
        this.tag=tag;
        this.context=context;
        this.imageViewNoData=imageViewNoData;
    }

    @Override
    protected BasePostionHolder getDefualtHolder(Context context) {
        // Every holder gets the same listener, so a claim from any row triggers one full refetch.
        couPonViewHolder = new CouPonViewHolder(context,tag);

        //设置领取优惠券的监听
        couPonViewHolder.setDataChangeListener(new CouPonViewHolder.Op() {
            @Override
            public void getCouponSuu() {
                CouponGetActivity.isGet=true;
                /**发起获取新数据并更新*/
                getNetData();
            }
        });

        return couPonViewHolder;
    }


    /**
     * 获取网络优惠券信息
     */
    private void getNetData() {
        ThreadUtil.execute(new Runnable() {
            @Override
            public void run() {
                GetCouponGetProtocol couponGetProtocol = new GetCouponGetProtocol(context);
                List<CouPonBean> data;
                // A failed submit and an empty or null list end the same way: the list is hidden
                // and the no-data image is shown.
                if (couponGetProtocol.submit()) {
                    data = (List<CouPonBean>) couponGetProtocol.getData();
                    if(data != null && data.size()>0) {
                        setData(data);
                    }else{
                        ((Activity)context).runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                imageViewNoData.setVisibility(View.VISIBLE);
                                mListView.setVisibility(View.GONE);
                            }
                        });
                    }
                }else{
                    ((Activity)context).runOnUiThread(new Runnable() {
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
