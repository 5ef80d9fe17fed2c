/*
 * Shows the two payment-password dialogs. showPayPasswordTips asks the user either to set a
 * password or to go without one. Confirm closes the dialog and opens the password settings screen.
 * Cancel sends a pay-exempt request on a background thread and returns to the UI thread with the
 * result. On success it records the exemption in the member settings and hands control back
 * through payExemptClick. showCheckPayPassword shows the password-entry dialog for a payment and
 * passes the outcome to the caller's listener.
 */
package so.ttq.v4.tools;

import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import cn.pelnovia.talnelor.t.tools.io.SSTDeployHelper;

import com.belbefen.core.kits.ThreadKit;

import so.ttq.Config;
import so.ttq.R;
import so.ttq.v3.utils.Toasts;
import so.ttq.v4.data.DataResult;
import so.ttq.v4.network.SimpleDataSource;
import so.ttq.v4.ui.dlgs.common.CommonDlg;
import so.ttq.v4.ui.dlgs.common.CommonDlgFgmt;
import so.ttq.v4.ui.dlgs.common.CommonViewModel;
import so.ttq.v4.ui.dlgs.pay.PayPasswordDlg;
import so.ttq.v4.ui.dlgs.pay.PayPasswordDlgFgmt;
import so.ttq.v4.ui.settings.TDPayPasswordAty;

public class TDPayTools {

    public static void showPayPasswordTips(FragmentActivity context, View.OnClickListener payExemptClick){
        CommonDlg commonDlg = new CommonDlg();
        commonDlg.setTitle("请设置糖豆支付密码");
        commonDlg.setContent("为了你的糖豆账户安全，请先设置糖豆支付密码！");
        commonDlg.setCancel("无需密码");
        commonDlg.setConfirm("设置密码");
        commonDlg.setClose(true);

        // The dialog text reaches the fragment through a CommonViewModel from the activity's
        // ViewModelProvider, not through the fragment itself. Any fragment of the same activity
        // that asks for CommonViewModel gets this same instance.
        CommonViewModel commonViewModel = new ViewModelProvider(context).get(CommonViewModel.class);
        commonViewModel.setCommonDlg(commonDlg);
        final CommonDlgFgmt commonDlgFgmt = new CommonDlgFgmt();
        commonDlgFgmt.setConfirmClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                commonDlgFgmt.dismiss();
                TDPayPasswordAty.createIntent(context);
            }
        });

        commonDlgFgmt.setCancelClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // 免密
                ThreadKit.execute(() -> {
                    // This request runs on ThreadKit's worker rather than the main thread. Its
                    // result must be posted back with runOnUiThread before any toast or dismiss is
                    // done.
                    DataResult result =  SimpleDataSource.setPayExempt(0,1,"");
                    context.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            //免密
                            if (result instanceof DataResult.Success){
                                Toasts.show(context,context.getString(R.string.cancellation_15));
                                commonDlgFgmt.dismiss();
                                // 更新免密 支付状态
                                SSTDeployHelper sstDeployHelper = Config.User.createMemberHelper();
                                // Stores the exempt state in the member settings under
                                // "pass_sugar_coin_pwd", so later reads see it without another
                                // request. save() then persists the change.
                                sstDeployHelper.put("pass_sugar_coin_pwd",1);
                                sstDeployHelper.save();

                                // The caller's callback fires only after a successful request and
                                // the local save, and it receives the clicked cancel button as its
                                // view.
                                payExemptClick.onClick(v);
                            }else {
                                // On failure the dialog stays open and the message from the
                                // DataResult.Fail is shown.
                                DataResult.Fail fail = (DataResult.Fail)result;
                                Toasts.show(context,fail.msg);
                            }
                        }
                    });
                });

            }
        });
        // The dialog is shown with a null fragment tag.
        commonDlgFgmt.show(context.getSupportFragmentManager(),null);
    }

    public static void showCheckPayPassword(FragmentActivity context, String title, String amount, PayPasswordDlgFgmt.OnTDPayCheckListener listener){
        // 显示输入密码
        PayPasswordDlg payPasswordDlg = new PayPasswordDlg();
        payPasswordDlg.setContent(title);
        // The amount goes into the dialog as given, prefixed with "糖豆:", and is neither parsed nor
        // formatted.
        payPasswordDlg.setMoney("糖豆:" + amount);
        PayPasswordDlgFgmt payPasswordDlgFgmt = PayPasswordDlgFgmt.newInstance(payPasswordDlg);
        payPasswordDlgFgmt.setListener(listener);
        payPasswordDlgFgmt.show(context.getSupportFragmentManager(),null);
    }
}
