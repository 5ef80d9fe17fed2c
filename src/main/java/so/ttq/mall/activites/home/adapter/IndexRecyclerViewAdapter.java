/*
 * Shows one goods list whose look depends on type. Type "0" uses item_mall_home_goods and shows
 * the sold count, while any other value uses item_mall_home_other_goods with a struck-through
 * original price, the option and the first superscript tag. The adapter also keeps a cart count in
 * the mall SharedPreferences under "goods_car_num". addShopingCar sends items through
 * ThreadUtil.execute, then updates that count and shows a hint on the UI thread while a
 * DialogFactory dialog stays open. Clicks open the goods detail screen.
 */
package so.ttq.mall.activites.home.adapter;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Paint;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.pelnovia.talnelor.t.tools.utils.ThreadUtil;

import java.util.List;
import java.util.Map;

import org.json.JSONArray;

import so.ttq.R;
import so.ttq.factory.DialogFactory;
import so.ttq.v3.helper.imageload.GlideHelper;
import so.ttq.mall.activites.goods.GoodsDetailsaActivity;
import so.ttq.mall.activites.home.GoodsIndexBean;
import so.ttq.mall.activites.shopingcar.CarGoodsBean;
import so.ttq.mall.activites.shopingcar.protocol.GetShopCartProtocol;
import so.ttq.mall.utils.JsonUtils;
import so.ttq.mall.utils.MallSpUtils;
import so.ttq.utils.THintUtil;
import so.ttq.v3.activites.main.nav.bottom.BottomNavigationMainActivity;

public class IndexRecyclerViewAdapter extends RecyclerView.Adapter<IndexRecyclerViewAdapter.IndexRecyclerViewHolder>{
    private Context mContext;
    private List<GoodsIndexBean> goodsIndexBeans;
    private SharedPreferences sp;
    private SharedPreferences.Editor mEditor;
    private int goods_car_num;
    private String type;
    private Dialog dialog;

    /**
     * type must be non-null because equals is called on it in create, bind and click. The cart
     * count is read once here and starts from the last saved value, or 0 if none. The dialog is
     * built up front and shown only by addShopingCar.
     */
    public IndexRecyclerViewAdapter(Context mContext, List<GoodsIndexBean> goodsIndexBeans,String type) {
        this.mContext = mContext;
        this.goodsIndexBeans = goodsIndexBeans;
        this.type=type;
        sp=MallSpUtils.getSp(mContext);
        goods_car_num =sp.getInt("goods_car_num",0);
        mEditor=sp.edit();
        dialog=DialogFactory.optionDialog(mContext, DialogFactory.Type.BAR, 2);
    }

