/*
 * Shows a file link (icon, title and text) with a mask over it until the file is in the app's
 * download folder. refresh looks for the file by the last path segment of its URL. A click
 * downloads the file through FileUtils, shows the percentage on the mask, then hides the mask and
 * opens the file with openPDFInNative.
 */
package so.ttq.v3.activites.chat.chating;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.pelnovia.talnelor.android.libs.util.V;

import java.io.File;

import so.ttq.R;
import so.ttq.utils.FileUtils;
import so.ttq.utils.StorageAccessHelper;
import so.ttq.v3.helper.imageload.ImageHelper;
import so.ttq.v3.protocol.downloader.FileDownloader;
import so.ttq.v3.utils.Toasts;

class ItemHolder_FileTextLink extends AbstarctChatingHolder
{
    private final ImageView mImage;
    private final TextView mTitle;
    private final TextView mContent;
    private final TextView tvProgress;


    private final LinearLayout llMask;

    private final ImageHelper mImageHelper;

    ItemHolder_FileTextLink(View itemView, ImageHelper imageHelper)
    {
        super(itemView);
        this.mImageHelper = imageHelper;


        mImage = (ImageView) V.$(itemView, R.id.v3_item_chating_content_itl_image);
        mTitle = (TextView) V.$(itemView, R.id.v3_item_chating_content_itl_title);
        mContent = (TextView) V.$(itemView, R.id.v3_item_chating_content_itl_content);

        tvProgress = (TextView) V.$(itemView, R.id.tv_progress);
        llMask = (LinearLayout) V.$(itemView, R.id.ll_mask);
    }


    @Override
    public void refresh()
    {
        super.refresh();

        final ContentFlieTextLink link = get().castContent();
        mTitle.setText(link.title);
        mContent.setText(link.content);



        mImageHelper.display(link.image_url, mImage);

        try
        {
            // 已下载的文件不再显示遮罩
            String url = link.url;
            // For example, "files/a/report.pdf" gives "report.pdf". A URL without "/" gives the
            // whole string, since lastIndexOf returns -1 and -1 + 1 is 0.
            String fileName = url.substring(url.lastIndexOf("/") + 1);
            File file = StorageAccessHelper.appDownloadFile(itemView.getContext(), fileName);
            if(file.exists())
            {
                llMask.setVisibility(View.GONE);
            }
            else
            {
                llMask.setVisibility(View.VISIBLE);
            }
        }catch (Exception e)
        {
            // A failure here, such as a null url, is only printed, and the mask keeps the
            // visibility it had before.
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(final View v)
    {
        super.onClick(v);

        final ContentFlieTextLink link = get().castContent();


        FileUtils.downloadFile(v.getContext(), link.url, new FileDownloader.OnDownloadCallback() {
            @Override
            public void progress(int each, int total) {
                llMask.setVisibility(View.VISIBLE);
                tvProgress.setVisibility(View.VISIBLE);
                // each is shown as the percentage, so 42 becomes "42%". The mask is made visible
                // again in case refresh had hidden it.
                tvProgress.setText(each + "%");
            }

            @Override
            public void success(File target) {
                llMask.setVisibility(View.GONE);
                FileUtils.openPDFInNative(v.getContext(), target);
            }

            @Override
            public void error(int code, String msg) {
                // Only the message is shown; the mask and progress text stay as last set.
                Toasts.show(v.getContext(), msg);
            }
        });
    }
}
