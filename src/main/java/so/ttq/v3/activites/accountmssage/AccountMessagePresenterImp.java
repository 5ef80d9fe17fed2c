/*
 * Drives the account profile screen. It fills the view from the model's stored member values,
 * saves local text edits, and forwards identity and avatar changes to the model, whose background
 * results come back through two tag-registered callbacks. The constructor must run before any
 * submit so the tags resolve, and destroy removes both callbacks before destroying the model.
 * Identity text combines the identity value with apply_role_status, which is read from a newly
 * created member helper each time and defaults to 0.
 */
package so.ttq.v3.activites.accountmssage;

import so.ttq.AppAgentX;
import so.ttq.Config;
import so.ttq.helper.IdentityHelper;
import so.ttq.v3.app.mvp.MvpPresenter;
import so.ttq.v3.app.mvp.callback.SubmitCallbackAdapter;

class AccountMessagePresenterImp extends MvpPresenter implements AccountMessageContarct.Presenter {
    private final AccountMessageContarct.View mView;
    private final AccountMessageContarct.Moled mMoled;

    AccountMessagePresenterImp(AccountMessageContarct.View view, AccountMessageContarct.Moled moled) {
        mMoled = moled;
        mView = view;
        // Binds the view to this presenter; the view calls back into it through this link.
        view.setPresenter(this);
        /* ---------------------------->> 接受Moled结果业务逻辑 */

        moled.registerCallback("AccountMessage.Callback:identity", new SubmitCallbackAdapter(view) {
            @Override
            public void onSucceed(int code, String hintMessage, Object[] data) {
                // The adapter's own success handling runs before the screen is updated.
                super.onSucceed(code, hintMessage, data);
                int identity = (int) data[0];
                String content = IdentityHelper.getIdentityDetail(AppAgentX.getApplication(),
                        identity, Config.User.createMemberHelper().get("apply_role_status", 0));
                mView.showIdentity(content);
                mView.showSignatureTile(identity);
            }
        });

        // Shows the patched avatar URL the model stored. There is no failure override here, so the
        // adapter's default handling applies.
        moled.registerCallback("AccountMessage.Callback:HeadIcon", new SubmitCallbackAdapter(view) {
            @Override
            public void onSucceed(int code, String hintMessage, Object[] data) {
                super.onSucceed(code, hintMessage, data);
                String url = data[0].toString();
                mView.showHeadIcon(url);
            }
        });
    }

    /* ----------------------------------------------------------------------->> 内部业务逻辑 */
    @Override
    protected void onOnce() {
        // One-time fill of every field from the model's cached helper; values missing from the
        // store show as empty text or as identity 0.
        super.onOnce();
        String url = mMoled.loadHeadIcon();
        mView.showHeadIcon(url);

        String nickName = mMoled.loadNickName();
        mView.showNickname(nickName);

        String phone = mMoled.loadPhone();
        mView.showPhone(phone);

        String regTime = mMoled.loadRegTime();
        mView.showRegTime(regTime);

        int identity = mMoled.loadIdentity();
        // Builds the text the same way as the identity callback, so a stored identity and a
        // just-submitted one display alike.
        String identityText = IdentityHelper.getIdentityDetail(AppAgentX.getApplication(),
                identity, Config.User.createMemberHelper().get("apply_role_status", 0));
        mView.showIdentity(identityText);
        mView.showSignatureTile(identity);

        String signature = mMoled.loadSignature();
        mView.showSignature(signature);
    }

    /* ----------------------------------------------------------------------->> 此身份为当前身份 */


    @Override
    public void loadIdentity() {
        // Replaces the model's helper with a newly created one before reading, so this read does
        // not use the instance created when the model was built.
        mMoled.refreshHelper();
        int identity = mMoled.loadIdentity();
        String identityText = IdentityHelper.getIdentityDetail(AppAgentX.getApplication(),
                identity, Config.User.createMemberHelper().get("apply_role_status", 0));
        mView.showIdentity(identityText);
    }

    @Override
    public void setNickName(String nickName) {
        // Stores first, then shows the value, with no server call. By contrast, setHeadIconPath
        // and setIdentity update the view only from their success callbacks.
        mMoled.saveNickName(nickName);
        mView.showNickname(nickName);
    }

    @Override
    public void setPhoneNumber(String phoneNumber) {

        mMoled.savePhone(phoneNumber);
        mView.showPhone(phoneNumber);
    }

    @Override
    public void setSignature(String signature) {
        mMoled.saveSignature(signature);
        mView.showSignature(signature);
    }

    @Override
    public void setHeadIconPath(String path) {
        // The view is not changed here; showHeadIcon runs only from the HeadIcon callback after
        // the upload succeeds.
        mMoled.submitHeadIconPath(path);
    }

    @Override
    public void setIdentity(int identity) {
        mMoled.submitIdentity(identity);
    }


    /* ----------------------------------------------------------------------->> 用户输入（触屏、物理、全局）业务逻辑 */


    @Override
    public void disposeIntoAlterNickName() {
        // Passes the currently stored value so the edit screen can start from it.
        String nickName = mMoled.loadNickName();
        mView.intoAlterNickName(nickName);
    }

    @Override
    public void disposeIntoAlterPhone() {
        mView.intoAlterPhone();
    }

    @Override
    public void disposeIntoAlterIdentity() {
        int identity = mMoled.loadIdentity();
        mView.intoAlterIdentity(identity);
    }

    @Override
    public void disposeIntoAlterSignature() {
        String signature = mMoled.loadSignature();
        mView.intoAlterSignature(signature);
    }

    @Override
    public void disposeIntoAlterHeadIcon() {
        mView.intoAlterHeadIcon();
    }

    @Override
    public void disposeIntoHeadIconZoom() {
        String headIconUrl = mMoled.loadHeadIcon();
        mView.intoHeadIconZoom(headIconUrl);
    }

    /* ----------------------------------------------------------------------->> 销毁 */

    @Override
    public void destroy() {
        super.destroy();
        // The callbacks are removed before the model is destroyed, so those tags no longer resolve
        // to this presenter's handlers.
        mMoled.unregisterCallback("AccountMessage.Callback:HeadIcon");
        mMoled.unregisterCallback("AccountMessage.Callback:identity");
        mMoled.destroy();
    }
}
