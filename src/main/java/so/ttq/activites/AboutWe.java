/*
 * Builds an about screen that adds three holder views to a group, shows the app version name, and
 * reveals the developer-mode holder after ten quick clicks on an image. The click listener uses
 * syn, which is assigned in createViews.
 */
package so.ttq.activites;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import so.ttq.R;
import so.ttq.base.BaseSwipeActivity;
import so.ttq.holder.imp.DeveloperModeHolder;
import so.ttq.holder.imp.GoDiscussHolder;
import so.ttq.holder.imp.UserAgreementHolder;
import so.ttq.utils.THintUtil;
import so.ttq.utils.TSystemUtil;

/**
 * <p>ClassName		:   AboutWe</p>
 * <p>Description	:	关于我们界面</p>
 */
public class AboutWe extends BaseSwipeActivity {


    public static final int MAX_COUNT = 10;
    private int clickCount = 0;
    private DeveloperModeHolder syn;
    /**
     * Starts at 0, so the first click's gap is the whole current epoch time and is never counted.
     */
    private long lastClickTime = 0;

    @Override
    protected void createViews(Bundle savedInstanceState) {
        setContentView(R.layout.activity_aboutwe);
        initToolbar(R.string.title_aboutwe);


        ViewGroup itemGroup = $(R.id.id_item_group01);
        syn = new DeveloperModeHolder(this);
        itemGroup.addView(new GoDiscussHolder(AboutWe.this).getView());           //跳转至交流群
        itemGroup.addView(new UserAgreementHolder(this).getView());           //跳转至用户协议
        itemGroup.addView(syn.getView());           //开发者模式
        TextView verName = $(R.id.id_textview_01);
        verName.setText(TSystemUtil.getVersionName());
    }

    @Override
    protected void initEvents(Bundle savedInstanceState) {
        $(R.id.id_imageview_01).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {                //连续点击10次显示开发者模式
                // Once clickCount reaches MAX_COUNT this guard fails, so show runs at most once.
                if (clickCount != MAX_COUNT) {
                    long time01 = lastClickTime;
                    lastClickTime = System.currentTimeMillis();
                    long moveTime = lastClickTime - time01;
                    // A gap over 1000 ms returns without resetting clickCount, but lastClickTime
                    // was already updated, so a following quick click still counts.
                    if (moveTime > 1000 || moveTime > 1000) {
                        return;
                    }
                    ++clickCount;
                    if (clickCount >= MAX_COUNT) {
                        syn.show();
                        THintUtil.t("开启手动同步模式");
                    }
                }
            }
        });
    }

    /**
     * Starts this screen from any context.
     */
    public static void into(Context context) {
        context.startActivity(new Intent(context, AboutWe.class));
    }
}
