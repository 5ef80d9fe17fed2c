/*
 * Supplies the RecyclerView of goods on the mall home page. Each GoodsIndexBean is bound to a
 * hot-goods cell showing its first image, its name, its first superscript label and its price
 * prefixed with ¥. Tapping a cell opens the goods detail page for that bean's id. The holder is an
 * inner class so its click handler can read the adapter's context and list.
 */
package so.ttq.tv3.mall.activites.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import so.ttq.R;
import so.ttq.v3.helper.imageload.GlideHelper;
import so.ttq.tv3.mall.activites.goods.GoodsDetailsaActivity;
import so.ttq.tv3.mall.activites.home.GoodsIndexBean;

//商城首页里商品Adapter
public class IndexGoodsAdapter extends RecyclerView.Adapter<IndexGoodsAdapter.IndexGoodHolder>{
    private Context mContext;
    private List<GoodsIndexBean> goodsIndexBeans;
    public IndexGoodsAdapter(Context context ,List<GoodsIndexBean> goodsIndexBeans){
        mContext=context;
        this.goodsIndexBeans=goodsIndexBeans;
    }
    @Override
    public IndexGoodsAdapter.IndexGoodHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Passing the parent with attachToRoot false applies the RecyclerView's layout parameters
        // while leaving the actual attaching to the RecyclerView.
        return new IndexGoodHolder(LayoutInflater.from(mContext).inflate(R.layout.item_mall_home_hotgoods,viewGroup,false));
    }

    @Override
    public void onBindViewHolder(IndexGoodsAdapter.IndexGoodHolder viewHolder, int i) {
        // When the image list is null or empty, no image is requested.
        if (goodsIndexBeans.get(i).getGoodsImgList()!=null&&goodsIndexBeans.get(i).getGoodsImgList().size()>0){
            GlideHelper.displayNormal(mContext,goodsIndexBeans.get(i).getGoodsImgList().get(0), viewHolder.good_img);
        }
        viewHolder.good_name.setText(goodsIndexBeans.get(i).getGoodsName());
        // Only the first superscript entry is shown, and the label is GONE, taking no space, when
        // there are none. Both branches set visibility so that a recycled cell does not keep an
        // earlier label.
        if (goodsIndexBeans.get(i).getSuperscript().size()>0){
            viewHolder.good_discount.setText(goodsIndexBeans.get(i).getSuperscript().get(0));
            viewHolder.good_discount.setVisibility(View.VISIBLE);
        }else {
            viewHolder.good_discount.setVisibility(View.GONE);
        }
        // A price of 12.5 shows as ¥12.5.
        viewHolder.good_price.setText("¥"+goodsIndexBeans.get(i).getGoodsPrice());
    }

    @Override
    public int getItemCount() {
        return goodsIndexBeans.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public class  IndexGoodHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
        private ImageView good_img;
        private TextView good_discount, good_name, good_price;
        public IndexGoodHolder(View convertView) {
            super(convertView);
            convertView.setOnClickListener(this);
            good_img = (ImageView) convertView.findViewById(R.id.id_imageview_01);
            good_discount = (TextView) convertView.findViewById(R.id.id_textview_01);
            good_name = (TextView) convertView.findViewById(R.id.id_textview_02);
            good_price = (TextView) convertView.findViewById(R.id.id_textview_03);
        }

        @Override
        public void onClick(View v) {
            // getPosition gives the holder's current position, which indexes the same list that
            // onBindViewHolder used.
            GoodsDetailsaActivity.into(mContext,goodsIndexBeans.get(getPosition()).getGoodsId());
        }
    }
}
