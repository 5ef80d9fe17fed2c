/*
 * Binds each ChatNoticeMsgData row to a layout chosen by its item type code, using a table that
 * both constructors register. convert fills in the views for that type, then sets the sender name
 * on every type except 800 and 1000, and shows or hides the time on every row. Image rows are
 * sized from the bitmap's aspect ratio once Glide has loaded it. Voice rows animate only while
 * ChatVoiceTool reports their id as the one playing, so correct animation depends on the activity
 * redrawing the list when playback state changes. Type 800, and any unregistered code, falls to
 * the default branch, which fills only the notice text.
 */
package so.ttq.v4.ui.account;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.media.ThumbnailUtils;
import android.provider.MediaStore;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;

import com.blankj.utilcode.util.ConvertUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.ImageViewTarget;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import so.ttq.R;
import so.ttq.utils.AnalysisEmojiUtil;
import so.ttq.utils.AnalysisUrlUtil;
import so.ttq.v4.domain.ChatMsgVideoData;
import so.ttq.v4.domain.ChatNoticeMsgData;
import so.ttq.v4.tools.ChatVoiceTool;
import so.ttq.v4.tools.ConvertDateUtil;
import so.ttq.v4.tools.GlideTools;
import so.ttq.v4.ui.home.AutoSizeUtils;

/**
 * Each row's view type is the item type reported by its ChatNoticeMsgData, which decides both the
 * layout and the branch taken in convert.
 */
public class ChatNoticeAdapter extends BaseMultiItemQuickAdapter<ChatNoticeMsgData, BaseViewHolder> {
    private static final String TAG = ChatNoticeAdapter.class.getName();

    /**
     * Registers the same type-to-layout table as the no-argument constructor, but starts from the
     * given list.
     */
    public ChatNoticeAdapter(List<ChatNoticeMsgData> data) {
        super(data);
        addItemType(102, R.layout.item_chat_text_left);
        addItemType(202, R.layout.item_chat_image_left);
        addItemType(302, R.layout.item_chat_link_left);
        addItemType(402, R.layout.item_chat_voice_left);
        addItemType(502, R.layout.item_chat_video_left);
        addItemType(602, R.layout.item_chat_file_left);
        addItemType(702, R.layout.item_chat_shop_left);
        addItemType(800, R.layout.item_chat_system_notice);
        addItemType(1000, R.layout.item_chat_system_article);
    }

    /**
     * Starts with no data. Rows arrive later through setList and addData.
     */
    public ChatNoticeAdapter() {
        addItemType(102, R.layout.item_chat_text_left);
        addItemType(202, R.layout.item_chat_image_left);
        addItemType(302, R.layout.item_chat_link_left);
        addItemType(402, R.layout.item_chat_voice_left);
        addItemType(502, R.layout.item_chat_video_left);
        addItemType(602, R.layout.item_chat_file_left);
        addItemType(702, R.layout.item_chat_shop_left);
        addItemType(800, R.layout.item_chat_system_notice);
        addItemType(1000, R.layout.item_chat_system_article);
    }

