package so.ttq.v3.activites.articles;

import java.util.List;

import so.ttq.v3.app.mvp.MvpPresenter;
import so.ttq.v3.app.mvp.callback.LoadCallbackAdapter;

/**
 * Presenter for the article list. It wires the model's refresh callback to the view, so refresh
 * results come back through that callback.
 */
class ArticleMutuallyListPresenter extends MvpPresenter implements ArticleMutuallyListContarct.Presenter{

    private final ArticleMutuallyListContarct.View mView;
    private final ArticleMutuallyListContarct.Moled mMoled;

    ArticleMutuallyListPresenter(ArticleMutuallyListContarct.View view,final ArticleMutuallyListContarct.Moled moled){

        mView=view;
        mMoled=moled;
        mView.setPresenter(this);

        // The success payload's first element is expected to be a List. It is shown, and then the
        // view's refresh indicator is ended; a failure or error ends it too.
        mMoled.registerCallback(ArticleMutuallyListContarct.Moled.CALLBACK_REFRESH,new LoadCallbackAdapter(view){

            @Override
            public void onSucceed(int code, String hintMessage, Object[] data) {
                super.onSucceed(code, hintMessage, data);
                List list=(List)data[0];
                mView.showItem(list);
                mView.finishRefesh();
            }

            @Override
            public void onEnd() {
                super.onEnd();
                mView.finishRefesh();
            }
        });

    }

    @Override
    public void disposeRefresh() {
        mMoled.handleRefresh();
    }
}
