/*
 * Feedback model: sends the text in a background task and writes or reads the draft in the
 * preferences it was given. Submit results go to whatever callback was registered under the submit
 * tag.
 */
package so.ttq.v3.activites.feedback;

import android.annotation.SuppressLint;
import android.content.SharedPreferences;

import so.ttq.v3.app.mvp.MvpCallback;
import so.ttq.v3.app.mvp.MvpMoled;
import so.ttq.v3.app.mvp.MvpTask;
import so.ttq.v3.protocol.AppDataParcel;
import so.ttq.v3.protocol.Protocol;

@SuppressLint("ApplySharedPref")
class FeedBackMoledImp extends MvpMoled implements FeedBackContarct.Moled {

    private final SharedPreferences mSharedPreferences;

    FeedBackMoledImp(SharedPreferences sharedPreferences) {
        mSharedPreferences = sharedPreferences;
    }

    @Override
    public void submit(final String content) {
        // The callback is looked up when submit is called, so the presenter must have registered
        // it first; the task then hands it the reply parsed by the protocol.
        final MvpCallback callback = findCallbackByTag(CALLBACK_SUBMIT);
        doBackground(new MvpTask(callback) {
            @Override
            protected void onWork(CallbackTask callbackTask) throws Protocol.ProtocolException {
                callbackTask.setAppDataParcel((AppDataParcel) new SendFeedBackProtocol(content).submit());
            }
        });
    }

    @Override
    public void save(String content) {
        // commit writes synchronously on the calling thread, which is what the lint suppression on
        // the class covers.
        mSharedPreferences.edit().putString(DATA_HISTORY_FEED_BACK, content).commit();
    }

    @Override
    public String loadHistoryFeedBack() {
        // With no saved draft this returns an empty string, not null.
        return mSharedPreferences.getString(DATA_HISTORY_FEED_BACK, "");
    }

}
