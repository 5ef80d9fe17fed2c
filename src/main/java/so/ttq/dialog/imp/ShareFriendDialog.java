/*
 * Shows a bottom-anchored share sheet: a grid of share targets, and optionally an invite-code
 * panel with a copy button, a text-share panel and a delete button. The constructors store the
 * share content. onCreate filters the four platform entries with the `show` bitmask, adds panels
 * and an extra entry according to `tag`, then calls onActionEvent to wire the listeners. A grid
 * tap goes to onItemClickEvent, which starts the share through the v2 ShareHelper and passes this
 * dialog as the result callback. invoke then turns each status into a handler message that shows a
 * toast.
 */
package so.ttq.dialog.imp;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import so.ttq.R;
import so.ttq.activites.SendShare;
import so.ttq.helper.ShareHelper;
import so.ttq.manager.statisticsapp.TTQStatisticsManager;
import so.ttq.utils.THintUtil;
import so.ttqv2.utils.SharePlatform;
import so.ttqv2.utils.ShareResult;
import so.ttqv2.utils.ShareWebParams;

/**
 * 分享好友对话框类
 *
 */
public class ShareFriendDialog extends Dialog implements View.OnClickListener, Function1<ShareResult, kotlin.Unit> {

    /**
     * layout_code holds tv_code and tv_copy and is shown only for tag "code". layout_share is the
     * text-share panel. layout_tips is shown only for tag "posted".
     */
    private LinearLayout layout_code;
    private LinearLayout layout_share;
    private RelativeLayout layout_tips;

    private TextView tv_code;
    private TextView tv_copy;
    private TextView tv_share_cancel;

    /**
     * Stays hidden until show() finds that the posted listener reports isSelf.
     */
    private TextView tv_share_del;

    private GridView gridView; // 网格显示缩略图
    private SimpleAdapter saImageItems; // 适配

    /**
     * Displayed in tv_code; tv_copy copies that displayed text to the clipboard.
     */
    private String recommendCode;

    //标题
    private String title;
    //内容
    private String content;
    //原链接
    private String titleUrl;
    //图片链接
    private String imgUrl;

    //分享平台图标
    private int[] image = {
            R.drawable.ssdk_oks_logo_wechat, R.drawable.ssdk_oks_logo_wechatmoments,
            R.drawable.ssdk_oks_logo_qq, R.drawable.ssdk_oks_logo_qzone
    };
    /**
     * Parallel to image: index i of both arrays forms one grid entry, and i is also stored as that
     * entry's "pf" value.
     */
    private Integer[] name = {
            R.string.we_chat, R.string.we_chat_f, R.string.qq, R.string.qzone
    };

    private Context context;

    /**
     * tag字段：一方面用于显示某些图标
     */
    private String tag;


    /**
     * Entries in grid order, filled in onCreate. Filtering and the prepended "posted" entry mean a
     * position need not equal its "pf" value.
     */
    private List<HashMap<String, Object>> shareList = new ArrayList<HashMap<String, Object>>();
    private OnPostedListener onPostedListener;


    // 位掩码：1 文字分享, 2 微信, 4 朋友圈, 8 QQ, 16 QQ空间
    private int show = 31;
    /**
     * True only after a constructor that takes `show`; then bit 1 of show decides layout_share
     * visibility, overriding the tag choice. Other constructors keep show at 31, with all bits
     * set, so they list all four platforms.
     */
    private boolean isWebShow = false;

    public ShareFriendDialog(Context context, final int show, final String recommendCode, final String title, final
    String titleUrl, final String content, final String imgUrl, String tag, String url, String mp) {
        // tag is dereferenced in onCreate and onClick, so every constructor needs a non-null tag.
        super(context, R.style.Dialog_Selector_Base);
        this.context = context;
        this.show = show;
        isWebShow = true;
        this.recommendCode = recommendCode;
        this.title = title;
        this.titleUrl = titleUrl;
        this.content = content;
        this.imgUrl = imgUrl;
        this.tag = tag;
        // url is stored in title_t and mp in url_t; onClick hands them to SendShare in that role.
        this.title_t = url;
        this.url_t = mp;
    }


    public ShareFriendDialog(Context context, final int show, final String recommendCode, final String title, final
    String titleUrl, final String content, final String imgUrl, String tag, String url, String mp, String path) {
        super(context, R.style.Dialog_Selector_Base);
        this.context = context;
        this.show = show;
        isWebShow = true;
        this.recommendCode = recommendCode;
        this.title = title;
        this.titleUrl = titleUrl;
        this.content = content;
        this.imgUrl = imgUrl;
        this.tag = tag;
        this.title_t = url;
        this.url_t = mp;
        // A non-empty path makes the layout_share click use the three-argument SendShare.into with
        // path first.
        this.path = path;
    }

