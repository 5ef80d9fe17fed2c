/*
 * Shows an invite screen with a four-cell share grid and a copyable code. onCreate builds the grid
 * from the parallel image and name arrays, then getShareLink fetches the share title, summary,
 * URL, image and code on a worker thread. Only after that succeeds does the UI thread fill in the
 * code and attach the grid click listener, so the shared fields are set before any share can read
 * them. Share outcomes come back through invoke, which forwards the status to ShareHandler so the
 * hint shows on the main thread. The copy label puts the displayed code on the clipboard.
 */
package so.ttq.activites;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import cn.pelnovia.talnelor.t.tools.helper.DialogHelper;
import cn.pelnovia.talnelor.t.tools.utils.ThreadUtil;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import so.ttq.R;
import so.ttq.domain.bean.share.ShareLinkBean;
import so.ttq.factory.DialogFactory;
import so.ttq.manager.statisticsapp.TTQStatisticsManager;
import so.ttq.protocol.iprivate.get.GetRecommendCodeProtocol;
import so.ttq.protocol.iprivate.get.GetShareFrendLinkProtocol;
import so.ttq.utils.THintUtil;
import so.ttq.v3.app.activity.AppActivity;
import so.ttqv2.utils.ShareHelper;
import so.ttqv2.utils.SharePlatform;
import so.ttqv2.utils.ShareResult;
import so.ttqv2.utils.ShareWebParams;

public class InviteFriend extends AppActivity implements View.OnClickListener, Function1<ShareResult, Unit> {
    private GridView    gridView;
    private SimpleAdapter   saImageItems;
    /**
     * Filled by getShareLink on a worker thread and read by the grid listener; all four stay null
     * until that request succeeds.
     */
    private String content,title,title_img,titleUrl;
    private TextView tv_code;
    private TextView tv_copy;
    private ShareHandler shareHandler;

