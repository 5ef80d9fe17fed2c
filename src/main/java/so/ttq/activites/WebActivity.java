/*
 * Shows a web page in a WebView, with an article comment list, a comment input bar and share
 * buttons below it. onCreate reads the url, name and articleID extras and then sets up views, the
 * web view, the comment adapter and the input holder, in that order. The comment list and the
 * share-link request only run when an articleID extra was passed, which only articleInto does.
 * When a comment is posted, it is sent on a worker thread, and on success a local copy is appended
 * to the adapter so it appears at once.
 */
package so.ttq.activites;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import androidx.appcompat.widget.Toolbar;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import cn.pelnovia.talnelor.t.tools.io.SSTDeployHelper;
import cn.pelnovia.talnelor.t.tools.utils.ThreadUtil;
import cn.pelnovia.talnelor.t.tools.utils.ViewUtil;

import so.ttq.Config;
import so.ttq.R;
import so.ttq.adapter.imp.WebCommentAdapter;
import so.ttq.domain.bean.other.WebCommentBean;
import so.ttq.holder.include.BaseEditOpHolder;
import so.ttq.protocol.iprivate.get.GetShareLinkProtocol;
import so.ttq.protocol.iprivate.post.CommentArticleProtocol;
import so.ttq.utils.PellaViaMaliciousclick;
import so.ttq.utils.THintUtil;
import so.ttq.v3.base.activity.BasisSwipeActivity;

public class WebActivity extends BasisSwipeActivity implements View.OnClickListener, BaseEditOpHolder.SendListener {

    private String url;
    /**
     * Starts as the "name" extra and is replaced by each page title the WebView reports, so
     * sharing uses the latest title.
     */
    private String name;
    private ImageView iv_back;
    private ImageView shpae_;
    private ImageView id_shape;
    private WebView webView;
    /**
     * Null when the activity was opened through into or createIntoIntent, because they put no
     * "articleID" extra.
     */
    private String articleID;
    private TextView id_toolbar_title_textview;

