/*
 * Shows the user's mall VIP level. onCreate binds the views and then calls getVipInfo, which runs
 * GetVipInfoProtocol on a background thread. When submit succeeds, it posts the resulting
 * VipInfoBean back to the UI thread to fill the texts, progress bar, icon and tier rows. The
 * options menu adds a help entry, and the commit button opens the main screen's mall section. The
 * static into and enterIntent build the launch intent for other screens.
 */
package so.ttq.tv3.mall.activites.vip;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.pelnovia.talnelor.t.tools.utils.ThreadUtil;

import java.util.List;

import so.ttq.R;
import so.ttq.v3.helper.imageload.GlideHelper;
import so.ttq.tv3.mall.activites.vip.protocol.GetVipInfoProtocol;
import so.ttq.tv3.mall.weiget.IndicateProgressView;
import so.ttq.v3.activites.main.nav.bottom.BottomNavigationMainActivity;
import so.ttq.v3.activites.webh5.WebH5Activity;
import so.ttq.v3.app.activity.AppActivity;

public class MallVipActivity extends AppActivity {

    private TextView tv_vip_commit;
    private ImageView vipName;
    private TextView tv_vip_time;
    private TextView tv_vip_value_max;
    private TextView tv_vip_up;
    private TextView tv_vip_hint;
    private LinearLayout ly_vip_items;
    private IndicateProgressView indicateprogress;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mall_vip);
        setTitleText(R.string.mall_vip_title);
        // initView must run before getVipInfo, because the UI-thread callback writes to the view
        // fields that initView assigns.
        initView();
        getVipInfo();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_webh5_shopping, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.id_menu_shopping_help) {
            // The help item opens the web page screen; the call still falls through to super so
            // default menu handling is kept.
            WebH5Activity.into(this, 4047);
        }
        return super.onOptionsItemSelected(item);
    }

    private void initView() {
        tv_vip_commit = (TextView) findViewById(R.id.id_tv_commit);
        vipName = (ImageView) findViewById(R.id.id_textview_name);
        tv_vip_time = (TextView) findViewById(R.id.id_textview_time);
        tv_vip_value_max = (TextView) findViewById(R.id.id_textview_value_max);
        tv_vip_up = (TextView) findViewById(R.id.id_textview_up);
        tv_vip_hint = (TextView) findViewById(R.id.id_textview_hint);
        ly_vip_items = (LinearLayout) findViewById(R.id.id_linearlayout_items);
        indicateprogress = (IndicateProgressView) findViewById(R.id.id_indicateprogress);

        tv_vip_commit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The commit button hands off to the main screen's mall entry rather than
                // finishing this screen.
                BottomNavigationMainActivity.mallInto(MallVipActivity.this);
            }
        });
    }

    private void getVipInfo() {
        // The request runs off the main thread through ThreadUtil, and views are touched only
        // inside runOnUiThread. If submit returns false nothing is posted, so the views keep their
        // layout defaults.
        ThreadUtil.execute(new Runnable() {
            @Override
            public void run() {
                GetVipInfoProtocol protocol = new GetVipInfoProtocol(MallVipActivity.this);
                if (protocol.submit()) {
                    final VipInfoBean bean = protocol.getData();
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {

                            // Each text is a fixed label combined with the bean's string fields;
                            // for example, group_up_value and next_group are joined into one
                            // sentence.
                            tv_vip_time.setText("等级有效期至 " + bean.expire);
                            tv_vip_up.setText("再获取" + bean.group_up_value + "成长值升级为" + bean.next_group);
                            tv_vip_hint.setText(bean.summary);
                            // Concatenating with "" turns the long into its decimal text, which
                            // avoids the setText(int) overload that treats an int as a resource
                            // id.
                            tv_vip_value_max.setText("" + bean.max_value);
                            // Both long values are cast to int for the progress view; for example,
                            // max_value 5000 and value 1200 give a bar filled 1200 of 5000. Values
                            // above Integer.MAX_VALUE would wrap on the cast.
                            indicateprogress.setMax((int) bean.max_value);
                            indicateprogress.setProgress((int) bean.value);
                            // vipName is an ImageView; the icon URL from vipIcon is loaded into it
                            // with a circular crop.
                            GlideHelper.displayCircleTransform(MallVipActivity.this, bean.vipIcon, vipName);
                            addVipItem(bean);
                        }
                    });
                }
            }
        });
    }

    /**
     * Appends one inflated row per tier to ly_vip_items without clearing it first, so each call
     * adds to the rows already there.
     */
    private void addVipItem(VipInfoBean bean) {

        List<VipItemBean> vipItemBeanList = bean.vipItemBeanList;
        for (int i = 0; i < vipItemBeanList.size(); i++) {
            VipItemBean itemBean = vipItemBeanList.get(i);
            // Inflated with a null parent, so the row's root layout params are dropped and addView
            // gives it default LinearLayout params.
            View itemView = LayoutInflater.from(this).inflate(R.layout.item_mall_vip, null);
            TextView tv_vip_name = (TextView) itemView.findViewById(R.id.id_tv_vip_name);
            TextView tv_vip_value = (TextView) itemView.findViewById(R.id.id_tv_vip_value);
            TextView tv_vip_discount = (TextView) itemView.findViewById(R.id.id_tv_vip_discount);
            tv_vip_name.setText(itemBean.name);
            tv_vip_value.setText(itemBean.grow_up_value);
            // For example, a discount of "95" is shown as "95%".
            tv_vip_discount.setText(itemBean.discount + "%");
            ly_vip_items.addView(itemView);
        }

    }


    public static void into(Context context) {
        Intent intent = enterIntent(context);
        // FLAG_ACTIVITY_NEW_TASK lets a non-Activity context, such as an application context,
        // start this screen.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static Intent enterIntent(Context context) {
        return new Intent(context, MallVipActivity.class);
    }

}
