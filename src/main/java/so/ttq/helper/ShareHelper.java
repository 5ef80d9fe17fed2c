/*
 * Builds share dialogs for posts, prize goods, food, invite codes and web pages, and also posts
 * links straight to QQ, Qzone and WeChat through the social share SDK. Each instance method
 * creates a new ShareFriendDialog with a type tag and payload, makes it cancelable by back press
 * and outside touch, gives it the public shareTypeListener, then passes it to showDialog.
 * showDialog shows it only when the context is a FragmentActivity that is not destroyed. The last
 * dialog built stays in a field for getShareDialog. The static methods need no instance: they wrap
 * a ShareLinkEntityItem as web media with a thumbnail from getShareImg, and only log the SDK
 * callbacks.
 */
package so.ttq.helper;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import so.ttq.R;
import so.ttq.activites.SendShare;
import so.ttq.dialog.imp.ShareFriendDialog;
import so.ttq.utils.LogUtils;
import so.ttq.v4.domain.bis.community.Posted;
import so.ttqv2.repository.entity.ShareLinkEntityItem;

/**
 * 分享朋友（单独分享或者消息分享）
 */

public class ShareHelper {
    /**
     * Type tags handed to ShareFriendDialog as its type argument. CODE is used by the invite-code
     * shares, FOOD by the food and mini-program shares, POSTED by sharePosted and GOOD by
     * shareGood. shareUrl and the web-window methods pass an empty string instead.
     */
    public final static String CODE = "code";
    public final static String FOOD = "food";
    public final static String POSTED = "posted";
    public final static String GOOD = "good";

    /**
     * Holds only the most recently built dialog, because every share call overwrites it. It is
     * null until the first share call.
     */
    private ShareFriendDialog shareFriendDialog;
    /**
     * Read at the moment each dialog is built. Assign it before calling a share method, because
     * the dialog already built keeps the old reference.
     */
    public ShareTypeListener shareTypeListener;

    /**
     * The context is not stored; every share method receives its own context and hands it to the
     * dialog.
     */
    public ShareHelper(Context context) {
    }

    /**
     * 帖子分享
     */
    public void sharePosted(final Context context, final String title, final String summary, final String url,
                            final String title_img, final ShareFriendDialog.OnPostedListener onPostedListener) {

        // Passes an empty recommend code and the POSTED tag. This is the only path that also
        // attaches an OnPostedListener to the dialog.
        shareFriendDialog = new ShareFriendDialog(context, "",
                title, url, summary, title_img, POSTED);
        shareFriendDialog.setCanceledOnTouchOutside(true);
        shareFriendDialog.setCancelable(true);
        shareFriendDialog.setOnPostedListener(onPostedListener);
        shareFriendDialog.setShareTypeListener(shareTypeListener);
        showDialog(context, shareFriendDialog);
    }

    /**
     * 分享链接
     */
    public void shareUrl(Context context, View v, String title, String summary, String url, String title_img) {
        // Delegates with an empty recommend code and an empty type, so this dialog carries no type
        // tag at all.
        showDialogWindow(context, "", title, url, summary, title_img, "");
    }

    /**
     * 分享夺宝信息
     */
    public void shareGood(final Context context, final String title, final String titleUrl,
                          final String content, final String imgUrl,
                          String drawPop, long view, String codeImg) {

        // Uses the dialog constructor that also takes drawPop, the view value and codeImg; no
        // recommend code argument is passed on this path.
        shareFriendDialog = new ShareFriendDialog(context, title, titleUrl,
                content, imgUrl, ShareHelper.GOOD, drawPop, view, codeImg);
        shareFriendDialog.setCanceledOnTouchOutside(true);
        shareFriendDialog.setCancelable(true);
        shareFriendDialog.setShareTypeListener(shareTypeListener);
        showDialog(context, shareFriendDialog);

    }

