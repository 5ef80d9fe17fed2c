/*
 * Maps a message content code to a view type in the 100 range, then inflates the from-side layout
 * and holder for it. chooseItemType decides the type from the content code, and for link messages
 * also from the link's src_type. createHolder turns that number back into a layout plus holder.
 * Both switches must stay in step, because a type that createHolder lacks yields null. The
 * ImageHelper and VoiceQueuePlayer given to the constructor are shared by every holder built here.
 */
package so.ttq.v3.activites.chat.chating;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import so.ttq.R;
import so.ttq.v3.activites.chat.voiceplay.VoiceQueuePlayer;
import so.ttq.v3.helper.imageload.ImageHelper;

class ItemFactory_From implements AbstarctItemFactory
{
    /**
     * The 100–110 range keeps these ids apart from ItemFactory's 0–4 and ItemFactory_To's 200s.
     * ItemFactory relies on that when it tries each delegate in turn.
     */
    private static final int ITEM_TYPE_UNDEFINED = 100;
    private static final int ITEM_TYPE_TEXT = 101;
    private static final int ITEM_TYPE_IMAGE = 102;
    private static final int ITEM_TYPE_VOICE = 103;
    private static final int ITEM_TYPE_IMAGE_TEXT_LINK = 104;
    private static final int ITEM_TYPE_FILE_TEXT_LINK = 105;
    private static final int ITEM_TYPE_IMAGE_TEXT_LINK_STYLE_6 = 107;
    private static final int ITEM_TYPE_VIDEO = 108;

    private static final int ITEM_TYPE_IMAGE_AND_TEXT = 109;

    private static final int ITEM_TYPE_IMAGE_AND_VOICE = 110;

    /**
     * Handed to the image, video and link holders so they all load pictures through one helper.
     */
    private final ImageHelper mImageHelper;
    /**
     * Shared by the voice holders, so every voice item here plays through the same player.
     */
    private final VoiceQueuePlayer mVoiceQueuePlayer;

    ItemFactory_From(ImageHelper imageHelper, VoiceQueuePlayer voiceQueuePlayer)
    {
        this.mImageHelper = imageHelper;
        this.mVoiceQueuePlayer = voiceQueuePlayer;
    }

    @Override
    public RecyclerView.ViewHolder createHolder(LayoutInflater layoutInflater, ViewGroup parent, int viewType, RecyclerView recyclerView)
    {
        switch (viewType)
        {
            // Unknown content falls back to the plain text layout with an undefined-content
            // holder.
            case ITEM_TYPE_UNDEFINED:
            {
                View view = layoutInflater.inflate(R.layout.v3_item_chating_from_text, parent, false);
                return new ItemHolder_Undefined(view);
            }
            case ITEM_TYPE_IMAGE:
            {
                View view = layoutInflater.inflate(R.layout.v3_item_chating_from_image, parent, false);
                return new ItemHolder_Image(view, mImageHelper);
            }
            case ITEM_TYPE_VOICE:
            {
                View view = layoutInflater.inflate(R.layout.v3_item_chating_from_voice, parent, false);
                // The two drawables are the from-side voice icon and an animation frame for the
                // holder.
                return new ItemHolder_Voice(view, mVoiceQueuePlayer, R.drawable.v3_voice_from, R.drawable.v3_from_voice_animation_frame_03);
            }
            case ITEM_TYPE_VIDEO:
            {
                View view = layoutInflater.inflate(R.layout.v3_item_chating_from_video, parent, false);
                return new ItemHolder_Video(view, mImageHelper);
            }
            case ITEM_TYPE_TEXT:
            {
                View view = layoutInflater.inflate(R.layout.v3_item_chating_from_text, parent, false);
                return new ItemHolder_Text(view, recyclerView);
            }
            case ITEM_TYPE_IMAGE_AND_TEXT:
            {
                View view = layoutInflater.inflate(R.layout.v3_item_chating_from_image_and_text, parent, false);
                return new ItemHolder_ImageAndText(view, recyclerView);
            }
            case ITEM_TYPE_IMAGE_AND_VOICE:
            {
                View view = layoutInflater.inflate(R.layout.v3_item_chating_from_image_and_voice, parent, false);
                return new ItemHolder_ImageAndVoice(view, mVoiceQueuePlayer, R.drawable.v3_voice_from, R.drawable.v3_from_voice_animation_frame_03);
            }
            case ITEM_TYPE_IMAGE_TEXT_LINK:
            {
                View view = layoutInflater.inflate(R.layout.v3_item_chating_from_imagetextlink, parent, false);
                return new ItemHolder_ImageTextLink2(view, mImageHelper);
            }
            case ITEM_TYPE_IMAGE_TEXT_LINK_STYLE_6:
            {
                // Same layout and holder as type 104; only the content module's background
                // differs.
                View view = layoutInflater.inflate(R.layout.v3_item_chating_from_imagetextlink, parent, false);
                view.findViewById(R.id.v3_item_chating_content_module).setBackgroundResource(R.drawable.bg_chat_from_link2);
                return new ItemHolder_ImageTextLink2(view, mImageHelper);
            }

            case ITEM_TYPE_FILE_TEXT_LINK:
            {
                // Reuses the image-text-link layout but pairs it with the file holder, which adds
                // download handling.
                View view = layoutInflater.inflate(R.layout.v3_item_chating_from_imagetextlink, parent, false);
                return new ItemHolder_FileTextLink(view, mImageHelper);
            }
            default:
                // Null tells ItemFactory this type belongs to another factory.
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
                // The content of a type 3 item must cast to ContentImageTextLink. For example,
                // src_type 6 gives 107 and any other value gives 104.
                return chooseImageTextLinkItemStyle(((ContentImageTextLink) item.castContent()).src_type);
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
                // Codes not listed here become 100 and are drawn with the undefined holder.
                return ITEM_TYPE_UNDEFINED;
        }
    }

    @Override
    public int chooseItemType(int messageContentType, ChatingMsgItem item)
    {
        return chooseItemType0(messageContentType, item);
    }

    private int chooseImageTextLinkItemStyle(int src_type)
    {
        // Only src_type 6 has its own style on this side.
        switch (src_type)
        {
            case 6:
                return ITEM_TYPE_IMAGE_TEXT_LINK_STYLE_6;


            default:
                return ITEM_TYPE_IMAGE_TEXT_LINK;
        }
    }
}
