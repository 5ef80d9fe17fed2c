/*
 * Lets the user edit four blood-sugar target ranges, each on a two-thumb seek bar: mealBegin,
 * mealEnd, sleep and dawnBefore. The bars start from the target that Config.User loads. The save
 * button builds a bean from the bars. If that bean differs from the loaded one, it is submitted
 * through SetBloodSugarTargetProtocol, cached locally and the page closes. The reset button loads
 * the default bean into the bars. Back and toolbar home compare the bars with the field bean and
 * ask about saving when they differ, so bean is the reference value every comparison relies on.
 */
package so.ttq.activites;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import cn.pelnovia.talnelor.t.tools.helper.DialogHelper;
import cn.pelnovia.talnelor.t.tools.io.SSTDeployHelper;
import cn.pelnovia.talnelor.t.tools.other.OnClickOfNetWorkListener;
import cn.pelnovia.talnelor.t.tools.utils.ThreadUtil;

import so.ttq.Config;
import so.ttq.R;
import so.ttq.base.BaseSubActivity;
import so.ttq.domain.bean.other.BloodSugarTargetBean;
import so.ttq.factory.DialogFactory;
import so.ttq.protocol.base.TtqPrivatePostProtocol;
import so.ttq.protocol.iprivate.post.SetBloodSugarTargetProtocol;
import so.ttq.ui.weiget.DoubleThumbSeekBar;
import so.ttq.utils.OtherUtil;
import so.ttq.utils.THintUtil;
import so.ttq.v3.activites.webh5.WebH5Activity;
import so.ttq.v3.utils.ActionBarUtils;
import so.ttqv2.analysis.ActionEntryHelper;
import so.ttqv2.repository.entity.analysis.ActionCode;
import so.ttqv2.repository.entity.analysis.ActionSourceType;
import so.ttqv2.repository.entity.analysis.PageCode;

/**
 * 血糖目标
 */
public class BloodSugarTarget extends BaseSubActivity implements View.OnClickListener {

    /**
     * Builds the plain launch intent; into adds FLAG_ACTIVITY_NEW_TASK so it can also start from a
     * non-Activity context.
     */
    public static Intent enterIntent(Context context) {
        return new Intent(context, BloodSugarTarget.class);
    }

    public static void into(Context context) {
        Intent intent = enterIntent(context);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * Last loaded or successfully saved target. It is compared by equals against the bars to
     * decide whether there are unsaved changes.
     */
    private BloodSugarTargetBean bean;
    /**
     * Age from the stored birthday. It stays 0 when no birthday is stored, which falls into the
     * child branch below.
     */
    private int age;
    /**
     * Progress dialog created in clickBegin and dismissed at the end of click.
     */
    private Dialog mDialog;

    private DoubleThumbSeekBar bar1, bar2, bar3, bar4;
    private TextView tvw_role;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_holdbloodsugartarget);
        ActionBarUtils.initToolbarAndSetTitleText(this, R.string.title_holdbloodsugartarget);

        bar1 = (DoubleThumbSeekBar) findViewById(R.id.id_rangeseekbar_01);
        bar2 = (DoubleThumbSeekBar) findViewById(R.id.id_rangeseekbar_02);
        bar3 = (DoubleThumbSeekBar) findViewById(R.id.id_rangeseekbar_03);
        bar4 = (DoubleThumbSeekBar) findViewById(R.id.id_rangeseekbar_04);
        tvw_role = (TextView) findViewById(R.id.tvw_role);

        SSTDeployHelper deployHelper = Config.User.createMemberHelper();
        String birthday = deployHelper.get("birthday", "");
        // The birthday is stored as the string form of a long, and an empty string means it is not
        // set.
        if (!"".equals(birthday)) {
            age = OtherUtil.mathAge(Long.valueOf(birthday));
        }
        int identity = deployHelper.get("identity", 0);
        // Bit 32 of identity selects the pregnant role and takes precedence over age. For example,
        // identity 33 gives 33 & 32 = 32, so the pregnant text shows whatever the age.
        if ((identity & 32) == 32) {
            tvw_role.setText(R.string.role_pregnant);
        } else {
            // Ages up to and including 18 count as child, so 18 shows the child role and 19 the
            // adult role.
            if (age <= 18)
                tvw_role.setText(R.string.role_child);
            else
                tvw_role.setText(R.string.role_adult);
        }

        bean = Config.User.loadSugarTarget();
        // setTarget ignores null, so with no stored target the bars keep their layout values.
        setTarget(bean);

        Button set_01 = (Button) findViewById(R.id.id_button_01);
        set_01.setOnClickListener(new TargetSetClickListener(set_01));

