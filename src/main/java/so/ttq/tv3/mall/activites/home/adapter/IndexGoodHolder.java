/*
 * Holder for one home-page goods cell used through BasePostionHolder. createView inflates the
 * hot-goods layout and caches its views, and refresh then fills the image, name and price from the
 * bound GoodsIndexBean held in mData.
 */
package so.ttq.tv3.mall.activites.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.pelnovia.talnelor.t.tools.er.BasePostionHolder;

import so.ttq.R;
import so.ttq.v3.helper.imageload.GlideHelper;
import so.ttq.tv3.mall.activites.home.GoodsIndexBean;

/*首页商品显示holder
*/
public class IndexGoodHolder extends BasePostionHolder<GoodsIndexBean, LinearLayout> {
    private ImageView good_img;
    private TextView good_discount, good_name, good_price;

    protected IndexGoodHolder(Context context) {
        super(context);
    }

    @Override
    protected View createView(Context context) {
        // The view is inflated without a parent, so the root layout parameters from the XML are
        // not applied here.
        View convertView = LayoutInflater.from(mContext).inflate(R.layout.item_mall_home_hotgoods, null);
        good_img = (ImageView) convertView.findViewById(R.id.id_imageview_01);
        good_discount = (TextView) convertView.findViewById(R.id.id_textview_01);
        good_name = (TextView) convertView.findViewById(R.id.id_textview_02);
        good_price = (TextView) convertView.findViewById(R.id.id_textview_03);
        return convertView;
    }

    @Override
    public void setData(GoodsIndexBean goodsIndexBean) {
        super.setData(goodsIndexBean);
    }

    @Override
    protected void refresh() {
        // Only the first image is loaded. With an empty image list, the image view keeps whatever
        // it showed before.
        if (mData.getGoodsImgList().size()>0){
            GlideHelper.displayNormal(mContext,mData.getGoodsImgList().get(0), good_img);
        }
        good_name.setText(mData.getGoodsName());
        good_price.setText(mData.getGoodsPrice());
    }
}
