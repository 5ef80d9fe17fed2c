/*
 * Centred list dialog of CityBean rows that reports the tapped row's index through Action and then
 * closes. setData may be called before or after onCreate: before, the list is kept until onCreate
 * builds the CityAdapter; after, a new adapter is built at once. CityAdapter renders each row with
 * a CityHolder.
 */
package so.ttq.tv3.mall.dialog;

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
import so.ttq.tv3.mall.activites.address.CityBean;
import so.ttq.tv3.mall.activites.address.adapater.CityHolder;

public class CityDialog extends Dialog {

    private ListView mlistview;
    private CityAdapter cityAdapter;
    private Context mContext;
    private List<CityBean> mCitys;
    private Action mAction;

    public CityDialog(Context context) {
        super(context, R.style.Dialog);
        mContext = context;
    }

    public void setData(List<CityBean> citys) {
        mCitys = citys;
        // While mlistview is still null, before onCreate, the list is only stored.
        if (mlistview != null) {
            cityAdapter = new CityAdapter(mContext, mlistview, citys);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        window.setGravity(Gravity.CENTER);
        DisplayMetrics dm = mContext.getResources().getDisplayMetrics();
        // The window is 70% of the screen height and 60% of its width, truncated to int; for
        // example, a 1080 by 1920 screen gives 648 wide by 1344 tall.
        lp.height = (int) (dm.heightPixels * 0.7);
        lp.width = (int) (dm.widthPixels * 0.6);
        window.setAttributes(lp);
        setContentView(R.layout.dialog_city);
        mlistview = (ListView) findViewById(R.id.id_listview_01);
        // Covers the case where setData ran before the dialog was shown.
        if (mCitys != null) {
            cityAdapter = new CityAdapter(mContext, mlistview, mCitys);
        }
        mlistview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Without an Action set, taps do nothing and the dialog stays open.
                if(mAction != null){
                    // position is the row index in the list passed to setData.
                    mAction.selectCity(position);
                    dismiss();
                }
            }
        });
    }

    public void setActionListener(Action action){
        this.mAction = action;
    }

    public interface Action {
        void selectCity(int index);
    }


    /**
     * Non-static inner adapter; getDefualtHolder supplies a CityHolder for each row.
     */
    public class CityAdapter extends DefualtAdapter<ListView, CityBean> {
        public CityAdapter(Context context, ListView view, List<CityBean> data) {
            super(context, view, data);
        }

        @Override
        protected BasePostionHolder getDefualtHolder(Context context) {
            return new CityHolder(context);
        }
    }
}
