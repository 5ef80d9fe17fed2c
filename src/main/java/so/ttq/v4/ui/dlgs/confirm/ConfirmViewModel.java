/*
 * Holds a confirm dialog's arguments for its fragment. setConfirmDlg keeps the whole object for
 * later reads such as the url, and republishes its title and content as LiveData that the dialog
 * observes.
 */
package so.ttq.v4.ui.dlgs.confirm;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import so.ttq.v4.base.AppViewModel;

/**
 * Activity-scoped state of {@link ConfirmDlgFgmt}.
 */
public class ConfirmViewModel extends AppViewModel {
    private final MutableLiveData<String> title = new MutableLiveData<>();
    private final MutableLiveData<String> content = new MutableLiveData<>();
    private ConfirmDlg confirmContent;

    public ConfirmViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * postValue, so it may be called off the main thread.
     */
    public void setConfirmDlg(ConfirmDlg confirmDlg) {
        this.confirmContent = confirmDlg;
        // A null argument clears the stored object but leaves the last posted title and content in
        // the LiveData.
        if (confirmDlg != null) {
            title.postValue(confirmDlg.title);
            content.postValue(confirmDlg.content);
        }
    }

    public ConfirmDlg getConfirmContent() {
        return confirmContent;
    }

    public LiveData<String> getTitle() {
        return title;
    }

    public LiveData<String> getContent() {
        return content;
    }
}
