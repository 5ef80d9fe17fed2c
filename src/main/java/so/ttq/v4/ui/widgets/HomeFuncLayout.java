/*
 * Shows home-screen shortcut items in two rows inside a horizontal scroll view, with a small
 * indicator that slides as the user scrolls. init sizes the gap between items from the screen
 * width so that five items fill one screen width, and installs the scroll listener. setData copies
 * the list into mData, resets and resizes the indicator, then createFuncView rebuilds the rows. A
 * click sends a user who is not signed in to Login; otherwise it logs an analytics action picked
 * by the item's text and opens the item's url. mData, row and interval are shared by the scroll
 * listener and createFuncView, and both read them each time they run.
 */
package so.ttq.v4.ui.widgets;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import cn.pelnovia.talnelor.t.tools.utils.ResourcesUtil;

import com.blankj.utilcode.util.ConvertUtils;

import java.util.ArrayList;
import java.util.List;

import so.ttq.Config;
import so.ttq.R;
import so.ttq.activites.Login;
import so.ttq.databinding.ItemHomeFuncBinding;
import so.ttq.databinding.LayoutHomeFuncBinding;
import so.ttq.route.SampleEnter;
import so.ttq.v4.network.model.home.HomeMainData;
import so.ttq.v4.tools.GlideTools;
import so.ttqv2.analysis.ActionEntryHelper;
import so.ttqv2.repository.entity.analysis.ActionCode;
import so.ttqv2.repository.entity.analysis.ActionSourceType;
import so.ttqv2.repository.entity.analysis.PageCode;
import so.ttqv2.skin.SkinManager;

/**
 * @description 首页功能分布布局
 */
public class HomeFuncLayout extends FrameLayout implements OnClickListener {
	private static final String TAG = "HomeFuncLayout";
	/**
	 * Number of rows the items are split into. Each row holds ceil(size / row) items, and the
	 * scroll math uses the same count, so a change takes effect on the next setData or scroll.
	 */
	public int row = 2;
	private Context context;
	private LayoutHomeFuncBinding binding;
	private List<HomeMainData.QuikBean> mData;
	/**
	 * Horizontal gap in pixels between neighbouring items, computed once in init and applied
	 * through FuncChildView.setSpace.
	 */
	private int interval;

	public HomeFuncLayout(Context context) {
		super(context);
		init(context);
	}

