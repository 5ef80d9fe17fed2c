/*
 * Binds an image-text-link chat message to a row with a title, body text and image, and routes
 * taps on the row. refresh fills the three views from the message's cast content. onClick picks
 * the action by room type.
 */
package so.ttq.v3.activites.chat.chating;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.pelnovia.talnelor.android.libs.util.V;

import com.belbefen.ttq.patch.ImagePathPatchKit;

import so.ttq.AppAgentX;
import so.ttq.R;
import so.ttq.WebContract;
import so.ttq.utils.AnalysisUrlUtil;
import so.ttq.v3.activites.chat.ContentSrcType;
import so.ttq.v3.helper.imageload.ImageHelper;

class ItemHolder_ImageTextLink2 extends AbstarctChatingHolder {
    private final TextView mTitle;
    private final TextView mContent;
    private final ImageView mImage;
    private final ImageHelper mImageHelper;

    ItemHolder_ImageTextLink2(View view, ImageHelper imageHelper) {
        super(view);
        this.mImageHelper = imageHelper;
        mImage = V.$(view, R.id.v3_item_chating_content_itl_image);
        mTitle = V.$(view, R.id.v3_item_chating_content_itl_title);
        mContent = V.$(view, R.id.v3_item_chating_content_itl_content);

    }

    @Override
    public void refresh() {
        super.refresh();
        ContentImageTextLink value = get().castContent();
        // Without castable content the method returns before touching the views, so they keep
        // whatever an earlier bound message set.
        if (value == null) {
            return;
        }
        mTitle.setText(value.title);
        mContent.setText(value.content);
        // With a null image_url no image is requested, and the image view is cleared.
        if (value.image_url != null) {
            // Values starting with "http" (which also matches "https") are patched as they are;
            // any other value is treated as a path and prefixed with WebContract.HOST, so
            // "/img/a.png" becomes HOST + "/img/a.png".
            if (value.image_url.startsWith("http")) {
                mImageHelper.display(ImagePathPatchKit.patchUrl(value.image_url), mImage);
            } else {
                mImageHelper.display(ImagePathPatchKit.patchUrl(WebContract.HOST + value.image_url), mImage);
            }
        } else {
            mImage.setImageDrawable(null);
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        ContentImageTextLink value = get().castContent();

        // Room type 4 opens the link URL directly through AnalysisUrlUtil; every other room type
        // hands the content and message entity to ContentSrcType.Kit.
        if (4 == mRoomType) {
            AnalysisUrlUtil.disPatchUrl(AppAgentX.getApplication(), value.url);
        } else {
            ContentSrcType.Kit.dispose(AppAgentX.getApplication(),
                    value,
                    get().msgEntity());
        }
    }
}
