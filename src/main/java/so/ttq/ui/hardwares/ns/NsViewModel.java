/*
 * Holds the bound site URL as one MediatorLiveData that the load, bind and unbind requests all
 * write into. Each request raises awaitState and attaches its repository LiveData as a one-shot
 * source that removes itself on the first result. It then lowers awaitState and publishes the
 * outcome. getNsUrl must run before the other calls, since only it creates the mediator.
 */
package so.ttq.ui.hardwares.ns;

import android.app.Application;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;

import so.ttq.data.hardwares.ns.NsRepository;
import so.ttq.utils.ToastUtils;
import so.ttq.v4.base.AppViewModel;
import so.ttq.v4.data.DataResult;
import so.ttq.viewmodel.CommonViewModel;

public class NsViewModel extends AppViewModel {

  private MediatorLiveData<String> nsUrl;

  private final NsRepository nsRepository;

  public NsViewModel(Application application) {
    super(application);
    nsRepository = new NsRepository();
  }

  public LiveData<String> getNsUrl() {
    if (nsUrl == null) {
      nsUrl = new MediatorLiveData<>();
      // Only the first call loads; later calls return the same instance.
      this.loadNsUrl();
    }
    return nsUrl;
  }

  public void loadNsUrl() {
    awaitState.setValue(true);
    LiveData<DataResult<String>> result = nsRepository.getUrl();
    nsUrl.addSource(result, nsUrl -> {
      this.nsUrl.removeSource(result);
      awaitState.setValue(false);
      // Any non-success result publishes null, which observers treat as unbound.
      if (nsUrl instanceof DataResult.Success) {
        String url = ((DataResult.Success<String>) nsUrl).data;
        this.nsUrl.setValue(url);
      } else {
        this.nsUrl.setValue(null);
      }
    });
  }

  public void bind(String account, String password) {
    awaitState.setValue(true);
    LiveData<DataResult> result = nsRepository.bind(account, password);
    nsUrl.addSource(result, isBind -> {
      nsUrl.removeSource(result);
      awaitState.setValue(false);
      if (isBind instanceof DataResult.Success) {
        // The home's Nightscout card asks for the site again, as after the home's own bind screens.
        CommonViewModel.INSTANCE.setNeedRefreshCgmStatus(true);
        // On success the account string becomes the value, so observers see a non-null value and
        // switch to the control screen.
        nsUrl.setValue(account);
      } else {
        nsUrl.setValue(null);
      }
    });
  }

  public void unBind() {
    awaitState.setValue(true);
    LiveData<DataResult> result = nsRepository.unBind();
    nsUrl.addSource(result, isUnBind -> {
      nsUrl.removeSource(result);
      awaitState.setValue(false);
      if (isUnBind instanceof DataResult.Success) {
        nsUrl.setValue(null);
      } else {
        // A non-success result is cast to Fail and its message is toasted. The URL stays
        // unchanged, so the control screen remains.
        DataResult.Fail fail = (DataResult.Fail) isUnBind;
        ToastUtils.show(fail.msg);
      }
    });
  }
}