	public HomeFuncLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	public HomeFuncLayout(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context);
	}

	/**
	 * Shared by all three constructors, so every instance inflates its layout and registers the
	 * scroll listener exactly once.
	 */
	private void init(Context context) {
		this.context = context;
		binding = LayoutHomeFuncBinding.inflate(LayoutInflater.from(context));
		addView(binding.getRoot());
		mData = new ArrayList<>();
		int childWidth = ConvertUtils.dp2px(62F);
		// Five items and four gaps fill the screen width less 20dp. For example, a 1080px screen
		// at density 3 gives childWidth 186 and (1080 - 60 - 930) / 4 = 22px, with integer
		// division dropping the remainder.
		interval = (ResourcesUtil.widthPixels(getResources()) - ConvertUtils.dp2px(20F) - childWidth * 5) / 4;
		// Furthest the indicator thumb may slide, 8dp, which is 24px at density 3.
		int maxMarging = ConvertUtils.dp2px(8F);

		final int maxMargingFinal = maxMarging;
		// Runs on each horizontal scroll, with l as the new horizontal scroll offset in pixels.
		binding.hsvView.setOnScrollChanged((l, t, oldl, oldt) -> {
			// Ten items fill the five visible columns of both rows, so with ten or fewer there is
			// nothing to track and the thumb stays where setData put it.
			if (mData.size() > 10) {
				// Columns needed, rounded up. For example, 14 items over 2 rows give 7 and 15 give
				// 8.
				int nomallRow = (int) Math.ceil((double) mData.size() / row);
				// Scroll distance mapped onto the thumb's travel. For example, 14 items give 7
				// columns; with 186px items and 22px gaps the distance is 2 * 186 + 2 * 22 =
				// 416px.
				float totalWidth = (nomallRow - 5) * childWidth + (nomallRow - 5) * interval;
				// Scroll offset divided by that distance, scaled to the thumb's travel. For
				// example, l = 208 of 416 at density 3 gives 0.5 * 24 = 12px. The min below keeps
				// it at 24px if scrolling goes past the estimate.
				int marging = (int) ((l / totalWidth) * maxMargingFinal);
				// A negative scroll x shifts the indicator's content to the right, so the thumb
				// moves right as the list scrolls. The min stops it at maxMargingFinal.
				binding.rlFuncIndicator.scrollTo(-Math.min(marging, maxMargingFinal), 0);
			}

		});
	}

	/**
	 * The indicator is reset before the null check, so null data only resets it and keeps the old
	 * items. A list of ten or fewer gets the 9dp thumb, a longer one the 17dp thumb.
	 */
	public void setData(List<HomeMainData.QuikBean> data) {
		binding.rlFuncIndicator.scrollTo(0, 0);
		if (data != null) {
			mData.clear();
			mData.addAll(data);
			setIndicatorWidth(mData.size() <= 10);
			createFuncView();
		}
	}

	/**
	 * Only FuncChildView instances register this listener in createFuncView, which is why the cast
	 * holds.
	 */
	@Override
	public void onClick(View v) {
		FuncChildView funcChildView = (FuncChildView) v;
		Log.e(TAG, "onClick: " + ((FuncChildView) v).getData().getText() + " url = " + ((FuncChildView) v).getData().getUrl());
		// A user who is not signed in goes to Login only. No action is logged and the item's url
		// is not opened.
		if (Config.App.status() != Config.App.STATUS_HAS_USER) {
			Login.into(v.getContext());

		} else {
			// Each branch compares the item's display text with a localized string and logs one
			// action code for the first match. Text that matches no branch logs nothing but still
			// navigates below.
			if (funcChildView.getData().getText().equals(ResourcesUtil.getString(R.string.home_func_item3))) {
				ActionEntryHelper.INSTANCE.addUserAction(ActionSourceType.OTHER, 0L, PageCode.HOME_PAGE, ActionCode.HOME_PAGE_CLICK_TOP_DOCTORS_TYPE_1);
			} else if (funcChildView.getData().getText().equals(ResourcesUtil.getString(R.string.home_func_item4))) {
				ActionEntryHelper.INSTANCE.addUserAction(ActionSourceType.OTHER, 0L, PageCode.HOME_PAGE, ActionCode.HOME_PAGE_CLICK_AI_RECOGNIZE_FOOD);
			} else if (funcChildView.getData().getText().equals(ResourcesUtil.getString(R.string.home_func_item5))) {
				ActionEntryHelper.INSTANCE.addUserAction(ActionSourceType.OTHER, 0L, PageCode.HOME_PAGE, ActionCode.HOME_PAGE_CLICK_ICR_CALCULATION);
			} else if (funcChildView.getData().getText().equals(ResourcesUtil.getString(R.string.home_func_item6))) {
				ActionEntryHelper.INSTANCE.addUserAction(ActionSourceType.OTHER, 0L, PageCode.HOME_PAGE, ActionCode.HOME_PAGE_CLICK_ISF_CALCULATION);
			} else if (funcChildView.getData().getText().equals(ResourcesUtil.getString(R.string.home_func_item7))) {
				ActionEntryHelper.INSTANCE.addUserAction(ActionSourceType.OTHER, 0L, PageCode.HOME_PAGE, ActionCode.HOME_PAGE_CLICK_THREE_MEALS_INTAKE);
			} else if (funcChildView.getData().getText().equals(ResourcesUtil.getString(R.string.home_func_item8))) {
				ActionEntryHelper.INSTANCE.addUserAction(ActionSourceType.OTHER, 0L, PageCode.HOME_PAGE, ActionCode.HOME_PAGE_CLICK_POINTS_MALL);
			} else if (funcChildView.getData().getText().equals(ResourcesUtil.getString(R.string.home_func_item2))) {
				ActionEntryHelper.INSTANCE.addUserAction(ActionSourceType.OTHER, 0L, PageCode.HOME_PAGE, ActionCode.HOME_PAGE_CLICK_TDD_CALCULATION);
			} else if (funcChildView.getData().getText().equals(ResourcesUtil.getString(R.string.home_func_item9))) {
				ActionEntryHelper.INSTANCE.addUserAction(ActionSourceType.OTHER, 0L, PageCode.HOME_PAGE, ActionCode.HOME_PAGE_CLICK_ELECTRONIC_MEDICAL_RECORDS);
			} else if (funcChildView.getData().getText().equals(ResourcesUtil.getString(R.string.home_func_item10))) {
				ActionEntryHelper.INSTANCE.addUserAction(ActionSourceType.OTHER, 0L, PageCode.HOME_PAGE, ActionCode.HOME_PAGE_CLICK_FOLLOW_UP_RECORDS);
			} else if (funcChildView.getData().getText().equals(ResourcesUtil.getString(R.string.home_func_item11))) {
				ActionEntryHelper.INSTANCE.addUserAction(ActionSourceType.OTHER, 0L, PageCode.HOME_PAGE, ActionCode.HOME_PAGE_CLICK_BASE_RATE_SEGMENTS);
			} else if (funcChildView.getData().getText().equals(ResourcesUtil.getString(R.string.home_func_item12))) {
				ActionEntryHelper.INSTANCE.addUserAction(ActionSourceType.OTHER, 0L, PageCode.HOME_PAGE, ActionCode.HOME_PAGE_CLICK_STEP_COUNT_EXERCISE);
			} else if (funcChildView.getData().getText().equals(ResourcesUtil.getString(R.string.home_func_item13))) {
				ActionEntryHelper.INSTANCE.addUserAction(ActionSourceType.OTHER, 0L, PageCode.HOME_PAGE, ActionCode.HOME_PAGE_CLICK_FEATURED_TOPICS);
			} else if (funcChildView.getData().getText().equals(ResourcesUtil.getString(R.string.home_func_item14))) {
				ActionEntryHelper.INSTANCE.addUserAction(ActionSourceType.OTHER, 0L, PageCode.HOME_PAGE, ActionCode.HOME_PAGE_CLICK_GROWTH_CURVE);
			} else if (funcChildView.getData().getText().equals(ResourcesUtil.getString(R.string.home_func_item15))) {
				ActionEntryHelper.INSTANCE.addUserAction(ActionSourceType.OTHER, 0L, PageCode.HOME_PAGE, ActionCode.HOME_PAGE_CLICK_FOOD_LIBRARY);
			} else if (funcChildView.getData().getText().equals(ResourcesUtil.getString(R.string.home_func_item1))) {
				ActionEntryHelper.INSTANCE.addUserAction(ActionSourceType.OTHER, 0L, PageCode.HOME_PAGE, ActionCode.HOME_PAGE_CLICK_CARBOHYDRATE_CALCULATION);
			} else if (funcChildView.getData().getText().equals(ResourcesUtil.getString(R.string.home_func_item16))) {
				ActionEntryHelper.INSTANCE.addUserAction(ActionSourceType.OTHER, 0L, PageCode.HOME_PAGE, ActionCode.HOME_PAGE_CLICK_TANG_QUAN_FM);
			} else if (funcChildView.getData().getText().equals(ResourcesUtil.getString(R.string.home_func_item17))) {
				ActionEntryHelper.INSTANCE.addUserAction(ActionSourceType.OTHER, 0L, PageCode.HOME_PAGE, ActionCode.HOME_PAGE_CLICK_MEDICAL_INSURANCE_SUMMARY);
			} else if (funcChildView.getData().getText().equals(ResourcesUtil.getString(R.string.home_func_item18))) {
				ActionEntryHelper.INSTANCE.addUserAction(ActionSourceType.OTHER, 0L, PageCode.HOME_PAGE, ActionCode.HOME_PAGE_CLICK_MANAGEMENT_CENTER);
			} else if (funcChildView.getData().getText().equals(ResourcesUtil.getString(R.string.home_func_item19))) {
				ActionEntryHelper.INSTANCE.addUserAction(ActionSourceType.OTHER, 0L, PageCode.HOME_PAGE, ActionCode.HOME_PAGE_CLICK_HIGH_RISK_SCREENING);
			}

			// Runs for every click by a signed-in user, whether or not a branch above matched.
			SampleEnter.enterFormApp(v.getContext(), funcChildView.getData().getUrl());
		}
	}

	/**
	 * Fills the rows in order: row 0 takes the first ceil(size / row) items and the next row takes
	 * the rest. For example, 7 items give rows of 4 and 3.
	 */
	private void createFuncView() {
		// Old items are always cleared before the new ones are added.
		binding.llFunc.removeAllViews();
		int nomallRow = (int) Math.ceil((double) mData.size() / row);
		int index = 0;
		for (int i = 0; i < row; i++) {
			LinearLayout rowLayout = new LinearLayout(context);
			rowLayout.setOrientation(LinearLayout.HORIZONTAL);
			// The index check ends a short last row when the data runs out. Empty data gives 0
			// columns, so both row layouts are added with no items.
			for (int j = 0; j < nomallRow && index < mData.size(); index++, j++) {
				FuncChildView funcChildView = new FuncChildView(rowLayout.getContext());
				funcChildView.setData(mData.get(index));
				// Only the item in the last column skips its trailing gap. In a short row the
				// final item sits in an earlier column, so it keeps its gap, and its column lines
				// up with the items in the full row.
				if (j != nomallRow - 1) {
					funcChildView.setSpace(interval);
				}
				funcChildView.setOnClickListener(this);

				rowLayout.addView(funcChildView);
			}
			binding.llFunc.addView(rowLayout);
		}
	}

	/**
	 * One shortcut cell holding an icon, a label and a trailing spacer, built from an inflated
	 * item layout.
	 */
	static class FuncChildView extends LinearLayout {
		private Context context;
		private ItemHomeFuncBinding binding;
		private HomeMainData.QuikBean data;

		public FuncChildView(Context context) {
			this(context, null);
		}

		public FuncChildView(Context context, AttributeSet attrs) {
			this(context, attrs, 0);
		}

		public FuncChildView(Context context, AttributeSet attrs, int defStyle) {
			super(context, attrs, defStyle);
			init(context); // View布局和控件
		}

		private void init(Context context) {
			this.context = context;
			// With attachToRoot set to true, the inflated views become children of this
			// LinearLayout.
			binding = ItemHomeFuncBinding.inflate(LayoutInflater.from(context), this,true);
		}

		public HomeMainData.QuikBean getData() {
			return data;
		}

		/**
		 * Null data clears the stored item but leaves the previous icon and label on screen.
		 */
		public void setData(HomeMainData.QuikBean data) {
			this.data = data;
			if (data != null) {
				// When a skin is active, the label picks a named icon from the skin. Without a
				// skin the icon always loads from pic_url through Glide.
				if (SkinManager.Companion.getINSTANCE().isSkin()) {
					String mipmapName = "";
					if (data.getText().equals(ResourcesUtil.getString(R.string.home_func_item3))) {
						mipmapName = "ic_home_func_doctor";
					}else if (data.getText().equals(ResourcesUtil.getString(R.string.home_func_item4))) {
						mipmapName = "ic_home_func_ai_food";
					}else if (data.getText().equals(ResourcesUtil.getString(R.string.home_func_item5))) {
						mipmapName = "ic_home_func_icr";
					}else if (data.getText().equals(ResourcesUtil.getString(R.string.home_func_item6))) {
						mipmapName = "ic_home_func_isf";
					}else if (data.getText().equals(ResourcesUtil.getString(R.string.home_func_item7))) {
						mipmapName = "ic_home_func_three_meals";
					}else if (data.getText().equals(ResourcesUtil.getString(R.string.home_func_item8))) {
						mipmapName = "ic_home_func_point_shopping";
					}else if (data.getText().equals(ResourcesUtil.getString(R.string.home_func_item2))) {
						mipmapName = "ic_home_func_tdd";
					}else if (data.getText().equals(ResourcesUtil.getString(R.string.home_func_item9))) {
						mipmapName = "ic_home_func_medical_record";
					}else if (data.getText().equals(ResourcesUtil.getString(R.string.home_func_item10))) {
						mipmapName = "ic_home_func_return_visit";
					}else if (data.getText().equals(ResourcesUtil.getString(R.string.home_func_item11))) {
						mipmapName = "ic_home_func_basal";
					}else if (data.getText().equals(ResourcesUtil.getString(R.string.home_func_item12))) {
						mipmapName = "ic_home_func_exercise";
					}else if (data.getText().equals(ResourcesUtil.getString(R.string.home_func_item13))) {
						mipmapName = "ic_home_func_selection_topics";
					}else if (data.getText().equals(ResourcesUtil.getString(R.string.home_func_item14))) {
						mipmapName = "ic_home_func_curve";
					}else if (data.getText().equals(ResourcesUtil.getString(R.string.home_func_item15))) {
						mipmapName = "ic_home_func_food_repository";
					}else if (data.getText().equals(ResourcesUtil.getString(R.string.home_func_item1))) {
						mipmapName = "ic_home_func_carbon_water";
					} else if (data.getText().equals(ResourcesUtil.getString(R.string.home_func_item16))) {
						mipmapName = "ic_home_func_story";
					} else if (data.getText().equals(ResourcesUtil.getString(R.string.home_func_item17))) {
						mipmapName = "ic_home_func_health_insurance";
					} else if (data.getText().equals(ResourcesUtil.getString(R.string.home_func_item18))) {
						mipmapName = "ic_home_func_aps_manager";
					} else if (data.getText().equals(ResourcesUtil.getString(R.string.home_func_item19))) {
						mipmapName = "ic_home_func_screening";
					}else if (data.getText().equals(ResourcesUtil.getString(R.string.home_func_item20))) {
						mipmapName = "ic_home_func_tianjin";
					}


					// A label that matches no branch falls back to the remote image.
					if (mipmapName.equals("")){
						GlideTools.loadImage(context, data.getPic_url(), binding.ivFuncImg);
					}else {
						// Falls back to the remote image when the skin has no image under that
						// name.
						Drawable drawable = SkinManager.Companion.getINSTANCE().getMipmap(mipmapName);
						if (drawable == null) {
							GlideTools.loadImage(context, data.getPic_url(), binding.ivFuncImg);
						}else {
							binding.ivFuncImg.setImageDrawable(drawable);
						}
					}

				}else {
					GlideTools.loadImage(context, data.getPic_url(), binding.ivFuncImg);
				}
				binding.ivFuncName.setText(data.getText());
			}
		}

		/**
		 * Sets the spacer's width to interval pixels. A cell that never gets this call keeps the
		 * width set in its layout file.
		 */
		public void setSpace(int interval) {
			LayoutParams layoutParams = (LayoutParams) binding.spaceFunc.getLayoutParams();
			layoutParams.width = interval;
			binding.spaceFunc.setLayoutParams(layoutParams);
		}
	}

	/**
	 * 设置indicator child的宽度
	 */
	public void setIndicatorWidth(boolean fillParent) {
		// The cast requires the indicator's parent to be a LinearLayout.
		LinearLayout.LayoutParams lays = (LinearLayout.LayoutParams) binding.rlFuncIndicator.getLayoutParams();
		// For example, at density 3 this gives 27px for short lists and 51px for longer ones.
		lays.width = ConvertUtils.dp2px(fillParent ? 9f : 17f);
		binding.rlFuncIndicator.setLayoutParams(lays);
	}
}
