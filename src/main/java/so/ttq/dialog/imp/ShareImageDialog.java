/*
 * Shows a bottom-anchored sheet, built from the same layout as the friend-share dialog, for
 * sharing a local image file. onCreate builds three fixed platform entries and calls onActionEvent
 * to wire them. A grid tap shares filePath through the v2 ShareHelper with no result callback.
 * Tapping layout_share opens SendShare with filePath_ when that is non-empty, and with filePath
 * otherwise.
 */
package so.ttq.dialog.imp;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import cn.pelnovia.talnelor.t.tools.manager.LogManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import so.ttq.R;
import so.ttq.activites.SendShare;
import so.ttq.manager.statisticsapp.TTQStatisticsManager;
import so.ttq.v3.activites.main.guest.GuestOnClickListenerDecorator;
import so.ttqv2.utils.ShareHelper;
import so.ttqv2.utils.SharePlatform;

/**
 * 分享图片对话框类
 *
 */
public class ShareImageDialog extends Dialog implements View.OnClickListener {

    private LinearLayout layout_code;
    private LinearLayout layout_share;

    private TextView tv_code;
    private TextView tv_copy;
    private TextView tv_share_cancel;

    private GridView gridView; // 网格显示缩略图
    private SimpleAdapter saImageItems; // 适配

    //分享平台图标
    private int[] image = {
            R.drawable.ssdk_oks_logo_wechat, R.drawable.ssdk_oks_logo_wechatmoments,
            R.drawable.ssdk_oks_logo_qq
    };
    /**
     * Parallel to image; the three entries appear in this order, and the grid positions 0 to 2 in
     * the click switch rely on it.
     */
    private Integer[] name = {
            R.string.we_chat, R.string.we_chat_f, R.string.qq
    };

    private Context context;

    /**
     * Leaves filePath null; setPath must supply it before a platform tap.
     */
    public ShareImageDialog(Context context) {
        super(context, R.style.Dialog_Selector_Base);
        this.context = context;
    }

    public ShareImageDialog(Context context, String filePath) {
        super(context, R.style.Dialog_Selector_Base);
        this.context = context;
        this.filePath = filePath;
    }

    /**
     * filePath_, when non-empty, takes precedence over filePath only for the layout_share click;
     * grid shares still use filePath.
     */
    public ShareImageDialog(Context context, String filePath, String filePath_) {
        super(context, R.style.Dialog_Selector_Base);
        this.context = context;
        this.filePath = filePath;
        this.filePath_ = filePath_;
    }

    /**
     * Updates only filePath. The value is read when a tap happens, so it can change after the
     * dialog is shown.
     */
    public void setPath(String path) {
        this.filePath = path;
    }

    protected void onActionEvent() {
        // The panel click goes through GuestOnClickListenerDecorator, which wraps this dialog's
        // onClick.
        layout_share.setOnClickListener(new GuestOnClickListenerDecorator(this));
        tv_copy.setOnClickListener(this);
        tv_share_cancel.setOnClickListener(this);

        // Three columns match the three unfiltered entries, so they fit on one row.
        gridView.setNumColumns(3);
        gridView.setAdapter(saImageItems);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // No entries are filtered, so position equals the array index: 0 shares to WECHAT,
                // 1 to WECHAT_CIRCLE and 2 to QQ.
                switch (position) {
                    //微信
                    case 0:
                        Log.d("ShareSDK", "filePath ---->" + filePath);
                        // A null callback means no result toast is shown for image shares.
                        ShareHelper.INSTANCE.shareImage(SharePlatform.WECHAT, filePath, null);
                        TTQStatisticsManager.onEvent(context, "num_share_shareToWechatSession");
                        dismiss();
                        break;
                    //朋友圈
                    case 1:
                        ShareHelper.INSTANCE.shareImage(SharePlatform.WECHAT_CIRCLE, filePath, null);
                        TTQStatisticsManager.onEvent(context, "num_shareDetail_shareToWechatTimeline");
                        dismiss();
                        break;
                    //qq
                    case 2:
                        ShareHelper.INSTANCE.shareImage(SharePlatform.QQ, filePath, null);
                        TTQStatisticsManager.onEvent(context, "num_share_shareToQQ");
                        dismiss();
                        break;
                }
            }
        });
    }

    /**
     * Public, so callers may set these directly instead of through the constructors or setPath.
     */
    public String filePath;
    public String filePath_;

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
        int mHeight = (int) ((height) * 0.45);
        lp.height = mHeight;
        dialogWindow.setAttributes(lp);

        gridView = (GridView) findViewById(R.id.share_gridView);
        tv_code = (TextView) findViewById(R.id.tv_code);
        tv_copy = (TextView) findViewById(R.id.tv_copy);
        tv_share_cancel = (TextView) findViewById(R.id.tv_share_cancel);
        layout_code = (LinearLayout) findViewById(R.id.layout_code);
        layout_share = (LinearLayout) findViewById(R.id.layout_share);

        // The code panel never shows here, and the text-share panel always does.
        layout_code.setVisibility(View.GONE);
        layout_share.setVisibility(View.VISIBLE);

        // Kept local; the adapter holds the only reference after onCreate.
        List<HashMap<String, Object>> shareList = new ArrayList<HashMap<String, Object>>();
        for (int i = 0; i < image.length; i++) {
            HashMap<String, Object> map = new HashMap<String, Object>();
            map.put("ItemImage", image[i]);
            map.put("ItemText", context.getResources().getString(name[i]));
            shareList.add(map);
        }

        saImageItems = new SimpleAdapter(context,
                shareList,
                R.layout.item_share_friend,
                new String[]{"ItemImage", "ItemText"},
                new int[]{R.id.imageView1, R.id.textView1});

        // Must run after saImageItems is assigned, because onActionEvent installs it on the grid.
        onActionEvent();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_share_cancel) {
            this.dismiss();
        } else if (v.getId() == R.id.layout_share) {
            LogManager.e("shareIamgeDialog:::layout share---->");
            // A null or empty filePath_ falls back to filePath; the dialog is dismissed in either
            // case.
            if (filePath_ == null || filePath_.equals("")) {
                SendShare.into(getContext(), filePath);
            } else {
                SendShare.into(getContext(), filePath_);
            }
            this.dismiss();
        }
    }
}
