/*
 * Shows a swipeable intro of five full-screen images with one dot indicator per page, selecting
 * the dot of the visible page. The "into" button is shown and enabled only on the last page. Both
 * buttons go through onClick, which opens the bottom-navigation main screen, sets the app status
 * and closes this screen.
 */
package so.ttq.activites;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;
import androidx.appcompat.widget.LinearLayoutCompat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import cn.pelnovia.talnelor.android.tools.utils.B;
import cn.pelnovia.talnelor.t.tools.utils.ResourcesUtil;
import cn.pelnovia.talnelor.t.tools.utils.ViewUtil;

import so.ttq.Config;
import so.ttq.R;
import so.ttq.ui.BaseTextView;
import so.ttq.v3.activites.main.nav.bottom.BottomNavigationMainActivity;
import so.ttq.v3.base.activity.BasisActivity;

@Deprecated
public class Guidance extends BasisActivity implements View.OnClickListener {
  /**
   * Order here is page order, and both the dot loop and getCount use this length, so each drawable
   * added here adds one page and one dot.
   */
  private final int[] RES = new int[]{
      R.drawable.img_guidance_1,
      R.drawable.img_guidance_2,
      R.drawable.img_guidance_3,
      R.drawable.img_guidance_4,
      R.drawable.img_guidance_5,
  };
  private ViewPager guidancePager;
  private ViewGroup pointGroup;
  private BaseTextView skip, into;
  /**
   * Remembers the selected dot so that onPageSelected can clear the old dot before it selects the
   * new one.
   */
  private int mSelectedIndex = 0;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setSwipeBackEnable(false);
    setContentView(R.layout.activity_guidance);
    guidancePager = (ViewPager) $(R.id.id_viewpager_01);
    pointGroup = (ViewGroup) $(R.id.id_group_01);
    skip = (BaseTextView) $(R.id.id_button_01);
    into = (BaseTextView) $(R.id.id_button_02);

    // Each dot is radius2x square with half of radius2x as its left and right margin. For example,
    // 20px gives a 20px dot with 10px on each side, so each dot takes 40px of the row.
    int radius2x = ResourcesUtil.getDimension(R.dimen.guidance_point_radius2x);
    for (int i = 0; i < RES.length; i++) {
      ImageView image = new ImageView(pointGroup.getContext());
      image.setBackgroundResource(R.drawable.v3_selector_indicator_blue);
      LinearLayoutCompat.LayoutParams params = new LinearLayoutCompat.LayoutParams(radius2x, radius2x);
      pointGroup.addView(image, params);
      // The margins are set on params after addView, so setLayoutParams is called again to make
      // sure the view takes the changed values.
      params.setMargins(radius2x / 2, 0, radius2x / 2, 0);
      image.setLayoutParams(params);
    }
    // Screen size is read once into final locals so the anonymous adapter can pass it for every
    // page it builds.
    final int w = ViewUtil.getScreenWidth(this);
    final int h = ViewUtil.getScreenHeight(this);
    guidancePager.setAdapter(new PagerAdapter() {
      @Override
      public int getCount() {
        return RES.length;
      }

      @Override
      public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the page view itself as the key object, so an identity check is
        // enough.
        return view == object;
      }

      @Override
      public Object instantiateItem(ViewGroup container, int position) {
        // Each page is inflated fresh and given its background bitmap. destroyItem removes it
        // again, so only the pages the ViewPager keeps alive stay attached.
        View view = View.inflate(container.getContext(), R.layout.page_guidance, null);
        Bitmap bitmap = B.fromResource(Guidance.this, RES[position], w, h);
        view.setBackgroundDrawable(new BitmapDrawable(bitmap));
        container.addView(view);
        return view;
      }

      @Override
      public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
      }
    });
    guidancePager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
      @Override
      public void onPageSelected(int position) {
        pointGroup.getChildAt(mSelectedIndex).setSelected(false);
        mSelectedIndex = position;
        pointGroup.getChildAt(mSelectedIndex).setSelected(true);
        // The dot count equals RES.length, so with five pages the button is visible and clickable
        // only at position 4.
        into.setVisibility(mSelectedIndex == pointGroup.getChildCount() - 1 ? View.VISIBLE : View.INVISIBLE);
        into.setEnabled(mSelectedIndex == pointGroup.getChildCount() - 1);
      }
    });
    skip.setOnClickListener(this);
    into.setOnClickListener(this);
    // The first dot is selected here directly, because the listener only reacts to later page
    // changes.
    pointGroup.getChildAt(mSelectedIndex).setSelected(true);
    guidancePager.setCurrentItem(mSelectedIndex);
    guidancePager.setEnabled(true);
  }

  public static void into(Activity context) {
    Intent intent = new Intent(context, Guidance.class);
    context.startActivity(intent);
  }

  @Override
  public boolean canGestureLock() {
    return false;
  }

  @Override
  public void onClick(View v) {
    BottomNavigationMainActivity.into(this);
    Config.App.setStatus(Config.App.STATUS_NOT_USER);
    finish();
  }
}
