/*
 * Shows a single wheel of provinces in a dialog and hands the chosen entry to a caller-supplied
 * callback on commit. The caller has to call setData before the dialog builds its view, because
 * onCreateView wraps cityBeans in the wheel adapter and setData also seeds the selection with the
 * first entry. The selection changes only when a wheel scroll finishes. A successful commit passes
 * the current selection to the callback, while a failed commit dismisses the dialog.
 */
package so.ttq.tv3.appointment.dialog;

import android.content.Context;
import android.os.Bundle;

import com.widget.OnWheelScrollListener;
import com.widget.WheelView;
import com.widget.adapters.ListWheelAdapter;

import java.util.List;

import so.ttq.R;
import so.ttq.dialog.TTQDialogBase;
import so.ttq.tv3.mall.activites.address.CityBean;

public class ProvincePickerDialog extends TTQDialogBase
{

    public void setmCallBack(CallBack mCallBack)
    {
        this.mCallBack = mCallBack;
    }

    private List<CityBean> cityBeans;
    private CallBack mCallBack;


    private ListWheelAdapter<CityBean> mArrayWheelAdapter;
    private WheelView mWheelView;
    /**
     * Province handed to the callback; it starts as the first list entry and is replaced each time
     * a wheel scroll ends.
     */
    private CityBean defualtProvince;


    public ProvincePickerDialog(Context context)
    {
        super(context);
    }

    @Override
    protected void commitSucceed()
    {
        if(mCallBack!=null)
        mCallBack.pickerProvince(defualtProvince);
    }

    @Override
    protected void commitFailure()
    {
        super.commitFailure();
        dismiss();
    }

    @Override
    protected void onActionEvent(Bundle savedInstanceState)
    {
        mWheelView.setViewAdapter(mArrayWheelAdapter);
        // Index 0 matches the default that setData picked, so a commit without any scrolling
        // returns the entry on show.
        mWheelView.setCurrentItem(0);
    }

    @Override
    protected void onCreateView(Bundle savedInstanceState)
    {
        setContentView(R.layout.dialog_basisinfo_height);
        setTitle("省份");
        mWheelView = (WheelView) $(R.id.id_dialog_wheelview_01);
        mArrayWheelAdapter = new ListWheelAdapter<CityBean>(getContext(), cityBeans)
        {
            @Override
            public CharSequence getItemText(int index)
            {
                return items.get(index).name;
            }
        };

        mWheelView.addScrollingListener(new OnWheelScrollListener()
        {
            @Override

            public void onScrollingFinished(WheelView wheel)
            {
                // The wheel index is used directly as a list index, which works because the
                // adapter was built over this same list.
                defualtProvince = cityBeans.get(mWheelView.getCurrentItem());

            }

            @Override

            public void onScrollingStarted(WheelView wheel)
            {

            }
        });

    }

    public void setData(List<CityBean> cityBeans)
    {

        // get(0) needs at least one element, so an empty list throws here, before the list is
        // stored.
        defualtProvince = cityBeans.get(0);
        this.cityBeans = cityBeans;
    }

    public interface CallBack
    {
        void pickerProvince(CityBean cityBean);
    }
}
