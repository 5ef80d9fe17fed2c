/*
 * Holds the comment editor's state: the ids being replied to, the picked image paths (at most
 * three), the mentions and links inserted into the text, and the send-button state. doCheckText
 * runs on every text change; it toggles the send button and drops any mention or link no longer
 * present in the text. doSend rewrites the text, sends it through CommunityRepository and puts the
 * outcome on sendResult: the Success data, or null on failure.
 */
package so.ttq.v4.ui.community.inputs;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import so.ttq.R;
import so.ttq.v3.utils.Toasts;
import so.ttq.v4.base.AppViewModel;
import so.ttq.v4.data.DataResult;
import so.ttq.v4.data.community.CommunityRepository;
import so.ttq.v4.data.community.LocalDataSource;

public class EditCommentsViewModel extends AppViewModel {
    /**
     * The image cap; doGetPics asks the picker only for the slots still free.
     */
    private final int                         max_pics_count = 3;
    /**
     * Created with an empty list and never replaced; addPics and removePic change it in place and
     * set the same instance again so that observers fire.
     */
    private final MutableLiveData<List<String>> pics           = new MutableLiveData<>(new ArrayList<>());
    private CommunityRepository               repository;
    private EditComments                      editComments;
    private MutableLiveData<Boolean> sendBtnEnabled;
    private MutableLiveData<Integer> picsPickerNum;
    /** 发送结果 */
    private MediatorLiveData<EditCommentsResult> sendResult;

    //------------------------------------------------------------------------------------------
    public EditCommentsViewModel(@NonNull Application application) {
        super(application);

        repository = new CommunityRepository(new LocalDataSource(application));
        editComments = new EditComments();
        sendResult = new MediatorLiveData<>();
    }

    public String getReplyUserName() {
        return replyUserName;
    }

    public void doCheckText(String text) {
        internalCheckSendBtnEnabled(text);
        internalCheckAtUser(text);
        internalCheckLinks(text);
    }

    /**
     * Built on the first call and set to false right away through the empty-string check;
     * internalCheckSendBtnEnabled writes to it, so this must run before doCheckText.
     */
    public LiveData<Boolean> getSendBtnEnabled() {
        if (sendBtnEnabled == null) {
            sendBtnEnabled = new MutableLiveData<>();
            internalCheckSendBtnEnabled("");
        }
        return sendBtnEnabled;
    }

    /**
     * Starts at null so the activity's observer skips its first call; doGetPics writes here, so
     * this getter must have run first.
     */
    public LiveData<Integer> getPicsPickerNum() {
        if (picsPickerNum == null) {
            picsPickerNum = new MutableLiveData<>(null);
        }
        return picsPickerNum;
    }

    public LiveData<List<String>> getPics() {
        return pics;
    }

    public LiveData<EditCommentsResult> getSendResult() {
        return this.sendResult;
    }

    //------------------------------------------------------------------------------------------
    public void doGetPics() {
        // With one image held the picker count becomes 2; with three held only the capacity toast
        // is shown.
        if (pics.getValue().size() < max_pics_count) {
            picsPickerNum.setValue(max_pics_count - pics.getValue().size());
        } else {
            Toasts.show(//
                    getApplication()//
                    , getApplication().getString(R.string.msg_maxi_capacity)
            );
        }
    }

    public void doSend(String text) {
        awaitState.setValue(true);
        // Each link key in the text is replaced by the full string stored for it by addLink.
        for (Map.Entry<String, String> entry : editComments.getLinks().entrySet()) {
            text = text.replace(entry.getKey(), entry.getValue());
        }
        // Each "@name " token is removed from the text; the nickname-to-id map stays in
        // editComments, which goes to the repository with the text.
        for (Map.Entry<String, Long> entry : editComments.getAtUsers().entrySet()) {
            text = text.replace("@" + entry.getKey() + " ", "");
        }
        editComments.setText(text);

        LiveData<DataResult<EditCommentsResult>> result = repository.sendComments(getPostedId(), getCommentsId(), getReplyUserId(), editComments);
        // Listens to the repository result once: the first value removes the source, clears the
        // waiting state and sets sendResult. A value that is neither Success nor Fail leaves
        // sendResult unchanged.
        sendResult.addSource(result, (r) -> {
            sendResult.removeSource(result);
            awaitState.setValue(false);

            if (r instanceof DataResult.Success) {
                sendResult.setValue((EditCommentsResult) ((DataResult.Success) r).data);

            } else if (r instanceof DataResult.Fail) {
                sendResult.setValue(null);
                Toasts.show(getApplication(), ((DataResult.Fail) r).msg);

            }
        });
    }


    /**
     * Removes through the iterator so entries can go during the loop. contains is a substring
     * test, so a nickname Al is kept while the text holds "Alice".
     */
    private void internalCheckAtUser(String text) {
        Iterator<String> keys = editComments.getAtUsers().keySet().iterator();
        while (keys.hasNext()) {
            if (!text.contains(keys.next()))
                keys.remove();
        }
    }

    private void internalCheckLinks(String text) {
        Iterator<String> links = editComments.getLinks().keySet().iterator();
        while (links.hasNext()) {
            if (!text.contains(links.next()))
                links.remove();
        }
    }

    private void internalCheckSendBtnEnabled(String text) {
        if (TextUtils.isEmpty(text)) {
            sendBtnEnabled.setValue(false);
        } else {
            sendBtnEnabled.setValue(true);
        }
    }

    /**
     * Adding the same nickname again replaces its member id.
     */
    public void addAtUser(String nickname, long memberId) {
        editComments.getAtUsers().put(nickname, memberId);
    }

    public void addPics(List<String> paths) {
        pics.getValue().addAll(paths);
        pics.setValue(pics.getValue());
    }

    /**
     * List.remove removes only the first equal path when the same path was added twice.
     */
    public void removePic(String path) {
        pics.getValue().remove(path);
        pics.setValue(pics.getValue());
    }

    private long postedId;

    public void setPostedId(long postedId) {
        this.postedId = postedId;
    }

    private long commentsId;

    public void setCommentsId(long commentsId) {
        this.commentsId = commentsId;
    }

    private long replyUserId;

    public void setReplyUserId(long replyUserId) {
        this.replyUserId = replyUserId;
    }

    private String replyUserName;

    public long getReplyUserId() {
        return replyUserId;
    }

    public long getCommentsId() {
        return commentsId;
    }

    public long getPostedId() {
        return postedId;
    }

    public EditComments getCommetnsEdit() {
        return this.editComments;
    }

    public void setReplyUserName(String replyUserName) {
        this.replyUserName = replyUserName;
    }

    private int extIndex;

    public int getExtIndex() {
        return extIndex;
    }

    public void setExtIndex(int extIndex) {
        this.extIndex = extIndex;
    }

    public void addLink(String data) {
        // Drops the first and last characters and splits the rest on "##". For "<5##t>" that gives
        // "5##t", and "img5" becomes the key that maps to the whole string.
        String groups = data.substring(1, data.length() - 1);
        String[] split = groups.split("##");
        editComments.getLinks().put("img" + split[0], data);
    }
}
