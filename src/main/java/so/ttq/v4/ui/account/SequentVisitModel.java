/*
 * Fetches pages of return-visit records on a worker thread and posts each page's list to
 * sequentData. Pages are not merged here, so observers receive only the latest page. doRefresh
 * sets page to 1 and doLoadMore increments it, and both then call getData.
 */
package so.ttq.v4.ui.account;

import android.app.Application;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.belbefen.core.kits.ThreadKit;

import java.util.List;

import so.ttq.domain.bean.SubsequentVisitDataObjBean;
import so.ttq.protocol.iprivate.get.GetReturnVisitRecording;
import so.ttq.v4.base.AppListViewModel;

public class SequentVisitModel extends AppListViewModel {

    public SequentVisitModel(@NonNull Application application) {
        super(application);
    }

    private final MutableLiveData<List<SubsequentVisitDataObjBean>> sequentData = new MutableLiveData<>();

    public MutableLiveData<List<SubsequentVisitDataObjBean>> getSequentData() {
        return sequentData;
    }

    /**
     * The current page number. It is public, and it is incremented before a load-more request is
     * sent.
     */
    public int page;

    public void doRefresh(Context context) {
        this.page = 1;
        getData(context);
    }

    public void doLoadMore(Context context){
        page++;
        getData(context);
    }

    public void getData(Context context){
        // The page is copied so the task requests the value that was current at call time, even if
        // page changes before the task runs.
        final int requestPage = page;
        ThreadKit.execute(() -> {
            GetReturnVisitRecording getReturnVisitRecording = new GetReturnVisitRecording(context,requestPage);
            getReturnVisitRecording.submit();
            // Whatever the protocol holds after submit is cast to the list type and posted as is.
            List<SubsequentVisitDataObjBean> result = (List<SubsequentVisitDataObjBean>) getReturnVisitRecording.getData();
            sequentData.postValue(result);
        });
    }
}
