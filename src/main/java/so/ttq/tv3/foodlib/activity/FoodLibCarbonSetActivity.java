/*
 * Shows five editable insulin plan values and one read-only value, and keeps them in step with the
 * server. On creation a background thread fetches the user's archive, parses it into a
 * MyArchivesBean, and posts it to the UI thread, where showUI fills both the text views and the
 * five string fields. Tapping a row opens one shared PlanInputDialog tagged with a type code from
 * 5 to 9. The dialog hands the entered text back to onCallbackContent, which stores it, shows it,
 * and then submits all five string fields together through PlanSettingProtocol. If that submit
 * throws, the values are fetched again from the server.
 */
package so.ttq.tv3.foodlib.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.pelnovia.talnelor.t.tools.utils.ThreadUtil;

import so.ttq.R;
import so.ttq.activites.WebActivityTest;
import so.ttq.utils.THintUtil;
import so.ttq.v3.activites.plan.v2.GetMyArchivesProtocol;
import so.ttq.v3.activites.plan.v2.MyArchivesBean;
import so.ttq.v3.activites.plan.v2.PlanInputDialog;
import so.ttq.v3.activites.plan.v2.PlanSettingProtocol;
import so.ttq.v3.app.activity.AppActivity;
import so.ttq.v3.parser.GsonSupport;
import so.ttq.v3.protocol.AppDataParcel;
import so.ttq.v3.protocol.Protocol;
import so.ttq.v3.utils.ActionBarUtils;

/**
 * 
 * @Description 碳水设置
 * 
 */
public class FoodLibCarbonSetActivity extends AppActivity implements View.OnClickListener, PlanInputDialog.Selector {

	/**
	 * Row containers. Rows 1 to 5 open the input dialog with types 5 to 9 in that order; a click
	 * on row 6 does nothing.
	 */
	private RelativeLayout rl1;
	private RelativeLayout rl2;
	private RelativeLayout rl3;
	private RelativeLayout rl4;
	private RelativeLayout rl5;
	private RelativeLayout rl6;

	/**
	 * Value labels paired with the rows. tv6 is only ever set from the server data in showUI.
	 */
	private TextView tv1;
	private TextView tv2;
	private TextView tv3;
	private TextView tv4;
	private TextView tv5;
	private TextView tv6;

	/**
	 * Created on the first row tap and then reused by every row; the type set on each tap decides
	 * which field the callback writes.
	 */
	private PlanInputDialog inputDialog;

	/**
	 * Latest loaded or entered values, kept as text. They stay null until the first load succeeds,
	 * so a callback before then passes null for the values that were not edited to
	 * PlanSettingProtocol.
	 */
	private String breakfast_icr;
	private String lunch_icr;
	private String dinner_icr;
	private String insulin_isf;
	private String insulin_duration_time;

	/**
	 * Starts this screen with an explicit intent that carries no extras.
	 */
	public static void into(Context mContext) {
        Intent intent = new Intent();
        intent.setClass(mContext, FoodLibCarbonSetActivity.class);
        mContext.startActivity(intent);
    }
	