    /**
     * 分享好友吃货码
     */
    public void shareRecommendCode(Context mContext, String recommendCode, View v) {
        // The summary is joined as share_code text + code + ";" + share_content text. For code
        // "AB12" that gives share_code text, then "AB12;", then share_content text. The title
        // comes from the share_titel resource, and the link and image are fixed app URLs, so
        // callers supply only the code.
        showDialogWindow(mContext, recommendCode,
                mContext.getResources().getString(R.string.share_titel),
                "http://www.app.example/download.html",
                mContext.getResources().getString(R.string.share_code) + recommendCode + ";" +
                        mContext.getResources().getString(R.string.share_content),
                "http://www.app.example/static/images/share_logo.png",
                CODE);
    }

    /**
     * 分享美食
     */
    public void shareFood(Activity context, String title, String summary, String url, String title_img) {
        // Same shape as shareUrl, but tagged FOOD so the dialog can treat it as a food share.
        showDialogWindow(context, "", title, url, summary, title_img, FOOD);
    }

    /**
     * 分享吃货码（个人中心）
     */
    public void shareInvitation(Activity context, String recommendCode, String title, String summary, String url, String title_img) {
        // The recommend code is passed through unchanged together with the CODE tag.
        showDialogWindow(context, recommendCode, title, url, summary, title_img, CODE);
    }

    /**
     * Identical to the overload above except that isRequestPermission is forwarded to the
     * three-argument showDialog.
     */
    public void shareInvitation(Activity context, String recommendCode, String title, String summary, String url,
                                String title_img,boolean isRequestPermission){
        showDialogWindow(context,recommendCode,title,url,summary,title_img,CODE,isRequestPermission);
    }

    /**
     * Shared builder for the seven-value shares: new dialog, cancelable settings, listener, then
     * the activity-state check in showDialog.
     */
    private void showDialogWindow(final Context context, final String recommendCode, final String title, final String titleUrl,
                                  final String content, final String imgUrl, String type) {
        shareFriendDialog = new ShareFriendDialog(context, recommendCode,
                title, titleUrl, content, imgUrl, type);
        shareFriendDialog.setCanceledOnTouchOutside(true);
        shareFriendDialog.setCancelable(true);
        shareFriendDialog.setShareTypeListener(shareTypeListener);
        showDialog(context, shareFriendDialog);
    }

    /**
     * Builds the same dialog as the method above; the only difference is that it calls showDialog
     * with the flag.
     */
    private void showDialogWindow(final Context context, final String recommendCode, final String title, final String titleUrl,
                                  final String content, final String imgUrl,String type,boolean isRequestPermission){
        shareFriendDialog = new ShareFriendDialog(context, recommendCode,
                title, titleUrl, content, imgUrl, type);
        shareFriendDialog.setCanceledOnTouchOutside(true);
        shareFriendDialog.setCancelable(true);
        shareFriendDialog.setShareTypeListener(shareTypeListener);
        showDialog(context,shareFriendDialog,isRequestPermission);
    }

    /**
     * The int show, path_d and path go straight to the dialog constructor; the recommend code and
     * the type are both empty strings here.
     */
    public void showWebDialogWindow(final Context context, final int show, final String title, final String titleUrl,
                                    final String content, final String imgUrl, String path_d, String path) {
        shareFriendDialog = new ShareFriendDialog(context, show, "",
                title, titleUrl, content, imgUrl, "", path_d, path);
        shareFriendDialog.setCanceledOnTouchOutside(true);
        shareFriendDialog.setCancelable(true);
        shareFriendDialog.setShareTypeListener(shareTypeListener);
        showDialog(context, shareFriendDialog);
    }

    /**
     * Same dialog as the eight-argument version, shown through the flag-taking showDialog.
     */
    public void showWebDialogWindow(final Context context, final int show, final String title, final String titleUrl,
                                    final String content, final String imgUrl, String path_d, String path, boolean isRequestPermission) {
        shareFriendDialog = new ShareFriendDialog(context, show, "",
                title, titleUrl, content, imgUrl, "", path_d, path);
        shareFriendDialog.setCanceledOnTouchOutside(true);
        shareFriendDialog.setCancelable(true);
        shareFriendDialog.setShareTypeListener(shareTypeListener);
        showDialog(context, shareFriendDialog, isRequestPermission);
    }

