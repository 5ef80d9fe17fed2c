/*
 * Lazily creates one shared helper that runs two background network jobs behind a bar-style
 * progress dialog. setDrugType submits the chosen oral drug and, once the server accepts it, saves
 * it under "oral_drug" in member storage. getDrugList fetches drug types, stores a non-empty
 * result through DrugsDaoImpl and then calls every registered DataLoadListener on the UI thread.
 * On failure either job toasts the server message, and the dialog is dismissed after both
 * outcomes. release() clears and drops the listener list and the instance, so the next getInstance
 * builds a new helper.
 */
package so.ttq.v3.activites.plan.v2;

import android.app.Activity;
import android.app.Dialog;

import cn.pelnovia.talnelor.t.tools.helper.DialogHelper;
import cn.pelnovia.talnelor.t.tools.io.SSTDeployHelper;
import cn.pelnovia.talnelor.t.tools.manager.LogManager;
import cn.pelnovia.talnelor.t.tools.utils.ThreadUtil;

import java.util.ArrayList;
import java.util.List;

import so.ttq.Config;
import so.ttq.db.dao.imp.DrugsDaoImpl;
import so.ttq.domain.bean.other.OralDrugTypeBean;
import so.ttq.factory.DialogFactory;
import so.ttq.protocol.iprivate.get.GetDrugListProtocol;
import so.ttq.protocol.iprivate.post.SetOralDrugProtocol;
import so.ttq.utils.ToastUtils;

public class DrugDataHelper {
    private static final String TAG = "DrugPresenter";

    public static DrugDataHelper instance;

    private List<DataLoadListener> listeners = new ArrayList<>();

    private DrugDataHelper() {
    }

    /**
     * The instance is created on the first call and reused until release() resets it.
     */
    public static DrugDataHelper getInstance() {
        if (instance == null) {
            instance = new DrugDataHelper();
        }
        return instance;
    }


    public static void setDrugType(final Activity context, final String content) {
        final Dialog dialog = DialogFactory.optionDialog(context, DialogFactory.Type.BAR, 2);
        // The dialog is shown on the caller's thread before the worker job starts, and the job
        // itself dismisses it.
        DialogHelper.showDialog(context, dialog);
        ThreadUtil.execute(new Runnable() {
            @Override
            public void run() {
                SetOralDrugProtocol protocol = new SetOralDrugProtocol(context, content);
                // submit() runs on the worker thread, so the request does not block the UI thread.
                if (protocol.submit()) {
                    LogManager.e("设置口服药成功！");

                    SSTDeployHelper helper = Config.User.createMemberHelper();
                    LogManager.e("drugselect createViews:::putObject content=" + content);
                    // The value is written and saved only after the server accepts it, so a failed
                    // submit leaves the stored oral drug unchanged.
                    helper.put("oral_drug", content);
                    helper.save();


                } else {
                    context.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Concatenating with an empty string turns the message into a String
                            // before it is passed to ToastUtils.
                            ToastUtils.show(protocol.getDataPackage().message + "");
                        }
                    });
                }
                DialogHelper.dismissDialog(context, dialog);
            }
        });
    }

    public void getDrugList(final Activity context) {
        final Dialog dialog = DialogFactory.optionDialog(context, DialogFactory.Type.BAR, 1);
        DialogHelper.showDialog(context, dialog);
        ThreadUtil.execute(new Runnable() {
            @Override
            public void run() {
                GetDrugListProtocol protocol = new GetDrugListProtocol(context);
                if (protocol.submit()) {
                    LogManager.e("获取药品列表成功！");

                    List<OralDrugTypeBean> drugTypeBeans = (List<OralDrugTypeBean>) protocol.getData();
                    // A null or empty result leaves the stored drug types untouched, yet listeners
                    // are still notified below.
                    if (drugTypeBeans != null && drugTypeBeans.size() > 0) {
                        new DrugsDaoImpl(context).updateDrugType(drugTypeBeans);
                    }

                    context.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // release() may run between the fetch and this UI callback and set
                            // listeners to null, so this guard prevents iterating a null list.
                            if (listeners == null) return;

                            for (DataLoadListener listener : listeners) {
                                if (listener != null) listener.onDataLoad();
                            }
                        }
                    });
                } else {
                    context.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            ToastUtils.show(protocol.getDataPackage().message + "");
                        }
                    });
                }
                // This dismissal runs after both the success and the failure branch.
                DialogHelper.dismissDialog(context, dialog);
            }
        });
    }


    public void addListener(DataLoadListener listener) {
        listeners.add(listener);
    }

    public void removeListener(DataLoadListener listener) {
        listeners.remove(listener);
    }


    /**
     * Listeners must register again on the next instance after this, because the list is cleared
     * and dropped together with the instance.
     */
    public static void release() {
        if(instance != null) {
            List<DataLoadListener> list = instance.listeners;
            if(list != null) {
                instance.listeners.clear();
                instance.listeners = null;
            }
            instance = null;
        }
    }

    public interface DataLoadListener {
        void onDataLoad();
    }
}
