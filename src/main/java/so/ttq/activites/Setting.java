/*
 * Settings screen that builds its rows from holder objects, appending each holder's view to one of
 * four groups in the layout. createViews puts the voice, private-setting and clear-cache rows in
 * the first group, change-password in the second, feedback and about in the third, and exit in the
 * last. The clear-cache holder is kept in a field so initEvents can call refresh on it after the
 * rows exist.
 */
package so.ttq.activites;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;

import so.ttq.R;
import so.ttq.base.BaseSwipeActivity;
import so.ttq.holder.imp.AboutWeHolder;
import so.ttq.holder.imp.ChangePasswordHolder;
import so.ttq.holder.imp.ClearCacheHolder;
import so.ttq.holder.imp.ExitAppHolder;
import so.ttq.holder.imp.FeedBackHolder;
import so.ttq.holder.imp.PrivateSettingHolder;
import so.ttq.holder.imp.VoiceHolder;

/**
 * 设置界面
 */
public class Setting extends BaseSwipeActivity {

    /**
     * 打开的请求码
     */
    public static final int SETTING_OPEN_REQCODE = 21;
    /**
     * 退出app的返回码
     */
    public static final int APP_EXIT_RESULTCODE = 22;

    /**
     * The only holder kept as a field, because it alone is refreshed after the views are built.
     */
    private ClearCacheHolder clearCacheHolder;

    @Override
    protected void createViews(Bundle savedInstanceState) {
        setContentView(R.layout.activity_setting);
        initToolbar(R.string.title_setting);

        clearCacheHolder = new ClearCacheHolder(mContext);

        // The group ids fix the section order; each addView appends, so rows appear in the order
        // added.
        ViewGroup itemGroup01 = (ViewGroup) $(R.id.id_item_group01);
        ViewGroup itemGroup02 = (ViewGroup) $(R.id.id_item_group02);
        ViewGroup itemGroup03 = (ViewGroup) $(R.id.id_item_group03);
        ViewGroup itemGroup04 = (ViewGroup) $(R.id.id_item_group04);

        itemGroup01.addView(new VoiceHolder(mContext).getView());
        itemGroup01.addView(new PrivateSettingHolder(mContext).getView());
        itemGroup01.addView(clearCacheHolder.getView());
        itemGroup02.addView(new ChangePasswordHolder(mContext).getView());
        itemGroup03.addView(new FeedBackHolder(mContext).getView());
        itemGroup03.addView(new AboutWeHolder(mContext).getView());
        itemGroup04.addView(new ExitAppHolder(mContext).getView());

    }

    @Override
    protected void initEvents(Bundle savedInstanceState) {
        clearCacheHolder.refresh();
    }

    /**
     * Uses plain startActivity, so no request code or result reaches the caller through this
     * method.
     */
    public static void into(Context context) {
        Intent intent = new Intent(context, Setting.class);
        context.startActivity(intent);
    }

}
