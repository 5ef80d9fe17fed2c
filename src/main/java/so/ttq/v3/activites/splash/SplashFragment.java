/*
 * Shows the splash image and runs delayed timers on a handler from App; when one fires, the
 * presenter is called and calls back into the fragment to open the main screen, the guidance
 * screen or an advertisement. Each countdown waits 2500 ms. The main-screen countdown sets a flag
 * that a cancel clears, so a later intoMain does nothing once an advertisement has taken over.
 * Each navigation calls back(1) after starting the next screen, and onDestroy removes both pending
 * runnables before releasing the handler through App.
 */
package so.ttq.v3.activites.splash;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import cn.pelnovia.talnelor.android.libs.util.ContextUtil;
import cn.pelnovia.talnelor.android.libs.util.V;
import cn.pelnovia.talnelor.android.tools.utils.B;

import so.ttq.R;
import so.ttq.v3.activites.advertise.AdvertiseActivity;
import so.ttq.v3.activites.advertise.AdvertiseBean;
import so.ttq.v3.activites.guidance.GuidanceAcitivity;
import so.ttq.v3.activites.main.nav.bottom.BottomNavigationMainActivity;
import so.ttq.v3.app.mvp.MvpFragment;
import so.ttq.App;

public class SplashFragment extends MvpFragment<SplashContarct.Presenter> implements SplashContarct.View {
    /**
     * Delays in milliseconds before each countdown fires; both are 2500 ms.
     */
    private static final long DEFUALT_INTOMAIN_TIME = 2500;
    private static final long DEFUALT_INTOGUIDANCE_TIME = 2500;

    private Handler handler = App.createMainHandler();

    private ImageView mImage;

    private Runnable mIntoGuidanceRunnable = new Runnable() {
        @Override
        public void run() {
            getPresenter().disposeIntoGuidance();
        }
    };
    /**
     * Set by countdownIntoMain and cleared by stopCountdownIntoMain; intoMain navigates only while
     * it is true, so a cancelled countdown cannot open the main screen.
     */
    private boolean isIntoMain;
    private Runnable mIntoMainRunnable = new Runnable() {
        @Override
        public void run() {
            getPresenter().disposeIntoMain();
        }
    };

    @Override
    public void countdownIntoGuidance() {
        handler.postDelayed(mIntoGuidanceRunnable, DEFUALT_INTOGUIDANCE_TIME);
    }

    @Nullable
    @Override
    public android.view.View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        android.view.View view = inflater.inflate(R.layout.v3_fragment_splash, null);
        mImage = V.$(view, R.id.v3_splash_image);
        return view;
    }

    @Override
    public void countdownIntoMain() {
        isIntoMain = true;
        handler.postDelayed(mIntoMainRunnable, DEFUALT_INTOMAIN_TIME);
    }

    @Override
    public void intoMain() {
        if (isIntoMain) {
            try {
                BottomNavigationMainActivity.into(getActivity());
                back(1);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void intoGuidance() {
        // An exception from starting the guidance screen is only printed, and back(1) is then
        // skipped.
        try {
            GuidanceAcitivity.into(getActivity());
            back(1);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void intoAdvertise(AdvertiseBean bean) {
        AdvertiseActivity.into(getActivity(), bean);
        back(1);
    }

    @Override
    public void showImage(@DrawableRes int resId) {
        // Scaled to the screen size to keep the full-screen bitmap small
        int w = ContextUtil.getScreenWidth(getContext());
        int h = ContextUtil.getScreenHeight(getContext());
        Bitmap bitmap = B.fromResource(getContext(), R.drawable.img_splash, w, h);
        mImage.setBackgroundDrawable(new BitmapDrawable(bitmap));
    }

    @Override
    public void stopCountdownIntoMain() {
        isIntoMain = false;
        // Removing the runnable stops disposeIntoMain from firing; the cleared flag also blocks
        // intoMain if it arrives by another path.
        handler.removeCallbacks(mIntoMainRunnable);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pending runnables are removed first so neither calls getPresenter after the fragment is
        // destroyed; only then is the handler released.
        handler.removeCallbacks(mIntoGuidanceRunnable);
        handler.removeCallbacks(mIntoMainRunnable);
        App.destroyMainHandler();
    }
}
