/*
 * Holds the dynamic dialog as LiveData that DynamicBtnDlgFgmt observes. setDynamicDlg uses
 * postValue, so it may be called from any thread; delivery happens on the main thread, and only
 * the latest of several quick posts arrives.
 */
package so.ttq.v4.ui.dlgs.dynamicbtn;

import android.app.Application;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import so.ttq.v4.base.AppViewModel;

public class DynamicBtnViewModel extends AppViewModel {
    private MutableLiveData<DynamicBtnDlg> dlg;

    public DynamicBtnViewModel(Application application) {
        super(application);
        dlg = new MutableLiveData<>();
    }

    public LiveData<DynamicBtnDlg> getDynamicDlg() {
        return dlg;
    }

    public void setDynamicDlg(DynamicBtnDlg dlg) {
        this.dlg.postValue(dlg);
    }
}
