/*
 * Shows a list of FoodCalcBean foods in the recipe food row layout, in one of two modes chosen by
 * the constructor. The two-argument constructor treats carbohydrate as a per-100 g value and
 * scales it by weight. The constructor with memberId shows carbohydrate as stored and keeps that
 * member id for the click check. A row click works out a numeric food id and a name from whichever
 * fields are filled, then opens FoodLibDetailsActivity, unless the row is a type 1 food and
 * memberId is set to someone other than the current user.
 */
package so.ttq.tv3.foodlib.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belbefen.ttq.patch.ImagePathPatchKit;

import java.text.DecimalFormat;
import java.util.List;

import so.ttq.Config;
import so.ttq.R;
import so.ttq.domain.bean.record.FoodCalcBean;
import so.ttq.tv3.foodlib.activity.FoodLibDetailsActivity;
import so.ttq.v3.helper.imageload.GlideHelper;

public class ShareMealRecipesItemAdapter extends RecyclerView.Adapter<ShareMealRecipesItemAdapter.MealFoodHolder> {
    private List<FoodCalcBean> fooddata;
    private Context mContext;
    /**
     * True means carbohydrate is per 100 g and must be scaled by weight, and false means it is
     * already a total.
     */
    private boolean isCompute;
    /**
     * Stays 0 in compute mode, which turns off the owner check in onClick.
     */
    private long memberId;

    public ShareMealRecipesItemAdapter(Context mContext, List<FoodCalcBean> data) {
        this.mContext = mContext;
        this.fooddata = data;
        this.isCompute = true;
    }

    public ShareMealRecipesItemAdapter(Context mContext, List<FoodCalcBean> data, long memberId) {
        this.mContext = mContext;
        this.fooddata = data;
        this.memberId = memberId;
        this.isCompute = false;

    }

    @Override
    public MealFoodHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_foodlib_cookbook_food, parent, false);
        return new MealFoodHolder(view);
    }

    @Override
    public void onBindViewHolder(final MealFoodHolder holder, int position) {
        final FoodCalcBean foodMealBean = fooddata.get(position);
        // The title is used only when foodName is null, so an empty foodName still shows here,
        // while onClick falls back to the title for empty names as well.
        holder.tv_food_name.setText(foodMealBean.foodName == null ? foodMealBean.title : foodMealBean.foodName);
        if (isCompute) {
            // For example, carbohydrate 12.5 with weight 200 gives 12.5 × 200 / 100 = 25, shown as
            // "25.0g".
            holder.tv_cho.setText(new DecimalFormat("######0.0").format((foodMealBean.carbohydrate * foodMealBean.weight) / 100.0F) + "g");
        } else {
            holder.tv_cho.setText(new DecimalFormat("######0.0").format(foodMealBean.carbohydrate) + "g");
        }
        holder.tv_weight.setText(foodMealBean.weight + "g");
        if (position == fooddata.size() - 1) {
            holder.img_add.setVisibility(View.GONE);
        } else {
            holder.img_add.setVisibility(View.VISIBLE);
        }
        if (foodMealBean.type == 1) {
            holder.tv_hint.setVisibility(View.VISIBLE);
        } else {
            holder.tv_hint.setVisibility(View.GONE);
        }
        String url = ImagePathPatchKit.patchUrl(foodMealBean.title_img);
        // A non-null imgUrl wins over the patched title_img path, although the patched path is
        // still built.
        GlideHelper.displayCircleTransform(mContext, foodMealBean.imgUrl != null ? foodMealBean.imgUrl : url, holder.img_icon);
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
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // The bean is taken from the holder's position at click time.
            FoodCalcBean foodMealBean = fooddata.get(getPosition());
            try {
                int food_id = 0;
                // The id is chosen in order: food_id if positive, narrowed to int, then src_id if
                // positive, and otherwise the id string parsed as an int. A null or non-numeric id
                // throws NumberFormatException, which is caught below, so the click only prints a
                // stack trace.
                if (foodMealBean.food_id > 0) {
                    food_id = (int) foodMealBean.food_id;
                } else if (foodMealBean.src_id > 0) {
                    food_id = foodMealBean.src_id;
                } else {
                    food_id = Integer.parseInt(foodMealBean.id);
                }
                String food_name = "";
                // An empty or null foodName falls back to the title.
                if (!TextUtils.isEmpty(foodMealBean.foodName)) {
                    food_name += foodMealBean.foodName;
                } else {
                    food_name += foodMealBean.title;
                }
                // Only type 1 foods with a known memberId are checked. If that member is not the
                // user returned by Config.User.memberID(), the click returns without opening
                // anything.
                if (foodMealBean.type == 1 && memberId != 0L) {//自定义的食物怎判断接口是自己创建的还是别人创建的
                    if (memberId != Config.User.memberID()) {
                        return;
                    }
                }
                // Opens the detail screen with the resolved id, name and the food's type.
                FoodLibDetailsActivity.into(mContext, food_id, food_name, foodMealBean.type);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
