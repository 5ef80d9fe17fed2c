/*
 * Holds a page URL and pushes each new value to observers of getUrlData with postValue; currentUrl
 * is only stored.
 */
package so.ttq.ui.viewmodels;

import android.app.Application;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import so.ttq.v4.base.AppViewModel;

public class WebViewModel extends AppViewModel {

    private String url;
    private String currentUrl;

    /**
     * Created at construction, so setUrl can post before anything observes.
     */
    private MutableLiveData<String> mUrlData = new MutableLiveData<>();

    public WebViewModel(Application application) {
        super(application);
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
        if (mUrlData != null) {
            mUrlData.postValue(url);
        }
    }

    public LiveData<String> getUrlData() {
        if (mUrlData == null) {
            mUrlData = new MutableLiveData<>();
            mUrlData.postValue(url);
        }
        return mUrlData;
    }

    public void setCurrentUrl(String url) {
        currentUrl = url;
    }

}
