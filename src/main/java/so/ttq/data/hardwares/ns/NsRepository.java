/*
 * Runs each NsDataSource call as a ThreadKit task and returns a new LiveData at once. The LiveData
 * stays empty until the task posts its single result, so each call makes a separate request.
 */
package so.ttq.data.hardwares.ns;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.belbefen.core.kits.ThreadKit;

import so.ttq.v4.data.DataResult;

public class NsRepository {
	private final NsDataSource dataSource = new NsDataSource();

	public LiveData<DataResult<String>> getUrl() {
		MutableLiveData<DataResult<String>> data = new MutableLiveData<>();
		ThreadKit.execute(() -> {
			DataResult<String> result = dataSource.loadUrl();
			// postValue is needed because this runs off the main thread; it delivers the value on
			// the main thread later.
			data.postValue(result);
		});

		return data;
	}

	public LiveData<DataResult> bind(String url, String key) {
		MutableLiveData<DataResult> data = new MutableLiveData<>();
		ThreadKit.execute(() -> {
			DataResult result = dataSource.bind(url, key);
			data.postValue(result);
		});

		return data;
	}

	public LiveData<DataResult> unBind() {
		MutableLiveData<DataResult> data = new MutableLiveData<>();
		ThreadKit.execute(() -> {
			DataResult result = dataSource.unbind();
			data.postValue(result);
		});

		return data;
	}
}
