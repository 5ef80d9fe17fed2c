/*
 * Hosts a two-tab pager whose adapter is installed only after a background request returns a valid
 * entry URL; that URL is handed to the web tab. The share menu item is visible only while the
 * first tab is selected. Sharing renders the analysis fragment's scroll view into two bitmaps,
 * both with a header and one also with a tiled diagonal watermark. It saves both and opens a share
 * dialog with their paths. The analysis fragment is captured in onAttachFragment, and the header's
 * time range comes from setTime.
 */
package so.ttq.activites;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import cn.pelnovia.talnelor.t.tools.utils.ThreadUtil;

import com.google.android.material.tabs.TabLayout;

import java.text.SimpleDateFormat;
import java.util.Date;

import so.ttq.Config;
import so.ttq.R;
import so.ttq.dialog.imp.ShareImageDialog;
import so.ttq.fragment.BloodAnalyzeFrag;
import so.ttq.manager.statisticsapp.TTQStatisticsManager;
import so.ttq.utils.DeminUtils;
import so.ttq.utils.TDateUtil;
import so.ttq.utils.TFileUtil;
import so.ttq.v3.activites.webh5.WebH5Activity;
import so.ttq.v3.activites.webh5.WebH5Contarct;
import so.ttq.v3.activites.webh5.imp.WebH5Fragment;
import so.ttq.v3.activites.webh5.protocol.GetEnterUrlListProtocol;
import so.ttq.v3.app.activity.AppActivity;
import so.ttq.v3.utils.ActionBarUtils;
import so.ttqv2.analysis.ActionEntryHelper;
import so.ttqv2.repository.entity.analysis.ActionCode;
import so.ttqv2.repository.entity.analysis.ActionSourceType;
import so.ttqv2.repository.entity.analysis.PageCode;

public class BloodAnalyzeActivity extends AppActivity {

    private BloodAnalyzeFrag fgmt;

    private IPagerAdapter mAdapter;
    private ViewPager viewPager;

    private MenuItem shareItem;

    private TabLayout tabs2;

    private Bundle bundle;

    /**
     * Tab fragment classes, created by reflection in the adapter. They are index-aligned with
     * title, so both arrays must change together.
     */
    final Class[] classes = new Class[]{
            BloodAnalyzeFrag.class,
            WebH5Fragment.class
    };

    final String[] title = new String[]{
            "指尖血糖",
            "动态血糖",
    };

    public static void into(Context mContext) {
        TTQStatisticsManager.onEvent(mContext, "num_home_tapSimulateSaccharify");
        mContext.startActivity(new Intent(mContext, BloodAnalyzeActivity.class));
    }

    @Override
    public void onAttachFragment(Fragment fragment) {
        super.onAttachFragment(fragment);
        // Keeps the attached analysis fragment so sharing can screenshot it. Until it attaches,
        // fgmt is null and the share action does nothing.
        if (BloodAnalyzeFrag.class.isInstance(fragment)) {
            fgmt = (BloodAnalyzeFrag) fragment;
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Up navigation behaves the same as the back button.
        onBackPressed();
        return true;
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.app_menu_analyze, menu);
        shareItem = menu.findItem(R.id.app_menu_share);
        // viewPager was assigned in onCreate, which runs before the menu is built. The item starts
        // visible only if the first tab is current.
        showShareMenu(viewPager.getCurrentItem() == 0);

        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.app_menu_share) {
            // Logs the share tap before building the images; returning true consumes the event.
            ActionEntryHelper.INSTANCE.addUserAction(ActionSourceType.OTHER, 0l, PageCode.FINGERTIP_BLOOD_GLUCOSE_PAGE, ActionCode.FINGERTIP_BLOOD_GLUCOSE_PAGE_CLICK_SHARE);
            showShareDialg();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_blood_analyze);

        ActionBarUtils.initToolbar(this);

