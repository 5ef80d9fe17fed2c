/*
 * Lists food categories as rows with a title and an image, taken from a list of SubCategory beans.
 * Binding only sets the text and loads the image. Tapping a row reads the bean at that position
 * and opens FoodLibListActivity with the category's title and id.
 */
package so.ttq.tv3.foodlib.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import so.ttq.R;
import so.ttq.tv3.foodlib.activity.FoodLibListActivity;
import so.ttq.tv3.foodlib.bean.SubCategory;
import so.ttq.v3.helper.imageload.GlideHelper;

/**
 * 食材库-首页
 */

public class FoodLibIndexAdapter extends RecyclerView.Adapter<FoodLibIndexAdapter.FoodLibIndexHolder> {
    /**
     * Held by reference, so changes to the caller's list show up once the adapter is notified.
     */
    private List<SubCategory> foodLibTypeBeanList;

    public FoodLibIndexAdapter(List<SubCategory> foodLibTypeBeanList) {
        this.foodLibTypeBeanList = foodLibTypeBeanList;
    }


    @Override
    public FoodLibIndexHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_foodlib_index, parent, false);
        return new FoodLibIndexHolder(view);
    }

    @Override
    public void onBindViewHolder(FoodLibIndexHolder holder, int position) {
        SubCategory foodLibTypeBean = foodLibTypeBeanList.get(position);
        holder.tv_titel.setText(foodLibTypeBean.title);
        // The image is loaded with the row view's own context, so the adapter needs no Context of
        // its own.
        GlideHelper.displayNormalAtListFitCenter(holder.itemView.getContext(), foodLibTypeBean.title_img, holder.img_icon);


    }

    @Override
    public int getItemCount() {
        return foodLibTypeBeanList.size();
    }


    class FoodLibIndexHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private ImageView img_icon;
        private TextView tv_titel;

        public FoodLibIndexHolder(View itemView) {
            super(itemView);
            img_icon = (ImageView) itemView.findViewById(R.id.id_imageview_01);
            tv_titel = (TextView) itemView.findViewById(R.id.id_textview_01);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // The bean is read at click time by layout position, so the list must still hold that
            // index when the tap happens.
            SubCategory foodLibTypeBean = foodLibTypeBeanList.get(getPosition());
            FoodLibListActivity.into(v.getContext(), foodLibTypeBean.title, foodLibTypeBean.id);

        }
    }
}
