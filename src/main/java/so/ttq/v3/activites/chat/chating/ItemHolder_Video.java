/*
 * Shows a video message as its preview image and plays it on tap. refresh loads the preview path
 * through the shared ImageHelper. onClick passes the video URL to AliyunVideoPlayKit.playFromLocal
 * with the application context.
 */
package so.ttq.v3.activites.chat.chating;

import aliyun.video.play.AliyunVideoPlayKit;

import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import cn.pelnovia.talnelor.android.libs.util.V;

import so.ttq.AppAgentX;
import so.ttq.R;
import so.ttq.v3.helper.imageload.ImageHelper;

class ItemHolder_Video extends AbstarctChatingHolder {

    private final ImageHelper mImageHelper;
    private final ImageView mImage;

    ItemHolder_Video(View view, ImageHelper imageHelper) {
        super(view);
        this.mImageHelper = imageHelper;
        mImage = V.$(itemView, R.id.v3_item_chating_content_image);
    }

    @Override
    public void refresh() {
        super.refresh();
        ContentVideo value = get().castContent();

        mImageHelper.display(value.getPreviewPath(), mImage);

    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // The content is cast again at click time, so the URL matches the message bound at that
        // moment.
        ContentVideo value = get().castContent();
        Log.d("打印", "onClick: 点击播放视频 = " + value.getVideoUrl());


        // 播放阿里云视频
        AliyunVideoPlayKit.playFromLocal(
                // 建议使用 Application Context
                AppAgentX.getApplication(),
                //播放本地或网络视频路径
                value.getVideoUrl()
        );
    }
}
