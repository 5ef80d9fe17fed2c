/*
 * Shows one audio item from a list passed in the launching Intent: its web page, playback controls
 * driven by the bound MusicService, and buttons to collect, download, share and comment. onCreate
 * reads the list and index, builds the views, binds and starts the service, then reSetTitleWeb
 * loads the title, page and local collect state. After the service connects, the seek bar
 * listener, a playback callback and a self-restarting TimeCount keep the controls in step with the
 * service's playback. Text typed in the BaseEditOpHolder panel is pushed into the page as a
 * JavaScript call, with isReply choosing reply or new comment. Collect and share requests run
 * through ThreadUtil.execute and post their UI work back with runOnUiThread.
 */
package so.ttq.tv3.ttqfm.activity;

import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.IBinder;
import androidx.annotation.Nullable;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import cn.pelnovia.talnelor.t.tools.utils.ThreadUtil;
import cn.pelnovia.talnelor.t.tools.utils.ViewUtil;

import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloader;
import com.liulishuo.filedownloader.util.FileDownloadUtils;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import java.util.ArrayList;
import java.util.List;

import so.ttq.R;
import so.ttq.db.build.CollectDBHelper;
import so.ttq.domain.bean.share.ShareLinkBean;
import so.ttq.helper.ShareHelper;
import so.ttq.holder.include.BaseEditOpHolder;
import so.ttq.protocol.iprivate.get.GetShareLinkProtocol;
import so.ttq.protocol.iprivate.post.SetCollectProtocol;
import so.ttq.tv3.step.util.CountDownTimer;
import so.ttq.tv3.sweetclass.musicplay.LocalPlayback;
import so.ttq.tv3.sweetclass.musicplay.MusicInfoBean;
import so.ttq.tv3.sweetclass.musicplay.MusicService;
import so.ttq.tv3.sweetclass.musicplay.Playback;
import so.ttq.tv3.ttqfm.download.TasksManager;
import so.ttq.tv3.ttqfm.download.TasksManagerModel;
import so.ttq.utils.TDateUtil;
import so.ttq.utils.THintUtil;
import so.ttq.v3.base.activity.V3BasisActivity;
import so.ttq.v3.base.webinterface.TTQWebJavascriptInterfaceBase;

