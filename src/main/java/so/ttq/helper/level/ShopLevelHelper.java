/*
 * Shows a shop's member level, either as an image loaded into an ImageView or as a text badge on a
 * TextView. Levels 2 to 7 carry a badge, and level 1 and unknown levels hide or blank it,
 * following the table below. The overloads that take an id tag the view with the shop id. When
 * views are reused while images load asynchronously, only a result whose tag still matches is
 * drawn. displayCircleTransform does the tagged Glide load and circular crop that the ImageView
 * overload with an id relies on.
 */
package so.ttq.helper.level;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;

import cn.pelnovia.talnelor.t.tools.manager.LogManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.BitmapImageViewTarget;

import so.ttq.R;
import so.ttq.v3.helper.imageload.GlideHelper;

/**
 * 商家等级标识帮助类
 */
public class ShopLevelHelper {

//    1:普通用户, （1:不显示标识）
//    2:铜牌会员, （2:显示铜牌图标）
//    3:银牌会员, （3:显示银牌图标）
//    4:金牌会员, （4:显示金牌图标）
//    5:钻石会员, （5:显示钻石图标）
//    6:糖糖VIP（显示VIP图标）
//    7:糖糖SVIP（显示SVIP图标）

    public static void showShopLevel(int shopLevel, String shopLevel_img, ImageView v) {
        // Reset to visible first, because a reused view may have been hidden by an earlier call
        // with level 1 or an unknown level.
        v.setVisibility(View.VISIBLE);
        switch (shopLevel) {
            case 1:
                // Level 1 is an ordinary user and shows no badge.
                v.setVisibility(View.GONE);
                break;
            case 2:
                // Levels 2 to 7 all load the given image URL the same way; the branches differ
                // only in their level number.
                GlideHelper.displayCircleTransform(v.getContext(), shopLevel_img, v);
                break;
            case 3:
                GlideHelper.displayCircleTransform(v.getContext(), shopLevel_img, v);
                break;
            case 4:
                GlideHelper.displayCircleTransform(v.getContext(), shopLevel_img, v);
                break;
            case 5:
                GlideHelper.displayCircleTransform(v.getContext(), shopLevel_img, v);
                break;
            case 6:
                GlideHelper.displayCircleTransform(v.getContext(), shopLevel_img, v);
                break;
            case 7:
                GlideHelper.displayCircleTransform(v.getContext(), shopLevel_img, v);
                break;
            default:
                // Any level outside 1 to 7, such as 0 or 8, hides the view just as level 1 does.
                v.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * @param shopLevel     等级
     */
    public static void showShopLevel(long id, int shopLevel, String shopLevel_img, ImageView v) {
        // Unlike the overload above, this one never hides the view; level 1 and unknown levels
        // pass an empty URL instead.
        v.setVisibility(View.VISIBLE);
        switch (shopLevel) {
            case 1:
                // With an empty URL the tag becomes just the id, and the empty check in
                // setResource keeps any loaded bitmap from being drawn.
                displayCircleTransform(v.getContext(), id, "", v);
                break;
            case 2:
                displayCircleTransform(v.getContext(), id, shopLevel_img, v);
                break;
            case 3:
                displayCircleTransform(v.getContext(), id, shopLevel_img, v);
                break;
            case 4:
                displayCircleTransform(v.getContext(), id, shopLevel_img, v);
                break;
            case 5:
                displayCircleTransform(v.getContext(), id, shopLevel_img, v);
                break;
            case 6:
                displayCircleTransform(v.getContext(), id, shopLevel_img, v);
                break;
            case 7:
                displayCircleTransform(v.getContext(), id, shopLevel_img, v);
                break;
            default:
                displayCircleTransform(v.getContext(), id, "", v);
                break;
        }

    }

    /**
     * 显示
     */
    public static void showShopLevel(long id, int shopLevel, String shopLevel_img, TextView v) {
        // Visibility is restored because the default branch below may have hidden this reused view
        // earlier.
        v.setVisibility(View.VISIBLE);
        //标记id  在有异步加载的 的 时候 覆盖的问题比较常见
        v.setTag(id);
        switch (shopLevel) {
            case 1:
                //最终是根据标记id 进行显示的
                if (id == (long) v.getTag()) {
                    v.setBackground(null);
                    v.setText("");
                }
                break;
            case 2:
                if (id == (long) v.getTag()) {
                    // Levels 2, 3 and 4 each have their own background; 5, 6 and 7 reuse the level
                    // 4 background and differ only in text.
                    v.setBackgroundResource(R.drawable.icon_mall_leve_cu);
                    v.setText("铜牌会员");
                }
                break;
            case 3:
                if (id == (long) v.getTag()) {
                    v.setBackgroundResource(R.drawable.icon_mall_leve_ag);
                    v.setText("银牌会员");
                }
                break;
            case 4:
                if (id == (long) v.getTag()) {
                    v.setBackgroundResource(R.drawable.icon_mall_leve_au);
                    v.setText("金牌会员");
                }
                break;
            case 5:
                if (id == (long) v.getTag()) {
                    v.setBackgroundResource(R.drawable.icon_mall_leve_au);
                    v.setText("钻石会员");
                }
                break;
            case 6:
                if (id == (long) v.getTag()) {
                    v.setBackgroundResource(R.drawable.icon_mall_leve_au);
                    v.setText("糖糖VIP");
                }
                break;
            case 7:
                if (id == (long) v.getTag()) {
                    v.setText("糖糖荣耀SVIP");
                    v.setBackgroundResource(R.drawable.icon_mall_leve_au);
                }
                break;
            default:
                // Unknown levels hide the badge, whereas level 1 leaves it visible but empty.
                v.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * 圆形显示
     * 给图片设置一个tag
     * 在回调里面判断是否需要真正给图片
     */
    public static void displayCircleTransform(final Context context, final long id, final String url,
            final ImageView image) {
        LogManager.e(id + "+url+" + url);
        // The view's own id is the tag key and url+id is the value, e.g. url "a.png" with id 42
        // gives "a.png42"; a later call on the same view overwrites it, so a slower earlier load
        // sees a mismatch.
        image.setTag(image.getId(), url + id);
        Glide.with(context)
                .asBitmap()
                .load(url)
                .centerCrop()
                .into(new BitmapImageViewTarget(image) {
                    @Override
                    protected void setResource(Bitmap resource) {
                        String oldUrl = (String) image.getTag(image.getId());// 获取ImageView中的url，在下面判断是否相等
                        if (!TextUtils.isEmpty(url) && (url + id).equals(oldUrl)) { // 判断URL是否相等，若相等将图片显示在UI上
                            RoundedBitmapDrawable circularBitmapDrawable =
                                    RoundedBitmapDrawableFactory.create(context.getResources(), resource);
                            circularBitmapDrawable.setCircular(true);
                            image.setImageDrawable(circularBitmapDrawable);
                        }
                    }
                });
    }
}
