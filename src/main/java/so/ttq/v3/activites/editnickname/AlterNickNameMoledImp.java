/*
 * Holds the current nickname and submits changes on a background task. It reports the outcome
 * through the callback registered under CALLBACK_SUBMIT.
 */
package so.ttq.v3.activites.editnickname;

import cn.pelnovia.talnelor.t.tools.io.SSTDeployHelper;

import so.ttq.Config;
import so.ttq.v3.app.mvp.MvpCallback;
import so.ttq.v3.app.mvp.MvpMoled;
import so.ttq.v3.app.mvp.MvpTask;
import so.ttq.v3.protocol.AppDataParcel;
import so.ttq.v3.protocol.Protocol;

class AlterNickNameMoledImp extends MvpMoled implements AlterNickNameContarct.Moled {

    private String mNickName;

    AlterNickNameMoledImp(String nickName) {
        mNickName = nickName;
    }

    @Override
    public void submit(final String nickName) {
        MvpCallback callback = findCallbackByTag(CALLBACK_SUBMIT);
        doBackground(new MvpTask(callback) {
            @Override
            protected void onWork(CallbackTask task) throws Protocol.ProtocolException {
                // Runs inside doBackground. The parcel is attached to the task whether or not the
                // request succeeded, while data is set only on success.
                AppDataParcel parcel = (AppDataParcel) new AlterNickNameProtocol(nickName).submit();
                task.setAppDataParcel(parcel);
                if (parcel.isSucceed()) {
                    // On success the name is updated in memory and in the stored member profile
                    // under nickName. It is then passed as the single data element the presenter
                    // reads.
                    mNickName = nickName;
                    SSTDeployHelper helper = Config.User.createMemberHelper();
                    helper.put("nickName", mNickName);
                    helper.save();

                    task.setData(new Object[]{mNickName});
                }
            }
        });
    }

    @Override
    public String loadNickName() {
        return mNickName;
    }

}
