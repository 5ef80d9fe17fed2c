/*
 * A vertical LinearLayout with a grey rounded border that shows a recipe. It has a horizontal list
 * of foods, each with icon, name, weight and carbohydrate, followed by a nested FoodlibElementView
 * for the recipe's nutrition summary. setExtRecipe is the entry point: null hides this view, and
 * otherwise it fills the food list and passes the recipe's statistics to the nested view, which
 * hides itself when those statistics are null. The nested view is found by the widget_element_view
 * id in the inflated layout, so that layout has to contain it for setExtRecipe to work.
 */
package so.ttq.v4.ui.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import so.ttq.R;

/**
 *
 * <!--食谱（食材列表）-->
 * <so.ttq.v4.ui.widgets.FoodlibRecipeView
 * android:id="@+id/widget_recipe_view"
 * android:layout_width="match_parent"
 * />
 *
 * */
public class FoodlibRecipeView extends LinearLayout {
    private RecyclerView foodRecyclerView;
    private InnerFoodAdapter foodAdapter;
    private FoodlibElementView elementView;
    private FoodlibRecipeView.ExtRecipe recipe;

    public FoodlibRecipeView(Context context) {
        super(context);
        init(context);
    }

    public FoodlibRecipeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public FoodlibRecipeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public FoodlibRecipeView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    /**
     * As in the element view, the height is always forced to WRAP_CONTENT, and a null params
     * argument would throw.
     */
    @Override
    public void setLayoutParams(ViewGroup.LayoutParams params) {
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        super.setLayoutParams(params);
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        LayoutParams params = super.generateDefaultLayoutParams();
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        return params;
    }

    private void init(Context context) {
        this.setOrientation(LinearLayout.VERTICAL);
        // The background is set before inflation, so it also appears in the layout editor preview.
        setBackgroundResource( R.drawable.shape_round_border_grey2);
        LayoutInflater.from(context).inflate(R.layout.widget_foodlib_recipe, this, true);
        // In the layout editor, foodAdapter and elementView stay null, so setExtRecipe must not
        // run there.
        if (isInEditMode()) {
            return;
        }
        foodRecyclerView = super.findViewById(R.id.widget_recyclerview);
        foodRecyclerView.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
        foodAdapter = new FoodlibRecipeView.InnerFoodAdapter();
        foodRecyclerView.setAdapter(foodAdapter);
        // This is the nested FoodlibElementView that setExtRecipe feeds statistics into.
        elementView = super.findViewById(R.id.widget_element_view);
    }

    /**
     * Lets callers reach the nested summary, for example to call setToggle on it directly.
     */
    public FoodlibElementView getFoodlibElementView() {
        return elementView;
    }

    public void setExtRecipe(ExtRecipe recipe) {
        this.recipe = recipe;
        if (recipe == null) {
            setVisibility(View.GONE);
        } else {
            setVisibility(View.VISIBLE);
            // Replaces the food list, then hands the statistics to the nested view, which rebuilds
            // its texts and chart or hides itself.
            foodAdapter.setList(this.recipe.getFoods());
            getFoodlibElementView().setElementStatistics(this.recipe.getExtElementsStatistics());
        }
    }
    /**
     * Fills each foodlib_widgets_item_food row from an ExtFood.
     */
    private class InnerFoodAdapter extends BaseQuickAdapter<ExtFood, BaseViewHolder> {
        public InnerFoodAdapter() {
            super(R.layout.foodlib_widgets_item_food);
        }

        @Override
        protected void convert(BaseViewHolder baseViewHolder, ExtFood foodJoin) {
            // Weight and carbohydrate both go through the same gram format string.
            baseViewHolder
                    .setText(R.id.widget_item_name_tv, foodJoin.getName())
                    .setText(R.id.widget_item_weight_tv, getResources().getString(R.string.widget_foodlib_unit_g_format, foodJoin.getWeight()))
                    .setText(R.id.widget_item_carbohydrate_tv, getResources().getString(R.string.widget_foodlib_unit_g_format, foodJoin.getCarbohydrate()))
            ;
            ImageView imageView = (ImageView) baseViewHolder.findView(R.id.widget_item_imv);
            // Glide loads the icon string asynchronously into the row's image view, tied to this
            // view's context.
            Glide.with(getContext()).load(foodJoin.getIcon()).into(imageView);
            // the last food shows no "add" sign after it
            if (baseViewHolder.getAdapterPosition() == getItemCount() - 1) {
                // Example: with 3 foods, the row at position 2 hides the sign and rows 0 and 1
                // show it. The check runs on every bind.
                baseViewHolder.setGone(R.id.widget_item_add_imv, true);
            } else {
                baseViewHolder.setGone(R.id.widget_item_add_imv, false);
            }
        }
    }

    /**
     * Implemented by callers to supply the food list and the nutrition statistics for the nested
     * summary.
     */
    public interface ExtRecipe {
        List<? extends ExtFood> getFoods();

        FoodlibElementView.ExtElementsStatistics getExtElementsStatistics();
    }

    /**
     * One row of the horizontal food list. getIcon is passed straight to Glide as the image
     * source.
     */
    public interface ExtFood {
        String getIcon();

        String getName();

        float getWeight();

        float getCarbohydrate();
    }
}
