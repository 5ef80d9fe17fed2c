/*
 * Supplies the home screen's top pager with two or three fragments: an animation page, a banner
 * page, and a web page that appears only after a non-empty H5 path is set. The banner fragment's
 * callbacks are relayed to this adapter's CallBack. The animation fragment is kept so callers can
 * reach it through getAnimFragment.
 */
package so.ttq.adapter.pageadapter;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import so.ttq.framework.fragment.HomeTopAnimFragmentKt;
import so.ttq.framework.fragment.HomeTopBannerFragment;
import so.ttq.framework.fragment.HomeTopWebFragment;
import so.ttq.ui.layout.AutoHeightViewPage;

public class HomeTopViewPageAdapter extends FragmentPagerAdapter {
    private String h5_path;

    private  HomeTopAnimFragmentKt animFragment;

    /**
     * Page count, which setH5_path switches between 2 and 3.
     */
    private int size = 2;
    private CallBack mCallBack;

    /**
     * Receives the banner's item count and selected page, relayed from HomeTopBannerFragment.
     */
    public interface CallBack {
        void dataBannerNum(int num);

        void onBannerPageSelected(int currentItem);
    }

    private AutoHeightViewPage heightWrapContentViewPage;

    public HomeTopViewPageAdapter(FragmentManager fm, AutoHeightViewPage heightWrapContentViewPage) {
        super(fm);
        this.heightWrapContentViewPage = heightWrapContentViewPage;
    }

    @Override
    public Fragment getItem(int position) {

        switch (position) {

            case 0:
                // Stored on every creation, so getAnimFragment returns the latest instance. It is
                // null until position 0 is first built.
                animFragment = new HomeTopAnimFragmentKt();
                return animFragment;
            case 1:
                HomeTopBannerFragment bannerFragment = new HomeTopBannerFragment();
                bannerFragment.setViewPage(heightWrapContentViewPage);
                bannerFragment.setCallBack(new HomeTopBannerFragment.CallBack() {
                    @Override
                    public void dataNum(int num) {
                        // mCallBack is read when the banner calls back, not when the fragment is
                        // built, so setCallBack may run later.
                        if (mCallBack != null) {
                            mCallBack.dataBannerNum(num);
                        }
                    }

                    @Override
                    public void onPageSelected(int position) {
                        if (mCallBack != null) {
                            mCallBack.onBannerPageSelected(position);
                        }
                    }
                });

                return bannerFragment;
            case 2:
                HomeTopWebFragment topWebFragment = new HomeTopWebFragment();
                Bundle bundle = new Bundle();
                // The path is read when this fragment is created, so setH5_path must run before
                // page 2 is first built.
                bundle.putString("url", h5_path);
                topWebFragment.setArguments(bundle);
                return topWebFragment;
        }

        return null;
    }

    @Override
    public int getCount() {
        return size;
    }

    public void setH5_path(String h5_path) {
        this.h5_path = h5_path;
        // Only the count changes here, so the pager sees the new size once it is told the data
        // changed.
        if (!TextUtils.isEmpty(h5_path)) {
            size = 3;
        } else {
            size = 2;
        }
    }

    public HomeTopAnimFragmentKt getAnimFragment() {
        return animFragment;
    }

    public void setCallBack(CallBack callBack) {
        mCallBack = callBack;
    }


}
