/*
 * Shares the current ad between an activity and the ad dialog, exposing its image URL as LiveData
 * the dialog observes.
 */
package so.ttq.v4.ui.dlgs.ad;

import android.app.Application;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.common.base.Objects;

import so.ttq.v4.base.AppViewModel;

public class AdViewModel extends AppViewModel {
//= = = = = = = = = = = = = = = = = = = = 全局参数 = = = = = = = = = = = = = = = = = = = = = = = */

    private MutableLiveData<String> imageUrl = new MutableLiveData<>();
    private AdDlg adImage;

    /**
     * Returns the same field as getAdDlg.
     */
    public AdDlg getAdImage() {
        return adImage;
    }

    public LiveData<String> getImageUrl() {
        return imageUrl;
    }

//= = = = = = = = = = = = = = = = = = = = 初始化 = = = = = = = = = = = = = = = = = = = = = = = = */

    public AdViewModel(Application application) {
        super(application);
    }

//= = = = = = = = = = = = = = = = = = = = 设置 = = = = = = = = = = = = = = = = = = = = = = = = */

    public AdDlg getAdDlg() {
        return adImage;
    }

    public void setAdDlg(AdDlg ad) {
        // Guava's Objects.equal treats two nulls as equal and otherwise uses AdDlg.equals, which
        // AdDlg does not override here, so only the same instance is skipped.
        if (Objects.equal(adImage, ad)) {
            return;
        }
        adImage = ad;
        // postValue can be called from any thread; observers receive the value later on the main
        // thread, and rapid calls may deliver only the last URL.
        imageUrl.postValue(adImage.imgUrl);
    }
}
