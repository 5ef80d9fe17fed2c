/*
 * A gender row holding a code: 1 shows male, 2 shows female, and any other code shows an unknown
 * label. A click opens a GenderDialog preset to the current code, or 0 if none. With
 * isRequestHttp, a changed code is submitted on a worker thread under a progress dialog, saved
 * under "gender" and then shown. Without it, the pick is applied locally only.
 */
package so.ttq.holder.imp;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.View;

import cn.pelnovia.talnelor.t.tools.io.SSTDeployHelper;
import cn.pelnovia.talnelor.t.tools.utils.ThreadUtil;

import so.ttq.R;
import so.ttq.dialog.imp.basisinfo.GenderDialog;
import so.ttq.factory.DialogFactory;
import so.ttq.holder.ItemHolderOfType1;
import so.ttq.protocol.iprivate.post.setGenderProtocol;
import so.ttq.utils.THintUtil;

public class GenderHolder extends ItemHolderOfType1<Integer> {
    private final boolean isRequestHttp;
    private final SSTDeployHelper helper;

    public GenderHolder(Context context, SSTDeployHelper helper , boolean isRequestHttp) {
        super(context, R.string.item_message_gender, true, true);
        this.isRequestHttp = isRequestHttp;
        this.helper = helper;
    }

    @Override
    protected void refresh() {
        switch (mData){
            case 1: subTitle.setText(R.string.gender_male); break;
            case 2: subTitle.setText(R.string.gender_female); break;
            default: subTitle.setText(R.string.gender_what); break;
        }
    }

    @Override
    protected void click(View view) {
        Selector selector = createSelector();
        // A null value is preset to the picker as 0.
        selector.setDefualt(mData == null ? 0 : mData);
        selector.setCallback(new Selector.Callback() {
            @Override
            public void onCallback(final int value) {
                if (isRequestHttp){
                    // Server requests are skipped when the pick equals the stored code; with no
                    // stored code, any pick is sent.
                    if (mData == null || value != mData)
                        requestHttp(value);
                }
                else {
                    // Local-only mode applies the pick without persisting it.
                    mData = value;
                    refresh();
                }
            }
        });
        selector.show();
    }

    private void requestHttp(final int gender) {
          final Dialog rotateDialog = DialogFactory.optionDialog(mContext, DialogFactory.Type.BAR, 2);
           // The dialog is shown directly and later dismissed through runOnUiThread.
           rotateDialog.show();
        ThreadUtil.execute(new Runnable() {
            @Override
            public void run() {
                final setGenderProtocol mUpdateCaseProtocol = new setGenderProtocol(mContext, gender);
                boolean flag = mUpdateCaseProtocol.submit();
                if (flag) {
                    // The code is persisted and assigned to mData on the worker thread; only the
                    // refresh is posted to the UI thread.
                    helper.put("gender", gender);
                    helper.save();
                    mData = gender;
                    ((Activity)mContext).runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            refresh();
                        }
                    });
                } else {
                    // On failure mData keeps its old code, and the server message is shown.
                    THintUtil.t(""+mUpdateCaseProtocol.getDataPackage().message);
                }
                ((Activity)mContext).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        rotateDialog.dismiss();
                    }
                });
            }
        });
    }

    private Selector createSelector() {
        return new GenderDialog(mContext);
    }

    /**
     * Picker contract implemented by GenderDialog: preset a code, register the callback, then
     * show.
     */
    public interface Selector {
        void setDefualt(int defualt);

        void setCallback(Callback callback);

        void show();

        interface Callback {
            void onCallback(int gender);
        }

    }
}
