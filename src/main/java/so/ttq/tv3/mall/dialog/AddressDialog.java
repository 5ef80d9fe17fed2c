/*
 * Three-wheel picker for a province, city and region taken from a CityBean tree. setData must
 * supply the province list before the dialog is created, because onCreateView reads mCitys
 * immediately; setDefualt chooses the starting province. Moving wheel1 rebuilds the lower two
 * wheels through showAdapter(int), and moving wheel2 rebuilds the third through showAdapter(int,
 * int). Each wheel listener updates p_CityBean, c_CityBean and r_CityBean, which commitSucceed
 * hands to the callback. Where a level has no area_list, the parent bean itself becomes the only
 * entry of the next wheel.
 */
package so.ttq.tv3.mall.dialog;

import android.content.Context;
import android.os.Bundle;

import com.widget.OnWheelChangedListener;
import com.widget.WheelView;
import com.widget.adapters.ListWheelAdapter;

import java.util.ArrayList;
import java.util.List;

import so.ttq.R;
import so.ttq.dialog.TTQDialogBase;
import so.ttq.tv3.mall.activites.address.CityBean;

public class AddressDialog extends TTQDialogBase implements Selector {
    private Callback mCallback;
    private WheelView wheel1;
    private WheelView wheel2;
    private WheelView wheel3;

    private List<CityBean> mCitys;
    private List<CityBean> mCCitys;
    private List<CityBean> mRCitys;

    /**
     * p_index and c_index track wheel positions. defaultProvince stays 0 until setDefualt is
     * called.
     */
    private int p_index = 0;
    private int c_index = 0;
    private int defaultProvince;

    /**
     * The current selection at each level; the lower two are reset to the first entries whenever a
     * higher wheel moves.
     */
    private CityBean p_CityBean;
    private CityBean c_CityBean;
    private CityBean r_CityBean;

    private Context mContext;
    private ListWheelAdapter<CityBean> addressAdapter1;
    private ListWheelAdapter<CityBean> addressAdapter2;
    private ListWheelAdapter<CityBean> addressAdapter3;

    public AddressDialog(Context context) {
        super(context);
        mContext = context;
    }

    @Override
    protected void commitSucceed() {
        // Passes the three selected beans to the callback if one was set; this method does not
        // dismiss the dialog itself.
        if (mCallback != null) {
            mCallback.onCallback(p_CityBean, c_CityBean, r_CityBean);
        }
    }


    @Override
    protected boolean checkCommit() {
        // Returns true unconditionally, so any selection is accepted, including the initial one.
        return true;
    }

    @Override
    protected void commitFailure() {
        dismiss();
    }


    /**
     * The index is 1-based: onCreateView selects defaultProvince - 1 on the first wheel.
     */
    @Override
    public void setDefualt(int index) {
        this.defaultProvince = index;
    }


    @Override
    protected void onActionEvent(Bundle savedInstanceState) {
    }

    @Override
    public void setCallback(Callback callback) {
        this.mCallback = callback;
    }

    @Override
    protected void onCreateView(Bundle savedInstanceState) {

        setContentView(R.layout.dialog_mall_address);
        setTitle(R.string.dialog_title_address);

        wheel1 = (WheelView) $(R.id.id_dialog_wheelview_01);
        wheel2 = (WheelView) $(R.id.id_dialog_wheelview_02);
        wheel3 = (WheelView) $(R.id.id_dialog_wheelview_03);

        wheel1.addChangingListener(new OnWheelChangedListener() {
            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                // Rebuilds both lower wheels for the new province, then takes their first entries
                // to match the wheels that showAdapter reset to position 0. For example, a
                // province without area_list makes p_CityBean, c_CityBean and r_CityBean the same
                // bean.
                p_index = newValue;
                showAdapter(p_index);
                p_CityBean = mCitys.get(p_index);
                c_CityBean = mCCitys.get(0);
                r_CityBean = mRCitys.get(0);
            }
        });