	@Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_explain, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
    	// The single explain menu item opens a fixed web page; the method returns the superclass
    	// result either way.
    	if (item.getItemId() == R.id.id_menu_1) {
            WebActivityTest.into(this, "https://api.app.example/html/ISF/index.html");
    	}
        return super.onOptionsItemSelected(item);
    }
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_foodlib_carbon_set);
		ActionBarUtils.initToolbarAndSetTitleText(this, R.string.settings);
		rl1 = (RelativeLayout) findViewById(R.id.id_rl_01);
		rl2 = (RelativeLayout) findViewById(R.id.id_rl_02);
		rl3 = (RelativeLayout) findViewById(R.id.id_rl_03);
		rl4 = (RelativeLayout) findViewById(R.id.id_rl_04);
		rl5 = (RelativeLayout) findViewById(R.id.id_rl_05);
		rl6 = (RelativeLayout) findViewById(R.id.id_rl_06);
		
		rl1.setOnClickListener(this);
		rl2.setOnClickListener(this);
		rl3.setOnClickListener(this);
		rl4.setOnClickListener(this);
		rl5.setOnClickListener(this);
		rl6.setOnClickListener(this);
		
		tv1 = (TextView) findViewById(R.id.id_item_textview_11);
		tv2 = (TextView) findViewById(R.id.id_item_textview_12);
		tv3 = (TextView) findViewById(R.id.id_item_textview_13);
		tv4 = (TextView) findViewById(R.id.id_item_textview_14);
		tv5 = (TextView) findViewById(R.id.id_item_textview_15);
		tv6 = (TextView) findViewById(R.id.id_item_textview_16);
		
		// Called after every view is bound, because showUI writes to these views when the load
		// finishes.
		getMyArchives();
		
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.id_rl_01) {
			if (null == inputDialog) {
				inputDialog = new PlanInputDialog(this);
				inputDialog.setSelectorCallback(this);
			}
			// Every row follows the same sequence: show the dialog, set its limits, load the
			// current value, then tag it with the type that will come back in onCallbackContent.
			inputDialog.show();
			inputDialog.setMinMaxValue();
			inputDialog.setContent(breakfast_icr);
			inputDialog.setType(5);
			
		} else if (v.getId() == R.id.id_rl_02) {
			if (null == inputDialog) {
				inputDialog = new PlanInputDialog(this);
				inputDialog.setSelectorCallback(this);
			}
			inputDialog.show();
			inputDialog.setMinMaxValue();
			inputDialog.setContent(lunch_icr);
			inputDialog.setType(6);
			
		} else if (v.getId() == R.id.id_rl_03) {
			if (null == inputDialog) {
				inputDialog = new PlanInputDialog(this);
				inputDialog.setSelectorCallback(this);
			}
			inputDialog.show();
			inputDialog.setMinMaxValue();
			inputDialog.setContent(dinner_icr);
			inputDialog.setType(7);
		} else if (v.getId() == R.id.id_rl_04) {
			if (null == inputDialog) {
				inputDialog = new PlanInputDialog(this);
				inputDialog.setSelectorCallback(this);
			}
			inputDialog.show();
			inputDialog.setMinMaxValue();
			inputDialog.setContent(insulin_isf);
			inputDialog.setType(8);
		} else if (v.getId() == R.id.id_rl_05) {
			if (null == inputDialog) {
				inputDialog = new PlanInputDialog(this);
				inputDialog.setSelectorCallback(this);
			}
			inputDialog.show();
			// Only this row uses setMinMaxIdtValue instead of setMinMaxValue.
			inputDialog.setMinMaxIdtValue();
			inputDialog.setContent(insulin_duration_time);
			inputDialog.setType(9);
		} else if (v.getId() == R.id.id_rl_06) {
			
		}

	}
	@Override
	public void onCallbackContent(String defualt, int type) {
		// For example, type 9 with input "180" stores "180" and shows "180分钟". Any type, including
		// one not listed here, still reaches settingPlan.
		switch (type) {
		case 5:
			breakfast_icr = defualt;
			tv1.setText(defualt);
			break;
		
		case 6:
			lunch_icr = defualt;
			tv2.setText(defualt);
			break;
		case 7:
			dinner_icr = defualt;
			tv3.setText(defualt);
			break;
		case 8:
			insulin_isf = defualt;
			tv4.setText(defualt);
			break;
		case 9:
			insulin_duration_time = defualt;
			tv5.setText(insulin_duration_time+"分钟");
			break;
		}
		
		settingPlan();
		
	}
	
	private void settingPlan() {
		// The network submit runs off the UI thread. On failure a hint is shown and the rows are
		// reloaded from the server.
		ThreadUtil.execute(new Runnable() {
			
			@Override
			public void run() {
				// The fields are read when this runnable runs on the worker thread, not when
				// settingPlan is called.
				PlanSettingProtocol protocol = new PlanSettingProtocol(breakfast_icr,
						lunch_icr, dinner_icr, insulin_isf, insulin_duration_time);
				try {
					AppDataParcel result = protocol.submit();
					// The server's message is shown whatever the result reports, because isSucceed
					// is not checked here.
					THintUtil.t(result.message());
				} catch (Protocol.ProtocolException e) {
					e.printStackTrace();
					THintUtil.t("保存失败");
					// A reload replaces the values on screen and in the fields with the server's
					// copy, which undoes the edit that failed.
					getMyArchives();
				}
				
			}
		});
		
	}
	
	private void getMyArchives() {
		ThreadUtil.execute(new Runnable() {
			
			@Override
			public void run() {
				GetMyArchivesProtocol protocol = new GetMyArchivesProtocol(7);
				try {
					AppDataParcel result = protocol.submit();
					// If the call succeeds but reports failure, only the message is shown and the
					// views are left unchanged. A thrown exception is only printed.
					if (result.isSucceed()) {
						// JSON parsing happens on the worker thread, and only the view updates are
						// posted to the UI thread.
						final MyArchivesBean myArchivesBean = GsonSupport.IMPL.parseJson(result.getDataString(), MyArchivesBean.class);
						runOnUiThread(new Runnable() {
							
							@Override
							public void run() {
								showUI(myArchivesBean);
							}
						});
					} else {
						THintUtil.t(result.message());
					}
				} catch (Protocol.ProtocolException e) {
					e.printStackTrace();
				}
				
			}
		});
		
	}
	
	private void showUI(MyArchivesBean myArchivesBean) {
		tv6.setText(myArchivesBean.scheme.tdd + "U");
		// Concatenating with "" turns each scheme value into its string form for display.
		tv1.setText(myArchivesBean.scheme.breakfast_icr + "");
		tv2.setText(myArchivesBean.scheme.lunch_icr + "");
		tv3.setText(myArchivesBean.scheme.dinner_icr + "");
		tv4.setText(myArchivesBean.scheme.insulin_isf + "");
		tv5.setText(myArchivesBean.scheme.insulin_duration_time + "分钟");
		// The fields are synced to the server values, so the next dialog opens with them and the
		// next submit sends them.
		breakfast_icr = myArchivesBean.scheme.breakfast_icr + "";
		lunch_icr = myArchivesBean.scheme.lunch_icr + "";
		dinner_icr = myArchivesBean.scheme.dinner_icr + "";
		insulin_isf = myArchivesBean.scheme.insulin_isf + "";
		insulin_duration_time = myArchivesBean.scheme.insulin_duration_time + "";
		
		
		
	}

}
