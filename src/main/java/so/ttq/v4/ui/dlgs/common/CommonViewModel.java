/*
 * Holds the dialog data. setCommonDlg keeps a plain copy readable through getCommonDlg and posts
 * non-null values to the LiveData the dialog observes.
 */
package so.ttq.v4.ui.dlgs.common;

import android.app.Application;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import so.ttq.v4.base.AppViewModel;

public class CommonViewModel extends AppViewModel {
    private final MutableLiveData<CommonDlg> data = new MutableLiveData<>();
    private CommonDlg commonDlg;

    public CommonViewModel(Application application) {
        super(application);
    }

    public LiveData<CommonDlg> getData() {
        return data;
    }

    public CommonDlg getCommonDlg() {
        return commonDlg;
    }

    public void setCommonDlg(CommonDlg commonDlg) {
        this.commonDlg = commonDlg;
        // Null is stored but never posted, so observers never get null and keep showing the last
        // dialog. postValue may run on any thread; several posts before delivery keep only the
        // last.
        if (commonDlg != null)
            data.postValue(commonDlg);
    }
}