        wheel2.addChangingListener(new OnWheelChangedListener() {
            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                c_index = newValue;
                // Only the third wheel is rebuilt here, and the region falls back to its first
                // entry.
                showAdapter(p_index, c_index);
                c_CityBean = mCCitys.get(c_index);
                r_CityBean = mRCitys.get(0);

            }
        });
        wheel3.addChangingListener(new OnWheelChangedListener() {
            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                c_index = newValue;
                // The region is taken from the third wheel's current list at its new position.
                r_CityBean = mRCitys.get(c_index);
            }
        });

        // Each adapter labels its rows with the CityBean name.
        addressAdapter1 = new ListWheelAdapter<CityBean>(mContext, mCitys) {
            @Override
            public CharSequence getItemText(int index) {
                return items.get(index).name;
            }
        };
        wheel1.setViewAdapter(addressAdapter1);
        // p_index is not set here; it stays 0 unless wheel1's listener has already updated it, and
        // the next lines use its current value.
        wheel1.setCurrentItem(defaultProvince-1);

        showAdapter(p_index);
        p_CityBean = mCitys.get(p_index);
        c_CityBean = mCCitys.get(0);
        r_CityBean = mRCitys.get(0);

    }


    /**
     * Builds the lists for the second and third wheels from province p_index and resets both
     * wheels to position 0. With no area_list, the province alone is the single entry of both
     * wheels, which share one list. Otherwise the second wheel lists its cities and the third
     * lists the first city's regions, or that city alone if it has none. A non-null area_list must
     * hold at least one city, since get(0) is read.
     */
    private void showAdapter(final int p_index) {
        mCCitys = mCitys.get(p_index).area_list;
        if (mCitys.get(p_index).area_list == null) {
            mCCitys = new ArrayList<>();
            mCCitys.add(mCitys.get(p_index));
            mRCitys = mCCitys;
        } else {
            mRCitys = mCitys.get(p_index).area_list.get(0).area_list;
            if (mCitys.get(p_index).area_list.get(0).area_list == null) {
                mRCitys = new ArrayList<>();
                mRCitys.add(mCitys.get(p_index).area_list.get(0));
            }
        }

        // New adapters are created each time because mCCitys and mRCitys may be new list objects.
        addressAdapter2 = new ListWheelAdapter<CityBean>(mContext, mCCitys) {
            @Override
            public CharSequence getItemText(int index) {
                return items.get(index).name;
            }
        };
        wheel2.setViewAdapter(addressAdapter2);
        wheel2.setCurrentItem(0);

        addressAdapter3 = new ListWheelAdapter<CityBean>(mContext, mRCitys) {
            @Override
            public CharSequence getItemText(int index) {
                return items.get(index).name;
            }
        };
        wheel3.setViewAdapter(addressAdapter3);
        wheel3.setCurrentItem(0);
    }

    /**
     * Rebuilds only the third wheel, for city c_index of province p_index. A province without
     * area_list returns early, because its wheels already hold the province itself.
     */
    private void showAdapter(final int p_index, final int c_index) {
        CityBean id = mCitys.get(p_index);
        if (id.area_list == null) {
            return;
        }
        final CityBean aCity = id.area_list.get(c_index);

        mRCitys = aCity.area_list;
        // A city without regions becomes its own single region entry.
        if (mRCitys == null) {
            mRCitys = new ArrayList<>();
            mRCitys.add(aCity);
        }
        addressAdapter3 = new ListWheelAdapter<CityBean>(mContext, mRCitys) {
            @Override
            public CharSequence getItemText(int index) {
                return items.get(index).name;
            }
        };
        wheel3.setViewAdapter(addressAdapter3);
        wheel3.setCurrentItem(0);
    }


    /**
     * Stores the reference it is given; it must be set before the dialog is created.
     */
    public void setData(List<CityBean> citys) {
        mCitys = citys;
    }
}
