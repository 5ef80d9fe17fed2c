/*
 * Builds the to-side counterpart of ItemFactory_From for items that ItemFactory routes here when
 * toLeft is true. It maps content codes to view types in the 200 range and builds the to-side
 * layouts and holders. It differs in two places: its text holder gets source set to 0, and link
 * messages with src_type 7 get a consult-order layout and holder. chooseItemType and createHolder
 * must cover the same ids; otherwise createHolder returns null, and ItemFactory's next try, the
 * from factory, also returns null for 200-range ids. The constructor's image helper and voice
 * player are shared across all holders made here.
 */
package so.ttq.v3.activites.chat.chating;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import so.ttq.R;
import so.ttq.v3.activites.chat.voiceplay.VoiceQueuePlayer;
import so.ttq.v3.helper.imageload.ImageHelper;

class ItemFactory_To implements AbstarctItemFactory
{
    /**
     * The 200–210 range must not overlap ItemFactory's 0–4 or ItemFactory_From's 100s, because
     * ItemFactory picks a delegate by which one returns a non-null holder.
     */
    private static final int ITEM_TYPE_UNDEFINED = 200;
    private static final int ITEM_TYPE_TEXT = 201;
    private static final int ITEM_TYPE_IMAGE = 202;
    private static final int ITEM_TYPE_VOICE = 203;
    private static final int ITEM_TYPE_IMAGE_TEXT_LINK = 204;
    private static final int ITEM_TYPE_FILE_TEXT_LINK = 205;
    private static final int ITEM_TYPE_IMAGE_TEXT_LINK_STYLE_6 = 206;
    // 咨询订单
    private static final int ITEM_TYPE_IMAGE_TEXT_LINK_STYLE_7 = 207;
    private static final int ITEM_TYPE_VIDEO = 208;

    private static final int ITEM_TYPE_IMAGE_AND_TEXT = 209;

    private static final int ITEM_TYPE_IMAGE_AND_VOICE = 210;

    private final ImageHelper mImageHelper;
    private final VoiceQueuePlayer mVoiceQueuePlayer;

    public ItemFactory_To(ImageHelper mImageHelper, VoiceQueuePlayer mVoiceQueuePlayer)
    {
        this.mImageHelper = mImageHelper;
        this.mVoiceQueuePlayer = mVoiceQueuePlayer;
    }

