/*
 * Lazily created singleton that loads the drug-type list on a worker thread, writes a non-empty
 * result to the local drug table and then tells every registered listener on the UI thread. A
 * static method sends one chosen drug setting and, once the server accepts it, stores it in the
 * member settings. Both operations show a progress dialog first and close it as the last step of
 * the background task, whether the request succeeded or not. release() empties and nulls the
 * listener list and drops the instance, so the next getInstance() builds a fresh helper.
 */
package so.ttq.v3.activites.plan.imp;

import android.app.Activity;
import android.app.Dialog;
import android.widget.Toast;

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

public class DrugDataHelper {
    private static final String TAG = "DrugPresenter";
    /**
     * Created on the first getInstance() call and reset to null by release(), so a helper obtained
     * after a release starts with an empty listener list.
     */
    public static DrugDataHelper instance;
    /**
     * Set to null by release(); addListener and removeListener expect a helper that has not been
     * released.
     */
    private List<DataLoadListener> listeners = new ArrayList<>();

    private DrugDataHelper() {
    }

    public static DrugDataHelper getInstance() {
        if (instance == null) {
            instance = new DrugDataHelper();
        }
        return instance;
    }

    /**
     * Listeners are notified only when submit() succeeds; on failure the server message is shown
     * instead and no listener runs.
     */
    public void getDrugList(final Activity context) {
        final Dialog dialog = DialogFactory.optionDialog(context, DialogFactory.Type.BAR, 2);
        DialogHelper.showDialog(context, dialog);

        ThreadUtil.execute(new Runnable() {
            @Override
            public void run() {
                final GetDrugListProtocol protocol = new GetDrugListProtocol(context);
                boolean await = protocol.submit();
                if (await) {
                    LogManager.e("获取药品列表成功！");
                    List<OralDrugTypeBean> datas = protocol.getData();
                    // A null or empty list leaves the stored drug types untouched, but listeners
                    // are still notified below.
                    if (datas != null && datas.size() > 0) {
                        DrugsDaoImpl drugsDaoInterface = new DrugsDaoImpl(context);
                        drugsDaoInterface.updateDrugType(datas);
                    }
                    context.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // release() may have nulled the list while the request was running, so
                            // the callback stops here instead of iterating.
                            if (listeners == null) {
                                return;
                            }
                            for (DataLoadListener listener : listeners) {
                                if (listener != null) {
                                    listener.onDataLoad();
                                }
                            }
                        }
                    });
                } else {
                    context.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Concatenating with "" turns a null message into the text "null"
                            // rather than throwing.
                            Toast.makeText(context, "" + protocol.getDataPackage().message, Toast.LENGTH_SHORT).show();
                        }
                    });
                }
                // Runs after both branches, so the dialog closes on success and on failure.
                DialogHelper.dismissDialog(context, dialog);
            }
        });
    }

    /**
     * Static and independent of the listeners: on success the content is stored under "oral_drug"
     * and saved, with no toast and no listener call; only a failure gives UI feedback.
     */
    public static void setDrugType(final Activity context, final String content) {
        final Dialog dialog = DialogFactory.optionDialog(context, DialogFactory.Type.BAR, 2);
        DialogHelper.showDialog(context, dialog);
        ThreadUtil.execute(new Runnable() {
            @Override
            public void run() {
                final SetOralDrugProtocol protocol = new SetOralDrugProtocol(context, content);
                boolean await = protocol.submit();
                if (await) {
                    LogManager.e("设置口服药成功！");
                    SSTDeployHelper memberHelper = Config.User.createMemberHelper();
                    LogManager.e("drugselect createViews:::put content=" + content);
                    // Written only after the server accepted the value, so the local setting
                    // follows what the server holds.
                    memberHelper.put("oral_drug", content);
                    memberHelper.save();
                } else {
                    context.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Toast.makeText(context, "" + protocol.getDataPackage().message,
                                    Toast.LENGTH_SHORT).show();
                        }
                    });
                }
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
     * Clearing the list before nulling it also empties it for any code still holding the old
     * instance.
     */
    public static void release() {
        if (instance != null) {
            if (instance.listeners != null) {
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
