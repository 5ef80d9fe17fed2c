/*
 * Runs reward and share requests for a post through CommunityRepository and exposes their outcomes
 * as LiveData. setRepository and the matching getter must be called before doReward or doShare,
 * because the repository and the mediators start out null. Each request raises awaitState, listens
 * to the repository's LiveData only until its first value, then lowers awaitState and either
 * publishes the result or shows the failure message as a toast.
 */
package so.ttq.v4.ui.community;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;

import so.ttq.v3.utils.Toasts;
import so.ttq.v4.base.AppViewModel;
import so.ttq.v4.data.DataResult;
import so.ttq.v4.data.community.CommunityRepository;
import so.ttq.v4.domain.bis.community.Posted;
import so.ttq.v4.domain.bis.community.PostedShareLinked;

public class PostedOpViewModel extends AppViewModel {

    private CommunityRepository repository;

    private MediatorLiveData<Boolean> rewardResult;
    private MediatorLiveData<PostedShareLinked> shareLinked;

    public PostedOpViewModel(@NonNull Application application) {
        super(application);
    }

    public void setRepository(CommunityRepository repository) {
        this.repository = repository;
    }

    /**
     * Created lazily on the first call and reused afterwards; doReward posts to this same
     * instance.
     */
    public LiveData<Boolean> getRewardResult() {
        if (rewardResult == null) rewardResult = new MediatorLiveData<>();
        return rewardResult;
    }

    public LiveData<PostedShareLinked> getShareLinked() {
        if (shareLinked == null) shareLinked = new MediatorLiveData<>();
        return shareLinked;
    }

    public void doReward(Posted info, int coin, RewardData data) {
        awaitState.setValue(true);
        LiveData result = repository.setPostedReward(info, coin);
        rewardResult.addSource(result, dataResult -> {
            // The source is removed on its first emission, so each call handles exactly one result
            // and repeated calls don't pile up listeners.
            rewardResult.removeSource(result);
            awaitState.setValue(false);
            // Any non-Success result is treated as DataResult.Fail; on success the caller's
            // RewardData is also marked as rewarded.
            if (dataResult instanceof DataResult.Success) {
                rewardResult.setValue(true);
                data.setReward(true);
            } else {
                rewardResult.setValue(false);
                DataResult.Fail fail = (DataResult.Fail) dataResult;
                Toasts.show(getApplication(), fail.msg);
            }
        });
    }

    public void doShare(Posted info) {
        awaitState.setValue(true);
        LiveData result = repository.getPostedShareLinked(info);
        shareLinked.addSource(result, dataResult -> {
            awaitState.setValue(false);
            shareLinked.removeSource(result);
            if (dataResult instanceof DataResult.Success) {
                PostedShareLinked linked = (PostedShareLinked) ((DataResult.Success) dataResult).data;
                // The post is attached to the link so that observers receive both together.
                linked.setPosted(info);
                shareLinked.setValue(linked);
            } else {
                DataResult.Fail fail = (DataResult.Fail) dataResult;
                Toasts.show(getApplication(), fail.msg);
            }
        });
    }

    /**
     * Callback through which doReward marks the caller's item as rewarded on success.
     */
    public interface RewardData {
        void setReward(boolean b);
    }

}
