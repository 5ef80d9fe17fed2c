/*
 * Holds one hot-goods row built from the item_mall_home_hotgoods layout. Its views are looked up
 * once in createView and filled from the bound GoodsIndexBean in refresh. mData and mContext come
 * from the base class BasePostionHolder, and setData only passes the bean on to it.
 */
package so.ttq.mall.activites.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.pelnovia.talnelor.t.tools.er.BasePostionHolder;

import so.ttq.R;
import so.ttq.v3.helper.imageload.GlideHelper;
import so.ttq.mall.activites.home.GoodsIndexBean;

public class IndexGoodHolder extends BasePostionHolder<GoodsIndexBean,LinearLayout>{

    private  ImageView good_img;

    private TextView good_discount, good_name, good_price;

    protected IndexGoodHolder(Context context) {
        super(context);
    }

    @Override
    protected View createView(Context context) {
        View view= LayoutInflater.from(mContext).inflate(R.layout.item_mall_home_hotgoods,null);
        good_img=(ImageView)view.findViewById(R.id.id_imageview_01);
        good_discount=(TextView) view.findViewById(R.id.id_textview_01);
        good_name=(TextView)view.findViewById(R.id.id_textview_02);
        good_price=(TextView)view.findViewById(R.id.id_textview_03);
        return view;
    }

    @Override
    public void setData(GoodsIndexBean goodsIndexBean) {
        super.setData(goodsIndexBean);
    }

    @Override
    protected void refresh() {
        // Only the first image is shown. An empty list leaves the image view as it was, and
        // getGoodsImgList must not return null.
        if(mData.getGoodsImgList().size()>0){
            GlideHelper.displayNormal(mContext,  mData.getGoodsImgList().get(0),  good_img);
        }
        good_name.setText(mData.getGoodsName());
        good_price.setText(mData.getGoodsPrice());
    }
}