    /**
     * Adds minids and minipath after path, selecting the twelve-argument dialog constructor.
     */
    public void showWebDialogWindowMini(final Context context, final int show, final String title, final String titleUrl,
                                        final String content, final String imgUrl, String path_d, String path, String minids, String minipath) {
        shareFriendDialog = new ShareFriendDialog(context, show, "",
                title, titleUrl, content, imgUrl, "", path_d, path, minids, minipath);
        shareFriendDialog.setCanceledOnTouchOutside(true);
        shareFriendDialog.setCancelable(true);
        shareFriendDialog.setShareTypeListener(shareTypeListener);
        showDialog(context, shareFriendDialog);
    }

    /**
     * Mini-program web share that forwards isRequestPermission to showDialog.
     */
    public void showWebDialogWindowMini(final Context context, final int show, final String title, final String titleUrl,
                                        final String content, final String imgUrl, String path_d, String path,
                                        String minids, String minipath, boolean isRequestPermission) {
        shareFriendDialog = new ShareFriendDialog(context, show, "",
                title, titleUrl, content, imgUrl, "", path_d, path, minids, minipath);
        shareFriendDialog.setCanceledOnTouchOutside(true);
        shareFriendDialog.setCancelable(true);
        shareFriendDialog.setShareTypeListener(shareTypeListener);
        showDialog(context, shareFriendDialog, isRequestPermission);
    }

    /**
     * Takes a single mini_path instead of the minids/minipath pair, so a different eleven-argument
     * dialog constructor is chosen by argument count.
     */
    public void showWebDialogWindow(final Context context, final int show, final String title, final String titleUrl,
                                    final String content, final String imgUrl, String path_d, String path,
                                    String mini_path) {
        shareFriendDialog = new ShareFriendDialog(context, show, "",
                title, titleUrl, content, imgUrl, "", path_d, path, mini_path);
        shareFriendDialog.setCanceledOnTouchOutside(true);
        shareFriendDialog.setCancelable(true);
        shareFriendDialog.setShareTypeListener(shareTypeListener);
        showDialog(context, shareFriendDialog);
    }

    /**
     * 分享美食（商品详情 分享 海报）
     */
    public void shareFood2(Activity activity, String title, String content,
                           String url, String image_url,
                           String name, String path) {
        // Poster-style food share: the name and path go to the nine-argument dialog constructor
        // through showDialogWindow2, with an empty recommend code.
        showDialogWindow2(activity, "", title, url, content, image_url, FOOD, name, path);


    }

    /**
     * 分享美食（商品详情 分享 海报）
     */
    public void shareFood2(Activity activity, String title, String content,
                           String url, String image_url,
                           String name, String path,boolean isRequestPermission) {
        // Same as the overload above but forwards isRequestPermission.
        showDialogWindow2(activity, "", title, url, content, image_url, FOOD, name, path,isRequestPermission);


    }

    /**
     * Like showDialogWindow, but also passes name and path, which selects the nine-argument dialog
     * constructor.
     */
    private void showDialogWindow2(final Context context, final String recommendCode, final String title, final String titleUrl,
                                   final String content, final String imgUrl,
                                   String type, String name, String path) {
        shareFriendDialog = new ShareFriendDialog(context, recommendCode,
                title, titleUrl, content, imgUrl, type, name, path);
        shareFriendDialog.setCanceledOnTouchOutside(true);
        shareFriendDialog.setCancelable(true);
        shareFriendDialog.setShareTypeListener(shareTypeListener);
        showDialog(context, shareFriendDialog);
    }