        viewPager = findViewById(R.id.app_viewpager);
        tabs2 = findViewById(R.id.app_tablayout2);

        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int index) {
                super.onPageSelected(index);
                // Uses shareItem, so it relies on the options menu having been created before any
                // page change.
                showShareMenu(index == 0);
            }
        });


        getHtmlUrl();

    }


    private void getHtmlUrl() {

        // The request runs off the main thread. If it fails or the model is not valid, no adapter
        // is ever set and the pager stays empty.
        ThreadUtil.execute(new Runnable() {
            @Override
            public void run() {
                GetEnterUrlListProtocol mHttp = new GetEnterUrlListProtocol(BloodAnalyzeActivity.this);

                if (mHttp.submit()) {
                    WebH5Contarct.Moled moled = (WebH5Contarct.Moled) mHttp.getData();
                    if (moled != null && moled.isVoild()) {

                        bundle = new Bundle();
                        // The same number, 4082, selects the URL and is stored as the page id.
                        bundle.putString(WebH5Activity.DATA_URL, moled.getUrl(4082));
                        bundle.putInt(WebH5Activity.DATA_ID, 4082);
                        // Stops if the activity was destroyed while the request ran, before any UI
                        // work is posted.
                        if (isDestroyed()) return;
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // Adapter creation and tab wiring run on the UI thread. getItem
                                // later reads bundle, which is already filled by this point.
                                mAdapter = new IPagerAdapter(getSupportFragmentManager());
                                viewPager.setAdapter(mAdapter);
                                tabs2.setupWithViewPager(viewPager);
                            }
                        });
                    }
                }
            }
        });
    }

    final void showShareMenu(boolean isShow) {
        // Visibility and enabled state are always set together.
        shareItem.setVisible(isShow);
        shareItem.setEnabled(isShow);
    }

    final void showShareDialg() {

        if (fgmt != null) {
            TTQStatisticsManager.onEvent(this, TTQStatisticsManager.NUM_DIARY_FINGER_DATASHARE);
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy_MM_dd_HH_mm_ss");

            NestedScrollView nestedScrollView = fgmt.getScrollView();

            // Renders twice, once with the watermark and once without; each call draws onto a
            // fresh bitmap.
            Bitmap bitmap = shotScrollView(nestedScrollView, true);

            Bitmap bitmapnonwater = shotScrollView(nestedScrollView, false);

            if (bitmap != null) {

                String imgWaterpath = TFileUtil.saveShareImg2Local(this, bitmap, "ttq_bloodAnalyze_share_" + simpleDateFormat.format(new Date()));
                // The trailing underscore keeps the unwatermarked file name distinct from the
                // watermarked one taken in the same second.
                String imgNonWaterPath = TFileUtil.saveShareImg2Local(this, bitmapnonwater, "ttq_bloodAnalyze_share_" + simpleDateFormat.format(new Date()) + "_");

                // The dialog opens only when the watermarked image was saved; the other path is
                // passed on as returned.
                if (imgWaterpath != null) {
                    ShareImageDialog dialog = new ShareImageDialog(this, imgWaterpath, imgNonWaterPath);
                    dialog.show();
                }

            }
        }


    }

    public Bitmap shotScrollView(NestedScrollView scrollView, boolean waterMark) {
        int h = 0;
        Bitmap bitmap;
        // 获取scrollview实际高度
        for (int i = 0; i < scrollView.getChildCount(); i++) {
            // The content height is the sum of the child heights. Each child also gets a light
            // gray background, which stays on the view after the shot.
            h += scrollView.getChildAt(i).getHeight();
            scrollView.getChildAt(i).setBackgroundColor(Color.parseColor("#f2f2f2"));
        }

        // RGB_565 has no alpha, which is why the canvas is filled white first. The extra 18dp
        // plus 100 px beyond the content height holds the header.
        bitmap = Bitmap
                .createBitmap(scrollView.getWidth(), h + 100 + (int) DeminUtils.dip2px(this, 18),
                        Bitmap.Config.RGB_565);
        final Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        // Shifts the origin down 18 dp so the header text sits below the top edge.
        canvas.translate(0, DeminUtils.dip2px(this, 18));

        String text = Config.User.createMemberHelper().get("nickName", "") + "的指尖血糖统计分析";
        Paint p = new Paint();
        p.setTypeface(Typeface.DEFAULT_BOLD);

        p.setColor(Color.parseColor("#333333"));
        p.setAntiAlias(true);//抗锯齿
        p.setTextSize(DeminUtils.sp2px(this, 16));//sp

        float with = p.measureText(text);

        int h2 = getTextRect(p, text).height();
        // Centers the title horizontally: with a width of 1080 and a text width of 400, the text
        // starts at x 340. Its baseline is half its height below the shifted origin.
        canvas.drawText(text, scrollView.getWidth() / 2 - with / 2, h2 / 2, p);

        String str = "统计时间：" + timeString;
        Paint p2 = new Paint();

        p2.setColor(Color.parseColor("#959595"));
        p2.setAntiAlias(true);//抗锯齿
        p2.setTextSize(DeminUtils.sp2px(this, 10));//sp

        float with2 = p2.measureText(str);
        int h3 = getTextRect(p2, str).height();

        // The subtitle baseline sits below the title by the title's height, plus half its own
        // height, plus 6 px.
        canvas.drawText(str, scrollView.getWidth() / 2 - with2 / 2, h2 + h3 / 2 + 6, p2);

        // Moves a further 100 px down so the content is drawn beneath the header.
        canvas.translate(0, 100);

        scrollView.draw(canvas);

        if (waterMark) {
            // The watermark covers the content's width and summed height, in the coordinates left
            // by both translations.
            drawTextToBitmap(this, canvas, scrollView.getMeasuredWidth(), h);
        }

        return bitmap;
    }

    private String timeString;

    /**
     * Formats the range as end date, dash, start date. The result appears in the header of the
     * next screenshot.
     */
    public void setTime(long startTime, long endTime) {
        timeString = TDateUtil.formatyyyy_MMdd(endTime) +
                "-" +
                TDateUtil.formatyyyy_MMdd(startTime);
    }


    private Rect getTextRect(Paint paint, String str) {
        Rect rect = new Rect();
        paint.getTextBounds(str, 0, str.length(), rect);
        return rect;

    }

    /**
     * Tiles a translucent text mark over the canvas rotated -30 degrees about the current origin.
     * Rows start 30 dp above the origin and step down 80 dp until they pass height. Each row
     * starts at -0.58 times height, shifted by one text width on odd rows, and repeats every two
     * text widths until reaching witdh. With a height of 2000, rows start at x -1160 or at -1160
     * plus the text width.
     */
    public static void drawTextToBitmap(Context context, Canvas canvas, int witdh, int height) {
        Paint paint = new Paint();
        paint.setColor(Color.parseColor("#B2B2B2"));
        paint.setAlpha(80);
        paint.setAntiAlias(true);//抗锯齿
        paint.setTextSize(DeminUtils.dip2px(context, 18));
        // 旋转画布
        canvas.save();
        canvas.rotate(-30);
        String mark = "糖糖圈";
        float xGap = paint.measureText(mark);
        float x0 = -0.58f * height;
        float y0 = -DeminUtils.dip2px(context, 30);
        int count = 0;
        while (y0 <= height) {
            float cx = xGap * (count % 2);
            float x = x0 + cx;
            while (x < witdh) {
                canvas.drawText(mark, x, y0, paint);
                x = x + 2 * xGap;
            }
            y0 = y0 + DeminUtils.dip2px(context, 80); // y间隔
            count++;
        }
        // Restores the unrotated matrix so later drawing on this canvas is not rotated.
        canvas.restore();
    }

    private class IPagerAdapter extends FragmentPagerAdapter {
        public IPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {

            try {

                // Uses the class's no-argument constructor. On a reflection failure the stack
                // trace is printed and null is returned.
                Fragment fragment = (Fragment) classes[position].newInstance();

                // Only the web tab receives arguments; the analysis tab is created without them.
                if (fragment instanceof WebH5Fragment && bundle != null) {
                    fragment.setArguments(bundle);
                }


                return fragment;
            } catch (InstantiationException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        public int getCount() {
            return classes.length;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return title[position];
        }
    }

}
