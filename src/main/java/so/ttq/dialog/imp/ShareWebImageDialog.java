/*
 * Shows an image as a bottom sheet that spans the screen width, with a row of share targets and a
 * tappable share area under it. The `show` bitmask decides whether the share area is visible and
 * which targets are listed. onCreate builds `shareList` and `saImageItems` and then calls
 * onActionEvent, which needs both to attach the grid and its listeners. A grid tap shares `imgUrl`
 * through ShareHelper, logs a statistics event and dismisses. A tap on the share area hands the
 * image, link and title to SendShare, and cancel only dismisses.
 */
package so.ttq.dialog.imp;

import android.app.Dialog;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SimpleAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import so.ttq.R;
import so.ttq.activites.SendShare;
import so.ttq.manager.statisticsapp.TTQStatisticsManager;
import so.ttqv2.utils.ShareHelper;
import so.ttqv2.utils.SharePlatform;

public class ShareWebImageDialog extends Dialog implements View.OnClickListener {
    // bit 1: share layout, bit 2: WeChat, bit 4: WeChat moments, bit 8: QQ
    private int show = 15;
    private List<HashMap<String, Object>> shareList;
    private LinearLayout layout_share;
    private GridView gridView;
    private RelativeLayout cancelButton;
    public String shareTitle;
    public String shareLinkSelf;
    public  String imgUrl;
    private int[] image = {R.drawable.ssdk_oks_logo_wechat,
            R.drawable.ssdk_oks_logo_wechatmoments,
            R.drawable.ssdk_oks_logo_qq};
    private Integer[] name = {R.string.we_chat,
            R.string.we_chat_f,
            R.string.qq,};
    private SimpleAdapter saImageItems;
    private Context context;
    private ImageView imageView;

    /**
     * `shareShow` replaces the default mask of 15, so a value such as 5 shows the share area and
     * only the target at index 1.
     */
    public ShareWebImageDialog(Context context, int shareShow, String title, String link, String logo) {
        super(context, R.style.Dialog_Selector_Base);
        this.context = context;
        this.show = shareShow;
        this.shareTitle = title;
        this.shareLinkSelf = link;
        this.imgUrl = logo;
    }

    /**
     * Keeps `show` at 15, so every target is listed, and leaves title and link null, so SendShare
     * is given nulls for them.
     */
    public ShareWebImageDialog(Context context, String msg) {
        super(context, R.style.Dialog_Selector_Base);
        this.context = context;
        this.imgUrl = msg;
    }

    /**
     * The image view reads `imgUrl` only in onCreate, but every click handler reads it when
     * clicked, so a later call changes what is shared but not what is displayed.
     */
    public void setPath(String path){
        imgUrl = path;
    }



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.popupwindows_sharewebimg_layout);
        int heightPixels = context.getResources().getDisplayMetrics().heightPixels;
        Window window = getWindow();
        // Clearing the decor padding lets the MATCH_PARENT width set below reach the screen edges.
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        window.setGravity(Gravity.BOTTOM);
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(layoutParams);

        layout_share  = (LinearLayout) findViewById(R.id.layout_share);
        gridView = (GridView) findViewById(R.id.share_gridView);
        cancelButton = (RelativeLayout) findViewById(R.id.share_cancel);
        imageView = (ImageView) findViewById(R.id.id_imgview);
        imageView.setImageURI(Uri.parse(imgUrl));

        if ((show & 1) != 0) {
            layout_share.setVisibility(View.VISIBLE);
        } else {
            layout_share.setVisibility(View.GONE);
        }

        shareList = new ArrayList<HashMap<String, Object>>();
        for (int j = 0; j < image.length; j++) {
            HashMap<String, Object> shareMap = new HashMap<String, Object>();
            shareMap.put("ItemImage", image[j]);
            shareMap.put("ItemText", context.getResources().getString(name[j]));
            // "pf" keeps the platform index j because disabled targets are left out of the list.
            // For example, with show = 13 (1 + 4 + 8) the list holds only j = 1 and j = 2, so grid
            // position 0 stands for index 1.
            shareMap.put("pf", j);
            // check if the flag of this platform is enabled
            boolean enable = false;
            // Target j is enabled by bit 2 << j, so index 0 uses 2, index 1 uses 4 and index 2
            // uses 8.
            if (j == 0) {
                if ((show & 2) != 0) {
                    enable = true;
                }
            } else if (j == 1) {
                if ((show & 4) != 0) {
                    enable = true;
                }
            } else if (j == 2) {
                if ((show & 8) != 0) {
                    enable = true;
                }
            }

            if (enable) {
                shareList.add(shareMap);
            }
        }

        // Only the image and text keys are bound to views, and "pf" stays in the map for the click
        // handler.
        saImageItems = new SimpleAdapter(context, shareList,
                R.layout.item_share_friend, new String[]{"ItemImage", "ItemText"},
                new int[]{R.id.imageView1, R.id.textView1});

        onActionEvent();
    }

    /**
     * 各个事件的监听处理等
     */
    protected void onActionEvent() {
        layout_share.setOnClickListener(this);
        cancelButton.setOnClickListener(this);
        // One column per enabled target, so all listed targets sit in a single row.
        gridView.setNumColumns(shareList.size());
        gridView.setAdapter(saImageItems);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position,
                                    long id) {
                // Turns the grid position back into the platform index stored under "pf", because
                // positions shift once a target is filtered out.
                position = (Integer) shareList.get(position).get("pf");
                if (position == 0) {
                    Log.d("ShareSDK","filePath ---->" + imgUrl);
                    ShareHelper.INSTANCE.shareImage(SharePlatform.WECHAT,imgUrl, null);
                    TTQStatisticsManager.onEvent(context, "num_share_shareToWechatSession");
                    dismiss();
                } else if (position == 1) {
                    ShareHelper.INSTANCE.shareImage(SharePlatform.WECHAT_CIRCLE,imgUrl, null);
                    TTQStatisticsManager.onEvent(context, "num_shareDetail_shareToWechatTimeline");
                    dismiss();
                } else if(position == 2){
                    ShareHelper.INSTANCE.shareImage(SharePlatform.QQ,imgUrl, null);
                    TTQStatisticsManager.onEvent(context, "num_share_shareToQQ");
                    dismiss();
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Neither branch applies to other views, and the share-area branch leaves the dialog open.
        if (v.getId() == R.id.share_cancel) {
            dismiss();
        }else if(v.getId() == R.id.layout_share){
           SendShare.into(context, imgUrl, shareLinkSelf, shareTitle);
        }
    }
}
