/*
 * Lists basal rate entries taken from a LinkedTimeHelper, each drawn by an ItemRateHolder.
 * resetHelper flattens the helper's time chain into RateBean rows through
 * BasisRateHelper.formatList and hands them to the base adapter. Delete requests from rows go out
 * through del to the registered listener.
 */
package so.ttq.adapter.imp;

import android.content.Context;
import android.widget.ListView;

import cn.pelnovia.talnelor.t.tools.adpater.listview.DefualtAdapter;
import cn.pelnovia.talnelor.t.tools.er.BasePostionHolder;
import cn.pelnovia.talnelor.t.tools.timechain.LinkedTimeHelper;
import cn.pelnovia.talnelor.t.tools.timechain.TimeLinked;

import java.util.ArrayList;
import java.util.List;

import so.ttq.Config;
import so.ttq.domain.bean.record.RateBean;
import so.ttq.helper.BasisRateHelper;
import so.ttq.holder.item.ItemRateHolder;

public class BasisRateSettingAdapter extends DefualtAdapter<ListView, RateBean> {
    private LinkedTimeHelper<TimeLinked> helper;
    public void setBasisRateSettingOnChangeListener(BasisRateSettingOnChangeListener basisRateSettingOnChangeListener) {
        mBasisRateSettingOnChangeListener = basisRateSettingOnChangeListener;
    }

    private BasisRateSettingOnChangeListener mBasisRateSettingOnChangeListener;

    public BasisRateSettingAdapter(Context mContext, ListView mDisplayView, LinkedTimeHelper<TimeLinked> helper) {
        // Data starts as null and is filled straight away by resetHelper.
        super(mContext, mDisplayView, null);
        resetHelper(helper);
    }

    @Override
    protected BasePostionHolder getDefualtHolder(Context mContext) {
        return new ItemRateHolder(mContext, this);
    }


    /**
     * Does nothing when no listener is set; the row is only reported here, not removed.
     */
    public void del(RateBean rate) {
        if(null!=mBasisRateSettingOnChangeListener) {
              mBasisRateSettingOnChangeListener.onDel(rate);
        }
    }

    public void resetHelper(LinkedTimeHelper<TimeLinked> helper) {
        this.helper = helper;
        List<RateBean> result = new ArrayList<>();
        BasisRateHelper.formatList(helper.list(), result);
        // When Config.User.loadRateSettings() returns "[]" or an empty string, the formatted rows
        // are discarded, so the list is empty even if the helper produced entries.
        if(Config.User.loadRateSettings().equals("[]")||Config.User.loadRateSettings().equals("")){
            result.clear();
        }
        setData(result);
    }


    public interface BasisRateSettingOnChangeListener {
          void  onDel(RateBean rate);

    }

}
