/*
 * Connects the bind view to its model. It registers success handlers for the submit and SMS
 * callbacks and then installs itself on the view. dispatchBind passes the four entered values
 * straight to the model, while dispatchAppleSmsCode first rejects a +86 number that is too short.
 */
package so.ttq.v3.activites.bindMoblie;

import cn.pelnovia.talnelor.t.tools.utils.ResourcesUtil;

import so.ttq.R;
import so.ttq.utils.ToastUtils;
import so.ttq.v3.app.mvp.MvpPresenter;
import so.ttq.v3.app.mvp.callback.SubmitCallbackAdapter;

class BindMobilePresenterImp extends MvpPresenter implements  BindMobileContarct.Presenter {

    private final BindMobileContarct.View mView;
    private final BindMobileContarct.Moled mMoled;

    BindMobilePresenterImp(BindMobileContarct.View view,BindMobileContarct.Moled moled){

        mView=view;
        mMoled=moled;

        moled.registerCallback(BindMobileContarct.Moled.CALLBACK_SUBMIT,new SubmitCallbackAdapter(view){

            @Override
            public void onSucceed(int code, String hintMessage, Object[] data) {
                super.onSucceed(code, hintMessage, data);
                String openId=(String)data[0];
                // Unboxes the platform type; data must be the four-element array the model sets on
                // a successful bind.
                int plantformType=(int)data[1];
                String nickName=(String)data[2];
                String icon=(String)data[3];
                mView.setResutFinish(openId,plantformType,nickName,icon);
            }
        });

        moled.registerCallback(BindMobileContarct.Moled.CALLBACK_APPLE_SMS,new SubmitCallbackAdapter(view){

            @Override
            public void onSucceed(int code, String hintMessage, Object[] data) {
                super.onSucceed(code, hintMessage, data);
                // The countdown starts only after the server accepts the SMS request.
                mView.showCountDown();
            }
        });

        view.setPresenter(this);
    }

    @Override
    public void dispatchBind() {
        //区号
        String areaCode=mView.getAreaCode();
        // 手机号码
        String mobileNumbar = mView.getMobileNumbar();
        // 短信验证码
        String smsCode = mView.getSmsCode();
        // 推荐码
        String referrer = mView.getReferrer();

        mMoled.submit(areaCode,mobileNumbar, smsCode, referrer);
    }

    @Override
    public void dispatchAppleSmsCode() {

        String areaCode=mView.getAreaCode();
        String mobileNumbar = mView.getMobileNumbar();
        // Only +86 is checked here: a 10-digit +86 number, for example, shows a toast and sends no
        // request, while numbers with other area codes are not checked.
        if(areaCode.equals("+86")&&mobileNumbar.length()<11){
            ToastUtils.show(ResourcesUtil.getString(R.string.please_enter_the_correct_mobile_phone_number));
            return;
        }

        mMoled.appleSmsCode(areaCode,mobileNumbar);
    }
}
