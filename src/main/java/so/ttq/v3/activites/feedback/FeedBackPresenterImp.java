/*
 * Drives the feedback screen. The constructor binds itself to the view and registers submit
 * handling on the model; onOnce fills the box from the saved draft; submit checks the text and
 * hands it to the model; save stores the current text; destroy unregisters the callback and
 * releases the model.
 */
package so.ttq.v3.activites.feedback;

import android.text.TextUtils;

import so.ttq.R;
import so.ttq.v3.app.mvp.MvpPresenter;
import so.ttq.v3.app.mvp.callback.SubmitCallbackAdapter;

class FeedBackPresenterImp extends MvpPresenter implements FeedBackContarct.Presenter {

    private final FeedBackContarct.View mView;
    private final FeedBackContarct.Moled mMoled;

    public FeedBackPresenterImp(FeedBackContarct.View view, FeedBackContarct.Moled moled) {
        mView = view;
        mMoled = moled;
        view.setPresenter(this);
        // On success the box is cleared before going back, so the save run by the fragment's stop
        // stores an empty draft. Failure only shows the hint, so the text stays for another try
        // and is saved as the draft.
        moled.registerCallback(FeedBackContarct.Moled.CALLBACK_SUBMIT, new SubmitCallbackAdapter(view) {
            @Override
            public void onSucceed(int hintId, String hintMessage, Object[] args) {
                super.onSucceed(hintId, hintMessage, args);
                mView.defaultHint(hintMessage);
                mView.showFeedBackContent("");
                mView.back(1);
            }

            @Override
            public void onFailure(int hintId, String hintMessage, Object[] args) {
                super.onFailure(hintId, hintMessage, args);
                mView.defaultHint(hintMessage);
            }
        });
    }

    @Override
    protected void onOnce() {
        super.onOnce();
        String content = mMoled.loadHistoryFeedBack();
        mView.showFeedBackContent(content);
    }

    @Override
    public void submit() {
        String content = mView.getFeedBackContent();
        // Empty text, including text that was only spaces because the view trims it, shows a hint
        // and sends nothing.
        if(TextUtils.isEmpty(content)) {
            mView.defaultHint(getString(R.string.v3_feedback_content_empty));
            return;
        }
        mMoled.submit(content);
    }

    @Override
    public void save() {
        String content = mView.getFeedBackContent();
        mMoled.save(content);
    }

    @Override
    public void destroy() {
        mMoled.unregisterCallback(FeedBackContarct.Moled.CALLBACK_SUBMIT);
        mMoled.destroy();
    }


}
