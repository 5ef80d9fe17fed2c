/*
 * Loads system notice messages page by page on a worker thread and keeps every loaded message in
 * chatMsgList. Each fetched page goes out through refreshData or loadMoreData, and the inherited
 * refresh and loadMore states are updated along the way. getNewNoticeMsgData resets page to 1
 * before fetching, while getNextNoticeMsgData requests whatever page is current. The page number
 * moves forward only after a response that holds at least ten entries. The class also saves a
 * video behind a progress dialog and sends a join-group request.
 */
package so.ttq.v4.ui.account;

import android.app.Application;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import cn.pelnovia.talnelor.t.tools.utils.ResourcesUtil;

import com.belbefen.core.kits.ThreadKit;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import so.ttq.R;
import so.ttq.utils.THintUtil;
import so.ttq.utils.ToastUtils;
import so.ttq.v3.parser.GsonSupport;
import so.ttq.v3.protocol.AppDataParcel;
import so.ttq.v4.base.AppListViewModel;
import so.ttq.v4.domain.ChatNoticeData;
import so.ttq.v4.domain.ChatNoticeMsgData;
import so.ttq.v4.event.MessageEvent;
import so.ttq.v4.event.MessageType;
import so.ttq.v4.network.util.LoadMoreState;
import so.ttq.v4.protocols.GetSysMsgProtocol;
import so.ttq.v4.tools.ChatMessageHelper;
import so.ttq.v4.tools.helper.VideoDownloadHelper;
import so.ttq.v4.ui.widgets.LoadingDialog;
import so.ttqv2.net.BaseHttpResult;
import so.ttqv2.net.RequestManager;
import so.ttqv2.repository.entity.JSONObjectDataEntity;

public class ChatNoticeViewModel extends AppListViewModel {

    public ChatNoticeViewModel(@NonNull Application application) {
        super(application);
    }


    private int chatType = 4;
    /**
     * The next page to request. It starts at 1, getNewNoticeMsgData resets it, and the background
     * fetch increments it only after a full page arrives.
     */
    private int page = 1;
    /**
     * All messages loaded so far, in display order. A refresh clears it and each successful fetch
     * appends to it, and both happen on the worker thread.
     */
    private final List<ChatNoticeMsgData> chatMsgList = new ArrayList<>();
    public List<ChatNoticeMsgData> getChatMsgList() {
        return chatMsgList;
    }

    private final MutableLiveData<List<ChatNoticeMsgData>> refreshData = new MutableLiveData<>();

    public LiveData<List<ChatNoticeMsgData>> getRefreshData() {
        return refreshData;
    }

    private final MutableLiveData<List<ChatNoticeMsgData>> loadMoreData = new MutableLiveData<>();
    public LiveData<List<ChatNoticeMsgData>> getLoadMoreData() {
        return loadMoreData;
    }

    /**
     * Gives the id of the first cached message, or 0 when nothing has been loaded yet.
     */
    public long getTopChatId() {
        if (chatMsgList.size() > 0) {
            return chatMsgList.get(0).getId();
        }
        return 0;
    }

    /**
     * Gives the id of the last cached message, or 0 when the list is empty.
     */
    public long getBottomChatId() {
        if (chatMsgList.size() > 0) {
            return chatMsgList.get(chatMsgList.size() - 1).getId();
        }
        return 0;
    }


    public void getNewNoticeMsgData() {
        page = 1;
        getNoticeMsgData(true);
    }

    public void getNextNoticeMsgData() {
        getNoticeMsgData(false);
    }

