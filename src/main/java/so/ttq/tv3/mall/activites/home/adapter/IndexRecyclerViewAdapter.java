/*
 * Binds goods lists for the mall home page in two layouts chosen by the type string. Type "0"
 * shows a compact cell with the number of buyers. Any other type shows the original price struck
 * through, the spec and a row of superscript tags. Tapping a cell opens the bean's H5 page when it
 * has one, otherwise its goods detail page. The adapter also keeps a cart item count in
 * SharedPreferences and can add items to the cart on a worker thread, showing a dialog until the
 * result comes back on the UI thread.
 */
package so.ttq.tv3.mall.activites.home.adapter;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.pelnovia.talnelor.t.tools.utils.ThreadUtil;

import java.util.List;
import java.util.Map;

import org.json.JSONArray;

import so.ttq.R;
import so.ttq.activites.WebActivityTest;
import so.ttq.factory.DialogFactory;
import so.ttq.v3.helper.imageload.GlideHelper;
import so.ttq.tv3.mall.activites.goods.GoodsDetailsaActivity;
import so.ttq.tv3.mall.activites.home.GoodsIndexBean;
import so.ttq.tv3.mall.activites.shopingcar.CarGoodsBean;
import so.ttq.tv3.mall.activites.shopingcar.protocol.GetShopCartProtocol;
import so.ttq.tv3.mall.utils.JsonUtils;
import so.ttq.tv3.mall.utils.MallSpUtils;
import so.ttq.tv3.mall.weiget.NestRadioGroup;
import so.ttq.ui.FlowLayout;
import so.ttq.utils.THintUtil;
import so.ttq.v3.activites.main.nav.bottom.BottomNavigationMainActivity;

//商品列表 RecyclerView
public class IndexRecyclerViewAdapter extends RecyclerView.Adapter<IndexRecyclerViewAdapter.IndexRecyclerViewHolder>{
    private Context mContext;
    private List<GoodsIndexBean> goodsIndexBeans;
    /**
     * Fixed for the adapter's life. It picks the layout in onCreateViewHolder and the binding
     * branch in onBindViewHolder, so these two always agree.
     */
    private String type;
    private SharedPreferences sp;
    /**
     * Cart count loaded from the stored "goods_car_num", with 0 when absent. It is updated by the
     * cart request thread and then saved on the UI thread.
     */
    private int  goods_car_num;
    private SharedPreferences.Editor mEditor;
    /**
     * Created once in the constructor; it is shown and dismissed around each cart request.
     */
    private Dialog dialog;

