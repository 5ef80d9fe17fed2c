/*
 * Holds the current signature and submits changes on a background task. It reports the result
 * through the callback registered under CALLBACK_SUBMIT.
 */
package so.ttq.v3.activites.editsignature;

import cn.pelnovia.talnelor.t.tools.io.SSTDeployHelper;

import so.ttq.Config;
import so.ttq.v3.app.mvp.MvpCallback;
import so.ttq.v3.app.mvp.MvpMoled;
import so.ttq.v3.app.mvp.MvpTask;
import so.ttq.v3.protocol.AppDataParcel;
import so.ttq.v3.protocol.Protocol;

class AlterSignatureMoledImp extends MvpMoled implements AlterSignatureContarct.Moled {

    private String mSignature;

    AlterSignatureMoledImp(String signature) {
        mSignature = signature;
    }

    @Override
    public void submit(final String signature) {
        MvpCallback callback = findCallbackByTag(CALLBACK_SUBMIT);
        doBackground(new MvpTask(callback) {
            @Override
            protected void onWork(CallbackTask task) throws Protocol.ProtocolException {
                AppDataParcel parcel = (AppDataParcel) new AlterSignatureProtocol(signature).submit();
                // The parcel is attached in every case, but data is set only on success.
                task.setAppDataParcel(parcel);
                if (parcel.isSucceed()) {
                    // A success updates the in-memory value, hands the signature to the presenter
                    // as data[0], and stores it in the member profile under signature.
                    mSignature = signature;
                    task.setData(new Object[]{signature});
                    SSTDeployHelper helper = Config.User.createMemberHelper();
                    helper.put("signature", signature);
                    helper.save();
                }
            }
        });
    }

    @Override
    public String loadSignature() {
        return mSignature;
    }
}
