/*
 * Each public method creates a fresh LiveData, hands the work to ThreadKit.execute and returns the
 * LiveData at once, so callers observe it rather than read a return value. Inside the task, remote
 * calls go through the RemoteDataSource built in the constructor, and some methods also read or
 * write the LocalDataSource passed in. Results travel as DataResult values set with postValue,
 * which may be called off the main thread. Cache-backed methods can post twice: a Cache first,
 * then the remote Success. Remote list payloads arrive as arrays of internal types and are mapped
 * into UI list items before posting.
 */
package so.ttq.v4.data.community;

import android.content.Context;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.belbefen.core.kits.ThreadKit;
import com.google.common.collect.Lists;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import so.ttq.v4.data.DataResult;
import so.ttq.v4.domain.bis.BannerImage;
import so.ttq.v4.domain.bis.community.Comments;
import so.ttq.v4.domain.bis.community.CommunityTab;
import so.ttq.v4.domain.bis.community.Posted;
import so.ttq.v4.domain.bis.community.PostedShareLinked;
import so.ttq.v4.domain.bis.community.Topic;
import so.ttq.v4.domain.bis.community.TreeComments;
import so.ttq.v4.helper.PageHelper;
import so.ttq.v4.ui.community.LabelFlag;
import so.ttq.v4.ui.community.detail.CommentsInList;
import so.ttq.v4.ui.community.detail.PostedInDetailed;
import so.ttq.v4.ui.community.inputs.EditComments;
import so.ttq.v4.ui.community.inputs.EditCommentsResult;
import so.ttq.v4.ui.community.list.PostedInList;
import so.ttq.v4.ui.community.reciates.ReciateInList;
import so.ttq.v4.ui.community.reciates.ReciateType;
import so.ttq.v4.ui.community.replys.ReplyInList;

public class CommunityRepository {

    /**
     * Supplied by the caller and used for the posted list, banner and tab caches.
     */
    private final LocalDataSource localDataSource;
    /**
     * Created here, not injected, so each repository instance has its own remote source.
     */
    private final RemoteDataSource remoteDataSource;

    public CommunityRepository(LocalDataSource localDataSource){
        this.localDataSource = localDataSource;
        this.remoteDataSource =new RemoteDataSource();
    }

    /**
     * Optionally posts the cached list for parentId and categoryId first, then loads from the
     * server using lastId, isRefresh and size; observers must handle a Cache value followed by a
     * Success or Fail.
     */
    public LiveData<DataResult<List<PostedInList>>> getPosteds(boolean isCache, long parentId, long categoryId, long lastId, boolean isRefresh, int size) {
        MutableLiveData<DataResult<List<PostedInList>>> liveData = new MutableLiveData<>();
        ThreadKit.execute(() ->{
            if (isCache) {
                List<PostedInList> cached = localDataSource.loadPosteds(parentId, categoryId);
                // A null cache means nothing is stored yet, so no Cache value is posted and only
                // the remote result arrives.
                if (cached != null) {
                    liveData.postValue(new DataResult.Cache<>(cached));
                }
            }
            DataResult<List<PostedInList>> remote = remoteDataSource.loadPosteds(parentId, categoryId, lastId, isRefresh, size);
            if (remote instanceof DataResult.Success) {
                DataResult.Success<List<PostedInList>> success = (DataResult.Success<List<PostedInList>>) remote;
                liveData.postValue(new DataResult.Success<>(success.data));
                // 更新本地缓存
                if (isCache) {
                    // The cache is written only when the caller asked for caching, so a non-cached
                    // load never replaces stored posts.
                    localDataSource.savePosteds(success.data);
                }
            } else if (remote instanceof DataResult.Fail) {
                // Only the message is carried over: the new Fail has code 0 whatever the remote
                // code was, and a result that is neither Success nor Fail posts nothing.
                liveData.postValue(new DataResult.Fail<>(((DataResult.Fail<?>) remote).msg));
            }
        });
        return liveData;
    }