        Button set_02 = (Button) findViewById(R.id.id_button_02);
        set_02.setOnClickListener(new TargetSetClickListener(set_02));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_bloodsugartarget, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.id_menu_1) {
            ActionEntryHelper.INSTANCE.addUserAction(
                    ActionSourceType.OTHER,
                    0L,
                    PageCode.BLOOD_SUGAR_GOALS_PAGE,
                    ActionCode.BLOOD_SUGAR_GOALS_PAGE_CLICK_QUESTION_MARK
            );
            WebH5Activity.into(this, 4018);
        } else if (item.getItemId() == android.R.id.home) {
            remindSave();
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Shared by the save and reset buttons. clickBegin decides from the view id what to do, and
     * click performs it. clickId carries that choice between the two calls until clickEnd clears
     * it.
     */
    class TargetSetClickListener extends OnClickOfNetWorkListener {

        /**
         * Candidate target built in clickBegin and consumed in click.
         */
        BloodSugarTargetBean tempBean;
        int clickId = -1;

        public TargetSetClickListener(View view) {
            super(view);
        }

        @Override
        protected boolean clickBegin(View view) {
            clickId = view.getId();
            if (view.getId() == R.id.id_button_01) {
                tempBean = new BloodSugarTargetBean();
                tempBean.mealBeginMin = bar1.getMin();
                tempBean.mealBeginMax = bar1.getMax();

                tempBean.mealEndMin = bar2.getMin();
                tempBean.mealEndMax = bar2.getMax();

                tempBean.sleepMin = bar3.getMin();
                tempBean.sleepMax = bar3.getMax();

                tempBean.dawnBeforeMin = bar4.getMin();
                tempBean.dawnBeforeMax = bar4.getMax();
            } else if (view.getId() == R.id.id_button_02) {
                // For reset the comparison below still runs, but the early finish applies only to
                // save. Reset therefore shows the dialog and applies the defaults even when the
                // stored target already equals them.
                tempBean = BloodSugarTargetBean.getDefault();
            }

            // Saving an unchanged target closes the page without any network call, returning false
            // instead of true.
            if (tempBean.equals(bean)) {
                if (clickId == R.id.id_button_01) {
                    finish();
                    return false;
                }
            }

            mDialog = DialogFactory.optionDialog(BloodSugarTarget.this, DialogFactory.Type.BAR, 2);
            DialogHelper.showDialog(BloodSugarTarget.this, mDialog);
            return true;
        }

        @Override
        protected void click() {
            // Save submits and closes on success. Reset only writes the defaults into the bars and
            // leaves bean unchanged, so a later back press still sees a difference from the stored
            // target.
            if (clickId == R.id.id_button_01) {
                saveTargetAndExit(tempBean);
            } else if (clickId == R.id.id_button_02) {

                // The seek bars are views, so the update is posted to the UI thread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        setTarget(tempBean);
                    }
                });

            }

            DialogHelper.dismissDialog(BloodSugarTarget.this, mDialog);
        }

        @Override
        protected void clickEnd() {
            super.clickEnd();
            // Resets the choice so a stale id cannot steer the next click.
            clickId = -1;
        }
    }

    /**
     * Snapshot of the four bars as a new bean. remindSave uses it to detect changes, and the save
     * option of the leave dialog submits it.
     */
    public BloodSugarTargetBean getCurrentTarget() {
        BloodSugarTargetBean bean = new BloodSugarTargetBean();
        bean.mealBeginMin = bar1.getMin();
        bean.mealBeginMax = bar1.getMax();

        bean.mealEndMin = bar2.getMin();
        bean.mealEndMax = bar2.getMax();

        bean.sleepMin = bar3.getMin();
        bean.sleepMax = bar3.getMax();

        bean.dawnBeforeMin = bar4.getMin();
        bean.dawnBeforeMax = bar4.getMax();
        return bean;
    }

    /**
     * Only a successful submit adopts the new target as bean, caches it through Config.User and
     * closes the page. On failure the server message is shown and the page stays open with the
     * edited bars.
     */
    public void saveTargetAndExit(BloodSugarTargetBean tempBean) {
        final TtqPrivatePostProtocol protocol = new SetBloodSugarTargetProtocol(BloodSugarTarget.this, tempBean);
        if (protocol.submit()) {
            bean = tempBean;
            Config.User.saveBgTarget(tempBean);
            finish();
        } else {
            // Concatenating with "" turns a null message into the text "null" instead of throwing.
            THintUtil.t(BloodSugarTarget.this, "" + protocol.getDataPackage().message);
        }
    }

    /**
     * Null is ignored so callers can pass a possibly absent target straight in.
     */
    public void setTarget(BloodSugarTargetBean bean) {
        if (bean == null)
            return;

        bar1.setMin(bean.mealBeginMin);
        bar1.setMax(bean.mealBeginMax);

        bar2.setMin(bean.mealEndMin);
        bar2.setMax(bean.mealEndMax);

        bar3.setMin(bean.sleepMin);
        bar3.setMax(bean.sleepMax);

        bar4.setMin(bean.dawnBeforeMin);
        bar4.setMax(bean.dawnBeforeMax);
    }

    @Override
    public void onBackPressed() {
        remindSave();
    }

    /**
     * With no changes it just finishes. Otherwise it inflates a two-choice dialog whose options
     * are routed to onClick below. Outside touches are disabled, so the user has to pick one.
     */
    public void remindSave() {
        if (getCurrentTarget().equals(bean)) {
            finish();
            return;
        }
        LayoutInflater factory = LayoutInflater.from(BloodSugarTarget.this);
        final View textEntryView = factory.inflate(R.layout.dialog_save_target, null);

        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.dialog_activity_custom_Base);
        builder.setView(textEntryView);

        textEntryView.findViewById(R.id.id_dialog_textview_02).setOnClickListener(this);
        textEntryView.findViewById(R.id.id_dialog_textview_03).setOnClickListener(this);

        mAlertDialog = builder.create();
        mAlertDialog.setCanceledOnTouchOutside(false);
        mAlertDialog.show();
    }

    /**
     * Leave-confirmation dialog, kept so onClick can dismiss it.
     */
    AlertDialog mAlertDialog;

    @Override
    public void onClick(View view) {
        // Dismissed first whichever option was chosen, so it is closed before the activity
        // finishes or the save starts.
        if ((mAlertDialog != null) && mAlertDialog.isShowing()) {
            mAlertDialog.dismiss();
        }

        if (view.getId() == R.id.id_dialog_textview_02) {// 不保存
            finish();
        } else if (view.getId() == R.id.id_dialog_textview_03) {// 保存
            // The save runs as a ThreadUtil task, and the bars are read inside that task through
            // getCurrentTarget.
            ThreadUtil.execute(new Runnable() {
                @Override
                public void run() {
                    saveTargetAndExit(getCurrentTarget());
                }
            });

        }
    }
}
