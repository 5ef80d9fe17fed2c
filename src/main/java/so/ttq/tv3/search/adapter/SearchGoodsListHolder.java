/*
 * Row view for one goods item in the search results. createView inflates the goods item layout and
 * caches its views. refresh shows the first image, name, price, struck-through price, a red tag
 * for each superscript entry, and the group-buy icon when is_pt is 1. onClick either returns the
 * item to the calling screen and announces it on the event bus, or opens the goods detail page.
 */
package so.ttq.tv3.search.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.pelnovia.talnelor.t.tools.er.BasePostionHolder;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

import so.ttq.R;
import so.ttq.v3.helper.imageload.GlideHelper;
import so.ttq.tv3.mall.activites.goods.GoodsDetailsaActivity;
import so.ttq.tv3.mall.weiget.NestRadioGroup;
import so.ttq.tv3.search.bean.TtqSearchBean;
import so.ttq.ui.FlowLayout;
import so.ttq.v4.event.MessageEvent;
import so.ttq.v4.event.MessageType;

public class SearchGoodsListHolder extends BasePostionHolder<TtqSearchBean.GoodsList, LinearLayout> {
    private ImageView good_img;
    private ImageView isSpell;
    private TextView good_name;
    private TextView good_price;
    private TextView good_discount;
    private TextView good_size;
    private TextView good_tag;
    private FlowLayout linearLayout_superscript;
    private List<String> words;
    private boolean back;

    protected SearchGoodsListHolder(Context context, List<String> words, boolean back) {
        super(context);
        this.words = words;
        this.back = back;
    }

    @Override
    protected View createView(Context context) {
        View v = LayoutInflater.from(mContext).inflate(R.layout.item_mall_home_other_goods, null);
        v.setOnClickListener(this);
        good_img = (ImageView) v.findViewById(R.id.id_imageview_01);
        isSpell = (ImageView) v.findViewById(R.id.id_imageview_is_spell);
        good_name = (TextView) v.findViewById(R.id.id_textview_01);
        good_price = (TextView) v.findViewById(R.id.id_textview_02);
        good_discount = (TextView) v.findViewById(R.id.id_textview_03);
        good_size = (TextView) v.findViewById(R.id.id_textview_04);
        good_tag = (TextView) v.findViewById(R.id.id_textview_05);
        linearLayout_superscript = (FlowLayout) v.findViewById(R.id.id_linearLayout_superscript);
        return v;
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // In back mode the result Intent carries "[name##goods_id]" and the screen finishes, so
        // mContext must be an Activity for the casts. After that, a MESSAGE_TYPE_LIVE_ADD event
        // holding the item is posted on the default EventBus.
        if (back) {
            Intent i = new Intent();
            i.putExtra("data","["+mData.name+"##" + mData.goods_id+"]");
            ((Activity)mContext).setResult(Activity.RESULT_OK, i);
            ((Activity)mContext).finish();

            // 事件总线
            EventBus.getDefault().post(new MessageEvent<TtqSearchBean.GoodsList>(MessageType.MESSAGE_TYPE_LIVE_ADD, mData));
            return;
        }
        GoodsDetailsaActivity.into(mContext, mData.goods_id);
    }


    @Override
    protected void refresh() {
        // With no images no load is started, so good_img keeps whatever it showed before.
        if (mData.img_list != null && mData.img_list.size() > 0) {
            GlideHelper.displayNormal(mContext, mData.img_list.get(0).src, good_img);
        }
        good_name.setText(mData.name);
        // Concatenating with an empty string turns the numeric price into text. The same price is
        // shown again below with a ¥ sign and a strike-through.
        good_price.setText(""+mData.price);
        good_tag.setVisibility(View.INVISIBLE);
        good_discount.setText("¥"+mData.price);
        // setFlags replaces all paint flags, so anti-aliasing has to be switched back on after it,
        // as the next line does.
        good_discount.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);//中划线
        good_discount.getPaint().setAntiAlias(true);//抗锯齿
        good_size.setText("");
        // Clears tags added by an earlier refresh before adding this item's, so they don't pile up
        // when the view is filled again.
        linearLayout_superscript.removeAllViews();
        for(int i = 0; i < mData.superscript.size(); i++){
            TextView text = new TextView(mContext);
            text.setTextColor(Color.parseColor("#ee5150"));
            text.setTextSize(10);
            text.setBackgroundResource(R.drawable.bg_mall_goods_buy);
            NestRadioGroup.LayoutParams params = new NestRadioGroup.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            // Margins are in pixels: 10 on the right separates neighbouring tags, with 2 above and
            // below.
            params.setMargins(0, 2, 10, 2);
            params.gravity = Gravity.CENTER;
            text.setLayoutParams(params);
            text.setText(mData.superscript.get(i).name);
            linearLayout_superscript.addView(text);
        }
        // An is_pt of 1 shows the icon, and any other value removes it from the layout with GONE.
        if (mData.is_pt == 1) {
            isSpell.setVisibility(View.VISIBLE);
        } else {
            isSpell.setVisibility(View.GONE);
        }
    }
}
