/*
 * Shows a weight in kilograms as a row's subtitle and lets the user change it. A click opens a
 * weight picker preset to the current value. The picked value is sent to the server on a worker
 * thread while a progress dialog is showing. Only when the submit succeeds is the value stored
 * under "weight" in the deploy helper and copied into mData on the UI thread, after which refresh
 * redraws the subtitle. On failure the server's message is shown as a hint and the old value
 * stays.
 */
package so.ttq.holder.imp;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.View;

import cn.pelnovia.talnelor.t.tools.io.SSTDeployHelper;
import cn.pelnovia.talnelor.t.tools.utils.ThreadUtil;

import so.ttq.R;
import so.ttq.dialog.imp.basisinfo.WeightDialog;
import so.ttq.factory.DialogFactory;
import so.ttq.holder.ItemHolderOfType1;
import so.ttq.protocol.iprivate.post.SetWeightProtocol;
import so.ttq.utils.THintUtil;

public class WeightHolder extends ItemHolderOfType1<Integer> {
    private SSTDeployHelper helper;

    public WeightHolder(Context context, SSTDeployHelper helper) {
        super(context, R.string.item_message_weight, true, true);
        this.helper = helper;
    }

    @Override
    protected void refresh() {
        // The empty-string concatenation turns the Integer into text, so a null mData would print
        // as "null" before the unit.
        subTitle.setText(mData + "" + mContext.getString(R.string.unit_kg));
    }

    @Override
    protected void click(View v) {
        Selector selector = createSelector();
        // The picker starts at the current weight, and its callback receives the value the user
        // chose.
        selector.setDefualt(mData);
        selector.setCallback(new Selector.Callback() {
            @Override
            public void onCallback(final int weight) {
                requestHttp(weight);

            }
        });
        selector.show();
    }

    private Selector createSelector() {
        return new WeightDialog(mContext);
    }

    private void requestHttp(final int weight) {
        final Dialog dialog = DialogFactory.optionDialog(mContext, DialogFactory.Type.BAR, 2);
        dialog.show();
        ThreadUtil.execute(new Runnable() {
            @Override
            public void run() {
                SetWeightProtocol protocol = new SetWeightProtocol(mContext, weight);
                // submit runs on the worker thread, so the network call does not block the UI; the
                // local store is written only after the server accepts the value.
                if (protocol.submit()) {
                    helper.put("weight", weight);
                    helper.save();

                    ((Activity) mContext).runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // The field and view change inside runOnUiThread because views may
                            // only be touched on the UI thread; the cast requires mContext to be
                            // an Activity.
                            mData = weight;
                            refresh();
                        }
                    });
                } else {
                    THintUtil.t("" + protocol.getDataPackage().message);
                }
                dialog.dismiss();
            }
        });
    }

    /**
     * Contract for the weight picker: preset it with setDefualt, register a Callback, then call
     * show; the callback gets the picked value as an int.
     */
    public interface Selector {
        void setDefualt(int defualt);

        void setCallback(Callback call);

        void show();

        public interface Callback {
            void onCallback(int result);
        }
    }
}