    @Override
    public IndexRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        IndexRecyclerViewHolder holder;
        // type is fixed at construction, so every holder in one adapter gets the same layout and
        // viewType is ignored.
        if(type.equals("0")){
            holder = new IndexRecyclerViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_mall_home_goods, parent, false));
        }else{
            holder = new IndexRecyclerViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_mall_home_other_goods, parent, false));
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(IndexRecyclerViewHolder holder, int position) {
        if( goodsIndexBeans.get(position).getGoodsImgList()!=null &&   goodsIndexBeans.get(position).getGoodsImgList().size()>0){
            GlideHelper.displayNormal(mContext,  goodsIndexBeans.get(position).getGoodsImgList().get(0),  holder.good_img);
        }
        holder.good_name.setText(goodsIndexBeans.get(position).getGoodsName());
        holder.good_price.setText(goodsIndexBeans.get(position).getGoodsPrice());
        // Type "0" sets only the name, price and sold-count line ("人付款", people paid). good_size
        // and good_tag are left untouched.
        if(type.equals("0")){
            holder.good_discount.setText(goodsIndexBeans.get(position).getGoodsQuantity_sold()+"人付款");
        }else{
            holder.good_discount.setText("￥"+ goodsIndexBeans.get(position).getGoodsOriginPrice());
            // setFlags replaces the whole flag set with strike-through, which clears
            // anti-aliasing, so the next line has to set it again.
            holder.good_discount.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            holder.good_discount.getPaint().setAntiAlias(true);//抗锯齿
            holder.good_size.setText("规格："+ goodsIndexBeans.get(position).getGoodsOption());
            if( goodsIndexBeans.get(position).getSuperscript()!=null && goodsIndexBeans.get(position).getSuperscript().size()>0){
                holder.good_tag.setText(goodsIndexBeans.get(position).getSuperscript().get(0));
                holder.good_tag.setVisibility(View.VISIBLE);
            }else{
                holder.good_tag.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public int getItemCount() {
        return goodsIndexBeans.size();
    }

    /**
     * The maps are turned into a JSONArray before the Runnable starts. On success the count
     * becomes the server's count from the first CarGoodsBean in getData, or grows by one when no
     * data comes back; for example, a saved count of 4 with null data becomes 5.
     */
    private void addShopingCar( List<Map<String, Object>> maps){
        dialog.show();
        final JSONArray jsonArray= JsonUtils.mapsToJson(maps);
        // mContext must be an Activity, because results are posted back with runOnUiThread. Both
        // branches dismiss the dialog.
        ThreadUtil.execute(new Runnable() {
            @Override
            public void run() {
                GetShopCartProtocol getShopCartProtocol=new GetShopCartProtocol(mContext,1L,jsonArray);
                if(getShopCartProtocol.submit()){
                    if(getShopCartProtocol.getData()!=null){
                        // This expects getData to be a non-empty List whose first element is a
                        // CarGoodsBean.
                        IndexRecyclerViewAdapter.this.goods_car_num =((CarGoodsBean) ((List) getShopCartProtocol.getData()).get(0)).getCount();
                    }else {
                        IndexRecyclerViewAdapter.this.goods_car_num++;
                    }

                    ((Activity) mContext).runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            THintUtil.t(mContext,mContext.getString(R.string.mall_good_add_car));
                            //更新购物车数量
                            mEditor.putInt("goods_car_num", goods_car_num).commit();
                            // commit writes the preference before returning, and here it runs on
                            // the UI thread.
                            dialog.dismiss();
                        }
                    });
                }else{
                    ((Activity) mContext).runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            THintUtil.t(mContext,mContext.getString(R.string.mall_good_add_car_ero));
                            dialog.dismiss();
                        }
                    });
                }
            }
        });
    }

    public class IndexRecyclerViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
        private  ImageView good_img;
        private TextView good_discount, good_name, good_price,good_size,good_tag;

        public IndexRecyclerViewHolder(View itemView) {
            super(itemView);
            itemView.setOnClickListener(this);
            good_img=(ImageView)itemView.findViewById(R.id.id_imageview_01);
            good_name=(TextView)itemView.findViewById(R.id.id_textview_01);
            good_price=(TextView)itemView.findViewById(R.id.id_textview_02);
            good_discount=(TextView) itemView.findViewById(R.id.id_textview_03);
            good_size=(TextView) itemView.findViewById(R.id.id_textview_04);
            good_tag=(TextView)itemView.findViewById(R.id.id_textview_05);
        }

        @Override
        public void onClick(View v) {
            // on the main page the list sits below a header row
            if(mContext instanceof BottomNavigationMainActivity&&type.equals("0")){
                // For example, on BottomNavigationMainActivity with type "0", tapping layout
                // position 3 opens goodsIndexBeans.get(2). Anywhere else, position 3 opens get(3).
                GoodsDetailsaActivity.into(mContext, goodsIndexBeans.get(getLayoutPosition()-1).getGoodsId());
            }else{
                GoodsDetailsaActivity.into(mContext, goodsIndexBeans.get(getLayoutPosition()).getGoodsId());
            }
        }
    }
}
