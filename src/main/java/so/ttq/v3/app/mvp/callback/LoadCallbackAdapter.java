/*
 * Callback that shows the view's LOAD dialog when a request begins and dismisses the same dialog
 * type when it ends. It keeps the base class's failure and error hints.
 */
package so.ttq.v3.app.mvp.callback;

import so.ttq.v3.app.mvp.Contarct;
import so.ttq.v3.app.support.OftenDialogSupport;

public class LoadCallbackAdapter extends CallbackAdapter{
    private final Contarct.View mView;

    public LoadCallbackAdapter(Contarct.View view){
        super();
        mView = view;
    }

    @Override
    public void onBegin() {
        super.onBegin();
        mView.showOftenDialog(OftenDialogSupport.LOAD);
    }

    @Override
    public void onEnd() {
        super.onEnd();
        mView.dismissOftenDialog(OftenDialogSupport.LOAD);
    }
}