    private BaseEditOpHolder editOp;
    private FrameLayout id_group_02;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web);
        url = getIntent().getStringExtra("url");

        if (!url.startsWith("http")) {
            url = "http://" + url;
        }
        name = getIntent().getStringExtra("name");
        articleID = getIntent().getStringExtra("articleID");
        // initView must run first: initWebView, getCommentList and initData all use views that it
        // looks up and stores in fields.
        initView();

        initWebView();

        getCommentList();


        initData();
        CollapsingToolbarLayout collapse_toolbar = (CollapsingToolbarLayout) findViewById(R.id.collapse_toolbar);
        collapse_toolbar.setTitleEnabled(false);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("TabbedCoordinatorLayout");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

    }

    void initData() {
        id_toolbar_title_textview.setText("详情");
        editOp = new BaseEditOpHolder(this);
        editOp.setSendListener(this);
        editOp.lin_expression.setVisibility(View.GONE);
        id_group_02.addView(editOp.getView());
    }

    void initWebView() {
        webView = (WebView) findViewById(R.id.web_view);
        WebSettings webSettings = webView.getSettings();

        webSettings.setJavaScriptEnabled(true);
        webSettings.setUseWideViewPort(false);//将图片调整到适合webview的大小
        webView.setHorizontalScrollBarEnabled(false);
        webView.setVerticalScrollBarEnabled(false);

        webSettings.setSupportZoom(true);
        webSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        webSettings.setLoadsImagesAutomatically(true);
        // This later call overrides the false set a few lines above, so the wide viewport ends up
        // enabled.
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);

        // 缩放比例
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        // Screen density picks the default zoom. 240 dpi gives FAR, 160 gives MEDIUM, 120 gives
        // CLOSE, and DENSITY_XHIGH (320) and DENSITY_TV (213) also give FAR. Any other density
        // keeps the WebView's default zoom.
        int mDensity = metrics.densityDpi;

        if (mDensity == 240) {

            webSettings.setDefaultZoom(WebSettings.ZoomDensity.FAR);

        } else if (mDensity == 160) {

            webSettings.setDefaultZoom(WebSettings.ZoomDensity.MEDIUM);

        } else if (mDensity == 120) {

            webSettings.setDefaultZoom(WebSettings.ZoomDensity.CLOSE);

        } else if (mDensity == DisplayMetrics.DENSITY_XHIGH) {

            webSettings.setDefaultZoom(WebSettings.ZoomDensity.FAR);

        } else if (mDensity == DisplayMetrics.DENSITY_TV) {

            webSettings.setDefaultZoom(WebSettings.ZoomDensity.FAR);

        }

        WebChromeClient wvcc = new WebChromeClient() {

            @Override

            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                // Keeps name in step with the loaded page, so the share button passes the current
                // page's title.
                name = title;
            }
        };
        webView.setWebChromeClient(wvcc);

        webView.loadUrl(url);




        webView.setWebViewClient(new WebViewClient() {



            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // 点击网页上的链接，需要让其还在当前WebView中跳转，不跳到浏览器那边
                view.loadUrl(url);
                // Returning true tells the WebView that this method handled the navigation itself.
                return true;
            }
        });
    }


    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {

        // Only a finger-down while the input holder is showing is checked. The expression panel
        // and the soft keyboard are hidden when ViewUtil decides the touch calls for it.
        if (ev.getAction() == MotionEvent.ACTION_DOWN && editOp.isShowing()) {
            if (ViewUtil.isShouldHideInput(editOp.getView(), ev)) {
                editOp.lin_expression.setVisibility(View.GONE);
                if (ViewUtil.isSoftInputShow(this)) {
                    ViewUtil.forceHideSoftInput(this, editOp.edit.getWindowToken());
                }
            }
        }
        // The event is always passed on, so the touch still reaches the web view and the list
        // after any hiding.
        return super.dispatchTouchEvent(ev);
    }

    private ListView webComment_ListView;
    private TextView tv_comment_size;

    void initView() {
        // $ is the base activity's view lookup, used here like findViewById.
        id_group_02 = $(R.id.id_group_02);
        id_shape = (ImageView) findViewById(R.id.id_shape);
        shpae_ = (ImageView) findViewById(R.id.shpae_);
        iv_back = (ImageView) findViewById(R.id.iv_back);
        id_toolbar_title_textview = (TextView) findViewById(R.id.id_toolbar_title_textview_01);
        webView = (WebView) findViewById(R.id.web_view);
        tv_comment_size = $(R.id.tv_comment_size);
        webComment_ListView = $(R.id.id_listview_01);
        iv_back.setOnClickListener(this);
        // setOnClickListener keeps only the last listener, and both id_shape and shpae_ get
        // anonymous listeners further down. After this method, only iv_back clicks reach the
        // activity's own onClick.
        id_shape.setOnClickListener(this);
        shpae_.setOnClickListener(this);
        id_shape.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without an article id there is no share link to request, so the click does
                // nothing.
                if (articleID == null) {
                    return;
                }

                ThreadUtil.execute(new Runnable() {
                    @Override
                    public void run() {
                        final GetShareLinkProtocol getShareLinkProtocol = new GetShareLinkProtocol(WebActivity.this, 1, articleID);
                        // submit runs the network request on the ThreadUtil worker. The result is
                        // read back on the UI thread, from the first item of getData.
                        if (getShareLinkProtocol.submit()) {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {

                                    String share_title = getShareLinkProtocol.getData().get(0).getTitle();
                                    String share_descrip = getShareLinkProtocol.getData().get(0).getSummary();
                                    String share_link = getShareLinkProtocol.getData().get(0).getUrl();
                                    String title_img = getShareLinkProtocol.getData().get(0).getTitle_img();
                                }
                            });
                        } else {
                            // On failure, the server message is shown. Appending "" turns a null
                            // message into the text "null" rather than passing null.
                            THintUtil.t(getShareLinkProtocol.getDataPackage().message + "");
                        }
                    }
                });
            }
        });

        shpae_.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the current url and name, which may already be the page title reported by
                // the WebView.
                Intent intent = new Intent(WebActivity.this, SendShare.class);
                intent.putExtra("url", url);
                intent.putExtra("name", name);
                startActivity(intent);
            }
        });
    }

    public static void into(Context mContext, String url, String title) {
        Intent intent = new Intent(mContext, WebActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("name", title);
        mContext.startActivity(intent);
    }

    /**
     * The only entry point that sets "articleID", which turns on the comment list and the
     * share-link request.
     */
    public static void articleInto(Context mContext, String url, String title,String articleID) {
        Intent intent = new Intent(mContext, WebActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("name", title);
        intent.putExtra("articleID",articleID);
        mContext.startActivity(intent);
    }

    /**
     * Builds the same intent as into without starting it, so the caller decides how to launch it.
     */
    public static Intent createIntoIntent(Context context, String url, String title) {
        Intent intent = new Intent(context, WebActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("name", title);
        return intent;
    }

    private WebCommentAdapter webCommentAdapter;

    void getCommentList() {
        if (articleID != null) {
            // The adapter gets the list view and the count TextView to fill for this article. When
            // articleID is null, no adapter is created and webCommentAdapter stays null.
            webCommentAdapter = new WebCommentAdapter(this, webComment_ListView, null, articleID, tv_comment_size);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                // With the listeners set in initView, this is the only case reached through this
                // method.
                scrollToFinishActivity();
                break;
            case R.id.shpae_:
                SendShare.into(WebActivity.this, url, name);
                break;
        }

    }

    @Override
    public void sendMessage(String context) {
    }


    @Override
    public void sendComment(long mReplyID, String content, long shareid, long mMemberId) {
    }


    @Override
    public void sendArticleComment(final String context) {


        ThreadUtil.execute(new Runnable() {
            @Override
            public void run() {
                // The two "0" arguments are passed as they stand for every comment posted from
                // this screen.
                final CommentArticleProtocol createShareProtocol = new CommentArticleProtocol(WebActivity.this, articleID, "0", "0", context);
                if (createShareProtocol.submit()) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Clears the input first, so the same text cannot be sent twice from
                            // the box.
                            editOp.lin_expression.setVisibility(View.GONE);
                            editOp.edit.setText("");
                            // The new comment is built from the member profile stored on the
                            // device, with defaults ("" or 0) for any missing key, rather than
                            // being fetched again from the server.
                            SSTDeployHelper helper = Config.User.createMemberHelper();
                            WebCommentBean webCommentBean = new WebCommentBean();
                            webCommentBean.content = context;
                            webCommentBean.avatar = helper.get("icon", "");
                            webCommentBean.birthday = helper.get("birthday", 0L);
                            webCommentBean.sex = helper.get("gender", 0);
                            webCommentBean.nickname = helper.get("nickName", "");
                            webCommentBean.insulin_plan = helper.get("insulinType", 0);
                            // The timestamp comes from PellaViaMaliciousclick's getSecond, so it
                            // is the local time of posting.
                            webCommentBean.add_time = PellaViaMaliciousclick.getInstance().getSecond();

                            // Appending to the adapter shows the comment at once, without
                            // reloading the list.
                            webCommentAdapter.addData(webCommentBean);
                        }
                    });
                } else {
                    THintUtil.t(createShareProtocol.getDataPackage().message + "");
                }
            }
        });
    }
}
