/*
 * Guidance page view: a ViewPager of pages with an indicator, a skip control and an enter button
 * that is shown and enabled only on the last page. Both skip and enter call the presenter's
 * disposeIntoMain, which calls back into intoMain to open the bottom-navigation main screen and
 * close this one. A page listener calls activateIntoButton on each page change.
 */
package so.ttq.v3.activites.guidance;

import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.pelnovia.talnelor.android.libs.util.ContextUtil;
import cn.pelnovia.talnelor.android.libs.util.V;
import cn.pelnovia.talnelor.android.ui.viewpage.Indicator;

import so.ttq.R;
import so.ttq.v3.activites.main.nav.bottom.BottomNavigationMainActivity;
import so.ttq.v3.app.mvp.MvpFragment;

public class GuidanceFragment extends MvpFragment<GuidanceContarct.Presenter>
		implements GuidanceContarct.View, View.OnClickListener {

	private Indicator mIndicator;
	private GuidancePageAdapter mGuidancePageAdapter;
	private View mIntoButton;

	@Nullable
	@Override
	public android.view.View onCreateView(LayoutInflater inflater,
			@Nullable ViewGroup container,
			@Nullable Bundle savedInstanceState) {
		final android.view.View view = inflater.inflate(R.layout.v3_fragment_guidance,
				null);

		final ViewPager mViewPager = (ViewPager) V
				.$(view, R.id.v3_guidance_viewpager);
		mIndicator = (Indicator) V.$(view, R.id.v3_guidance_indicator);

		mIntoButton = (android.view.View) view
				.findViewById(R.id.v3_guidance_into);

		mGuidancePageAdapter = new GuidancePageAdapter(ContextUtil
				.getScreenWidth(getContext()), ContextUtil
				.getScreenHeight(getContext()));
		mViewPager.setAdapter(mGuidancePageAdapter);
		mIndicator.bind(mViewPager);
		mIntoButton.setOnClickListener(this);
		view.findViewById(R.id.v3_guidance_skip).setOnClickListener(this);

		mViewPager.addOnPageChangeListener(mDisplayIntoButtonListener);

		return view;
	}

	private ViewPager.OnPageChangeListener mDisplayIntoButtonListener = new ViewPager.SimpleOnPageChangeListener() {

		@Override
		public void onPageSelected(int position) {
			// Example: with 4 pages, only position 3 enables the button, and leaving the last page
			// hides it again. This fires only when the page changes, so the button's state before
			// any swipe comes from the layout.
			activateIntoButton(position == mGuidancePageAdapter.getCount() - 1);
		}

	};

	@Override
	public void onClick(android.view.View v) {
		switch (v.getId()) {
		case R.id.v3_guidance_into:
		case R.id.v3_guidance_skip:
			getPresenter().disposeIntoMain();
			break;
		default:
			break;
		}
	}

	@Override
	public void intoMain() {
		BottomNavigationMainActivity.into(getActivity());
		back(1);
	}

	@Override
	public void activateIntoButton(boolean active) {
		mIntoButton.setEnabled(active);
		if (active) {
			if (mIntoButton.getVisibility() != android.view.View.VISIBLE) {
				mIntoButton.setVisibility(android.view.View.VISIBLE);
			}
		} else {
			// INVISIBLE rather than GONE keeps the button's space, so the layout does not shift
			// while paging.
			if (mIntoButton.getVisibility() != android.view.View.INVISIBLE) {
				mIntoButton.setVisibility(android.view.View.INVISIBLE);
			}
		}
	}

}
