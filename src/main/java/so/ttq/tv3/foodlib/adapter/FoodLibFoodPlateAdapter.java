/*
 * Shows the foods on a plate, each with image, name, weight and carbohydrate, and lets the user
 * change the weight on a horizontal scale or remove the food. The adapter edits the caller's
 * FoodCalcBean list in place. Scrolling writes the chosen weight into the bean, and removing
 * deletes the bean from the list. Both notify an optional Listener through dataChange so the owner
 * can recompute totals. Each bean's carbohydrate value is scaled by weight divided by 100.
 */
package so.ttq.tv3.foodlib.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belbefen.ttq.patch.ImagePathPatchKit;

import java.text.DecimalFormat;
import java.util.List;

import so.ttq.R;
import so.ttq.domain.bean.record.FoodCalcBean;
import so.ttq.tv3.foodlib.widget.scaleview.BaseScaleView;
import so.ttq.tv3.foodlib.widget.scaleview.HorizontalScaleScrollView;
import so.ttq.v3.helper.imageload.GlideHelper;

public class FoodLibFoodPlateAdapter extends RecyclerView.Adapter<FoodLibFoodPlateAdapter.PlateHolder> {
    private Context mContext;
    private List<FoodCalcBean> foodAddList;
    private TextView tv_cho;
    /**
     * Called after every weight change or removal; when null, those changes happen silently.
     */
    private Listener listener;

    public FoodLibFoodPlateAdapter(Context mContext, List<FoodCalcBean> foodAddList) {
        this.mContext = mContext;
        this.foodAddList = foodAddList;
    }

    @Override
    public PlateHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_foodlib_plate_food, parent, false);
        return new PlateHolder(view);
    }

    @Override
    public void onBindViewHolder(final PlateHolder holder, int position) {
        final FoodCalcBean foodCalcBean = foodAddList.get(position);
        holder.tvFoodName.setText(foodCalcBean.foodName);
        if (foodCalcBean.type == 1) {
            holder.tv_hint.setVisibility(View.VISIBLE);
        } else {
            holder.tv_hint.setVisibility(View.GONE);
        }
        // The stored image URL is passed through ImagePathPatchKit before Glide loads it as a
        // circle.
        String s = ImagePathPatchKit.patchUrl(foodCalcBean.imgUrl);
        GlideHelper.displayCircleTransform(mContext, s, holder.imgFood);
        // Captured at bind time so completeMeasure can put the scale back to the bean's stored
        // weight once the scale view reports it has measured.
        final int oldWeight = foodCalcBean.weight;

        // Each bind installs a fresh listener that replaces the old one, so a recycled holder
        // writes only to the bean it is currently bound to.
        holder.seek_bar.setOnScrollListener(new BaseScaleView.OnScrollListener() {
            @Override
            public void onScaleScroll(int scale) {
                foodCalcBean.weight = scale;
                holder.tvFoodWeight.setText(scale + "g");
                // Carbohydrate is scaled by weight over 100. For example, 20.0 at scale 150 gives
                // 20.0 * 150 / 100 = 30.0, shown as "30.0g", because the pattern keeps one decimal
                // and at least one integer digit.
                holder.tvFoodCarbon.setText(new DecimalFormat("######0.0").format(foodCalcBean.carbohydrate * scale / 100.0F) + "g");
                if (listener != null) {
                    listener.dataChange();
                }
            }

            @Override
            public void completeMeasure() {
                holder.seek_bar.setCurScale(oldWeight);
            }
        });
    }

    @Override
    public int getItemCount() {
        return foodAddList.size();
    }

    class PlateHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private ImageView imgFood;
        private TextView tv_hint;
        private TextView tvFoodName;
        private TextView tvFoodWeight;
        private TextView tvFoodCarbon;
        private ImageView imgFoodOp;
        private HorizontalScaleScrollView seek_bar;

        public PlateHolder(View itemView) {
            super(itemView);
            imgFood = (ImageView) itemView.findViewById(R.id.id_imageview_01);
            tv_hint = (TextView) itemView.findViewById(R.id.tv_hint);
            tvFoodName = (TextView) itemView.findViewById(R.id.id_textview_01);
            tvFoodCarbon = (TextView) itemView.findViewById(R.id.id_textview_03);
            tvFoodWeight = (TextView) itemView.findViewById(R.id.id_textview_02);
            imgFoodOp = (ImageView) itemView.findViewById(R.id.id_textview_04);
            imgFoodOp.setOnClickListener(this);
            seek_bar = (HorizontalScaleScrollView) itemView.findViewById(R.id.seek_bar);
        }

        @Override
        public void onClick(View v) {
            // Removes by the holder's current position, then refreshes the whole list, so the
            // remaining rows rebind at their new positions before the listener recomputes.
            foodAddList.remove(getPosition());
            notifyDataSetChanged();
            if (listener != null) {
                listener.dataChange();
            }
        }
    }

    public void setOnDataChange(Listener listener) {
        this.listener = listener;
    }

    public interface Listener {
        void dataChange();
    }
}
