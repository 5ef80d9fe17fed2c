/*
 * Turns remote live-room responses into local domain objects and hands them to the UI as LiveData.
 * The network work goes through the liveDataSource field. getClassRoomInfoBy, rewardPoint,
 * setSupportMsg and send each run that work on ThreadKit, post the outcome to a new
 * MutableLiveData, and return that LiveData at once. getLiveMsgsNet and getAudienceMsgsNet instead
 * block on the caller's thread; LiveMsgDataSource calls getLiveMsgsNet from its paging loads, and
 * getLiveMsgListing and getAudienceMsgListing wire those paging sources up. The identity field is
 * only written by getClassRoomInfoBy's background task, so getIdentity returns null until one room
 * request has succeeded.
 */
package com.belbefen.ttq.modules.liveroom.data;

import android.content.Context;
import android.util.Log;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.paging.LivePagedListBuilder;
import androidx.paging.PagedList;

import com.belbefen.core.kits.ThreadKit;
import com.belbefen.ttq.modules.liveroom.data.domain.LiveContent;
import com.belbefen.ttq.modules.liveroom.data.domain.LiveMessage;
import com.belbefen.ttq.modules.liveroom.data.domain.LiveRoom;
import com.belbefen.ttq.modules.liveroom.data.domain.LiveRoomIdentity;
import com.belbefen.ttq.modules.liveroom.data.domain.LiveUser;
import com.belbefen.ttq.modules.liveroom.data.domain.SendResult;
import com.belbefen.ttq.modules.liveroom.data.domain.SendState;
import com.alibaba.sdk.android.vod.upload.VODUploadCallback;
import com.alibaba.sdk.android.vod.upload.VODUploadClient;
import com.alibaba.sdk.android.vod.upload.VODUploadClientImpl;
import com.alibaba.sdk.android.vod.upload.common.UploadStateType;
import com.alibaba.sdk.android.vod.upload.model.UploadFileInfo;
import com.alibaba.sdk.android.vod.upload.model.VodInfo;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import so.ttq.v3.activites.chat.sender.DefaultSendMethod;
import so.ttq.v3.parser.GsonSupport;

/**
 * 管理直播
 */
public class LiveDataRepository {

    /**
     * 获取当前用户在这个直播间的身份
     */
    public LiveRoomIdentity getIdentity() {
        return identity;
    }

    /**
     * Written by getClassRoomInfoBy's background task from result.my_auth.role. It stays null
     * until that request succeeds, and a failed request leaves any earlier value in place.
     */
    private LiveRoomIdentity identity;

    /**
     * Used to build message content in internalGetLiveMsg and, through its application context,
     * the upload client in uploadToAliyun.
     */
    private final Context context;

    /**
     * Each repository is bound to one room: every request below sends mLiveRoomId rather than
     * taking a room id argument.
     */
    public LiveDataRepository(Context context, long liveRoomId) {
        this.context = context;
        this.mLiveRoomId = liveRoomId;
        liveDataSource = new LiveDataSource();
    }

    /**
     * 获取直播间的信息
     */
    public LiveData<LiveRoom> getClassRoomInfoBy() {
        // A fresh LiveData is created per call, so each caller observes only the result of its own
        // request; nothing is cached between calls.
        MutableLiveData<LiveRoom> liveRoom = new MutableLiveData<>();
        ThreadKit.execute(() -> {
            GetLiveRoomProtocol.Result result = liveDataSource.getClssRoomBy(mLiveRoomId);
            // getClssRoomBy returns null on an unsuccessful response or on any exception.
            // Observers then receive null instead of a LiveRoom, and identity keeps its previous
            // value.
            if (null == result) {
                liveRoom.postValue(null);
                return;
            }

            // identity is set before the room is posted, so by the time observers receive the
            // room, getIdentity already reflects the new role.
            identity = TransformFactory.toLiveRoomIdentity(result.my_auth.role);
            LiveRoom localRoom = new LiveRoom();
            localRoom.setId(result.lecture_info.id);
            localRoom.setTitle(result.lecture_info.lecture_title);
            localRoom.setStartTime(result.lecture_info.start_time);
            localRoom.setType(TransformFactory.toLocalLiveType(result.lecture_info.lecture_type));
            localRoom.setClassRoomState(TransformFactory.toLocalClassroomState(result.lecture_info));
            localRoom.setOnlineCount(result.lecture_info.online_count);
            localRoom.setVideo(TransformFactory.toLocalVideo(result.lecture_info));
            localRoom.setSocketUrl(result.lecture_info.ws_address);
            localRoom.setPermissions(TransformFactory.toLocalLiveRoomPermissions(result.my_auth.auth));
            localRoom.setPpt(TransformFactory.toPPT(result.lecture_info));
            localRoom.setBannarUrl(result.lecture_info.lecture_banner);
            // Only each speaker's nickname is copied; the other LiveUser fields keep their
            // defaults. An empty speaker_member_info gives an empty list.
            List<LiveUser> speakers = new ArrayList<>();
            for (int i = 0; i < result.lecture_info.speaker_member_info.size(); i++) {
                LiveUser liveUser = new LiveUser();
                liveUser.setNickname(result.lecture_info.speaker_member_info.get(i).nickname);

                speakers.add(liveUser);
            }
            localRoom.setSpeakers(speakers);

            localRoom.setLiveSources(TransformFactory.toLiveSource(result.lecture_info.live_play_url_list));

            liveRoom.postValue(localRoom);
        });

        return liveRoom;
    }

