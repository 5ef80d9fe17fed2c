/*
 * Holds the LiveData behind the home screen and loads each section on demand. Most loaders attach
 * a one-shot repository LiveData to a MediatorLiveData, remove it on the first result, and then
 * publish the data or toast the error. Paging is tracked in page: a refresh resets it to 0 and
 * reloads the first section. Load-more at page 0 fetches the second section, articles and
 * community tabs, and the second-section result sets page to 1. The next load-more moves to 2
 * without a request. Articles and the food template are fetched on ThreadKit worker threads.
 */
package so.ttq.v4.ui.home;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;

import com.belbefen.core.kits.ThreadKit;

import java.util.Collections;
import java.util.List;

import so.ttq.AppAgentX;
import so.ttq.Config;
import so.ttq.analysis.array.HomeDisplaysParser;
import so.ttq.data.hardwares.ns.NsRepository;
import so.ttq.domain.entry.HomeDisplayEntry;
import so.ttq.protocol.iprivate.get.GetPushProtocol;
import so.ttq.tv3.foodlib.protocol.GetFoodlibTemplateProtocol;
import so.ttq.tv3.mall.utils.MallSpUtils;
import so.ttq.v3.protocol.AppDataParcel;
import so.ttq.v3.protocol.Protocol;
import so.ttq.v3.utils.Toasts;
import so.ttq.v4.base.AppViewModel;
import so.ttq.v4.data.DataResult;
import so.ttq.v4.network.SimpleRepository;
import so.ttq.v4.network.model.CeoLetter;
import so.ttq.v4.network.model.home.HomeCommunityTab;
import so.ttq.v4.network.model.home.HomeMainData;
import so.ttq.v4.network.model.home.HomeSecondData;
import so.ttq.v4.tools.CommonTools;
import so.ttqv2.repository.entity.bgsource.GuijiEntity;
import so.ttqv2.repository.entity.bgsource.WeiTaiEntity;
import so.ttqv2.widget.AiDoctorGuideHelper;

public class HomeViewModel extends AppViewModel {
    /**
     * First-page data; its search list also feeds the rotating search hint.
     */
    private final MediatorLiveData<HomeMainData> mainFirst = new MediatorLiveData<>();
    private final MediatorLiveData<HomeSecondData> mainSecond = new MediatorLiveData<>();

    private final MutableLiveData<List<HomeDisplayEntry>> articles = new MutableLiveData<>();

    private final MediatorLiveData<List<HomeCommunityTab>> communityTabs = new MediatorLiveData<>();

    /**
     * Starts at 0 and takes only 0, 1 or 2 here; doLoadMore uses it to decide what to fetch next.
     */
    private final MutableLiveData<Integer> page = new MutableLiveData<>(0);

    // 首页CEO寄语
    private final MediatorLiveData<CeoLetter> letterData = new MediatorLiveData<>();
    // 血糖预警集合
    private final MediatorLiveData<List<GuijiEntity>> bloodData = new MediatorLiveData<>();
    // 血糖微圈集合
    private final MediatorLiveData<List<WeiTaiEntity>> weiTaiData = new MediatorLiveData<>();

    /**
     * Receives null on a failed load, so observers are notified on failure as well.
     */
    private MediatorLiveData<String> nsUrl = new MediatorLiveData<>();

    // 循环播放搜索框
    private int searchHintIndex = -1;

    private final NsRepository nsRepository = new NsRepository();


    public MediatorLiveData<CeoLetter> getLetterData() {
        return letterData;
    }


    public HomeViewModel(Application application) {
        super(application);
    }

    public LiveData<HomeMainData> getMainFirst() {
        return mainFirst;
    }

