/*
 * Shows the foods of one recipe in a RecyclerView, one row per FoodMealBean. Each row has the
 * food's name, its carbohydrate for the served weight, that weight, and a round image. A row click
 * reports the food's id, title and type to the ClickBack given to setClickBack. Clicks do nothing
 * until one is set.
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
import so.ttq.tv3.foodlib.bean.MealRecipesBean;
import so.ttq.v3.helper.imageload.GlideHelper;

public class MealRecipesItemAdapter extends RecyclerView.Adapter<MealRecipesItemAdapter.MealFoodHolder> {
    private List<MealRecipesBean.FoodMealBean> fooddata;
    private List<FoodCalcBean> foodAddList;
    private Context mContext;
    private ClickBack clickBack;
    private TextView tv_cho;

    /**
     * The list is kept by reference, so later changes by the caller show up once the adapter is
     * notified.
     */
    public MealRecipesItemAdapter(Context mContext, List<MealRecipesBean.FoodMealBean> data) {
        this.mContext = mContext;
        this.fooddata = data;
    }

    @Override
    public MealFoodHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Uses the same row layout as ShareMealRecipesItemAdapter.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_foodlib_cookbook_food, parent, false);
        return new MealFoodHolder(view);
    }

    @Override
    public void onBindViewHolder(final MealFoodHolder holder, int position) {
        final MealRecipesBean.FoodMealBean foodMealBean = fooddata.get(position);
        holder.tv_food_name.setText(foodMealBean.title);
        // Carbohydrate is scaled from a per-100 g value by the served weight. For example, 20 ×
        // 150 / 100 = 30, shown as "30.0g", with one decimal and at least one integer digit.
        holder.tv_cho.setText(new DecimalFormat("######0.0").format((foodMealBean.carbohydrate * foodMealBean.weight) / 100d) + "g");
        holder.tv_weight.setText(foodMealBean.weight + "g");
        // The add icon shows on every row except the last, so nothing trails the final food.
        if (position == fooddata.size() - 1) {
            holder.img_add.setVisibility(View.GONE);
        } else {
            holder.img_add.setVisibility(View.VISIBLE);
        }
        // Only type 1 foods show the hint text.
        if (foodMealBean.type == 1) {
            holder.tv_hint.setVisibility(View.VISIBLE);
        } else {
            holder.tv_hint.setVisibility(View.GONE);
        }
        // The image path goes through ImagePathPatchKit.patchUrl before GlideHelper loads it as a
        // circle.
        String url = ImagePathPatchKit.patchUrl(foodMealBean.title_img);
        GlideHelper.displayCircleTransform(mContext, url, holder.img_icon);
    }


    @Override
    public int getItemCount() {
        return fooddata.size();
    }

    class MealFoodHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private TextView tv_food_name;
        private TextView tv_cho;
        private TextView tv_weight;
        private TextView tv_hint;
        private ImageView img_add;
        private ImageView img_icon;

        public MealFoodHolder(View itemView) {
            super(itemView);
            tv_hint = (TextView) itemView.findViewById(R.id.tv_hint);
            tv_food_name = (TextView) itemView.findViewById(R.id.id_textview_name);
            tv_cho = (TextView) itemView.findViewById(R.id.id_textview_01);
            tv_weight = (TextView) itemView.findViewById(R.id.id_textview_02);
            img_icon = (ImageView) itemView.findViewById(R.id.id_img_icon);
            img_add = (ImageView) itemView.findViewById(R.id.id_img_02);
            // The whole row is the click target.
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (clickBack != null) {
                // The bean is looked up by the holder's position at the moment of the click, not
                // the position it was bound with.
                MealRecipesBean.FoodMealBean foodMealBean = fooddata.get(getPosition());
                clickBack.onClick(v, foodMealBean.food_id, foodMealBean.title, foodMealBean.type);
            }
        }
    }

    public void setClickBack(ClickBack clickBack) {
        this.clickBack = clickBack;
    }


    /**
     * Gets the clicked row view together with the food's id, title and type.
     */
    public interface ClickBack {
        void onClick(View view, long foodId, String foodName, int type);
    }
}
