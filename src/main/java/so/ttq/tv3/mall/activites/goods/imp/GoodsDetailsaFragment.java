/*
 * Shows one goods item passed in through fragment arguments: a square image banner, its name,
 * prices, summary rows and tag labels, reviews and an HTML description in a WebView. When the
 * item's is_pt flag is 1, it also shows a list of group bookings that scrolls itself. onCreateView
 * reads the bean and rc_code, then onViewCreated builds the views from that bean, wires the size
 * and spell dialogs, and starts the review request and the description page. Network work runs on
 * ThreadUtil workers, and results return to the UI thread through runOnUiThread or View.post. The
 * host must call setView with three indicator views before the scroll position listener or the
 * more-reviews text fires, since both switch their visibility.
 */
package so.ttq.tv3.mall.activites.goods.imp;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.RecyclerView;

import cn.pelnovia.talnelor.t.tools.utils.ThreadUtil;

import com.google.gson.reflect.TypeToken;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;

import so.ttq.AppAgentX;
import so.ttq.R;
import so.ttq.factory.DialogFactory;
import so.ttq.manager.WrapContentLinearLayoutManager;
import so.ttq.manager.statisticsapp.TTQStatisticsManager;
import so.ttq.v3.helper.imageload.GlideHelper;
import so.ttq.tv3.mall.activites.goods.GoodDetailsBean;
import so.ttq.tv3.mall.activites.goods.GoodsImgBean;
import so.ttq.tv3.mall.activites.goods.GoodsOptionBean;
import so.ttq.tv3.mall.activites.goods.GroupBookingBean;
import so.ttq.tv3.mall.activites.goods.PtInfoBean;
import so.ttq.tv3.mall.activites.goods.adapter.GoodReviewLoadMoreAdapter;
import so.ttq.tv3.mall.activites.goods.adapter.GoodsReviewAdapter;
import so.ttq.tv3.mall.activites.goods.adapter.GroupBookAdapter;
import so.ttq.tv3.mall.activites.goods.protocol.GetGoodsReviewsProtocol;
import so.ttq.tv3.mall.activites.goods.protocol.GetGroupBookingProtocol;
import so.ttq.tv3.mall.activites.shopingcar.CarGoodsBean;
import so.ttq.tv3.mall.activites.shopingcar.protocol.GetShopCartProtocol;
import so.ttq.tv3.mall.dialog.GoodsSizeDialog;
import so.ttq.tv3.mall.dialog.GoodsSpellDialog;
import so.ttq.tv3.mall.dialog.SpellDialog;
import so.ttq.tv3.mall.utils.JsonUtils;
import so.ttq.tv3.mall.utils.MallSpUtils;
import so.ttq.tv3.mall.weiget.NestRadioGroup;
import so.ttq.tv3.mall.weiget.PullUpToScrollLodeLoadMore;
import so.ttq.tv3.mall.weiget.PullUpToScrollView;
import so.ttq.ui.FlowLayout;
import so.ttq.utils.DeminUtils;
import so.ttq.utils.THintUtil;
import so.ttq.v3.activites.chat.chating.ContentImageTextLink;
import so.ttq.v3.activites.chat.transfer.ChatingTransferAty;
import so.ttq.v3.activites.main.guest.GuestOnClickListenerDecorator;
import so.ttq.v3.activites.photo.selector.PhotoSelectorAcitivty;
import so.ttq.v3.base.fragment.V3BasisFragment;
import so.ttq.v3.base.webinterface.AbstractWebJavascriptInterface;
import so.ttq.v3.base.webinterface.TTQWebJavascriptInterfaceBase;
import so.ttq.v3.parser.GsonSupport;
import so.ttq.v3.protocol.AppDataParcel;
import so.ttq.v3.protocol.exception.HttpProtocolException;

/**
 * Serves as the click listener for its own rows; most rows reach onClick through a
 * GuestOnClickListenerDecorator, while the more-reviews text is bound directly.
 */
