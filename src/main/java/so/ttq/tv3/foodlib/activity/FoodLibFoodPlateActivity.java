/*
 * Edits a plate of foods held in foodCalcList and shows its totals. FoodLibFoodPlateAdapter
 * displays the list, and refresh recomputes the weight, the main nutrients, the pie chart angles
 * and the other-element rows after each change. Changes can come from the adapter's data-change
 * callback, the search page's result, or the clear menu item. Submitting either posts the plate to
 * the server as a JSON string or returns the list directly to the caller under the "addFood"
 * extra. meal_recipes_id of -1 means the plate has no server record; otherwise the menu item
 * deletes that record. Network calls run on ThreadUtil workers and return to the UI thread through
 * runOnUiThread.
 */
package so.ttq.tv3.foodlib.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

import cn.pelnovia.talnelor.t.tools.utils.ThreadUtil;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import so.ttq.R;
import so.ttq.domain.bean.record.FoodCalcBean;
import so.ttq.manager.WrapContentLinearLayoutManager;
import so.ttq.tv3.foodlib.adapter.FoodLibFoodPlateAdapter;
import so.ttq.tv3.foodlib.adapter.OtherElementItemAdapter;
import so.ttq.tv3.foodlib.bean.OtherElementBean;
import so.ttq.tv3.foodlib.protocol.DelMealRecipesProtocol;
import so.ttq.tv3.foodlib.protocol.SaveMealRecipesProtocol;
import so.ttq.tv3.foodlib.widget.PieChart;
import so.ttq.tv3.mall.dialog.ProgressBarDialog;
import so.ttq.ui.weiget.DividerItemDecoration;
import so.ttq.utils.THintUtil;
import so.ttq.v3.app.activity.AppActivity;
import so.ttq.v3.protocol.AppDataParcel;
import so.ttq.v3.protocol.exception.HttpProtocolException;
import so.ttq.v3.utils.ActionBarUtils;

/**
 * 饮食：展示添加、编辑的餐盘食物的Activity
 */
public class FoodLibFoodPlateActivity extends AppActivity implements View.OnClickListener
{
	// 食物选择+查询
	private LinearLayout ly_search;
	// 已选择的食物列表
	private RecyclerView mRecyclerView;
	// 餐盘营养详情
	private LinearLayout ly_show;
	// 图表
	private PieChart mPiechart;
	// 提交
	private Button buttonSubmit;
	// list
	private ArrayList<FoodCalcBean> foodCalcList = new ArrayList<>();
	// 总重量+元素视图
	private TextView tv_weight, tv_cho, tv_energy, tv_protein, tv_fat, tv_more;
	// 总重量+元素标题
	private TextView tv_weight_title, tv_cho_title, tv_energy_title, tv_protein_title, tv_fat_title;
	// 餐盘食物的ID
	private long meal_recipes_id = -1;
	// 是否是菜谱
	private boolean isComputer = false;
	//	保存餐盘食物
	public static final int REQUEST_SAVA = 1104;
	// 菜谱是否保存
	private CheckBox mCheckBox;
	/**
	 * Progress dialog shown only while postMealRecipes runs. Every dismissal goes through the UI
	 * thread.
	 */
	private Dialog dialog;
	//	其它营养元素列表
	private RecyclerView recyclerview_element;
	private OtherElementItemAdapter elementItemAdapter;
	private FoodLibFoodPlateAdapter foodPlateAdapter;
	//	控制营养的展开或缩放图片
	private ImageButton mImageButton;
	//	是否展开营养
	private boolean isShowMore;
	//	总的营养数据集合
	private List<OtherElementBean> otherElements;
	//	提交的食物数据(json)
	private String food_data;

	/**
	 * 直接进入餐盘食物列表
	 */
	public static void into(Context mContext, long id, ArrayList<FoodCalcBean> foodCalcBeans)
	{
		Intent intent = new Intent();
		intent.setClass(mContext, FoodLibFoodPlateActivity.class);
		intent.putExtra("meal_recipes_id", id);
		// The caller receives the outcome under REQUEST_SAVA, so mContext must be an Activity. The
		// list travels as parcelable extras and is read back in onCreate.
		intent.putParcelableArrayListExtra("foodData", foodCalcBeans);
		((Activity) mContext).startActivityForResult(intent, REQUEST_SAVA);
	}

