/*
 * Screen built around a sticky-header list and two text views, all handed to a MyIntegralAdapter
 * in onCreate after the layout and toolbar title are set. The button and the right-hand menu item
 * each open WebH5Activity with a different numeric page code. Navigating up closes the screen, and
 * into or createIntent start it from any Context.
 */
package so.ttq.tv3.mall.activites.myintegral;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import se.emilsjolander.stickylistheaders.ExpandableStickyListHeadersListView;

import so.ttq.R;
import so.ttq.base.BaseSubActivity;
import so.ttq.tv3.mall.activites.myintegral.adapter.MyIntegralAdapter;
import so.ttq.v3.activites.webh5.WebH5Activity;
import so.ttq.v3.utils.ActionBarUtils;

public class MyIntegralActivity extends BaseSubActivity implements View.OnClickListener {

	private ExpandableStickyListHeadersListView mListView;
	private TextView tv_integral;
	private TextView tv_content;
	private Button bt_jfmall;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_myintegral);
		ActionBarUtils.initToolbarAndSetTitleText(this,R.string.mall_home_integral_detail);

		tv_integral=(TextView) findViewById(R.id.id_textview_01);
		tv_content=(TextView) findViewById(R.id.id_textview_02);
		bt_jfmall=(Button) findViewById(R.id.id_bt_go_jifen_mall);
		bt_jfmall.setOnClickListener(this);

		mListView = (ExpandableStickyListHeadersListView) findViewById(R.id.id_listview_01);
		// The activity keeps no reference to the adapter; the adapter receives the list view and
		// both text views, with null as its third argument.
		new MyIntegralAdapter(this,mListView,null,tv_integral,tv_content);



	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.menu_sign_in, menu);//设置右上角的填充菜单
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		if(item.getItemId() == R.id.id_menu_1){
			// After opening page 4007, the event still falls through to super, so default menu
			// handling runs as well.
			WebH5Activity.into(this,4007);

		}
		return super.onOptionsItemSelected(item);
	}

	@Override
	public boolean onSupportNavigateUp() {
		// Up closes this activity with finish(), and the super result is still returned.
		finish();
		return super.onSupportNavigateUp();
	}

	public static void into(Context mContext){
		Intent intent = createIntent(mContext);
		mContext.startActivity(intent);
	}

	public static Intent createIntent(Context context){
		Intent intent = new Intent(context,MyIntegralActivity.class);
		// FLAG_ACTIVITY_NEW_TASK lets into start the screen from a non-activity Context, such as
		// an application context.
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		return intent;
	}

	@Override
	public void onClick(View v) {
		// Only bt_jfmall registers this listener, so every click that arrives here opens page
		// 1001.
		WebH5Activity.into(this, 1001);
	}
}
