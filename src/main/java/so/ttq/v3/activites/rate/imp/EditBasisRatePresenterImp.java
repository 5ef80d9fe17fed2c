/*
 * Supplies and saves the daily rate schedule for the editor. Stored settings load into
 * mSourceData, and history JSON, when given, is parsed into mHistoryData. getValues and
 * getHistoryValues turn either one into a value per slot: hourly totals for 24 slots, or a direct
 * 30-minute expansion for 48. save copies the view's slots into mSourceData and submits them; on
 * success it persists the JSON and the total, then reloads. bindView must run before save or
 * setMode can reach the view.
 */
package so.ttq.v3.activites.rate.imp;

import android.os.SystemClock;
import android.text.TextUtils;

import cn.pelnovia.talnelor.t.tools.io.SSTDeployHelper;
import cn.pelnovia.talnelor.t.tools.timechain.LinkedTimeHelper;
import cn.pelnovia.talnelor.t.tools.timechain.TimeLinked;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import so.ttq.AppAgentX;
import so.ttq.Config;
import so.ttq.analysis.array.RateSettingsParser;
import so.ttq.domain.bean.record.RateBean;
import so.ttq.domain.entry.RateEntry;
import so.ttq.helper.BasisRateHelper;
import so.ttq.protocol.iprivate.post.SetBasisRateProtocol;
import so.ttq.utils.THintUtil;
import so.ttq.v3.activites.rate.EditBasisRateContarct;

public class EditBasisRatePresenterImp implements EditBasisRateContarct.Presenter {

    private EditBasisRateContarct.View mView;
    private int mMode = -1;
    private LinkedTimeHelper<TimeLinked> mSourceData; // 电价数据
    private LinkedTimeHelper<TimeLinked> mHistoryData; // 使用历史缓存-中电价Json加载
    private String mHistoryJson; // 使用历史缓存-中电价Json

    public EditBasisRatePresenterImp(int mode, String historyJson) {
        mHistoryJson = historyJson;
        mSourceData = BasisRateHelper.loadBasisSettingsHelper();
        mMode = mode;
        // Without history JSON, mHistoryData stays null and getHistoryValues returns early.
        if(!TextUtils.isEmpty(mHistoryJson)){
            RateSettingsParser parser = new RateSettingsParser();
            List list = parser.parse(mHistoryJson);
            mHistoryData = BasisRateHelper.createHelper(new ArrayList<>(list));
        }
    }

    @Override
    public double getTotalRate() {
        return BasisRateHelper.calculateTotal(mSourceData.list());
    }

    @Override
    public int getMode(){
        return mMode;
    }

    /**
     * The total shown comes from mSourceData, which holds the stored settings rather than unsaved
     * edits.
     */
    @Override
    public void setMode(int mode) {
        mMode = mode;
        if(null != mView){
            mView.showMode(mode);
            mView.showTotalRate(getTotalRate());
        }
    }

    /**
     * Returns null for any mode other than the 24- or 48-slot mode.
     */
    @Override
    public double[] getValues() {
        double[] values = null;
        switch (mMode) {
            case EditBasisRateAdapter.MODE_24: {
                values = new double[24];
                fill24(values);
                break;
            }
            case EditBasisRateAdapter.MODE_48: {
                values = new double[48];
                fill48(values, mSourceData);
                break;
            }
        }
        return values;
    }

    @Override
    public double[] getHistoryValues(){
        // 使用历史记录的电价
        if(TextUtils.isEmpty(mHistoryJson)){
            return null;
        }
        double[] values = null;
        switch (mMode) {
            case EditBasisRateAdapter.MODE_24: {
                values = new double[24];
                fillHistory24(values);
                break;
            }
            case EditBasisRateAdapter.MODE_48: {
                values = new double[48];
                fill48(values, mHistoryData);
                break;
            }
        }
        return values;
    }

    @Override
    public String getHistoryJson(){
        return mHistoryJson;
    }

