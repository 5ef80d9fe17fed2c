/*
 * Renders one row of the food list. createView inflates the layout and keeps its views, refresh
 * fills them from the current FoodLibListEntity in mData, and a tap on the row opens that food's
 * detail screen. showLight colours a dot on the row and is separate from refresh, so it must be
 * called for each row that should show a dot.
 */
package so.ttq.tv3.foodlib.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import cn.pelnovia.talnelor.t.tools.er.BasePostionHolder;

import so.ttq.R;
import so.ttq.tv3.foodlib.activity.FoodLibDetailsActivity;
import so.ttq.tv3.foodlib.bean.FoodLibListEntity;
import so.ttq.v3.helper.imageload.GlideHelper;
import so.ttq.ui.CircleImageView;

/**
 * 食材库-列表项
 */

public class FoodLibListHolder extends BasePostionHolder<FoodLibListEntity, ListView> {
    private ImageView pic_img;
    private TextView name_tv, CW_tv, QK_tv,tv_hint;
    private CircleImageView poin_cimg;

    protected FoodLibListHolder(Context context) {
        super(context);
    }

    @Override
    protected View createView(Context context) {
        // Inflated without a parent, so the layout_ attributes on the XML root are not applied.
        final View inflate = LayoutInflater.from(context).inflate(R.layout.item_foodlib_list, null);
        pic_img = (ImageView) inflate.findViewById(R.id.id_imageview_01);
        name_tv = (TextView) inflate.findViewById(R.id.id_textview_01);
        CW_tv = (TextView) inflate.findViewById(R.id.id_textview_02);
        QK_tv = (TextView) inflate.findViewById(R.id.id_textview_03);
        poin_cimg = (CircleImageView) inflate.findViewById(R.id.id_imageview_poin);
        tv_hint=(TextView)inflate.findViewById(R.id.tv_hint);
        // The whole row is the click target and is handled by onClick below.
        inflate.setOnClickListener(this);


        return inflate;
    }

    @Override
    protected void refresh() {
        GlideHelper.displayCircleTransform(mContext, mData.title_img, pic_img);
        name_tv.setText(mData.title);
        CW_tv.setText(mData.carbohydrate);
        QK_tv.setText(mData.calory);
        // An is_own value of 1 shows the hint; any other value hides it.
        if(mData.is_own==1){
            tv_hint.setVisibility(View.VISIBLE);
        }else{
            tv_hint.setVisibility(View.GONE);

        }


    }

    /**
     * Light values 0 to 3 each pick a colour. Any other value still makes the dot visible but
     * keeps its previous image.
     */
    public void showLight(int light) {
        // The dot is made visible here but is never hidden here or in refresh, so a reused row
        // keeps it shown.
        poin_cimg.setVisibility(View.VISIBLE);
        switch (light) {
            case 0:
                poin_cimg.setImageResource(R.color.bg_f7f7f7);
                break;
            case 1:
                poin_cimg.setImageResource(R.color.bg_9cd50c);
                break;
            case 2:
                poin_cimg.setImageResource(R.color.bg_ffd510);
                break;
            case 3:
                poin_cimg.setImageResource(R.color.bg_ff3302);
                break;

        }

    }

    @Override
    public void onClick(View v) {
        // The base click handling runs first, then the detail screen opens with the row's id,
        // title and is_own flag.
        super.onClick(v);
        FoodLibDetailsActivity.into(mContext, mData.id,mData.title,mData.is_own);
    }
}