    /**
     * Passes the remote result straight through, so the observer sees whatever Success or Fail the
     * remote source produced.
     */
    public LiveData<DataResult<Boolean>> setPostedLikeIt(long postedId, boolean isLikeIt){
        MutableLiveData<DataResult<Boolean>> liveData = new MutableLiveData<>();
        ThreadKit.execute(() ->{
            DataResult<Boolean> remote = remoteDataSource.savePostedLikeIt(postedId, isLikeIt);
            liveData.postValue(remote);
        });
        return liveData;
    }

    /**
     * Same pass-through as setPostedLikeIt, with the comment identified by both postedId and
     * commentsId.
     */
    public LiveData<DataResult<Boolean>> setCommentsLikeIt(long postedId, long commentsId, boolean isLikeIt){
        MutableLiveData<DataResult<Boolean>> liveData = new MutableLiveData<>();
        ThreadKit.execute(() ->{
            DataResult<Boolean> remote = remoteDataSource.saveCommentsLikeIt(postedId, commentsId, isLikeIt);
            liveData.postValue(remote);
        });
        return liveData;
    }

    /**
     * Uses the raw DataResult type; the reward needs the post id and its publisher's id, so posted
     * and its publisher must be non-null when the task runs.
     */
    public LiveData<DataResult> setPostedReward(Posted posted, int point){
        MutableLiveData<DataResult> liveData = new MutableLiveData<>();
        ThreadKit.execute(() ->{
            DataResult remote = remoteDataSource.savePostedReward(posted.getId(), posted.getPublisher().getId(), point);
            liveData.postValue(remote);
        });
        return liveData;
    }

    /**
     * Only the post id is sent; the remote result is posted unchanged.
     */
    public LiveData<DataResult<PostedShareLinked>> getPostedShareLinked(Posted posted){
        MutableLiveData<DataResult<PostedShareLinked>> liveData = new MutableLiveData<>();
        ThreadKit.execute(() ->{
            DataResult<PostedShareLinked> remote = remoteDataSource.loadPostedShareLinked(posted.getId());
            liveData.postValue(remote);
        });
        return liveData;
    }

    /**
     * Fetches topics from the server only and appends the extra topic from
     * Topic.createMoreCommunityTopic at the end of the list.
     */
    public LiveData<DataResult<List<Topic>>> getHomeTopics(boolean cache){
        MutableLiveData<DataResult<List<Topic>>> liveData = new MutableLiveData<>();
        ThreadKit.execute(() ->{
            DataResult<List<Topic>> remote = remoteDataSource.loadTopics(1,1,Integer.MAX_VALUE);
            // Only a Success is posted; any other result leaves the LiveData without a value.
            if(remote instanceof DataResult.Success){
                DataResult.Success<List<Topic>> success =(DataResult.Success<List<Topic>>) remote;
                // The append changes the list inside the remote Success, which is then posted as
                // is, so that list must be modifiable.
                success.data.add(Topic.createMoreCommunityTopic());
                liveData.postValue(success);
            }
        });
        return liveData;
    }

    /**
     * Returns the MutableLiveData type itself. With cache set, a stored banner list is posted
     * first as Cache; each remote Success is then posted and saved locally.
     */
    public MutableLiveData<DataResult<List<BannerImage>>> getHomeBanner(boolean cache){
        MutableLiveData<DataResult<List<BannerImage>>> liveData = new MutableLiveData<>();
        ThreadKit.execute(() ->{
            if(cache){
                List<BannerImage> cached = localDataSource.loadBanner();
                if(cached!=null){
                    liveData.postValue(new DataResult.Cache<>(cached));
                }
            }
            DataResult<List<BannerImage>> remote = remoteDataSource.loadBanner();
            if(remote instanceof DataResult.Success){
                DataResult.Success<List<BannerImage>> success =(DataResult.Success<List<BannerImage>>) remote;
                liveData.postValue(success);
                // Unlike getPosteds, the local save happens whether or not cache was requested.
                localDataSource.saveBanner(success.data);
            }
        });
        return liveData;
    }

