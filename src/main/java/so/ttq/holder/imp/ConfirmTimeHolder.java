/*
 * A diagnosis-date row holding epoch milliseconds, displayed as yyyy-MM-dd and guarded against
 * dates before the birthday. The birthday field is seeded from the helper's "birthday" key and
 * updated through onChange. A click opens a ConfirmTimeDailog preset to the stored date, or to
 * now. A pick earlier than the birthday is refused with a toast. An accepted pick is submitted on
 * a worker thread and stored under "diagnosisTime" before being applied on the UI thread, or
 * applied directly when isRequestHttp is false. setData passes each value on to one registered
 * observer.
 */
package so.ttq.holder.imp;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.View;

import cn.pelnovia.talnelor.t.tools.helper.DialogHelper;
import cn.pelnovia.talnelor.t.tools.io.SSTDeployHelper;
import cn.pelnovia.talnelor.t.tools.ob.DataObserver;
import cn.pelnovia.talnelor.t.tools.utils.ThreadUtil;

import java.text.SimpleDateFormat;

import so.ttq.R;
import so.ttq.dialog.imp.basisinfo.ConfirmTimeDailog;
import so.ttq.factory.DialogFactory;
import so.ttq.holder.ItemHolderOfType1;
import so.ttq.protocol.iprivate.post.SetConfirmTimeProtocol;
import so.ttq.utils.TDateUtil;
import so.ttq.utils.THintUtil;

public class ConfirmTimeHolder extends ItemHolderOfType1<Long> implements DataObserver<Long>{
    private SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
    private final boolean isRequestHttp;
    private SSTDeployHelper helper;
    /**
     * Zero means the birthday is unknown, and any date is then accepted.
     */
    private long birthday;

    public ConfirmTimeHolder(Context context, SSTDeployHelper helper, boolean isRequestHttp) {
        super(context, R.string.item_message_confirmtime, true, true);
        this.helper = helper;
        this.isRequestHttp = isRequestHttp;

        if (helper != null ){
            // Stays 0 when no helper is given.
            birthday = helper.get("birthday", (long)0);
        }
    }

    @Override
    public boolean onChange(Long data) {
        // Updates the lower bound for the date check; this method returns false.
        birthday = data;
        return false;
    }

    /**
     * Picker contract implemented by ConfirmTimeDailog: preset a time, register the callback, then
     * show.
     */
    public interface Selector {
        void setDefualt(long defualt);

        void setCallback(Callback callback);

        void show();

        interface Callback {
            void onCallback(long time);
        }

    }

    /**
     * Only one observer is held; a later registration replaces the earlier one.
     */
    private DataObserver<Long> ob;

    public void registerObserver(DataObserver<Long> ob){
        this.ob = ob;
    }

    @Override
    public void setData(Long data) {
        // The observer hears of the value only after the row has stored it.
        super.setData(data);
        if (ob != null)
            ob.onChange(data);
    }

    @Override
    public void refresh() {
        subTitle.setText(format.format(mData));
    }

    @Override
    protected void click(View view) {
        Selector selector = createSelector();
        // A missing value presets the picker to the current time.
        selector.setDefualt(mData == null ? System.currentTimeMillis() : mData);
        selector.setCallback(new Selector.Callback() {
            @Override
            public void onCallback(long time) {
                if (checkConfirmTime(time)){
                    if (isRequestHttp)
                        requestHttp(time);
                    else
                        setData(time);
                }
                else {
                    THintUtil.t(mContext.getString(R.string.toast_dtime_under_birthday));
                }
            }
        });
        selector.show();
    }

    private boolean checkConfirmTime(long time){
        // The pick passes when no birthday is known or when its TDateUtil.formatyyyyMMdd result is
        // not below the birthday's, so the same day as the birthday is allowed.
        return 0 == birthday || TDateUtil.formatyyyyMMdd(time) >= TDateUtil.formatyyyyMMdd(birthday);
    }

    private Selector createSelector() {
        return new ConfirmTimeDailog(mContext);
    }

    private void requestHttp(final long value) {
        // The progress dialog opens before the worker thread starts and closes after the submit,
        // whatever the result.
        final Dialog rotateDialog = DialogFactory.optionDialog(mContext, DialogFactory.Type.BAR, 2);
        DialogHelper.showDialog(mView, rotateDialog);
        ThreadUtil.execute(new Runnable() {
            @Override
            public void run() {
                final SetConfirmTimeProtocol mUpdateCaseProtocol = new SetConfirmTimeProtocol(mContext, value);
                boolean flag = mUpdateCaseProtocol.submit();
                if (flag) {
                    // The value is saved before the UI update is posted; setData must run on the
                    // UI thread since it refreshes views.
                    helper.put("diagnosisTime", value);
                    helper.save();
                    ((Activity)mContext).runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            setData(value);
                        }
                    });
                } else {
                    // A failed submit leaves the row and the helper unchanged and shows the
                    // server's message.
                    THintUtil.t(""+mUpdateCaseProtocol.getDataPackage().message);
                }
                DialogHelper.dismissDialog(mView, rotateDialog);
            }
        });
    }

}