    public ShareFriendDialog(Context context, final int show, final String recommendCode, final String title, final
    String titleUrl, final String content, final String imgUrl, String tag, String url, String mp, String mp_, String
                                     mp_path) {
        super(context, R.style.Dialog_Selector_Base);
        this.context = context;
        this.show = show;
        isWebShow = true;
        this.recommendCode = recommendCode;
        this.title = title;
        this.titleUrl = titleUrl;
        this.content = content;
        this.imgUrl = imgUrl;
        this.tag = tag;
        this.title_t = url;
        this.url_t = mp;
        // A non-empty mini_id switches the pf 0 entry to shareWechatMiniProgram with mini_path and
        // mini_id.
        this.mini_id = mp_;
        this.mini_path = mp_path;
    }

    public ShareFriendDialog(Context context, final String recommendCode, final String title, final String titleUrl,
                             final String content, final String imgUrl, String tag) {
        // Leaves title_t and url_t null, so a layout_share click falls through to
        // SendShare.into(context, titleUrl, title) unless tag is "good".
        super(context, R.style.Dialog_Selector_Base);
        this.context = context;
        this.recommendCode = recommendCode;
        this.title = title;
        this.titleUrl = titleUrl;
        this.content = content;
        this.imgUrl = imgUrl;
        this.tag = tag;
    }

    /**
     * Read only when tag is "good", in the layout_share click.
     */
    private long goodId;

    public ShareFriendDialog(Context context, final String title, final String titleUrl,
                             final String content, final String imgUrl, String tag, String name, long goodId, String
                                     path) {
        super(context, R.style.Dialog_Selector_Base);
        this.context = context;
        this.title = title;
        this.titleUrl = titleUrl;
        this.content = content;
        this.imgUrl = imgUrl;
        this.tag = tag;
        // name lands in title_t; with tag "good" onClick sends path, title_t and goodId.
        this.title_t = name;
        this.goodId = goodId;
        this.path = path;
    }


    public ShareFriendDialog(Context context, final String recommendCode, final String title, final String titleUrl,
                             final String content, final String imgUrl, String tag, String url, String mp) {
        super(context, R.style.Dialog_Selector_Base);
        this.context = context;
        this.recommendCode = recommendCode;
        this.title = title;
        this.titleUrl = titleUrl;
        this.content = content;
        this.imgUrl = imgUrl;
        this.tag = tag;
        this.title_t = url;
        this.url_t = mp;
    }

    public ShareFriendDialog(Context context, final String title, final String titleUrl,
                             final String content, final String imgUrl, String tag, String url, String mp, String
                                     mpid, String mpp) {
        // Sets no recommendCode, so tv_code receives null.
        super(context, R.style.Dialog_Selector_Base);
        this.context = context;
        this.title = title;
        this.titleUrl = titleUrl;
        this.content = content;
        this.imgUrl = imgUrl;
        this.tag = tag;
        this.title_t = url;
        this.url_t = mp;
        this.mini_id = mpid;
        this.mini_path = mpp;
    }

