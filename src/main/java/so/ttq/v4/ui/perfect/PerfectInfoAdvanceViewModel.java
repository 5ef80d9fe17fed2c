/*
 * Fetches the application status shown on the advanced profile screen, and offers a helper that
 * downloads an image to app storage. getPerfectAdvanceData sets awaitState true, makes one
 * SimpleRepository request, sets awaitState false when the result arrives, and republishes the
 * data through perfectAdvance. A failure only produces a toast. saveToLocal is static and shares
 * no state with the rest of the class.
 */
package so.ttq.v4.ui.perfect;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;

import java.io.File;
import java.io.FileOutputStream;
import java.util.UUID;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import so.ttq.AppAgentX;
import so.ttq.v3.utils.Toasts;
import so.ttq.v4.base.AppViewModel;
import so.ttq.v4.data.DataResult;
import so.ttq.v4.network.SimpleRepository;
import so.ttq.v4.network.model.perfect.PerfectAdvanceData;

public class PerfectInfoAdvanceViewModel extends AppViewModel {
    public PerfectInfoAdvanceViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * A MediatorLiveData, so each fetch can attach its repository LiveData as a temporary source.
     * Callers get it as read-only LiveData.
     */
    private final MediatorLiveData<PerfectAdvanceData> perfectAdvance = new MediatorLiveData<>();

    public LiveData<PerfectAdvanceData> getPerfectAdvance() {
        return perfectAdvance;
    }

    public void getPerfectAdvanceData() {
        awaitState.setValue(true);
        LiveData<DataResult<PerfectAdvanceData>> perfectAdvanceData = SimpleRepository.getPerfectAdvanceData();
        // The source is dropped on its first emission, so each call handles exactly one result.
        perfectAdvance.addSource(perfectAdvanceData, dataSource -> {
            perfectAdvance.removeSource(perfectAdvanceData);
            awaitState.setValue(false);
            if (dataSource instanceof DataResult.Success) {
                DataResult.Success success = (DataResult.Success) dataSource;
                perfectAdvance.setValue((PerfectAdvanceData) success.data);
                return;
            }
            // On failure perfectAdvance keeps its previous value, so the screen keeps showing the
            // last status it had.
            DataResult.Fail fail = (DataResult.Fail) dataSource;
            Toasts.show(getApplication(), fail.msg);
        });
    }


    /**
     * Downloads icon into the app files directory and returns the absolute path. Returns null on
     * an error status or any exception. execute() blocks, so this must run off the main thread.
     */
    public static String saveToLocal(String icon) {
        try {
            OkHttpClient okHttpClient = new OkHttpClient();
            Request request = new Request.Builder()
                    .url(icon)
                    .build();
            Response response = okHttpClient.newCall(request).execute();
            if (!response.isSuccessful()) {
                response.close();
                return null;
            }
            ResponseBody body = response.body();
            // The whole body is read into memory before anything is written.
            byte[] bytes = body.bytes();
            String file = AppAgentX.getApplication().getFilesDir().toString();
            // The name is a random UUID without hyphens plus .jpg. Repeated downloads of the same
            // URL therefore create separate files, and the extension is fixed whatever the content
            // type.
            File saveFile = new File(file, UUID.randomUUID().toString().replace("-", "") + ".jpg");
            try (FileOutputStream outputStream = new FileOutputStream(saveFile)) {
                outputStream.write(bytes);
                outputStream.flush();
            }
            return saveFile.getAbsolutePath();
        } catch (Exception e) {
            return null;
        }
    }
}