    /**
     * Rotates through the search list, starting from index -1 so the first call returns item 0.
     * With three hints, calls return items 0, 1, 2, 0 and so on. If a refresh shrinks the list
     * below the stored index (index 4, new size 2), the test 4 < 1 fails and the index resets to
     * 0. An empty or missing list returns "" and leaves the index unchanged.
     */
    public String getHomeSearchHintValue() {
        if (mainFirst.getValue() == null || mainFirst.getValue().getSearchData().isEmpty()) {
            return "";
        }

        if (searchHintIndex < mainFirst.getValue().getSearchData().size() - 1) {
            searchHintIndex++;
        } else {
            searchHintIndex = 0;
        }

        return mainFirst.getValue().getSearchData().get(searchHintIndex);
    }

    public LiveData<HomeSecondData> getMainSecond() {
        return mainSecond;
    }

    public LiveData<List<HomeDisplayEntry>> getArticles() {
        return articles;
    }

    public LiveData<List<HomeCommunityTab>> getCommunityTabs() {
        return communityTabs;
    }


    public LiveData<Integer> getPage() {
        return page;
    }

    public MediatorLiveData<List<GuijiEntity>> getBloodData() {
        return bloodData;
    }

    public MediatorLiveData<List<WeiTaiEntity>> getWeiTaiData() {
        return weiTaiData;
    }

    public void setPage(int p) {
        // Writes only on a change, so observers are not re-notified for the same page. A null
        // stored value is always replaced.
        if (page.getValue() == null || p != page.getValue()) {
            page.setValue(p);
        }
    }

    // 下拉刷新
    public void doRefresh() {
        // A refresh is ignored while the AI doctor guide is on screen.
        if (AiDoctorGuideHelper.INSTANCE.isShowing()) {
            return;
        }
        setPage(0);
        // 仅刷新第一页数据
        getHomeMainFirstData();
    }

    // 上拉加载更多
    public void doLoadMore() {
        if (page.getValue() == null) {
            return;
        }

        // Page 0 issues three independent requests; page 1 only advances the counter; page 2 does
        // nothing.
        if (page.getValue() == 0) {
            // 加载第二页数据
            // 分区组件
            getHomeSecondData();

            // 文章消息
            getHomeArticleData();

            // 社群
            getHomeCommunityData();
        } else if (page.getValue() == 1) {
            // 直接进入第三页
            setPage(2);
        }
    }

    public void getHomeMainFirstData() {
        // The loading flag comes from AppViewModel; it is cleared in the callback on both success
        // and failure.
        awaitState.setValue(true);
        LiveData<DataResult<HomeMainData>> source = SimpleRepository.getHomeFirstData();
        mainFirst.addSource(source, result -> {
            // Removing the source first makes each call a single delivery. Every call adds a fresh
            // source.
            mainFirst.removeSource(source);

            awaitState.setValue(false);

            boolean isSuccess = result instanceof DataResult.Success;
            if (isSuccess) {
                DataResult.Success<HomeMainData> success = (DataResult.Success<HomeMainData>) result;
                mainFirst.setValue(success.data);
            } else {
                DataResult.Fail<HomeMainData> fail = (DataResult.Fail<HomeMainData>) result;
                // remoteLogin returning true means the failure code was handled there, so the
                // toast is skipped.
                if (!CommonTools.remoteLogin(AppAgentX.getApplication(), fail.code, fail.msg)) {
                    Toasts.show(getApplication(), fail.msg);
                }
            }
            Log.e("TAG", "刷新数据: " + (isSuccess ? "成功" : "失败"));
        });
    }

    public void getHomeSecondData() {
        LiveData<DataResult<HomeSecondData>> source = SimpleRepository.getHomeSecondData();
        mainSecond.addSource(source, result -> {
            mainSecond.removeSource(source);

            // The page advances to 1 even when the request fails, so a later load-more moves on to
            // page 2.
            setPage(1);

            boolean isSuccess = result instanceof DataResult.Success;
            if (isSuccess) {
                DataResult.Success<HomeSecondData> success = (DataResult.Success<HomeSecondData>) result;
                mainSecond.setValue(success.data);
            } else {
                DataResult.Fail<HomeSecondData> fail = (DataResult.Fail<HomeSecondData>) result;
                if (!CommonTools.remoteLogin(AppAgentX.getApplication(), fail.code, fail.msg)) {
                    Toasts.show(getApplication(), fail.msg);
                }
            }
            Log.e("TAG", "第二页加载数据: " + (isSuccess ? "成功" : "失败"));
        });
    }

