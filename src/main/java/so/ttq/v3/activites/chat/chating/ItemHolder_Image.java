/*
 * Shows an image message as its thumbnail and, on click, opens the full source image in
 * PhotoPreviewActivity.
 */
package so.ttq.v3.activites.chat.chating;

import android.view.View;
import android.widget.ImageView;

import cn.pelnovia.talnelor.android.libs.util.V;

import so.ttq.AppAgentX;
import so.ttq.R;
import so.ttq.v3.activites.photo.preview.PhotoPreviewActivity;
import so.ttq.v3.helper.imageload.ImageHelper;

class ItemHolder_Image extends AbstarctChatingHolder
{
    private final ImageView mImage;

    private final ImageHelper mImageHelper;
    ItemHolder_Image(View view, ImageHelper imageHelper)
    {
        super(view);
        this.mImageHelper = imageHelper;
        mImage = (ImageView) V.$(itemView, R.id.v3_item_chating_content_image);
    }

    @Override
    public void refresh()
    {
        super.refresh();
        ContentImage image = get().castContent();
        // The list shows thumbPath(); sourcePath() is used only for the preview opened on click.
        mImageHelper.display(image.thumbPath(), mImage);
    }

    @Override
    public void onClick(View v)
    {
        super.onClick(v);

        final ContentImage image = get().castContent();

        // Started from the application context rather than the clicked view's context.
        PhotoPreviewActivity.into(AppAgentX.getApplication(), image.sourcePath());
    }
}
