/*
 * A singleton that fetches the latest app version on a background thread and publishes it as an
 * ApkVersionModel through the LiveData that observers get from getApkVersionInfo.
 */
package so.ttq.helper.update;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.belbefen.core.kits.ThreadKit;

import so.ttqv2.repository.entity.AppVersion;

public final class ApkUpdateRepository {

    private static final ApkUpdateRepository sInstance = new ApkUpdateRepository();
    private final RemoteDataSource remoteDataSource;
    private MutableLiveData<ApkVersionModel> infoData;

    private ApkUpdateRepository() {
        remoteDataSource = new RemoteDataSource();
    }

    public static ApkUpdateRepository getInstance() {
        return sInstance;
    }

    public LiveData<ApkVersionModel> getApkVersionInfo() {
        if (infoData == null) {
            infoData = new MutableLiveData<>();
        }
        return infoData;
    }

    public void loadApkVersionInfo() {
        // Runs off the main thread, so the result is delivered with postValue into infoData, which
        // only getApkVersionInfo creates. A null fetch result posts nothing and leaves observers
        // with their last value.
        ThreadKit.execute(() -> {
            final NetApkInfo netApkInfo = remoteDataSource.getNetApkInfo();
            if (netApkInfo == null) {
                return;
            }
            // The long versionCode and forceCode are narrowed to int for AppVersion.
            ApkVersionModel model = new ApkVersionModel(new AppVersion(netApkInfo.appName, netApkInfo.content,
                    netApkInfo.downloadUrl, (int) netApkInfo.forceCode, netApkInfo.md5, netApkInfo.scope,
                    (int) netApkInfo.versionCode, netApkInfo.versionName, null));
            infoData.postValue(model);
        });
    }
}
