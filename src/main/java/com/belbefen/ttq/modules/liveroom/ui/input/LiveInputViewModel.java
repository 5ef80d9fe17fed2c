/*
 * Builds outgoing chat content and sends it through the repository from getLiveDataRepository().
 * Each send method (text, goods, image) wraps a LiveContent of one type in an InputBundle and
 * passes it to internalSend. internalSend, and doRewardPoint in the same way, first posts Sending
 * to sendState and then forwards the first state emitted by the repository's LiveData. Observers
 * of getSendState therefore see Sending followed by the result of the latest request.
 */
package com.belbefen.ttq.modules.liveroom.ui.input;

import android.app.Application;
import android.graphics.BitmapFactory;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;

import com.belbefen.ttq.modules.liveroom.data.domain.LiveContent;
import com.belbefen.ttq.modules.liveroom.data.domain.LiveUser;
import com.belbefen.ttq.modules.liveroom.data.domain.SendState;
import com.belbefen.ttq.modules.liveroom.ui.BaseLiveViewModel;

public class LiveInputViewModel extends BaseLiveViewModel {

    /**
     * Mediator so that each request's repository LiveData can be attached as a temporary source
     * and its result relayed to one stable LiveData the UI observes.
     */
    private MediatorLiveData<SendState> sendState = new MediatorLiveData<>();


    public LiveInputViewModel(@NonNull Application application) {
        super(application);
    }

    public LiveData<SendState> getSendState() {
        return sendState;
    }

    /**
     * 发送文本消息
     */
    public void sendText(boolean isQuestion, String content) {

        InputBundle bundle = new InputBundle();
        LiveContent liveContent = new LiveContent();
        LiveContent.Text text = new LiveContent.Text();
        text.setContent(content);
        liveContent.setText(text);
        // The question flag is passed on to the repository's send call.
        bundle.setQuestion(isQuestion);
        bundle.setContent(liveContent);
        liveContent.setType(LiveContent.Type.TEXT);

        internalSend(bundle);
    }

    public void sendAdd(LiveContent.Goods goods) {
        InputBundle bundle = new InputBundle();
        LiveContent content = new LiveContent();
        content.setGoods(goods);
        // Goods messages are never sent as questions.
        bundle.setQuestion(false);
        bundle.setContent(content);
        content.setType(LiveContent.Type.LIVE_ADD);

        internalSend(bundle);
    }

    public void sendImage(String url) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // With inJustDecodeBounds set, decodeFile reads only the image header and fills
        // outWidth/outHeight without allocating a bitmap. If the file cannot be decoded, both are
        // -1 and those values are sent.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(url, options);
        InputBundle bundle = new InputBundle();
        LiveContent content = new LiveContent();
        LiveContent.Image image = new LiveContent.Image();
        image.setUrl(url);
        image.setWidth(options.outWidth);
        image.setHeight(options.outHeight);
        content.setType(LiveContent.Type.IMAGE);
        content.setImage(image);

        bundle.setContent(content);
        internalSend(bundle);
    }

    private void internalSend(InputBundle inputBundle) {

        // Sending is posted before the repository call so the UI can show progress while the
        // request runs.
        sendState.postValue(new SendState.Sending());
        LiveData<SendState> data = getLiveDataRepository().send(inputBundle.isQuestion(), inputBundle.getContent());
        // The source removes itself on its first emission, so only one result per request is
        // relayed and finished requests do not pile up as sources across repeated sends.
        sendState.addSource(data, state -> {
            sendState.removeSource(data);
            sendState.postValue(state);
        });
    }

    public void doRewardPoint(LiveUser liveUser, int point) {
        sendState.postValue(new SendState.Sending());
        LiveData<SendState> data = getLiveDataRepository().rewardPoint(liveUser, point);
        sendState.addSource(data, state -> {
            sendState.removeSource(data);
            sendState.postValue(state);
        });
    }
}