    public void getHomeArticleData() {
        // This runs off the main thread, hence postValue. The request asks for 5 items before the
        // current time. On failure or an empty result the previous list stays.
        ThreadKit.execute(() -> {
            GetPushProtocol p = GetPushProtocol.getHomeArticle(getApplication(), System.currentTimeMillis(), 5);
            boolean isSuccess = p.submit();
            if (isSuccess) {
                List<HomeDisplayEntry> list = new HomeDisplaysParser().parse(p.getData());
                if (!list.isEmpty()) {
                    // Sorting uses HomeDisplayEntry's natural ordering.
                    Collections.sort(list);
                    articles.postValue(list);
                }
            }
        });
    }

    public void getHomeCommunityData() {
        LiveData<DataResult<List<HomeCommunityTab>>> source = SimpleRepository.getHomeCommunityTabData();
        communityTabs.addSource(source, result -> {
            communityTabs.removeSource(source);

            if (result instanceof DataResult.Success) {
                DataResult.Success<List<HomeCommunityTab>> success = (DataResult.Success<List<HomeCommunityTab>>) result;
                communityTabs.setValue(success.data);
            } else {
                // Unlike the two page loaders, failures here always toast without the remoteLogin
                // check.
                DataResult.Fail<List<HomeCommunityTab>> fail = (DataResult.Fail<List<HomeCommunityTab>>) result;
                Toasts.show(getApplication(), fail.msg);
            }
        });
    }

    public void getTemplate(Context context) {
        ThreadKit.execute(() -> {
            try {
                // The parsed data array is saved under "FoodSort" only on success and when the
                // preferences object exists. Protocol errors are only printed.
                AppDataParcel appDataParcel = (AppDataParcel) new GetFoodlibTemplateProtocol(1).submit();
                if (appDataParcel.isSucceed()) {
                    SharedPreferences sp = MallSpUtils.getSp(context);
                    if (sp != null) {
                        sp.edit().putString("FoodSort", appDataParcel.getDataArrayFastJSONObject().toString()).apply();
                    }
                }
            } catch (Protocol.ProtocolException e) {
                e.printStackTrace();
            }
        });
    }


    // 获取CEO寄语
    public void getCeoLetter() {
        // No request is made while memberID is -1.
        if (Config.User.memberID() == -1L) {
            return;
        }

        LiveData<DataResult<CeoLetter>> source = SimpleRepository.getCeoLetter();
        letterData.addSource(source, result -> {
            letterData.removeSource(source);
            if (result instanceof DataResult.Success) {
                DataResult.Success<CeoLetter> success = (DataResult.Success<CeoLetter>) result;
                letterData.setValue(success.data);
            } else {
                DataResult.Fail<CeoLetter> fail = (DataResult.Fail<CeoLetter>) result;
                Toasts.show(getApplication(), fail.msg);
            }
        });
    }

    // 获取nsUrl
    public LiveData<String> getNsUrl() {
        return nsUrl;
    }

    // 加载nsUrl
    public void loadNsUrl() {
        awaitState.setValue(true);
        LiveData<DataResult<String>> source = nsRepository.getUrl();
        nsUrl.addSource(source, result -> {
            nsUrl.removeSource(source);

            awaitState.setValue(false);

            if (result instanceof DataResult.Success) {
                DataResult.Success<String> success = (DataResult.Success<String>) result;
                nsUrl.setValue(success.data);
            } else {
                nsUrl.setValue(null);
            }
        });
    }
}
