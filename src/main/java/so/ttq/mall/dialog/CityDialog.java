/*
 * Shows a centered list of cities and reports the tapped row's position to an Action listener,
 * then closes. setData builds a CityAdapter around the current mlistview, and that field is only
 * assigned in onCreate. So the adapter gets whatever list view exists when setData is called. Rows
 * are drawn by CityHolder.
 */
package so.ttq.mall.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ListView;

import cn.pelnovia.talnelor.t.tools.adpater.listview.DefualtAdapter;
import cn.pelnovia.talnelor.t.tools.er.BasePostionHolder;

import java.util.List;

import so.ttq.R;
import so.ttq.mall.activites.address.CityBean;
import so.ttq.mall.activites.address.adapater.CityHolder;

public class CityDialog extends Dialog{
	private Action mAction;
	private Context mContext;
	private ListView mlistview;
	private CityAdapter cityAdapter;
	private List<CityBean> mCitys;
	public interface Action{
		public void selectCity(int postion);
	}
	
	public CityDialog(Context context) {
		super(context, R.style.Dialog);
		mContext=context;
	}
	public void setData(List<CityBean> beans){
		this.mCitys=beans;
		cityAdapter=new CityAdapter(mContext, mlistview, mCitys);
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Window win = this.getWindow();
		win.getDecorView().setPadding(0, 0, 0, 0);
		WindowManager.LayoutParams lp = win.getAttributes();
		win.setGravity(Gravity.CENTER);
		
		DisplayMetrics d = mContext.getResources().getDisplayMetrics();
		// The window is 70% of screen height and 60% of width; for example, 1920×1080 pixels gives
		// 1344 by 648.
		lp.height=(int)(d.heightPixels*0.7);
		lp.width=(int)(d.widthPixels*0.6);
		
		win.setAttributes(lp);
		setContentView(R.layout.dialog_city);
		mlistview=(ListView) findViewById(R.id.id_listview_01);
		mlistview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View v, int position,
					long id) {
				// Without a listener a tap neither reports nor dismisses, so the dialog stays
				// open.
				if(null!=mAction){
					mAction.selectCity(position);
					dismiss();
				}
			}
		});
	}
	public void setActionListener(Action action){
		this.mAction=action;
	}
	/**
	 * Binds the CityBean list to rows through CityHolder.
	 */
	public class CityAdapter extends DefualtAdapter<ListView, CityBean>{

		public CityAdapter(Context context, ListView parent,List<CityBean> data) {
			super(context, parent,data);
		}

		@Override
		protected BasePostionHolder getDefualtHolder(Context context) {
			return new CityHolder(context);
		}

	}
}