public class TtqFmDetailsActivity extends V3BasisActivity implements View.OnClickListener, BaseEditOpHolder.SendListener {
    private WebView mWebView;
    private TextView tv_time;
    private TextView tv_time_count;
    private SeekBar mSeekbar;
    private ImageView img_last;
    private ImageView img_play;
    private ImageView img_next;
    private ImageView img_clec;
    private ImageView img_down;
    private ImageView img_share;
    private ImageView img_content;
    /**
     * Null until onServiceConnected runs, and set back to null in onDestroy; TimeCount stops
     * restarting once it sees null.
     */
    MusicService mService;
    private FrameLayout fl_group;
    private BaseEditOpHolder editOp;
    private ArrayList<MusicInfoBean> musicInfos;
    /**
     * Position of musicInfo in musicInfos; the previous and next buttons clamp it to 0..size-1.
     */
    private int index;
    /**
     * Last state reported by the playback callback; reset to 0 when a track completes. Nothing in
     * this class reads it.
     */
    private int statew;
    private CollectDBHelper collectDBHelper;
    /**
     * Replaced by a new timer on every startTimeCount call.
     */
    TimeCount time;
    /**
     * 1 when the local collect table has a row for the current item id and type, otherwise 0.
     * reSetTitleWeb sets it, a successful collect request flips it, and its value is passed to
     * SetCollectProtocol.
     */
    private int isfage;
    private boolean isBind = false;
    private MusicInfoBean musicInfo;
    /**
     * True when the panel was opened by the page through callKeyboard, false when it was opened by
     * the content button. sendArticleComment reads it to pick the page function.
     */
    private boolean isReply = false;
    /**
     * True between onResume and onPause; the share dialog is shown only while it holds.
     */
    private boolean isActive = false;
    private ShareHelper shareHelper;
    /**
     * Content type passed to the collect table and to both protocols; it is never changed here.
     */
    private int type = 1;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // into() fills both extras. The item is chosen before setContentView because initView,
        // through initWebView, loads musicInfo.web_url right away.
        musicInfos = getIntent().getParcelableArrayListExtra("info");
        index = getIntent().getIntExtra("index", 0);
        musicInfo = musicInfos.get(index);
        setContentView(R.layout.activity_ttqfm_details);
        // initView must run before reSetTitleWeb, which uses mWebView.
        initView();
        intoMusicService();
        reSetTitleWeb();
    }

    private void initView() {
        mWebView = (WebView) findViewById(R.id.id_webview_01);
        initWebView();
        tv_time = (TextView) findViewById(R.id.id_textview_01);
        tv_time_count = (TextView) findViewById(R.id.id_textview_02);
        mSeekbar = (SeekBar) findViewById(R.id.id_seebar);
        img_last = (ImageView) findViewById(R.id.id_imageview_01);
        img_play = (ImageView) findViewById(R.id.id_imageview_02);
        img_next = (ImageView) findViewById(R.id.id_imageview_03);
        img_clec = (ImageView) findViewById(R.id.id_imageview_04);
        img_down = (ImageView) findViewById(R.id.id_imageview_05);
        img_share = (ImageView) findViewById(R.id.id_imageview_06);
        img_content = (ImageView) findViewById(R.id.id_imageview_07);
        img_last.setOnClickListener(this);
        img_play.setOnClickListener(this);
        img_next.setOnClickListener(this);
        img_clec.setOnClickListener(this);
        img_down.setOnClickListener(this);
        img_share.setOnClickListener(this);
        img_content.setOnClickListener(this);
        fl_group = (FrameLayout) findViewById(R.id.id_group_01);
        // The comment panel is built in code and added to fl_group, whose visibility controls
        // whether it shows.
        editOp = new BaseEditOpHolder(this);
        editOp.setSendListener(this);
        editOp.lin_expression.setVisibility(View.GONE);
        fl_group.addView(editOp.getView());
    }

    private void initWebView() {
        mWebView.loadUrl(musicInfo.web_url);// 网页链接
        WebSettings settings = mWebView.getSettings();
        settings.setJavaScriptEnabled(true);// 支持js
        // The later setUseWideViewPort(true) call below overrides this value.
        settings.setUseWideViewPort(false);// 将图片调整到适合webview的大小
        settings.setSupportZoom(true);// 支持缩放
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);// 设置 缓存模式
        settings.setLoadsImagesAutomatically(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setDomStorageEnabled(true);
        mWebView.setHorizontalScrollBarEnabled(false);
        mWebView.setVerticalScrollBarEnabled(false);
        // The title is set in onPageFinished, so this client handles no title events.
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
            }
        });
        // One interface object is shared with the WebViewClient, so its current URL follows every
        // page start, including same-host navigations.
        final TtqFmInterface fmInterface = new TtqFmInterface(this);
        fmInterface.setCurrentUrl(musicInfo.web_url);
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                fmInterface.setCurrentUrl(url);
            }

            // Both paths return true. A same-host link loads in this view; any other link goes to
            // an ACTION_VIEW intent, and a link that no app can open is dropped.
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (isSameHost(url)) {
                    view.loadUrl(url);// 同站链接使用当前WebView处理跳转
                } else {
                    try {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                    } catch (ActivityNotFoundException e) {
                        // 无可处理该链接的应用
                    }
                }
                return true;// true表示此事件在此处被处理，不需要再广播
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                setTitle(view.getTitle());
            }
        });
        // Page scripts reach getKey and callKeyboard through the object name "mCall".
        mWebView.addJavascriptInterface(fmInterface, "mCall");
    }

    private boolean isSameHost(String url) {
        if (url == null || musicInfo == null || musicInfo.web_url == null) {
            return false;
        }
        String host = Uri.parse(url).getHost();
        String baseHost = Uri.parse(musicInfo.web_url).getHost();
        return host != null && host.equalsIgnoreCase(baseHost);
    }

    /**
     * Methods the page calls through the "mCall" bridge.
     */
    public class TtqFmInterface extends TTQWebJavascriptInterfaceBase {

        public TtqFmInterface(Context context) {
            super(context);
        }

        @android.webkit.JavascriptInterface
        public String getKey() {
            return callPrivateKey();
        }

        /**
         * Bridge calls arrive off the UI thread, so the panel is shown through runOnUiThread.
         * Setting isReply first sends the typed text to the page's consts() and not to
         * submitComment().
         */
        @android.webkit.JavascriptInterface
        public void callKeyboard(final String rpName) {
            isReply = true;
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    showKeyboard(rpName);
                }
            });
        }
    }

    /**
     * On connect it stores the service, calls hintFView, refreshes the controls once, then
     * attaches the seek listener, starts the refresh timer and registers the playback callback.
     */
    private ServiceConnection mConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName className, IBinder binder1) {
            MusicService.LocalBinder binder = (MusicService.LocalBinder) binder1;
            mService = binder.getService();
            isBind = true;
            mService.hintFView();
            musicui();
            mSeekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {
                }

                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    // Only drags by the user seek. The programmatic setProgress calls in musicui
                    // report fromUser as false, so refreshes do not loop back into seekTo.
                    if (fromUser && mService != null && isBind) {
                        mService.getPlayback().seekTo(progress);
                        reSetTitleWeb();
                    }
                }
            });
            startTimeCount();
            mService.setCallback(new Playback.Callback() {

                @Override
                public void onPlaybackStatusChanged(int state) {
                    statew = state;
                }

                @Override
                public void onError(String error) {

                }

                @Override
                public void setCurrentMediaId(String mediaId) {

                }

                @Override
                public void onCompletion() {
                    statew = 0;
                    if (mService != null)
                        musicInfo = mService.getMusicInfoBean();
                }

            });
        }

        @Override
        public void onServiceDisconnected(ComponentName arg0) {
            // Only the flag is cleared; mService keeps its reference.
            isBind = false;
        }
    };

    /**
     * Updates the controls only when the service's source equals the current item's mus_url; for
     * any other source they are left as they are. Position and length both come from LocalPlayback
     * and are shown as text through TDateUtil.parseToHHmmss.
     */
    private void musicui() {
        if (mService != null) {
            LocalPlayback playback = mService.getPlayback();
            if (musicInfo.mus_url.equals(playback.getSource())) {
                if (playback.isPlay())
                    img_play.setImageResource(R.drawable.icon_fm_play);
                else
                    img_play.setImageResource(R.drawable.icon_fm_parst);
                mSeekbar.setProgress((int) playback.getPlayTime());
                mSeekbar.setMax((int) playback.getMusTime());
                tv_time.setText(TDateUtil.parseToHHmmss(playback.getPlayTime()));
                tv_time_count.setText(TDateUtil.parseToHHmmss(playback.getMusTime()));
            }
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_ttqfm_d, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Returning the super result after opening the download screen leaves other menu items to
        // the base activity.
        switch (item.getItemId()) {
            case R.id.id_menu_1:
                TtqFmDownloadActivity.into(this);
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Previous, play and next all hand the whole list and the index to the service and call play.
     * Play does this without moving the index, so it restarts the current item and does not toggle
     * pause.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.id_imageview_01:
                // Decrement then undo at the start: index 0 becomes -1, then 0 again, so the first
                // item is replayed.
                index -= 1;
                if (index < 0)
                    index += 1;
                musicInfo = musicInfos.get(index);
                reSetTitleWeb();
                mService.playInfoList(musicInfos, index);
                mService.play();
                break;
            case R.id.id_imageview_02:

                mService.playInfoList(musicInfos, index);
                mService.play();
                break;
            case R.id.id_imageview_03:
                // Same clamp at the end: with 3 items, index 2 becomes 3, fails the size check,
                // and returns to 2.
                index += 1;
                if (musicInfos.size() <= index)
                    index -= 1;
                musicInfo = musicInfos.get(index);
                reSetTitleWeb();
                mService.playInfoList(musicInfos, index);
                mService.play();
                break;
            case R.id.id_imageview_04:
                disposeProtocol();
                break;
            case R.id.id_imageview_05:
                download();
                break;
            case R.id.id_imageview_06:
                shareProtocol();
                break;
            // Opens the panel with an empty hint and isReply false, so the text is sent as a new
            // comment.
            case R.id.id_imageview_07:
                isReply = false;
                showKeyboard(null);
                break;
        }
    }

    /**
     * Sets the title, reloads the item's page, creates the collect helper on first use, and sets
     * isfage from whether the query returns any row. musicInfo.id must parse as an int here, or
     * Integer.parseInt throws.
     */
    private void reSetTitleWeb() {
        setTitleText(musicInfo.mus_name);
        mWebView.loadUrl(musicInfo.web_url);
        if (collectDBHelper == null) {
            collectDBHelper = new CollectDBHelper(this, 1);
        }
        Cursor cursor = collectDBHelper.selectItem(Integer.parseInt(musicInfo.id), type);
        if (cursor.getCount() > 0) {
            isfage = 1;
        } else {
            isfage = 0;
        }
        cursor.close();
    }

    /**
     * The action depends on the status TasksManager reports for mus_url: open the download list,
     * pause a running task, or otherwise queue and start a new one.
     */
    private void download() {
        int status = TasksManager.getImpl().getStatus(musicInfo.mus_url);
        switch (status) {
            // 已下载完成
            case -3:
                TtqFmDownloadActivity.into(this);
                break;

            // 正在下载
            case 3:
            case 6: {
                // The id is rebuilt from the URL and the path from createPath, so it matches the
                // id the started task was given.
                FileDownloader.getImpl().pause(FileDownloadUtils.generateId(musicInfo.mus_url, TasksManager.getImpl().createPath(musicInfo.mus_url)));
                THintUtil.t("暂停");
                break;
            }

            default: {
                final TasksManagerModel model = TasksManager.getImpl().addTask(musicInfo.mus_url, musicInfo.mus_name, musicInfo.mus_img, musicInfo.web_url, musicInfo.author, musicInfo.id);
                // The task is registered with TasksManager before start, so the download list can
                // follow its progress.
                final BaseDownloadTask task = FileDownloader.getImpl().create(model.getUrl())
                        .setPath(model.getPath());
                TasksManager.getImpl().addTaskForViewHolder(task);
                task.start();
                THintUtil.t("开始下载");
            }
        }
    }

    /**
     * Shows the panel in keyboard mode and focuses the edit field. The hint names the person being
     * replied to, or is blank for a new comment.
     */
    private void showKeyboard(String name) {
        fl_group.setVisibility(View.VISIBLE);
        editOp.showExpression();
        editOp.emojiorkeyTag = false;
        editOp.show(true);
        if (name != null) {
            editOp.edit.setHint("回复：" + name);
        } else {
            editOp.edit.setHint("");
        }
        editOp.edit.requestFocus();
        editOp.edit.setFocusable(true);
    }

    @Override
    public void sendMessage(String context) {
    }

    @Override
    public void sendComment(long mReplyID, String content, long shareid, long mMemberId) {
    }

    /**
     * onFinish refreshes the controls and starts a new timer, so the refresh repeats until
     * mService is null. By the constructor's note the timer runs for 500 with a 1000 interval, so
     * onFinish comes before any tick.
     */
    class TimeCount extends CountDownTimer {

        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);// 参数依次为总时长,和计时的时间间隔
        }

        @Override
        public void onFinish() {// 计时完毕时触发
            if (mService == null) {
                return;
            }
            musicui();
            startTimeCount();
        }

        @Override
        public void onTick(long millisUntilFinished) {// 计时过程显示
        }
    }

    // 转义文本，使其可安全放入 JavaScript 单引号字符串
    private static String escapeJs(String text) {
        // A null input gives null, which the string concatenation in the callers turns into the
        // text null. Backslashes are doubled first, so the backslashes added by the later
        // replacements are not doubled again. Example: it's becomes it\'s.
        if (text == null) {
            return null;
        }
        return text.replace("\\", "\\\\")
                .replace("'", "\\'")
                .replace("\n", "\\n")
                .replace("\r", "\\r")
                .replace("\u2028", "\\u2028")
                .replace("\u2029", "\\u2029");
    }

    /**
     * Runs the page's submitComment() with the escaped text as a single-quoted argument.
     */
    private void sendComment(String comment) {
        mWebView.loadUrl("javascript:submitComment('" + escapeJs(comment) + "')");
    }

    /**
     * Runs the page's consts() the same way for replies.
     */
    private void sendReply(String contents) {
        mWebView.loadUrl("javascript:consts('" + escapeJs(contents) + "')");
    }

    /**
     * After sending, the panel is hidden, the soft keyboard is closed and focus is cleared,
     * matching the outside-tap path in dispatchTouchEvent.
     */
    @Override
    public void sendArticleComment(String context) {
        if (isReply) {
            sendReply(context);
        } else {
            sendComment(context);
        }
        fl_group.setVisibility(View.GONE);
        ViewUtil.hideSoftInput(TtqFmDetailsActivity.this, editOp.edit.getWindowToken());
        editOp.edit.clearFocus();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {

        // On an ACTION_DOWN that ViewUtil places outside the panel, the keyboard and panel are
        // closed and the emoji row is hidden. The event is still passed to super, so the tapped
        // view gets it too.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            if (ViewUtil.isShouldHideInput(fl_group, ev)) {
                if (ViewUtil.isSoftInputShow(this)) {
                    fl_group.setVisibility(View.GONE);
                    ViewUtil.hideSoftInput(TtqFmDetailsActivity.this, editOp.edit.getWindowToken());
                    editOp.edit.clearFocus();
                }
                if (editOp.emojiorkeyTag) {
                    editOp.lin_expression.setVisibility(View.GONE);
                }
                editOp.reSet();
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Requests share data on a worker thread and uses only the first ShareLinkBean. The dialog
     * opens only if the activity is still resumed; img_share is made clickable again in both
     * outcomes.
     */
    private void shareProtocol() {
        shareHelper = new ShareHelper(this);
        ThreadUtil.execute(new Runnable() {
            @Override
            public void run() {
                GetShareLinkProtocol getShareLinkProtocol = new GetShareLinkProtocol(TtqFmDetailsActivity.this, type, musicInfo.id);

                if (getShareLinkProtocol.submit()) {
                    final String title = ((List<ShareLinkBean>) getShareLinkProtocol.getData()).get(0).getTitle();
                    final String summary = ((List<ShareLinkBean>) getShareLinkProtocol.getData()).get(0).getSummary();
                    final String url_ = ((List<ShareLinkBean>) getShareLinkProtocol.getData()).get(0).getUrl();
                    final String title_img = ((List<ShareLinkBean>) getShareLinkProtocol.getData()).get(0).getTitle_img();
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (isActive) {
                                shareHelper.shareFood2(TtqFmDetailsActivity.this, title, summary, url_, title_img, title, url_);
                            }
                            img_share.setClickable(true);
                        }
                    });
                } else {
                    img_share.setClickable(true);
                    THintUtil.t("" + getShareLinkProtocol.getDataPackage().message);
                }
            }
        });
    }

    /**
     * Sends the current isfage so the server is told to add or remove the collect. On success the
     * local table is changed to match on the UI thread, isfage flips, and the helper is released.
     */
    private void disposeProtocol() {

        ThreadUtil.execute(new Runnable() {
            @Override
            public void run() {
                final SetCollectProtocol collectProtocol = SetCollectProtocol.autoOptionProtocol(TtqFmDetailsActivity.this, Long.valueOf(musicInfo.id), type, isfage);
                if (collectProtocol.submit()) {
                    if (isfage == 1) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                collectDBHelper.delete(Long.valueOf(musicInfo.id), type);
                            }
                        });
                        isfage = 0;
                    } else {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                collectDBHelper.insert(collectProtocol.getId(),
                                        Long.valueOf(musicInfo.id),
                                        musicInfo.mus_name,
                                        collectProtocol.getTitle_img(),
                                        collectProtocol.getSummary(), musicInfo.web_url, type, collectProtocol.getTime());
                                THintUtil.t(TtqFmDetailsActivity.this, "已收藏！");
                            }
                        });
                        isfage = 1;
                    }
                    collectDBHelper.release();
                } else {
                    THintUtil.t(collectProtocol.getDataPackage().message + "");
                }
            }
        });
    }

    @Override
    protected void onResume() {
        mWebView.onResume();
        super.onResume();
        isActive = true;
    }

    @Override
    protected void onPause() {
        // Clearing isActive here stops a share result that arrives in the background from opening
        // the dialog.
        mWebView.onPause();// 重点是在这里进行设置通知网页进入后台
        super.onPause();
        isActive = false;
    }

    @Override
    protected void onDestroy() {
        // Setting mService to null first ends the TimeCount restart loop at its next onFinish.
        mService = null;
        unbindService(mConnection);
        isBind = false;
        mWebView.reload();
        mWebView.destroy();
        super.onDestroy();
    }

    /**
     * The service is bound and also started, so it is not tied to this activity's binding alone
     * and can keep running after unbindService.
     */
    private void intoMusicService() {
        Intent intent = new Intent(this, MusicService.class);
        bindService(intent, mConnection, Context.BIND_AUTO_CREATE);
        startService(intent);
    }

    private void startTimeCount() {
        // Each call creates a new timer, and TimeCount.onFinish calls it again, which keeps the
        // loop going.
        time = new TimeCount(500, 1000);// 构造CountDownTimer对象
        time.start();
    }

    /**
     * Opens the screen with the list and the start position, using the extra keys that onCreate
     * reads.
     */
    public static void into(Context mContext, ArrayList<MusicInfoBean> musicInfos, int index) {
        Intent intent = new Intent();
        intent.putExtra("index", index);
        intent.putParcelableArrayListExtra("info", musicInfos);
        intent.setClass(mContext, TtqFmDetailsActivity.class);
        mContext.startActivity(intent);
    }

}
