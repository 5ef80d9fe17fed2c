/*
 * A looping image banner: it inflates a ViewPager with an indicator row of dots, and a handler
 * advances the page every `time` milliseconds. The adapter reports two more pages than there are
 * items, and the outer pages are copies of the last and first items. When onPageSelected reaches a
 * copy, it moves the pager back onto a real page, and getRealPos turns any pager position into an
 * item index. Touches pause the automatic advance. A short tap that does not move opens the tapped
 * item's link. setData must be called before any page shows, because it fills the shared `infos`
 * list and restarts the advance loop.
 */
package so.ttq.adapter.imp;

import android.content.Context;
import android.os.Message;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import so.ttq.R;
import so.ttq.activites.WebActivityTest;
import so.ttq.domain.info.HomePhotoInfo;
import so.ttq.v3.helper.imageload.GlideHelper;
import so.ttq.ui.weiget.FixedSpeedScroller;
import so.ttq.utils.AnalysisUrlUtil;
import so.ttq.utils.ClickUtils;

public class CycleViewPager2 extends FrameLayout  implements ViewPager.OnPageChangeListener {
    /**
     * Delay in milliseconds before each automatic advance and before the advance resumes after a
     * touch. The delay is read whenever a tick is scheduled, so setTime affects the next tick.
     */
    private int time = 3000;
    /**
     * The last pager position reported by onPageSelected, padding positions included. The handler
     * steps forward from it.
     */
    private int currentPosition = 0;
    private boolean isWheel = false;
    private int WHEEL = 100;
    private ViewPager viewPager;
    private LinearLayout indicatorLayout;
    private FrameLayout viewPagerFragmentLayout;
    private CycleViewPagerHandler handler;
    private ViewPagerAdapter adapter;
    private ImageView.ScaleType mScaleType = ImageView.ScaleType.FIT_XY;

    private List<HomePhotoInfo> infos = new ArrayList<>();

    public CycleViewPager2(@NonNull Context context) {
        this(context, null);
    }

    public CycleViewPager2(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CycleViewPager2(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }
    /**
     * Position and time of the last ACTION_DOWN. On release they are compared with the up event to
     * decide whether the touch was a tap.
     */
    float x =0f,y = 0f;
    long downTime=System.currentTimeMillis();
    public void initView() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.view_cycle_viewpager_contet, this);
        viewPager = view.findViewById(R.id.viewPager);
        // Replaces the ViewPager's private scroller with one that uses a linear interpolator. Any
        // reflection failure is only printed, and the default scroller stays in place.
        try {
            //得到viewpager的私有变量mScroller
            Field mField = ViewPager.class.getDeclaredField("mScroller");
            mField.setAccessible(true);
            //mScroller重新设置properties
            FixedSpeedScroller scroller = new FixedSpeedScroller(viewPager.getContext(), new LinearInterpolator());
            mField.set(viewPager, scroller);
        }catch(Exception ex){
            ex.printStackTrace();
        }

        indicatorLayout = view.findViewById(R.id.layout_viewpager_indicator);
        viewPagerFragmentLayout = view.findViewById(R.id.layout_viewager_content);

        // These are RelativeLayout params, so the dots sit at the bottom-right only when the
        // parent is a RelativeLayout.
        RelativeLayout.LayoutParams params= new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        indicatorLayout.setLayoutParams(params);

