/*
 * Validates and uploads a new nickname, then records it so the activity can hand it back as its
 * result. setNickName runs SetNickNameProtocol on a worker thread behind a progress dialog. On
 * success it stores the name, sets moledIsChange and posts over to the UI thread, where the
 * activity calls buildIntent.
 */
package so.ttq.v3.activites.editnickname.imp;

import android.app.Dialog;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.Toast;

import cn.pelnovia.talnelor.t.tools.helper.DialogHelper;
import cn.pelnovia.talnelor.t.tools.utils.ThreadUtil;

import so.ttq.R;
import so.ttq.factory.DialogFactory;
import so.ttq.protocol.iprivate.post.SetNickNameProtocol;
import so.ttq.utils.THintUtil;
import so.ttq.v3.activites.editnickname.EditNickNameContarct;
import so.ttq.v3.base.activity.AbstractActivity;

public class EditNickNamePresenterImp implements EditNickNameContarct.Presenter {


    private final AbstractActivity mContext;
    private final EditNickNameContarct.OnCallback mCallback;
    private final EditNickNameContarct.View mView;
    private String mMoled;
    /**
     * Turns true only after a successful upload; buildIntent returns null while it is false.
     */
    private boolean moledIsChange = false;

    public EditNickNamePresenterImp(AbstractActivity context, EditNickNameContarct.OnCallback callback,
            EditNickNameContarct.View view, String moled) {
        mContext = context;
        mCallback = callback;
        mView = view;
        mMoled = moled;
    }

    @Override
    public void setNickName(final String nickName) {
        // Null and empty names never reach the server; the else branch shows a toast instead.
        if (!TextUtils.isEmpty(nickName)) {
            final Dialog dialog = DialogFactory.optionDialog(mContext, DialogFactory.Type.BAR, 2);
            DialogHelper.showDialog(mContext, dialog);
            ThreadUtil.execute(new Runnable() {
                @Override
                public void run() {
                    SetNickNameProtocol protocol = new SetNickNameProtocol(mContext, nickName);
                    if (protocol.submit()) {
                        // Both fields are written before over is posted, so buildIntent, run from
                        // over on the UI thread, sees the new values.
                        mMoled = nickName;
                        moledIsChange = true;
                        mContext.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (mCallback != null) {
                                    mCallback.over();
                                }

                            }
                        });
                    } else {
                        // On failure the server's message is shown and the screen stays open; the
                        // empty-string prefix makes a null message print as null.
                        THintUtil.t(mContext, "" + protocol.getDataPackage().message);
                    }
                    // Runs on both outcomes, so the dialog is dismissed whether the upload worked
                    // or not.
                    DialogHelper.dismissDialog(mContext, dialog);
                }

            });

        } else {
            Toast.makeText(mContext, mContext.getResources().getString
                    (R.string.item_message_nickname_not_empty), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public Intent buildIntent() {
        Intent intent = null;
        if (moledIsChange) {
            intent = new Intent();
            intent.putExtra(EditNickNameContarct.RESULT, mMoled);
        }
        return intent;
    }


}