    public IndexRecyclerViewAdapter(Context context ,List<GoodsIndexBean> goodsIndexBeans,String type){
        mContext=context;
        this.goodsIndexBeans=goodsIndexBeans;
        this.type =type;
        sp = MallSpUtils.getSp(context);
        goods_car_num = sp.getInt("goods_car_num", 0);
        mEditor = sp.edit();
        dialog = DialogFactory.optionDialog(context, DialogFactory.Type.BAR, 2);
    }
    @Override
    public IndexRecyclerViewAdapter.IndexRecyclerViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
       // Every cell in one adapter shares a layout, because the choice depends only on type and
       // not on position.
       return type.equals("0")?new IndexRecyclerViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_mall_home_goods,viewGroup,false)):
                new IndexRecyclerViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_mall_home_other_goods,viewGroup,false));
    }

    @Override
    public void onBindViewHolder(IndexRecyclerViewAdapter.IndexRecyclerViewHolder indexGoodHolder, int i) {
        if (goodsIndexBeans.get(i).getGoodsImgList()!=null&&goodsIndexBeans.get(i).getGoodsImgList().size()>0){
            GlideHelper.displayNormal(mContext,goodsIndexBeans.get(i).getGoodsImgList().get(0), indexGoodHolder.good_img);
        }
        indexGoodHolder.good_name.setText(goodsIndexBeans.get(i).getGoodsName());
        indexGoodHolder.good_price.setText(goodsIndexBeans.get(i).getGoodsPrice());
        // A null or empty vip info hides the member tag with INVISIBLE, so the cell keeps its
        // space and cells stay aligned.
        if (goodsIndexBeans.get(i).getVip_info()!=null&&!goodsIndexBeans.get(i).getVip_info().equals("")){
            indexGoodHolder.good_tag.setText("会员优惠");
            indexGoodHolder.good_tag.setVisibility(View.VISIBLE);
        }else {
            indexGoodHolder.good_tag.setVisibility(View.INVISIBLE);
        }
        if (type.equals("0")) {
            indexGoodHolder.good_discount.setText(goodsIndexBeans.get(i).getGoodsQuantity_sold() + "人付款");
        }else {
            indexGoodHolder.good_discount.setText("¥"+goodsIndexBeans.get(i).getGoodsOriginPrice());
            // setFlags replaces all paint flags with strike-through alone, which clears
            // anti-aliasing, so the next line turns anti-aliasing back on.
            indexGoodHolder.good_discount.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            indexGoodHolder.good_discount.getPaint().setAntiAlias(true);
            indexGoodHolder.good_size.setText("规格："+goodsIndexBeans.get(i).getGoodsOption());
            // Tags are rebuilt on every bind because holders are recycled. Without this clear, a
            // reused cell would show the previous goods' tags alongside the new ones.
            indexGoodHolder.linearLayout_superscript.removeAllViews();
            for (int j = 0;j<goodsIndexBeans.get(i).getSuperscript().size();j++){
                TextView tv = new TextView(mContext);
                tv.setTextColor(Color.parseColor("#ee5150"));
                tv.setTextSize(10);
                tv.setBackgroundResource(R.drawable.bg_mall_goods_buy);
                // The NestRadioGroup params are held as LinearLayout params. The margins are in
                // pixels, not dp.
                LinearLayout.LayoutParams layoutParams = new NestRadioGroup.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
                layoutParams.setMargins(0, 2, 10, 2);
                layoutParams.gravity = Gravity.CENTER;
                tv.setLayoutParams(layoutParams);
                tv.setText(goodsIndexBeans.get(i).getSuperscript().get(j));
                indexGoodHolder.linearLayout_superscript.addView(tv);
            }
        }
        // Only an isPt value of 1 shows the isSpell image; any other value hides it with GONE.
        if (goodsIndexBeans.get(i).getIsPt()==1){
            indexGoodHolder.isSpell.setVisibility(View.VISIBLE);
        }else {
            indexGoodHolder.isSpell.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return goodsIndexBeans.size();
    }

    /**
     * Shows the dialog, converts the maps to a JSON array, then submits GetShopCartProtocol on a
     * ThreadUtil thread. A success with data takes the count from the first CarGoodsBean in the
     * returned list; a success without data adds one to the local count. Both outcomes post back
     * to the UI thread to show a toast. On success the count is also saved with commit before the
     * dialog is dismissed.
     */
    private void addShopingCar( final List<Map<String, Object>> maps) {
        dialog.show();
        final JSONArray jsonArray = JsonUtils.mapsToJson(maps);
        ThreadUtil.execute(new Runnable() {
            @Override
            public void run() {
                final GetShopCartProtocol protocol = new GetShopCartProtocol(mContext,1L, "", jsonArray);
                if (protocol.submit()){
                    if (protocol.getData()!=null){
                        goods_car_num =((CarGoodsBean) ((List) protocol.getData()).get(0)).getCount();
                    }else {
                        goods_car_num++;
                    }
                    ((Activity)mContext).runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            THintUtil.t(mContext, mContext.getString(R.string.mall_good_add_car));
                            mEditor.putInt("goods_car_num", goods_car_num).commit();
                            dialog.dismiss();
                        }
                    });
                }else {
                    ((Activity)mContext).runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            THintUtil.t(mContext, mContext.getString(R.string.mall_good_add_car_ero));
                            dialog.dismiss();
                        }
                    });
                }
            }
        });
    }

    public class  IndexRecyclerViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
        private ImageView good_img,isSpell;
        private TextView good_discount, good_name, good_price,good_size,good_tag;
        private FlowLayout linearLayout_superscript;
        public IndexRecyclerViewHolder(View convertView) {
            super(convertView);
            convertView.setOnClickListener(this);
            good_img = (ImageView) convertView.findViewById(R.id.id_imageview_01);
            isSpell = (ImageView) convertView.findViewById(R.id.id_imageview_is_spell);
            good_name = (TextView) convertView.findViewById(R.id.id_textview_01);
            good_price = (TextView) convertView.findViewById(R.id.id_textview_02);
            good_discount = (TextView) convertView.findViewById(R.id.id_textview_03);
            good_size = (TextView) convertView.findViewById(R.id.id_textview_04);
            good_tag = (TextView) convertView.findViewById(R.id.id_textview_05);
            linearLayout_superscript = (FlowLayout)convertView.findViewById(R.id.id_linearLayout_superscript);
        }

        @Override
        public void onClick(View v) {
            GoodsIndexBean bean;
            // On BottomNavigationMainActivity with type "0", the layout position is one ahead of
            // the list, so layout position 3 reads bean 2. Everywhere else, positions map directly
            // to list indexes.
            if (mContext instanceof BottomNavigationMainActivity&&type.equals("0")) bean = goodsIndexBeans.get(getLayoutPosition()-1);
            else bean = goodsIndexBeans.get(getLayoutPosition());
            // A null or empty H5 url opens the native detail page by goods id. Otherwise the url
            // opens in WebActivityTest with an empty second argument.
            if (TextUtils.isEmpty(bean.getH5_url())){
                GoodsDetailsaActivity.into(mContext,bean.getGoodsId());
            }else {
                WebActivityTest.into(mContext,bean.getH5_url(),"");
            }
        }
    }
}