        // Each message moves one page forward with animation and then queues the next message. The
        // loop runs until removeCallbacksAndMessages clears the queue.
        handler = new CycleViewPagerHandler(getContext()) {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                if (infos.size() > 0){
                    int cur = getCurrentPostion();
                    cur++;
                    viewPager.setCurrentItem(cur, true);
                }

                // The next tick is queued even when there is no data, so the loop keeps running on
                // an empty banner.
                handler.sendEmptyMessageDelayed(WHEEL, time);
            }
        };

        adapter = new ViewPagerAdapter();
        // While `infos` is empty this call returns at once. The dots are set once data arrives and
        // pages are selected.
        setIndicator(0);
        // Keeps up to five pages on each side alive, so the cached page views are rebuilt less
        // often.
        viewPager.setOffscreenPageLimit(5);
        viewPager.setOnPageChangeListener(this);
        viewPager.setAdapter(adapter);
        viewPager.setCurrentItem(0, false);
        viewPager.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Every touch event drops the queued ticks, so the pager does not advance while a
                // finger is down.
                if (handler != null)handler.removeCallbacksAndMessages(null);
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        x = event.getX();
                        y = event.getY();
                        downTime = System.currentTimeMillis();
                        break;
                    // Release and cancel both restart the advance. Cancel can also count as a tap
                    // when it falls within the slop and time limits.
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        if (handler != null){
                            handler.sendEmptyMessageDelayed(WHEEL, time);
                        }

                        int touchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
                        long sTimeout = ViewConfiguration.getTapTimeout();
                        int postion = viewPager.getCurrentItem();
                        int realPostion = getRealPos(postion);
                        // a short touch without movement counts as a click on the banner
                        if (Math.abs(event.getX()-x) <= touchSlop && Math.abs(event.getY()-y) <= touchSlop
                                && (System.currentTimeMillis()-downTime) < sTimeout
                                && !ClickUtils.isQuickClick()) {
                            String clickUrl = infos.get(realPostion).clickUrl();
                            if (clickUrl.startsWith("ttq://")){
                                AnalysisUrlUtil.disPatchUrl(getContext(), clickUrl);
                            }else if (clickUrl.contains("article")) {
                                WebActivityTest.articleInto(getContext(), infos.get(realPostion).clickUrl(), infos.get(realPostion).title(), infos.get(realPostion).id() + "", "1");
                            } else {
                                WebActivityTest.into(getContext(), clickUrl, "");
                            }
                        }
                        break;
                }
                // Returning false lets the ViewPager still handle the same events for swiping.
                return false;
            }
        });
    }


    public void setData(List<HomePhotoInfo> list) {
        // Stops the current advance loop before the data changes. setWheel restarts it at the end.
        handler.removeCallbacksAndMessages(null);
        int count = list.size();

        infos.clear();
        infos.addAll(list);

        // Matches the number of dots to the item count. For example, 5 dots and 3 items removes
        // dots 4 and 3, and 2 dots and 3 items inflates one more.
        int childCount = indicatorLayout.getChildCount();
        if (childCount>count){
            for (int i=childCount-1;i>=count;i--){
                indicatorLayout.removeViewAt(i);
            }
        }else if (childCount<count){
            for (int i=childCount;i<count;i++){
                View indicator = LayoutInflater.from(getContext()).inflate(R.layout.view_cycle_viewpager_indicator, indicatorLayout, false);
                indicatorLayout.addView(indicator);
            }
        }

        // Because getItemPosition returns POSITION_NONE, this rebuilds every page with the new
        // data.
        adapter.notifyDataSetChanged();
        if (infos.size() > 1) {
            int position = list.size();
        }

        setWheel(true);
    }

    /**
     * Only true queues a tick. False just stores the flag and leaves any queued ticks in place.
     */
    public void setWheel(boolean isWheel) {
        this.isWheel = isWheel;
        if (isWheel) {
            handler.sendEmptyMessageDelayed(WHEEL, time);
        }
    }

    public boolean isWheel() {
        return isWheel;
    }

    public void setTime(int time) {
        this.time = time;
    }

    public void setScaleType(ImageView.ScaleType type) {
        this.mScaleType = type;
    }

    /**
     * Hides the content container, not the whole view.
     */
    public void hide() {
        viewPagerFragmentLayout.setVisibility(GONE);
    }

    public ViewPager getViewPager() {
        return viewPager;
    }

    /**
     * Pages for `infos` plus one padding page at each end. Adapter position p shows item
     * getRealPos(p).
     */
    private class ViewPagerAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            int number = infos.size();
            // one extra page on each side for endless scrolling
            if (number > 0) {
                // For example, 3 items give 5 pages, where pages 0 and 4 mirror items 2 and 0.
                // Empty data stays at 0 pages.
                number += 2;
            }
            return number;
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
            return view == o;
        }

        /**
         * Inflated page views, reused when an entry exists at the requested position.
         */
        List<View> mImageViews = new ArrayList<>();

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            View v = (View) object;
            container.removeView(v);
        }

        @NonNull
        @Override
        public View instantiateItem(@NonNull ViewGroup container, int postionTemp) {
            final int position = postionTemp;
            View view = null;
            if (position < mImageViews.size() && mImageViews.get(position) != null) {
                view = mImageViews.get(position);
            }else{
                view = LayoutInflater.from(getContext()).inflate(R.layout.item_article_banner, container, false);
                mImageViews.add(view);
            }
            // A view can have only one parent, so a reused view is detached before it is added
            // again.
            if (view.getParent() != null) {
                ViewGroup group = (ViewGroup) view.getParent();
                group.removeView(view);
            }
            container.addView(view);
            // Every page, including a padding copy, loads its picture and title from the mapped
            // real item.
            int realPostion = getRealPos(position);
            ImageView imageView = view.findViewById(R.id.ivw_pic);
            GlideHelper.displayCircleTransform(getContext(), infos.get(realPostion).photoUrl(),imageView);
            TextView after = view.findViewById(R.id.tvw_title);
            after.setText(infos.get(realPostion).title());
            return view;
        }
        @Override
        public int getItemPosition(@NonNull Object object) {
            // Makes the ViewPager treat every page as changed, so notifyDataSetChanged destroys
            // and recreates all pages.
            return POSITION_NONE;
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        currentPosition = position;
        // A normal position p highlights dot p-1. For example, with 3 items, position 4 highlights
        // dot 0 and moves the pager to page 1 without animation.
        int newPosition = position - 1;
        if (position == 0) { //首位之前，跳转到末尾（N）
            newPosition = infos.size() - 1;
            viewPager.setCurrentItem(infos.size() + 1, false);
        } else if (position == infos.size() + 1) { //末位之后，跳转到首位（1）
            newPosition = 0;
            viewPager.setCurrentItem(1, false);
        }
        setIndicator(newPosition);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    public int getCurrentPostion() {
        return currentPosition;
    }

    /**
     * Resets every dot to the normal background, then marks the selected dot if it exists. With no
     * data it does nothing.
     */
    private void setIndicator(int selectedPosition) {
        int count = infos.size();
        if (count == 0){
            return;
        }

        if (infos.size() > 1) {
            // Folds an out-of-range index back into the item range. For example, 4 with 3 items
            // becomes 1.
            selectedPosition = selectedPosition % infos.size();
        }
        int length = indicatorLayout.getChildCount();
        for (int i=0;i<length;i++){
            indicatorLayout.getChildAt(i).setBackgroundResource(R.drawable.viewpager_indicator);
        }
        if (length == 0){
            return;
        }
        if (length > selectedPosition){
            indicatorLayout.getChildAt(selectedPosition).setBackgroundResource(R.drawable.viewpager_indicator2);
        }
    }

    /**
     * Maps a pager position to an item index. With 3 items: 0→2, 1→0, 3→2, 4→0.
     */
    public int getRealPos(int postion){
        int pos = postion-1;
        if (postion == 0){
            pos = infos.size() - 1;
        }else if (postion == infos.size() + 1) { //末位之后，对应首位
            pos = 0;
        }

        return pos;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops the advance loop, so no ticks run after the view leaves the window.
        if (handler != null){
            handler.removeCallbacksAndMessages(null);
        }
    }
}