    @Override
    public boolean save() {
        // mView is used without a null check, so bindView must have run.
        List<EditBasisRateContarct.Moled> moleds = mView.getData();
        int count = moleds.size();
        for (int i = 0; i < count; i++) {
            RateEntry mole = (RateEntry) moleds.get(i);
            // Each slot is copied into a new entry, so the adapter's objects are never stored in
            // mSourceData.
            RateEntry ele = new EditBasisRateMoledImp(mole.start(), mole.end());
            ele.setValue(mole.getValue());
            mSourceData.insert(ele);
        }
        ArrayList lists = new ArrayList<>();
        double totals = BasisRateHelper.calculateTotal(mSourceData.list());
        BasisRateHelper.formatList(mSourceData.list(), lists);
        SetBasisRateProtocol protocol = new SetBasisRateProtocol(AppAgentX.getApplication(), lists, totals);
        // On success, the list is saved as JSON and the total under "totalRate". The day rate line
        // is then updated with the member's "plan" value, which defaults to 2, and mSourceData is
        // reloaded.
        boolean is = protocol.submit();
        if(is){
            String json = BasisRateHelper.formatJson(lists);
            Config.User.saveRateSettings(json);

            SSTDeployHelper memberHelper = Config.User.createMemberHelper();
            memberHelper.put("totalRate", totals);
            memberHelper.save();

            BasisRateHelper.updateDayRateLine(AppAgentX.getApplication(), memberHelper.get("plan", 2));
            mSourceData = BasisRateHelper.loadBasisSettingsHelper();
            return true;
        }
        // On failure mSourceData is reloaded from storage, dropping the inserted edits.
        mSourceData = BasisRateHelper.loadBasisSettingsHelper();
        // A null message is shown as the text "null".
        THintUtil.t("" + protocol.getDataPackage().message);
        SystemClock.sleep(100);
        return false;
    }

    @Override
    public void bindView(EditBasisRateContarct.View view) {
        this.mView = view;
        mView.setPresenter(this);
    }

    /**
     * Follows the same hourly steps as fill24, but each pass rebuilds its helper from the history
     * JSON instead of the stored settings.
     */
    void fillHistory24(double[] values) {
        double roundTotal = 0;
        for (int i = 0, ii = values.length; i < ii; i++) {
            List list = new RateSettingsParser().parse(mHistoryJson);
            LinkedTimeHelper<TimeLinked> helper = BasisRateHelper.createHelper(new ArrayList<>(list));
            if (0 != i) {
                RateEntry rateEntry0To = new RateBean(0, i * 60);
                helper.insert(rateEntry0To);
            }
            if ((i + 1) < values.length) {
                RateEntry rateEntryEndTo = new RateBean((i + 1) * 60, 1440);
                helper.insert(rateEntryEndTo);
            }
            roundTotal = BasisRateHelper.calculateTotalNo(helper.list());
            values[i] = new BigDecimal(roundTotal).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
        }
    }

    /**
     * For each hour i, a fresh helper is loaded because insert changes it. Entries covering
     * minutes 0 to i*60 and (i+1)*60 to 1440 are inserted around that hour. The calculateTotalNo
     * result is then stored, rounded half-up to two places. Hour 0 gets only the trailing entry,
     * 60 to 1440, and hour 23 only the leading entry, 0 to 1380.
     */
    void fill24(double[] values) {
        double roundTotal = 0;
        for (int i = 0, ii = values.length; i < ii; i++) {
            LinkedTimeHelper<TimeLinked> helper = BasisRateHelper.loadBasisSettingsHelper();
            if (0 != i) {
                RateEntry rateEntry0To = new RateBean(0, i * 60);
                helper.insert(rateEntry0To);
            }
            if ((i + 1) < values.length) {
                RateEntry rateEntryEndTo = new RateBean((i + 1) * 60, 1440);
                helper.insert(rateEntryEndTo);
            }
            roundTotal = BasisRateHelper.calculateTotalNo(helper.list());
            values[i] = new BigDecimal(roundTotal).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
        }
    }

    /**
     * Writes each entry's value once per 30 minutes of its span, in list order; an entry from 0 to
     * 90 fills three slots. If the entries span more than 48 steps, an
     * ArrayIndexOutOfBoundsException is thrown; a shorter span leaves the trailing slots at 0.
     */
    void fill48(double[] values, LinkedTimeHelper<TimeLinked> helper) {
        List<TimeLinked> list = helper.list();
        int index = 0;
        for (int i = 0, ii = list.size(); i < ii; i++) {
            RateEntry rate = (RateEntry) list.get(i);
            int start = rate.start();
            int end = rate.end();
            for (int j = start; j < end; j += 30) {
                values[index++] = rate.getValue();
            }
        }
    }

    /**
     * Only mode 0 counts as empty; the constructor always replaces the initial -1.
     */
    @Override
    public boolean isEmpty() {
        return mMode == 0;
    }
}
