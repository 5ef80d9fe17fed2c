/*
 * Holds the watch's bound device and the buy URL for the watch screen, backed by a repository.
 * Load, bind and unbind each raise awaitState, attach the repository's LiveData to the device
 * mediator as a one-shot source, and lower awaitState when the result arrives. getDevice must run
 * before bind or unBind because it creates the mediator. The buy URL is fetched over the
 * repository only while none is cached; after that, requests emit the cached value again.
 */
package so.ttq.ui.hardwares.zt;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;

import so.ttq.data.hardwares.ztwatch.ZTWatchRepository;
import so.ttq.utils.ToastUtils;
import so.ttq.v4.base.AppViewModel;
import so.ttq.v4.data.DataResult;

public class ZTWatchViewModel extends AppViewModel {

    private MediatorLiveData<String> buyUrl = new MediatorLiveData<>();
    private final ZTWatchRepository ztWatchRepository = new ZTWatchRepository();
    /**
     * Created lazily by getDevice; bind, unBind and internalAddSource dereference it.
     */
    private MediatorLiveData<ZTWatchDevice> device;

    public ZTWatchViewModel(@NonNull Application application) {
        super(application);
    }


    public LiveData<String> getBuyUrl() {
        return buyUrl;
    }


    public LiveData<ZTWatchDevice> getDevice() {
        if (device == null) {
            device = new MediatorLiveData<>();
            loadDevice();
        }
        return device;
    }

    public void loadDevice() {
        awaitState.setValue(true);
        internalAddSource(ztWatchRepository.getDevice());
    }

    public void bind(String sn) {
        awaitState.setValue(true);
        internalAddSource(ztWatchRepository.bind(sn));
    }

    public void unBind() {
        awaitState.setValue(true);
        // Needs a bound device, because device.getValue() must be non-null to read its id.
        final LiveData<DataResult> data =
                ztWatchRepository.unBind(device.getValue().getId());
        device.addSource(data, result -> {
            awaitState.setValue(false);
            device.removeSource(data);
            if (result instanceof DataResult.Success) {
                // Clearing the device makes observers switch to the unbound state.
                device.setValue(null);
            } else {
                ToastUtils.show(((DataResult.Fail)result).msg);
            }
        });
    }

    /**
     * Shared completion for load and bind. Success publishes the returned device; failure
     * publishes null, so a failed bind leaves the screen unbound.
     */
    private void internalAddSource(LiveData<DataResult<ZTWatchDevice>> deviceResult) {
        device.addSource(deviceResult, result -> {
            device.removeSource(deviceResult);
            awaitState.setValue(false);
            if (result instanceof DataResult.Success) {
                DataResult.Success<ZTWatchDevice> success = (DataResult.Success) result;
                device.setValue(success.data);
            } else {
                DataResult.Fail fail = (DataResult.Fail) result;
                // A failure with an empty message clears the device without showing a toast.
                if (!TextUtils.isEmpty(fail.msg)) {
                    ToastUtils.show(fail.msg);
                }
                device.setValue(null);
            }
        });
    }

    public void loadBuyUrl() {
        // Setting the same cached value again makes a new emission without a repository call or a
        // change to awaitState.
        if (buyUrl.getValue() != null) {
            buyUrl.setValue(buyUrl.getValue());
        } else {
            awaitState.setValue(true);
            final LiveData<DataResult<String>> buyUrl = ztWatchRepository.getBuyUrl();
            this.buyUrl.addSource(buyUrl, result -> {
                awaitState.setValue(false);
                this.buyUrl.removeSource(buyUrl);
                if (result instanceof DataResult.Success) {
                    this.buyUrl.setValue(((DataResult.Success<String>)result).data);
                } else {
                    // On failure buyUrl stays null, so the next call fetches again.
                    ToastUtils.show(((DataResult.Fail)result).msg);
                }
            });
        }
    }
}