public class GoodsDetailsaFragment extends V3BasisFragment implements
		View.OnClickListener {
	private LinearLayout linearLayoutOption;
	private LinearLayout linearLayoutService;
	private ImageView img_data_empty;
	private Context mContext;
	private LinearLayout linearLayoutCar;
	private LinearLayout linearLayoutAddCar;
	private TextView goodName, goodPrice, goodOPrice, goodSales, goodInventory,
            goodSize,goodIntegral,goodIntegral_titel,goodVip,goodVip_titel;
	private LinearLayout lyIntegral,lyVip;
	private TextView tvmore,textview_review_num;
	private TextView textview_review_num_;
	private FlowLayout linearLayout_superscript;
	private ListView realuation_listview,realuationall_listview;
	private SharedPreferences sp;
	/**
	 * Cart count written on a worker thread in addShopingCar, then saved to preferences under
	 * goods_car_num on the UI thread.
	 */
	private int goods_car_num;
	private SharedPreferences.Editor mEditor;
	private LinearLayout ly_review,ly_review_all;
	/**
	 * Progress dialog shown while an add-to-cart request runs and dismissed on either outcome.
	 */
	private Dialog dialog;
	private GoodDetailsBean goodDetailsBean;
	private Banner mBanner;
	private GoodsSizeDialog goodsSizeDialog;
	private GoodsReviewAdapter goodsReviewAdapter;
	private boolean isNllDiscussionId=false;
	private String discussionId;
	private GoodReviewLoadMoreAdapter goodReviewLoadMoreAdapter;
	private RatingBar ratingbar_all,ratingbar_all_;
	private PullUpToScrollView pull_scroll;
	private PullUpToScrollLodeLoadMore pullUpToScrollLodeLoadMore;
	private WebView mWebView;
	private RecyclerView	recyclerview_group;
	private TextView	tv_spell_all,tv_group_num,tv_good_buy_price,tv_good_spell_price;
	/**
	 * Options of the goods that carry at least one PtInfoBean, built only when is_pt is 1; indexes
	 * from GoodsSpellDialog refer to this list, not to the full option list.
	 */
	private	List<GoodsOptionBean> spell_option_list;
	private String rc_code;
	private TextView	tv_good_buy,tv_good_spell;
	private GoodsSpellDialog goodsSpellDialog;
	private SpellDialog spellDialog;
	/**
	 * Replaced by each group booking load; read by the scroll loop and by the spell dialog built
	 * on the first all-groups click.
	 */
	private List<GroupBookingBean> groupBookingBeanList;
	/**
	 * Index used by the scroll loop; starts at 1 and goes back to 1 when it reaches the list size.
	 */
	private int position=1;


	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.mall_fragment_goodsdetailsa, null);
		// Both arguments are required: the bean drives the views built in onViewCreated, and
		// rc_code goes to the dialogs and the cart request.
		goodDetailsBean= (GoodDetailsBean) getArguments().getSerializable("data");
		rc_code=getArguments().getString("rc_code");
		mContext=getActivity();
		sp= MallSpUtils.getSp(mContext);
		mEditor=sp.edit();
		dialog= DialogFactory.optionDialog(mContext, DialogFactory.Type.BAR, 2);

		return view;
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		WindowManager wm=(WindowManager)getContext().getSystemService(Context.WINDOW_SERVICE);
		goodsSizeDialog=new GoodsSizeDialog(getActivity(),goodDetailsBean,rc_code);
		pullUpToScrollLodeLoadMore= (PullUpToScrollLodeLoadMore) view.findViewById(R.id.pullUpToScrollLodeLoadMore);
		// Position 0 shows v1 and position 1 shows v2; other values leave the indicators
		// unchanged. v1 to v3 come from setView, so that must run before this fires.
		pullUpToScrollLodeLoadMore.addCurrPositionListener(new PullUpToScrollLodeLoadMore.CurrPosition() {
			@Override
			public void getCurrPosition(int position) {
				switch (position){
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
		 mBanner= (Banner)view.findViewById(R.id.id_banner);
		// The height is set to the display width, so with match-parent width the banner is square.
		mBanner.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, wm.getDefaultDisplay().getWidth()));
		 mBanner.setImages(goodDetailsBean.getGoods_img_list());
		//设置banner样式
		mBanner.setBannerStyle(2);
		mBanner.setImageLoader(new ImageLoader() {
			@Override
			public void displayImage(Context context, Object path, ImageView imageView) {
				// Entries of the image list are GoodsImgBean, so the loader casts the path object
				// and loads its src.
				GoodsImgBean bean= (GoodsImgBean) path;
				GlideHelper.displayNormal(context,bean.src, imageView);
			}
		});
		//banner设置方法全部调用完毕时最后调用
		mBanner.start();

		//设置banner点击事件
		mBanner.setOnBannerListener(new OnBannerListener() {
			@Override
			public void OnBannerClick(int position) {
				if (goodDetailsBean.getGoods_img_list()!=null&&goodDetailsBean.getGoods_img_list().size()>position){
					if (goodDetailsBean.getGoods_img_list().get(position).play_type.equals("1")){
					}
				}


			}
		});
		goodName=(TextView) view.findViewById(R.id.id_textview_01);
		goodPrice=(TextView) view.findViewById(R.id.id_textview_02);
		goodOPrice=(TextView) view.findViewById(R.id.id_textview_03);
		goodSales=(TextView) view.findViewById(R.id.id_textview_04);
		goodInventory=(TextView) view.findViewById(R.id.id_textview_05);
		goodIntegral=(TextView) view.findViewById(R.id.id_textview_06);
		goodIntegral_titel=(TextView) view.findViewById(R.id.id_textview_10);
		goodVip_titel=(TextView) view.findViewById(R.id.id_textview_11);
		goodVip=(TextView) view.findViewById(R.id.id_textview_12);

		lyIntegral=(LinearLayout) view.findViewById(R.id.id_linearlayout_01);
		lyVip=(LinearLayout) view.findViewById(R.id.id_linearlayout_02);
		goodSize=(TextView) view.findViewById(R.id.id_textview_09);
		goodName.setText(goodDetailsBean.getGoods_name());
		// With no options the name still shows, but size and prices keep their layout text.
		if (goodDetailsBean.getGoods_option_list().size()>0) {
			goodSize.setText(goodDetailsBean.getGoods_option_list().get(0).getGoodsOption());
			goodPrice.setText("¥"+goodDetailsBean.getGoods_option_list().get(0).getGoodsPrice());
			goodOPrice.setText("¥"+goodDetailsBean.getGoods_option_list().get(0).getGoodsOriginPrice());
			// Strike-through marks the original price.
			goodOPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
		}

        // Each summary entry holds a title and a value joined by @@; for example A@@B puts A in
        // the title view and B in the value view. The first entry fills the integral row and the
        // second fills the VIP row; a missing entry hides its row.
        if (goodDetailsBean.getSummary_list().size()>0){
           String [] s=goodDetailsBean.getSummary_list().get(0).split("@@");
           goodIntegral_titel.setText(s[0]);
           goodIntegral.setText(s[1]);
		   if (goodDetailsBean.getSummary_list().size()>1){
			   String [] v=goodDetailsBean.getSummary_list().get(1).split("@@");
			   goodVip_titel.setText(v[0]);
			   goodVip.setText(v[1]);
		   }else {
		   	lyVip.setVisibility(View.GONE);
		   }
		}else {
        	lyIntegral.setVisibility(View.GONE);
        	lyVip.setVisibility(View.GONE);
		}
		goodSales.setText(getString(R.string.mall_goods_pay_num,String.valueOf(goodDetailsBean.getQuantity_sold())));
		linearLayoutOption=(LinearLayout) view.findViewById(R.id.id_linearLayout_01);
		linearLayoutService=(LinearLayout) view.findViewById(R.id.id_linearLayout_02);
		linearLayoutCar=(LinearLayout) view.findViewById(R.id.id_linearLayout_03);
		linearLayoutAddCar=(LinearLayout) view.findViewById(R.id.id_linearLayout_04);

		linearLayoutOption.setOnClickListener(new GuestOnClickListenerDecorator(this));
		linearLayoutService.setOnClickListener(new GuestOnClickListenerDecorator(this));
		linearLayoutCar.setOnClickListener(new GuestOnClickListenerDecorator(this));
		linearLayoutAddCar.setOnClickListener(new GuestOnClickListenerDecorator(this));
		 linearLayout_superscript=(FlowLayout) view.findViewById(R.id.id_linearLayout_superscript);
		 // A non-empty vip_info puts an extra label at the front of the bean's own superscript
		 // list before the tags are drawn.
		 if (goodDetailsBean.getVip_info()!=null&&!goodDetailsBean.getVip_info().equals("")){
		 	goodDetailsBean.getSuperscript_list().add(0,"会员优惠");
		 }
		// Each tag becomes a small text chip added to the flow layout in list order.
		for (int i=0;i<goodDetailsBean.getSuperscript_list().size();i++){
			TextView textView=new TextView(mContext);
			textView.setTextColor(Color.parseColor("#ee5150"));
			textView.setBackgroundResource(R.drawable.bg_mall_goods_buy);
			textView.setTextSize(12);
			LinearLayout.LayoutParams lp_layout = new NestRadioGroup.LayoutParams(
					LinearLayout.LayoutParams.WRAP_CONTENT,
					LinearLayout.LayoutParams.WRAP_CONTENT);

			// 设置边距
			lp_layout.setMargins(0, 0, 10, 4);
			lp_layout.gravity=Gravity.CENTER;
			textView.setLayoutParams(lp_layout);
			textView.setText(goodDetailsBean.getSuperscript_list().get(i));
			linearLayout_superscript.addView(textView);
		}
	    tvmore=(TextView)view.findViewById(R.id.id_tvmore);
		tvmore.setOnClickListener(this);
		 textview_review_num=(TextView)view.findViewById(R.id.id_textview_review_num);
		 textview_review_num_=(TextView)view.findViewById(R.id.id_textview_review_num_);
		 ratingbar_all=(RatingBar)view.findViewById(R.id.id_ratingbar_all);
		 ratingbar_all_=(RatingBar)view.findViewById(R.id.id_ratingbar_all_);
		ratingbar_all.setIsIndicator(true);
		ratingbar_all_.setIsIndicator(true);

		img_data_empty=(ImageView)view.findViewById(R.id.id_imageview_data_empty);
		 ly_review=(LinearLayout)view.findViewById(R.id.id_ly_review);
		ly_review_all=(LinearLayout)view.findViewById(R.id.id_linearlayout_review_all);
		realuation_listview=(ListView)view.findViewById(R.id.id_listview);
		realuation_listview.setFocusable(false);
		goodsReviewAdapter=new GoodsReviewAdapter(mContext,realuation_listview,null);
		realuation_listview.setAdapter(goodsReviewAdapter);
		realuationall_listview=(ListView)view.findViewById(R.id.id_listview_01);
		// The all-reviews adapter receives the goods id and the empty-state image along with its
		// list.
		goodReviewLoadMoreAdapter=new GoodReviewLoadMoreAdapter(mContext,realuationall_listview,null,goodDetailsBean.getGoods_id(),img_data_empty);
		pull_scroll=(PullUpToScrollView)view.findViewById(R.id.id_pull_scroll);
		// add builds a one-entry list of goods_id, goods_sku_id and quantity and sends it to
		// addShopingCar; select copies the chosen option into the header.
		goodsSizeDialog.setClicklistener(new GoodsSizeDialog.Operation() {
			@Override
			public void add(long goods_sku_id,long quantity) {
                List<Map<String,Object>> data=new ArrayList<>();
                Map<String,Object> map=new HashMap<>();
                map.put("goods_id", goodDetailsBean.getGoods_id());
                map.put("goods_sku_id",goods_sku_id);
                map.put("quantity",quantity);
                data.add(map);
				addShopingCar(data);

			}

			@Override
			public void select(int position) {
				// A position of -1 clears the size text and falls back to the first option's
				// prices; positions past the end of the list are ignored.
				if (position==-1) {
					if (goodDetailsBean.getGoods_option_list().size() > 0) {
						goodSize.setText("");
						goodPrice.setText("¥" + goodDetailsBean.getGoods_option_list().get(0).getGoodsPrice());
						goodOPrice.setText("¥" + goodDetailsBean.getGoods_option_list().get(0).getGoodsOriginPrice());
						// The buy-price label is bound only for group goods, so it is checked for
						// null.
						if (tv_good_buy_price!=null){
							tv_good_buy_price.setText("¥" + goodDetailsBean.getGoods_option_list().get(0).getGoodsPrice());
						}
					}
				}else {
					if (goodDetailsBean.getGoods_option_list().size()>position){
						goodSize.setText(goodDetailsBean.getGoods_option_list().get(position).getGoodsOption());
						goodPrice.setText("¥"+goodDetailsBean.getGoods_option_list().get(position).getGoodsPrice());
						goodOPrice.setText("¥"+goodDetailsBean.getGoods_option_list().get(position).getGoodsOriginPrice());
						if (tv_good_buy_price!=null){
							tv_good_buy_price.setText("¥"+goodDetailsBean.getGoods_option_list().get(position).getGoodsPrice());
						}
					}
				}

			}
		});


		// Group views are bound only when is_pt is 1; otherwise the whole group block is hidden
		// and these fields stay null, which the null checks in onPause, onDestroyView and onClick
		// depend on.
		if (goodDetailsBean.getIs_pt()==1){
			tv_group_num=(TextView)view.findViewById(R.id.id_tv_group);
			recyclerview_group=(RecyclerView)view.findViewById(R.id.id_recyclerview_spell);
			recyclerview_group.setLayoutManager(new WrapContentLinearLayoutManager(mContext));
			recyclerview_group.addItemDecoration(new DividerItemDecoration(mContext,DividerItemDecoration.VERTICAL));
			tv_good_buy_price=(TextView)view.findViewById(R.id.textView6);
			tv_good_spell_price=(TextView)view.findViewById(R.id.textView8);
			tv_good_buy_price.setVisibility(View.VISIBLE);
			tv_good_spell_price.setVisibility(View.VISIBLE);
			tv_group_num.setText(getString(R.string.mall_good_user_spell,String.valueOf(goodDetailsBean.getPt_count())));
			// This reads the first option without a size check, so group goods need at least one
			// option.
			tv_good_buy_price.setText("¥"+goodDetailsBean.getGoods_option_list().get(0).getGoodsPrice());
			tv_spell_all=(TextView)view.findViewById(R.id.id_tv_spell_all);
			tv_spell_all.setOnClickListener(new GuestOnClickListenerDecorator(this));
			List<GoodsOptionBean> goods_option_list=goodDetailsBean.getGoods_option_list();
			spell_option_list=new ArrayList<>();
			// Each option with pt info is kept. The spell price label is set again on each match
			// to the first kept option's first price, so it ends up showing that value.
			for (int i=0;i<goods_option_list.size();i++){
				if (goods_option_list.get(i).getPtInfoBeanList().size()>0) {
					spell_option_list.add(goods_option_list.get(i));
					tv_good_spell_price.setText("¥"+((PtInfoBean) spell_option_list.get(0).getPtInfoBeanList().get(0)).pt_price);
				}
			}
			tv_good_buy=(TextView)view.findViewById(R.id.textView7);
			tv_good_spell=(TextView)view.findViewById(R.id.textView9);
			tv_good_buy.setText(R.string.mall_goods_only_buy);
			tv_good_spell.setText(R.string.mall_goods_spell);
			goodsSpellDialog=new GoodsSpellDialog(getActivity(),goodDetailsBean.getGoods_id(),spell_option_list,rc_code);
			goodsSpellDialog.setClicklistener(new GoodsSpellDialog.Operation() {
				@Override
				public void select(int position) {
					// Same handling as the size dialog, except that indexes point into
					// spell_option_list and the price shown is the option's first pt price.
					if (position==-1) {
						if (goodDetailsBean.getGoods_option_list().size() > 0) {
							goodSize.setText("");
							goodPrice.setText("¥" + goodDetailsBean.getGoods_option_list().get(0).getGoodsPrice());
							goodOPrice.setText("¥" + goodDetailsBean.getGoods_option_list().get(0).getGoodsOriginPrice());
							tv_good_buy_price.setText("¥" + goodDetailsBean.getGoods_option_list().get(0).getGoodsPrice());
						}
					}else {
						if (spell_option_list.size()>position){
							goodSize.setText(spell_option_list.get(position).getGoodsOption());
							goodPrice.setText("¥"+((PtInfoBean) spell_option_list.get(position).getPtInfoBeanList().get(0)).pt_price);
							goodOPrice.setText("¥"+spell_option_list.get(position).getGoodsOriginPrice());
							tv_good_spell_price.setText("¥"+((PtInfoBean) spell_option_list.get(position).getPtInfoBeanList().get(0)).pt_price);
						}
					}

				}
			});
		}else {
			view.findViewById(R.id.id_ly_group_root).setVisibility(View.GONE);
		}
		// Reviews and the description start loading only after all views above exist, since both
		// write into them.
		getGoodsReviews("1");
		initWebView(goodDetailsBean.getMemo_url());
	}

	@Override
	public void onResume() {
		super.onResume();
		// Group bookings reload on every resume; the scroll loop starts again through the new
		// adapter's height callback.
		if (goodDetailsBean.getIs_pt()==1){
			getGruopBook();
		}

	}

	@Override
	public void onPause() {
		super.onPause();
		// onResume loads the groups again, and their list starts the scrolling anew
		if (recyclerview_group != null) recyclerview_group.removeCallbacks(groupScroll);
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// the list's adapter stops its countdowns when taken off the list
		if (recyclerview_group != null) recyclerview_group.setAdapter(null);
	}

	private void initWebView(String url) {
		// Each call swaps in a new WebView and drops the previous one from the container.
		pull_scroll.removeAllViews();
		mWebView=new WebView(getContext());
		pull_scroll.addView(mWebView);
		WebSettings settings = mWebView.getSettings();
		settings.setMediaPlaybackRequiresUserGesture(false);
		settings.setJavaScriptEnabled(true);
		settings.setUseWideViewPort(false);
		settings.setSupportZoom(true);
		// With no cache, the description is fetched fresh on each load.
		settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
		settings.setLoadsImagesAutomatically(true);
		settings.setUseWideViewPort(true);
		settings.setLoadWithOverviewMode(true);
		settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);

		mWebView.setVerticalScrollBarEnabled(false); //垂直不显示
		mWebView.setVerticalScrollbarOverlay(false);
		mWebView.setHorizontalScrollBarEnabled(false);//水平不显示
		mWebView.setHorizontalScrollbarOverlay(false);

		mWebView.setHorizontalScrollBarEnabled(false);
		mWebView.setVerticalScrollBarEnabled(false);

		mWebView.setWebChromeClient(new WebChromeClient() {
			@Override
			public void onReceivedTitle(WebView view, String title) {
				super.onReceivedTitle(view, title);
			}
			// 增加了对input控件 file类型的支持
			@Override
			public boolean onShowFileChooser(WebView webView,
											 ValueCallback<Uri[]> valueCallback,
											 FileChooserParams fileChooserParams) {
				// The callback is kept in a static field until onActivityResult answers it.
				mUploadCallbackAboveL = valueCallback;
				Intent i = new Intent(Intent.ACTION_GET_CONTENT);
				i.addCategory(Intent.CATEGORY_OPENABLE);
				i.setType("*/*");
				startActivityForResult(
						Intent.createChooser(i, "File Browser"),
						GoodsDetailsaFragment.FILE_SELECT_CODE);
				return true;
			}

			@Override
			public Bitmap getDefaultVideoPoster() {
				// A 1x1 bitmap replaces the default video poster.
				return Bitmap.createBitmap(1, 1,
						Bitmap.Config.ARGB_8888);
			}
		});
		mWebView.setWebViewClient(new WebViewClient() {
			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				// A link off the app's own site and off the description's host opens outside the app, away from mCall.
				if (AbstractWebJavascriptInterface.openOutside(getActivity(), url, goodDetailsBean.getMemo_url())) {
					return true;
				}
				// Links kept in the app reload through initWebView, so the new page gets a new
				// WebView and a bridge set to its URL.
				initWebView(url);
				return false;
			}
		});
		// 自定义的JavaScriptInterface类
		TTQWebJavascriptInterfaceBase bridge = new TTQWebJavascriptInterfaceBase(this.getActivity());
		// The bridge is told which URL it serves, then exposed to page scripts as mCall.
		bridge.setCurrentUrl(url);
		mWebView.addJavascriptInterface(bridge, "mCall");
		mWebView.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				// Move events are consumed, so the WebView never scrolls by dragging; taps and
				// other events still reach it.
				return event.getAction() == MotionEvent.ACTION_MOVE;
			}
		});
		mWebView.setScrollContainer(false);
		mWebView.loadUrl(url);
	}


	/**
	 * Request code shared by the file chooser launch and onActivityResult.
	 */
	private static final int FILE_SELECT_CODE = 0;  //文件标识
	private static ValueCallback<Uri[]> mUploadCallbackAboveL;


	@Override
	public void onActivityResult(final int requestCode, final int resultCode, final Intent intent) {
		super.onActivityResult(requestCode, resultCode, intent);
		// A cancelled or failed pick still answers the page with null and clears the callback, so
		// the pending file request is finished.
		if (resultCode != Activity.RESULT_OK) {
			if (null != mUploadCallbackAboveL) {
				mUploadCallbackAboveL.onReceiveValue(null);
				mUploadCallbackAboveL = null;
			}
			return;
		} else {
			switch (requestCode) {
				case 600:
					intent.getStringArrayListExtra(PhotoSelectorAcitivty.RESULT);
					break;
				case FILE_SELECT_CODE:
					// The single picked file goes back as a one-element Uri array.
					Uri[] results = new Uri[]{intent.getData()};
					if (null == mUploadCallbackAboveL) {
						return;
					}
					mUploadCallbackAboveL.onReceiveValue(results);
					mUploadCallbackAboveL = null;
					break;
			}


		}


	}


	@Override
	public void onClick(View v) {
		// The service row sends a link card to the customer service chat: title from the goods
		// name, extra from its id, image from the first banner image or empty, and content from
		// the first option's price or empty.
		if (v.getId() == R.id.id_linearLayout_02) {
			TTQStatisticsManager.onEvent(mContext,"num_shop_tapService");

			ContentImageTextLink link=new ContentImageTextLink();
			link.src_type=3;
			link.title=goodDetailsBean.getGoods_name();
			link.extra=goodDetailsBean.getGoods_id()+"";
			link.image_url=(goodDetailsBean.getGoods_img_list() != null && goodDetailsBean.getGoods_img_list().size() > 0)
					? goodDetailsBean.getGoods_img_list().get(0).src+"" : "";
			link.content=goodDetailsBean.getGoods_option_list().size() > 0
					? "¥"+goodDetailsBean.getGoods_option_list().get(0).getGoodsPrice() : "";
			ChatingTransferAty.intoCustomerServiceChating(AppAgentX.getApplication(),link.toJson(),3);
		} else if (v.getId() == R.id.id_linearLayout_01) {//选择规格
            // Each entry point passes its own tag to the size dialog: 0 here, 2 from the add row
            // for plain goods, and 3 or 1 from the other row depending on is_pt.
            if(goodsSizeDialog!=null){
                goodsSizeDialog.setTag(0);
                goodsSizeDialog.show();
            }

		} else if (v.getId() == R.id.id_linearLayout_04) {//加入购物车
			// Group goods open the spell dialog with tag 0 and parent id 0; the group list's join
			// button instead passes tag 1 and that group's id.
			if (goodDetailsBean.getIs_pt()==1){
				if (goodsSpellDialog!=null){
					goodsSpellDialog.show();
					goodsSpellDialog.setTag(0);
					goodsSpellDialog.setPddParentID(0L);
				}
			}else {
                if(goodsSizeDialog!=null){
                    goodsSizeDialog.setTag(2);
                    goodsSizeDialog.show();
                }
			}


		} else if (v.getId() == R.id.id_linearLayout_03) {
		    if (goodsSizeDialog!=null) {
				if (goodDetailsBean.getIs_pt()==1){
					goodsSizeDialog.setTag(3);
				}else {
					goodsSizeDialog.setTag(1);
				}

                goodsSizeDialog.show();
            }


		} else if (v.getId() == R.id.id_tvmore) {//显示全部评论
			// Same switch as showReviewAll, with the third indicator made visible as well.
			pullUpToScrollLodeLoadMore.setVisibility(View.GONE);
			ly_review_all.setVisibility(View.VISIBLE);
			v3.setVisibility(View.VISIBLE);
			v2.setVisibility(View.INVISIBLE);
			v1.setVisibility(View.INVISIBLE);
		} else if (v.getId() == R.id.id_tv_spell_all) {
			// The dialog is built once, on the first click after group bookings have loaded;
			// clicks before that do nothing, and the dialog keeps the list it was built with.
			if (spellDialog==null){
				if (groupBookingBeanList==null){
					return;
				}
				spellDialog=new SpellDialog(mContext,goodDetailsBean.getGoods_id(),spell_option_list,groupBookingBeanList,rc_code);
			}
			spellDialog.show();
		}
	}

	private void getGoodsReviews(final String userAngel) {
		ThreadUtil.execute(new Runnable() {
			public void run() {
				// userAngel is passed unchanged to the protocol; this fragment passes 1.
				final GetGoodsReviewsProtocol getGoodsReviews=new GetGoodsReviewsProtocol(mContext,goodDetailsBean.getGoods_id(),userAngel,0);
				if (getGoodsReviews.submit()){
					final List data= (List) getGoodsReviews.getData();
					((Activity)mContext).runOnUiThread(new Runnable() {
						@Override
						public void run() {
							// isAdded skips the update if the fragment was detached while the
							// request ran.
							if (isAdded()){
								if (data!=null&&data.size()>0){
									goodsReviewAdapter.setData(data);
									textview_review_num.setText(getString(R.string.mall_good_user_evaluation,String.valueOf(getGoodsReviews.getCount())));
									textview_review_num_.setText(getString(R.string.mall_good_user_evaluation,String.valueOf(getGoodsReviews.getCount())));
									float stars=getGoodsReviews.getStars();
									try {
										// The average is rounded to half stars from its decimal
										// digits: 3.7 has .7 above .5 and becomes 4; 3.3 becomes
										// 3.5; 3.5 also becomes 3.5; 3.05 has .05 below .1 and
										// stays 3.05; a whole value such as 4.0 stays as it is.
										String[] par=String.valueOf(getGoodsReviews.getStars()).split("\\.");
										if (par.length==2) {
											if (Float.valueOf("0." + par[1]) > 0.5) {
												stars = Float.valueOf(par[0]) + 1f;
											} else if (!(Float.valueOf("0." + par[1]) < 0.1)) {
												stars = Float.valueOf(par[0]) + 0.5f;
											}
										}
									}catch (NumberFormatException e){
										e.getMessage();
									}
									ratingbar_all.setRating(stars);
									ratingbar_all_.setRating(stars);
								}else {
									// With no reviews the preview block is hidden, while the
									// all-reviews header shows a count of 0 and five stars.
									ly_review.setVisibility(View.GONE);
									textview_review_num_.setText(getString(R.string.mall_good_user_evaluation,String.valueOf(0)));
									ratingbar_all_.setRating(5f);
								}
							}

						}
					});
				}else {
					((Activity)mContext).runOnUiThread(new Runnable() {
						@Override
						public void run() {
							// A failed request only hides the preview block.
							ly_review.setVisibility(View.GONE);
						}
					});

				}

			}
		});
	}

	/**
	 * Hides the detail scroller and shows the full review list; showReview reverses this.
	 */
	public  void showReviewAll(){
		pullUpToScrollLodeLoadMore.setVisibility(View.GONE);
		ly_review_all.setVisibility(View.VISIBLE);

	}
	public  void showReview(){
		pullUpToScrollLodeLoadMore.setVisibility(View.VISIBLE);
		ly_review_all.setVisibility(View.GONE);

	}

	private void addShopingCar(List<Map<String,Object>> data){
		// The maps are turned into a JSON array before the worker starts.
		final JSONArray jsonArray = JsonUtils.mapsToJson(data);
		dialog.show();
		ThreadUtil.execute(new Runnable() {
			public void run() {
				final GetShopCartProtocol getShopCartProtocol = new GetShopCartProtocol(getActivity(), 1L, rc_code, jsonArray);
				if (getShopCartProtocol.submit()) {
					if (getShopCartProtocol.getData()!=null){
						// The new count comes from the first returned cart entry. When no data
						// comes back, the stored count plus one is used, so a stored 4 becomes 5.
						goods_car_num =((List<CarGoodsBean>) (getShopCartProtocol.getData())).get(0).getCount();
					}else {
						goods_car_num = sp.getInt("goods_car_num", 0) + 1;
					}


					// Posting through a view moves the hint, the saved count and the dismissal
					// onto the UI thread.
					linearLayoutAddCar.post(new Runnable() {
						@Override
						public void run() {
							THintUtil.t(mContext,mContext.getString(R.string.mall_good_add_car));
							mEditor.putInt("goods_car_num", goods_car_num).commit();
							dialog.dismiss();
						}
					});
				}else {
					linearLayoutAddCar.post(new Runnable() {
						@Override
						public void run() {
							THintUtil.t(mContext,getShopCartProtocol.message());
							dialog.dismiss();
						}
					});
				}

			}
		});
	}

	/**
	 * Scroll helpers for the host; both pass the call to the detail scroller.
	 */
	public void scrollToTop(){
	   pullUpToScrollLodeLoadMore.scrollToTop();
	}
	public void scrollToBottomScrollTop(){
		pullUpToScrollLodeLoadMore.scrollToBottomScrollTop();
	}

	private void getGruopBook(){
		ThreadUtil.execute(new Runnable() {
			@Override
			public void run() {
				GetGroupBookingProtocol getGroupBookingProtocol=new GetGroupBookingProtocol(goodDetailsBean.getGoods_id(),0,1);
				AppDataParcel appDataParcel  ;
				try {
					appDataParcel= (AppDataParcel) getGroupBookingProtocol.submit();
					if (appDataParcel.isSucceed()){
						 groupBookingBeanList=(List<GroupBookingBean>) GsonSupport.IMPL.parseJson(appDataParcel.getDataString(),new TypeToken<List<GroupBookingBean>>() {}.getType());
						// The list field is set before this check, so it holds the new data even
						// when the activity is gone.
						if (getActivity()==null||getActivity().isDestroyed()){
							return;
						}
						getActivity().runOnUiThread(new Runnable() {
							@Override
							public void run() {
								// Each load puts a new adapter on the list; the adapter's height
								// callback starts the scroll loop.
								GroupBookAdapter groupBookAdapter=new GroupBookAdapter(groupBookingBeanList);
								groupBookAdapter.setmCallBackSpell(new GroupBookAdapter.CallBackSpell() {
									@Override
									public void goSpell(GroupBookingBean groupBookingBean) {
										if (goodsSpellDialog!=null){
											goodsSpellDialog.show();
											goodsSpellDialog.setTag(1);
											goodsSpellDialog.setPddParentID(groupBookingBean.id);
										}
									}

									@Override
									public void callHeight(int dp) {
										// The step size is the reported height plus one dp
										// converted to pixels.
										recyclerviewScoll(dp+DeminUtils.dip2px(mContext,1.0f));
									}
								});
								recyclerview_group.setAdapter(groupBookAdapter);
							}
						});
					}
				} catch (HttpProtocolException e) {
					e.printStackTrace();
					THintUtil.t(e.errorMessage());
				}

			}
		});
	}
	/**
	 * The current scroll loop, kept so that a new loop or onPause can cancel it.
	 */
	private Runnable groupScroll;
	private void recyclerviewScoll(final int dp){
		// Removing the old runnable first keeps a single loop running when the height callback
		// fires again.
		recyclerview_group.removeCallbacks(groupScroll);
		recyclerview_group.postDelayed(groupScroll = new Runnable() {
			@Override
			public void run() {
					position++;
				// With three groups and position starting at 1, the first tick moves to 2 and
				// scrolls by one step; the next tick reaches 3, jumps back to the top and sets
				// position to 1.
				if (position==groupBookingBeanList.size()){
					position=1;
					recyclerview_group.scrollToPosition(0);
				}else {
					recyclerview_group.smoothScrollBy(0,dp);
				}
				// The loop posts itself again every 2000 ms until it is removed.
				recyclerview_group.postDelayed(this,2000);
			}
		},2000);
	}

	private View v1,v2,v3;
	/**
	 * Stores the three indicator views that the scroll listener and the more-reviews click switch.
	 */
	public void setView(View v1,View v2,View v3) {
	  this.v1=v1;
	  this.v2=v2;
	  this.v3=v3;
	}

}
