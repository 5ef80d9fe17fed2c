/*
 * Shows one web page, taken from the "url" intent extra, and links it to native features in both
 * directions. Page scripts call InnerJsInterface, registered as mCall, to pay, pick addresses,
 * scan, locate, set titles, supply share data and announce audio. InnerJsApi calls page functions
 * back through javascript: URLs. InnerWebViewClient routes custom schemes and resets page state on
 * navigation, and InnerWebChromeClient handles file choosers, permissions and full-screen video.
 * onCreate checks the url, binds MusicService, builds the action bar and audio bar, and runs the
 * clean, get, display sequence before initWebView loads the page; onPageStarted runs the same
 * sequence for every later page. Results come back through onActivityResult codes, the
 * photo-picker launcher and EventBus payment events.
 */
package so.ttq.activites;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.PixelFormat;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.JsResult;
import android.webkit.MimeTypeMap;
import android.webkit.PermissionRequest;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.PickVisualMediaRequest;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.MutableLiveData;

import cn.pelnovia.talnelor.android.libs.util.V;
import cn.pelnovia.talnelor.t.tools.io.SSTDeployHelper;
import cn.pelnovia.talnelor.t.tools.utils.ResourcesUtil;
import cn.pelnovia.talnelor.t.tools.utils.ThreadUtil;
import cn.pelnovia.talnelor.t.tools.utils.ViewUtil;

import com.belbefen.core.kits.ObjectKit;
import com.hjq.permissions.XXPermissions;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

import so.ttq.Config;
import so.ttq.R;
import so.ttq.WebContract;
import so.ttq.constants.WebStoreConstant;
import so.ttq.db.build.CollectDBHelper;
import so.ttq.dialog.imp.AppMaketAppraiseDialog;
import so.ttq.domain.WebNavigationBackAction;
import so.ttq.domain.bean.share.ShareLinkBean;
import so.ttq.domain.json.WebJsonAddress;
import so.ttq.domain.json.WebJsonPayOrder;
import so.ttq.factory.DialogFactory;
import so.ttq.helper.ShareHelper;
import so.ttq.holder.include.BaseEditOpHolder;
import so.ttq.manager.gps.AndroidGpsManager;
import so.ttq.protocol.iprivate.get.GetShareLinkProtocol;
import so.ttq.protocol.iprivate.post.SetCollectProtocol;
import so.ttq.route.SampleEnter;
import so.ttq.services.audio.Playback;
import so.ttq.tv3.hardware.activity.TTQScanActivity;
import so.ttq.tv3.mall.activites.address.AddressActivity;
import so.ttq.tv3.mall.activites.address.AddressBean;
import so.ttq.tv3.mall.activites.pinkage.PinkageBuyAty;
import so.ttq.tv3.mall.activites.searchGood.SearchGoodsActivity;
import so.ttq.tv3.mall.dialog.HomeAppbarDialog;
import so.ttq.tv3.mall.pay.PayBox;
import so.ttq.tv3.mall.pay.PayChannel;
import so.ttq.tv3.mall.pay.PayInfo;
import so.ttq.tv3.mall.pay.PayResultHandle;
import so.ttq.tv3.sweetclass.musicplay.AudioMateData;
import so.ttq.tv3.sweetclass.musicplay.MusicService;
import so.ttq.ui.includers.WebActionbarIncluder;
import so.ttq.ui.includers.WebAudiobarIncluder;
import so.ttq.utils.AryUtil;
import so.ttq.utils.BitUtil;
import so.ttq.utils.DeminUtils;
import so.ttq.utils.IntentKits;
import so.ttq.utils.LogUtils;
import so.ttq.utils.StorageAccessHelper;
import so.ttq.utils.TDateUtil;
import so.ttq.utils.THintUtil;
import so.ttq.v3.activites.main.guest.GuestOnClickListenerDecorator;
import so.ttq.v3.activites.main.nav.bottom.BottomNavigationMainActivity;
import so.ttq.v3.activites.sendshare.DialogMultimedia;
import so.ttq.v3.activites.voicelessons.protocol.SweetLectureLivePushProtocol;
import so.ttq.v3.activites.webh5.WebH5Activity;
import so.ttq.v3.app.activity.AppActivity;
import so.ttq.v3.base.webinterface.AbstractWebJavascriptInterface;
import so.ttq.v3.base.webinterface.TTQWebJavascriptInterfaceBase;
import so.ttq.v3.database.Apis;
import so.ttq.v3.database.chat.LocalChatApi;
import so.ttq.v3.parser.GsonSupport;
import so.ttq.v3.protocol.AppDataParcel;
import so.ttq.v3.protocol.Protocol;
import so.ttq.v4.event.MessageEvent;
import so.ttq.v4.permissions.PermissionTools;
import so.ttq.v4.tools.CommonTools;
import so.ttq.v4.tools.GlideEngine;
import so.ttq.v4.tools.GlideTools;
import so.ttq.v4.tools.TDPayTools;
import so.ttq.v4.tools.helper.PictureSelectorUIStyleHelper;
import so.ttq.v4.ui.dlgs.pay.PayPasswordDlgFgmt;
import so.ttq.v4.ui.settings.TDPayPasswordAty;
import so.ttqv2.analysis.ActionEntryHelper;
import so.ttqv2.repository.entity.analysis.ActionCode;
import so.ttqv2.repository.entity.analysis.ActionSourceType;
import so.ttqv2.repository.entity.analysis.PageCode;

/**
 * 自定义的Web框架，包含各种Web接口实现
 */
