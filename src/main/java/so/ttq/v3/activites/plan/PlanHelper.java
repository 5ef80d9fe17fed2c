/*
 * Static helpers for the plan feature. They store the Moled per member, set view visibility from
 * identity bits, gate entry to the plan screen on having plan data, and name the plans. save and
 * load share one file per member in the app's files directory. compatibility calls load; when no
 * file exists it needs a network connection, fetches owner info on a worker thread, saves the
 * Moled it holds, and then runs the given action on the UI thread. optionPlanMessage maps the same
 * plan codes 1, 2 and 4 that PlanActivity.onSelected uses.
 */
package so.ttq.v3.activites.plan;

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
     * save object
     */
    public static void save(Context context, PlanContarct.Moled insulinTypesMoled) {
        // A null context is silently ignored here, while load throws for it.
        if (context != null) {
            File file = createPlanFile(context);
            IOUtil.writeObject(file, insulinTypesMoled);
        }
    }

    /**
     * read object, or null when no plan file exists yet
     */
    public static PlanContarct.Moled load(Context context) {
        if (context == null) {
            throw new NullPointerException("context is null!!");
        }
        File file = createPlanFile(context);
        // The stored object is cast to Moled; a file holding any other type would make this throw
        // ClassCastException.
        return !file.exists() ? null : (PlanContarct.Moled) IOUtil.readObject(file);
    }

    private static File createPlanFile(Context context) {
        // The file name depends on the member id, so each member reads and writes a separate file;
        // for example, member 42 uses "member_42v2.object".
        return new File(context.getFilesDir(),
                "member_" + Config.User.memberID() + "v2.object");
    }

    /**
     * Hides the plan view when neither identity bit 1 nor bit 2 is set.
     */
    public static void optionDisplay(int value, View planView) {
        // For example, value 4 has bits 1 and 2 clear, so the view is hidden; value 3 has both
        // set, so it is shown.
        boolean hidePlan = ((value & 1) == 0)
                && ((value & 2) == 0);
        int planVisibility = hidePlan ? View.GONE : View.VISIBLE;
        planView.setVisibility(planVisibility);
    }

    /**
     * Shows the plan, level, age and gender views unless identity bit 4 or 0x40 is set.
     */
    public static void optionDisplay(final int value, final IdentityView identity, View planView, View levalView, View ageView, View gendarView) {
        // For example, value 0x44 has bit 4 set, so all four views are hidden; value 8 has neither
        // bit set, so they are shown.
        boolean showAll = ((value & 4) == 0) && ((value & 0x40) == 0);
        int planVisibility = showAll ? View.VISIBLE : View.GONE;
        planView.setVisibility(planVisibility);
        gendarView.setVisibility(planVisibility);
        ageView.setVisibility(planVisibility);
        levalView.setVisibility(planVisibility);
        if (showAll) {
            identity.setShowLine();
        } else {
            identity.setHideLine();
        }
    }


    public static void compatibility(final Activity context, final Runnable runnable) {
        // The file check runs on the calling thread; a missing file triggers the download path.
        if (load(context) == null) {
            //loading...
            if (!NetUtil.isConnected()) {
                // With no connection the action never runs, and only a network error hint is
                // shown.
                THintUtil.t(ResourcesUtil.getString(R.string.text_status_net_error));
                return;
            }
            final Dialog dialog = DialogFactory.optionDialog(context, DialogFactory.Type.BAR, 1);
            DialogHelper.showDialog(context, dialog);
            ThreadUtil.execute(new Runnable() {

                @Override
                public void run() {

                    GetInfoProtocol protocol = GetInfoProtocol
                            .newOwnerAllInfoProtocol(context);
                    boolean result = protocol.submit();
                    if (result) {
                        OwnerOfPatientBean bean = (OwnerOfPatientBean) protocol.getData();
                        // Once this is saved, the next load returns non-null, so later calls skip
                        // the download.
                        save(context, bean.insulinTypesMoled);
                        DialogHelper.dismissDialog(context, dialog);
                        context.runOnUiThread(new Runnable() {

                            @Override
                            public void run() {
                                runnable.run();
                            }
                        });

                    } else {
                        // On failure the action is not run; the server message is shown and the
                        // dialog is closed.
                        THintUtil.t(protocol.getDataPackage().message + "");
                        DialogHelper.dismissDialog(context, dialog);
                    }


                }
            });
        } else {
            // When a plan file already exists, the action runs straight away on the caller's
            // thread.
            runnable.run();
        }
    }

    public static String optionPlanMessage(Context context, int plan) {
        String message;
        switch (plan) {
            case 1:
                message = context.getString(R.string.plan_Pump);
                break;
            case 2:
                message = context.getString(R.string.plan_before_meal_and_base);
                break;
            case 4:
                message = context.getString(R.string.plan_premix);
                break;
            default:
                // An unknown plan code gives an empty string, whereas PlanActivity.onSelected
                // throws for the same case.
                message = "";
                break;
        }
        return message;
    }
}
