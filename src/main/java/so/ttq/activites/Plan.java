/*
 * Lets the user choose an insulin plan and the insulin types that go with it, keeping the choice
 * on the server and in local member settings. onCreate adds six holder views to one group,
 * restores the stored plan and type ids, and uses fillHolder and updateUI to show only the holders
 * that plan uses. Picking a plan submits SetPlanProtocol on a worker thread with default types,
 * then stores the result, rebuilds today's rate line and refreshes the holders on the UI thread.
 * Results that reach onActivityResult submit the matching type protocol and save the chosen ids.
 */
package so.ttq.activites;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import cn.pelnovia.talnelor.t.tools.helper.DialogHelper;
import cn.pelnovia.talnelor.t.tools.io.SSTDeployHelper;
import cn.pelnovia.talnelor.t.tools.timechain.LinkedTimeHelper;
import cn.pelnovia.talnelor.t.tools.timechain.LinkedTimeHelperImp;
import cn.pelnovia.talnelor.t.tools.timechain.TimeLinked;
import cn.pelnovia.talnelor.t.tools.utils.ThreadUtil;

import java.util.ArrayList;

import so.ttq.Config;
import so.ttq.R;
import so.ttq.db.engine.InsulinTypeEngine;
import so.ttq.db.engine.imp.TTQDBCoreEngine;
import so.ttq.db.engine.imp.TTQDBInsulinTypeEgine;
import so.ttq.domain.bean.other.InsulinTypeBean;
import so.ttq.domain.bean.record.RateBean;
import so.ttq.factory.DialogFactory;
import so.ttq.helper.BasisRateHelper;
import so.ttq.holder.imp.BeforeMealHolder;
import so.ttq.holder.imp.InsulinBaseHolder;
import so.ttq.holder.imp.InsulinTypeHolder;
import so.ttq.holder.imp.OptionPlanHolder;
import so.ttq.holder.imp.PremixInsulinHolder;
import so.ttq.holder.imp.TotalRateHolder;
import so.ttq.protocol.base.TtqPrivatePostProtocol;
import so.ttq.protocol.iprivate.post.SetFastInsulinTypeProtocol;
import so.ttq.protocol.iprivate.post.SetInsulinTypeProtocol;
import so.ttq.protocol.iprivate.post.SetPlanProtocol;
import so.ttq.ui.weiget.CustomSpinnar;
import so.ttq.utils.TDateUtil;
import so.ttq.utils.THintUtil;
import so.ttq.v3.app.activity.AppActivity;
import so.ttq.v3.utils.ActionBarUtils;

@Deprecated
public class Plan extends AppActivity {

    /**
     * Holders for the plan spinner and each per-plan section; all six views are added once in
     * onCreate, and afterwards only their data and visibility change.
     */
    private OptionPlanHolder mOptionPlanHolder;
    private InsulinTypeHolder mInsulinTypeHolder;
    private TotalRateHolder mTotalRateHolder;
    private BeforeMealHolder mBeforeMealHolder;
    private InsulinBaseHolder mInsulinBaseHolder;
    private PremixInsulinHolder mPremixInsulinHolder;

    /**
     * Progress dialog shown while a protocol is submitted; both the plan listener and
     * onActivityResult use it, and it is dismissed from the worker thread once the submit
     * finishes.
     */
    private Dialog mDialog;