    /**
     * Same cache-then-remote flow as getHomeBanner for the community tabs; a remote failure posts
     * nothing, so a cached value, if any, stays the last one seen.
     */
    public LiveData<DataResult<List<CommunityTab>>> getHomeTabs(boolean isCache){
        MutableLiveData<DataResult<List<CommunityTab>>> liveData = new MutableLiveData<>();
        ThreadKit.execute(() ->{
            if(isCache){
                List<CommunityTab> cached = localDataSource.loadTabs();
                if(cached!=null){
                    liveData.postValue(new DataResult.Cache<>(cached));
                }
            }
            DataResult<List<CommunityTab>> remote = remoteDataSource.loadHomeTabs();
            if(remote instanceof DataResult.Success){
                DataResult.Success<List<CommunityTab>> success = (DataResult.Success<List<CommunityTab>>) remote;
                liveData.postValue(success);
                localDataSource.saveTabs(success.data);
            }
        });
        return liveData ;
    }

    /**
     * Loads one post by id and combines the built Posted with its like flag and blackout_status
     * into a PostedInDetailed.
     */
    public LiveData<DataResult<PostedInDetailed>> getPosted(long postedId) {
        MutableLiveData<DataResult<PostedInDetailed>> liveData = new MutableLiveData<>();
        ThreadKit.execute(() ->{
            DataResult<_Posted> remote = remoteDataSource.loadPostedById(postedId);
            if(remote instanceof DataResult.Success){
                DataResult.Success<_Posted> success = (DataResult.Success<_Posted>) remote;
                liveData.postValue(new DataResult.Success<>(new PostedInDetailed(success.data.buildPosted(), success.data.isLikeIt(), success.data.blackout_status)));
            } else if(remote instanceof DataResult.Fail){
                // As in getPosteds, only the failure message survives.
                liveData.postValue(new DataResult.Fail<>(((DataResult.Fail<?>)remote).msg));
            }
        });
        return liveData;
    }

    /**
     * The page index and size are read from pager when the background task runs, not when this
     * method is called, so changes to pager in between affect the request.
     */
    public LiveData<DataResult<List<CommentsInList>>> getPostedComments(long postedId, PageHelper pager) {
        MutableLiveData<DataResult<List<CommentsInList>>> liveData = new MutableLiveData<>();
        ThreadKit.execute(() ->{
            DataResult<_Comments[]> remote = remoteDataSource.loadCommentsByPosted(postedId, pager.getIndex(), pager.getSize());
            if(remote instanceof DataResult.Success){
                DataResult.Success<_Comments[]> success = (DataResult.Success<_Comments[]>) remote;
                // Each comment becomes a CommentsInList holding the built comment, its like flag
                // and its nested short replies from buildCommentsTrees.
                List<CommentsInList> collection = Lists.transform(Arrays.asList(success.data), (c) -> {
                    CommentsInList commentsInList = new CommentsInList();
                    commentsInList.setComments(c.buildCommentsPosted());
                    commentsInList.setLikeIt(c.isLikeIt());
                    commentsInList.setShortComments(c.buildCommentsTrees());
                    return commentsInList;
                });
                // Lists.transform returns a lazy view that reruns the mapping on every access, so
                // copying into an ArrayList runs it once per item and yields a mutable list.
                liveData.postValue(new DataResult.Success<>(new ArrayList<>(collection)));
            } else if(remote instanceof DataResult.Fail){
                liveData.postValue(new DataResult.Fail<>(((DataResult.Fail<?>)remote).msg));
            }
        });
        return liveData;
    }

