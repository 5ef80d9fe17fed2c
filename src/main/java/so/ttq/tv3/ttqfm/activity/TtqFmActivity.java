/*
 * Shows an FM home screen. A worker thread fetches a topic payload, then the UI thread fills a
 * banner with the recommended items, turns them into a MusicInfoBean playlist, binds and starts
 * MusicService, and builds one tab page per topic. Once the service connects, a self-restarting
 * countdown timer polls musicui. That poll copies the service's current track, progress and play
 * state into the header views and the current page fragment. The service connection callback, the
 * click handlers, the page listener and the poll all share the mService field, and setting it to
 * null in onDestroy ends the poll.
 */
package so.ttq.tv3.ttqfm.activity;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.graphics.Color;
import android.os.Bundle;
import android.os.IBinder;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.pelnovia.talnelor.t.tools.utils.ThreadUtil;

import com.flyco.tablayout.SlidingTabLayout;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import so.ttq.R;
import so.ttq.activites.WebActivityTest;
import so.ttq.v3.helper.imageload.GlideHelper;
import so.ttq.tv3.mall.weiget.ScrollableLayout;
import so.ttq.tv3.step.util.CountDownTimer;
import so.ttq.tv3.sweetclass.musicplay.LocalPlayback;
import so.ttq.tv3.sweetclass.musicplay.MusicInfoBean;
import so.ttq.tv3.sweetclass.musicplay.MusicService;
import so.ttq.tv3.sweetclass.widget.CircleSeekBar;
import so.ttq.tv3.ttqfm.adapter.TtqFmViewPageAdapter;
import so.ttq.tv3.ttqfm.bean.FmRecommendBean;
import so.ttq.tv3.ttqfm.bean.FmTopicBean;
import so.ttq.tv3.ttqfm.fragment.TtqFmFragment;
import so.ttq.tv3.ttqfm.protocol.GetFMTopicProtocol;
import so.ttq.tv3.ttqfm.widget.mzbanner.MZBannerView;
import so.ttq.tv3.ttqfm.widget.mzbanner.holder.MZHolderCreator;
import so.ttq.tv3.ttqfm.widget.mzbanner.holder.MZViewHolder;
import so.ttq.utils.TDateUtil;
import so.ttq.v3.base.activity.V3BasisActivity;
import so.ttq.v3.parser.GsonSupport;
import so.ttq.v3.protocol.AppDataParcel;
import so.ttq.v3.protocol.Protocol;
import so.ttq.v3.text.span.TextColorSpan;

/**
 * 糖糖圈FM 主页
 */
public class TtqFmActivity extends V3BasisActivity implements View.OnClickListener {
    private MZBannerView mMZBanner;
    private SlidingTabLayout mSlidingTabLayout;
    private ViewPager mViewPager;
    private ScrollableLayout sl_root;
    private CircleSeekBar mCircleSeekBar;
    private LinearLayout ly_op;
    private LinearLayout ly_into;
    private TextView tv_title;
    private TextView tv_name;

