/*
 * Static helpers for the plan screens. They store the plan model per member as a serialized file
 * and make sure that file exists before a plan screen opens. They also show or hide profile rows
 * according to bits of an identity value and map plan codes to display strings. compatibility uses
 * load to decide whether to fetch the owner's info from the server and save its model before
 * running the caller's action.
 */
package so.ttq.v3.activites.plan.v2;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.View;

import cn.pelnovia.talnelor.t.tools.helper.DialogHelper;
import cn.pelnovia.talnelor.t.tools.utils.IOUtil;
import cn.pelnovia.talnelor.t.tools.utils.NetUtil;
import cn.pelnovia.talnelor.t.tools.utils.ResourcesUtil;
import cn.pelnovia.talnelor.t.tools.utils.ThreadUtil;

import java.io.File;

import so.ttq.Config;
import so.ttq.R;
import so.ttq.domain.bean.user.OwnerOfPatientBean;
import so.ttq.factory.DialogFactory;
import so.ttq.protocol.iprivate.get.GetInfoProtocol;
import so.ttq.ui.weiget.IdentityView;
import so.ttq.utils.THintUtil;

public final class PlanHelper {
    private PlanHelper() {
    }

    /**
     * A null context is ignored silently here, whereas load throws on one.
     */
    public static void save(Context ctx, PlanContarct.Moled molde) {
        if (ctx == null) return;

        File f = createPlanFile(ctx);
        IOUtil.writeObject(f, molde);
    }

    /**
     * Returns null when no file has been written yet for the current member; the cast expects a
     * Moled written by save.
     */
    public static PlanContarct.Moled load(Context ctx) {
        if (ctx == null) throw new NullPointerException("context is null!!");

        File f = createPlanFile(ctx);
        if (!f.exists()) return null;
        return (PlanContarct.Moled) IOUtil.readObject(f);
    }

    private static File createPlanFile(Context ctx) {
        // The member ID is part of the file name, so each account on the device has its own model
        // file in internal storage.
        return new File(ctx.getFilesDir(), "member_compat_" + Config.User.memberID() + "v2.object");
    }

    public static void optionDisplay(int identityUser, IdentityView identityView, View plan, View level, View age, View gendar) {
        // Rows are hidden only when neither bit 1 nor bit 2 is set: a value of 4 hides them, while
        // 1, 2 or 3 shows them.
        if ((identityUser & 1) == 0 && (identityUser & 2) == 0) {
            plan.setVisibility(View.GONE);
            gendar.setVisibility(View.GONE);
            age.setVisibility(View.GONE);
            level.setVisibility(View.GONE);

            identityView.setHideLine();
        } else {
            plan.setVisibility(View.VISIBLE);
            level.setVisibility(View.VISIBLE);
            gendar.setVisibility(View.VISIBLE);
            age.setVisibility(View.VISIBLE);

            identityView.setShowLine();
        }
    }

    public static void optionDisplay(int identityUser, IdentityView identityView, View plan, View level, View age, View gendar, View shopLevel) {
        // Same rule as the overload above, with an extra row that is skipped when null.
        if ((identityUser & 1) == 0 && (identityUser & 2) == 0) {
            plan.setVisibility(View.GONE);
            gendar.setVisibility(View.GONE);
            age.setVisibility(View.GONE);
            level.setVisibility(View.GONE);

            if (shopLevel != null) shopLevel.setVisibility(View.GONE);

            identityView.setHideLine();
        } else {
            plan.setVisibility(View.VISIBLE);
            level.setVisibility(View.VISIBLE);
            gendar.setVisibility(View.VISIBLE);
            age.setVisibility(View.VISIBLE);

            if (shopLevel != null) shopLevel.setVisibility(View.VISIBLE);

            identityView.setShowLine();
        }
    }

    /**
     * aaps pump方案 隐藏无需配置的选项
     */
    public static void optionDisplayPlan(int identityUser, IdentityView identityView, View plan, View level, View age, View gendar) {
        // The opposite test: rows stay visible only when none of bits 0x4, 0x40, 0x80, 0x100,
        // 0x200 and 0x400 is set, so 0x3 shows them and 0x41 hides them.
        if ((identityUser & 4) == 0 && (identityUser & 0x40) == 0 && (identityUser & 0x200) == 0
                && (identityUser & 0x100) == 0 && (identityUser & 0x400) == 0 && (identityUser & 0x80) == 0) {
            plan.setVisibility(View.VISIBLE);
            level.setVisibility(View.VISIBLE);
            gendar.setVisibility(View.VISIBLE);
            age.setVisibility(View.VISIBLE);

            identityView.setShowLine();
        } else {
            plan.setVisibility(View.GONE);
            gendar.setVisibility(View.GONE);
            age.setVisibility(View.GONE);
            level.setVisibility(View.GONE);

            identityView.setHideLine();
        }
    }

    /**
     * 本地无方案数据时先从网络获取并保存，再执行
     */
    public static void compatibility(final Activity act, final Runnable exec) {
        // With a saved model the action runs at once on the calling thread; without one a
        // connection is needed, and offline only a hint is shown and the action never runs.
        PlanContarct.Moled molde = load(act);
        if (molde == null) {
            if (!NetUtil.isConnected()) {
                THintUtil.t(ResourcesUtil.getString(R.string.text_status_net_error));
                return;
            } else {
                final Dialog dialog = DialogFactory.optionDialog(act, DialogFactory.Type.BAR, 1);
                DialogHelper.showDialog(act, dialog);

                ThreadUtil.execute(new Runnable() {
                    @Override
                    public void run() {
                        GetInfoProtocol p = GetInfoProtocol.newOwnerAllInfoProtocol(act);
                        // The fetched model is saved before the action is posted to the UI thread,
                        // so the screen it opens finds the model through load; a failed submit
                        // shows the server message and drops the action.
                        if (p.submit()) {
                            OwnerOfPatientBean d = (OwnerOfPatientBean) p.getData();
                            save(act, d.insulinTypesMoled);
                            DialogHelper.dismissDialog(act, dialog);
                            act.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    exec.run();
                                }
                            });
                        } else {
                            THintUtil.t(p.getDataPackage().message + "");
                            DialogHelper.dismissDialog(act, dialog);
                        }
                    }
                });
            }
        } else exec.run();
    }

    /**
     * 替换方案名称
     */
    public static String optionPlanMessage(Context c, int message) {
        // Codes with no case here, such as 128, return an empty string.
        String mess = "";
        switch (message) {
            case 1:
                mess = c.getString(R.string.m_user_cureplan_pump);
                break;
            case 2:
                mess = c.getString(R.string.m_user_cureplan_injection);
                break;
            case 8:
                mess = c.getString(R.string.m_user_cureplan_oral);
                break;
            case 4:
                mess = c.getString(R.string.m_user_cureplan_premix);
                break;
            case 16:
                mess = c.getString(R.string.m_user_cureplan_sports);
                break;
            case 32:
                mess = c.getString(R.string.m_user_cureplan_aaps);
                break;
            case 64:
                mess = c.getString(R.string.m_user_cureplan_loop);
                break;
        }
        return mess;
    }
}
