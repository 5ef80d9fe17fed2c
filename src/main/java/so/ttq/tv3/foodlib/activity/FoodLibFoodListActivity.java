/*
 * Shows a recipe list whose rows come from a MealRecipesAdapter that is rebuilt in onResume
 * whenever isRefresh is set. The flag starts true. It is set again by the add menu item, by a
 * RESULT_OK return for REQUEST_SAVA, and by tapping either filter tab. A tab tap also changes
 * commonly_used before the rebuild. When the page is opened through intoBack, it carries isBack,
 * shows a different title, passes the flag to the adapter, and runs as a for-result activity under
 * REQUEST_CODE.
 */
package so.ttq.tv3.foodlib.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import se.emilsjolander.stickylistheaders.ExpandableStickyListHeadersListView;

import so.ttq.R;
import so.ttq.base.BaseSubActivity;
import so.ttq.tv3.foodlib.adapter.MealRecipesAdapter;
import so.ttq.v3.utils.ActionBarUtils;

/**
 * 展示食谱列表的Activity
 */
public class FoodLibFoodListActivity extends BaseSubActivity implements View.OnClickListener
{

	private ExpandableStickyListHeadersListView listView;                                                     // 食谱列表的listview
	/**
	 * Starts true so the first onResume builds the adapter. Each rebuild clears it, so later
	 * resumes keep the current list until something sets it again.
	 */
	private boolean isRefresh = true;                                                                         // 是否需要刷新
	private boolean isBack    = false;                                                                        // 是否是从其它activity进来
	private TextView tv_hint;                                                                                 // 提示文字
	private TextView tv_commonly_used, tv_no_commonly_used;                                                   // 常用食谱选择

	/**
	 * 1 selects the commonly used tab and 0 the other. It starts at 1 to match the first tab and
	 * is handed to the adapter on every rebuild.
	 */
	private int commonly_used = 1;                                                                            // 是否常用

	public static final int REQUEST_CODE = 909;                                                               // requestCode

	/**
	 * 直接进入食谱列表的Activity
	 */
	public static void into(Context mContext)
	{
		Intent intent = new Intent();
		intent.setClass(mContext, FoodLibFoodListActivity.class);
		mContext.startActivity(intent);
	}

	/**
	 * 从其它Activity进入食谱的Activity
	 */
	public static void intoBack(Context mContext)
	{
		Intent intent = new Intent();
		intent.setClass(mContext, FoodLibFoodListActivity.class);
		// The cast below requires mContext to be an Activity. onCreate reads this extra back to
		// choose the title and the adapter mode.
		intent.putExtra("isBack", true);
		((Activity) mContext).startActivityForResult(intent, REQUEST_CODE);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu)
	{
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.menu_add_cookbook, menu);
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item)
	{
		if (item.getItemId() == R.id.id_menu_1)
		{
			FoodLibFoodPlateSearchActivity.into(this);
			// Marks the list for a rebuild so it is reloaded when this page resumes after the
			// search page.
			isRefresh = true;
		}
		return super.onOptionsItemSelected(item);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		// Defaults to false, so a plain into() opens the normal list title and mode.
		isBack = getIntent().getBooleanExtra("isBack", false);
		//	布局
		setContentView(R.layout.activity_foodlib_foodlist);
		//	初始化标题
		ActionBarUtils.initToolbar(this);
		//	判断是从哪个地方进入本页面的
		if(isBack)
			ActionBarUtils.setTitleText(this, R.string.foodlib_select_plate);
		else
			ActionBarUtils.setTitleText(this, R.string.foodlib_foodlist);
		//	是否常用选择
		tv_commonly_used = (TextView) findViewById(R.id.tv_commonly_used);
		tv_no_commonly_used = (TextView) findViewById(R.id.tv_no_commonly_used);
		tv_commonly_used.setOnClickListener(this);
		tv_no_commonly_used.setOnClickListener(this);
		//	食谱列表
		listView = (ExpandableStickyListHeadersListView) findViewById(R.id.id_listview_01);
		//	提示
		tv_hint = (TextView) findViewById(R.id.id_textview_hint);
	}

	@Override
	protected void onResume()
	{
		super.onResume();
		if (isRefresh)
		{
			isRefresh = false;
			//	显示列表
			listView.setVisibility(View.VISIBLE);
			// The list is shown and the hint hidden before each rebuild, and the new adapter is
			// given both views.
			tv_hint.setVisibility(View.GONE);
			//	设置Adapter
			listView.setAdapter(new MealRecipesAdapter(this, listView, null, isBack, tv_hint, commonly_used));
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		super.onActivityResult(requestCode, resultCode, data);
		// Only a successful return for REQUEST_SAVA marks the list stale. The rebuild itself
		// happens in the onResume that follows.
		if (resultCode == RESULT_OK && requestCode == FoodLibFoodPlateActivity.REQUEST_SAVA)
		{
			// 数据需要刷新
			isRefresh = true;
		}
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.tv_commonly_used) {
			// 常用
			commonly_used = 1;
			isRefresh = true;
			// 设置页面提示以及颜色
			tv_hint.setText("您还没有添加常用食谱，请在食谱列表中添加");
			tv_commonly_used.setTextColor(Color.parseColor("#01c7dc"));
			tv_no_commonly_used.setTextColor(Color.parseColor("#444444"));
			// onResume is called directly so the adapter is rebuilt at once with the new
			// commonly_used, instead of waiting for the next resume.
			onResume();
		} else if (v.getId() == R.id.tv_no_commonly_used) {
			// 不常用
			commonly_used = 0;
			isRefresh = true;
			// 设置页面提示以及颜色
			tv_hint.setText("您还没有添加食谱，点击右上方+号添加");
			tv_commonly_used.setTextColor(Color.parseColor("#444444"));
			tv_no_commonly_used.setTextColor(Color.parseColor("#01c7dc"));
			// Same immediate rebuild as the other tab, now with commonly_used set to 0.
			onResume();
		}
	}
}
