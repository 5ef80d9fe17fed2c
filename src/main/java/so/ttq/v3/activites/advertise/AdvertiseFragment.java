/*
 * View of the advertisement screen: it pages the photo URLs in a ViewPager with an indicator and
 * runs a countdown on the skip button. Tapping skip and the countdown ending both call the
 * presenter's disposeIntoMain, which calls back intoMain to open the main page. This leaves the
 * presenter as the one place that decides when the screen is left.
 */
package so.ttq.v3.activites.advertise;

import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.pelnovia.talnelor.android.libs.util.V;
import cn.pelnovia.talnelor.android.ui.viewpage.Indicator;

import so.ttq.R;
import so.ttq.v3.activites.main.nav.bottom.BottomNavigationMainActivity;
import so.ttq.v3.app.mvp.MvpFragment;
import so.ttq.v3.ui.widget.smsbutton.ApplySmsButton;
import so.ttq.v3.ui.widget.smsbutton.OnCountdownStatusChangeListener;

public class AdvertiseFragment extends MvpFragment<AdvertiseContarct.Presenter> implements AdvertiseContarct.View, View.OnClickListener, OnCountdownStatusChangeListener {

    private Indicator mIndicator;

    private ApplySmsButton mSkip;

    private AdvertisePagerAdapter mAdapter;

    @Override
    @Nullable
    public android.view.View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        android.view.View view = inflater.inflate(R.layout.v3_fragment_advertise, null);

        mSkip = (ApplySmsButton) V.$(view, R.id.v3_advertise_skip);
        ViewPager mViewPager = (ViewPager) V.$(view, R.id.v3_advertise_viewpager);
        mIndicator = (Indicator) V.$(view, R.id.v3_advertise_indicator);


        mAdapter = new AdvertisePagerAdapter();
        mViewPager.setAdapter(mAdapter);
        mIndicator.bind(mViewPager);

        mSkip.setOnClickListener(this);
        // The button shows the first string before counting and the second while counting, and
        // reports the start and end of the countdown to this fragment.
        mSkip.bindCountdownReadyRes(R.string.v3_advertise_skip0);
        mSkip.bindCountdowningRes(R.string.v3_advertise_skip);
        mSkip.bindOnCountdownStatusChangeListener(this);
        return view;
    }

    @Override
    public void showImages(String[] array) {
        mAdapter.setData(array);
    }

    @Override
    public void intoMain() {
        BottomNavigationMainActivity.into(getActivity());
    }

    /**
     * Sets the number of seconds to count from and starts at once; onEndCountdown fires when the
     * count runs out.
     */
    @Override
    public void showCountdown(int second) {
        mSkip.bindCountdownMax(second);
        mSkip.startCountdown();
    }

    @Override
    public void onClick(android.view.View v) {
        switch (v.getId()) {
            case R.id.v3_advertise_skip: // 跳过
                getPresenter().disposeIntoMain();
                break;
            default:
                break;
        }
    }

    /**
     * Nothing needs doing when counting starts; only the end leads anywhere.
     */
    @Override
    public void onStartCountdown() {

    }

    @Override
    public void onEndCountdown() {
        getPresenter().disposeIntoMain();
    }
}