    /**
     * 和远端通信的数据源
     */
    private LiveDataSource liveDataSource;
    /**
     * 直播间的Id
     */
    private final long mLiveRoomId;


    /**
     * Blocks on the calling thread, which is the paging load thread when called from
     * LiveMsgDataSource. A null return means the data source failed, which lets callers tell an
     * error apart from an empty page.
     */
    List<LiveMessage> getLiveMsgsNet(long replyId, boolean isNew, int requestedLoadSize) {
        List<NetLiveMsg> resultMsg = liveDataSource.getLiveMsgs(mLiveRoomId, replyId, isNew, requestedLoadSize);
        if (null == resultMsg) {
            return null;
        }
        return internalGetLiveMsgs(resultMsg);
    }


    /**
     * Same flow as getLiveMsgsNet, but for the audience area; isQuzi is passed through unchanged
     * to the data source.
     */
    List<LiveMessage> getAudienceMsgsNet(final long originId, boolean isNew, boolean isQuzi, int count) {
        List<NetLiveMsg> resultMsg = liveDataSource.getAudienceMsgs(mLiveRoomId, originId, isNew, isQuzi, count);
        if (null == resultMsg) {
            return null;
        }
        return internalGetLiveMsgs(resultMsg);
    }

    /**
     * Converts a page in order, one LiveMessage per NetLiveMsg. An empty input gives an empty
     * list, not null.
     */
    private ArrayList<LiveMessage> internalGetLiveMsgs(List<NetLiveMsg> resultMsg) {
        ArrayList<LiveMessage> out = new ArrayList<>();
        for (NetLiveMsg d : resultMsg) {
            out.add(internalGetLiveMsg(d));
        }
        return out;
    }


    /**
     * Maps one network message. It recurses into reply_list for nested replies and into the first
     * returned_msg_info entry for the quoted question; any further returned_msg_info entries are
     * ignored.
     */
    private LiveMessage internalGetLiveMsg(NetLiveMsg netLiveMsg) {
        //封装一层本地数据
        LiveMessage localMsg = new LiveMessage();
        localMsg.setId(netLiveMsg.msg_id);
        localMsg.setDate(TransformFactory.toLocalMillis(netLiveMsg.add_time));
        localMsg.setContent(TransformFactory.toLocalContent(context, netLiveMsg));
        localMsg.setQuestion(TransformFactory.toLocalQuestion(netLiveMsg));
        localMsg.setReplyCount(netLiveMsg.reply_count);
        localMsg.setSupportCount(netLiveMsg.likes_count);
        // A like_status of exactly 1 means the current user has already liked the message; any
        // other value maps to false.
        localMsg.setSupportState(1 == netLiveMsg.like_status);
        localMsg.setLiveUser(TransformFactory.toLocalUser(netLiveMsg));
        // Replies go through the same mapping, so nested replies keep their own replies. A null or
        // empty list becomes an empty immutable list rather than null.
        if (null != netLiveMsg.reply_list && netLiveMsg.reply_list.size() != 0) {
            localMsg.setReplyMsgs(internalGetLiveMsgs(netLiveMsg.reply_list));
        } else {
            localMsg.setReplyMsgs(Collections.emptyList());
        }

        // Only index 0 is used. A null questionsMsg means the message quotes no question.
        if (null != netLiveMsg.returned_msg_info && netLiveMsg.returned_msg_info.size() != 0) {
            localMsg.setQuestionsMsg(internalGetLiveMsg(netLiveMsg.returned_msg_info.get(0)));
        } else {
            localMsg.setQuestionsMsg(null);
        }

        return localMsg;
    }

    /**
     * Bundles what the UI needs for the live message list: the paged list, the data source (for
     * its retry calls), and the two status streams for newer and older pages.
     */
    public static class LiveMsgListing {
        public final LiveData<PagedList<LiveMessage>> list;
        public final LiveMsgDataSource dataSource;
        public final MutableLiveData<LoadResult> loadAfterResult;
        public final MutableLiveData<LoadResult> loadBeforeResult;

