/*
 * Shows one goods item: it reads a GoodDetailsBean from the arguments and fills a banner, price
 * rows, superscript tags and a description WebView, then loads a review preview in the background.
 * Taps on the option, cart and add-to-cart rows open GoodsSizeDialog. The service row opens a
 * customer-service chat. Dialog callbacks either update the shown price for the chosen option or
 * send a cart request, whose resulting count is persisted in SharedPreferences. The host must call
 * setView with three indicator views before the scroll container reports a position or the
 * more-reviews link is tapped, and uses the public methods to switch between the detail scroll and
 * the full review list. Network calls run through ThreadUtil, and results return to the UI thread
 * through runOnUiThread or View.post.
 */
package so.ttq.mall.activites.goods.imp;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import androidx.annotation.Nullable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.TextView;

import cn.pelnovia.talnelor.t.tools.utils.ThreadUtil;

import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;

import so.ttq.R;
import so.ttq.factory.DialogFactory;
import so.ttq.v3.helper.imageload.GlideHelper;
import so.ttq.mall.activites.goods.GoodDetailsBean;
import so.ttq.mall.activites.goods.GoodsImgBean;
import so.ttq.mall.activites.goods.GoodsReviewBean;
import so.ttq.mall.activites.goods.adapter.GoodReviewLoadMoreAdapter;
import so.ttq.mall.activites.goods.adapter.GoodsReviewAdapter;
import so.ttq.mall.activites.goods.protocol.GetGoodsReviewsProtocol;
import so.ttq.mall.activites.shopingcar.CarGoodsBean;
import so.ttq.mall.activites.shopingcar.protocol.GetShopCartProtocol;
import so.ttq.mall.dialog.GoodsSizeDialog;
import so.ttq.mall.utils.JsonUtils;
import so.ttq.mall.utils.MallSpUtils;
import so.ttq.mall.weiget.NestRadioGroup;
import so.ttq.mall.weiget.PullUpToScrollLodeLoadMore;
import so.ttq.manager.statisticsapp.TTQStatisticsManager;
import so.ttq.play.PlayActivity;
import so.ttq.utils.THintUtil;
import so.ttq.v3.activites.chat.chating.ContentImageTextLink;
import so.ttq.v3.activites.chat.transfer.ChatingTransferAty;
import so.ttq.v3.activites.main.guest.GuestOnClickListenerDecorator;
import so.ttq.App;
import so.ttq.v3.base.fragment.V3BasisFragment;
import so.ttq.v3.base.webinterface.TTQWebJavascriptInterfaceBase;

/**
 * Handles every click in onClick; the four action rows reach it through
 * GuestOnClickListenerDecorator, while the more-reviews link is registered directly.
 */
public class GoodsDetailsaFragment extends V3BasisFragment implements View.OnClickListener{
    private GoodDetailsBean goodDetailsBean;
    private Banner mBanner;
    private Context mContext;
    private WebView mWebView;
    private LinearLayout linearLayout_superscript;
    private TextView textview_review_num;
    private RatingBar ratingbar_all;
    private LinearLayout ly_review;
    private ImageView img_data_empty;
    private LinearLayout ly_review_all;
    private ListView realuationall_listview ,realuation_listview;
    private TextView textview_review_num_;
    private RatingBar ratingbar_all_;
    private TextView goodName,goodPrice,goodOPrice,goodSales,goodIntegral,goodInventory;

    private LinearLayout linearLayoutOption,linearLayoutService,linearLayoutCar,linearLayoutAddCar;
    private TextView goodSize ;
    /**
     * Created once in onViewCreated with the same bean; all three action rows reuse this one
     * instance and differ only in the tag set before show.
     */
    private GoodsSizeDialog goodsSizeDialog ;
    private PullUpToScrollLodeLoadMore pullUpToScrollLodeLoadMore ;

    private GoodsReviewAdapter goodsReviewAdapter ;
    private SharedPreferences.Editor mEditor;
    private TextView tvmore;
    private String discussionId;
    private boolean isNllDiscussionId = false;

