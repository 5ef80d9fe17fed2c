/*
 * Runs the change-mobile requests on a background thread and reports through the callbacks the
 * presenter registered under CALLBACK_SUBMIT and CALLBACK_SMS_CODE. A successful submit also
 * writes the new number into the member store under mobile, the key the account screen reads as
 * the phone.
 */
package so.ttq.v3.activites.altermobile;

import cn.pelnovia.talnelor.t.tools.io.SSTDeployHelper;

import so.ttq.Config;
import so.ttq.v3.app.mvp.MvpCallback;
import so.ttq.v3.app.mvp.MvpMoled;
import so.ttq.v3.app.mvp.MvpTask;
import so.ttq.v3.protocol.AppDataParcel;
import so.ttq.v3.protocol.Protocol;

class AlterMobileMoledImp extends MvpMoled implements AlterMobileContarct.Moled {

    /* ----------------------------------------------------------------------->> 内部业务逻辑 */

    /**
     * 提交
     *
     * @param areaCode  地区号
     * @param newMobile 新手机号
     * @param smsCode   短信验证码
     * @see #CALLBACK_SUBMIT
     */
    @Override
    public void submit(final String areaCode, final String newMobile, final String smsCode) {
        final MvpCallback callback = findCallbackByTag(CALLBACK_SUBMIT);//开启的后台业务所需返回的后台
        doBackground(new MvpTask(callback) {
            @Override
            protected void onWork(CallbackTask task) throws Protocol.ProtocolException {
                AlterMobileProtocol protocol = new AlterMobileProtocol(areaCode, "", smsCode);
                AppDataParcel parcel = (AppDataParcel) protocol.submit();
                task.setAppDataParcel(parcel);
                // Only on success is the number stored and passed as data[0], which the presenter
                // reads as a String for the activity result.
                if (parcel.isSucceed()) {
                    final SSTDeployHelper help = Config.User.createMemberHelper();
                    help.put("mobile", newMobile);
                    help.save();
                    task.setData(new Object[]{newMobile});
                }
            }
        });
    }

    /**
     * 申请短信验证码
     *
     * @param areaCode 地区号
     * @param mobile   手机号
     * @see #CALLBACK_SMS_CODE
     */
    @Override
    public void applySmsCode(final String areaCode, final String mobile) {
        final MvpCallback callback = findCallbackByTag(CALLBACK_SMS_CODE);//开启的后台业务所需返回的后台
        doBackground(new MvpTask(callback) {
            @Override
            protected void onWork(CallbackTask task) throws Protocol.ProtocolException {
                AlterMobileApplySmsProtocol protocol = new AlterMobileApplySmsProtocol(areaCode, mobile);
                // No data is set; the presenter uses only the success signal to start the
                // countdown.
                task.setAppDataParcel((AppDataParcel) protocol.submit());
            }
        });
    }
}
