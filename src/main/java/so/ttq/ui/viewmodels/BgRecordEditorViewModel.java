/*
 * Submits an image file through AiFoodProtocol on a worker thread and publishes the Gson-parsed
 * result through LiveData. getAiResult must be called first, because results are posted only while
 * aiResult exists.
 */
package so.ttq.ui.viewmodels;

import android.app.Application;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import cn.pelnovia.talnelor.t.tools.utils.ThreadUtil;

import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.util.ArrayList;

import so.ttq.net.outdated.NetAiFood;
import so.ttq.protocol.AiFoodProtocol;
import so.ttq.v3.NetResult;
import so.ttq.v3.parser.GsonSupport;
import so.ttq.v3.protocol.AppDataParcel;
import so.ttq.v3.protocol.exception.HttpProtocolException;
import so.ttq.v4.base.AppViewModel;

public class BgRecordEditorViewModel extends AppViewModel {

    private MutableLiveData <NetResult<ArrayList<NetAiFood>>> aiResult;

    public BgRecordEditorViewModel(Application application) {
        super(application);
    }

    public void doAiImage(ViewRequest<File> request) {
        ThreadUtil.execute(()->{
            try {
                AppDataParcel res = new AiFoodProtocol(request.getData()).submit();
                // The whole response source is parsed regardless of isSucceed, so the observer
                // must check the success state carried inside NetResult.
                NetResult<ArrayList<NetAiFood>> aFoods = GsonSupport.IMPL.parseJson(res.dataSource(), new TypeToken<NetResult<ArrayList<NetAiFood>>>() {   }.getType());
                if (aiResult != null) {
                    aiResult.postValue(aFoods);
                }
            } catch (HttpProtocolException e) {
                e.printStackTrace();
                if (aiResult != null) {
                    aiResult.postValue(null);
                }
            }
        });
    }

    /**
     * Each call replaces the LiveData, so only observers of the latest instance receive results.
     */
    public LiveData<NetResult<ArrayList<NetAiFood>>> getAiResult() {
        aiResult = new MutableLiveData<>();
        return aiResult;
    }

}
