/*
 * Shows recommended goods in a RecyclerView, one card per bean. Each card gets the first image,
 * name, price, a member-discount tag, a sold count and a group-buy badge. Tapping a card opens the
 * goods' web page when h5_url is set, and the native goods detail screen by goods_id otherwise.
 * The adapter keeps the list it was given and reads from it on every bind and click.
 */
package so.ttq.adapter.imp;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import so.ttq.R;
import so.ttq.activites.WebActivityTest;
import so.ttq.domain.bean.record.BloodGlucoseBean;
import so.ttq.v3.helper.imageload.GlideHelper;
import so.ttq.tv3.mall.activites.goods.GoodsDetailsaActivity;
import so.ttq.ui.FlowLayout;

public class GoodsRecAdapter extends RecyclerView.Adapter<GoodsRecAdapter.GoodRecViewHolder>{
    private Context mContext;//上下文对象
    /**
     * Held by reference, so changes to the caller's list show up after a notify call.
     */
    private List<BloodGlucoseBean.GoodsRecBean> goodsRecBeans;
    public GoodsRecAdapter(Context context , List<BloodGlucoseBean.GoodsRecBean> mallHomeGoodsBeans){
        mContext = context;
        goodsRecBeans = mallHomeGoodsBeans;
    }
    @Override
    public GoodRecViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_mall_home_goods, parent, false);
        return new GoodRecViewHolder(view);
    }

    @Override
    public void onBindViewHolder(GoodRecViewHolder holder, int position) {
        // Only the first image is loaded. A null or empty img_list clears the image view.
        if(goodsRecBeans.get(position).img_list != null && goodsRecBeans.get(position).img_list.size() > 0) {
            GlideHelper.displayNormal(mContext,goodsRecBeans.get(position).img_list.get(0).src, holder.good_img);
        }else{
            holder.good_img.setImageDrawable(null);
        }
        holder.good_name.setText(goodsRecBeans.get(position).name);
        // Concatenating with "" turns the price into text; the raw value is shown without
        // formatting.
        holder.good_price.setText(""+goodsRecBeans.get(position).price);
        // The tag reads "member discount" when vip_info exists. INVISIBLE, not GONE, keeps its
        // space so card layouts line up with and without it.
        if(goodsRecBeans.get(position).vip_info != null){
            holder.good_tag.setText("会员优惠");
            holder.good_tag.setVisibility(View.VISIBLE);
        }else{
            holder.good_tag.setVisibility(View.INVISIBLE);
        }
        // Text is the sold quantity followed by "people paid".
        holder.good_discount.setText(""+goodsRecBeans.get(position).quantity_sold + "人付款");

        // Only is_pt equal to 1 shows the badge; any other value hides it.
        if(goodsRecBeans.get(position).is_pt == 1) {
            holder.isSpell.setVisibility(View.VISIBLE);
        }else{
            holder.isSpell.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return goodsRecBeans.size();
    }

    /**
     * Looks up all card views once, and handles taps on the whole card.
     */
    public class GoodRecViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
        private ImageView good_img;
        private ImageView isSpell;
        private TextView good_name,good_price,good_discount,good_size,good_tag;
        private FlowLayout linearLayout_superscript;
        public GoodRecViewHolder(View itemView) {
            super(itemView);

            itemView.setOnClickListener(this);

            good_img = itemView.findViewById(R.id.id_imageview_01);
            isSpell = itemView.findViewById(R.id.id_imageview_is_spell);
            good_name = itemView.findViewById(R.id.id_textview_01);
            good_price = itemView.findViewById(R.id.id_textview_02);
            good_discount = itemView.findViewById(R.id.id_textview_03);
            good_size = itemView.findViewById(R.id.id_textview_04);
            good_tag = itemView.findViewById(R.id.id_textview_05);
            linearLayout_superscript = itemView.findViewById(R.id.id_linearLayout_superscript);
        }

        @Override
        public void onClick(View v) {
            // The bean is looked up by the holder's position at tap time, not at bind time, so a
            // tap opens whatever bean the card shows now.
            BloodGlucoseBean.GoodsRecBean goodsRecBean = goodsRecBeans.get(getLayoutPosition());
            if(TextUtils.isEmpty(goodsRecBean.h5_url)){
                GoodsDetailsaActivity.into(mContext,goodsRecBean.goods_id);
            }else{
                WebActivityTest.into(mContext,goodsRecBean.h5_url,"");
            }
        }
    }
}
