/*
 * Binds hot goods to a RecyclerView, one item_mall_home_hotgoods card per GoodsIndexBean, showing
 * the first image, the name, the first superscript tag and the price with a "￥" prefix. Each
 * holder is its own click listener and opens the goods detail screen for the bean at its position.
 */
package so.ttq.mall.activites.home.adapter;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

import so.ttq.R;
import so.ttq.v3.helper.imageload.GlideHelper;
import so.ttq.mall.activites.goods.GoodsDetailsaActivity;
import so.ttq.mall.activites.home.GoodsIndexBean;

public class IndexGoodsAdapter extends RecyclerView.Adapter<IndexGoodsAdapter.IndexGoodHolder>{
    private Context mContext;
    private List<GoodsIndexBean> goodsIndexBeans;

    /**
     * The list is stored by reference, and getItemCount reads its size on each call.
     */
    public IndexGoodsAdapter(Context mContext, List<GoodsIndexBean> goodsIndexBeans) {
        this.mContext = mContext;
        this.goodsIndexBeans = goodsIndexBeans;

    }

    @Override
    public IndexGoodHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new IndexGoodHolder(LayoutInflater.from(mContext).inflate(R.layout.item_mall_home_hotgoods,parent,false));
    }

    @Override
    public void onBindViewHolder(IndexGoodHolder holder, int position) {
        // The image list may be null or empty. In that case no image is loaded, and a recycled
        // card keeps its earlier picture.
        if( goodsIndexBeans.get(position).getGoodsImgList()!=null &&   goodsIndexBeans.get(position).getGoodsImgList().size()>0){
            GlideHelper.displayNormal(mContext,  goodsIndexBeans.get(position).getGoodsImgList().get(0),  holder.good_img);
        }
        holder.good_name.setText(goodsIndexBeans.get(position).getGoodsName());
        // getSuperscript must return a non-null list. The tag is hidden when the list is empty and
        // shown again when a recycled card gets a bean that has one, so both branches are needed.
        if( goodsIndexBeans.get(position).getSuperscript().size()>0){
            holder.good_discount.setText(goodsIndexBeans.get(position).getSuperscript().get(0));
            holder.good_discount.setVisibility(View.VISIBLE);
        }else{
            holder.good_discount.setVisibility(View.GONE);
        }
        holder.good_price.setText("￥"+ goodsIndexBeans.get(position).getGoodsPrice());
    }

    /**
     * Ids equal positions, and RecyclerView uses them only when stable ids are turned on.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemCount() {
        return goodsIndexBeans.size();
    }


    public class IndexGoodHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
        private  ImageView good_img;
        private TextView good_discount, good_name, good_price;

        public IndexGoodHolder(View view) {
            super(view);
            view.setOnClickListener(this);
            good_img=(ImageView)view.findViewById(R.id.id_imageview_01);
            good_discount=(TextView) view.findViewById(R.id.id_textview_01);
            good_name=(TextView)view.findViewById(R.id.id_textview_02);
            good_price=(TextView)view.findViewById(R.id.id_textview_03);
        }

        @Override
        public void onClick(View v) {
            // getPosition gives the holder's position at click time. It indexes goodsIndexBeans
            // directly, with no header offset.
            GoodsDetailsaActivity.into(mContext,goodsIndexBeans.get(getPosition()).getGoodsId());
        }
    }
}
