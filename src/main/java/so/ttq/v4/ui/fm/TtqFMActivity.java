/*
 * Lists FM topics as tabs over a ViewPager2 of TtqFMFragment pages, shows a banner, and plays
 * audio through a bound MusicService. initData wires the views and the view model, binds and
 * starts the service, and posts the request for top data. When top data arrives, its observer
 * fills the pager's topic list, the tab titles and the banner. Service callbacks feed playback
 * status and progress into the view model. Audio metadata emitted by the view model is played
 * through the service control, which is null until the service connects. On destroy, audio that is
 * still playing gets a floating control, and the listeners are removed before unbinding.
 */
package so.ttq.v4.ui.fm;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.blankj.utilcode.util.ConvertUtils;
import com.google.android.material.tabs.TabLayout;
import com.google.common.base.Function;
import com.google.common.collect.Lists;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;

import so.ttq.R;
import so.ttq.activites.WebActivityTest;
import so.ttq.databinding.ActivityTtqFmBinding;
import so.ttq.domain.info.HomePhotoInfo;
import so.ttq.route.SampleEnter;
import so.ttq.services.audio.Playback;
import so.ttq.tv3.sweetclass.musicplay.AudioMateData;
import so.ttq.tv3.sweetclass.musicplay.MusicService;
import so.ttq.v4.base.BaseActivity_V4;
import so.ttq.v4.network.model.fm.TtqFMData;
import so.ttq.v4.network.model.fm.TtqFMTopData;
import so.ttq.v4.tools.CommonTools;
import so.ttq.v4.tools.GlideTools;
import so.ttq.v4.ui.dlgs.Dlgs;

public class TtqFMActivity extends BaseActivity_V4 {

  private ActivityTtqFmBinding binding;

  /**
   * Starts this screen from any context without extras.
   */
  public static void into(Context context) {
    Intent intent = new Intent(context, TtqFMActivity.class);
    context.startActivity(intent);
  }

  /**
   * Holds the topic list that the top-data observer replaces on each emission.
   */
  private InnerPagerAdapter innerPagerAdapter;
  private TtqFmViewModel viewModel;

  @Override public View initView() {
    binding = ActivityTtqFmBinding.inflate(getLayoutInflater());
    return binding.getRoot();
  }

  /**
   * initViewpager must run before initViewModel, because the top-data observer writes into
   * innerPagerAdapter.
   */
  @Override public void initData() {
    initEvent();
    initBannerAdapter();
    initTab();
    initViewpager();
    initViewModel();

    Intent intent = new Intent(this, MusicService.class);
    // startService also starts the service, so it is not destroyed when onDestroy unbinds it, and
    // playback can continue behind the floating control.
    bindService(intent, mConnection, BIND_AUTO_CREATE);
    startService(intent);

    // Posting to the tab view's queue makes the request run after initData returns, once the views
    // are set up.
    binding.tabView.post(() -> {
      viewModel.getFMTopData();
    });
  }

  private void initViewModel() {
    viewModel = new ViewModelProvider(this).get(TtqFmViewModel.class);
    // Each emission replaces every topic, rebuilds the pages through notifyDataSetChanged and
    // moves back to the first page.
    viewModel.getFmTop().observe(this, ttqFMTopData -> {
      innerPagerAdapter.titles.clear();
      innerPagerAdapter.titles.addAll(ttqFMTopData.getTopic_list());
      innerPagerAdapter.notifyDataSetChanged();
      // A lazy view that maps each topic to its name for the tab titles.
      List<String> transform = Lists.transform(ttqFMTopData.getTopic_list(), TtqFMTopData.TopicBean::getName);
      binding.tabView.setTitle(transform);
      binding.vpView.setCurrentItem(0);
      // An empty banner list leaves the banner showing its previous data.
      if (!ttqFMTopData.getBanner()
          .isEmpty()) {
        List<TtqFMData> banner = ttqFMTopData.getBanner();
        // Each TtqFMData is returned unchanged as a HomePhotoInfo; only the list's element type
        // changes.
        List<HomePhotoInfo> transform1 = Lists.transform(banner, new Function<TtqFMData, HomePhotoInfo>() {
          @NullableDecl @Override
          public HomePhotoInfo apply(@NullableDecl TtqFMData input) {
            return input;
          }
        });
        binding.cvpBanner.setScaleType(ImageView.ScaleType.CENTER_CROP);
        binding.cvpBanner.setData(transform1);
      }
    });

    // Each audio item the view model emits is handed to the service for playback.
    viewModel.getAudioMate().observe(this, this::internalPlayAudio);

    //检测 等待状态
    viewModel.getAwaitState().observe(this, aBoolean -> {
      Dlgs.showAwait(getSupportFragmentManager(), aBoolean);
    });
  }

  //Banner 下的适配器
  private void initBannerAdapter() {
    // Each banner item is a TtqFMData; its first article's title image is drawn with 5 dp rounded
    // corners, and an item with no article draws nothing.
    binding.bannerView.setImageLoader(new ImageLoader() {
      @Override public void displayImage(final Context context, final Object path, final ImageView imageView) {
        TtqFMData ttqFMData = (TtqFMData) path;
        if (!ttqFMData.getArticle_info().isEmpty()) {
          GlideTools.loadRoundImage(context, ttqFMData.getArticle_info().get(0)
              .getTitle_img(), imageView, ConvertUtils.dp2px(5));
        }
      }
    });

    binding.bannerView.setBannerStyle(1);
    binding.bannerView.setIndicatorGravity(7);
    binding.bannerView.setOnBannerListener(new OnBannerListener() {
      @Override public void OnBannerClick(final int position) {
        // The click position indexes the current top data's banner list, so that data must already
        // be loaded.
        List<TtqFMData> banner = viewModel.getFmTop()
            .getValue()
            .getBanner();
        List<TtqFMData.ArticleInfoBean> articleInfo = banner.get(position).getArticle_info();
        if (articleInfo.isEmpty()) {return;}
        final TtqFMData.ArticleInfoBean articleInfoBean = articleInfo.get(0);
        final String url = articleInfoBean.getHtml_url();
        if (url.startsWith("ttq://")) {SampleEnter.enterFormApp(mContext, url);return;}
        if (url.contains("article")) {
          WebActivityTest.articleInto(mContext, articleInfoBean.getHtml_url(), articleInfoBean.getTitle(), String.valueOf(articleInfoBean.getId()), "1");
        } else {
          WebActivityTest.into(mContext, url, "");
        }
      }
    });
  }