    @Override
    protected void convert(BaseViewHolder helper, ChatNoticeMsgData data) {
        Context mContext = helper.itemView.getContext();
        // A 5 dp corner radius is shared by the link, video, file, shop and article images.
        int radius = AutoSizeUtils.dp2px(mContext, 5);
        switch (helper.getItemViewType()) {
            case 102: {
                GlideTools.loadCircleImageNoAnim(mContext, data.getSender_head(), helper.getView(R.id.iv_chat_head));
                TextView tv = helper.getView(R.id.tv_chat_content);
                // Emoji spans are applied first, and then URL handling runs on the same builder
                // that the TextView now shows.
                SpannableStringBuilder builder = AnalysisEmojiUtil.getExpressionString(mContext, data.getContent());
                tv.setText(builder);
                AnalysisUrlUtil.getUrl(mContext, tv, builder);
            }
            break;
            case 202: {
                GlideTools.loadCircleImageNoAnim(mContext, data.getSender_head(), helper.getView(R.id.iv_chat_head));
                setImageSize(mContext, data.getContent(), helper.getView(R.id.iv_chat_content));
            }
            break;
            case 302: {
                GlideTools.loadCircleImageNoAnim(mContext, data.getSender_head(), helper.getView(R.id.iv_chat_head));
                GlideTools.loadRoundImage(mContext, data.getLinkData().image_url, helper.getView(R.id.v3_item_chating_content_itl_image), radius);
                helper.setText(R.id.v3_item_chating_content_itl_title, data.getLinkData().title);
                helper.setText(R.id.v3_item_chating_content_itl_content, data.getLinkData().content);
            }
            break;
            case 402: {
                GlideTools.loadCircleImageNoAnim(mContext, data.getSender_head(), helper.getView(R.id.iv_chat_head));
                LinearLayout voiceParent = (LinearLayout) helper.getView(R.id.ll_chat_voice);
                ViewGroup.LayoutParams param = voiceParent.getLayoutParams();
                // The voice bubble is a fixed 100 dp wide whatever the message.
                param.width = ConvertUtils.dp2px(100);
                voiceParent.setLayoutParams(param);
                if (ChatVoiceTool.getInstance().isCurrentPlaying(data.getId())) {
                    // Inside case 402 the 401 test is false, so the left-side animation and the
                    // left-side idle frame are the ones used.
                    playVoiceAnim(helper.getView(R.id.iv_chat_anim), helper.getItemViewType() == 401 ? R.drawable.bg_voice_anim_right : R.drawable.bg_voice_anim_left);
                } else {
                    stopVoiceAnim(helper.getView(R.id.iv_chat_anim), helper.getItemViewType() == 401 ? R.mipmap.ic_chat_voice_anim_13 : R.mipmap.ic_chat_voice_anim_03);
                }
            }
            break;
            case 502: {
                //视频消息
                GlideTools.loadCircleImageNoAnim(mContext, data.getSender_head(), helper.getView(R.id.iv_chat_head));
                // Empty content leaves the video image as it is. An http URL loads a preview
                // through ChatMsgVideoData, and anything else gets a local thumbnail made from
                // video_url.
                if (!TextUtils.isEmpty(data.getContent())) {
                    ImageView imgView = helper.getView(R.id.iv_chat_video);
                    if (data.getContent().startsWith("http")) {
                        GlideTools.loadRoundImage(mContext, ChatMsgVideoData.getPreviewPath(data.getContent()), imgView, radius);
                    } else {
                        RoundedBitmapDrawable rbd = RoundedBitmapDrawableFactory.create(mContext.getResources(), ThumbnailUtils.createVideoThumbnail(data.getVideo_url(), MediaStore.Video.Thumbnails.MINI_KIND));
                        rbd.setCornerRadius(radius);
                        imgView.setImageDrawable(rbd);
                    }
                }
            }
            break;
            case 602: {
                GlideTools.loadCircleImageNoAnim(mContext, data.getSender_head(), helper.getView(R.id.iv_chat_head));
                GlideTools.loadRoundImage(mContext, data.getLinkData().image_url, helper.getView(R.id.iv_chat_file), radius);
                helper.setText(R.id.tv_chat_file_title, data.getLinkData().title);
                helper.setText(R.id.tv_chat_file_content, data.getLinkData().content);
            }
            break;
            case 702: {
                GlideTools.loadCircleImageNoAnim(mContext, data.getSender_head(), helper.getView(R.id.iv_chat_head));
                GlideTools.loadRoundImage(mContext, data.getLinkData().image_url, helper.getView(R.id.iv_chat_shop), radius);
                helper.setText(R.id.tv_chat_content_title, data.getLinkData().title);
                helper.setText(R.id.tv_chat_content_content, data.getLinkData().content);
                // Here the break sits inside the braces, which has the same effect as the breaks
                // after the other blocks.
                break;
            }
            case 1000: {
                GlideTools.loadRoundImage(mContext, data.getImg_url(), helper.getView(R.id.iv_chat_article_img), radius);
                // Article rows show the title and the content on two lines in one TextView.
                helper.setText(R.id.tv_chat_article_title, data.getTitle() + "\n" + data.getContent());
            }
            break;
            // Handles type 800 and any other code that has no case above, setting only
            // tv_chat_notice.
            default:
                helper.setText(R.id.tv_chat_notice, data.getContent());
        }

        // Notice (800) and article (1000) layouts have no sender name. For all other types,
        // setGone(false) makes the name visible.
        if (helper.getItemViewType() != 800 && helper.getItemViewType() != 1000) {
            helper.setGone(R.id.tv_chat_name, false);
            helper.setText(R.id.tv_chat_name, data.getSender_name());
        }

        TextView tv = helper.getView(R.id.tv_chat_time);
        // add_time is taken as seconds and multiplied by 1000 into milliseconds for formatting.
        // Zero or a negative value hides the time row.
        if (data.getAdd_time() > 0) {
            tv.setVisibility(View.VISIBLE);
            tv.setText(ConvertDateUtil.getTimeString(data.getAdd_time() * 1000));
        } else {
            tv.setVisibility(View.GONE);
        }

    }

