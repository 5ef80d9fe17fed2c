/*
 * Holds the paging state and request type for the partake list, and fetches pages on a ThreadKit
 * background thread. A nonzero sharaType selects the system-message path, which sends
 * GetSysMsgProtocol with the page number and parses its JSON array with AtMesParser. Otherwise
 * GetAtMeProtocol is sent with the id cursor, partakeType and partake. The resulting rows are
 * posted to refreshData or loadMoreData, while the inherited refresh and loadMore LiveData report
 * when a request starts and ends. The type setters must be called before the first doRefresh.
 */
package so.ttq.v4.ui.community.partake;

import android.app.Application;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.belbefen.core.kits.ThreadKit;

import java.util.ArrayList;
import java.util.List;

import so.ttq.analysis.array.AtMesParser;
import so.ttq.domain.bean.share.AtMeBean;
import so.ttq.protocol.iprivate.get.GetAtMeProtocol;
import so.ttq.utils.THintUtil;
import so.ttq.v3.protocol.AppDataParcel;
import so.ttq.v4.base.AppListViewModel;
import so.ttq.v4.network.util.LoadMoreState;
import so.ttq.v4.protocols.GetSysMsgProtocol;

/**
 * 页面功能描述：我的参与
 */
public class MePartakeViewModel extends AppListViewModel {
    /**
     * Used as sharaType when appreciateType receives type 1.
     */
    private final int SHARE_TYPE = 4;
    private int sharaType;
    private int partake;
    private int page = 1;
    private final MutableLiveData<List<AtMeBean>> refreshData = new MutableLiveData<>();
    private final MutableLiveData<List<AtMeBean>> loadMoreData = new MutableLiveData<>();
    private String partakeType;//1.评论 18.分享 512.点赞

    public MePartakeViewModel(Application application) {
        super(application);
    }

    public String getPartakeType() {
        return partakeType;
    }

    /**
     * Maps type 0 to "1", 1 to "18" and 2 to "512". Any other value leaves partakeType unchanged,
     * which is null if it was never set. partake is stored and passed to GetAtMeProtocol as is.
     */
    public void setPartakeType(int type,int partake) {
        if (type == 0) {//评论
            this.partakeType = "1";
        } else if (type == 1) {//分享
            this.partakeType = "18";
        } else if (type == 2) {//点赞
            this.partakeType = "512";
        }
        this.partake = partake;
    }
    /**
     * Types 0 and 1 set sharaType to a nonzero value, which sends later requests down the
     * system-message path. Type 2 only sets partakeType and leaves sharaType as it was.
     */
    public void appreciateType(int type,int partake) {
        if (type == 0) {//评论
            this.sharaType = 1;
        } else if (type == 1) {//分享
            this.sharaType = SHARE_TYPE;
        } else if (type == 2) {//点赞
            this.partakeType = "512";
        }
        this.partake = partake;
    }
    public LiveData<List<AtMeBean>> getRefreshData() {
        return refreshData;
    }

    public LiveData<List<AtMeBean>> getLoadMoreData() {
        return loadMoreData;
    }

    public void doRefresh() {
        // The first page uses page 1 on the system-message path and the cursor 0 on the @-me path.
        page = 1;
        getMePartakeData(true, 0L);
    }

    /**
     * The page number is advanced before the request and is rolled back if the request fails.
     * The system-message path reads page, while the @-me path uses the id cursor.
     */
    public void doLoadMore(long id) {
        page++;
        getMePartakeData(false, id);
    }

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public void getMePartakeData(boolean refresh, long id) {
        if (refresh) {
            // setValue runs at once on the calling thread, which LiveData requires to be the main
            // thread. The worker thread then reports back with postValue.
            super.refresh.setValue(true);
        } else {
            super.loadMore.setValue(LoadMoreState.START);
        }
        ThreadKit.execute(() -> {
            boolean success = false;
            GetAtMeProtocol protocol = null;
            AppDataParcel appDataParcel = null;
            if(sharaType != 0) {
                GetSysMsgProtocol getSysMsgProtocol = new GetSysMsgProtocol(1 , sharaType);
                getSysMsgProtocol.setPage(page);
                try {
                    appDataParcel = (AppDataParcel) getSysMsgProtocol.submit();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // A null parcel, for example after submit threw, counts as a failure.
                success = (appDataParcel != null  ? appDataParcel.isSucceed() : false);
            } else {
                protocol = new GetAtMeProtocol(getApplication(), id, partakeType,partake);
                success = protocol.submit();
            }
            if (success) {
                // Starts as an empty list. If AtMesParser throws, the empty list is posted rather
                // than null.
                List<AtMeBean> atMes = new ArrayList<>();
                if(protocol != null) {
                    atMes = protocol.getData();
                }
                if(appDataParcel != null) {
                    try {
                        atMes = new AtMesParser().parse(appDataParcel.getDataJSONArray());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                if (refresh) {
                    super.refresh.postValue(false);
                    refreshData.postValue(atMes);
                } else {
                    loadMoreData.postValue(atMes);
                    // A non-empty page sets END so more can be loaded. A null or empty page sets
                    // NOT_MORE, which the fragment turns into loadMoreEnd.
                    if (atMes != null && !atMes.isEmpty()) {
                        loadMore.postValue(LoadMoreState.END);
                    } else {
                        loadMore.postValue(LoadMoreState.NOT_MORE);
                    }
                }
            } else {
                if (refresh) {
                    super.refresh.postValue(false);
                } else {
                    page--;
                    super.loadMore.postValue(LoadMoreState.END);
                }
                // A server message is shown only on the @-me path and only when a response exists.
                // Failures on the system-message path show nothing.
                if (protocol != null) {
                    if (protocol.getResponse() != null) {
                        THintUtil.t(protocol.getResponse().message());
                    }
                }
            }
        });
    }
}
