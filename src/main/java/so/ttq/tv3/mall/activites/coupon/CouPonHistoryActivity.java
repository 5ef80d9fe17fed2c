/*
 * Shows used and expired coupons together in one list. Each onResume fetches with
 * GetCouponListProtocol on a worker thread and merges useList and expireList there into a new
 * list. The UI thread then shows that list through a CouPonListAdapter in mode 1, or shows the
 * no-data image.
 */
package so.ttq.tv3.mall.activites.coupon;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import cn.pelnovia.talnelor.t.tools.utils.ThreadUtil;

import java.util.ArrayList;
import java.util.List;

import so.ttq.R;
import so.ttq.tv3.mall.activites.coupon.adapter.CouPonListAdapter;
import so.ttq.tv3.mall.activites.coupon.protocol.CouPonBean;
import so.ttq.tv3.mall.activites.coupon.protocol.CouPonListBean;
import so.ttq.tv3.mall.activites.coupon.protocol.GetCouponListProtocol;
import so.ttq.v3.app.activity.AppActivity;

/**
 * 优惠券历史
 */
public class CouPonHistoryActivity extends AppActivity {
	
	private ListView mListView;
	/**
	 * Replaced on each load: built on the worker thread, then assigned and read on the UI thread.
	 */
	private List<CouPonBean> couPonBeanList = new ArrayList<CouPonBean>();
	/**
	 * Raw result of the last successful fetch; only the worker thread reads it.
	 */
	private CouPonListBean data;
	private ImageView imageVieNoData;
    
    @Override
    public boolean onSupportNavigateUp() {
        finish();
        return super.onSupportNavigateUp();
    }

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Reuses menu_coupon; its item is handled in onOptionsItemSelected.
		getMenuInflater().inflate(R.menu.menu_coupon, menu);
		return true;
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_couponhistory);
		setTitleText(R.string.mall_home_coupon_history);
		
		imageVieNoData=(ImageView)findViewById(R.id.id_imageview_nodata);
		mListView=(ListView)findViewById(R.id.id_listview_01);
	}
	

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		if (item.getItemId() == R.id.id_menu_1) {
			CouponGetActivity.into(this);
			return true;
		}
		return super.onOptionsItemSelected(item);
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		getNetData();
	}
	/**
	 * 获取列表数据
	 */
	private void getNetData(){
        ThreadUtil.execute(new Runnable() {
			public void run() {
				// 6L is the bean passed here; CouPonActivity passes 1L to the same protocol.
				GetCouponListProtocol protocol = new GetCouponListProtocol(CouPonHistoryActivity.this,6L);
				boolean s = protocol.submit();
				if(s){
					data = (CouPonListBean)protocol.getData();
					// Declared final so the UI runnable can capture it.
					final List<CouPonBean> list = new ArrayList<CouPonBean>();
					if(data != null){
						if(data.useList != null){
							for (int i = 0; i < data.useList.size(); i++) {
								// Only used coupons get tag 1. Expired ones keep the tag they
								// arrived with and come after the used ones in the list.
								data.useList.get(i).tag = 1;
							}
							list.addAll(data.useList);
						}
						if(data.expireList != null){
							list.addAll(data.expireList);
						}
					}
					
					runOnUiThread(new Runnable() {
						public void run() {
							couPonBeanList = list;
							// For example, 2 used and 0 expired coupons give size 2, and the list
							// is shown. Null data, or both lists null, gives size 0 and the
							// no-data image.
							if(couPonBeanList.size() > 0){
								imageVieNoData.setVisibility(View.GONE);
								new CouPonListAdapter(CouPonHistoryActivity.this,mListView,couPonBeanList,1,imageVieNoData);
							}else{
								imageVieNoData.setVisibility(View.VISIBLE);
							}
						}
					});
				}
			}
		});
	}
	
    public static void into(Context mContext) {
		Intent intent = new Intent();
		intent.setClass(mContext, CouPonHistoryActivity.class);
		// NEW_TASK allows calls from a Context that is not an Activity.
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		mContext.startActivity(intent);
	}
}
