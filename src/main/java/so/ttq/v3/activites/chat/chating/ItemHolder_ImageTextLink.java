/*
 * Shows an image-text link card and, on click, opens a target chosen by the room type and the
 * link's src_type. refresh passes the image URL through ImagePathPatchKit before loading it. Any
 * failure while picking a target, including an unknown src_type, ends in dispatching the link's
 * URL through AnalysisUrlUtil.
 */
package so.ttq.v3.activites.chat.chating;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.pelnovia.talnelor.android.libs.util.V;

import com.belbefen.ttq.patch.ImagePathPatchKit;

import so.ttq.AppAgentX;
import so.ttq.R;
import so.ttq.activites.WebActivityTest;
import so.ttq.tv3.mall.activites.goods.GoodsDetailsaActivity;
import so.ttq.tv3.mall.activites.myOrder.OrderInfoActivity;
import so.ttq.utils.AnalysisUrlUtil;
import so.ttq.v3.helper.imageload.ImageHelper;

class ItemHolder_ImageTextLink extends AbstarctChatingHolder
{
    private final ImageView mImage;
    private final TextView mTitle;
    private final TextView mContent;

    private final ImageHelper mImageHelper;

    ItemHolder_ImageTextLink(View itemView, ImageHelper imageHelper)
    {
        super(itemView);
        this.mImageHelper = imageHelper;
        mImage = (ImageView) V.$(itemView, R.id.v3_item_chating_content_itl_image);
        mTitle = (TextView) V.$(itemView, R.id.v3_item_chating_content_itl_title);
        mContent = (TextView) V.$(itemView, R.id.v3_item_chating_content_itl_content);
    }


    @Override
    public void refresh()
    {
        super.refresh();
        final ContentImageTextLink link = get().castContent();
        mTitle.setText(link.title);
        mContent.setText(link.content);
        mImageHelper.display(ImagePathPatchKit.patchUrl(link.image_url), mImage);
    }

    @Override
    public void onClick(View v)
    {
        super.onClick(v);

        final ContentImageTextLink link = get().castContent();

        // Room type 4 skips the src_type routing and dispatches the URL directly.
        if (4 == mRoomType)
        {
            AnalysisUrlUtil.disPatchUrl(AppAgentX.getApplication(), link.url);
        } else
        {
            try
            {
                // Types 1 and 2 both open the URL in WebActivityTest with the message id.
                int roomType = link.src_type;
                switch (roomType) {
                    case 1:
                        WebActivityTest.into(AppAgentX.getApplication(), link.url, get().msgEntity().getMsgId());
                        break;
                    case 2:
                        WebActivityTest.into(AppAgentX.getApplication(), link.url, get().msgEntity().getMsgId());
                        break;
                    // 商品链接
                    case 3:
                        // A goods link with a non-empty URL opens in the web page. With no URL,
                        // extra must hold the numeric goods id, and a failed parse drops to the
                        // catch.
                        if (link.url != null && !link.url.equals("")) {
                            WebActivityTest.into(v.getContext(), link.url, get().msgEntity().getMsgId());
                        }else {
                            long spid = Long.parseLong(link.extra);
                            GoodsDetailsaActivity.into(AppAgentX.getApplication(), spid);
                        }
                        break;
                    //订单链接
                    case 4:
                        String extra = link.extra;
                        // Splits on the full-width colon, so "No：12345" gives "12345". Without
                        // that colon, s[1] throws and the catch dispatches the URL.
                        String[] s = extra.split("：");
                        String orderNo = s[1];
                        OrderInfoActivity.into(AppAgentX.getApplication(), orderNo);
                        break;
                    default:
                        // Unknown types throw, which sends them through the catch to the same URL
                        // fallback as a failed parse.
                        throw new RuntimeException();
                }
            } catch (Exception e)
            {
                AnalysisUrlUtil.disPatchUrl(AppAgentX.getApplication(), link.url);
            }
        }
    }
}