    private SharedPreferences sp;
    /**
     * Progress dialog shown while a cart request is in flight and dismissed on both the success
     * and the failure path.
     */
    private Dialog dialog;
    /**
     * Written on the worker thread in addShopingCar and read in the runnable posted back to the UI
     * thread, which persists it.
     */
    private int goods_car_num;
    /**
     * Indicator views owned by the host and handed in through setView; they stay null until then,
     * so position callbacks and the more-reviews tap rely on setView having run first.
     */
    private View v1,v2,v3;
    private GoodReviewLoadMoreAdapter goodReviewLoadMoreAdapter ;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with a null parent, so the root element's layout params are not resolved
        // against the container.
        View view = inflater.inflate(R.layout.mall_fragment_goodsdetailsa, null);
        // Arguments must carry the goods under "data"; all later code dereferences goodDetailsBean
        // without a null check.
        goodDetailsBean = (GoodDetailsBean) getArguments().getSerializable("data");
        mContext = getActivity();

        this.sp = MallSpUtils.getSp(mContext);
        // One editor is reused for every cart-count write.
        this.mEditor = sp.edit();

        // Built here but shown and dismissed only by addShopingCar.
        this.dialog = DialogFactory.optionDialog(mContext, DialogFactory.Type.BAR, 2);

        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        WindowManager wm = (WindowManager) getContext()
                .getSystemService(Context.WINDOW_SERVICE);
        // The dialog gets the same bean, so the option positions it reports to select line up with
        // getGoods_option_list.
        goodsSizeDialog = new GoodsSizeDialog(getActivity(),goodDetailsBean);

        pullUpToScrollLodeLoadMore =  (PullUpToScrollLodeLoadMore) view.findViewById(R.id.pullUpToScrollLodeLoadMore);

        pullUpToScrollLodeLoadMore.addCurrPositionListener(new PullUpToScrollLodeLoadMore.CurrPosition() {
            @Override
            public void getCurrPosition(int postion) {

                // Only positions 0 and 1 are handled and any other value leaves the indicators as
                // they are; for example position 1 shows v2 and hides v1 and v3.
                switch (postion){
                    case 0:
                        v1.setVisibility(View.VISIBLE);
                        v2.setVisibility(View.INVISIBLE);
                        v3.setVisibility(View.INVISIBLE);
                        break;
                    case 1:
                        v2.setVisibility(View.VISIBLE);
                        v3.setVisibility(View.INVISIBLE);
                        v1.setVisibility(View.INVISIBLE);
                        break;
                }
            }
        });