	/**
	 * 直接进入餐盘食物列表
	 *
	 * @param isComputer 如果是菜谱使用
	 */
	public static void into(Context mContext, long id, boolean isComputer, ArrayList<FoodCalcBean> foodCalcBeans)
	{
		Intent intent = new Intent();
		intent.setClass(mContext, FoodLibFoodPlateActivity.class);
		// Same as the other overload but also sends isComputer. onClick overwrites that field from
		// the checkbox before it is used.
		intent.putExtra("isComputer", isComputer);
		intent.putExtra("meal_recipes_id", id);
		intent.putParcelableArrayListExtra("foodData", foodCalcBeans);
		((Activity) mContext).startActivityForResult(intent, REQUEST_SAVA);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu)
	{
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.menu_del_cookbook, menu);
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item)
	{
		if (item.getItemId() == R.id.id_menu_1)
		{
			// -1 means a plate not yet saved on the server, so this only empties the local list
			// and zeroes the totals. Otherwise the plate is deleted on the server.
			if (meal_recipes_id == -1)
			{
				foodCalcList.clear();
				foodPlateAdapter.notifyDataSetChanged();
				refresh();
			} else
				delMealRecipes();
		}
		return super.onOptionsItemSelected(item);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		//	布局
		setContentView(R.layout.activity_foodlib_food_plate);
		//	初始化标题
		ActionBarUtils.initToolbarAndSetTitleText(this, "餐盘食物");
		//	获取餐盘食物Id，与选择的食物
		meal_recipes_id = getIntent().getLongExtra("meal_recipes_id", -1);
		// Both into overloads put this extra, so the caller's list replaces the initial empty one.
		// It must be read before the adapter is built below, which receives this list object.
		foodCalcList = getIntent().getParcelableArrayListExtra("foodData");
		isComputer = getIntent().getBooleanExtra("isComputer", false);
		//	dialog
		dialog = new ProgressBarDialog(FoodLibFoodPlateActivity.this);
		//	食物选择+查询
		ly_search = (LinearLayout) findViewById(R.id.id_ly_food_search);
		ly_search.setOnClickListener(this);
		//	提交
		buttonSubmit = (Button) findViewById(R.id.id_button_submit);
		buttonSubmit.setOnClickListener(this);
		//	已选择的食物列表
		mRecyclerView = (RecyclerView) findViewById(R.id.id_recyclerview);                                  // 创建recyclerview
		mRecyclerView.setLayoutManager(new WrapContentLinearLayoutManager(this));                    // 设置线性
		// Passes fixed spacing arguments to the divider between selected food rows.
		mRecyclerView.addItemDecoration(new DividerItemDecoration(this, 1, 20, 0));
		foodPlateAdapter = new FoodLibFoodPlateAdapter(this, foodCalcList);
		mRecyclerView.setAdapter(foodPlateAdapter);                                                     // 设置adapter
		//	总营养展示
		tv_weight = (TextView) findViewById(R.id.id_textview_05);
		tv_cho = (TextView) findViewById(R.id.id_textview_01);
		tv_energy = (TextView) findViewById(R.id.id_textview_04);
		tv_fat = (TextView) findViewById(R.id.id_textview_03);
		tv_protein = (TextView) findViewById(R.id.id_textview_02);
		tv_more = (TextView) findViewById(R.id.id_textview_06);
		tv_more.setVisibility(View.GONE);
		//	总重量+元素标题
		tv_weight_title = (TextView) findViewById(R.id.id_textview_05_1);
		tv_cho_title = (TextView) findViewById(R.id.id_textview_01_1);
		tv_energy_title = (TextView) findViewById(R.id.id_textview_04_1);
		tv_fat_title = (TextView) findViewById(R.id.id_textview_03_1);
		tv_protein_title = (TextView) findViewById(R.id.id_textview_02_1);
		//	餐盘营养详情
		ly_show = (LinearLayout) findViewById(R.id.id_ly_element);
		mPiechart = (PieChart) findViewById(R.id.id_element_piechart);
		mImageButton = (ImageButton) findViewById(R.id.id_element_icon);
		mImageButton.setOnClickListener(this);
		mCheckBox = (CheckBox) findViewById(R.id.id_check_add);
		// Starts checked. For a saved plate the box is hidden, so the user cannot clear it and
		// submit always posts to the server.
		mCheckBox.setChecked(true);
		//	如果是餐盘食物则菜谱选择隐藏
		if (meal_recipes_id != -1)
			mCheckBox.setVisibility(View.GONE);
		recyclerview_element = (RecyclerView) findViewById(R.id.id_recyclerview_element);
		recyclerview_element.setLayoutManager(new WrapContentLinearLayoutManager(this, OrientationHelper.HORIZONTAL, false));
		// otherElements is created once and handed to the adapter. refresh clears and refills this
		// same list, so the adapter sees each new set of rows.
		otherElements = new ArrayList<>();
		elementItemAdapter = new OtherElementItemAdapter(this, otherElements);
		recyclerview_element.setAdapter(elementItemAdapter);
		// Any edit made inside the food rows recomputes every total through refresh.
		foodPlateAdapter.setOnDataChange(new FoodLibFoodPlateAdapter.Listener()
		{
			@Override
			public void dataChange()
			{
				FoodLibFoodPlateActivity.this.refresh();
			}
		});
		// Fills the totals and chart for the list received from the intent before the first draw.
		refresh();
	}

	@Override
	public void onClick(View v)
	{
		if (v.getId() == R.id.id_ly_food_search)
		{
			//	跳转食物选择
			FoodLibFoodPlateSearchActivity.into(this, foodCalcList);
		} else if (v.getId() == R.id.id_button_submit)
		{
			//  保存餐盘食物
			isComputer = mCheckBox.isChecked();
			// Checked: the list is serialized and posted, and the result is set only after the
			// server reports success. Unchecked: the list goes straight back to the caller under
			// "addFood" with no network call.
			if (isComputer) {
				food_data = list2JsonString();
				postMealRecipes();
			}else {
				Intent intent = new Intent();
				intent.putParcelableArrayListExtra("addFood", foodCalcList);
				setResult(RESULT_OK, intent);
				finish();
			}
		} else if (v.getId() == R.id.id_element_icon)
		{
			// Toggles the details panel. Collapsed, only carbohydrate keeps its color and protein
			// and fat use the neutral color. Expanded, each of the three takes its own color.
			if (isShowMore)
			{
				isShowMore = false;
				ly_show.setVisibility(View.GONE);
				mImageButton.setBackgroundResource(R.drawable.plate_nutrition_n);
				tv_cho_title.setTextColor(Color.parseColor("#f6ab36"));
				tv_cho.setTextColor(Color.parseColor("#f6ab36"));
				tv_protein_title.setTextColor(Color.parseColor("#6a6a6a"));
				tv_protein.setTextColor(Color.parseColor("#6a6a6a"));
				tv_fat_title.setTextColor(Color.parseColor("#6a6a6a"));
				tv_fat.setTextColor(Color.parseColor("#6a6a6a"));
			} else
			{
				isShowMore = true;
				ly_show.setVisibility(View.VISIBLE);
				mImageButton.setBackgroundResource(R.drawable.plate_nutrition_u);
				tv_cho_title.setTextColor(Color.parseColor("#f6ab36"));
				tv_cho.setTextColor(Color.parseColor("#f6ab36"));
				tv_protein_title.setTextColor(Color.parseColor("#A2D352"));
				tv_protein.setTextColor(Color.parseColor("#A2D352"));
				tv_fat_title.setTextColor(Color.parseColor("#02C3DA"));
				tv_fat.setTextColor(Color.parseColor("#02C3DA"));
			}
		}
	}

	/**
	 * 保存餐盘食物
	 */
	private void postMealRecipes()
	{
		//	显示dialog
		dialog.show();
		//	请求接口
		ThreadUtil.execute(new Runnable()
		{
			@Override
			public void run()
			{
				// Runs on a worker thread. food_data and meal_recipes_id must be set before this
				// is scheduled, which onClick does.
				SaveMealRecipesProtocol protocol = new SaveMealRecipesProtocol(meal_recipes_id, food_data);
				try
				{
					AppDataParcel data = (AppDataParcel) protocol.submit();
					if (data.isSucceed())
					{
						// If the activity is already gone, the worker stops here without setting a
						// result or showing the message.
						if (isDestroyed())
							return;
						if (isFinishing())
							return;
						runOnUiThread(new Runnable()
						{
							@Override
							public void run()
							{
								dialog.dismiss();
							}
						});
						// The result carries the same "addFood" extra as the unchecked path, so
						// the caller handles both outcomes the same way.
						Intent intent = new Intent();
						intent.putParcelableArrayListExtra("addFood", foodCalcList);
						setResult(RESULT_OK, intent);
						finish();
					} else
						dismissDialog();
					// Shows the server's message after both success and failure. A thrown
					// HttpProtocolException skips it and only dismisses the dialog.
					THintUtil.t(data.message());                                                    // Toast
				} catch (HttpProtocolException e)
				{
					e.printStackTrace();
					dismissDialog();
				}
			}
		});
	}

	private void dismissDialog()
	{
		runOnUiThread(new Runnable()
		{
			@Override
			public void run()
			{
				// Checks that the activity still exists and the dialog is showing before
				// dismissing it on the UI thread.
				if (!isDestroyed() && dialog.isShowing())
					dialog.dismiss();
			}
		});
	}

	/**
	 * 删除餐盘食物
	 */
	private void delMealRecipes()
	{
		ThreadUtil.execute(new Runnable()
		{
			@Override
			public void run()
			{
				// Deletes the server record for meal_recipes_id. It is only reached when the id is
				// not -1.
				DelMealRecipesProtocol protocol = new DelMealRecipesProtocol(meal_recipes_id);
				try
				{
					AppDataParcel data = (AppDataParcel) protocol.submit();
					if (data.isSucceed())
					{
						// No extras are sent here, unlike a save, so the caller gets RESULT_OK
						// with no "addFood" list.
						setResult(RESULT_OK);
						finish();
					}
					THintUtil.t(data.message());                                                    // Toast
				} catch (HttpProtocolException e)
				{
					e.printStackTrace();
				}
			}
		});
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		super.onActivityResult(requestCode, resultCode, data);
		if (resultCode == RESULT_OK && requestCode == FoodLibFoodPlateSearchActivity.REQUEST_CODE)
		{
			//	刷新对象
			ArrayList<FoodCalcBean> listFood = data.getParcelableArrayListExtra("addFood");
			// Clears and refills the field's own list instead of assigning listFood to it, which
			// keeps it the same object the adapter was built with.
			foodCalcList.clear();
			foodPlateAdapter.notifyDataSetChanged();
			foodCalcList.addAll(listFood);
			foodPlateAdapter.notifyDataSetChanged();
			refresh();
		}
	}

	protected void refresh() {
		// Every total starts from zero on each call, so an empty list shows 0g, zeroed nutrients
		// and an empty chart.
		int weight = 0;
		double fiber = 0.0f, calcium = 0.0f, copper = 0.0f, niacin = 0.0f, iron = 0.0f, kalium = 0.0f, magnesium = 0.0f, manganese = 0.0f, natrium = 0.0f, selenium = 0.0f, carotene = 0.0f, vitamin_a = 0.0f, vitamin_c = 0.0f,
				vitamin_d = 0.0f, vitamin_e = 0.0f, thiamine = 0.0f, lactoflavin = 0.0f, iodine = 0.0f, zinc = 0.0f, phosphor = 0.0f, cholesterol = 0.0f;
		double protein = 0, fat = 0, cho = 0, energy = 0;                                       // 营养物质
		for (int i = 0; i < foodCalcList.size(); i++)
		{
			FoodCalcBean bean = foodCalcList.get(i);
			weight += bean.weight;                                                          // 总重量

			// Bean nutrient values are per 100 units of weight. For example, carbohydrate 20 with
			// weight 150 adds 20 * 150 / 100 = 30. These four use float arithmetic before
			// widening, while the rest use double.
			cho += (double) (bean.carbohydrate * bean.weight / 100.0F);                          // 总碳水
			energy += (double) (bean.energy * bean.weight / 100.0F);                             // 总能量
			fat += (double) (bean.fat * bean.weight / 100.0F);                                   // 总脂肪
			protein += (double) (bean.protein * bean.weight / 100.0F);                           // 总蛋白
			//	数据
			fiber += (double) bean.fiber * bean.weight / 100.0;
			cholesterol += (double) bean.cholesterol * bean.weight / 100.0;
			calcium += bean.calcium * bean.weight / 100.0;
			copper += bean.copper * bean.weight / 100.0;
			niacin += bean.niacin * bean.weight / 100.0;
			iron += bean.iron * bean.weight / 100.0;
			kalium += bean.kalium * bean.weight / 100.0;
			magnesium += bean.magnesium * bean.weight / 100.0;
			manganese += bean.manganese * bean.weight / 100.0;
			natrium += bean.natrium * bean.weight / 100.0;
			selenium += bean.selenium * bean.weight / 100.0;
			carotene += bean.carotene * bean.weight / 100.0;
			vitamin_a += bean.vitamin_a * bean.weight / 100.0;
			vitamin_c += bean.vitamin_c * bean.weight / 100.0;
			vitamin_d += bean.vitamin_d * bean.weight / 100.0;
			vitamin_e += bean.vitamin_e * bean.weight / 100.0;
			thiamine += bean.thiamine * bean.weight / 100.0;
			lactoflavin += bean.lactoflavin * bean.weight / 100.0;
			iodine += bean.iodine * bean.weight / 100.0;
			zinc += bean.zinc * bean.weight / 100.0;
			phosphor += bean.phosphor * bean.weight / 100.0;
		}
		// The rows are rebuilt in the fixed order below on every call, so the panel always lists
		// the same elements in the same order.
		otherElements.clear();
		//	其它营养元素数据
		otherElements.add(new OtherElementBean(fiber, "膳食纤维", "g"));
		otherElements.add(new OtherElementBean(vitamin_a, "维生素A", "μg"));
		otherElements.add(new OtherElementBean(vitamin_c, "维生素C", "mg"));
		otherElements.add(new OtherElementBean(vitamin_d, "维生素D", "mg"));
		otherElements.add(new OtherElementBean(vitamin_e, "维生素E", "mg"));
		otherElements.add(new OtherElementBean(carotene, "胡萝卜素", "μg"));
		otherElements.add(new OtherElementBean(thiamine, "维生素B1", "mg"));
		otherElements.add(new OtherElementBean(lactoflavin, "维生素B2", "mg"));
		otherElements.add(new OtherElementBean(niacin, "烟酸", "mg"));
		otherElements.add(new OtherElementBean(cholesterol, "胆固醇", "mg"));
		otherElements.add(new OtherElementBean(magnesium, "镁", "mg"));
		otherElements.add(new OtherElementBean(calcium, "钙", "mg"));
		otherElements.add(new OtherElementBean(iron, "铁", "mg"));
		otherElements.add(new OtherElementBean(zinc, "锌", "mg"));
		otherElements.add(new OtherElementBean(copper, "铜", "mg"));
		otherElements.add(new OtherElementBean(manganese, "锰", "mg"));
		otherElements.add(new OtherElementBean(kalium, "钾", "mg"));
		otherElements.add(new OtherElementBean(phosphor, "磷", "mg"));
		otherElements.add(new OtherElementBean(natrium, "钠", "mg"));
		otherElements.add(new OtherElementBean(selenium, "硒", "μg"));
		otherElements.add(new OtherElementBean(iodine, "碘", "μg"));
		//	饼图：脂肪、蛋白、碳水所占角度
		double total = cho + fat + protein;
		// Angles are truncated to whole degrees and fat takes the remainder, so the three sum to
		// 360 when the total is above zero. For example, cho 50, protein 30 and fat 20 give 180 for carbohydrate, 108
		// for protein and 72 for fat.
		int start1 = (int) ((cho / total) * 360), start2 = (int) ((protein / total) * 360);
		// A zero total means no carbohydrate, protein or fat. The else branch draws an empty chart
		// instead of using the quotient.
		if (total > 0)
			mPiechart.setAngles(360 - start1 - start2, start2, start1);
		else
			mPiechart.setAngles(0, 0, 0);
		tv_weight_title.setText("总计:");                                                             // 总量
		tv_weight.setText(weight + "g");
		tv_cho_title.setText("碳水");                                                                   // 碳水
		// "######0.0" keeps at least one integer digit and exactly one decimal. For example, 7
		// shows as "7.0" and 0.06 as "0.1".
		tv_cho.setText(new DecimalFormat("######0.0").format(cho) + "g");
		tv_energy_title.setText("热量");                                                                   // 热量
		tv_energy.setText(new DecimalFormat("######0.0").format(energy) + "千卡");
		tv_fat_title.setText("脂肪");                                                                   //脂肪
		tv_fat.setText(new DecimalFormat("######0.0").format(fat) + "g");
		tv_protein_title.setText("蛋白质");                                                               // 蛋白质
		tv_protein.setText(new DecimalFormat("######0.0").format(protein) + "g");
		// Called last so the other-element rows redraw after otherElements has been refilled.
		elementItemAdapter.notifyDataSetChanged();
	}

	/**
	 * 将食物转成json字符串
	 *
	 * @return jsonArr
	 */
	private String list2JsonString()
	{
		// Builds the array by string concatenation. An empty list gives "[]". Two foods give
		// something like [{"weight":100,"type":1,"food_id":5},{...}].
		String jsonArr = "[";
		for (int i = 0; i < foodCalcList.size(); i++)
		{
			jsonArr += "{";
			jsonArr += "\"weight\":" + foodCalcList.get(i).weight + ",";                             // weight
			// recipes_id is written only when it is not -1. Otherwise the key is left out of that
			// object.
			if (foodCalcList.get(i).recipes_id != -1)
				jsonArr += "\"recipes_id\":" + foodCalcList.get(i).recipes_id + ",";                 // recipes_id
			jsonArr += "\"type\":" + foodCalcList.get(i).type + ",";                                 // type
			jsonArr += "\"food_id\":" + foodCalcList.get(i).id + "";                                 // food_id
			jsonArr += "}";
			// A comma separates objects but is not added after the last one.
			if (i < foodCalcList.size() - 1)
				jsonArr += ",";
		}
		jsonArr += "]";
		return jsonArr;
	}
}