    /**
     * Loads the URL as a bitmap, then sets the view's size from the bitmap's width-to-height ratio
     * before showing it rounded.
     */
    private void setImageSize(Context context, String url, ImageView imageView) {
        Glide.with(context).asBitmap().load(url).into(new ImageViewTarget<Bitmap>(imageView) {

            @Override
            public void onLoadStarted(Drawable placeholder) {
                super.onLoadStarted(placeholder);
            }

            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                super.onLoadFailed(errorDrawable);
                // On failure the image is cleared, so a recycled view does not keep an older
                // picture.
                imageView.setImageResource(0);
            }

            @Override
            protected void setResource(Bitmap resource) {
                if (resource != null) {
                    // zoom 2 turns the 102 base into 204 px, which is the fixed side in the
                    // narrowest and widest cases.
                    int zoom = 2;
                    float height = 0;
                    float width = 0;

                    // Examples: 300x600 gives 0.5, which takes the second branch and yields
                    // 204x408. 800x600 gives about 1.33, yielding 405 wide by 303.75, cut to 303.
                    // 1000x100 gives 10, yielding 510x204.
                    float proportion = (float) resource.getWidth() / (float) resource.getHeight();

                    //a、宽高比小于2:5，宽为204，高为510
                    //b、宽高比小于等于1:2并且大于等于2:5，宽为204，高按比例计算
                    //c、宽高比小于1并且大于1:2，高为405，宽按比例计算
                    //d、宽高比小于2并且大于等于1，宽为405，高按比例计算
                    //e、宽高比小于2.5并且大于等于2，高为204，宽按比例计算
                    //f、宽高比大于等于2.5，宽为510，高为204
                    if (proportion < 0.4) {
                        width = 102.0f * zoom;
                        height = width * 2.5f;
                    } else if (proportion >= 0.4 && proportion <= 0.5) {//等宽
                        width = 102.0f * zoom;
                        height = width / proportion;
                    } else if (proportion > 0.5 && proportion < 1) {
                        height = 405;
                        width = proportion * height;
                    } else if (proportion >= 1 && proportion < 2) {
                        width = 405;
                        height = (1 / proportion) * width;
                    } else if (proportion >= 2 && proportion < 2.5) {//等高
                        height = 102.0f * zoom;
                        // Dividing by 1/proportion is the same as multiplying, so the width is 204
                        // times the ratio: 2.2 gives 448.8.
                        width = height / (1 / proportion);
                    } else if (proportion >= 2.5) {//等高
                        height = 102.0f * zoom;
                        width = height * 2.5f;
                    }

                    // The sizes are raw pixels with no dp conversion, and the int casts drop any
                    // fraction. The LinearLayout params assume the image sits in a LinearLayout.
                    LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams((int) width, (int) height);
                    imageView.setLayoutParams(linearParams);

                    imageView.setImageBitmap(resource);

                    // The rounded drawable replaces the bitmap set just above, with a corner
                    // radius of 10 px.
                    RoundedBitmapDrawable rbd = RoundedBitmapDrawableFactory.create(context.getResources(), resource);
                    rbd.setCornerRadius(10);
                    imageView.setImageDrawable(rbd);
                }

            }
        });
    }


    /**
     * Sets the animation resource and then casts the view's current drawable to start it, so resId
     * has to be an animation-list drawable.
     */
    private void playVoiceAnim(ImageView imageView, int resId) {
        imageView.setImageResource(resId);
        //播放动画
        AnimationDrawable anim = (AnimationDrawable) imageView.getDrawable();
        if (null != anim) {
            anim.start();
            Log.d(TAG, "Voice playAnim");
        }
    }

    /**
     * Acts only when an animation is currently set. Otherwise the view keeps its existing image
     * and resId is not applied.
     */
    private void stopVoiceAnim(ImageView imageView, int resId) {
        Drawable drawable = imageView.getDrawable();
        if (drawable instanceof AnimationDrawable) {
            ((AnimationDrawable) drawable).stop();
            imageView.setImageResource(resId);
            Log.d(TAG, "Voice StopAnim");
        }
    }
}
