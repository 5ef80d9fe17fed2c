/*
 * Binds the chat settings view to its model. The constructor hands itself to the view and
 * registers one callback per model request, so each result the model reports turns into view
 * calls. onOnce starts the first load, and the dispose methods pass user actions to the model or
 * open screens with values the model holds. destroy unregisters the three callbacks before
 * destroying the model, so no late result reaches a view that is gone.
 */
package so.ttq.v3.activites.chat.chatsettings;

import so.ttq.v3.app.mvp.MvpPresenter;
import so.ttq.v3.app.mvp.callback.LoadCallbackAdapter;
import so.ttq.v3.app.mvp.callback.SubmitCallbackAdapter;
import so.ttq.v3.app.support.OftenHintSupport;

/**
 * Chat settings presenter: shows the other member's info once, saves the shield switch and sends
 * reports, through the model's background tasks.
 */
class ChatSettingsPresenter extends MvpPresenter implements ChatSettingsContarct.Presenter {

    private final ChatSettingsContarct.View mView;
    private final ChatSettingsContarct.Moled mMoled;

    ChatSettingsPresenter(ChatSettingsContarct.View view, ChatSettingsContarct.Moled moled) {
        mView = view;
        mMoled = moled;
        mView.setPresenter(this);

        // data: icon path, nickname, shield flag, info text, gender (see ChatSettingsMoled.initalize).
        mMoled.registerCallback(ChatSettingsContarct.Moled.CALLBACK_INITALIZE, new LoadCallbackAdapter(view) {
            @Override
            public void onSucceed(int code, String hint, Object[] data) {
                super.onSucceed(code, hint, data);
                // The casts follow the order and types the model puts in data; any other order or
                // type throws ClassCastException here.
                mView.showIcon((String) data[0]);
                mView.showNickname((String) data[1]);
                mView.showShield((Boolean) data[2]);
                mView.showUserInfo((CharSequence) data[3]);
                mView.showGender((Integer) data[4]);
            }
        });
        // data[0] is the state the switch shows after the request, saved or not.
        mMoled.registerCallback(ChatSettingsContarct.Moled.CALLBACK_SAVE_SHIELD_STATE, new SubmitCallbackAdapter(view) {
            @Override
            public void onSucceed(int code, String hint, Object[] data) {
                super.onSucceed(code, hint, data);
                mView.showShield((Boolean) data[0]);
            }

            @Override
            public void onFailure(int code, String hint, Object[] data) {
                super.onFailure(code, hint, data);
                // On failure data may be null or empty, so the switch is reset only when the model
                // sent a state, while the hint is toasted in every case.
                if (data != null && data.length > 0) {
                    mView.showShield((Boolean) data[0]);
                }
                mView.hint(OftenHintSupport.TOAST, hint);
            }
        });
        mMoled.registerCallback(ChatSettingsContarct.Moled.CALLBACK_INFORM, new SubmitCallbackAdapter(view) {
            @Override
            public void onSucceed(int code, String hint, Object[] data) {
                super.onSucceed(code, hint, data);
                // A report has no view state to change; its outcome is only the toast, on success
                // and on failure alike.
                mView.hint(OftenHintSupport.TOAST, hint);
            }

            @Override
            public void onFailure(int code, String hint, Object[] data) {
                super.onFailure(code, hint, data);
                mView.hint(OftenHintSupport.TOAST, hint);
            }
        });
    }

    @Override
    protected void onOnce() {
        super.onOnce();
        // The first load; its result comes back through the CALLBACK_INITALIZE callback registered
        // in the constructor.
        mMoled.initalize();
    }

    @Override
    public void disposeIntoZoomIcon() {
        // The path is read from the model at tap time, so it is whatever the model holds at that
        // moment.
        mView.intoZoomIcon(mMoled.getIconPath());
    }

    @Override
    public void disposeInform(int type, String text) {
        mMoled.inform(type, text);
    }

    @Override
    public void disposeSaveShieldState(boolean isShield) {
        mMoled.saveShieldState(isShield);
    }

    @Override
    public void disposeIntoUserInfoAty() {
        mView.intoUserInfoAty(mMoled.getUserId());
    }

    @Override
    public void destroy() {
        super.destroy();
        // All three keys are unregistered before mMoled.destroy(), so no callback can run against
        // the view while the model shuts down.
        mMoled.unregisterCallback(ChatSettingsContarct.Moled.CALLBACK_INITALIZE);
        mMoled.unregisterCallback(ChatSettingsContarct.Moled.CALLBACK_SAVE_SHIELD_STATE);
        mMoled.unregisterCallback(ChatSettingsContarct.Moled.CALLBACK_INFORM);
        mMoled.destroy();
    }
}