    /**
     * Runs once at the end of onCreate, after saImageItems exists. The column count equals the
     * entry count, so all entries share one row: show 6 with tag "posted" gives pf -1, 0 and 1, so
     * three columns.
     */
    protected void onActionEvent() {
        layout_share.setOnClickListener(this);

        tv_copy.setOnClickListener(this);
        tv_share_cancel.setOnClickListener(this);
        tv_share_del.setOnClickListener(this);

        gridView.setNumColumns(shareList.size());
        gridView.setAdapter(saImageItems);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                onItemClickEvent(position);
            }
        });
    }

    private String mini_id, mini_path;

    /**
     * Dispatches on the stored "pf", not on position. Example: show 20 (bits 4 and 16) keeps pf 1
     * and 3, so position 1 gives pf 3 and shares to QZONE. The share-type codes passed are: -1
     * gives 0, 0 gives 3, 1 gives 4, 2 gives 1 and 3 gives 2.
     */
    private void onItemClickEvent(int position) {

        int pf = (int) shareList.get(position).get("pf");

        switch (pf) {
            //动态

            case -1:
                // The in-app entry starts no platform share. It dismisses first, then hands
                // control to onShare.
                if (shareTypeListener != null)
                    shareTypeListener.onShareType(0);
                this.dismiss();
                if (onPostedListener != null) onPostedListener.onShare();
                break;

            //微信
            case 0:
                if (shareTypeListener != null)
                    shareTypeListener.onShareType(3);
                // A null or empty mini_id means a normal web-page share to the chat platform.
                if (TextUtils.isEmpty(mini_id)) {
                    so.ttqv2.utils.ShareHelper.INSTANCE.shareWeb(SharePlatform.WECHAT, new ShareWebParams(title,
                            content, titleUrl, imgUrl), this);
                } else {
                    so.ttqv2.utils.ShareHelper.INSTANCE.shareWechatMiniProgram(new ShareWebParams(title, content,
                            titleUrl, imgUrl), mini_path, mini_id, this);
                }
                // The statistics event is logged as soon as the share starts, whatever its result.
                TTQStatisticsManager.onEvent(context, "num_share_shareToWechatSession");
                // The result arrives later through invoke. The handler and context remain
                // referenced by the callback, so the toast still shows after dismissal.
                this.dismiss();
                break;

            //朋友圈
            case 1:
                if (shareTypeListener != null)
                    shareTypeListener.onShareType(4);
                so.ttqv2.utils.ShareHelper.INSTANCE.shareWeb(SharePlatform.WECHAT_CIRCLE, new ShareWebParams(title,
                        content, titleUrl, imgUrl), this);
                TTQStatisticsManager.onEvent(context, "num_shareDetail_shareToWechatTimeline");
                this.dismiss();
                break;

            //QQ
            case 2:
                if (shareTypeListener != null)
                    shareTypeListener.onShareType(1);
                so.ttqv2.utils.ShareHelper.INSTANCE.shareWeb(SharePlatform.QQ, new ShareWebParams(title, content,
                        titleUrl, imgUrl), this);
                TTQStatisticsManager.onEvent(context, "num_share_shareToQQ");
                this.dismiss();
                break;

            //QQ空间
            case 3:
                if (shareTypeListener != null)
                    shareTypeListener.onShareType(2);
                so.ttqv2.utils.ShareHelper.INSTANCE.shareWeb(SharePlatform.QZONE, new ShareWebParams(title, content,
                        titleUrl, imgUrl), this);
                TTQStatisticsManager.onEvent(context, "num_share_shareToQQZone");
                this.dismiss();
                break;

        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // 加载布局
        this.setContentView(R.layout.popupwindows_sharefriend_layout);
        int height = context.getResources().getDisplayMetrics().heightPixels;

        Window dialogWindow = this.getWindow();
        dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        dialogWindow.setGravity(Gravity.BOTTOM);
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        // The sheet covers 45% of the screen height at full width; a 2000 px screen gives 900 px.
        int mHeight = (int) ((height) * 0.45);
        lp.height = mHeight;
        dialogWindow.setAttributes(lp);

        gridView = (GridView) findViewById(R.id.share_gridView);
        tv_code = (TextView) findViewById(R.id.tv_code);
        tv_copy = (TextView) findViewById(R.id.tv_copy);
        tv_share_cancel = (TextView) findViewById(R.id.tv_share_cancel);
        layout_code = (LinearLayout) findViewById(R.id.layout_code);
        layout_share = (LinearLayout) findViewById(R.id.layout_share);
        layout_tips = (RelativeLayout) findViewById(R.id.layout_tips);
        tv_share_del = (TextView) findViewById(R.id.tv_share_del);
        tv_code.setText(recommendCode);

        // The map is built before the skip test. Index i is kept when bit 2<<i is set: 0 needs 2,
        // 1 needs 4, 2 needs 8 and 3 needs 16. Bit 1 never affects the grid.
        for (int i = 0; i < image.length; i++) {
            HashMap<String, Object> map = new HashMap<String, Object>();
            map.put("ItemImage", image[i]);
            map.put("ItemText", context.getResources().getString(name[i]));
            map.put("pf", i);
            if (i == 0 && (show & 2) == 0) continue;

            if (i == 1 && (show & 4) == 0) continue;

            if (i == 2 && (show & 8) == 0) continue;

            if (i == 3 && (show & 0x10) == 0) continue;

            shareList.add(map);
        }
        // 是发的动态才有动态这个标签
        if (tag.equals("posted")) {
            layout_tips.setVisibility(View.VISIBLE);
            // Inserted at position 0 so the in-app entry comes first, shifting every platform
            // entry one place right.
            HashMap<String, Object> map = new HashMap<String, Object>();
            map.put("ItemImage", R.drawable.ssdk_oks_logo_self);
            map.put("ItemText", context.getResources().getString(R.string.m_collect_tab_community));
            map.put("pf", -1);
            shareList.add(0, map);
        }

        // 邀请码
        if (tag.equals("code")) {
            // With tag "code" the invite panel shows and text sharing hides. "food" and "good"
            // show only the text-share panel, and any other tag hides both.
            layout_code.setVisibility(View.VISIBLE);
            layout_share.setVisibility(View.GONE);
        } else if (tag.equals("food") || tag.equals("good")) {
            layout_code.setVisibility(View.GONE);
            layout_share.setVisibility(View.VISIBLE);
        } else {
            layout_code.setVisibility(View.GONE);
            layout_share.setVisibility(View.GONE);
        }

        // This runs after the tag branch, so for show-taking constructors bit 1 decides
        // layout_share even when tag is "code".
        if (isWebShow) {
            if ((show & 1) != 0) {
                layout_share.setVisibility(View.VISIBLE);
            } else {
                layout_share.setVisibility(View.GONE);
            }
        }

        // Only ItemImage and ItemText are bound, to imageView1 and textView1; "pf" stays in the
        // map for click dispatch.
        saImageItems = new SimpleAdapter(context,
                shareList,
                R.layout.item_share_friend,
                new String[]{"ItemImage", "ItemText"},
                new int[]{R.id.imageView1, R.id.textView1});

        onActionEvent();
    }

    private String url_t;
    private String title_t;

    /**
     * tv_copy, tv_share_cancel, tv_share_del and layout_share all route here, selected by view id.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_copy) {
            ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
            cm.setText(tv_code.getText());
            THintUtil.t(context, "复制成功");
        } else if (v.getId() == R.id.tv_share_cancel) {
            this.dismiss();
        } //删除帖子
        else if (v.getId() == R.id.tv_share_del) {
            // Dismisses before calling onDelete, so the listener acts after the sheet is gone.
            this.dismiss();
            if (onPostedListener != null) onPostedListener.onDelete();
        } else if (v.getId() == R.id.layout_share) {
            // "good" ignores url_t. Otherwise a non-null url_t picks the two- or three-argument
            // form by whether path is empty, and a null url_t falls back to titleUrl and title.
            if (tag.equals("good")) {
                SendShare.into(context, path, title_t, goodId);
            } else {
                if (url_t != null) {
                    if (TextUtils.isEmpty(path)) {
                        SendShare.into(context, url_t, title_t);
                    } else {
                        SendShare.into(context, path, url_t, title_t);
                    }
                } else {
                    SendShare.into(context, titleUrl, title);
                }
            }
        }
    }

    /**
     * Must be set before show(), because show() checks it to reveal the delete button.
     */
    public void setOnPostedListener(OnPostedListener onPostedListener) {
        this.onPostedListener = onPostedListener;

    }

    @Override
    public void show() {
        super.show();
        // Only reveals the delete button; nothing here hides it again on a later show.
        if (onPostedListener != null && onPostedListener.isSelf()) {
            tv_share_del.setVisibility(View.VISIBLE);
        }
    }


    /*
     * 分享结果的回调
     */
    @Override
    public Unit invoke(ShareResult shareResult) {
        // 分享回调
        if (shareResult.getStatus() == 1) handler.sendEmptyMessage(1);
        else if (shareResult.getStatus() == 2) handler.sendEmptyMessage(2);
        else if (shareResult.getStatus() == 3) handler.sendEmptyMessage(3);
        // Statuses 1, 2 and 3 become handler messages of the same what value, and any other status
        // posts nothing. The handler runs on the looper of the thread that built the dialog, so
        // the toast is shown there.
        return null;
    }

    /**
     * 接口
     */
    public interface OnPostedListener {
        /**
         * Decides in show() whether the delete button is visible.
         */
        boolean isSelf();

        /**
         * Called after dismissal when the in-app entry (pf -1) is tapped.
         */
        void onShare();

        /**
         * Called after dismissal when tv_share_del is tapped.
         */
        void onDelete();
    }


    /**
     * Set only by the two constructors that take a path argument.
     */
    private String path;
    /**
     * Optional; each grid tap reports a numeric share type to it before the share starts.
     */
    private ShareHelper.ShareTypeListener shareTypeListener;

    public void setShareTypeListener(ShareHelper.ShareTypeListener shareTypeListener) {
        this.shareTypeListener = shareTypeListener;
    }

    // 自定义Handler类
    protected Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Each case picks "send" wording when title contains the importdata_message_01 text
            // and "share" wording otherwise, so title must be non-null here.
            switch (msg.what) {
                // Status 1: success.
                case 1:// 成功
                    if (title.contains(context.getText(R.string.importdata_message_01)))
                        THintUtil.t(context, "发送成功");
                    else THintUtil.t(context, "分享成功");
                    break;
                // Status 2: cancelled.
                case 2:// 取消
                    if (title.contains(context.getText(R.string.importdata_message_01)))
                        THintUtil.t(context, "取消发送");
                    else THintUtil.t(context, "取消分享");
                    break;
                // Status 3: failure.
                case 3:
                    if (title.contains(context.getText(R.string.importdata_message_01)))
                        THintUtil.t(context, "发送失败");
                    else THintUtil.t(context, "分享失败");
                    break;
                default:
                    break;
            }
        }
    };
}