  private void initTab() {
    binding.tabView.setTextSize(15, 15)
        .setTextColor(ContextCompat.getColor(mContext, R.color.color_333333), ContextCompat.getColor(mContext, R.color.color_00b9cd))
        .setupViewPager(binding.vpView)
        .create();

    /**
     * Tab 下的横线
     */
    int width = ConvertUtils.dp2px(24);
    int height = ConvertUtils.dp2px(3);
    // Every tab's indicator uses the same drawable, sized 24 dp wide and 3 dp high.
    binding.tabView.addOnTabIndicatorListener((tab, indicator) -> {
      //横线
      indicator.setImageResource(com.belbefen.common.R.drawable.tab_indicator_15);
      CommonTools.setImageViewSize(indicator, width, height);
    });
  }

  private void initViewpager() {
    innerPagerAdapter = new InnerPagerAdapter(this);
    binding.vpView.setOffscreenPageLimit(1);//左右缓存（左右两侧各保留 ViewPager 的 1 个页面）
    binding.vpView.setAdapter(innerPagerAdapter);
    // Swiping pages selects the matching tab, so the tab row follows the pager.
    binding.vpView.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
      @Override public void onPageSelected(final int position) {
        super.onPageSelected(position);
        //Tab 同步
        final TabLayout.Tab tab = binding.tabView.getTabAt(position);
        if (tab != null) { tab.select(); }
      }
    });
  }

  /**
   * One page per topic; each fragment is created with its topic's id, and the page count follows
   * the titles list.
   */
  private static class InnerPagerAdapter extends FragmentStateAdapter {
    private final List<TtqFMTopData.TopicBean> titles = new ArrayList<>();

    public InnerPagerAdapter(@NonNull final FragmentActivity fragmentActivity) {
      super(fragmentActivity);
    }

    @Override
    public int getItemCount() {
      return titles.size();
    }

    @NonNull @Override
    public Fragment createFragment(final int position) {
      return TtqFMFragment.newInstance(titles.get(position).getId());
    }
  }

  /**
   * If audio is playing, the floating control is shown before the listeners are removed and the
   * service is unbound.
   */
  @Override
  protected void onDestroy() {
    super.onDestroy();
    if (mMusicServiceControl != null && mMusicServiceControl.isPlay()) { mMusicServiceControl.showFloating(); }
    if (mMusicServiceControl != null) {
      mMusicServiceControl.unregisterOnStatusListener(mStatusListener);
      mMusicServiceControl.unregisterOnProgressListener(mProgressListener);
    }
    unbindService(mConnection);
  }

  /**
   * Null until onServiceConnected and again after a disconnect; internalPlayAudio ignores requests
   * while it is null.
   */
  private MusicService.Control mMusicServiceControl;
  /**
   * The listeners are kept in final fields so the very same instances are registered and later
   * unregistered.
   */
  private final Playback.OnStatusListener mStatusListener = this::internalAudioStateChange;
  private final Playback.OnProgressListener mProgressListener = this::internalAudioProgessChanged;
  /** Defines callbacks for service binding, passed to bindService() */
  private final ServiceConnection mConnection = new ServiceConnection() {
    // The binder handed back by MusicService is its Control; this method registers both listeners
    // and then gives the control to the view model.
    @Override public void onServiceConnected(ComponentName className, IBinder service) {
      // We've bound to MusicService, cast the IBinder to its control
      mMusicServiceControl = (MusicService.Control) service;
      mMusicServiceControl.registerOnStatusListener(mStatusListener);
      mMusicServiceControl.registerOnProgressListener(mProgressListener);
      viewModel.setAudioControl(mMusicServiceControl);
    }

    @Override public void onServiceDisconnected(ComponentName arg0) {
      mMusicServiceControl.unregisterOnStatusListener(mStatusListener);
      mMusicServiceControl.unregisterOnProgressListener(mProgressListener);
      mMusicServiceControl = null;
    }
  };

  private void internalAudioProgessChanged(int total, int progress) {
    viewModel.setAudioTotalTime(total);
    // Progress is turned into a percentage: with total 200 and progress 50, 50 * 100f / 200 gives
    // 25.0.
    viewModel.setAudioProgress(progress * 100f / total * 1f);
  }

  private void internalAudioStateChange(int status) {
    viewModel.setAudioStatus(status);
  }

  /**
   * Plays the item and shows the floating control; before the service connects, the request is
   * dropped.
   */
  private void internalPlayAudio(final AudioMateData audio) {
    if (mMusicServiceControl == null) {return;}
    mMusicServiceControl.play(audio);
    mMusicServiceControl.showFloating();
  }

  /**
   * Returns null before the service connects and after it disconnects.
   */
  public MusicService.Control getMusicServiceControl() {
    return mMusicServiceControl;
  }

  private void initEvent() {
  }
}