        mBanner = (Banner) view.findViewById(R.id.id_banner);
        // Height is set to the screen width in pixels, giving a square banner: on a
        // 1080-pixel-wide display it is 1080 by 1080.
        mBanner.setLayoutParams(new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, wm.getDefaultDisplay().getWidth()));

        mBanner.setImages(goodDetailsBean.getGoods_img_list());
        mBanner.setBannerStyle(2);
        // Each banner item is a GoodsImgBean, so the loader casts the path object and hands its
        // src to Glide.
        mBanner.setImageLoader(new ImageLoader() {
            @Override
            public void displayImage(Context context, Object path, ImageView imageView) {
                GlideHelper.displayNormal(context, ((GoodsImgBean) path).src, imageView);
            }
        });
        mBanner.start();
        mBanner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                // Only items whose play_type is "1" open the player; the size check keeps a
                // position from indexing past the image list.
                if (goodDetailsBean.getGoods_img_list() != null
                        && goodDetailsBean.getGoods_img_list().size() > position && goodDetailsBean.getGoods_img_list().get(position).play_type.equals("1")){
                    PlayActivity.into(mContext,goodDetailsBean.getGoods_img_list().get(position).play_url);
                }
            }
        });

        goodName = (TextView) view.findViewById(R.id.id_textview_01);
        goodPrice = (TextView) view.findViewById(R.id.id_textview_02);
        goodOPrice = (TextView) view.findViewById(R.id.id_textview_03);
        goodSales = (TextView) view.findViewById(R.id.id_textview_04);
        goodInventory = (TextView) view.findViewById(R.id.id_textview_05);
        goodIntegral = (TextView) view.findViewById(R.id.id_textview_06);
        goodSize = (TextView) view.findViewById(R.id.id_textview_09);


        goodName.setText(goodDetailsBean.getGoods_name());
        // The first option supplies the initial size, prices and points; with an empty option list
        // those views keep their layout defaults while sales is still filled in. The list itself
        // must be non-null.
        if(goodDetailsBean.getGoods_option_list().size() > 0){
            goodSize.setText(goodDetailsBean.getGoods_option_list().get(0).getGoodsOption());
            goodPrice.setText("￥" + goodDetailsBean.getGoods_option_list().get(0).getGoodsPrice());
            goodOPrice.setText("￥" + goodDetailsBean.getGoods_option_list().get(0).getGoodsOriginPrice());
            goodOPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG); //中间画横线
            goodIntegral.setText(getString(R.string.mall_goods_integral,
                    goodDetailsBean.getGoods_option_list().get(0).getTo_get_point()));
        }
        goodSales.setText(getString(R.string.mall_goods_pay_num,
                goodDetailsBean.getQuantity_sold()));

        linearLayoutOption = (LinearLayout) view.findViewById(R.id.id_linearLayout_01);
        linearLayoutService = (LinearLayout) view.findViewById(R.id.id_linearLayout_02);
        linearLayoutCar = (LinearLayout) view.findViewById(R.id.id_linearLayout_03);
        linearLayoutAddCar = (LinearLayout) view.findViewById(R.id.id_linearLayout_04);

        // These rows reach onClick only through the decorator, unlike tvmore below.
        linearLayoutOption.setOnClickListener(new GuestOnClickListenerDecorator(this));
        linearLayoutService.setOnClickListener(new GuestOnClickListenerDecorator(this));
        linearLayoutCar.setOnClickListener(new GuestOnClickListenerDecorator(this));
        linearLayoutAddCar.setOnClickListener(new GuestOnClickListenerDecorator(this));

        linearLayout_superscript = (LinearLayout) view.findViewById(R.id.id_linearLayout_superscript);
        // One red TextView per superscript string, each with a 10-pixel right margin and centred,
        // appended in list order.
        for (int i = 0; i < goodDetailsBean.getSuperscript_list().size(); i++) {
            TextView textView = new TextView(mContext);
            textView.setTextColor(Color.parseColor("#ee5150"));
            textView.setBackgroundResource(R.drawable.bg_mall_goods_buy);
            NestRadioGroup.LayoutParams layoutParams = new NestRadioGroup.LayoutParams(
                    NestRadioGroup.LayoutParams.WRAP_CONTENT, NestRadioGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.setMargins(0, 0, 10, 0);
            layoutParams.gravity = Gravity.CENTER;
            textView.setLayoutParams(layoutParams);
            textView.setText(goodDetailsBean.getSuperscript_list().get(i));
            linearLayout_superscript.addView(textView);
        }
        tvmore = (TextView) view.findViewById(R.id.id_tvmore);
        tvmore.setOnClickListener(this);

        textview_review_num = (TextView) view.findViewById(R.id.id_textview_review_num);
        textview_review_num_ = (TextView) view.findViewById(R.id.id_textview_review_num_);

        ratingbar_all = (RatingBar) view.findViewById(R.id.id_ratingbar_all);
        ratingbar_all_ = (RatingBar) view.findViewById(R.id.id_ratingbar_all_);
        // Both rating bars are display-only, so the user cannot change the stars.
        ratingbar_all.setIsIndicator(true);
        ratingbar_all_.setIsIndicator(true);

        img_data_empty = (ImageView) view.findViewById(R.id.id_imageview_data_empty);

        ly_review = (LinearLayout) view.findViewById(R.id.id_ly_review);
        ly_review_all = (LinearLayout) view.findViewById(R.id.id_linearlayout_review_all);

        realuation_listview = (ListView) view.findViewById(R.id.id_listview);
        // Keeps the preview list from taking focus away from the surrounding content.
        realuation_listview.setFocusable(false);
        // Starts with no data; getGoodsReviews fills it when the request returns reviews.
        goodsReviewAdapter = new GoodsReviewAdapter(mContext, realuation_listview, null);
        realuation_listview.setAdapter(goodsReviewAdapter);

        realuationall_listview = (ListView) view.findViewById(R.id.id_listview_01);
        // Given the goods id and the empty-state image alongside the full-review list.
        goodReviewLoadMoreAdapter = new GoodReviewLoadMoreAdapter(mContext, realuationall_listview, null, goodDetailsBean.getGoods_id(),img_data_empty);

        mWebView = (WebView) view.findViewById(R.id.id_webview_01);

        goodsSizeDialog.setClicklistener(new GoodsSizeDialog.Operation() {
            @Override
            public void add(long option_id,long num) {
                List<Map<String, Object>> list = new ArrayList<>();
                Map<String, Object> map = new HashMap<String, Object>();
                map.put("goods_id", goodDetailsBean.getGoods_id());
                map.put("goods_sku_id", option_id);
                map.put("quantity",num);
                list.add(map);
                addShopingCar(list);
            }

            @Override
            public void select(int position) {

                // -1 means no option chosen: the size text is cleared, while prices and points
                // fall back to the first option.
                if(position == -1){
                    if(goodDetailsBean.getGoods_option_list().size() > 0){
                        goodSize.setText("");
                        goodPrice.setText("￥" + goodDetailsBean.getGoods_option_list().get(0).getGoodsPrice());
                        goodOPrice.setText("￥" + goodDetailsBean.getGoods_option_list().get(0).getGoodsOriginPrice());
                        goodIntegral.setText(getString(R.string.mall_goods_integral,
                                goodDetailsBean.getGoods_option_list().get(0).getTo_get_point()));
                    }
                }else {
                    // A position past the end of the option list leaves the display unchanged.
                    if(goodDetailsBean.getGoods_option_list().size() > position) {
                        goodSize.setText(goodDetailsBean.getGoods_option_list().get(position).getGoodsOption());
                        goodPrice.setText("￥" + goodDetailsBean.getGoods_option_list().get(position).getGoodsPrice());
                        goodOPrice.setText("￥" + goodDetailsBean.getGoods_option_list().get(position).getGoodsOriginPrice());
                        goodIntegral.setText(getString(R.string.mall_goods_integral,
                                goodDetailsBean.getGoods_option_list().get(position).getTo_get_point()));
                    }
                }
            }
        });

        // Requests the review preview with "1" as isTop before the description page starts
        // loading.
        getGoodsReviews("1");
        initWebView();
    }

    private void initWebView() {

        WebSettings settings = mWebView.getSettings();

        // 设置WebView能够执行JavaScript脚本
        settings.setJavaScriptEnabled(true);
        // The wide-viewport flag is set false here and true a few lines below; the later call is
        // the one in effect.
        settings.setUseWideViewPort(false);
        // 设置此属性，可任意比例缩放
        settings.setSupportZoom(true);
        // 设置 缓存模式
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        // 缩放至屏幕的大小
        settings.setUseWideViewPort(true);
        settings.setLoadsImagesAutomatically(true);
        settings.setLoadWithOverviewMode(true);
        mWebView.setHorizontalScrollBarEnabled(false);//水平不显示
        mWebView.setVerticalScrollBarEnabled(false); //垂直不显示

        // Page titles are received and ignored.
        mWebView.setWebChromeClient(new WebChromeClient() {

            @Override
            public void onReceivedTitle(WebView view, String title) {

            }

        });

        // One interface instance is shared by the initial registration and every re-registration
        // during navigation.
        final TTQWebJavascriptInterfaceBase jsInterface = new TTQWebJavascriptInterfaceBase(getContext());

        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Before each navigation the "mCall" bridge is attached only when the target
                // shares scheme, host and port with the memo URL, and is removed otherwise.
                if (hasMemoOrigin(url)) {
                    view.addJavascriptInterface(jsInterface, "mCall");
                } else {
                    view.removeJavascriptInterface("mCall");
                }
                //如果不需要其他对点击链接事件的处理返回true，否则返回false
                view.loadUrl(url);
                return false;
            }
        });


        // Registered up front for the first page, which is the memo URL itself and so would pass
        // hasMemoOrigin anyway.
        mWebView.addJavascriptInterface(jsInterface, "mCall");

        mWebView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Move events are consumed here, so the WebView's own touch handling never sees a
                // drag and the page does not scroll inside it; taps and other actions pass
                // through.
                if (event.getAction() == MotionEvent.ACTION_MOVE) {
                    return true;
                }
                return false;
            }
        });
        mWebView.setScrollContainer(false);
        // The interface is told the current URL before the first load starts.
        jsInterface.setCurrentUrl(goodDetailsBean.getMemo_url());
        mWebView.loadUrl(goodDetailsBean.getMemo_url());
    }

    private boolean hasMemoOrigin(String url) {
        String memoUrl = goodDetailsBean.getMemo_url();
        if (memoUrl == null || url == null) {
            return false;
        }
        Uri memo = Uri.parse(memoUrl);
        Uri target = Uri.parse(url);
        return memo.getScheme() != null && memo.getScheme().equalsIgnoreCase(target.getScheme())
                && memo.getHost() != null && memo.getHost().equalsIgnoreCase(target.getHost())
                && memo.getPort() == target.getPort();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.id_linearLayout_01:
                if(goodsSizeDialog != null){
                    goodsSizeDialog.setTag(0);
                    goodsSizeDialog.show();
                }
                break;
            case R.id.id_linearLayout_02:
                /****客服TTQ统计*****/
                TTQStatisticsManager.onEvent(mContext, "num_shop_tapService");

                // Builds the goods card sent to the chat: source type 3, name as title, goods id
                // as extra, first image or empty string, and first option price with a yuan sign
                // or empty string.
                ContentImageTextLink contentImageTextLink=new ContentImageTextLink();
                contentImageTextLink.src_type= 3;
                contentImageTextLink.title=goodDetailsBean.getGoods_name();
                contentImageTextLink.extra=""+goodDetailsBean.getGoods_id();
                contentImageTextLink.image_url=(goodDetailsBean.getGoods_img_list() != null && goodDetailsBean.getGoods_img_list().size() > 0)
                        ? ""+goodDetailsBean.getGoods_img_list().get(0).src : "";
                contentImageTextLink.content=goodDetailsBean.getGoods_option_list().size() > 0
                        ? "￥"+goodDetailsBean.getGoods_option_list().get(0).getGoodsPrice() : "";
                // Started from the application context rather than the fragment's activity.
                ChatingTransferAty.intoCustomerServiceChating(App.getApplication(), contentImageTextLink.toJson(),3);
                break;
            case R.id.id_linearLayout_03:
                if(goodsSizeDialog != null){
                    goodsSizeDialog.setTag(1);
                    goodsSizeDialog.show();
                }
                break;
            case R.id.id_linearLayout_04:
                if(goodsSizeDialog != null){
                    goodsSizeDialog.setTag(2);
                    goodsSizeDialog.show();
                }
                break;
            case R.id.id_tvmore:
                // Same switch as showReviewAll, plus moving the indicator to v3.
                pullUpToScrollLodeLoadMore.setVisibility(View.GONE);
                ly_review_all.setVisibility(View.VISIBLE);
                v3.setVisibility(View.VISIBLE);
                v2.setVisibility(View.INVISIBLE);
                v1.setVisibility(View.INVISIBLE);
                break;
            default:
                break;
        }
    }

    /**
     * 获取商品评论
     */
    private void getGoodsReviews(final String isTop) {
        ThreadUtil.execute(new Runnable() {
            @Override
            public void run() {
                //获取评论列表
                final GetGoodsReviewsProtocol getGoodsReviews = new GetGoodsReviewsProtocol(
                        mContext, goodDetailsBean.getGoods_id(), isTop,0);

                if (getGoodsReviews.submit()) {
                    final List<GoodsReviewBean> data = (List<GoodsReviewBean>) getGoodsReviews.getData();

                    ((Activity) mContext).runOnUiThread(new Runnable() {
                        @Override
                        public void run() {

                            if (data != null && data.size() > 0) {
                                    goodsReviewAdapter.setData(data);
                                    textview_review_num.setText(getString(R.string.mall_good_user_evaluation,
                                            getGoodsReviews.getCount()));
                                    textview_review_num_.setText(getString(R.string.mall_good_user_evaluation,
                                            getGoodsReviews.getCount()));

                                    // 评分按小数部分取整到半星或整星
                                    float s = getGoodsReviews.getStars();
                                    try {
                                        String[] split = String.valueOf(getGoodsReviews.getStars()).split("\\.");
                                        if (split.length == 2) {
                                            if (Float.valueOf("0." + split[1]) > 0.5) {
                                                s = Float.valueOf(split[0]) + 1;
                                            } else if (Float.valueOf("0." + split[1]) < 0.1) {
                                            } else {
                                                s = Float.valueOf(split[0]) + 0.5f;
                                            }
                                        }
                                    } catch (NumberFormatException e) {
                                        // If parsing fails, the raw star value set above is used
                                        // unchanged.
                                        e.getMessage();
                                    }

                                    ratingbar_all.setRating(s);
                                    ratingbar_all_.setRating(s);
                                }


                            else {
                                    ly_review.setVisibility(View.GONE);
                                    textview_review_num_.setText(getString(R.string.mall_good_user_evaluation,
                                            0));
                                    // With no reviews, the full-review header shows zero reviews
                                    // and a full five stars.
                                    ratingbar_all_.setRating(5);
                                }
                        }

                    });
                } else {
                    ((Activity) mContext).runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            ly_review.setVisibility(View.GONE);
                        }
                    });

                }
            }
        });
    }

    /**
     * 商品添加购物车
     */
    private void addShopingCar(List<Map<String, Object>> list) {
        final JSONArray jsonArray = JsonUtils.mapsToJson(list);
        dialog.show();
        ThreadUtil.execute(new Runnable() {
            @Override
            public void run() {
                final GetShopCartProtocol getShopCartProtocol = new GetShopCartProtocol(
                        getActivity(), 1L, jsonArray);
                if (getShopCartProtocol.submit()) {
                    if(getShopCartProtocol.getData() != null){
                        // The count from the first returned cart entry wins. Without data the
                        // stored count goes up by one instead. The value is saved as goods_car_num
                        // when the hint is shown.
                        goods_car_num = ((List<CarGoodsBean>)getShopCartProtocol.getData()).get(0).getCount();
                    }else {
                        goods_car_num = sp.getInt("goods_car_num", 0) + 1;
                    }
                    linearLayoutAddCar.post(new Runnable() {
                        @Override
                        public void run() {
                            THintUtil.t(mContext, mContext.getString(R.string.mall_good_add_car));
                            // commit writes the count synchronously before the dialog is
                            // dismissed.
                            mEditor.putInt("goods_car_num", goods_car_num).commit();
                            dialog.dismiss();
                        }
                    });
                } else {
                    linearLayoutAddCar.post(new Runnable() {
                        @Override
                        public void run() {
                            THintUtil.t(mContext, getShopCartProtocol.message());
                            dialog.dismiss();
                        }
                    });
                }
            }
        });
    }

    /**
     * Hides the detail scroll container and shows the full review list; unlike the more-reviews
     * tap it leaves the indicator views unchanged.
     */
    public void showReviewAll(){
        pullUpToScrollLodeLoadMore.setVisibility(View.GONE);
        ly_review_all.setVisibility(View.VISIBLE);
    }

    /**
     * Reverse of showReviewAll; the indicators are also left untouched.
     */
    public void showReview(){
        pullUpToScrollLodeLoadMore.setVisibility(View.VISIBLE);
        ly_review_all.setVisibility(View.GONE);
    }

    /**
     * Delegates to the scroll container.
     */
    public void scrollToTop(){
        pullUpToScrollLodeLoadMore.scrollToTop();
    }

    /**
     * Delegates to the scroll container.
     */
    public void scrollToBottomScrollTop(){
        pullUpToScrollLodeLoadMore.scrollToBottomScrollTop();
    }

    /**
     * Stores the host's indicator views; call after the view exists and before any scroll position
     * change or more-reviews tap, since both dereference them.
     */
    public void setView(View v1,View v2,View v3){
        this.v1 = v1;
        this.v2 = v2;
        this.v3 = v3;

    }
}