    /**
     * Loads a page of replies under one comment; unlike getPostedComments, items carry only the
     * comment and its like flag, with no nested tree.
     */
    public LiveData<DataResult<List<ReplyInList>>> getCommentsReplys(long postedId, long commentsId, PageHelper pager) {
        MutableLiveData<DataResult<List<ReplyInList>>> liveData = new MutableLiveData<>();
        ThreadKit.execute(() ->{
            DataResult<_Comments[]> remote = remoteDataSource.loadReplysByComments(postedId, commentsId, pager.getIndex(), pager.getSize());
            if(remote instanceof DataResult.Success){
                DataResult.Success<_Comments[]> success = (DataResult.Success<_Comments[]>) remote;
                List<ReplyInList> collection = Lists.transform(Arrays.asList(success.data), (c) -> {
                    ReplyInList commentsInList = new ReplyInList();
                    commentsInList.setComments(c.buildCommentsPosted());
                    commentsInList.setLikeIt(c.isLikeIt());
                    return commentsInList;
                });
                liveData.postValue(new DataResult.Success<>(new ArrayList<>(collection)));
            } else if(remote instanceof DataResult.Fail){
                liveData.postValue(new DataResult.Fail<>(((DataResult.Fail<?>)remote).msg));
            }
        });
        return liveData;
    }

    /**
     * Submits a new comment or reply with the mentioned users, pictures, text and code from
     * commentsInEdit, then posts both the flat Comments and the TreeComments built from the
     * server's response.
     */
    public LiveData<DataResult<EditCommentsResult>> sendComments(long postedId, long commentsId, long replyUserId, EditComments commentsInEdit) {
        MutableLiveData<DataResult<EditCommentsResult>> liveData = new MutableLiveData<>();
        ThreadKit.execute(() ->{
            // getAtUsers() is a map; only its values are sent.
            DataResult<_Comments> remote = remoteDataSource.addComments(postedId, commentsId ,replyUserId,
                    commentsInEdit.getAtUsers().values(), commentsInEdit.getPics(), commentsInEdit.getText(), commentsInEdit.getCode());
            if(remote instanceof DataResult.Success){
                DataResult.Success<_Comments> success = (DataResult.Success<_Comments>) remote;
                Comments comments = success.data.buildCommentsPosted();
                TreeComments treeComments = success.data.buildTreeComments();
                liveData.postValue(new DataResult.Success<>(new EditCommentsResult(comments, treeComments)));
            } else if(remote instanceof DataResult.Fail){
                liveData.postValue(new DataResult.Fail<>(((DataResult.Fail<?>)remote).msg));
            }
        });
        return liveData;
    }

    /**
     * Maps the UI ReciateType onto the protocol constants: LIKIT selects LIKEIT (1) and any other
     * type, including null, selects REWARD (2).
     */
    public LiveData<DataResult<List<ReciateInList>>> getReciates(long postedId, ReciateType type, PageHelper pager) {
        MutableLiveData<DataResult<List<ReciateInList>>> liveData = new MutableLiveData<>();
        ThreadKit.execute(() ->{
            DataResult<_Reciate[]> remote = remoteDataSource.loadReciatesByPosted(postedId, type==ReciateType.LIKIT?GetReciateListProtocol.LIKEIT : GetReciateListProtocol.REWARD
                    , pager.getIndex(), pager.getSize());
            if(remote instanceof DataResult.Success){
                DataResult.Success<_Reciate[]> success = (DataResult.Success<_Reciate[]>) remote;
                // Each _Reciate is converted by its own builderCommunityReciate, then copied out
                // of the lazy view as in getPostedComments.
                List<ReciateInList> collection = Lists.transform(Arrays.asList(success.data), _Reciate::builderCommunityReciate);
                liveData.postValue(new DataResult.Success<>(new ArrayList<>(collection)));
            } else if(remote instanceof DataResult.Fail){
                liveData.postValue(new DataResult.Fail<>(((DataResult.Fail<?>)remote).msg));
            }
        });
        return liveData;
    }

