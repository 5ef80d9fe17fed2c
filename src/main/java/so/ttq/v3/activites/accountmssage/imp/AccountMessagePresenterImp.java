/*
 * Presenter for the account profile. It keeps the profile in the member store created by
 * Config.User.createMemberHelper, writes each change with put then save, and pushes the new value
 * to the contract's View. Nickname, phone number and signature change locally and at once. Head
 * icon and identity are first submitted to the server on a ThreadUtil worker while a progress
 * dialog shows. For those two, the store and view change only when submit succeeds, and the view
 * call is posted back to the UI thread. The getters read the same keys, defaulting to "" or 0.
 */
package so.ttq.v3.activites.accountmssage.imp;

import android.app.Dialog;

import cn.pelnovia.talnelor.t.tools.helper.DialogHelper;
import cn.pelnovia.talnelor.t.tools.io.SSTDeployHelper;
import cn.pelnovia.talnelor.t.tools.utils.ThreadUtil;

import so.ttq.Config;
import so.ttq.factory.DialogFactory;
import so.ttq.helper.IdentityHelper;
import so.ttq.protocol.iprivate.post.SetGuardianship;
import so.ttq.utils.THintUtil;
import so.ttq.v3.activites.accountmssage.AccountMessageContarct;
import so.ttq.v3.activites.accountmssage.protocol.SetUserIconProtocol;
import so.ttq.v3.base.activity.AbstractActivity;

public class AccountMessagePresenterImp implements AccountMessageContarct.Presenter {
    private final AbstractActivity mContext;
    private final AccountMessageContarct.View mView;
    private final SSTDeployHelper helper;

    public AccountMessagePresenterImp(AbstractActivity mContext, AccountMessageContarct.View mView) {
        this.mContext = mContext;
        this.mView = mView;
        // One store instance serves the setters, the getters and the worker runnables; the keys
        // written here are the ones the getters read.
        helper = Config.User.createMemberHelper();
    }

    @Override
    public void action() {
    }

    /**
     * 昵称
     *
     * @param nickName
     */
    @Override
    public void setNickName(String nickName) {
        // The value is persisted before the view is updated, so the getter returns it right away.
        helper.put("nickName", nickName);
        helper.save();
        mView.showNickname(nickName);
    }

    /**
     * 手机号码
     *
     * @param phoneNumber
     */
    @Override
    public void setPhoneNumber(String phoneNumber) {
        helper.put("mobile", phoneNumber);
        helper.save();
        mView.showPhoneNumbar(phoneNumber);
    }

    /**
     * 个性签名
     *
     * @param signature
     */
    @Override
    public void setSignature(String signature) {
        helper.put("signature", signature);
        helper.save();
        mView.showSignature(signature);
    }

    /**
     * 收货地址
     *
     * @param deliveryAddress
     */
    @Override
    public void setDeliveryAddress(String deliveryAddress) {

    }

    /**
     * 头像
     *
     * @param url
     */
    @Override
    public void setHeadIconPath(final String url) {
        // Only a URL that differs from the stored one starts an upload. With nothing stored, the
        // comparison is against the default "".
        String oldUrl = helper.get("icon", "");
        if (!oldUrl.equals(url)) {
            // The dialog is created and shown on the calling thread before the worker starts.
            final Dialog dialog = DialogFactory.optionDialog(mContext, DialogFactory.Type.BAR, 2);
            DialogHelper.showDialog(mContext, dialog);
            ThreadUtil.execute(new Runnable() {
                @Override
                public void run() {
                    SetUserIconProtocol setBasicInformationAvatar = new SetUserIconProtocol(mContext, url);
                    if (setBasicInformationAvatar.submit()) {
                        // What is stored and shown is the value returned by the protocol, not the
                        // url argument.
                        final String webUrl = setBasicInformationAvatar.getData();
                        helper.put("icon", webUrl);
                        helper.save();
                        // Store writes happen on the worker; only the view update is posted to the
                        // UI thread.
                        mContext.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                mView.showHeadIcon(webUrl);
                            }
                        });
                    } else {
                        // On failure the server's message is shown and the stored icon is left
                        // unchanged.
                        THintUtil.t("" + setBasicInformationAvatar.getDataPackage().message);
                    }
                    // Reached after either branch, so the dialog closes on success and on a failed
                    // submit.
                    DialogHelper.dismissDialog(mContext, dialog);
                }
            });
        }
    }

    /**
     * 身份
     *
     * @param identity IdentityHelper.*
     */
    @Override
    public void setIdentityValue(final int identity) {
        // Unlike the head icon, identity is submitted even when it equals the stored value.
        final Dialog dialog = DialogFactory.optionDialog(mContext, DialogFactory.Type.BAR, 2);
        DialogHelper.showDialog(mContext, dialog);
        ThreadUtil.execute(new Runnable() {
            @Override
            public void run() {
                SetGuardianship setGuardianship = new SetGuardianship(mContext, identity);
                if (setGuardianship.submit()) {
                    // The stored int is the IdentityHelper code; getIdentityString turns it back
                    // into text.
                    helper.put("identity", identity);
                    helper.save();
                    mContext.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // The display text is resolved on the UI thread from the same code
                            // that was just saved.
                            String message = IdentityHelper.textMessage(mContext, identity);
                            mView.showIdentity(message);
                        }
                    });
                } else {
                    THintUtil.t("" + setGuardianship.getDataPackage().message);
                }
                DialogHelper.dismissDialog(mContext, dialog);
            }
        });
    }

    @Override
    public String getPhoneNumber() {
        return helper.get("mobile", "");
    }

    @Override
    public String getIdentityString() {
        // When no identity is stored, 0 is passed to IdentityHelper.textMessage.
        int index = helper.get("identity", 0);
        return IdentityHelper.textMessage(mContext, index);
    }

    @Override
    public int getIdentityValue() {
        return helper.get("identity", 0);
    }

    @Override
    public String getHeadIconPath() {
        return helper.get("icon", "");
    }

    @Override
    public String getSignature() {
        return helper.get("signature", "");
    }

    @Override
    public String getNickName() {
        return helper.get("nickName", "");
    }
}