    /**
     * Same construction as the method above; the flag only changes which showDialog overload runs.
     */
    private void showDialogWindow2(final Context context, final String recommendCode, final String title, final String titleUrl,
                                   final String content, final String imgUrl,
                                   String type, String name, String path,boolean isRequestPermission) {
        shareFriendDialog = new ShareFriendDialog(context, recommendCode,
                title, titleUrl, content, imgUrl, type, name, path);
        shareFriendDialog.setCanceledOnTouchOutside(true);
        shareFriendDialog.setCancelable(true);
        shareFriendDialog.setShareTypeListener(shareTypeListener);
        showDialog(context, shareFriendDialog,isRequestPermission);
    }

    /**
     * 分享小程序
     */


    public void showMiniGoods(final Context context, final String title, final String titleUrl,
                              final String content, final String imgUrl,
                              String name, String path, String mini_id, String mini_path
    ) {
        // No recommend code is passed and the tag is always FOOD; mini_id and mini_path follow
        // name and path in the constructor.
        shareFriendDialog = new ShareFriendDialog(context, title, titleUrl, content, imgUrl, FOOD, name, path, mini_id, mini_path);
        shareFriendDialog.setCanceledOnTouchOutside(true);
        shareFriendDialog.setCancelable(true);
        shareFriendDialog.setShareTypeListener(shareTypeListener);
        showDialog(context, shareFriendDialog);
    }

    /**
     * 分享小程序
     */


    public void showMiniGoods(final Context context, final String title, final String titleUrl,
                              final String content, final String imgUrl,
                              String name, String path, String mini_id, String mini_path,
                              boolean isRequestPermission
    ) {
        // Same dialog as the nine-argument showMiniGoods, shown through the flag-taking
        // showDialog.
        shareFriendDialog = new ShareFriendDialog(context, title, titleUrl, content, imgUrl, FOOD, name, path, mini_id, mini_path);
        shareFriendDialog.setCanceledOnTouchOutside(true);
        shareFriendDialog.setCancelable(true);
        shareFriendDialog.setShareTypeListener(shareTypeListener);
        showDialog(context, shareFriendDialog, isRequestPermission);
    }

    /**
     * Returns null before any share method has run. Otherwise it returns the last dialog built,
     * which may already have been dismissed or never shown.
     */
    public Dialog getShareDialog() {
        return shareFriendDialog;
    }

    /**
     * 两个分支目前都直接显示对话框
     */
    private void showDialog(Context context, ShareFriendDialog dialog, boolean isRequestPermission) {
        // Any other context, such as an application context or an Activity that is not a
        // FragmentActivity, shows nothing and raises no error. The built dialog is still kept in
        // the field.
        if (context instanceof FragmentActivity) {
            // Showing a dialog on a destroyed activity fails because its window is gone, so the
            // call returns silently instead.
            if (((FragmentActivity) context).isDestroyed())
                return;
            else {
                if (isRequestPermission) {
                    dialog.show();
                } else {
                    dialog.show();
                }

            }

        }
    }

    /**
     * Same guard as the flag-taking overload: the dialog appears only for a live FragmentActivity
     * context.
     */
    private void showDialog(Context context, ShareFriendDialog dialog) {

        if (context instanceof FragmentActivity) {
            if (((FragmentActivity) context).isDestroyed())
                return;
            else
                dialog.show();

        }


    }

    /**
     * 分享同行，直接传Activity，不需要添加fragment
     */

    public static void shareCompanion(Activity activity, Posted posted, ShareLinkEntityItem entity) {
        // Passes the publisher id, a display name, the post id, the entity URL and the fixed value
        // 100 to SendShare.into. Anonymous publishers get the literal "匿名用户" instead of their
        // nickname. posted and its publisher must be non-null.
        SendShare.into(activity, posted.getPublisher().getId(),
                posted.getPublisher().isAnonymous() ? "匿名用户" : posted.getPublisher().getNickName(),
                posted.getId(), entity.getUrl(), 100);
    }


    /**
     * 分享QQ
     */