    /**
     * Sends the vote options as the single string data and passes the remote result through
     * unchanged.
     */
    public LiveData<DataResult<Boolean>> setPostedVote(long postId, String data){
        MutableLiveData<DataResult<Boolean>> liveData =new MutableLiveData<>();
        ThreadKit.execute(() ->{
            DataResult<Boolean> remote = remoteDataSource.saveVoteOptions(postId, data);
            liveData.postValue(remote);
        });
        return liveData;
    }

    /**
     * The Context is captured by the background task and handed to the remote source there, so the
     * task keeps a reference to it until it runs.
     */
    public LiveData<DataResult<Boolean>> collectPosted(Context context, long postedId, boolean isCollect) {
        MutableLiveData<DataResult<Boolean>> liveData =new MutableLiveData<>();
        ThreadKit.execute(() ->{
            DataResult<Boolean> remote = remoteDataSource.collectPosted(context, postedId, isCollect);
            liveData.postValue(remote);
        });
        return liveData;
    }

    /**
     * Delete by post id, with the remote result passed through.
     */
    public LiveData<DataResult<Boolean>> deletePosted(long postedId) {
        MutableLiveData<DataResult<Boolean>> liveData =new MutableLiveData<>();
        ThreadKit.execute(() ->{
            DataResult<Boolean> remote = remoteDataSource.deletePostedById(postedId);
            liveData.postValue(remote);
        });
        return liveData;
    }

    /**
     * Pass-through delete of one comment by its id.
     */
    public LiveData<DataResult<Boolean>> deleteComments(long commentsId) {
        MutableLiveData<DataResult<Boolean>> liveData =new MutableLiveData<>();
        ThreadKit.execute(() ->{
            DataResult<Boolean> remote = remoteDataSource.deleteCommentsById(commentsId);
            liveData.postValue(remote);
        });
        return liveData;
    }

    /**
     * Success and Fail are both rebuilt from the remote result, so a Fail again keeps only its
     * message.
     */
    public LiveData<DataResult<List<PostedInList>>> loadMeFootprintData(long datetime) {
        MutableLiveData<DataResult<List<PostedInList>>> liveData =new MutableLiveData<>();
        ThreadKit.execute(() ->{
            DataResult<List<PostedInList>> remote = remoteDataSource.loadMeFootprintList(datetime);
            if(remote instanceof DataResult.Success){
                liveData.postValue(new DataResult.Success<>(((DataResult.Success<List<PostedInList>>) remote).data));
            }else if(remote instanceof DataResult.Fail){
                liveData.postValue(new DataResult.Fail<>(((DataResult.Fail<List<PostedInList>>) remote).msg));
            }
        });
        return liveData;
    }

    /**
     * getLabel, setLabel and setTop call static RemoteDataSource methods instead of the instance
     * field, and pass the remote result through.
     */
    public LiveData<DataResult<LabelFlag>> getLabel() {
        MutableLiveData<DataResult<LabelFlag>> liveData =new MutableLiveData<>();
        ThreadKit.execute(() ->{
            DataResult<LabelFlag> remote = RemoteDataSource.getLabel();
            liveData.postValue(remote);
        });
        return liveData;
    }

    public LiveData<DataResult<Boolean>> setLabel(String label,long labelID) {
        MutableLiveData<DataResult<Boolean>> liveData =new MutableLiveData<>();
        ThreadKit.execute(() ->{
            DataResult<Boolean> remote = RemoteDataSource.setLabel(label,labelID);
            liveData.postValue(remote);
        });
        return liveData;
    }

    /**
     * Forwards top and id as given to the static setTop call.
     */
    public LiveData<DataResult<Boolean>> setTop(int top, long id) {
        MutableLiveData<DataResult<Boolean>> liveData =new MutableLiveData<>();
        ThreadKit.execute(() ->{
            DataResult<Boolean> remote = RemoteDataSource.setTop(top,id);
            liveData.postValue(remote);
        });
        return liveData;
    }
}
