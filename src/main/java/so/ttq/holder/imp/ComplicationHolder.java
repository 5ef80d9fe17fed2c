/*
 * A row for a complication code. The subtitle shows one of two specific strings for codes 1 and 2
 * and a default string for any other code. A click opens a ComplicationDialog preset to the
 * current code. Every pick is submitted to the server on a worker thread while a progress dialog
 * shows. On success, the code is saved under "complication" and applied on the UI thread; on
 * failure, the server's message is shown and the row is unchanged.
 */
package so.ttq.holder.imp;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.View;

import cn.pelnovia.talnelor.t.tools.helper.DialogHelper;
import cn.pelnovia.talnelor.t.tools.io.SSTDeployHelper;
import cn.pelnovia.talnelor.t.tools.utils.ThreadUtil;

import so.ttq.R;
import so.ttq.dialog.imp.basisinfo.ComplicationDialog;
import so.ttq.factory.DialogFactory;
import so.ttq.holder.ItemHolderOfType1;
import so.ttq.protocol.iprivate.post.SetComplicationProtocol;
import so.ttq.utils.THintUtil;

public class ComplicationHolder extends ItemHolderOfType1<Integer> {

    private SSTDeployHelper helper;

    public ComplicationHolder(Context context, SSTDeployHelper helper) {
        super(context, R.string.item_message_complication, true, true);
        this.helper = helper;
    }

    @Override
    protected void refresh() {
        // Switching on the Integer unboxes mData.
        switch (mData){
            case 1: subTitle.setText(R.string.complication_message_01); break;
            case 2: subTitle.setText(R.string.complication_message_02); break;
            default: subTitle.setText(R.string.complication_message_00);
        }
    }

    @Override
    protected void click(View view) {
        Selector selector = createSelector();
        selector.setDefualt(mData);
        selector.setCallback(new Selector.Callback() {
            @Override
            public void onCallback(final int value) {
                // Each pick is submitted, including one equal to the current code.
                requestHttp(value);
            }
        });
        selector.show();
    }

    private Selector createSelector() {
        return new ComplicationDialog(mContext);
    }

    public interface Selector {
        void setDefualt(int defualt);

        void setCallback(Callback callback);

        void show();

        interface Callback {
            void onCallback(int comlication);
        }

    }

    private void requestHttp(final int value) {
        final Dialog rotateDialog = DialogFactory.optionDialog(mContext, DialogFactory.Type.BAR, 2);
        DialogHelper.showDialog(mView, rotateDialog);
        ThreadUtil.execute(new Runnable() {
            @Override
            public void run() {
                final SetComplicationProtocol mUpdateCaseProtocol = new SetComplicationProtocol(mContext, value);
                boolean flag = mUpdateCaseProtocol.submit();
                if (flag) {
                    // The code is persisted first; mData and the subtitle change only inside the
                    // UI-thread runnable.
                    helper.put("complication", value);
                    helper.save();
                    ((Activity)mContext).runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            mData = value;
                            refresh();
                        }
                    });

                } else {
                    // On failure, mData and the helper keep their old values; the toast text comes
                    // from the protocol's data package.
                    THintUtil.t(""+mUpdateCaseProtocol.getDataPackage().message);
                }
                // Reached on both paths, so the progress dialog always closes after the submit.
                DialogHelper.dismissDialog(mView, rotateDialog);
            }
        });


    }

}