        public LiveMsgListing(LiveData<PagedList<LiveMessage>> pagedList, LiveMsgDataSource source, MutableLiveData<LoadResult> result, MutableLiveData<LoadResult> antherResult) {
            list = pagedList;
            dataSource = source;
            loadAfterResult = result;
            loadBeforeResult = antherResult;
        }
    }

    public final LiveMsgListing getLiveMsgListing(PagedList.Config config) {
        // Both status streams start at IDLE, so observers see a defined state before the first
        // load posts LOADING.
        MutableLiveData<LoadResult> loadAfterResult = new MutableLiveData<LoadResult>(new LoadResult(LoadResult.State.IDLE));
        MutableLiveData<LoadResult> loadBeforeResult = new MutableLiveData<LoadResult>(new LoadResult(LoadResult.State.IDLE));


        LiveMsgDataSource.InnerFactory factory = new LiveMsgDataSource.InnerFactory(this, loadAfterResult, loadBeforeResult);
        LiveData<PagedList<LiveMessage>> pagedList = new LivePagedListBuilder<>(factory, config).build();
        // InnerFactory.create() caches its instance. The dataSource returned here is therefore the
        // same object LivePagedListBuilder loads through, and calling retryLoadAfter or
        // retryLoadBefore on it replays the callbacks the paged list is waiting on.
        return new LiveMsgListing(pagedList, (LiveMsgDataSource) factory.create(), loadAfterResult, loadBeforeResult);
    }

    /**
     * Same bundle for the audience area, plus newMsgs, which starts as an empty list and is handed
     * to the factory together with the two status streams.
     */
    public static class AudienceMsgListing {
        public final LiveData<PagedList<LiveMessage>> list;
        public final AudienceMsgDataSource dataSource;
        public final MutableLiveData<LoadResult> loadNewResult;
        public final MutableLiveData<LoadResult> loadOldResult;

        public final MutableLiveData<List<LiveMessage>> newMsgs;

        public AudienceMsgListing(LiveData<PagedList<LiveMessage>> pagedList, AudienceMsgDataSource source, MutableLiveData<LoadResult> result, MutableLiveData<LoadResult> antherResult, MutableLiveData<List<LiveMessage>> newMsgs) {
            list = pagedList;
            dataSource = source;
            loadNewResult = result;
            loadOldResult = antherResult;
            this.newMsgs = newMsgs;
        }

    }

    /**
     * Mirrors getLiveMsgListing, but uses AudienceMsgDataSource's factory, which also receives
     * newMsgs.
     */
    public final AudienceMsgListing getAudienceMsgListing(PagedList.Config config) {
        MutableLiveData<LoadResult> loadAfterResult = new MutableLiveData<LoadResult>(new LoadResult(LoadResult.State.IDLE));
        MutableLiveData<LoadResult> loadBeforeResult = new MutableLiveData<LoadResult>(new LoadResult(LoadResult.State.IDLE));
        MutableLiveData<List<LiveMessage>> newMsgs = new MutableLiveData<>(new ArrayList<>());

        AudienceMsgDataSource.InnerFactory factory = new AudienceMsgDataSource.InnerFactory(this, loadAfterResult, loadBeforeResult, newMsgs);
        LiveData<PagedList<LiveMessage>> pagedList = new LivePagedListBuilder<>(factory, config).build();
        return new AudienceMsgListing(pagedList, (AudienceMsgDataSource) factory.create(), loadAfterResult, loadBeforeResult, newMsgs);
    }

    /**
     * 给用户打赏积分
     */
    public LiveData<SendState> rewardPoint(LiveUser liveUser, int point) {
        // The outcome is posted as a SendState.Complete wrapping the SendResult. Callers tell
        // success from failure by the SendResult subtype.
        MutableLiveData<SendState> liveData = new MutableLiveData<>();
        ThreadKit.execute(() -> {
            SendResult sendResult = liveDataSource.rewardPoint(mLiveRoomId, liveUser.getId(), point);
            SendState.Complete complete = new SendState.Complete();
            complete.setResult(sendResult);
            liveData.postValue(complete);
        });
        return liveData;
    }


    /**
     * 为消息点赞
     */
    public LiveData<SendState> setSupportMsg(LiveMessage item) {
        MutableLiveData<SendState> liveData = new MutableLiveData<>();

        ThreadKit.execute(() -> {
            // On success the passed item is changed in place: its support count goes up by one and
            // its state becomes liked, so any list holding this same object shows the change. A
            // failure leaves the item untouched.
            SendResult sendResult = liveDataSource.supportMsg(mLiveRoomId, item);
            if (sendResult instanceof SendResult.Success) {
                item.setSupportCount(item.getSupportCount() + 1);
                item.setSupportState(true);
            }
            SendState.Complete complete = new SendState.Complete();
            complete.setResult(sendResult);
            liveData.postValue(complete);
        });
        return liveData;
    }