public class WebActivityTest extends AppActivity implements
    View.OnClickListener, BaseEditOpHolder.SendListener {
  public static final String URL_JIANG_TANG = WebContract.HOST + "/mall/Audio/index.html";
  /**
   * Wraps the action bar root found in onCreate; the nav bit mask, the JS switch calls and the
   * page-start reset all change its children's visibility.
   */
  private WebActionbarIncluder mWebActionbarIncluder;
  /**
   * Wraps the audio bar root; it is shown only while the page has announced an AudioInfo whose
   * show field is 1.
   */
  private WebAudiobarIncluder mWebAudiobarIncluder;

  private WebView mWebView;
  //
  private TextView tv_comment;
  private TextView mTitleTv;
  private FrameLayout id_group_02;
  private BaseEditOpHolder editOp;
  private View mSharedMenu;
  private View collectedMenu;
  private View mPushMenu;
  private View mBackBtn;
  private ShareHelper shareHelper;
  private CollectDBHelper collectDBHelper;
  private AppMaketAppraiseDialog maketAppraiseDialog;
  //
  private int type = 0;
  /**
   * Numeric id of the current article, derived from the url by initData or from an "id=" query on
   * audio pages. Null or non-numeric values disable the collect button and the share-link request
   * path.
   */
  private String articleID;
  /**
   * Category character read from an ABW url segment, "C" by default. Only "C" pages get the
   * article and food titles and the local collect lookup. internalCleanPageDatas does not reset
   * it, so it carries over between pages.
   */
  private String urlCategory = "C";
  /**
   * Decimal string form of the type part of an ABW segment; when it is all digits it is copied
   * into type.
   */
  private String typeID;
  /**
   * Lecture id from the last callShowLivePush call, sent by the push button's
   * SweetLectureLivePushProtocol; it is 0 until the page supplies one.
   */
  private int lecture_id;
  /**
   * True once the page has called callShow or callShareContent. While set, the share button uses
   * the page-supplied share fields and initData applies the show flags in showJosn. Every page
   * start resets it.
   */
  private boolean isJsCallShow = false;
  /**
   * Raw JSON from callShow, read for isShowCollect, isShowShare and isShowComment by initData and
   * by the handler's message 3.
   */
  private String showJosn;
  /**
   * Share data from callShareContent; optString leaves each field as an empty string when its key
   * is absent.
   */
  private String shareTitle, shareDesc, shareLinkSelf, shareLink, shareImg;
  /**
   * Mini-program target, set only when callShareContent gets webShareType 2 and cleared to null on
   * every other call. A non-empty mini_id switches sharing to showMiniGoods.
   */
  private String mini_id, mini_path;
  /**
   * True between onResume and onPause. Share dialogs open only while it is set, because the
   * share-link result can arrive from a worker thread after the screen has gone to the background.
   */
  private boolean isActive = false;
  /**
   * 1 when the current article is in the local collect database and 0 otherwise. disposeProtocol
   * reads it to choose between removing and adding, then flips it after a successful request.
   */
  private int isfage;
  /**
   * Address of the current page. It is replaced when an http(s) link is followed or a refresh
   * result arrives, and it is compared with the member-center address in onBackPressed.
   */
  private String url;
  /**
   * Comment id from the commentInto extra, handed to the page by callcommentId; null when not
   * given.
   */
  private String commentId;
  /**
   * Back rule sent by the page through returnBack. Once it is non-null, onBackPressed follows it
   * instead of the web history.
   */
  private WebNavigationBackAction mPageWebBackAction;
  /**
   * Title set by page script through showTitle; it takes priority over the document title.
   */
  private String mPageJsTitleText;
  /**
   * Title reported by the WebView for the loaded document; it is used only when no script title is
   * set.
   */
  private String mPageTryTitleText;


  /**
   * Request codes matched in onActivityResult; 0x64 equals 100.
   */
  static final int REQUEST_CODE_CHOOSE_ADDRESS = 0x01;
  static final int REQUEST_CODE_CHOOSE_FILE = 0x02;
  static final int REQUEST_CODE_CHOOSE_CAMARA = 0x03;
  /**
   * Code used by the into(Activity, ...) starters. Callers receive this screen's result from
   * callWebPushDescLink, setNsData or a type 2 back action.
   */
  public static final int Request_Code = 123;
  static final int REQUEST_CODE_REFRESH_URL = 0x64;

  /**
   * 回复评论身份标识
   */
  private boolean isReply = false;
  /**
   * One-shot flag for the Android 4.4.3 and 4.4.4 redirect in shouldOverrideUrlLoading, so the
   * script redirect page is loaded only on the first visit.
   */
  private boolean firstVisitWXH5PayUrl = true;
  /**
   * Audio the page announced through callAudioPlay. The bridge thread updates it with postValue,
   * and the observer set in onCreate redraws the audio bar on the main thread.
   */
  private MutableLiveData<AudioInfo> mCurrentAudioInfoData = new MutableLiveData<>();
  /**
   * True when a user was logged in at onCreate. If it is false and a login appears later, onResume
   * reloads a live page once and sets it.
   */
  private boolean isLoginRefresh = false;
  private InnerJsInterface mInnerJsInterface;
  private PayResultHandle payResultHandle;
  private InnerJsApi mInnerJsApi;
  private InnerWebChromeClient mInnerWebChromeClient;
  private InnerWebViewClient mInnerWebViewClient;
  private SharedPreferences mWebStoreSp;
  /**
   * Reacts only to the literal key string "WebStoreConstant.Key.ShopCartCount", not to a
   * constant's value; a missing count reads as 0. onCreate and internalDisplayPageModules also
   * call it directly to replay the stored count.
   */
  private SharedPreferences.OnSharedPreferenceChangeListener mWebStoreSharedPreferenceChangeListener = (sharedPreferences, s) -> {
    if ("WebStoreConstant.Key.ShopCartCount".equals(s)) {
      internalShowShopCartCount(sharedPreferences.getInt("WebStoreConstant.Key.ShopCartCount", 0));
    }
  };

  /**
   * Builds a PayInfo from the parsed order and hands it to the channel PayBox selects. The bridge
   * passes 1 and 2 for the two app pay methods and 3 for sugarPay. The outcome does not return
   * here; it comes back as an EventBus MessageEvent that registerEvent passes to payResultHandle.
   */
  private void internalShowPay(int payType, WebJsonPayOrder webJsonPayOrder, boolean isMrSweetpayInstallmentPay) {
    LogUtils.d("internalShowPay: " + webJsonPayOrder);
    PayInfo payInfo = new PayInfo(webJsonPayOrder.toPayOrderType(), webJsonPayOrder.name, webJsonPayOrder.orderSn, webJsonPayOrder.total_fee);
    LogUtils.d("call internalShowPay: " + webJsonPayOrder);
    // A source type of -1 means the page gave none, so PayInfo keeps whatever default it was built
    // with.
    if (webJsonPayOrder.getSourceType() != -1) {
      payInfo.setSourceType(webJsonPayOrder.getSourceType());
    }
    payInfo.setInstallmentPayment(isMrSweetpayInstallmentPay);
    PayChannel payChannel = PayBox.getPayChannel(payType, this, getUiHandler());
    payChannel.setOnExceptionCallback(THintUtil::t);
    payChannel.pay(this, payInfo);
  }


  /**
   * The null check lets the preference listener call this at any time, without depending on the
   * order of setup in onCreate.
   */
  private void internalShowShopCartCount(int shopCartCount) {
    if (mWebActionbarIncluder != null) {
      mWebActionbarIncluder.shopCartCountTv.show(shopCartCount);
    }
  }

  private void internalShowSearch() {
    SearchGoodsActivity.into(this);
  }

  private void internalShowMenus() {
    // Dialog offset is the action bar's bottom edge minus 10 px minus the status bar. For example
    // y 72, height 144 and status bar 72 give 72 + 144 - 10 - 72 = 134.
    int webHeight = (int) mWebActionbarIncluder.getView().getY() + mWebActionbarIncluder.getView().getHeight() - 10 - DeminUtils.getStatusBarHeight(this);
    HomeAppbarDialog homeTopLeftSlideDialog = new HomeAppbarDialog(this, webHeight);
    homeTopLeftSlideDialog.show();
    // Looks up the chat API by tag and counts unread room messages of type 2, which becomes the
    // badge shown in the menu dialog.
    LocalChatApi localChatApi = (LocalChatApi) Apis.get("so.ttq.v3.Apis.Tag:chating");
    int unReadCount = localChatApi.loadTypeRoomMsgUnReadCountByTypes(2);
    homeTopLeftSlideDialog.setMessNotifyCount(unReadCount);
  }

  private void internalShowSetup() {
    TDPayPasswordAty.createIntent(WebActivityTest.this);
  }

  private boolean isEnterActivityURL(String url) {
    Intent intent;
    if ("ttq://shop/freeShipping".equalsIgnoreCase(url)) {
      intent = PinkageBuyAty.enterIntent(this);
      startActivity(intent);
      return true;
    }
    return false;
  }

  private void internalShowShopCart() {
    // Opens the cart as a new instance of this activity rather than navigating inside the current
    // WebView, so the current page stays on the back stack.
    startActivity(createIntoIntent(this, WebStoreConstant.getShopCartUrl(), "购物车"));
  }

  /**
   * Stores the document title and redraws; internalTitleChange decides whether a script title
   * hides it.
   */
  private void internalTryTitle(String title) {
    mPageTryTitleText = title;
    internalTitleChange();
  }

  /**
   * Called from the bridge thread by showTitle; the redraw is posted to the UI handler.
   */
  private void internallJsSetTitle(String title) {
    mPageJsTitleText = title;
    internalTitleChange();
  }

  /**
   * Runs on the UI handler because callers include bridge methods on the WebView's script thread.
   * The script title wins, then the document title. When both are empty the current text stays,
   * for example one initData set.
   */
  private void internalTitleChange() {
    this.getUiHandler().post(() -> {
      if (!TextUtils.isEmpty(mPageJsTitleText)) {
        mWebActionbarIncluder.titleTv.setText(mPageJsTitleText);
        mWebActionbarIncluder.titleTv.requestFocus();
      } else if (!TextUtils.isEmpty(mPageTryTitleText)) {
        mWebActionbarIncluder.titleTv.setText(mPageTryTitleText);
        mWebActionbarIncluder.titleTv.requestFocus();
      }
    });
  }

  /**
   * Returns null when Gson cannot parse the text, and every pay bridge method then silently skips
   * the payment.
   */
  private WebJsonPayOrder internalFormatPayOrder(String jsonStr) {
    WebJsonPayOrder webJsonPayOrder = null;
    try {
      webJsonPayOrder = GsonSupport.IMPL.parseJson(jsonStr, WebJsonPayOrder.class);
    } catch (Exception e) {
      e.printStackTrace();
      Log.d("Web", "->" + jsonStr);
    }
    return webJsonPayOrder;
  }

  /**
   * Each bit of navs selects one button: 1 search, 2 cart, 4 menus, 8 share. For example navs 5
   * sets bits 1 and 4, giving true for search and menus and false for cart and share.
   */
  private void internalShowNav(int navs) {
    V.showVorGone(mWebActionbarIncluder.searchBtn, BitUtil.isContains(navs, 1));
    V.showVorGone(mWebActionbarIncluder.shopCartBtn, BitUtil.isContains(navs, 2));
    V.showVorGone(mWebActionbarIncluder.menusBtn, BitUtil.isContains(navs, 4));
    V.showVorGone(mWebActionbarIncluder.sharedBtn, BitUtil.isContains(navs, 8));
  }

  /**
   * Hides the audio bar and every action bar child, then restores the title and back button, which
   * every page keeps.
   */
  private void internalCleanPageModules(String url) {
    mWebAudiobarIncluder.gone();
    mWebActionbarIncluder.goneAllChild();
    mWebActionbarIncluder.titleTv.setVisibility(View.VISIBLE);
    mWebActionbarIncluder.backBtn.setVisibility(View.VISIBLE);
  }

  /**
   * Resets the values derived from the previous page. urlCategory and typeID are left as they are.
   */
  private void internalCleanPageDatas(String url) {
    isJsCallShow = false;
    articleID = null;
    type = 0;

  }

  /**
   * initData reads the url field, not this argument, so for loads that did not pass through
   * shouldOverrideUrlLoading it works on the last url stored there.
   */
  private void internalGetPageDatas(String url) {
    initData();
  }

  /**
   * Replays the stored cart count after the clean step has hidden the action bar children.
   */
  private void internalDisplayPageModules(String url) {
    mWebStoreSharedPreferenceChangeListener.onSharedPreferenceChanged(mWebStoreSp, "WebStoreConstant.Key.ShopCartCount");
  }

  /**
   * Registered in a field initializer because a result launcher must be registered before the
   * activity reaches STARTED. A null uri means the user cancelled. Either way the WebView callback
   * gets exactly one value, possibly null, and is then cleared.
   */
  private final ActivityResultLauncher<PickVisualMediaRequest> webFilePickVisualMediaLauncher =
      registerForActivityResult(new ActivityResultContracts.PickVisualMedia(), uri -> {
        if (mInnerWebChromeClient == null || mInnerWebChromeClient.filePathCallback == null) {
          return;
        }
        Uri[] results = null;
        if (uri != null) {
          Uri webFileUri = copyWebPickedVisualMediaToCache(uri);
          if (webFileUri != null) {
            results = new Uri[]{webFileUri};
          }
        }
        mInnerWebChromeClient.filePathCallback.onReceiveValue(results);
        mInnerWebChromeClient.filePathCallback = null;
      });

  /**
   * Chooses the video or image cache copy by the resolver's MIME type; an unknown type goes to the
   * image copy. Any exception returns null, which the launcher passes on to the page as no file.
   */
  private Uri copyWebPickedVisualMediaToCache(Uri uri) {
    try {
      String mimeType = getContentResolver().getType(uri);
      return Uri.fromFile(mimeType != null && mimeType.startsWith("video/") ?
          StorageAccessHelper.copyVideoUriToCache(this, uri) :
          StorageAccessHelper.copyImageUriToCache(this, uri));
    } catch (Exception e) {
      e.printStackTrace();
      return null;
    }
  }

  /**
   * Gives the same priority as internalTitleChange, falling back to an empty string, which
   * initData compares against.
   */
  private String internalGetDisplayTitleText() {
    if (!android.text.TextUtils.isEmpty(mPageJsTitleText)) {
      return mPageJsTitleText;
    }
    if (!android.text.TextUtils.isEmpty(mPageTryTitleText)) {
      return mPageTryTitleText;
    }
    return "";
  }

  /**
   * Order matters here: the url is checked before any service, EventBus or view setup, so an early
   * finish leaves nothing to release. Views must exist before the clean, get, display sequence,
   * and the WebView loads last in initWebView.
   */
  @Override
  protected void onCreate(final Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // Records the login state at creation so onResume can detect a login that happens while this
    // screen is open.
    if (Config.App.status() == Config.App.STATUS_HAS_USER) {
      isLoginRefresh = true;
    } else {
      isLoginRefresh = false;
    }

    Intent intent = getIntent();
    url = intent.getStringExtra("url");
    // A missing or empty url closes the screen at once.
    if (url == null || url.isEmpty()) {
      finish();
      return;
    }
    if (isEnterActivityURL(url)) {
      finish();
      return;
    }
    if (!url.startsWith("http")) {
      url = "http://" + url;
    }
    //
    msgId = getIntent().getLongExtra("msgId", -1);
    // Stays null when absent; the page reads it through callcommentId.
    commentId = getIntent().getStringExtra("commentId");
    //
    Intent serviceIntent = new Intent(this, MusicService.class);
    // The binder arrives later in mConnection.onServiceConnected. The flag set on the next line
    // lets onDestroy unbind even if the connection never completes.
    bindService(serviceIntent, mConnection, Context.BIND_AUTO_CREATE);
    isMusicServiceBound = true;
    // Starting the service as well as binding it keeps playback alive after onDestroy unbinds.
    startService(serviceIntent);
    // Subscribes registerEvent for payment results; onDestroy unregisters it.
    EventBus.getDefault().register(this);
    setContentView(R.layout.activity_web_test);
    id_group_02 = findViewById(R.id.id_group_02);
    mWebView = findViewById(R.id.web_view);

    tv_comment = findViewById(R.id.tv_comment);
    // Clicks go through GuestOnClickListenerDecorator to this activity's onClick, which opens the
    // comment input.
    tv_comment.setOnClickListener(new GuestOnClickListenerDecorator(this));

    // 评论弹出层
    editOp = new BaseEditOpHolder(this);
    // The holder's send button reaches sendArticleComment, which forwards the text to the page.
    editOp.setSendListener(this);
    editOp.lin_expression.setVisibility(View.GONE);
    // The input is added to id_group_02, which hideArticleView keeps hidden until showKeyboard
    // opens it.
    id_group_02.addView(editOp.getView());

    hideArticleView();
    getWindow().setFormat(PixelFormat.TRANSLUCENT);

    // 导航栏初始化
    mWebActionbarIncluder = new WebActionbarIncluder(findViewById(R.id.app_include_root_web_actionbar));
    // Starts from a bare bar with only back visible; nav bits and JS flags reveal other buttons
    // later.
    mWebActionbarIncluder.goneAllChild();
    mWebActionbarIncluder.backBtn.setVisibility(View.VISIBLE);
    mSharedMenu = mWebActionbarIncluder.sharedBtn;
    collectedMenu = mWebActionbarIncluder.collectedBtn;
    mPushMenu = mWebActionbarIncluder.pushBtn;
    mBackBtn = mWebActionbarIncluder.backBtn;
    mTitleTv = mWebActionbarIncluder.titleTv;

    // Calling the listener once shows the current count before registering for later changes;
    // without the direct call the badge stays empty until the count changes.
    mWebStoreSp = WebStoreConstant.sp(this);
    mWebStoreSharedPreferenceChangeListener.onSharedPreferenceChanged(mWebStoreSp, "WebStoreConstant.Key.ShopCartCount");
    mWebStoreSp.registerOnSharedPreferenceChangeListener(mWebStoreSharedPreferenceChangeListener);

    mWebAudiobarIncluder = new WebAudiobarIncluder(findViewById(R.id.app_include_root_web_musicbar));
    mWebAudiobarIncluder.playRl.setOnClickListener(v -> {
      internalPlayAduio();
    });
    // While the finger is down isDragSeekBar stops progress callbacks from moving the thumb. On
    // release the bar seeks to the chosen progress. Returning false lets the SeekBar still handle
    // the touch itself.
    mWebAudiobarIncluder.seekBar.setOnTouchListener((v, event) -> {
      switch (event.getAction()) {
        case MotionEvent.ACTION_DOWN:
          isDragSeekBar = true;
          mWebAudiobarIncluder.seekBar.setThumb(AppCompatResources.getDrawable(this,
              R.mipmap.ic_fm_thumb_01));
          break;
        case MotionEvent.ACTION_UP:
          internalJumpAudio(mWebAudiobarIncluder.seekBar.getProgress());
          isDragSeekBar = false;
          mWebAudiobarIncluder.seekBar.setThumb(AppCompatResources.getDrawable(this,
              R.mipmap.ic_fm_thumb_02));
          break;
      }
      return false;
    });
    mWebActionbarIncluder.shopCartBtn.setOnClickListener(new GuestOnClickListenerDecorator(v -> {
      internalShowShopCart();
    }));
    mWebActionbarIncluder.menusBtn.setOnClickListener(new GuestOnClickListenerDecorator(v -> {
      internalShowMenus();
    }));
    mWebActionbarIncluder.menuSetup.setOnClickListener(new GuestOnClickListenerDecorator(v -> {
      internalShowSetup();
    }));
    mBackBtn.setOnClickListener(v -> {
      onSupportNavigateUp();
    });
    mWebActionbarIncluder.searchBtn.setOnClickListener(new GuestOnClickListenerDecorator(v -> {
      internalShowSearch();
    }));

    // The option dialog is only shown, and the request only made, when articleID is non-empty; see
    // disposeProtocol.
    mWebActionbarIncluder.collectedBtn.setOnClickListener(new GuestOnClickListenerDecorator(v -> {
      Dialog dialog = DialogFactory.optionDialog(this, DialogFactory
          .Type.BAR, 2);
      disposeProtocol(dialog);
    }));

    // Sharing takes one of three sources: page-supplied share fields when isJsCallShow is set, a
    // server share link for numeric article ids, or else the page title and current url.
    mWebActionbarIncluder.sharedBtn.setOnClickListener(new GuestOnClickListenerDecorator(v -> {
      ActionEntryHelper.INSTANCE.addUserAction(
              ActionSourceType.OTHER,
              0L,
              PageCode.PRODUCT_DETAIL_PAGE,
              ActionCode.PRODUCT_DETAIL_PAGE_CLICK_SHARE_PRODUCT
      );
      shareHelper = new ShareHelper(this);
      // Logs which target the user picked: 0 peer, 1 QQ, 2 Qzone, 3 WeChat, 4 WeChat Moments;
      // other values log nothing.
      shareHelper.shareTypeListener = new ShareHelper.ShareTypeListener() {
        @Override
        public void onShareType(int type) {
          shareAction(type);
        }

        private void shareAction(int type) {
          if (type == 0) {
            ActionEntryHelper.INSTANCE.addUserAction(ActionSourceType.OTHER, 0L, PageCode.PRODUCT_DETAIL_SHARE_POPUP, ActionCode.PRODUCT_DETAIL_SHARE_POPUP_CLICK_SHARE_TO_PEER);
          } else if (type == 1) {
            ActionEntryHelper.INSTANCE.addUserAction(ActionSourceType.OTHER, 0L, PageCode.PRODUCT_DETAIL_SHARE_POPUP, ActionCode.PRODUCT_DETAIL_SHARE_POPUP_CLICK_SHARE_TO_QQ);
          } else if (type == 2) {
            ActionEntryHelper.INSTANCE.addUserAction(ActionSourceType.OTHER, 0L, PageCode.PRODUCT_DETAIL_SHARE_POPUP, ActionCode.PRODUCT_DETAIL_SHARE_POPUP_CLICK_SHARE_TO_QZONE);
          } else if (type == 3) {
            ActionEntryHelper.INSTANCE.addUserAction(ActionSourceType.OTHER, 0L, PageCode.PRODUCT_DETAIL_SHARE_POPUP, ActionCode.PRODUCT_DETAIL_SHARE_POPUP_CLICK_SHARE_TO_WECHAT);
          } else if (type == 4) {
            ActionEntryHelper.INSTANCE.addUserAction(ActionSourceType.OTHER, 0L, PageCode.PRODUCT_DETAIL_SHARE_POPUP, ActionCode.PRODUCT_DETAIL_SHARE_POPUP_CLICK_SHARE_TO_WECHAT_MOMENTS);
          }
        }
      };
      // When the page supplied share data, this branch always returns, even when the screen is
      // inactive and nothing is shown.
      if (isJsCallShow) {
        if (isActive) {
          if (TextUtils.isEmpty(mini_id)) {
            shareHelper.shareFood2(this, shareTitle, shareDesc, shareLink, shareImg, shareTitle, shareLinkSelf);
          } else {
            shareHelper.showMiniGoods(this, shareTitle, shareLink, shareDesc, shareImg, shareTitle, shareLinkSelf, mini_id, mini_path);
          }
        }
        return;
      }
      // The button is made unclickable while the request runs on a worker thread. type 2 and 4
      // swap before the request and swap back after it, so a type 2 page asks with 4 and returns
      // to 2.
      if (articleID != null && articleID.matches("[0-9]+")) {

        v.setClickable(false);
        if (type == 2) {
          type = 4;
        } else if (type == 4) {
          type = 2;
        }
        ThreadUtil.execute(new Runnable() {
          @Override
          public void run() {
            GetShareLinkProtocol shareLinkProtocol = new GetShareLinkProtocol(WebActivityTest.this, type, articleID);
            // Uses the first returned item. checkURL downloads and decodes the image on this
            // worker thread, and a failing image address is replaced by an empty string.
            if (shareLinkProtocol.submit()) {
              String title = shareLinkProtocol.getData().get(0).getTitle();
              String summary = shareLinkProtocol.getData().get(0).getSummary();
              String url = shareLinkProtocol.getData().get(0).getUrl();
              String img_url = shareLinkProtocol.getData().get(0).getTitle_img();
              if (checkURL(img_url) == false) {
                img_url = "";
              }
              String finalImg_url = img_url;
              runOnUiThread(new Runnable() {
                @Override
                public void run() {
                  if (isActive) {
                    shareHelper.shareFood2(WebActivityTest.this, title, summary, url, finalImg_url, title, WebActivityTest.this.url);
                  }
                  v.setClickable(true);
                }
              });
            } else {
              v.setClickable(true);
              THintUtil.t("" + shareLinkProtocol.getDataPackage().message);
            }
            if (type == 2) {
              type = 4;
            } else if (type == 4) {
              type = 2;
            }
          }
        });
      } else {
        // Without an article id the display title is used as both title and description, with the
        // current url and no image.
        if (isActive) shareHelper.shareFood(this, internalGetDisplayTitleText(), internalGetDisplayTitleText(), url, "");
      }
    }));
    // The push request runs on a worker thread with the lecture_id from callShowLivePush, and the
    // returned message, or a failure text, is passed to THintUtil.t.
    mWebActionbarIncluder.pushBtn.setOnClickListener(new GuestOnClickListenerDecorator(v -> {
      ThreadUtil.execute(new Runnable() {
        @Override
        public void run() {
          SweetLectureLivePushProtocol sweetLectureLivePushProtocol = new SweetLectureLivePushProtocol(lecture_id);
          try {
            AppDataParcel dataParcel = sweetLectureLivePushProtocol.submit();
            THintUtil.t(dataParcel.message());
          } catch (Protocol.ProtocolException e) {
            e.printStackTrace();
            THintUtil.t("推送失败");
          }

        }
      });
    }));
    mWebActionbarIncluder.jfsmBtn.setOnClickListener(v -> {
      WebH5Activity.into(this, 4007);
    });
    mWebActionbarIncluder.ivSwitch.setOnClickListener(v -> {
      // Calls the page's emrSwitchClick function, which the page shows through showEmrSwitch.
      mWebView.loadUrl("javascript:emrSwitchClick()");
    });
    // 下载交给外部应用处理
    mWebView.setDownloadListener(this::internalEnerDownload);
    // Results for the order the bridge base class recorded go to the page's prompt function, 1
    // when resultNo is 1 and 0 otherwise. Other successful results call the page's successPay
    // instead.
    payResultHandle = new PayResultHandle((info, resultNo) -> {
      Log.d("打印", "onPayResult: 处理支付回调 == " + resultNo + " --- " + info.equals(mInnerJsInterface.getPayInfo()));
      if (info.equals(mInnerJsInterface.getPayInfo())) {
        mWebView.loadUrl("javascript:prompt(" + (1 == resultNo ? 1 : 0) + ")");
      } else {
        if (1 == resultNo) {
          mInnerJsApi.setSuccessPay();
        }
      }
      return null;
    });

    // Observing with the activity as owner delivers audio changes only while the screen is at
    // least started.
    mCurrentAudioInfoData.observe(this, this::internalCurrentAudioInfoChange);

    // The same sequence onPageStarted runs for each later page, applied here to the first url
    // before it loads.
    internalCleanPageModules(url);
    internalCleanPageDatas(url);
    internalGetPageDatas(url);
    internalDisplayPageModules(url);

    initWebView();
  }

  @Override
  protected void onStart() {
    super.onStart();
  }

  @Override
  protected void onStop() {
    super.onStop();
  }

  /**
   * Unregisters EventBus and the preference listener, closes the share dialog and database, and
   * destroys the WebView. If the service is still playing, its floating control is shown before
   * the listeners are removed and the service is unbound.
   */
  @Override
  protected void onDestroy() {
    super.onDestroy();
    EventBus.getDefault().unregister(this);
    if (mWebStoreSp != null) {
      mWebStoreSp.unregisterOnSharedPreferenceChangeListener(mWebStoreSharedPreferenceChangeListener);
    }
    if (shareHelper != null && shareHelper.getShareDialog() != null) {
      shareHelper.getShareDialog().dismiss();
    }
    if (collectDBHelper != null) {
      collectDBHelper.release();
    }
    if (mWebView != null) {
      mWebView.reload();
      mWebView.destroy();
    }
    if (mMusicServiceControl != null && mMusicServiceControl.isPlay()) {
      mMusicServiceControl.showFloating();
    }
    if (mMusicServiceControl != null) {
      mMusicServiceControl.unregisterOnStatusListener(mStatusListener);
      mMusicServiceControl.unregisterOnProgressListener(mProgressListener);
    }
    // Uses the flag rather than mMusicServiceControl, because the binder may not have arrived yet.
    if (isMusicServiceBound) {
      unbindService(mConnection);
    }
  }


  private void internalCurrentAudioInfoChange(AudioInfo audioInfo) {
    // A null value, for example from unparseable JSON in callAudioPlay, or a show value other than
    // 1 hides the bar.
    if (audioInfo == null) {
      mWebAudiobarIncluder.gone();
      return;
    }
    if (1 != audioInfo.show) {
      mWebAudiobarIncluder.gone();
      return;
    }
    GlideTools.loadCircleImage(this, audioInfo.audioImg, mWebAudiobarIncluder.head);
    mWebAudiobarIncluder.titleTv.setText(audioInfo.audioTitle);
    // toalTime is multiplied by 1000 before formatting, so 125 becomes 125000; the seek bar max
    // uses toalTime unscaled.
    mWebAudiobarIncluder.totalTimeTv.setText(TDateUtil.parseToHHmmss(audioInfo.toalTime * 1000));
    mWebAudiobarIncluder.seekBar.setMax((int) audioInfo.toalTime);
    // The progress ring and seek position reflect the service only when it is playing this page's
    // audio; otherwise the bar shows a play button and zero progress.
    if (isCurrentAudioEqualsPlaybackAudio() && mMusicServiceControl.isPlay()) {
      mWebAudiobarIncluder.playImv.setVisibility(View.GONE);
      mWebAudiobarIncluder.circularProgressView.setVisibility(View.VISIBLE);
      mWebAudiobarIncluder.circularProgressView.setProgress(mMusicServiceControl.getCurrentProgress());
      mWebAudiobarIncluder.seekBar.setProgress(mMusicServiceControl.getCurrentDuration());
    } else {
      // 当前在播放的不是这个音乐
      mWebAudiobarIncluder.playImv.setVisibility(View.VISIBLE);
      mWebAudiobarIncluder.circularProgressView.setVisibility(View.GONE);
      mWebAudiobarIncluder.seekBar.setProgress(0);
    }
    mWebAudiobarIncluder.show();
    // Shows or hides the service's floating control depending on whether the bar now represents
    // the playing audio.
    interalAudioConnected();
  }

  /**
   * Parsed by Gson from callAudioPlay JSON. audioLink identifies the audio against the service's
   * current url, and show must be 1 for the bar to appear.
   */
  public static class AudioInfo {
    public String id;
    public int show;
    public int type;
    public String audioImg;
    public String audioTitle;
    public String audioLink;
    public long toalTime;
  }

  /**
   * Non-null only between onServiceConnected and onServiceDisconnected; every audio method checks
   * it first.
   */
  private MusicService.Control mMusicServiceControl;
  private boolean isMusicServiceBound = false;

  /**
   * Does nothing until the service is bound and has a current url. When that url is this page's
   * audio the floating control is hidden, since the bar already shows it; otherwise the floating
   * control is shown.
   */
  private void interalAudioConnected() {
    if (mMusicServiceControl == null) {
      return;
    }
    if (android.text.TextUtils.isEmpty(mMusicServiceControl.getCurrentAudioUrl())) {
      return;
    }
    if (isCurrentAudioEqualsPlaybackAudio()) {
      mMusicServiceControl.hideFloating();
    } else {
      mMusicServiceControl.showFloating();
    }
  }


  /**
   * Held as fields so the very same listener instances can be unregistered in
   * onServiceDisconnected and onDestroy.
   */
  private final Playback.OnStatusListener mStatusListener = WebActivityTest.this::internalAudioStateChange;
  private final Playback.OnProgressListener mProgressListener = WebActivityTest.this::internalAudioProgessChanged;

  private ServiceConnection mConnection = new ServiceConnection() {
    @Override
    public void onServiceConnected(ComponentName componentName, IBinder service) {
      // The cast requires the service to return its MusicService.Control binder, which a
      // same-process binding provides.
      mMusicServiceControl = ((MusicService.Control) service);
      mMusicServiceControl.registerOnStatusListener(mStatusListener);
      mMusicServiceControl.registerOnProgressListener(mProgressListener);
      interalAudioConnected();
    }

    @Override
    public void onServiceDisconnected(ComponentName componentName) {
      mMusicServiceControl.unregisterOnStatusListener(mStatusListener);
      mMusicServiceControl.unregisterOnProgressListener(mProgressListener);
      mMusicServiceControl = null;
    }
  };

  /**
   * Downloads leave the app: the url is handed to an ACTION_VIEW intent, and the other download
   * details are not used.
   */
  private void internalEnerDownload(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {

    Uri uri = Uri.parse(url);
    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
    startActivity(intent);


  }

  /**
   * Set while the user's finger is on the seek bar, so progress callbacks leave the thumb where
   * the user put it.
   */
  private boolean isDragSeekBar;

  /**
   * If another audio is playing, the page's audio is started first and the seek then applies to
   * it.
   */
  private void internalJumpAudio(int progress) {
    if (mMusicServiceControl == null) {
      return;
    }
    if (isCurrentAudioEqualsPlaybackAudio()) {
      mMusicServiceControl.seekTo(progress);
    } else {
      internalPlayAduio();
      mMusicServiceControl.seekTo(progress);
    }
  }

  /**
   * Builds the play request from the page's AudioInfo and current url, adds the audio id as an
   * extra, and hides the floating control because the bar now shows playback.
   */
  private void internalPlayAduio() {
    if (mMusicServiceControl == null) {
      return;
    }
    AudioInfo audioInfo = mCurrentAudioInfoData.getValue();
    if (audioInfo == null) {
      return;
    }
    AudioMateData audioMateData = AudioMateData.create(audioInfo, url);
    audioMateData.extra.putString("AudioMateData.Args:audioId", audioInfo.id);
    mMusicServiceControl.play(audioMateData);
    mMusicServiceControl.hideFloating();
  }

  /**
   * Ignored unless the service plays this page's audio. The ring percent is current * 100f /
   * total: 50000 of 200000 gives 25. With a total of 0 the float division gives NaN or Infinity
   * rather than throwing.
   */
  private void internalAudioProgessChanged(int totalProgress, int currentProgress) {
    if (!isCurrentAudioEqualsPlaybackAudio()) {
      return;
    }
    mWebAudiobarIncluder.playTimeTv.setText(TDateUtil.parseToHHmmss(currentProgress));
    mWebAudiobarIncluder.totalTimeTv.setText("/" + TDateUtil.parseToHHmmss(totalProgress));
    mWebAudiobarIncluder.seekBar.setMax(totalProgress);
    if (!isDragSeekBar) {
      mWebAudiobarIncluder.seekBar.setProgress(currentProgress);
    }
    mWebAudiobarIncluder.circularProgressView.setProgress(currentProgress * 100f / totalProgress);
  }

  /**
   * The state argument is not inspected; isPlay on the service decides whether the play button or
   * the progress ring shows.
   */
  private void internalAudioStateChange(int state) {
    if (!isCurrentAudioEqualsPlaybackAudio()) {
      return;
    }
    if (mMusicServiceControl.isPlay()) {
      mWebAudiobarIncluder.playImv.setVisibility(View.GONE);
      mWebAudiobarIncluder.circularProgressView.setVisibility(View.VISIBLE);
    } else {
      mWebAudiobarIncluder.playImv.setVisibility(View.VISIBLE);
      mWebAudiobarIncluder.circularProgressView.setVisibility(View.GONE);
    }
  }

  /**
   * False when either the page audio or the service is missing; otherwise audioLink is compared
   * with the service's current url through ObjectKit.equals.
   */
  private boolean isCurrentAudioEqualsPlaybackAudio() {
    if (mCurrentAudioInfoData.getValue() == null) {
      return false;
    }
    if (mMusicServiceControl == null) {
      return false;
    }
    return ObjectKit.equals(mCurrentAudioInfoData.getValue().audioLink, mMusicServiceControl.getCurrentAudioUrl());
  }

  /**
   * 自定义接口
   */
  private class InnerJsInterface extends TTQWebJavascriptInterfaceBase {
    /**
     * Registered as mCall in initWebView. Its methods run on the WebView's script thread, so most
     * of them post view work to the UI handler, a view or the handler instead of touching views
     * directly.
     */
    public InnerJsInterface(Context context, WebView webView) {
      super(context, webView);
    }

    @JavascriptInterface
    public void toFinish() {
      finish();
    }

    /**
     * 向h5页面提供消息id
     */
    @JavascriptInterface
    public long callMsgId() {
      // Returns -1 when the screen was not opened with a message id.
      return msgId;
    }

    /**
     * 获取底部的键盘去操作评论去
     */
    @JavascriptInterface
    public void callKeyboard(final String replyId) {
      // Marks the next sent text as a reply, so sendArticleComment routes it to the page's consts
      // function. The reply id appears in the input hint.
      isReply = true;
      getUiHandler().post(() -> {
        showKeyboard(replyId);
      });
    }

    /**
     * 得到H5上面的参数，判断是否需要更新到栏上面
     */
    @JavascriptInterface
    public void callShowLivePush(String josn) {
      // optInt gives 0 for a missing isShowPush or lecture_id, which hides the push button. The
      // result reaches the UI handler as message 2 with the flag in arg1.
      try {
        JSONObject jsonObject = new JSONObject(josn);
        int live = jsonObject.optInt("isShowPush");
        lecture_id = jsonObject.optInt("lecture_id");
        Message message = new Message();
        message.what = 2;
        message.arg1 = live;
        handler.sendMessage(message);

      } catch (JSONException e) {
        e.printStackTrace();
      }
    }

    /**
     * 得到H5页面的josn字符串，判断是否需要显示右边收藏和评论模块
     */
    @JavascriptInterface
    public void callShow(String josn) {
      // Stores the flags and lets the UI handler apply them with message 3, because views cannot
      // be changed from this thread.
      isJsCallShow = true;
      showJosn = josn;
      handler.sendEmptyMessage(3);
    }

    @JavascriptInterface
    public String callcommentId() {
      return commentId;
    }

    /**
     * 获取Json字段上获取需要分享的文本和Img地址
     */
    @JavascriptInterface
    public void callShareContent(String josn) {
      // Every call clears the mini-program fields, so a later call without webShareType 2 returns
      // to a plain share. isJsCallShow is set only when the JSON parses.
      try {
        // 解析获取mini_id, mini_path, shareTitle, shareDesc, shareLinkSelf, shareLink, shareImg
        JSONObject jsonObject = new JSONObject(josn);
        shareTitle = jsonObject.optString("shareTitle");
        shareDesc = jsonObject.optString("shareDesc");
        shareLinkSelf = jsonObject.optString("shareLinkSelf");
        shareLink = jsonObject.optString("shareLink");
        shareImg = jsonObject.optString("shareImg");
        mini_id = null;
        mini_path = null;
        // 当有参数webShareType这个属性的时候，且这个属性的值等于2的时候,说明是带有小程序的链接配置的分享
        if (jsonObject.has("webShareType")) {
          // 判断是不是带有小程序的分享配置
          if (jsonObject.optInt("webShareType") == 2) {
            // 获取小程序的id 和 小程序的path参数位置
            mini_id = jsonObject.optString("AppletId");
            mini_path = jsonObject.optString("AppletPath");
          }
        }
        isJsCallShow = true;
      } catch (JSONException e) {
        e.printStackTrace();
      }
    }

    @JavascriptInterface
    public void callAudioPlay(String jsonStr) {
      // postValue hands the value to the main thread for the observer; a parse result of null
      // hides the audio bar.
      AudioInfo audioInfo = GsonSupport.IMPL.parseJson(jsonStr, AudioInfo.class);
      mCurrentAudioInfoData.postValue(audioInfo);
    }

    /**
     * 在webview上调用app扫一扫功能
     */
    @JavascriptInterface
    public void callScan() {
      TTQScanActivity.tagInto(mContext, 11, true);
    }

    /**
     * 在webview上调用传递给消息链接待处理的消息
     */
    @JavascriptInterface
    public void callWebPushDescLink(String result) {
      // Returns the page's text to the caller under "json" with RESULT_OK and closes the screen.
      Intent intent = new Intent();
      intent.putExtra("json", result);
      setResult(Activity.RESULT_OK, intent);
      finish();
    }

    @JavascriptInterface
    public void showNav(int navs) {
      getUiHandler().post(() -> {
        internalShowNav(navs);
      });
    }

    @JavascriptInterface
    public void chooseAddress(String goods) {
      try {
        Long.parseLong(goods);
      } catch (NumberFormatException e) {
        e.printStackTrace();
      }
      Intent intent = AddressActivity.createIntent(WebActivityTest.this, 1, -1L);
      startActivityForResult(intent, REQUEST_CODE_CHOOSE_ADDRESS);
    }

    @JavascriptInterface
    public void aliPay(String jsonStr) {
      LogUtils.d("call aliPay: " + jsonStr);
      WebJsonPayOrder webJsonPayOrder = internalFormatPayOrder(jsonStr);
      if (webJsonPayOrder != null) {
        internalShowPay(2, webJsonPayOrder, false);
      }
    }

    @JavascriptInterface
    public void wechatPay(String jsonStr) {
      LogUtils.d("call wechatPay: " + jsonStr);
      WebJsonPayOrder webJsonPayOrder = internalFormatPayOrder(jsonStr);
      if (webJsonPayOrder != null) {
        internalShowPay(1, webJsonPayOrder, false);
      }
    }

    @JavascriptInterface
    public void aliPayInstallment(String jsonStr) {
      LogUtils.d("call aliPayInstallment: " + jsonStr);
      WebJsonPayOrder webJsonPayOrder = internalFormatPayOrder(jsonStr);
      if (webJsonPayOrder != null) {
        internalShowPay(2, webJsonPayOrder, true);
      }
    }

    @JavascriptInterface
    public void wechatPayInstallment(String jsonStr) {
      LogUtils.d("call wechatPayInstallment: " + jsonStr);
      WebJsonPayOrder webJsonPayOrder = internalFormatPayOrder(jsonStr);
      if (webJsonPayOrder != null) {
        internalShowPay(1, webJsonPayOrder, true);
      }
    }

    @JavascriptInterface
    public void sugarPay(String jsonStr) {
      WebJsonPayOrder webJsonPayOrder = internalFormatPayOrder(jsonStr);
      if (webJsonPayOrder != null) {
        //检查支付密码是否存在
        SSTDeployHelper user = Config.User.createMemberHelper();
        int hasSet = user.get("pass_sugar_coin_pwd", 0);
        String pwd = user.get("sugar_coin_pwd", "");
        if (hasSet == 1) {
          internalShowPay(3, webJsonPayOrder, false);
        } else {
          if (TextUtils.isEmpty(pwd)) {
            //用户还没有设置支付密码
            TDPayTools.showPayPasswordTips(WebActivityTest.this, new View.OnClickListener() {
              @Override
              public void onClick(View v) {
                internalShowPay(3, webJsonPayOrder, false);
              }
            });
          } else {
            // 弹出甜币输密码的弹框
            TDPayTools.showCheckPayPassword(WebActivityTest.this, webJsonPayOrder.payType == 1 ? "商城订单" : "其他订单",
                webJsonPayOrder.total_fee, new PayPasswordDlgFgmt.OnTDPayCheckListener() {
                  @Override
                  public void onSuccess() {
                    internalShowPay(3, webJsonPayOrder, false);
                  }
                });
          }
        }
      }
    }

    @JavascriptInterface
    public void setPassword() {
      getUiHandler().post(() -> {
        mWebActionbarIncluder.menuSetup.setVisibility(View.VISIBLE);
      });
    }

    @JavascriptInterface
    public void navigateReturn() {
      getUiHandler().post(() -> {
        onSupportNavigateUp();
      });
    }

    @JavascriptInterface
    public void returnBack(String jsonStr) {
      try {
        mPageWebBackAction = GsonSupport.IMPL.parseJson(jsonStr, WebNavigationBackAction.class);
      } catch (Exception e) {
        e.printStackTrace();
      }
    }

    @JavascriptInterface
    public void showTitle(String title) {
      internallJsSetTitle(title);
    }

    @JavascriptInterface
    public void callPrivateKeyBoard(boolean isCallKeyBoard) {
      isTouchHideKeyboard = isCallKeyBoard;
    }

    @JavascriptInterface
    public void callWebViewBack() {
      if (mWebView != null && mWebView.canGoBack()) {
        mWebView.goBack();
      }
    }

    @JavascriptInterface
    public void toAppSystemSetting() {
      Intent intent = IntentKits.createIntentAppSettings(mWebView.getContext());
      mWebView.getContext().startActivity(intent);
    }


    @JavascriptInterface
    public void getLocation(String jsonStr) {
      com.alibaba.fastjson.JSONObject json = com.alibaba.fastjson.JSONObject.parseObject(jsonStr);
      int type = json.getInteger("type");
      String reason = json.getString("reason");
      // 处理权限
      if (type == 1 && !XXPermissions.isGranted(WebActivityTest.this,
          Manifest.permission.ACCESS_FINE_LOCATION,
          Manifest.permission.ACCESS_COARSE_LOCATION
      )) {
        runOnUiThread(new Runnable() {
          @Override
          public void run() {
            com.alibaba.fastjson.JSONObject responseJson = new com.alibaba.fastjson.JSONObject();
            responseJson.put("retCode", 0);
            mWebView.loadUrl(String.format("javascript:callBackLocation('%s')", responseJson.toJSONString()));
          }
        });
        return;
      }
      AndroidGpsManager androidGpsManager = new AndroidGpsManager(WebActivityTest.this);
      androidGpsManager.setCallback(new AndroidGpsManager.Callback() {
        @Override
        public void onCallback(double lat, double lot, String province, String city, String district, String locationAddress) {
          com.alibaba.fastjson.JSONObject json = new com.alibaba.fastjson.JSONObject();
          // A latitude of exactly 0.0 is reported as retCode 0, failure; any other value as 1.
          // locationType labels the coordinates as GCJ02.
          json.put("retCode", lat == .0D ? 0 : 1);
          json.put("lat", lat);
          json.put("lot", lot);
          json.put("province", province);
          json.put("city", city);
          json.put("district", district);
          json.put("locationType", "GCJ02");
          // The JSON is placed inside single quotes in the callBackLocation call, so the page
          // receives it as a string to parse.
          mWebView.loadUrl(String.format("javascript:callBackLocation('%s')", json.toJSONString()));
        }
      });
      androidGpsManager.start(true, reason);
    }

    @JavascriptInterface
    public void showEmrSwitch() {
      mWebActionbarIncluder.ivSwitch.post(() -> {
        mWebActionbarIncluder.ivSwitch.setVisibility(View.VISIBLE);
      });
    }

    @JavascriptInterface
    public void hideEmrSwitch() {
      mWebActionbarIncluder.ivSwitch.post(() -> mWebActionbarIncluder.ivSwitch.setVisibility(View.GONE));
    }

    @JavascriptInterface
    public void setNsData(String jsonStr) {
      com.alibaba.fastjson.JSONObject json = com.alibaba.fastjson.JSONObject.parseObject(jsonStr);
      String uid = json.getString("uid");

      Intent intent = new Intent();
      intent.putExtra("uid", uid);
      setResult(RESULT_OK, intent);

      finish();
    }
  }

  /**
   * Calls page functions by loading javascript: urls on the WebView, so each method must run on
   * the main thread. Text arguments are escaped with JSONObject.quote, while setAddress inserts
   * its JSON as an object literal.
   */
  private class InnerJsApi {

    private void internalCallJsMethod(String method) {
      LogUtils.d("调用Web方法: " + method);
      mWebView.loadUrl("javascript:" + method);
    }

    public void sendComment(String comment) {
      // JSONObject.quote escapes quotes and backslashes, so He said "hi" becomes submitComment("He
      // said \"hi\"").
      String callString = "submitComment(" + JSONObject.quote(comment) + ")";
      internalCallJsMethod(callString);
    }

    public void sendReply(String comment) {
      String callString = "consts(" + JSONObject.quote(comment) + ")";
      internalCallJsMethod(callString);
    }

    public void setAddress(String address) {
      String callString = "getAddress(" + address + ")";
      internalCallJsMethod(callString);
    }

    public void getRate() {
      String callString = "getRate()";
      internalCallJsMethod(callString);
    }

    public void setSuccessPay() {
      Log.d("打印", "setSuccessPay: 调用h5 successPay");
      String callString = "successPay()";
      internalCallJsMethod(callString);
    }

    public void setScanResult(String result) {
      String callString = "scanResult(" + JSONObject.quote(result) + ")";
      internalCallJsMethod(callString);
    }
  }

  /**
   * Derives article id, category and type from the url, then sets the title, share, comment and
   * collect controls. The url is parsed only when its host contains the app's web_url string. Page
   * flags from callShow are applied last and override the url-based visibility.
   */
  void initData() {
    String back_url = null;
    try {
      //
      URL mURL = new URL(url);
      back_url = mURL.getHost();
    } catch (MalformedURLException e) {
      e.printStackTrace();
    }
    if (back_url == null) return;
    if (back_url.contains(getResources().getString(R.string.web_url))) {
      String[] strArray = url.split("/");
      // An ABW segment is read by position: "ABW", one length character, that many id characters,
      // one category character, one type-length character, then the type. If the length converts
      // to 2, the id is characters 4 and 5, the category character 6, the type length character 7,
      // and the type starts at character 8.
      if (strArray.length > 1 && strArray[strArray.length - 1].startsWith("ABW")) {
        String oldid = strArray[strArray.length - 1];
        // Length and value parts go through AryUtil.toDecimal with radix 36, and the id and type
        // are stored as decimal strings.
        int idLen = AryUtil.toDecimal(String.valueOf(oldid.charAt(3)), 36).intValue();
        articleID = oldid.substring(4, 4 + idLen);
        articleID = AryUtil.toDecimal(articleID, 36).toString();
        urlCategory = String.valueOf(oldid.charAt(4 + idLen));
        int typeLen = AryUtil.toDecimal(String.valueOf(oldid.charAt(5 + idLen)), 36).intValue();
        typeID = oldid.substring(6 + idLen, 6 + idLen + typeLen);
        typeID = AryUtil.toDecimal(typeID, 36).toString();
        if (typeID != null && typeID.matches("[0-9]+")) {
          try {
            type = Integer.parseInt(typeID);
          } catch (NumberFormatException e) {
            e.printStackTrace();
          }
        }
      } else if (strArray.length > 1) {
        // Other pages use the text after the last "-" of the last path segment, cut at ".html".
        // "news-123.html" gives "123", which is all digits and makes the page type 1.
        String[] str2 = strArray[strArray.length - 1].split("-");
        articleID = str2[str2.length - 1].split(".html")[0];
        if (articleID != null && !articleID.equals("") && articleID.matches("[0-9]+"))
          type = 1;
      }
    }

    tv_comment.setVisibility(View.GONE);
    mTitleTv.setVisibility(View.VISIBLE);
    // Category "C" with type 1 is an article with comments and sharing, and with type 2 a food
    // page with sharing. Any other page shows the display title, with sharing hidden for the 甜蜜讲堂
    // title.
    if (urlCategory.equals("C") && type == 1) {

      mTitleTv.setText("文章详情");
      tv_comment.setVisibility(View.VISIBLE);
      mSharedMenu.setVisibility(View.VISIBLE);
    } else if (urlCategory.equals("C") && type == 2) {

      mTitleTv.setText("食物详情");
      mSharedMenu.setVisibility(View.VISIBLE);
    } else {
      if (!internalGetDisplayTitleText().equals("") && internalGetDisplayTitleText().equals("甜蜜讲堂")) {
        mTitleTv.setText(internalGetDisplayTitleText());
        mSharedMenu.setVisibility(View.GONE);
      } else {
        mTitleTv.setText(internalGetDisplayTitleText());
      }
    }

    // Audio play pages are type 8 and take everything after the last "id=" as the id, so
    // "...play?id=57" gives "57".
    if (url.indexOf("/mall/Audio/play") != -1) {
      type = 8;
      String[] oldArray = url.split("id=");
      String oldid = oldArray[oldArray.length - 1];
      articleID = oldid;

      tv_comment.setVisibility(View.VISIBLE);
      mSharedMenu.setVisibility(View.VISIBLE);
    }
    // On the app's host, pages under the activity path get the share button and the display title.
    if (back_url.contains(getResources().getString(R.string.web_url))) {
      if (url.indexOf("portal.example/html/activity/") != -1) {
        mSharedMenu.setVisibility(View.VISIBLE);
        mTitleTv.setText(internalGetDisplayTitleText());
      }

    }
    hideArticleView();
    // Only "C" pages with an all-digit id look up the local collect state. The helper is created
    // once and released in onDestroy. The check does not bound the length, so Integer.parseInt
    // throws for ids above 2147483647.
    if (articleID != null && !articleID.equals("") && articleID.matches("[0-9]+") && urlCategory.equals("C")) {
      if (collectDBHelper == null) {
        collectDBHelper = new CollectDBHelper(this, 1);
      }
      Cursor collectedCarsor = collectDBHelper.selectItem(Integer.parseInt(articleID), type);
      if (collectedCarsor.getCount() > 0) {
        isfage = 1;
        mWebActionbarIncluder.collectedImv.setImageResource(R.mipmap.ic_fm_collect_2);
      } else {
        isfage = 0;
        mWebActionbarIncluder.collectedImv.setImageResource(R.mipmap.ic_fm_collect_1);
      }
      collectedCarsor.close();
      // Even a collected article shows the collect button only for types 1 and 2.
      if (type == 1 || type == 2) {
        collectedMenu.setVisibility(View.VISIBLE);
      } else {
        collectedMenu.setVisibility(View.GONE);
      }
    } else {
      collectedMenu.setVisibility(View.GONE);
    }
    // Same flags the handler's message 3 applies; repeating them here keeps them after initData
    // resets visibility for a new url.
    if (isJsCallShow) {
      try {
        JSONObject jsonObject = new JSONObject(showJosn);
        int collet = jsonObject.optInt("isShowCollect");
        if (collet == 1) {
          collectedMenu.setVisibility(View.VISIBLE);
        } else {
          collectedMenu.setVisibility(View.GONE);
        }
        collet = jsonObject.optInt("isShowShare");
        if (collet == 1) {
          mSharedMenu.setVisibility(View.VISIBLE);
        } else {
          mSharedMenu.setVisibility(View.GONE);
        }
        collet = jsonObject.optInt("isShowComment");
        if (collet == 1) {
          tv_comment.setVisibility(View.VISIBLE);
        } else {
          tv_comment.setVisibility(View.GONE);
        }

      } catch (JSONException e) {
        e.printStackTrace();
      }
    }
  }

  /**
   * Creates the bridge, the JS caller and both clients, registers the bridge as mCall and
   * configures the settings before the first load. mInnerJsApi and mInnerWebChromeClient are
   * therefore null until this runs, which is after all of onCreate's other setup.
   */
  void initWebView() {
    mInnerJsApi = new InnerJsApi();
    mInnerWebChromeClient = new InnerWebChromeClient();
    mInnerWebViewClient = new InnerWebViewClient();
    mInnerJsInterface = new InnerJsInterface(this, mWebView);

    mWebView.setHorizontalScrollBarEnabled(false);//水平不显示小方块
    mWebView.setVerticalScrollBarEnabled(false); //垂直不显示小方块
    mWebView.setWebChromeClient(mInnerWebChromeClient);
    mWebView.setWebViewClient(mInnerWebViewClient);
    mWebView.addJavascriptInterface(mInnerJsInterface, "mCall");

    WebSettings ws = mWebView.getSettings();
    ws.setJavaScriptEnabled(true);
    ws.setUseWideViewPort(true);  //将图片调整到适合webview的大小
    ws.setMediaPlaybackRequiresUserGesture(false);//不需要手动点击播放，可自动播放
    ws.setAllowFileAccess(true); // 允许访问文件
    // File access is on, but file: pages may not read other file or universal origins.
    ws.setAllowFileAccessFromFileURLs(false);
    ws.setAllowUniversalAccessFromFileURLs(false);
    ws.setDomStorageEnabled(true);
    ws.setSupportZoom(true); // 支持缩放
    ws.setLoadWithOverviewMode(true);
    // Every load skips the HTTP cache, so pages are fetched fresh each time.
    ws.setCacheMode(WebSettings.LOAD_NO_CACHE); // 不使用缓存
    ws.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);

    LogUtils.d("webUrl: " + url);
    mInnerJsInterface.setCurrentUrl(url);
    mWebView.loadUrl(url);
    // A "gone" title extra hides the whole action bar once, 1000 ms after the first load is
    // requested.
    if (TextUtils.equals("gone", getIntent().getStringExtra("name"))) {
      getUiHandler().postDelayed(new Runnable() {
        @Override
        public void run() {
          mWebActionbarIncluder.goneAllChild();
        }
      }, 1000);
    }

  }

  /**
   * Handles the page's own requests by code first: address, document chooser and camera. Then,
   * only for RESULT_OK, it handles codes 45, 666, 221 and 100 set by other screens. A WebView file
   * callback must be answered, with null on cancel, before the page can open another chooser.
   */
  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent intent) {
    super.onActivityResult(requestCode, resultCode, intent);

    if (REQUEST_CODE_CHOOSE_ADDRESS == requestCode) {
      if (Activity.RESULT_OK == resultCode) {
        // Joins province, city, region and address without separators into one address string
        // before sending the JSON to the page.
        AddressBean addressBean = (AddressBean) intent.getSerializableExtra("address");
        WebJsonAddress webJsonAddress = new WebJsonAddress();
        webJsonAddress.id = String.valueOf(addressBean.id);
        webJsonAddress.name = addressBean.addressee;
        webJsonAddress.tel = addressBean.mobile;
        webJsonAddress.address = addressBean.province + addressBean.city + addressBean.region + addressBean.address;
        String json = GsonSupport.IMPL.toJson(webJsonAddress);
        mInnerJsApi.setAddress(json);
      }
    } else if (REQUEST_CODE_CHOOSE_FILE == requestCode) {
      Uri[] results = null;
      if (Activity.RESULT_OK == resultCode && mInnerWebChromeClient.filePathCallback != null) {
        Uri uri = intent == null ? null : intent.getData();
        if (uri != null) {
          results = new Uri[]{uri};
        }
      }
      if (mInnerWebChromeClient.filePathCallback != null) {
        mInnerWebChromeClient.filePathCallback.onReceiveValue(results);
        mInnerWebChromeClient.filePathCallback = null;
      }
    } else if (REQUEST_CODE_CHOOSE_CAMARA == requestCode) {// 拍照结果
      // The camera result tries the Android Q path, then the plain path, then the compressed path,
      // and sends the first non-empty one as a file uri. An empty selection sends null.
      List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(intent);
      if (mInnerWebChromeClient.filePathCallback == null) {
        return;
      }
      if (selectList != null && !selectList.isEmpty()) {
        String url = selectList.get(0).getAndroidQToPath();
        if (TextUtils.isEmpty(url)) {
          url = selectList.get(0).getPath();

        }
        if (TextUtils.isEmpty(url)) {
          url = selectList.get(0).getCompressPath();
        }
        Uri[] results = new Uri[]{Uri.fromFile(new File(url))};
        mInnerWebChromeClient.filePathCallback.onReceiveValue(results);
      } else {
        mInnerWebChromeClient.filePathCallback.onReceiveValue(null);
      }
      mInnerWebChromeClient.filePathCallback = null;
    }

    if (Activity.RESULT_OK == resultCode) {
      switch (requestCode) {
        case 45: // 回调刷新Web页面
          mWebView.loadUrl(url);
          break;
        case 666: // 扫码结果回传给Web页面
          String value = intent.getStringExtra("result");
          mInnerJsApi.setScanResult(value);
          break;
        case 221:
          mInnerJsApi.getRate();
          break;
        case REQUEST_CODE_REFRESH_URL:
          // The local url shadows the field, so it is copied into this.url before loading, which
          // also updates what onBackPressed and sharing use.
          String url = intent.getStringExtra("url");
          this.url = url;
          mWebView.loadUrl(this.url);
          break;
      }
    }
  }

  /**
   * Pauses the WebView before the base call, and the cleared flag stops share dialogs from opening
   * in the background.
   */
  @Override
  protected void onPause() {
    mWebView.onPause();
    super.onPause();
    isActive = false;
  }

  @Override
  public boolean onSupportNavigateUp() {
    onBackPressed();
    return true;
  }

  /**
   * Delivered on the main thread. The null check covers events that arrive after EventBus
   * registration in onCreate but before payResultHandle is created.
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void registerEvent(MessageEvent mMessageEvent) {// 支付回调
    if (payResultHandle != null) {
      payResultHandle.handleEvent(this, mMessageEvent);
    }
  }

  private void hideArticleView() {
    id_group_02.setVisibility(View.GONE);
  }

  private boolean isTouchHideKeyboard = true;

  public static void into(Context context, String url) {
    Intent intent = new Intent(context, WebActivityTest.class);
    intent.putExtra("url", url);
    context.startActivity(intent);
  }

  /**
   * isLive lets onResume reload the page once after a login; the title travels as "name", and
   * "gone" hides the action bar.
   */
  public static void into(Activity mContext, String url, boolean isLive, String title) {
    Intent intent = new Intent(mContext, WebActivityTest.class);
    intent.putExtra("url", url);
    intent.putExtra("isLive", isLive);
    intent.putExtra("name", title);
    mContext.startActivityForResult(intent, Request_Code);
  }

  public static void into(Activity mContext, String url) {
    Intent intent = new Intent(mContext, WebActivityTest.class);
    intent.putExtra("url", url);
    mContext.startActivityForResult(intent, Request_Code);
  }

  /**
   * The member center page clears its history and leaves at once. A back rule from the page then
   * takes priority: type 0 opens the mall, type 2 returns locationHref to the caller, and any
   * other type opens locationHref in a new instance. Only without a rule does back walk the web
   * history.
   */
  @Override
  public void onBackPressed() {
    if (Objects.equals(CommonTools.myMemberCenterUrl(), url)) {
      // 清除回退栈
      mWebView.clearHistory();
      super.onBackPressed();
      return;
    }
    if (mPageWebBackAction != null) {
      if (mPageWebBackAction.type == 0) {// 支持返回商城功能
        Intent intent = BottomNavigationMainActivity.mallIntoIntent(WebActivityTest.this, "");
        startActivity(intent);
        finish();
      } else if (2 == mPageWebBackAction.type) {
        Intent intent = new Intent();
        intent.putExtra("url", mPageWebBackAction.locationHref);
        setResult(RESULT_OK, intent);
        finish();
      } else {
        startActivity(createIntoIntent(WebActivityTest.this, mPageWebBackAction.locationHref, ""));
        finish();
      }
      return;
    }
    if (mWebView.canGoBack()) {
      mWebView.goBack();
    } else {
      super.onBackPressed();
    }
  }

  @Override
  public void onClick(View v) {
    // A direct comment is not a reply, so the flag is cleared before opening the input.
    if (v.getId() == R.id.tv_comment) {// 点击评论按钮
      isReply = false;
      showKeyboard(null);
    }
  }

  /**
   * Swaps the comment button for the input area and focuses it; a reply id shows as "回复：" plus the
   * id in the hint, otherwise the hint is empty.
   */
  private void showKeyboard(String replyId) {

    tv_comment.setVisibility(View.GONE);
    id_group_02.setVisibility(View.VISIBLE);
    editOp.showExpression();
    editOp.emojiorkeyTag = false;
    editOp.show(true);
    if (replyId != null) {
      editOp.edit.setHint("回复：" + replyId);
    } else {
      editOp.edit.setHint("");
    }
    // 需要获得焦点
    editOp.edit.requestFocus();
    editOp.edit.setFocusable(true);// 拿到焦点
  }

  /**
   * Toggles the collect state on the server from a worker thread, removing when isfage is 1 and
   * adding otherwise. The icon and local database change on the UI thread, and isfage flips on the
   * worker thread. With no article id nothing happens and the dialog stays hidden.
   */
  private void disposeProtocol(final Dialog dialog) {
    if (articleID != null && !articleID.equals("")) {
      dialog.show();
      ThreadUtil.execute(new Runnable() {
        @Override
        public void run() {
          final SetCollectProtocol setCollectProtocol = SetCollectProtocol.autoOptionProtocol
              (WebActivityTest.this, Long.valueOf(articleID), type, isfage);
          if (setCollectProtocol.submit()) {
            if (isfage == 1) {
              WebActivityTest.this.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                  mWebActionbarIncluder.collectedImv.setImageResource(R.mipmap
                      .ic_fm_collect_1);
                  collectDBHelper.delete(Long.valueOf(articleID), type);// 取消收藏
                }
              });
              isfage = 0;
            } else {
              runOnUiThread(new Runnable() {
                @Override
                public void run() {
                  mWebActionbarIncluder.collectedImv.setImageResource(R.mipmap
                      .ic_fm_collect_2);
                  // The local record stores the server's id, summary, image and time with the
                  // display title, current url and type, so initData finds it on the next visit.
                  collectDBHelper.insert(setCollectProtocol.getId(), Long
                      .valueOf(articleID), internalGetDisplayTitleText(), setCollectProtocol
                      .getTitle_img(), setCollectProtocol.getSummary(), url, type,
                      setCollectProtocol.getTime());
                  THintUtil.t(WebActivityTest.this, "已收藏！");
                }
              });
              isfage = 1;
            }
            dialog.dismiss();
          } else {
            THintUtil.t("" + setCollectProtocol.getDataPackage().message);
            dialog.dismiss();
          }
        }
      });
    }
  }

  /**
   * Part of BaseEditOpHolder.SendListener; comments from this screen go through sendArticleComment
   * instead.
   */
  @Override
  public void sendComment(long mReplyID, String context, long shareid, long mMemberId) {

  }

  @Override
  public void sendArticleComment(final String context) {
    if (isReply) {// 回复支持
      mInnerJsApi.sendReply(context);
    } else {
      mInnerJsApi.sendComment(context);
    }
    tv_comment.setVisibility(View.VISIBLE);
    id_group_02.setVisibility(View.GONE);
    ViewUtil.hideSoftInput(this, editOp.edit.getWindowToken());
    editOp.edit.clearFocus();
  }

  @Override
  public void sendMessage(String context) {
    // 暂时没有使用
  }

  private boolean isFirstWeb = true;
  /**
   * Created during construction on the main thread, so its messages are handled there; bridge
   * methods use it to reach views.
   */
  Handler handler = new UiHandle();

  /**
   * Same as the two-argument form but also sets the title extra.
   */
  @Deprecated
  public static Intent createIntoIntent(Context context, String url, String title) {
    Intent intent = new Intent(context, WebActivityTest.class);
    intent.putExtra("url", url);
    intent.putExtra("name", title);
    return intent;
  }

  public static Intent createIntoIntent(Context context, String url) {
    Intent intent = new Intent(context, WebActivityTest.class);
    intent.putExtra("url", url);
    return intent;
  }

  /**
   * A FragmentActivity caller gets the result under REQUEST_CODE_REFRESH_URL. Any other context
   * falls back to a plain new-task start with no result.
   */
  public static void intoForResult(Context mContext, String url, String title) {
    if (mContext instanceof FragmentActivity) {
      FragmentActivity activity = (FragmentActivity) mContext;
      Intent intent = new Intent(activity, WebActivityTest.class);
      intent.putExtra("url", url);
      intent.putExtra("name", title);
      activity.startActivityForResult(intent, REQUEST_CODE_REFRESH_URL);
    } else {
      into(mContext, url, title);
    }
  }

  /**
   * FLAG_ACTIVITY_NEW_TASK lets a non-activity context, such as a service or the application,
   * start the screen.
   */
  public static void into(Context mContext, String url, long msgId) {
    Intent intent = new Intent(mContext, WebActivityTest.class);
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    intent.putExtra("url", url);
    intent.putExtra("msgId", msgId);
    mContext.startActivity(intent);
  }

  public static void into(Context mContext, String url, String title) {
    Intent intent = new Intent(mContext, WebActivityTest.class);
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    intent.putExtra("url", url);
    intent.putExtra("name", title);
    mContext.startActivity(intent);
  }


  /**
   * The web page of an FM programme (type 2) or lecture; the page names its own audio to the screen,
   * so musUrl and musTime aren't handed on.
   */
  public static void sweetInto(Context mContext, String url, String musUrl, String musName, int type, String musTime) {
    Intent intent = new Intent(mContext, WebActivityTest.class);
    intent.putExtra("url", url);
    intent.putExtra("name", musName);
    mContext.startActivity(intent);
  }

  public static void articleInto(Context mContext, String url, String title, String
      articleID, String typeID) {
    Intent intent = new Intent(mContext, WebActivityTest.class);
    intent.putExtra("url", url);
    intent.putExtra("name", title);
    intent.putExtra("articleID", articleID);
    intent.putExtra("typeID", typeID);
    mContext.startActivity(intent);
  }

  /**
   * The comment id is read in onCreate and given to the page through callcommentId.
   */
  public static void commentInto(Context mContext, String url, String commentId) {
    Intent intent = new Intent(mContext, WebActivityTest.class);
    intent.putExtra("url", url);
    intent.putExtra("commentId", commentId);
    mContext.startActivity(intent);
  }

  /**
   * Message 2 shows or hides the push button from arg1, as sent by callShowLivePush. Message 3
   * applies callShow's flags, the same block initData runs.
   */
  class UiHandle extends Handler {
    @Override
    public void handleMessage(Message msg) {
      super.handleMessage(msg);
      switch (msg.what) {
        case 2:// 更新推送按钮
          if (msg.arg1 == 1)
          // 直播栏
          {
            mPushMenu.setVisibility(View.VISIBLE);
          } else {
            mPushMenu.setVisibility(View.GONE);
          }
          break;

        case 3:
          if (isJsCallShow) {
            try {
              JSONObject jsonObject = new JSONObject(showJosn);
              int collet = jsonObject.optInt("isShowCollect");
              if (collet == 1) {
                collectedMenu.setVisibility(View.VISIBLE);
              } else {
                collectedMenu.setVisibility(View.GONE);
              }
              collet = jsonObject.optInt("isShowShare");
              if (collet == 1) {
                mSharedMenu.setVisibility(View.VISIBLE);
              } else {
                mSharedMenu.setVisibility(View.GONE);
              }
              collet = jsonObject.optInt("isShowComment");
              if (collet == 1) {
                tv_comment.setVisibility(View.VISIBLE);
              } else {
                tv_comment.setVisibility(View.GONE);
              }
            } catch (JSONException e) {
              e.printStackTrace();
            }
          }
          break;
      }
    }
  }


  /**
   * Makes a blocking network request, so callers run it off the main thread. It returns true only
   * for a 200 response whose body decodes to a bitmap; a bad address or any I/O error returns
   * false.
   */
  public boolean checkURL(String mURL) {
    boolean isValid = false;
    try {
      URL url = new URL(mURL);
      HttpURLConnection connection = (HttpURLConnection) url.openConnection();

      int responseCode = connection.getResponseCode();
      InputStream inputStream = connection.getInputStream();
      Bitmap bitmap = BitmapFactory.decodeStream(inputStream);
      inputStream.close();
      if (responseCode == 200 && bitmap != null) {
        isValid = true;
      }
    } catch (MalformedURLException e) {
      e.printStackTrace();
    } catch (IOException e) {
      e.printStackTrace();
    }
    return isValid;
  }

  private long msgId = -1L;

  /**
   * Decides which links stay in the WebView. The checks run in a fixed order, so tel links are
   * handled before the custom schemes and those before plain http(s). Returning true means the app
   * handled or dropped the link.
   */
  private class InnerWebViewClient extends WebViewClient {

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, final String url) {
      LogUtils.d("ttq_log", "shouldOverrideUrlLoading: " + url);
      // After the CALL_PHONE permission is granted, the text after the last "/" of the link
      // becomes the ACTION_CALL data; a refusal does nothing.
      if (url.startsWith("tel")) {
        PermissionTools.init(WebActivityTest.this, ResourcesUtil.getString(R.string.permission_tips_tele_call_phone), new PermissionTools.OnRequestListener() {
          @Override
          public void onSuccess(boolean hasPermissions) {
            if (!hasPermissions) {
              return;
            }
            String telStr = url;
            String telNumber = telStr.substring(telStr.lastIndexOf("/") + 1);
            Intent intent = new Intent(Intent.ACTION_CALL);
            Uri data = Uri.parse(telNumber);
            intent.setData(data);
            startActivity(intent);
          }
        }, Manifest.permission.CALL_PHONE);
        return true;
      }
      // ttq and app links go to SampleEnter with the application context and are never loaded in
      // the page.
      if (url.startsWith("ttq") || url.startsWith("app")) {
        SampleEnter.enterFormApp(getApplicationContext(), url);
        return true;
      } else if (url.startsWith("weixin://")) {
        //如果url前缀为weixin说明用的是webview调用的是微信支付
        try {
          Intent wechatIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
          wechatIntent.addCategory(Intent.CATEGORY_DEFAULT);
          startActivity(wechatIntent);
          // When the link contains the kfid address checked here, the WebView also goes back one
          // page after handing it off.
          if (url.contains("https://work.weixin.qq.com/kfid")) {
            view.goBack();
          }
          return true;
        } catch (Exception exception) {
          // Any failure to start the weixin intent is treated as no client installed, and the link
          // is consumed.
          THintUtil.t("该手机没有安装微信客户端，请安装微信后重新完成支付，或换用支付宝进行支付");
          return true;
        }
      } else if (url.startsWith("alipays://") || url.startsWith("alipay")) {
        try {
          Intent alipayIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
          startActivity(alipayIntent);
        }catch (Exception e) {
          return true;
        }
        return true;
      } else if (url.contains("wx.tenpay.com")) {
        // 微信H5支付请求需要带上Referer
        if ("4.4.3".equals(Build.VERSION.RELEASE) || "4.4.4".equals(Build.VERSION.RELEASE)) {
          if (firstVisitWXH5PayUrl) {
            view.loadDataWithBaseURL(
                "https://https.portal.example",
                "<script>window.location.href=\"" + url + "\";</script>",
                "text/html", "utf-8", null);
            firstVisitWXH5PayUrl = false;
          }
          return false;
        }
        HashMap<String, String> extraHeaders = new HashMap<>(1);
        extraHeaders.put("Referer", "https://https.portal.example");
        view.loadUrl(url, extraHeaders);
        return true;

      } else if (url.startsWith("http:") || url.startsWith("https:")) {
        // A link off the app's own site and off the host of the page opened here goes outside the app, away from mCall.
        if (AbstractWebJavascriptInterface.openOutside(WebActivityTest.this, url, getIntent().getStringExtra("url"))) {
          return true;
        }
        // Before the WebView follows an in-app link, the stored url and page data are replaced and
        // initData recomputes the controls for it.
        WebActivityTest.this.url = url;
        articleID = null;
        type = 0;
        initData();
        try {
          //
          URL mURL = new URL(url);
          String back_url = mURL.getHost();
          isFirstWeb = back_url.contains(getResources().getString(R.string.web_url));
        } catch (MalformedURLException e) {
          e.printStackTrace();
        }
        return false;


      } else {
        // Links with any other scheme are consumed and go nowhere.
        return true;
      }
    }

    @Override
    public void onPageFinished(WebView view, String url) {
      super.onPageFinished(view, url);

    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
      super.onPageStarted(view, url, favicon);
      mInnerJsInterface.setCurrentUrl(url);
      getUiHandler().post(() -> {
        internalCleanPageModules(url);
        internalCleanPageDatas(url);
        internalGetPageDatas(url);
        internalDisplayPageModules(url);
        // 积分页面显示积分说明按钮
        if (TextUtils.equals(WebStoreConstant.getMyIntegralUrl(), url)) {
          mWebActionbarIncluder.jfsmBtn.setVisibility(View.VISIBLE);
        }
      });
    }
  }

  /**
   * Adapts the Kotlin callback to PermissionTools by passing its invoke method.
   */
  private void requestPermission(List<String> permissions, String tips, Function1<Boolean, Unit> success) {
    PermissionTools.init(this, tips, success::invoke, permissions);
  }

  /**
   * filePathCallback is the one pending file answer shared with the picker launcher and
   * onActivityResult. Each path answers it once and then clears it, and a new request first
   * answers any old one with null.
   */
  private class InnerWebChromeClient extends WebChromeClient {
    private View customView;
    private WebChromeClient.CustomViewCallback customViewCallback;
    private ValueCallback<Uri[]> filePathCallback;

    /**
     * A second full-screen request while one is showing is rejected at once. Otherwise the view
     * covers the whole decor view in landscape with immersive flags, and onHideCustomView reverses
     * each step.
     */
    @Override
    public void onShowCustomView(View view, CustomViewCallback callback) {
      if (customView != null) {
        callback.onCustomViewHidden();
        return;
      }
      customView = view;
      customViewCallback = callback;
      // 设置横屏
      WebActivityTest.this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
      getWindow().getDecorView().setSystemUiVisibility(View
          .SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_FULLSCREEN | View
          .SYSTEM_UI_FLAG_HIDE_NAVIGATION);
      ((FrameLayout) getWindow().getDecorView()).addView(customView, new FrameLayout.LayoutParams
          (FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
    }

    @Override
    public void onHideCustomView() {
      if (customView == null) {
        return;
      }
      //设置竖屏
      WebActivityTest.this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
      getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
      ((FrameLayout) getWindow().getDecorView()).removeView(customView);
      customView = null;
      customViewCallback.onCustomViewHidden();
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
      super.onReceivedTitle(view, title);
      String pageUrl = view.getUrl();
      if (title != null && !pageUrl.contains(title)) {
        internalTryTitle(title);
      }
    }

    @Override
    public void onPermissionRequest(final PermissionRequest request) {
      List<String> permissions = new ArrayList<>();
      permissions.add(Manifest.permission.CAMERA);
      permissions.add(Manifest.permission.RECORD_AUDIO);
      requestPermission(permissions, ResourcesUtil.getString(R.string.permission_tips_record_and_camera_to_link), new Function1<Boolean, Unit>() {
        private boolean isHandle = false;

        @Override
        public Unit invoke(Boolean isAgree) {
          if (isHandle) {
            return null;
          }
          isHandle = true;
          if (isAgree) {
            request.grant(request.getResources());
          } else {
            request.deny();
          }
          return null;
        }
      });
    }

    @Override
    public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
      // 直接确认alert，不显示弹框
      result.confirm();
      return true;
    }

    @Override
    public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback,
                                     FileChooserParams fileChooserParams) {
      final boolean isCameraOpAble = fileChooserParams.isCaptureEnabled();
      final String[] acceptTypes = fileChooserParams.getAcceptTypes();
      if (isCameraOpAble) {
        // 调相机
        List<String> permissions = new ArrayList<>();
        permissions.add(Manifest.permission.CAMERA);
        requestPermission(permissions, ResourcesUtil.getString(R.string.permission_tips_camera_to_take), new Function1<Boolean, Unit>() {
          private boolean isHandle = false;

          @Override
          public Unit invoke(Boolean isAgree) {
            if (isHandle) {
              return null;
            }
            isHandle = true;
            if (isAgree) {
              InnerWebChromeClient.this.filePathCallback = filePathCallback;
              PictureSelector.create(WebActivityTest.this)
                  .openCamera(getWebFileChooserCameraMimeType(acceptTypes))
                  .setPictureUIStyle(PictureSelectorUIStyleHelper.createCustomUIStyle())
                  .imageEngine(GlideEngine.createGlideEngine())
                  .selectionMode(1)
                  .isEnableCrop(false)
                  .isCompress(true)
                  .rotateEnabled(false)
                  .scaleEnabled(true)
                  .showCropFrame(true)
                  .isDragFrame(true)
                  .forResult(REQUEST_CODE_CHOOSE_CAMARA);
            } else {
              filePathCallback.onReceiveValue(null);
            }
            return null;

          }
        });
      } else if (isWebFileChooserImageOnly(acceptTypes)) {
        showWebImageChooserDialog(filePathCallback);
      } else if (isWebFileChooserVisualMediaOnly(acceptTypes)) {
        openWebVisualMediaPicker(filePathCallback, getWebFileChooserVisualMediaType(acceptTypes));
      } else {
        cancelPendingWebFileCallback();
        this.filePathCallback = filePathCallback;
        Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType(getWebFileChooserIntentType(acceptTypes));
        String[] extraMimeTypes = getWebFileChooserExtraMimeTypes(acceptTypes);
        if (extraMimeTypes.length > 0) {
          intent.putExtra(Intent.EXTRA_MIME_TYPES, extraMimeTypes);
        }
        startActivityForResult(Intent.createChooser(intent, "File Browser"), REQUEST_CODE_CHOOSE_FILE);
      }
      return true;
    }

    /**
     * Answers with the first chosen path as a file uri, or null when nothing is chosen or the
     * dialog is cancelled.
     */
    private void showWebImageChooserDialog(ValueCallback<Uri[]> filePathCallback) {
      cancelPendingWebFileCallback();
      DialogMultimedia dialogMultimedia = DialogMultimedia.createImage(1,
          mediaList -> {
            Uri[] results = null;
            if (mediaList != null && !mediaList.isEmpty()) {
              results = new Uri[]{Uri.fromFile(new File(mediaList.get(0)))};
            }
            filePathCallback.onReceiveValue(results);
          },
          () -> filePathCallback.onReceiveValue(null));
      dialogMultimedia.show(WebActivityTest.this.getSupportFragmentManager(), DialogMultimedia.TAG);
    }

    /**
     * The launcher's callback in the field initializer answers the stored callback once the picker
     * returns.
     */
    private void openWebVisualMediaPicker(ValueCallback<Uri[]> filePathCallback,
                                          ActivityResultContracts.PickVisualMedia.VisualMediaType mediaType) {
      cancelPendingWebFileCallback();
      this.filePathCallback = filePathCallback;
      PickVisualMediaRequest request = new PickVisualMediaRequest.Builder()
          .setMediaType(mediaType)
          .build();
      webFilePickVisualMediaLauncher.launch(request);
    }

    /**
     * Same camera flow as the capture branch of onShowFileChooser, with the MIME type chosen by
     * the caller.
     */
    private void openWebCamera(ValueCallback<Uri[]> filePathCallback, int cameraMimeType) {
      List<String> permissions = new ArrayList<>();
      permissions.add(Manifest.permission.CAMERA);
      requestPermission(permissions, ResourcesUtil.getString(R.string.permission_tips_camera_to_take), new Function1<Boolean, Unit>() {
        private boolean isHandle = false;

        @Override
        public Unit invoke(Boolean isAgree) {
          if (isHandle) {
            return null;
          }
          isHandle = true;
          if (isAgree) {
            cancelPendingWebFileCallback();
            InnerWebChromeClient.this.filePathCallback = filePathCallback;
            PictureSelector.create(WebActivityTest.this)
                .openCamera(cameraMimeType)
                .setPictureUIStyle(PictureSelectorUIStyleHelper.createCustomUIStyle())
                .imageEngine(GlideEngine.createGlideEngine())
                .selectionMode(1)
                .isEnableCrop(false)
                .isCompress(true)
                .rotateEnabled(false)
                .scaleEnabled(true)
                .showCropFrame(true)
                .isDragFrame(true)
                .forResult(REQUEST_CODE_CHOOSE_CAMARA);
          } else {
            filePathCallback.onReceiveValue(null);
          }
          return null;
        }
      });
    }

    /**
     * Answering the old request with null releases the WebView's earlier chooser before a new one
     * takes its place.
     */
    private void cancelPendingWebFileCallback() {
      if (filePathCallback != null) {
        filePathCallback.onReceiveValue(null);
        filePathCallback = null;
      }
    }

    // 返回1x1的占位图作为默认视频封面
    @Override
    public Bitmap getDefaultVideoPoster() {
      // A new ARGB_8888 bitmap starts fully transparent, so nothing is drawn where a poster would
      // appear before the video plays.
      Bitmap bitmap = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
      return bitmap;
    }

    private int getWebFileChooserCameraMimeType(String[] acceptTypes) {
      if (acceptsVideo(acceptTypes) && !acceptsImage(acceptTypes)) {
        return PictureMimeType.ofVideo();
      }
      return PictureMimeType.ofImage();
    }

    /**
     * Both kinds give ImageAndVideo, video alone gives VideoOnly, and everything else, including
     * no usable types, gives ImageOnly.
     */
    private ActivityResultContracts.PickVisualMedia.VisualMediaType getWebFileChooserVisualMediaType(String[] acceptTypes) {
      boolean acceptsImage = acceptsImage(acceptTypes);
      boolean acceptsVideo = acceptsVideo(acceptTypes);
      if (acceptsImage && acceptsVideo) {
        return ActivityResultContracts.PickVisualMedia.ImageAndVideo.INSTANCE;
      }
      if (acceptsVideo) {
        return ActivityResultContracts.PickVisualMedia.VideoOnly.INSTANCE;
      }
      return ActivityResultContracts.PickVisualMedia.ImageOnly.INSTANCE;
    }

    private String getWebFileChooserIntentType(String[] acceptTypes) {
      List<String> mimeTypes = getNormalizedAcceptTypes(acceptTypes);
      if (mimeTypes.isEmpty() || mimeTypes.contains("*/*")) {
        return "*/*";
      }
      if (mimeTypes.size() == 1) {
        return mimeTypes.get(0);
      }
      String firstType = mimeTypes.get(0);
      String topType = firstType.substring(0, firstType.indexOf('/'));
      for (String mimeType : mimeTypes) {
        if (!mimeType.startsWith(topType + "/")) {
          return "*/*";
        }
      }
      return topType + "/*";
    }

    private String[] getWebFileChooserExtraMimeTypes(String[] acceptTypes) {
      List<String> mimeTypes = getNormalizedAcceptTypes(acceptTypes);
      List<String> extraMimeTypes = new ArrayList<>();
      for (String mimeType : mimeTypes) {
        if (!"*/*".equals(mimeType)) {
          extraMimeTypes.add(mimeType);
        }
      }
      return extraMimeTypes.toArray(new String[extraMimeTypes.size()]);
    }

    private boolean isWebFileChooserVisualMediaOnly(String[] acceptTypes) {
      List<String> mimeTypes = getNormalizedAcceptTypes(acceptTypes);
      if (mimeTypes.isEmpty()) {
        return false;
      }
      boolean hasMedia = false;
      for (String mimeType : mimeTypes) {
        if ("*/*".equals(mimeType)) {
          return false;
        }
        if (mimeType.startsWith("image/") ||
            mimeType.startsWith("video/")) {
          hasMedia = true;
          continue;
        }
        return false;
      }
      return hasMedia;
    }

    private boolean isWebFileChooserImageOnly(String[] acceptTypes) {
      return isWebFileChooserVisualMediaOnly(acceptTypes) &&
          acceptsImage(acceptTypes) &&
          !acceptsVideo(acceptTypes);
    }

    private boolean acceptsImage(String[] acceptTypes) {
      return acceptsMimeType(acceptTypes, "image/");
    }

    private boolean acceptsVideo(String[] acceptTypes) {
      return acceptsMimeType(acceptTypes, "video/");
    }

    private boolean acceptsMimeType(String[] acceptTypes, String mimePrefix) {
      List<String> mimeTypes = getNormalizedAcceptTypes(acceptTypes);
      if (mimeTypes.isEmpty()) {
        return false;
      }
      for (String mimeType : mimeTypes) {
        if ("*/*".equals(mimeType)) {
          return true;
        }
        if (mimeType.startsWith(mimePrefix)) {
          return true;
        }
      }
      return false;
    }

    /**
     * Splits each entry on commas, trims and lowercases, and maps ".ext" through MimeTypeMap.
     * Blanks, unknown extensions, entries without "/" and duplicates are dropped, keeping
     * first-seen order. For example " IMAGE/PNG, .png" gives "image/png" once.
     */
    private List<String> getNormalizedAcceptTypes(String[] acceptTypes) {
      List<String> mimeTypes = new ArrayList<>();
      if (acceptTypes == null) {
        return mimeTypes;
      }
      for (String acceptType : acceptTypes) {
        if (TextUtils.isEmpty(acceptType)) {
          continue;
        }
        String[] types = acceptType.split(",");
        for (String type : types) {
          String normalizedType = type.trim().toLowerCase();
          if (normalizedType.startsWith(".")) {
            normalizedType = MimeTypeMap.getSingleton()
                .getMimeTypeFromExtension(normalizedType.substring(1));
          }
          if (!TextUtils.isEmpty(normalizedType) &&
              normalizedType.contains("/") &&
              !mimeTypes.contains(normalizedType)) {
            mimeTypes.add(normalizedType);
          }
        }
      }
      return mimeTypes;
    }
  }

  /**
   * Resumes the WebView before the base call and marks the screen active for share dialogs.
   */
  @Override
  protected void onResume() {
    mWebView.onResume();
    super.onResume();
    isActive = true;


    // Runs only for screens opened with isLive, and only once: the first resume after a login
    // reloads the page from the server through a script call.
    if (!isLoginRefresh && Config.App.status() == Config.App.STATUS_HAS_USER) { // 首次登录
      if (getIntent().getBooleanExtra("isLive", false)) {
        isLoginRefresh = true;
        mWebView.loadUrl("javascript:" + "window.location.reload(true)");
      }
    }
  }


}
