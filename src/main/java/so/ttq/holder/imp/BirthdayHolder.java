/*
 * A birthday row holding epoch milliseconds, displayed as yyyy-MM-dd. A click opens a
 * BirthdayDailog preset to the stored date, or to now if none is stored. A pick is refused with a
 * toast when it falls after the diagnosis time kept in confirmTime. That field is seeded from the
 * helper's "diagnosisTime" key and updated through onChange. An accepted pick is either submitted
 * to the server on a worker thread, then stored under "birthday" and applied on the UI thread, or
 * applied directly. setData forwards each new value to a single registered observer.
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
import so.ttq.db.engine.imp.TTQDBCoreEngine;
import so.ttq.dialog.imp.basisinfo.BirthdayDailog;
import so.ttq.factory.DialogFactory;
import so.ttq.holder.ItemHolderOfType1;
import so.ttq.protocol.iprivate.post.SetBirthdayProtocol;
import so.ttq.utils.TDateUtil;
import so.ttq.utils.THintUtil;

public class BirthdayHolder extends ItemHolderOfType1<Long> implements DataObserver<Long>{
    private SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
    private final boolean isRequestHttp;
    private SSTDeployHelper helper;
    /**
     * Zero means no diagnosis time is known, and the birthday check is then skipped.
     */
    private long confirmTime;

    public BirthdayHolder(Context context, SSTDeployHelper helper, boolean isRequestHttp) {
        super(context, R.string.item_message_birthday, true, true);
        this.helper = helper;
        this.isRequestHttp = isRequestHttp;

        if (helper != null ){
            // Stays 0 when no helper is given.
            confirmTime = helper.get("diagnosisTime", (long)0);
        }
    }

    /**
     * Only one observer is held; registering another replaces it.
     */
    private DataObserver<Long> ob;

    public void registerObserver(DataObserver<Long> ob){
        this.ob = ob;
    }


    @Override
    public void refresh() {
        // DateFormat.format(Object) accepts a Long and treats it as epoch milliseconds.
        subTitle.setText(format.format(mData));
    }

    public void setData(Long data) {
        super.setData(data);
        // The observer is told after super.setData, so a dependent holder learns the value the row
        // now shows.
        if (ob != null)
            ob.onChange(data);
    }

    @Override
    protected void click(View view) {
        Selector selector = createSelector();
        selector.setDefault(mData == null ? System.currentTimeMillis() : mData);
        selector.setCallback(new Selector.Callback() {
            @Override
            public void onCallback(final long time) {
                if (checkBirthdayTime(time)){
                    if (isRequestHttp)
                        requestHttp(time);
                    else
                        setData(time);
                }
                else {
                    THintUtil.t(mContext.getString(R.string.toast_birthday_height_dtime));
                }
            }
        });
        selector.show();
    }

    private boolean checkBirthdayTime(long time){
        boolean flag = true;
        // Both times go through TDateUtil.formatyyyyMMdd, and the pick fails only when its result
        // is greater than that of confirmTime, so equal results pass.
        if (0 != confirmTime){
            int ti = TDateUtil.formatyyyyMMdd(confirmTime);
            if (TDateUtil.formatyyyyMMdd(time) > ti){
                flag = false;
            }
        }
        return flag;
    }

    private Selector createSelector() {
        return new BirthdayDailog(mContext);
    }

    @Override
    public boolean onChange(Long data) {
        // Keeps the upper bound for the birthday check in step with the other holder's value.
        confirmTime = data;
        return true;
    }

    /**
     * Picker contract implemented by BirthdayDailog: preset a time, register the callback, then
     * show.
     */
    public interface Selector {
        void setDefault(long time);

        void setCallback(Callback callback);

        void show();

        interface Callback {
            void onCallback(long time);
        }

    }

    private void requestHttp(final long time) {
        // The progress dialog is shown before the worker starts and dismissed on both the success
        // path and the failure path.
        final Dialog rotateDialog = DialogFactory.optionDialog(mContext, DialogFactory.Type.BAR, 2);
        DialogHelper.showDialog(mView, rotateDialog);
        ThreadUtil.execute(new Runnable() {
            @Override
            public void run() {
                final SetBirthdayProtocol mUpdateCaseProtocol = new SetBirthdayProtocol(mContext, time);
                boolean flag = mUpdateCaseProtocol.submit();
                if (flag) {
                    // The value is persisted before the UI update is posted; setData runs on the
                    // UI thread because it touches views and notifies the observer.
                    helper.put("birthday", time);
                    helper.save();
                    ((Activity) mContext).runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            setData(time);
                        }
                    });
                    // The statistics calendar is reset only after a successful submit, on the
                    // worker thread.
                    TTQDBCoreEngine.getInstance().resetStatisticsCalender();
                } else {
                    THintUtil.t(""+mUpdateCaseProtocol.getDataPackage().message);
                }
                DialogHelper.dismissDialog(mView, rotateDialog);
            }
        });


    }


}