    /**
     * 发送消息
     *
     * @param question true表示发送问题 false表示发送聊天信息
     */
    public LiveData<SendState> send(boolean question, LiveContent liveContent) {
        MutableLiveData<SendState> liveData = new MutableLiveData<>();
        ThreadKit.execute(() -> {
            NetLiveMsg.Content netContent = new NetLiveMsg.Content();
            // One content branch is filled per type. For any other type, none of text, goods or
            // images is set before serialization.
            if (LiveContent.Type.TEXT == liveContent.getType()) {
                netContent.text = new NetLiveMsg.Content.Text();
                netContent.text.words = liveContent.getText().getContent();
            } else if (LiveContent.Type.LIVE_ADD == liveContent.getType()) {
                NetLiveMsg.Content.Goods goods = new NetLiveMsg.Content.Goods();
                goods.name = liveContent.getGoods().name;
                goods.img = liveContent.getGoods().img;
                goods.price = liveContent.getGoods().price;
                goods.sugar_price = liveContent.getGoods().sugar_price;
                goods.url = liveContent.getGoods().url;
                netContent.goods = goods;
            } else if (LiveContent.Type.IMAGE == liveContent.getType()) {
                // Only a Fail returned by the upload-auth request stops the send. In that case the
                // Fail is posted as the result and no message goes out.
                SendResult sendResult = liveDataSource.getUploadAuth(mLiveRoomId, new File(liveContent.getImage().getUrl()));
                if (sendResult instanceof SendResult.Fail) {
                    SendState.Complete complete = new SendState.Complete();
                    complete.setResult(sendResult);
                    liveData.postValue(complete);
                    return;
                }
                //开始上传图片
                SendResult.Success success = (SendResult.Success) sendResult;
                // The local image is uploaded through DefaultSendMethod under a path derived from
                // the local file. The returned URL, together with the local width and height,
                // becomes the single image entry.
                DefaultSendMethod sendMethod = new DefaultSendMethod();
                String shortPath = sendMethod.createMultimediaPath(liveContent.getImage().getUrl());
                String imgUrl = sendMethod.internalUploadToAliOSS(liveContent.getImage().getUrl(), shortPath);
                netContent.images = new ArrayList<>();
                NetLiveMsg.Content.Image image = new NetLiveMsg.Content.Image();
                image.image_url = imgUrl;
                image.width = liveContent.getImage().getWidth();
                image.height = liveContent.getImage().getHeight();
                netContent.images.add(image);
            }

            // The content is serialized to JSON and sent with toMsgId 0L; question chooses the
            // topic flag in the protocol.
            String sendContent = GsonSupport.IMPL.toJson(netContent);
            SendResult mSendResult = liveDataSource.send(mLiveRoomId, question, 0L, sendContent);
            SendState.Complete complete = new SendState.Complete();
            complete.setResult(mSendResult);
            liveData.postValue(complete);
        });
        return liveData;
    }


    /**
     * 上传内容到aliyun上去的
     */
    private void uploadToAliyun(String localFilePath, NetUploadAuth uploadAuth) {
        // Builds a VOD upload client on the application context and registers a callback that only
        // logs success or failure. It then queues the file and sets its upload auth and address
        // from the NetUploadAuth fields.
        VODUploadClient attUploader = new VODUploadClientImpl(context.getApplicationContext());
        attUploader.init(new VODUploadCallback() {

            @Override
            public void onUploadSucceed(UploadFileInfo uploadFileInfo) {
                super.onUploadSucceed(uploadFileInfo);
                Log.d("uploadToAliyun", "onUploadSucceed() called with: info = [" + uploadFileInfo + "]");
            }

            @Override
            public void onUploadFailed(UploadFileInfo uploadFileInfo, String code, String message) {
                super.onUploadFailed(uploadFileInfo, code, message);
                Log.d("uploadToAliyun", "onUploadFailed() called with: info = [" + uploadFileInfo + "], code = [" + code + "], message = [" + message + "]");
            }
        });

        VodInfo vodInfo = new VodInfo();
        attUploader.addFile(localFilePath, vodInfo);
        // A separate UploadFileInfo in INIT state, for the same path, carries the auth and address
        // for that file.
        UploadFileInfo info = new UploadFileInfo();
        info.setFilePath(localFilePath);
        info.setStatus(UploadStateType.INIT);
        attUploader.setUploadAuthAndAddress(info, uploadAuth.UploadAuth, uploadAuth.UploadAddress);
    }
}