    /**
     * Icons for the grid cells. Index i here must line up with name[i] and with the case numbers
     * in itemClik, so reordering one means reordering the other and the switch.
     */
    private int[] image ={
            R.drawable.ssdk_oks_logo_wechat,
            R.drawable.ssdk_oks_logo_wechatmoments,
            R.drawable.ssdk_oks_logo_qq,
            R.drawable.ssdk_oks_logo_qzone
    };
    private Integer[] name = {
            R.string.we_chat,
            R.string.we_chat_f,
            R.string.qq,
            R.string.qzone
    };
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invite_friend);
        setTitleText(R.string.item_message_invitefriend);
        gridView = findViewById(R.id.share_gridView);
        tv_code = findViewById(R.id.tv_code);
        tv_copy = findViewById(R.id.tv_copy);
        // Each map is one cell. The keys ItemImage and ItemText are the from-keys the adapter
        // binds to imageView1 and textView1, so they must match exactly.
        List<Map<String,Object>> dataList=new ArrayList<>();
        for (int i = 0; i<image.length; i++){
            Map<String, Object> map = new HashMap<>();
            map.put("ItemImage",image[i]);
            map.put("ItemText", getResources().getString(name[i]));
            dataList.add(map);
        }
        saImageItems = new SimpleAdapter(this,
                                         dataList,
                                         R.layout.item_share_friend,
                                         new String[] {
                                                 "ItemImage",
                                                 "ItemText"
                                         },
                                         new int[] {
                                                 R.id.imageView1,
                                                 R.id.textView1
                                         });
        gridView.setAdapter(saImageItems);

        tv_copy.setOnClickListener(this);
        // Created before getShareLink starts, so invoke always has a handler to post to once
        // sharing is possible.
        shareHandler = new ShareHandler(this);

        getShareLink();
    }

    private void getShareLink()
    {
        ThreadUtil.execute(new Runnable()
        {
            @Override
            public void run()
            {
                // Runs on the ThreadUtil worker. When submit fails nothing else happens: the code
                // text stays as the layout set it and the grid gets no click listener.
                GetShareFrendLinkProtocol getShareLinkProtocol=new GetShareFrendLinkProtocol(InviteFriend.this,"C");
                if(getShareLinkProtocol.submit()){
                    // Only the first entry of the returned list is used; an empty list would make
                    // get(0) throw on this worker thread.
                    title=((ShareLinkBean)((List)getShareLinkProtocol.getData()).get(0)).getTitle();
                    content=((ShareLinkBean)((List)getShareLinkProtocol.getData()).get(0)).getSummary();
                    titleUrl=((ShareLinkBean)((List)getShareLinkProtocol.getData()).get(0)).getUrl();
                    title_img=((ShareLinkBean)((List)getShareLinkProtocol.getData()).get(0)).getTitle_img();

                    // View changes must run on the UI thread. The fields above are already
                    // assigned when this posts, so the listener added by itemClik never sees them
                    // unset.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            tv_code.setText(((ShareLinkBean)((List)getShareLinkProtocol.getData()).get(0)).verify_code);
                            itemClik();
                        }
                    });

                }
            }
        });
    }

    @Override
    public boolean onNavigateUp()
    {
        finish();
        return true;
    }

    public void performDemand()
    {
        // TextUtils.isEmpty returns true for null, so this takes the first branch: a bar dialog
        // shows while a new thread fetches a recommend code.
        if(TextUtils.isEmpty(null)){
            final Dialog mDialog=DialogFactory.optionDialog(this, DialogFactory.Type.BAR,2);
            DialogHelper.showDialog(this, mDialog);
            new Thread(new Runnable()
            {
                @Override
                public void run()
                {
                    GetRecommendCodeProtocol protocol = new GetRecommendCodeProtocol(InviteFriend.this);
                    if (protocol.submit()) {
                        final String code = (String) protocol.getData();
                        // The dialog is dismissed on both outcomes of submit, so it does not stay
                        // up after the request returns.
                        DialogHelper.dismissDialog(InviteFriend.this, mDialog);
                        runOnUiThread(new Runnable()
                        {
                            @Override
                            public void run()
                            {
                                tv_code.setText(code);

                            }
                        });

                        THintUtil.t(InviteFriend.this,"code="+code);
                    } else {
                        // On failure the message from the data package is shown; the empty-string
                        // concatenation turns a null message into the text null.
                        THintUtil.t(InviteFriend.this,""+protocol.getDataPackage().message);
                        DialogHelper.dismissDialog(InviteFriend.this, mDialog);
                    }
                }
            }).start();
        }else {
            tv_code.setText(null);
        }
    }



    public void itemClik() {
        // Positions follow the order of image and name. Each case builds ShareWebParams from the
        // fetched fields and passes this activity as the result callback, so invoke gets the
        // outcome. Any position outside 0 to 3 does nothing.
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View view,
                                    int pos, long id) {
                switch (pos) {
                    case 0:
                        ShareHelper.INSTANCE.shareWeb(
                                SharePlatform.WECHAT,
                                new ShareWebParams(title, content, titleUrl, title_img),
                                InviteFriend.this
                        );
                        TTQStatisticsManager.onEvent(InviteFriend.this, "num_share_shareToWechatSession");
                        break;
                    case 1:
                        ShareHelper.INSTANCE.shareWeb(
                                SharePlatform.WECHAT_CIRCLE,
                                new ShareWebParams(title, content, titleUrl, title_img),
                                InviteFriend.this
                        );
                        TTQStatisticsManager.onEvent(InviteFriend.this, "num_shareDetail_shareToWechatTimeline");
                        break;
                    case 2:
                        ShareHelper.INSTANCE.shareWeb(
                                SharePlatform.QQ,
                                new ShareWebParams(title, content, titleUrl, title_img),
                                InviteFriend.this
                        );
                        TTQStatisticsManager.onEvent(InviteFriend.this, "num_share_shareToQQ");
                        break;
                    case 3:
                        ShareHelper.INSTANCE.shareWeb(
                                SharePlatform.QZONE,
                                new ShareWebParams(title, content, titleUrl, title_img),
                                InviteFriend.this
                        );
                        TTQStatisticsManager.onEvent(InviteFriend.this, "num_share_shareToQQZone");
                        break;
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.tv_copy:
                // Copies whatever tv_code shows at this moment, which is the layout's text until a
                // code has been loaded.
                ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                cm.setText(tv_code.getText());
                THintUtil.t(this,"复制成功");

                break;
        }
    }

    public static void into(Context mContext){
        Intent intent =new Intent();
        intent.setClass(mContext,InviteFriend.class);
        mContext.startActivity(intent);
    }

    @Override
    public Unit invoke(ShareResult result) {
        // The share status becomes msg.what, so ShareHandler reacts only to 1, 2 and 3 and drops
        // other values. Posting through the handler moves the hint onto the looper it was created
        // on, whatever thread calls invoke.
        shareHandler.sendEmptyMessage(result.getStatus());
        return null;
    }

    @Override
    protected void onDestroy() {
        // Drops pending status messages so that no hint appears for a destroyed screen.
        shareHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    /**
     * Static, so it keeps no implicit reference to the activity. The context is held weakly, and
     * once that reference is cleared handleMessage returns without doing anything.
     */
    public static class ShareHandler extends Handler{
        WeakReference<Context> mContextR;
        public ShareHandler(Context mContext)
        {
            mContextR=new WeakReference<>(mContext);
        }

        @Override
        public void handleMessage(Message msg)
        {
            Context context=mContextR.get();
            if(context==null)
                return;
            switch (msg.what) {
                case 1:
                    THintUtil.t(context,"分享成功");
                    break;
                case 2:
                    THintUtil.t(context,"取消分享");
                    break;
                case 3:
                    THintUtil.t(context,"分享失败");
                    break;
            }

        }
    }
}