    /**
     * The start state is set with setValue, so callers must be on the main thread. Results come
     * back from the worker with postValue. isRefresh decides which state and which LiveData
     * receive the outcome.
     */
    private void getNoticeMsgData(boolean isRefresh) {

        if (isRefresh){
            refresh.setValue(true);
        }else {
            loadMore.setValue(LoadMoreState.START);
        }

        ThreadKit.execute(()->{
            // page is read when the task runs, not when the method is called.
            GetSysMsgProtocol protocol = new GetSysMsgProtocol(page);
            try {
                AppDataParcel parcel = protocol.submit();
                if (parcel.isSucceed()){
                    String json = parcel.getDataString();
                    ChatNoticeData data = GsonSupport.IMPL.parseJson(json,
                            new TypeToken<ChatNoticeData>(){}.getType());

                    // Loading the first page counts as reading the notices. It clears the unread
                    // count and posts a read event so other subscribers can update.
                    if (page == 1){
                        ChatMessageHelper.clearNoticeUnreadMessageNum();
                        EventBus.getDefault().post(new MessageEvent<>(MessageType.MESSAGE_TYPE_CHAT_NOTICE_READ));
                    }

                    refresh.postValue(data.getList().size() >= 10);
                    // For example, ten entries on page 1 move page to 2, so the next load asks for
                    // page 2. Seven entries leave page at 1, so the next load asks for page 1
                    // again.
                    if (data.getList().size() >= 10) {
                        page += 1;
                    }
                    if (isRefresh){
                        chatMsgList.clear();
                    }
                    for (int i = 0; i < data.getList().size(); i++) {
                        // The response carries sender_info once for the whole page, so its avatar
                        // and nickname are copied onto each non-null entry.
                        if (data.getList().get(i) != null) {
                            data.getList().get(i).setSender_head(data.getSender_info().getAvatar());
                            data.getList().get(i).setSender_name(data.getSender_info().getNickname());
                            String content = data.getList().get(i).getContent();
                            // Content that begins with "{" is parsed as a JSON LinkData payload
                            // and attached to the entry. Any other content stays plain text.
                            // Content is expected to be non-null here.
                            if (content.startsWith("{")) {
                                ChatNoticeMsgData.LinkData linkData = GsonSupport.IMPL.parseJson(content, new TypeToken<ChatNoticeMsgData.LinkData>() {
                                }.getType());
                                data.getList().get(i).setLinkData(linkData);
                            }
                        }else {
                            data.getList().remove(i);
                            // the next entry has shifted into index i
                            i--;
                        }
                    }

                    chatMsgList.addAll(data.getList());

                    if (isRefresh){
                        refreshData.postValue(data.getList());
                    }else {
                        loadMoreData.postValue(data.getList());
                        // After a load-more, the state becomes END when the page had entries and
                        // NOT_MORE when it was empty.
                        if (data.getList() != null && !data.getList().isEmpty()){
                            loadMore.postValue(LoadMoreState.END);
                        }else {
                            loadMore.postValue(LoadMoreState.NOT_MORE);
                        }
                    }

                }else {
                    // When the server reports failure, the matching indicator is stopped and the
                    // server's own message is shown.
                    if (isRefresh){
                        refresh.postValue(false);
                    }else {
                        loadMore.postValue(LoadMoreState.END);
                    }
                    THintUtil.t(parcel.message());
                }

            } catch (Exception e) {
                // Any exception, including a JSON parse failure, stops the matching indicator and
                // shows a generic hint.
                e.printStackTrace();
                if (isRefresh){
                    refresh.postValue(false);
                }else {
                    loadMore.postValue(LoadMoreState.END);
                }
                THintUtil.t("出错了");
            }
        });

    }

    /**
     * Shows a loading dialog whose text tracks the download percentage. The dialog is dismissed
     * with a toast on error or on completion.
     */
    public void saveVideo(Context context, String videoUrl){
        LoadingDialog dialog = new LoadingDialog(context);
        dialog.setLoading("视频保存中").show();
        VideoDownloadHelper helper = new VideoDownloadHelper(context, videoUrl, new VideoDownloadHelper.OnVideoDownloadListener() {

            @Override
            public void onProgress(String progress) {
                dialog.setLoadText("视频保存"+progress+"%");
            }

            @Override
            public void onError() {
                dialog.dismiss();
                ToastUtils.show("保存失败，请重试");
            }

            @Override
            public void onCompleted() {
                dialog.dismiss();
                ToastUtils.show(ResourcesUtil.getString(R.string.save_success));
            }
        });

        // Any dismissal of the dialog, whether by the user or by the callbacks above, calls cancel
        // on the helper.
        dialog.setOnDismissListener(dialog1 -> {
            helper.cancel();
        });
        helper.start();
    }

    /**
     * Runs the request on a new plain thread. On success it shows the server message from the
     * response data, and any other result is silent.
     */
    public void joinGroup(String chatId){
        new Thread(new Runnable() {
            @Override
            public void run() {
                BaseHttpResult<JSONObjectDataEntity> res = RequestManager.Chat.INSTANCE.joinGroup(chatId);
                if (res instanceof BaseHttpResult.OnSuccess){
                    JSONObjectDataEntity data = ((BaseHttpResult.OnSuccess<JSONObjectDataEntity>)res).getData();
                    if (data != null){
                        ToastUtils.show(data.getMsg());
                    }
                }
            }
        }).start();
    }
}