    /**
     * Member settings holding totalRate, plan, insulinType, fastingInsulinType1 and
     * fastingInsulinType2; writers here do their put calls and then call save().
     */
    private SSTDeployHelper helper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_plan2);
        ActionBarUtils.initToolbarAndSetTitleText(this, R.string.title_plan);

        // The order of the addView calls below fixes the on-screen order of the sections.
        ViewGroup group = (ViewGroup) findViewById(R.id.id_item_group01);
        //option_plan
        mOptionPlanHolder = new OptionPlanHolder(this);
        mTotalRateHolder = new TotalRateHolder(this);
        mInsulinTypeHolder = new InsulinTypeHolder(this);
        mBeforeMealHolder = new BeforeMealHolder(this);
        mInsulinBaseHolder = new InsulinBaseHolder(this);
        mPremixInsulinHolder = new PremixInsulinHolder(this);
        group.addView(mOptionPlanHolder.getView());
        group.addView(mTotalRateHolder.getView());
        group.addView(mInsulinTypeHolder.getView());
        group.addView(mBeforeMealHolder.getView());
        group.addView(mInsulinBaseHolder.getView());
        group.addView(mPremixInsulinHolder.getView());

        helper = Config.User.createMemberHelper();
        // This must run before mTotalRateHolder reads totalRate further down, so the holder shows
        // the computed total the first time the screen opens.
        if (helper.get("totalRate", 0.0) <= 0) {
            //没有总值时根据基础率设置计算并保存
            double totalRate = BasisRateHelper.calculateTotal(BasisRateHelper.loadBasisSettingsHelper().list());
            helper.put("totalRate", totalRate);
            helper.save();
        }

        int savedPlan = helper.get("plan", 0);
        mOptionPlanHolder.setData(savedPlan);
        // list collects the stored fast types (fastingInsulinType1 and 2) and list1 the single
        // insulinType; ids that loadFromId returns null for are left out, so either list may be
        // empty.
        final ArrayList<InsulinTypeBean> list = new ArrayList<>();
        final ArrayList<InsulinTypeBean> list1 = new ArrayList<>();
        InsulinTypeEngine engine = TTQDBInsulinTypeEgine.getInstance();
        InsulinTypeBean type = engine.loadFromId(helper.get("insulinType", 0));
        InsulinTypeBean f1 = engine.loadFromId(helper.get("fastingInsulinType1", 0));
        InsulinTypeBean f2 = engine.loadFromId(helper.get("fastingInsulinType2", 0));
        if (type != null)
            list1.add(type);
        if (f1 != null)
            list.add(f1);
        if (f2 != null)
            list.add(f2);

        // fillHolder takes the fast list first and the insulin list second, the same order the
        // plan listener uses.
        fillHolder(savedPlan, list, list1);

        // Visibility follows the spinner's data, which was just set from the stored plan.
        updateUI(mOptionPlanHolder.getData());
        mTotalRateHolder.setData(Config.User.createMemberHelper().get("totalRate", 0.0));

        //方案选择
        mOptionPlanHolder.setOnCustomSpinnarSelectedListener(new CustomSpinnar.OnCustomSpinnarSelectedListener() {
            @Override
            public void onSelected(int index, Object data) {
                // Spinner positions become bit-flag plan values: index 0 gives 1, 1 gives 2, 2
                // gives 4, 5 gives 32, 6 gives 64 and 7 gives 128; any other resulting value makes
                // the default-list methods throw IllegalArgumentException.
                final int plan = 1 << index;
                mDialog = DialogFactory.optionDialog(Plan.this, DialogFactory.Type.BAR, 2);
                DialogHelper.showDialog(Plan.this, mDialog);
                // Defaults are looked up on the UI thread before the worker starts, and the same
                // two lists are sent, saved and shown, so server, settings and holders agree.
                final ArrayList<InsulinTypeBean> fList = defualtFInsulin(getApplicationContext(), plan);
                final ArrayList<InsulinTypeBean> iList = defualtInsulin(getApplicationContext(), plan);
                ThreadUtil.execute(new Runnable() {
                    @Override
                    public void run() {
                        final SetPlanProtocol protocol = new SetPlanProtocol(Plan.this, plan, fList, iList);
                        if (protocol.submit()) {
                            //刷新Local数据
                            helper.put("plan", plan);
                            saveLocalSPOfInsulinType(helper, iList, false);
                            saveLocalSPOfFastInsulinType(helper, fList, false);
                            helper.save();
                            updateDayLine(plan);//更新基础rate历史曲线
                            //操作UI
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    // Holders are only touched inside runOnUiThread because this
                                    // code runs on the ThreadUtil worker.
                                    fillHolder(plan, fList, iList);
                                    updateUI(plan);

                                }
                            });
                        } else {
                            //Failed
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    // The spinner is reset to the plan still stored in settings
                                    // through setDataNotListener, so the shown selection matches
                                    // the saved value.
                                    mOptionPlanHolder.setDataNotListener(helper.get("plan", 0));
                                }
                            });
                            THintUtil.t(Plan.this, "" + protocol.getDataPackage().message);
                        }
                        // The dialog is dismissed on both the success and failure paths, then the
                        // field is cleared.
                        DialogHelper.dismissDialog(Plan.this, mDialog);
                        mDialog = null;
                    }
                });
            }
        });
    }

    /**
     * Rebuilds today's rate history after a plan change. Plan 1 passes only the plan to
     * BasisRateHelper; every other plan inserts a RateBean at the current minute of the day with
     * value LinkedTimeHelperImp.Type.M.max() into today's rate entries, then passes that entry
     * helper, today's day id, the current time and the stored plan to BasisRateHelper.
     */
    private void updateDayLine(int plan) {
        if (plan == 1) {
            BasisRateHelper.updateDayRateLine(this, plan);//更新基础rate历史曲线
        } else {
            long now = System.currentTimeMillis();
            double minute = TDateUtil.timestampToOneDayMinute(now);
            long dayLine = TDateUtil.formatyyyyMMdd(now);
            // This local named helper shadows the settings field, so the plan below is read
            // through this.helper.
            LinkedTimeHelper<TimeLinked> helper = TTQDBCoreEngine.getInstance().loadRateEntrysHelper(dayLine);
            RateBean rateBean = new RateBean(
                    (int) minute,
                    LinkedTimeHelperImp.Type.M.max());
            helper.insert(rateBean);
            // The plan is read with a default of 2; the plan listener stores and saves the new
            // plan before calling here, so this reads that new value.
            BasisRateHelper.updateDayRateLine(this,
                    TDateUtil.formatyyyyMMdd(now), now,
                    this.helper.get("plan", 2),
                    helper);
        }
    }

    /**
     * Pushes type lists into the holders a plan uses: 1, 32 and 64 give iList to the insulin-type
     * holder; 2 gives fList to the before-meal holder with setUnCheck(false) and iList to the base
     * holder; 4 and 128 give fList to the before-meal holder with setUnCheck(true) and iList to
     * the premix holder. Holders outside the plan keep their previous data, and any other plan
     * throws IllegalArgumentException.
     */
    private void fillHolder(int plan, ArrayList<InsulinTypeBean> fList, ArrayList<InsulinTypeBean> iList) {
        switch (plan) {
            case 1:
            case 32:
            case 64:
                mInsulinTypeHolder.setData(iList);
                break;
            case 2:
                mBeforeMealHolder.setUnCheck(false);
                mBeforeMealHolder.setData(fList);
                mInsulinBaseHolder.setData(iList);
                break;
            case 4:
                mBeforeMealHolder.setUnCheck(true);
                mBeforeMealHolder.setData(fList);
                mPremixInsulinHolder.setData(iList);
                break;
            case 128:
                mBeforeMealHolder.setUnCheck(true);
                mBeforeMealHolder.setData(fList);
                mPremixInsulinHolder.setData(iList);
                break;
            default:
                throw new IllegalArgumentException("error");
        }
    }

    /**
     * Makes visible exactly the holders fillHolder fills for the same plan and sets the rest to
     * GONE so they take no space; the plan spinner's own view is left alone. Plans other than 1,
     * 2, 4, 32, 64 and 128 throw IllegalArgumentException.
     */
    private void updateUI(int plan) {
        switch (plan) {
            case 1:
            case 32:
            case 64:
                mTotalRateHolder.getView().setVisibility(View.VISIBLE);
                mInsulinTypeHolder.getView().setVisibility(View.VISIBLE);
                mBeforeMealHolder.getView().setVisibility(View.GONE);
                mInsulinBaseHolder.getView().setVisibility(View.GONE);
                mPremixInsulinHolder.getView().setVisibility(View.GONE);
                break;
            case 2:
                mTotalRateHolder.getView().setVisibility(View.GONE);
                mInsulinTypeHolder.getView().setVisibility(View.GONE);
                mBeforeMealHolder.getView().setVisibility(View.VISIBLE);
                mInsulinBaseHolder.getView().setVisibility(View.VISIBLE);
                mPremixInsulinHolder.getView().setVisibility(View.GONE);
                break;
            case 4:
            case 128:
                mTotalRateHolder.getView().setVisibility(View.GONE);
                mInsulinTypeHolder.getView().setVisibility(View.GONE);
                mBeforeMealHolder.getView().setVisibility(View.VISIBLE);
                mInsulinBaseHolder.getView().setVisibility(View.GONE);
                mPremixInsulinHolder.getView().setVisibility(View.VISIBLE);
                break;
            default:
                throw new IllegalArgumentException("error");
        }
    }

    /**
     * Acts only when resultCode is RESULT_OK. Request code 8 just re-reads totalRate from
     * settings; every other code is handled as an insulin-type choice whose list arrives in the
     * "insulinType" extra.
     */
    @Override
    protected void onActivityResult(final int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode == 8) {
                mTotalRateHolder.setData(Config.User.createMemberHelper().get("totalRate", 0.0));
            } else {
                //其他统一走胰岛素请求逻辑
                mDialog = DialogFactory.optionDialog(Plan.this, DialogFactory.Type.BAR, 2);
                DialogHelper.showDialog(this, mDialog);
                final ArrayList<InsulinTypeBean> list = data.getParcelableArrayListExtra("insulinType");
                // The protocol is built on the UI thread before the worker starts, so a request
                // code outside 9 to 12 throws here and not on the worker.
                final TtqPrivatePostProtocol protocol = optionProtocol(requestCode, list);
                ThreadUtil.execute(new Runnable() {
                    @Override
                    public void run() {
                        if (protocol.submit()) {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    // Each case saves with isCommit true, so its put calls are
                                    // followed by save() at once, and then refreshes the holder
                                    // that matches the code; code 9 writes the same list to
                                    // insulinType and to both fasting slots.
                                    switch (requestCode) {
                                        case 9:
                                            saveLocalSPOfInsulinType(helper, list, true);
                                            saveLocalSPOfFastInsulinType(helper, list, true);
                                            mInsulinTypeHolder.setData(list);
                                            break;
                                        case 10:
                                            saveLocalSPOfFastInsulinType(helper, list, true);
                                            mBeforeMealHolder.setData(list);
                                            break;
                                        case 11:
                                            saveLocalSPOfInsulinType(helper, list, true);
                                            mInsulinBaseHolder.setData(list);
                                            break;
                                        case 12:
                                            saveLocalSPOfInsulinType(helper, list, true);
                                            mPremixInsulinHolder.setData(list);
                                            break;
                                    }
                                }
                            });
                        } else {
                            // On failure nothing is saved and the server message is shown; the
                            // dialog is still dismissed below.
                            THintUtil.t(Plan.this, "" + protocol.getDataPackage().message);
                        }
                        DialogHelper.dismissDialog(Plan.this, mDialog);
                    }
                });
            }
        }
    }

    /**
     * Codes 9, 11 and 12 send the insulin-type request, while code 10 sends the
     * fast-insulin-type request.
     */
    private TtqPrivatePostProtocol optionProtocol(int requestCode, ArrayList<InsulinTypeBean> list) {
        TtqPrivatePostProtocol protocol;
        switch (requestCode) {
            case 9:
            case 11:
            case 12://同样走insulin-type
                protocol = new SetInsulinTypeProtocol(this, list);
                break;
            case 10:
                protocol = new SetFastInsulinTypeProtocol(this, list);
                break;
            default:
                throw new IllegalArgumentException("error");
        }
        return protocol;
    }

    /**
     * Opens this screen from any Context with an explicit Intent.
     */
    public static void into(Context c) {
        c.startActivity(new Intent(c, Plan.class));
    }

    /**
     * Default insulin-type list sent when a plan is picked: one type loaded by fixed id 13 for
     * plans 1, 32 and 64, by id 21 for plan 2 and by id 24 for plans 4 and 128; other plans throw
     * IllegalArgumentException.
     */
    public static ArrayList<InsulinTypeBean> defualtInsulin(Context context, int plan) {
        ArrayList<InsulinTypeBean> list = new ArrayList<>();
        switch (plan) {
            case 1:
            case 32:
            case 64:
                list.add(TTQDBInsulinTypeEgine.getInstance().loadFromId(13));
                break;
            case 2:
                list.add(TTQDBInsulinTypeEgine.getInstance().loadFromId(21));
                break;
            case 4:
            case 128:
                list.add(TTQDBInsulinTypeEgine.getInstance().loadFromId(24));
                break;
            default:
                throw new IllegalArgumentException("error");
        }
        return list;
    }

    /**
     * Default fast-insulin list for a plan: id 13 for plans 1, 2, 32 and 64, and an empty list for
     * 4 and 128, which saveLocalSPOfFastInsulinType turns into 0 in both fasting slots.
     */
    public static ArrayList<InsulinTypeBean> defualtFInsulin(Context context, int plan) {
        ArrayList<InsulinTypeBean> list = new ArrayList<>();
        switch (plan) {
            case 1:
            case 32:
            case 64:
                list.add(TTQDBInsulinTypeEgine.getInstance().loadFromId(13));
                break;
            case 2:
                list.add(TTQDBInsulinTypeEgine.getInstance().loadFromId(13));
                break;
            case 4:
            case 128:
                break;
            default:
                throw new IllegalArgumentException("error");
        }
        return list;
    }

    /**
     * Stores the first type's id, or 0 for an empty list, and ignores later entries; with isCommit
     * false the caller calls save() itself, as the plan listener does. Example: a list holding one
     * type with id 21 stores insulinType = 21.
     */
    public static void saveLocalSPOfInsulinType(SSTDeployHelper helper, ArrayList<InsulinTypeBean> list, boolean isCommit) {
        helper.put("insulinType", list.size() == 0 ? 0 : list.get(0).id);
        if (isCommit)
            helper.save();
    }

    /**
     * Spreads up to two ids over fastingInsulinType1 and fastingInsulinType2 and fills unused
     * slots with 0; three or more entries throw IllegalArgumentException before any put. Example:
     * a single type with id 13 stores 13 and 0.
     */
    public static void saveLocalSPOfFastInsulinType(SSTDeployHelper helper, ArrayList<InsulinTypeBean> list, boolean isCommit) {
        switch (list.size()) {
            case 0:
                helper.put("fastingInsulinType1", 0);
                helper.put("fastingInsulinType2", 0);
                break;
            case 1:
                helper.put("fastingInsulinType1", list.get(0).id);
                helper.put("fastingInsulinType2", 0);
                break;
            case 2:
                helper.put("fastingInsulinType1", list.get(0).id);
                helper.put("fastingInsulinType2", list.get(1).id);
                break;
            default:
                throw new IllegalArgumentException("error");
        }
        if (isCommit)
            helper.save();
    }
}