    public static void shareQQ(Activity activity, ShareLinkEntityItem entity) {
        // The entity URL becomes the link target, with the thumbnail from getShareImg and the
        // entity's title and summary. The four static share methods differ only in the SHARE_MEDIA
        // platform they set.
        UMWeb web = new UMWeb(entity.getUrl());
        web.setThumb(new UMImage(activity, getShareImg(entity)));  //缩略图
        web.setTitle(entity.getTitle());//标题
        web.setDescription(entity.getSummary());//描述
        // share() hands the work to the SDK. The outcome arrives later through ShareCallback,
        // which only logs it, so the caller learns nothing about success or cancel.
        new ShareAction(activity)
                .setPlatform(SHARE_MEDIA.QQ)
                .withMedia(web)
                .setCallback(new ShareCallback())
                .share();
    }

    /**
     * 分享QZone
     */

    public static void shareQZone(Activity activity, ShareLinkEntityItem entity) {
        // Same media build as shareQQ, sent to the QZONE platform.
        UMWeb web = new UMWeb(entity.getUrl());
        web.setThumb(new UMImage(activity, getShareImg(entity)));  //缩略图
        web.setTitle(entity.getTitle());//标题
        web.setDescription(entity.getSummary());//描述
        new ShareAction(activity)
                .setPlatform(SHARE_MEDIA.QZONE)
                .withMedia(web)
                .setCallback(new ShareCallback())
                .share();
    }

    /**
     * 分享微信好友
     */

    public static void shareWechat(Activity activity, ShareLinkEntityItem entity) {
        // Same media build as shareQQ, sent to WEIXIN, which shares to a single WeChat chat.
        UMWeb web = new UMWeb(entity.getUrl());
        web.setThumb(new UMImage(activity, getShareImg(entity)));  //缩略图
        web.setTitle(entity.getTitle());//标题
        web.setDescription(entity.getSummary());//描述
        new ShareAction(activity)
                .setPlatform(SHARE_MEDIA.WEIXIN)
                .withMedia(web)
                .setCallback(new ShareCallback())
                .share();
    }

    /**
     * 分享微信朋友圈
     */

    public static void shareWechatMoments(Activity activity, ShareLinkEntityItem entity) {
        // Same media build as shareQQ, sent to WEIXIN_CIRCLE, which shares to the WeChat moments
        // feed.
        UMWeb web = new UMWeb(entity.getUrl());
        web.setThumb(new UMImage(activity, getShareImg(entity)));  //缩略图
        web.setTitle(entity.getTitle());//标题
        web.setDescription(entity.getSummary());//描述
        new ShareAction(activity)
                .setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
                .withMedia(web)
                .setCallback(new ShareCallback())
                .share();
    }

    /**
     * Stateless listener; a new instance is created per share. It logs each stage under the tag
     * "分享回调" together with the platform name from toSnsPlatform().
     */
    private static class ShareCallback implements UMShareListener {

        @Override
        public void onStart(SHARE_MEDIA share_media) {
            LogUtils.i("分享回调", "onStart: " + share_media.toSnsPlatform());
        }

        @Override
        public void onResult(SHARE_MEDIA share_media) {
            LogUtils.i("分享回调", "onResult: " + share_media.toSnsPlatform());
        }

        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {
            // If the throwable has no message, string concatenation logs the text "null" after the
            // platform.
            LogUtils.i("分享回调", "onError: " + share_media.toSnsPlatform() + "  " + throwable.getMessage());
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media) {
            LogUtils.i("分享回调", "onCancel: " + share_media.toSnsPlatform());
        }
    }


    /**
     * An empty title image falls back to the same app logo URL that shareRecommendCode uses. For
     * example, "" gives the logo URL, while "a.png" is returned as is. A null title image is not
     * handled here.
     */
    private static String getShareImg(ShareLinkEntityItem entity) {

        if (entity.getTitle_img().equals(""))
            return "http://www.app.example/static/images/share_logo.png";
        else
            return entity.getTitle_img();
    }

    /**
     * Implemented by callers and passed into every dialog built here. The value of which is
     * supplied by ShareFriendDialog when the user picks a share target.
     */
    public interface ShareTypeListener {
        void onShareType(int which);
    }
}
