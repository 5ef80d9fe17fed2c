/*
 * Binds one food search result into a list row: the title with search keywords highlighted, a
 * circular image, calorie and carbohydrate text, and a colour dot chosen by health level.
 * createView inflates the row and keeps its child views in fields, and refresh then fills them
 * from the current mData. A tap either hands the food back to the calling screen as a result or
 * opens its detail page, depending on the back flag given at construction. On the return path the
 * context must be an Activity, since it is cast for setResult and finish.
 */
package so.ttq.holder.item;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.pelnovia.talnelor.t.tools.er.BasePostionHolder;

import java.util.List;

import so.ttq.R;
import so.ttq.domain.bean.SearchFoodBean;
import so.ttq.tv3.foodlib.activity.FoodLibDetailsActivity;
import so.ttq.tv3.search.SearchUtils;
import so.ttq.v3.activites.main.guest.GuestOnClickListenerDecorator;
import so.ttq.v3.helper.imageload.GlideHelper;

public class FoodComponentListHolder extends BasePostionHolder<SearchFoodBean, RelativeLayout> {

    private ImageView  food_img;
    private TextView   food_name;
    private TextView   food_sm;
    /**
     * When true, a tap returns the food to the calling activity instead of opening its details.
     */
    private boolean    back;
    private TextView   food_sm2;
    private ImageView  point_img;
    /**
     * Search keywords that refresh highlights inside the food title.
     */
    private List<String> words;

    public FoodComponentListHolder(Context context, List<String> words, boolean back) {
        super(context);
        this.back = back;
        this.words = words;
    }

    @Override
    protected View createView(Context c) {
        // Child views are looked up once here and kept in fields, so refresh can rebind without
        // searching the view tree again.
        View v = LayoutInflater.from(c).inflate(R.layout.item_food_component2, null);
        food_name = (TextView) v.findViewById(R.id.food_name2);
        food_img = (ImageView) v.findViewById(R.id.food_img2);
        food_sm = (TextView) v.findViewById(R.id.food_sm2);
        food_sm2 = (TextView) v.findViewById(R.id.food_sm4);
        point_img = (ImageView) v.findViewById(R.id.id_imageview_poin2);
        v.setOnClickListener(new GuestOnClickListenerDecorator(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                if (back) {
                    Intent intent = new Intent();
                    // The result is one string of the form [title##url]; for a title Rice and a
                    // url u it is [Rice##u].
                    intent.putExtra("data", "[" + mData.title + "##" + mData.url + "]");
                    ((Activity) mContext).setResult(Activity.RESULT_OK, intent);
                    ((Activity) mContext).finish();
                } else {
                    // Without the back flag, the id is parsed to an Integer and passed with the
                    // title to the detail screen.
                    FoodLibDetailsActivity.into(mContext, Integer.valueOf(mData.id), mData.title);
                }

            }
        }));
        return v;
    }

    @Override
    protected void refresh() {
        food_name.setText(SearchUtils.showKeyHighlight(words, mData.title, null));
        GlideHelper.displayCircleTransform(mContext, mData.title_img, food_img);
        // Without extra, only the name and image are set. The calorie, carbohydrate and light
        // views are cleared.
        if (mData.extra == null) {
            food_sm.setText("");
            food_sm2.setText("");
            point_img.setImageDrawable(null);
            return;
        }
        food_sm.setText(mData.extra.calory);
        food_sm2.setText(mData.extra.carbohydrate);
        // Levels 0 to 3 each pick a colour resource for the dot; any other value leaves point_img
        // as the previous binding set it.
        switch (mData.extra.health_light) {
            case 0: {
                point_img.setImageResource(R.color.bg_f7f7f7);
                break;
            }
            case 1: {
                point_img.setImageResource(R.color.bg_9cd50c);
                break;
            }
            case 2: {
                point_img.setImageResource(R.color.bg_ffd510);
                break;
            }
            case 3: {
                point_img.setImageResource(R.color.bg_ff3302);
                break;
            }
        }
    }
}
