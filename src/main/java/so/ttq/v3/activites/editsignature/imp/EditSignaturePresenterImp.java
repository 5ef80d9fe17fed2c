/*
 * Saves a changed signature to the server and remembers whether it changed, for the activity
 * result. setSignature compares the text with moled, the last saved value. If the text is
 * unchanged, it ends at once through over(). Otherwise it shows a progress dialog and submits
 * SetSignatureProtocol on a worker thread. On success the new value is stored, moledIsChange is
 * set and over() is called; on failure the server message is toasted on the UI thread. buildResult
 * returns an Intent only after a successful change.
 */
package so.ttq.v3.activites.editsignature.imp;

import android.app.Dialog;
import android.content.Intent;
import android.widget.Toast;

import cn.pelnovia.talnelor.t.tools.helper.DialogHelper;
import cn.pelnovia.talnelor.t.tools.utils.ThreadUtil;

import so.ttq.factory.DialogFactory;
import so.ttq.protocol.iprivate.post.SetSignatureProtocol;
import so.ttq.v3.activites.editsignature.EditSignatureContarct;
import so.ttq.v3.base.activity.AbstractActivity;

public class EditSignaturePresenterImp implements EditSignatureContarct.Presenter {
    private String moled;
    private final AbstractActivity mContext;
    private final EditSignatureContarct.OnCallback mCalback;
    private final EditSignatureContarct.View mView;
    private boolean moledIsChange = false;


    public EditSignaturePresenterImp(AbstractActivity context, EditSignatureContarct.OnCallback calback,
                                     EditSignatureContarct.View view, String moled) {
        this.moled = moled;
        this.mContext = context;
        this.mCalback = calback;
        this.mView = view;
    }

    @Override
    public void setSignature(final String signature) {
        // moled must not be null, because calling equals on it would throw; equal text skips the
        // network call entirely.
        if (moled.equals(signature)) {
            mCalback.over();
            return;
        }
        final Dialog dialog = DialogFactory.optionDialog(mContext, DialogFactory.Type.BAR, 2);
        DialogHelper.showDialog(mContext, dialog);
        ThreadUtil.execute(new Runnable() {
            @Override
            public void run() {
                final SetSignatureProtocol protocol = new SetSignatureProtocol(mContext, signature);
                if (protocol.submit()) {
                    // Stored before over() so that buildResult, called afterwards, returns the new
                    // value; over() runs here on the worker thread.
                    moled = signature;
                    moledIsChange = true;
                    mCalback.over();
                } else {
                    mContext.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // The empty-string prefix turns a null message into a String before it
                            // is shown.
                            Toast.makeText(mContext, "" + protocol.getDataPackage().message, Toast.LENGTH_SHORT).show();
                        }
                    });
                }
                // Reached after either branch, so the dialog is dismissed on both success and
                // failure.
                DialogHelper.dismissDialog(mContext, dialog);
            }
        });

    }

    @Override
    public Intent buildResult() {
        // The result stays null unless a submit succeeded, so an unchanged signature returns no
        // data.
        Intent data = null;
        if (moledIsChange) {
            data = new Intent();
            data.putExtra(EditSignatureContarct.RESULT, moled);
        }
        return data;
    }
}
