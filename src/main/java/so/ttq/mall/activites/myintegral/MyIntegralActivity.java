/*
 * Shows the user's points page, which has two text views, a sticky-header list and a button to the
 * points mall. onCreate finds the views and passes them to a MyIntegralAdapter. The activity
 * itself sets no data on them. The options menu item and the button each open WebH5Activity with a
 * fixed code. Navigating up closes the page through the swipe-back finish.
 */
package so.ttq.mall.activites.myintegral;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import androidx.annotation.Nullable;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import se.emilsjolander.stickylistheaders.ExpandableStickyListHeadersListView;

import so.ttq.R;
import so.ttq.mall.activites.myintegral.adapter.MyIntegralAdapter;
import so.ttq.v3.activites.webh5.WebH5Activity;
import so.ttq.v3.base.activity.BasisSwipeActivity;

/**
 *    我的  积分页面
 */
public class MyIntegralActivity extends BasisSwipeActivity implements View.OnClickListener{
    private ExpandableStickyListHeadersListView mListView ;
    private TextView tv_integral ;
    private TextView tv_content ;
    private Button   bt_jfmall ;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_myintegral);
        setTitleText(R.string.mall_home_integral_detail);
        tv_integral = (TextView) findViewById(R.id.id_textview_01);
        tv_content = (TextView) findViewById(R.id.id_textview_02);
        bt_jfmall = (Button) findViewById(R.id.id_bt_go_jifen_mall);
        bt_jfmall.setOnClickListener(this);
        mListView = (ExpandableStickyListHeadersListView) findViewById(R.id.id_listview_01);
        // All four views are found first because they are passed in here. The instance is not
        // stored, so nothing else in the activity can reach it later.
        new MyIntegralAdapter(this,mListView,null,tv_integral,tv_content);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_sign_in, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.id_menu_1:
                WebH5Activity.into(this, 4007);
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onSupportNavigateUp() {
        scrollToFinishActivity();
        return super.onSupportNavigateUp();
    }

    @Override
    public void onClick(View v) {
        WebH5Activity.into(this, 1001);
    }

    /**
     * Starts the page from any Context, and no extras are put on the intent.
     */
    public static void into(Context mContext) {
        Intent intent = new Intent();
        intent.setClass(mContext, MyIntegralActivity.class);
        mContext.startActivity(intent);
    }
}
