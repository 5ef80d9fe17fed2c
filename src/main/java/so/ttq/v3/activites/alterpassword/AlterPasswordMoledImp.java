/*
 * Sends the change-password request as a background MvpTask. The result goes to the callback
 * registered under CALLBACK_SUBMIT.
 */
package so.ttq.v3.activites.alterpassword;

import so.ttq.v3.app.mvp.MvpCallback;
import so.ttq.v3.app.mvp.MvpMoled;
import so.ttq.v3.app.mvp.MvpTask;
import so.ttq.v3.protocol.AppDataParcel;
import so.ttq.v3.protocol.Protocol;

class AlterPasswordMoledImp extends MvpMoled implements AlterPasswordContarct.Moled{

    @Override
    public void submit(final String oldPassword, final String newPassword) {

        // The presenter registers this callback in its constructor, so the presenter must exist
        // before submit is called.
        MvpCallback callback = findCallbackByTag(CALLBACK_SUBMIT);
        MvpTask task = new MvpTask(callback){

            @Override
            protected void onWork(CallbackTask callback) throws Protocol.ProtocolException {
                // A ProtocolException thrown here leaves onWork without a parcel being set on the
                // callback.
                AppDataParcel parcel = (AppDataParcel) new AlterPasswordProtocol(oldPassword,newPassword).submit();
                callback.setAppDataParcel(parcel);

            }
        };
        doBackground(task);
    }
}
