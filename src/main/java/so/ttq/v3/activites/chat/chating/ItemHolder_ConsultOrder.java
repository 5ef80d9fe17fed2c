/*
 * Shows a consult-order card built from an image-text link. refresh fills four text fields from
 * the JSON in the link's extra and loads the link's image, and a click opens the link. The item's
 * content must cast to ContentImageTextLink.
 */
package so.ttq.v3.activites.chat.chating;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.pelnovia.talnelor.android.libs.util.V;

import org.json.JSONException;
import org.json.JSONObject;

import so.ttq.AppAgentX;
import so.ttq.R;
import so.ttq.utils.AnalysisUrlUtil;
import so.ttq.v3.activites.chat.ContentSrcType;
import so.ttq.v3.helper.imageload.ImageHelper;

class ItemHolder_ConsultOrder extends AbstarctChatingHolder
{
    private final TextView mNickName;
    private final TextView mType;
    private final TextView mOrderSn;//单号
    private final TextView mTime;//日期
    private final ImageView mImg;//图片

    private final ImageHelper mImageHelper;

    ItemHolder_ConsultOrder(View itemView, ImageHelper imageHelper)
    {
        super(itemView);
        this.mImageHelper = imageHelper;

        mNickName = (TextView) V.$(itemView, R.id.tv_1);
        mType = (TextView) V.$(itemView, R.id.tv_2);
        mOrderSn = (TextView) V.$(itemView, R.id.tv_3);
        mTime = (TextView) V.$(itemView, R.id.tv_4);
        mImg = (ImageView) V.$(itemView, R.id.img);
    }


    @Override
    public void refresh()
    {
        super.refresh();
        final ContentImageTextLink link = get().castContent();
        try
        {
            // optString returns an empty string for a missing key, so absent fields clear their
            // text. If extra is not valid JSON, the exception is printed and the fields keep their
            // current text. The image below still loads because it sits outside the try.
            JSONObject jsonObject = new JSONObject(link.extra);
            mNickName.setText(jsonObject.optString("q_asker"));
            mType.setText(jsonObject.optString("q_type"));
            mOrderSn.setText(jsonObject.optString("order_sn"));
            mTime.setText(jsonObject.optString("order_date"));

        } catch (JSONException e)
        {
            e.printStackTrace();
        }

        mImageHelper.display(link.image_url, mImg);
    }

    @Override
    public void onClick(View v)
    {
        super.onClick(v);

        final ContentImageTextLink link = get().castContent();

        // In room type 4 the raw URL is dispatched; in other rooms the link and its message entity
        // go to ContentSrcType.Kit.
        if (4 == mRoomType)
        {
            AnalysisUrlUtil.disPatchUrl(AppAgentX.getApplication(), link.url);
        } else
        {
            ContentSrcType.Kit.dispose(AppAgentX.getApplication(), link, get().msgEntity());
        }


    }
}
