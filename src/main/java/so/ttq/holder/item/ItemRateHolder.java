/*
 * Shows one rate entry with a toggle that rotates an icon and reveals a delete control. The show
 * or hide state lives in the bean's isDisplayDel, so refresh can restore it for a recycled row.
 * onClick flips that flag and animates the icon, and the delete control forwards the entry to the
 * adapter's del.
 */
package so.ttq.holder.item;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.TextView;

import cn.pelnovia.talnelor.t.tools.er.BasePostionHolder;

import so.ttq.R;
import so.ttq.adapter.imp.BasisRateSettingAdapter;
import so.ttq.domain.bean.record.RateBean;

public class ItemRateHolder extends BasePostionHolder<RateBean, View> {

    private final BasisRateSettingAdapter adapter;
    private TextView                      display;
    private View                          icon, del, anim;

    public ItemRateHolder(Context context, BasisRateSettingAdapter adapter) {
        super(context);
        this.adapter = adapter;
    }

    @Override
    protected View createView(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_rate, null);
        display = (TextView) view.findViewById(R.id.id_item_textview_01);
        icon = view.findViewById(R.id.id_item_imageview_01);
        del = view.findViewById(R.id.id_item_view_02);
        anim = view.findViewById(R.id.id_item_view_01);
        del.setOnClickListener(this);
        anim.setOnClickListener(this);
        return view;
    }

    @Override
    public void onClick(View v) {
        if (v == null) {
            return;
        }
        if (del == v) {
            adapter.del(mData);
        } else if (anim == v) {
            // The flag is flipped first so the animation runs toward the new state: going from
            // false to true rotates the icon from 90 to 0 degrees over 350 ms and shows del at the
            // end.
            mData.isDisplayDel = !mData.isDisplayDel;
            icon.startAnimation(createAnimation(mData.isDisplayDel, 350, true));
        }
    }

    /**
     * Rotates the icon about its centre, from 90 to 0 degrees when showing and from 0 to 90 when
     * hiding, and fillAfter keeps the final angle. With the listener, icon and del stay disabled
     * during the turn, and at the end del's enabled state and visibility follow isDisplay.
     */
    private Animation createAnimation(final boolean isDisplay, long duration, boolean animationListener) {
        RotateAnimation anim = new RotateAnimation(isDisplay ? 90 : 0, isDisplay ? 0 : 90, Animation.RELATIVE_TO_SELF, 0.5F, Animation.RELATIVE_TO_SELF, 0.5F);
        if (animationListener) {
            anim.setAnimationListener(new Animation.AnimationListener() {

                @Override
                public void onAnimationStart(Animation animation) {
                    icon.setEnabled(false);
                    del.setEnabled(false);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    icon.setEnabled(true);
                    del.setEnabled(isDisplay);
                    del.setVisibility(isDisplay ? View.VISIBLE : View.INVISIBLE);
                }
            });
        }
        anim.setDuration(duration);
        anim.setFillAfter(true);
        return anim;
    }

    @Override
    public void refresh() {
        del.setEnabled(mData.isDisplayDel);
        del.setVisibility(mData.isDisplayDel ? View.VISIBLE : View.INVISIBLE);
        // A zero-length animation without a listener sets the icon angle at once, matching the del
        // state applied just above.
        icon.startAnimation(createAnimation(mData.isDisplayDel, 0, false));
        display.setText(mData.format());
    }
}
