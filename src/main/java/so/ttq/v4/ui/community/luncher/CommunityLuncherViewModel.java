/*
 * Holds the community home screen's tabs, topics and banners, each in a MediatorLiveData that its
 * getter creates and fills with a first request using isLocal true. The doRefresh methods request
 * again from CommunityRepository and swap the mediator's source, so only the latest request feeds
 * the value. Success and Cache results set the data, while Fail shows a toast and keeps the
 * previous value. When a successful tab list starts with a tab whose status is not -1, that tab is
 * taken out and published on actionTabLiveData instead.
 */
package so.ttq.v4.ui.community.luncher;

import android.app.Application;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;

import java.util.List;

import so.ttq.v3.utils.Toasts;
import so.ttq.v4.base.AppViewModel;
import so.ttq.v4.data.DataResult;
import so.ttq.v4.data.community.CommunityRepository;
import so.ttq.v4.data.community.LocalDataSource;
import so.ttq.v4.domain.bis.BannerImage;
import so.ttq.v4.domain.bis.community.CommunityTab;
import so.ttq.v4.domain.bis.community.Topic;

public class CommunityLuncherViewModel extends AppViewModel {

    private final CommunityRepository communityRepository;

    private MediatorLiveData<List<CommunityTab>> tabs;
    private MediatorLiveData<List<Topic>> topicsData;
    private MediatorLiveData<List<BannerImage>> banners;
    /**
     * Filled with postValue, so it reaches observers on a later main-thread pass, after tabs has
     * already emitted the trimmed list.
     */
    public MediatorLiveData<CommunityTab> actionTabLiveData = new MediatorLiveData<>();
    /**
     * The last source added to each mediator, kept so the next refresh can detach it.
     */
    private LiveData<DataResult<List<CommunityTab>>> tabsSource;
    private LiveData<DataResult<List<Topic>>> topicsSource;
    private LiveData<DataResult<List<BannerImage>>> bannersSource;

    public CommunityLuncherViewModel(Application application) {
        super(application);
        communityRepository = new CommunityRepository(new LocalDataSource(application));
    }


    public LiveData<List<CommunityTab>> getTabs() {
        if (tabs == null) {
            tabs = new MediatorLiveData<>();
            doRefreshTabs(true);
        }
        return tabs;
    }


    public LiveData<List<Topic>> getTopicsData() {
        if (topicsData == null) {
            topicsData = new MediatorLiveData<>();
            doRefreshTopics(true);
        }
        return topicsData;
    }


    public LiveData<List<BannerImage>> getBannerData() {
        if (banners == null) {
            banners = new MediatorLiveData<>();
            doRefreshBanners(true);
        }
        return banners;
    }

    /**
     * tabs is created by getTabs, so this must not run before getTabs has been called; the same
     * holds for the topic and banner refreshes.
     */
    public void doRefreshTabs(boolean isLocal) {
        LiveData<DataResult<List<CommunityTab>>> result = communityRepository.getHomeTabs(isLocal);
        // The previous source is removed, so only the latest request updates tabs.
        if (tabsSource != null) {
            tabs.removeSource(tabsSource);
        }
        tabsSource = result;
        tabs.addSource(result, resultIn -> {
            if (resultIn instanceof DataResult.Success) {
                final List<CommunityTab> tabList = ((DataResult.Success<List<CommunityTab>>) resultIn).data;
                // For tabs [A with status 0, B, C], A goes to actionTabLiveData and tabs receives
                // [B, C]; if A has status -1, tabs receives all three.
                if (tabList != null && tabList.size() > 0) {
                    final int actionStatus = tabList.get(0).getStatus();
                    // the first tab is an action tab unless its status is -1
                    if (actionStatus != -1) {
                        // remove changes the repository's list itself, which is why the next line
                        // can publish that same list without A.
                        CommunityTab actiontab = tabList.remove(0);
                        actionTabLiveData.postValue(actiontab);
                    }
                }
                tabs.setValue(((DataResult.Success<List<CommunityTab>>) resultIn).data);
            } else if (resultIn instanceof DataResult.Cache) {
                // Cached tab lists are not trimmed, so a leading action tab still appears in tabs
                // until a Success arrives.
                tabs.setValue(((DataResult.Cache<List<CommunityTab>>) resultIn).data);
            } else if (resultIn instanceof DataResult.Fail) {
                Toasts.show(getApplication(), ((DataResult.Fail) resultIn).msg);
            }
        });
    }


    public void doRefreshTopics(boolean isLocal) {
        LiveData<DataResult<List<Topic>>> result = communityRepository.getHomeTopics(isLocal);
        // The previous source is detached first, so a slower earlier request cannot overwrite
        // newer topics.
        if (topicsSource != null) {
            topicsData.removeSource(topicsSource);
        }
        topicsSource = result;
        topicsData.addSource(result, resultIn -> {
            if (resultIn instanceof DataResult.Success) {
                topicsData.setValue(((DataResult.Success<List<Topic>>) resultIn).data);
            } else if (resultIn instanceof DataResult.Cache) {
                topicsData.setValue(((DataResult.Cache<List<Topic>>) resultIn).data);
            } else if (resultIn instanceof DataResult.Fail) {
                Toasts.show(getApplication(), ((DataResult.Fail) resultIn).msg);
            }
        });
    }


    public void doRefreshBanners(boolean isLocal) {
        LiveData<DataResult<List<BannerImage>>> result = communityRepository.getHomeBanner(isLocal);
        if (bannersSource != null) {
            banners.removeSource(bannersSource);
        }
        bannersSource = result;
        banners.addSource(result, resultIn -> {
            if (resultIn instanceof DataResult.Success) {
                banners.setValue(((DataResult.Success<List<BannerImage>>) resultIn).data);
            } else if (resultIn instanceof DataResult.Cache) {
                banners.setValue(((DataResult.Cache<List<BannerImage>>) resultIn).data);
            } else if (resultIn instanceof DataResult.Fail) {
                Toasts.show(getApplication(), ((DataResult.Fail) resultIn).msg);
            }
        });
    }
}
