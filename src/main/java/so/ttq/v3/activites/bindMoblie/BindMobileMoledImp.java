/*
 * Runs the bind screen's two network requests in the background: requesting an SMS code for
 * binding, and submitting the bind with the entered values plus the account data the model was
 * built with. Each method looks up the presenter's callback by its tag before starting the task,
 * so the presenter must register the callbacks first.
 */
package so.ttq.v3.activites.bindMoblie;

import so.ttq.v3.app.mvp.MvpCallback;
import so.ttq.v3.app.mvp.MvpMoled;
import so.ttq.v3.app.mvp.MvpTask;
import so.ttq.v3.protocol.AppDataParcel;

class BindMobileMoledImp extends MvpMoled implements BindMobileContarct.Moled {


    private final String openId;
    private final int platformType;
    private final String nickName;
    private final String icon;

    BindMobileMoledImp(final String openId,final int platformType,final String nickName,final String icon){
        this.openId=openId;
        this.platformType=platformType;
        this.nickName=nickName;
        this.icon=icon;
    }


    @Override
    public void submit(final String areaCode,final String mobileNumbar, final String smsCode, final String referrer) {
        MvpCallback callback= (MvpCallback) findCallbackByTag(BindMobileContarct.Moled.CALLBACK_SUBMIT);
        doBackground(new MvpTask(callback){
            @Override
            protected void onWork(CallbackTask task) throws Exception {

                BindAuthorizeProtocol protocol=new BindAuthorizeProtocol(areaCode,mobileNumbar,smsCode,referrer,openId,nickName,platformType);
                // submit runs on the background thread; the parcel set on the task carries the
                // server's success or failure to the callback.
                AppDataParcel parcel = (AppDataParcel)protocol.submit();
                task.setAppDataParcel(parcel);
                // Data is set only on success, in the order openId, platform type, nickname, icon,
                // and the presenter reads it by that index.
                if (parcel.isSucceed()) {
                    task.setData(new Object[]{openId,platformType,nickName,icon});
                }
            }
        });
    }

    @Override
    public void appleSmsCode(final String areaCode,final String mobileNumbar) {

        MvpCallback callback= (MvpCallback) findCallbackByTag(BindMobileContarct.Moled.CALLBACK_APPLE_SMS);
        doBackground(new MvpTask(callback){
            @Override
            protected void onWork(CallbackTask task) throws Exception {
                ApplySmsCodeProtocol protocol=new ApplySmsCodeProtocol(areaCode,mobileNumbar, ApplySmsCodeProtocol.TYPE_BIND_AUTHORIZE);
                AppDataParcel parcel = (AppDataParcel) protocol.submit();
                task.setAppDataParcel(parcel);
            }
        });
    }


}