    private TtqFmViewPageAdapter ttqFmViewPageAdapter;
    private TtqFmFragment ttqFmFragment;
    private ImageView img_fm;
    /**
     * Written on the worker thread and read only inside the runnable posted to the UI thread after
     * the assignment, so the UI code sees the parsed value.
     */
    private FmTopicBean topicData;
    /**
     * Built from the same recommend list, in the same order, as the banner pages, so a banner
     * position is also an index into this list.
     */
    private ArrayList<MusicInfoBean> topMusicInfoBeanList = new ArrayList<>();
    /**
     * Source URL seen by the previous poll; comparing it with the current source tells musicui
     * that the track has changed.
     */
    private String oldMusUrl;
    /**
     * When true, the next poll that finds playback running pushes the playing highlight to the
     * current fragment. It starts true so the first such poll does this.
     */
    private boolean isPlayChang = true;
    private boolean isBind;
    private MusicStateReceiver musicStateReceiver;
    /**
     * Last "state" extra received by MusicStateReceiver, or 0 when the broadcast carried none.
     */
    private int statew;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ttq_fm);
        setTitleText("糖糖圈FM");
        initView();
        IntentFilter musicFilter = new IntentFilter();
        musicFilter.addAction("musicState");
        musicStateReceiver = new MusicStateReceiver();
        // Registered before data loads and paired with unregisterReceiver in onDestroy.
        TtqFmActivity.this.registerReceiver(musicStateReceiver, musicFilter);
        initData();
    }


    private void initView() {
        img_fm = (ImageView) findViewById(R.id.id_imageview_fm);
        tv_title = (TextView) findViewById(R.id.id_textview_title);
        tv_name = (TextView) findViewById(R.id.id_textview_name);
        ly_op = (LinearLayout) findViewById(R.id.id_linearlayout_op);
        ly_into = (LinearLayout) findViewById(R.id.id_linearlayout_01);
        ly_op.setOnClickListener(this);
        ly_into.setOnClickListener(this);

        mViewPager = (ViewPager) findViewById(R.id.id_viewpager);
        mViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // The size check keeps get(position) away from an empty list before the topic
                // pages exist. Re-arming isPlayChang makes the next poll re-highlight the playing
                // item in the fragment being scrolled to.
                if (ttqFmViewPageAdapter != null && ttqFmViewPageAdapter.getTtqFmFragments().size() > 0) {
                    ttqFmFragment = ttqFmViewPageAdapter.getTtqFmFragments().get(position);
                    if (mService != null) {
                        ttqFmFragment.setPlay(mService);
                        isPlayChang = true;
                    }
                }
            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        sl_root = (ScrollableLayout) findViewById(R.id.sl_root);
        sl_root.getHelper().setCurrentScrollableContainer(mViewPager);
        mSlidingTabLayout = (SlidingTabLayout) findViewById(R.id.id_PagerSlidingTabStrip);

        mMZBanner = (MZBannerView) findViewById(R.id.id_mzbannerview);
        mCircleSeekBar = (CircleSeekBar) findViewById(R.id.circle_seekbar);
    }

    private void initData() {
        ThreadUtil.execute(new Runnable() {
            @Override
            public void run() {
                GetFMTopicProtocol getFMTopicProtocol = new GetFMTopicProtocol();
                try {
                    // submit runs the network request on this worker thread. A ProtocolException
                    // is only logged, and a response that did not succeed is ignored, so in both
                    // cases the screen stays empty.
                    AppDataParcel fmTopicProtocol = (AppDataParcel) getFMTopicProtocol.submit();
                    if (fmTopicProtocol.isSucceed()) {
                        topicData = (FmTopicBean) GsonSupport.IMPL.parseJson(
                                fmTopicProtocol.getDataString(), new TypeToken<FmTopicBean>() {
                                }.getType());

                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {

                                // The banner, the playlist and the service binding all depend on
                                // there being recommendations. With none, mService stays null, so
                                // the play and details clicks do nothing and no poll starts.
                                if (topicData.recommend != null && topicData.recommend.size() > 0) {
                                    initBanner();
                                    initPlayData(topMusicInfoBeanList, topicData.recommend);
                                    intoMusicService();
                                }
                                // Setting the page limit to the topic count keeps every topic
                                // fragment alive, so swiping does not tear pages down. The
                                // assignment inside setAdapter also stores the adapter that the
                                // page listener reads.
                                mViewPager.setOffscreenPageLimit(topicData.topic_list.size());
                                mViewPager.setAdapter(ttqFmViewPageAdapter = new TtqFmViewPageAdapter(getSupportFragmentManager(), topicData.topic_list));
                                mSlidingTabLayout.setViewPager(mViewPager);
                            }
                        });

                    }
                } catch (Protocol.ProtocolException e) {
                    e.printStackTrace();
                }
            }
        });

    }

    /**
     * Runs on the UI thread from the timer's onFinish and right after the service connects. It
     * does nothing while mService is null.
     */
    private void musicui() {
        if (mService != null) {
            MusicInfoBean musicInfoBean = mService.getMusicInfoBean();
            if (musicInfoBean != null) {
                GlideHelper.displayCircleTransform(this, musicInfoBean.mus_img, img_fm);
                tv_title.setText(musicInfoBean.mus_name);
                SpannableStringBuilder spannableS = new SpannableStringBuilder("语音来自糖糖圈" + musicInfoBean.author);
                if (musicInfoBean.author.length() > 0) {
                    // The span starts at 7 because the fixed prefix has seven characters. For the
                    // author "abc" it colours indices 7 to 10. An empty author leaves tv_name
                    // unchanged.
                    spannableS.setSpan(new TextColorSpan(Color.parseColor("#00B9CD")), 7, 7 + musicInfoBean.author.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    tv_name.setText(spannableS);
                }
            }
            LocalPlayback localPlayback = mService.getPlayback();
            // The long durations from LocalPlayback are narrowed to int for the seek bar, and the
            // maximum is set before the progress.
            mCircleSeekBar.setProgressMax((int) localPlayback.getMusTime());
            mCircleSeekBar.setProgress((int) localPlayback.getPlayTime());

            if (localPlayback.isPlay()) {
                ly_op.setBackgroundResource(R.drawable.icon_ttqfm_pause);
                // A different source from the previous poll means a new track, so the highlight
                // has to be pushed again.
                if (oldMusUrl != null && !oldMusUrl.equals(localPlayback.getSource())) {
                    isPlayChang = true;
                }
                if (isPlayChang && ttqFmFragment != null) {
                    //item的数量大于一个
                    if (ttqFmFragment.getAdapter().getDisplayList().size() > 1) {
                        // With more than one item the highlight is pushed once per change. With
                        // one item or none the flag stays set, and every poll pushes it again.
                        isPlayChang = false;
                    }
                    ttqFmFragment.setPlayHolder(localPlayback.getSource(), true);
                }
            } else {
                ly_op.setBackgroundResource(R.drawable.icon_ttqfm_play);
                if (localPlayback.getSource() != null && ttqFmFragment != null) {
                    ttqFmFragment.setPlayHolder(localPlayback.getSource(), false);
                }
                // Re-arming the flag while paused makes the highlight refresh as soon as playback
                // resumes.
                isPlayChang = true;
            }
            oldMusUrl = localPlayback.getSource();
        }
    }

    /**
     * Fills list in place with one entry per recommendation, taking the title, image, id and web
     * URL from the first article_info entry. An empty article_info throws
     * IndexOutOfBoundsException. play_time is read as whole seconds, so "75" becomes 75000 ms
     * before formatting. A non-numeric value throws NumberFormatException.
     */
    private void initPlayData(List<MusicInfoBean> list, List<FmRecommendBean> topList) {
        // Clearing first means a repeated call replaces the entries instead of appending
        // duplicates.
        list.clear();
        for (int i = 0; i < topList.size(); i++) {
            MusicInfoBean musicInfoBean = new MusicInfoBean();
            musicInfoBean.id = topList.get(i).article_info.get(0).id;
            musicInfoBean.mus_id = topList.get(i).id;
            musicInfoBean.mus_img = topList.get(i).article_info.get(0).title_img;
            musicInfoBean.mus_url = topList.get(i).url;
            musicInfoBean.mus_name = topList.get(i).article_info.get(0).title;
            musicInfoBean.web_url = topList.get(i).article_info.get(0).html_url;
            musicInfoBean.mus_time = TDateUtil.parseToHHmmss(Long.parseLong(topList.get(i).play_time) * 1000);
            musicInfoBean.author = topList.get(i).author;
            list.add(musicInfoBean);
        }
    }

    private void initBanner() {
        mMZBanner.setBannerPageClickListener(new MZBannerView.BannerPageClickListener() {
            @Override
            public void onPageClick(View view, int position) {
                //进入web
                WebActivityTest.sweetInto(TtqFmActivity.this, topMusicInfoBeanList.get(position).web_url
                        , topMusicInfoBeanList.get(position).mus_url, topMusicInfoBeanList.get(position).mus_name, 2, topMusicInfoBeanList.get(position).mus_time);
            }
        });

        mMZBanner.addPageChangeLisnter(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        mMZBanner.setIndicatorVisible(false);
        // The pages come from topicData.recommend, the same source as topMusicInfoBeanList, which
        // keeps click positions aligned with playlist entries.
        mMZBanner.setPages(topicData.recommend, new MZHolderCreator<BannerViewHolder>() {
            @Override
            public BannerViewHolder createViewHolder() {
                return new BannerViewHolder();
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Neither branch updates the UI directly; the next poll reflects whatever the service
        // changed.
        switch (v.getId()) {
            case R.id.id_linearlayout_01:
                if (mService != null) {
                    // The details screen gets the service's own list and current index, not
                    // topMusicInfoBeanList.
                    TtqFmDetailsActivity.into(this, mService.getMusicInfoBeanList(), mService.getIndex());
                }
                break;
            case R.id.id_linearlayout_op:
                if (mService != null) {
                    mService.play();
                }
                break;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Paired with start in onResume, so the banner is driven only while the screen is in the
        // foreground.
        mMZBanner.pause();
    }

    @Override
    public void onResume() {
        super.onResume();
        mMZBanner.start();
    }

    @Override
    protected void onDestroy() {
        // Clearing mService first turns any pending timer's onFinish into a no-op and stops it
        // from scheduling another timer.
        mService = null;
        unregisterReceiver(musicStateReceiver);
        // isBind makes sure unbindService is called only once.
        if (isBind) {
            isBind = false;
            // After unbinding, the service keeps running because intoMusicService also started it
            // with startService.
            unbindService(mConnection);
        }
        super.onDestroy();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.id_menu_1:
                // After opening the download screen, control still falls through to the superclass
                // handler.
                TtqFmDownloadActivity.into(this);
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    //糖糖圈FM首页
    public static void into(Context mContext) {
        // Builds an explicit intent with no extras, since the screen loads all of its data itself.
        Intent intent = new Intent();
        intent.setClass(mContext, TtqFmActivity.class);
        mContext.startActivity(intent);
    }

    /**
     * Each banner page gets one holder. createView inflates the layout and keeps its image and
     * text views, and onBind then fills them from the first article_info entry of the page's item.
     */
    public static class BannerViewHolder implements MZViewHolder<FmRecommendBean> {
        private ImageView mImageView;
        private TextView mTextView;

        @Override
        public View createView(Context context) {
            // 返回页面布局
            View view = LayoutInflater.from(context).inflate(R.layout.banner_item, null);
            mImageView = (ImageView) view.findViewById(R.id.banner_image);
            mTextView = (TextView) view.findViewById(R.id.id_textview);
            return view;
        }

        @Override
        public void onBind(Context context, int position, FmRecommendBean data) {
            GlideHelper.displayNormalAtList(context, data.article_info.get(0).title_img, mImageView);
            mTextView.setText(data.article_info.get(0).title);
        }
    }

    /**
     * Null until onServiceConnected and again after onDestroy; every reader checks it before use.
     */
    MusicService mService;


    private ServiceConnection mConnection = new ServiceConnection() {
        // Called when the connection with the service is established  
        public void onServiceConnected(ComponentName className, IBinder service) {
            // Because we have bound to an explicit  
            // service that is running in our own process, we can  
            // cast its IBinder to a concrete class and directly access it.  
            MusicService.LocalBinder binder = (MusicService.LocalBinder) service;
            mService = binder.getService();
            // isBind is already true once bindService succeeds; it is set again here.
            isBind = true;
            // A page scroll may have chosen a fragment before the service connected, so that
            // fragment is handed the service here.
            if (ttqFmFragment != null) {
                ttqFmFragment.setPlay(mService);
            }

            if (mService.getMusicInfoBean() == null) {
            }
            // The UI is refreshed once right away, and then the poll starts.
            musicui();
            startTimeCount();

        }

        // Called when the connection with the service disconnects unexpectedly  
        public void onServiceDisconnected(ComponentName arg0) {
        }
    };

    private void intoMusicService() {
        Intent intent = new Intent(this, MusicService.class);
        // BIND_AUTO_CREATE creates the service if needed. The bind result is stored so onDestroy
        // unbinds only after a successful bind.
        isBind = bindService(intent, mConnection, Context.BIND_AUTO_CREATE);
        startService(intent);
    }

    class MusicStateReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            statew = intent.getIntExtra("state", 0);

        }

    }

    /**
     * Holds only the most recent timer; each earlier one has already finished by the time a new
     * one is created.
     */
    TimeCount time;

    private void startTimeCount() {
        // Each timer runs for 500 ms with a 1000 ms interval, and its onFinish starts a fresh one.
        // This makes musicui a poll that runs about twice a second. Once mService is null, musicui
        // does nothing and no new timer is started.
        time = new TimeCount(500, 1000);
        time.start();
    }

    /**
     * onTick is empty, and all of the work happens in onFinish, so the total duration sets the
     * poll period.
     */
    class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);//参数依次为总时长,和计时的时间间隔
        }

        @Override
        public void onFinish() {//计时完毕时触发
            musicui();
            if (mService != null) {
                startTimeCount();
            }
        }

        @Override
        public void onTick(long millisUntilFinished) {
        }
    }
}