    @Override
    public RecyclerView.ViewHolder createHolder(LayoutInflater layoutInflater, ViewGroup parent, int viewType, RecyclerView recyclerView)
    {
        switch (viewType)
        {
            case ITEM_TYPE_UNDEFINED:
            {
                View view = layoutInflater.inflate(R.layout.v3_item_chating_to_text, parent, false);
                return new ItemHolder_Undefined(view);
            }
            case ITEM_TYPE_IMAGE:
            {
                View view = layoutInflater.inflate(R.layout.v3_item_chating_to_image, parent, false);
                return new ItemHolder_Image(view, mImageHelper);
            }
            case ITEM_TYPE_VOICE:
            {
                View view = layoutInflater.inflate(R.layout.v3_item_chating_to_voice, parent, false);
                // Voice holders here get the to-side icon and animation frame instead of the
                // from-side ones.
                return new ItemHolder_Voice(view, mVoiceQueuePlayer, R.drawable.v3_voice_to, R.drawable.v3_to_voice_animation_frame_03);
            }
            case ITEM_TYPE_VIDEO:
            {
                View view = layoutInflater.inflate(R.layout.v3_item_chating_to_video, parent, false);
                return new ItemHolder_Video(view, mImageHelper);
            }
            case ITEM_TYPE_TEXT:
            {
                View view = layoutInflater.inflate(R.layout.v3_item_chating_to_text, parent, false);
                ItemHolder_Text holder = new ItemHolder_Text(view, recyclerView);
                // Only the to-side text holder sets source, to 0; the from side leaves the
                // holder's default.
                holder.source = 0;
                return holder;
            }

            case ITEM_TYPE_IMAGE_AND_TEXT:
            {
                View view = layoutInflater.inflate(R.layout.v3_item_chating_to_image_and_text, parent, false);
                return new ItemHolder_ImageAndText(view, recyclerView);
            }
            case ITEM_TYPE_IMAGE_AND_VOICE:
            {
                View view = layoutInflater.inflate(R.layout.v3_item_chating_to_image_and_voice, parent, false);
                return new ItemHolder_ImageAndVoice(view, mVoiceQueuePlayer, R.drawable.v3_voice_to, R.drawable.v3_to_voice_animation_frame_03);
            }
            case ITEM_TYPE_IMAGE_TEXT_LINK:
            {
                View view = layoutInflater.inflate(R.layout.v3_item_chating_to_imagetextlink, parent, false);
                return new ItemHolder_ImageTextLink2(view, mImageHelper);
            }
            case ITEM_TYPE_IMAGE_TEXT_LINK_STYLE_6:
            {
                View view = layoutInflater.inflate(R.layout.v3_item_chating_to_imagetextlink, parent, false);
                // Uses the same background drawable as the from factory's style 6.
                view.findViewById(R.id.v3_item_chating_content_module).setBackgroundResource(R.drawable.bg_chat_from_link2);
                return new ItemHolder_ImageTextLink2(view, mImageHelper);
            }
            case ITEM_TYPE_IMAGE_TEXT_LINK_STYLE_7:
            {
                // Gets its own layout and holder; the holder reads the order fields from the
                // link's extra JSON.
                View view = layoutInflater.inflate(R.layout.v3_item_chating_consult_order, parent, false);
                return new ItemHolder_ConsultOrder(view, mImageHelper);
            }
            case ITEM_TYPE_FILE_TEXT_LINK:
            {
                View view = layoutInflater.inflate(R.layout.v3_item_chating_to_imagetextlink, parent, false);
                // Same layout as plain links, paired with the file holder.
                return new ItemHolder_FileTextLink(view, mImageHelper);
            }
            default:
                // Null makes ItemFactory move on to the from factory.
                return null;
        }
    }


    private int chooseItemType0(int messageContentType, ChatingMsgItem item)
    {
        switch (messageContentType)
        {
            case 1:
                return ITEM_TYPE_TEXT;
            case 2:
                return ITEM_TYPE_IMAGE;
            case 3:
                // Type 3 content must cast to ContentImageTextLink; its src_type picks 206, 207 or
                // 204.
                return chooseImageTextLinkStyle(((ContentImageTextLink) item.castContent()).src_type);
            case 4:
                return ITEM_TYPE_VOICE;
            case 5:
                return ITEM_TYPE_VIDEO;
            case 6:
                return ITEM_TYPE_FILE_TEXT_LINK;
            case 11:
                return ITEM_TYPE_IMAGE_AND_TEXT;
            case 12:
                return ITEM_TYPE_IMAGE_AND_VOICE;

            default:
                // Codes not listed here become 200 and use the undefined holder on the text
                // layout.
                return ITEM_TYPE_UNDEFINED;
        }
    }

    @Override
    public int chooseItemType(int messageContentType, ChatingMsgItem item)
    {
        return chooseItemType0(messageContentType, item);
    }

    /**
     * For example, src_type 7 gives 207 (consult order), 6 gives 206, and 1 gives 204.
     */
    private int chooseImageTextLinkStyle(int src_type)
    {
        switch (src_type)
        {
            case 6:
                return ITEM_TYPE_IMAGE_TEXT_LINK_STYLE_6;

            // 咨询订单
            case 7:
                return ITEM_TYPE_IMAGE_TEXT_LINK_STYLE_7;

            default:
                return ITEM_TYPE_IMAGE_TEXT_LINK;
        }
    }
}
