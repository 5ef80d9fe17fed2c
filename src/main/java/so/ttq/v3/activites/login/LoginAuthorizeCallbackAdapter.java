/*
 * Gives third-party authorization callbacks default handling tied to a view. An error shows the
 * hint "authorization error" and a cancel shows "authorization cancelled" on that view. Subclasses
 * override onComplete to act on the returned data.
 */
package so.ttq.v3.activites.login;

import cn.pelnovia.talnelor.android.libs.util.L;

import so.ttq.v3.app.mvp.Contarct;

@SuppressWarnings("ALL")
abstract class LoginAuthorizeCallbackAdapter implements IntegrationPlatformAuthorize.Callback {
    private final Contarct.View mView;

    public LoginAuthorizeCallbackAdapter(Contarct.View mView) {
        this.mView = mView;
    }

    @Override
    public void onError(Throwable e) {
        L.d("onError");
        mView.defaultHint("授權出現錯誤");
    }

    @Override
    public void onCancel() {
        L.d("OnCancel");
        mView.defaultHint("授權被取消");
    }

    @Override
    public void onComplete(IntegrationPlatformAuthorize.DataList dataList) {
        L.d("onVoicePlayComplete");
    }
}
