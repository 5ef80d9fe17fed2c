/*
 * Shows a top banner whose images come from a home-display request run on a background thread. The
 * raw JSON is first cached through TTQHomeDisplayManager and then parsed into HomeDisplayEntry
 * items, which are handed to setHomePhoto on the UI thread. onViewCreated configures the banner
 * before starting the fetch, so setHomePhoto always finds a banner. The visibility hint drives
 * autoplay: a visible hint starts it at once, while a hidden hint stops it through a delayed
 * runnable. An optional CallBack receives the item count after each successful load and every page
 * selection.
 */
package so.ttq.framework.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import cn.pelnovia.talnelor.t.tools.utils.ThreadUtil;

import com.youth.banner.listener.OnBannerClickListener;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

import so.ttq.AppAgentX;
import so.ttq.R;
import so.ttq.activites.WebActivityTest;
import so.ttq.analysis.array.HomeDisplaysParser;
import so.ttq.domain.entry.HomeDisplayEntry;
import so.ttq.manager.homedisplay.TTQHomeDisplayManager;
import so.ttq.protocol.iprivate.get.GetPushProtocol;
import so.ttq.ui.layout.AutoHeightViewPage;
import so.ttq.ui.weiget.HomeTopBanner;
import so.ttq.utils.AnalysisUrlUtil;
import so.ttq.v3.app.fragment.AppFragment;
import so.ttq.v3.helper.imageload.GlideHelper;

/**
 * 首帧TOP Banner Fragment
 *
 */

public class HomeTopBannerFragment extends AppFragment {

    /**
     * Null until onViewCreated, which is why setUserVisibleHint checks it before touching the
     * banner.
     */
    private HomeTopBanner      ad_banner;

    /**
     * Optional listener, set through setCallBack and null-checked at every use, so it may be
     * attached before or after data arrives.
     */
    private CallBack mCallBack ;

    /**
     * Last visibility hint received; false until a hint arrives, so autoplay stays off by default.
     */
    private boolean mVisibleHint;

    /**
     * The no-argument Handler binds to the Looper of the thread that constructs the fragment, so
     * the stop runnable runs on that thread.
     */
    private final Handler mStopHandler = new Handler();

    /**
     * One shared instance, so removeCallbacks in setUserVisibleHint can cancel exactly the stop
     * posted earlier.
     */
    private final Runnable mStopRunnable = new Runnable() {
        @Override
        public void run() {
            ad_banner.stopAutoPlay();
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view =  inflater.inflate(R.layout.fragment_home_top_banner, null);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ad_banner =  view.findViewById(R.id.id_banner);
        ad_banner.setBannerStyle(0);
        ad_banner.setImageLoader(new ImageLoader() {
            @Override
            public void displayImage(Context context, Object path, ImageView imageView) {
                // path is one of the URL strings built in setHomePhoto, so toString returns the
                // image address.
                GlideHelper.displaySpecial(context, path.toString(), imageView);
            }
        });
        // Only page selection is forwarded; scroll progress and state changes are ignored.
        ad_banner.setOnPagChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }
            @Override
            public void onPageSelected(int i) {
                if(mCallBack != null){
                    mCallBack.onPageSelected(i);
                }
            }
            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });
        ad_banner.releaseBanner();

        // Started last so the banner is fully configured before any result can reach setHomePhoto.
        getHomePhoto();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // This hint can arrive before onViewCreated. In that case it is only recorded, and
        // setHomePhoto applies it once the banner exists.
        mVisibleHint = isVisibleToUser;
        if(ad_banner==null){
            super.setUserVisibleHint(isVisibleToUser);
            return;
        }
        if(isVisibleToUser){
            mStopHandler.removeCallbacks(mStopRunnable);
            ad_banner.isAutoPlay(true);
            ad_banner.startAutoPlay();
        }else{
            // The stop runs 500 ms after the hint turns false. A later visible hint cancels it.
            mStopHandler.postDelayed(mStopRunnable, 500);
        }
        super.setUserVisibleHint(isVisibleToUser);
    }
    /**
     * 获取首页广告
     */
    public void getHomePhoto(){
        // The request runs on ThreadUtil's worker thread, so it never blocks the UI thread.
        ThreadUtil.execute(new Runnable() {
            @Override
            public void run() {
                GetPushProtocol protocol = GetPushProtocol.getHomePhoto(AppAgentX.getApplication());
                // When submit returns false nothing happens: no cache write, no banner update and
                // no dataNum call.
                if(protocol.submit()){
                    String jsonArry = (String) protocol.getData();
                    //首帧广告数据本地化缓存
                    ((TTQHomeDisplayManager) TTQHomeDisplayManager.getManager()).executeSavingPhotos(jsonArry);
                    HomeDisplaysParser jxsDismissPlayBeanParser = new HomeDisplaysParser();
                    final List<HomeDisplayEntry> homeDisplaysList = jxsDismissPlayBeanParser.parse(jsonArry);
                    // The fragment may be detached by the time the request returns; results are
                    // then dropped, although the cache write has already happened.
                    final Activity activity = getActivity();
                    if(activity != null) {
                        // 更新UI部分
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                setHomePhoto(homeDisplaysList);
                                // Called after setHomePhoto, so the listener sees the count only
                                // once the banner holds those images.
                                if(mCallBack != null){ mCallBack.dataNum(homeDisplaysList.size()); }
                            }
                        });
                    }
                }
            }
        });
    }

    /**
     * Builds image URLs in the same order as list, so a click position from the banner indexes
     * straight back into list. A null list leaves the banner unchanged.
     */
    public void setHomePhoto(final List<HomeDisplayEntry> list){
        if(list == null){
            return;
        }
        List<String> imageUrls = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            imageUrls.add(list.get(i).first_page_banner_img);
        }
        ad_banner.setImages(imageUrls);
        ad_banner.setOnBannerClickListener(new OnBannerClickListener() {
            @Override
            public void OnBannerClick(int position) {
                String url = list.get(position).clickUrl();
                if(url.startsWith("ttq://")){
                    AnalysisUrlUtil.disPatchUrl(getContext(), url);
                }else {
                    if(url.contains("article")) {
                        WebActivityTest.articleInto(getContext(), list.get(position).clickUrl, list.get(position).title(), list.get(position).id() + "", "1");
                    }else{
                        WebActivityTest.into(getContext(), url , "");
                    }
                }
            }
        });
        // Autoplay follows the last hint given to setUserVisibleHint, and stays off without one.
        ad_banner.isAutoPlay(mVisibleHint);
        // Called after images, click listener and autoplay flag are set, so the banner starts with
        // all of them.
        ad_banner.start();
    }

    private AutoHeightViewPage heightWrapContentViewPage;

    public void setViewPage(AutoHeightViewPage heightWrapContentViewPage){
        this.heightWrapContentViewPage = heightWrapContentViewPage;
    }

    /**
     * Can be called at any time, since every use of mCallBack is null-checked.
     */
    public void setCallBack(CallBack callBack) {
        mCallBack = callBack;
    }

    //  页面数量 回调    .
    public interface CallBack{
        void  dataNum(int dataNum);
        void onPageSelected(int position);
    }


}
