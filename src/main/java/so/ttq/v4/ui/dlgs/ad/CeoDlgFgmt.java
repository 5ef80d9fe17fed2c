/*
 * Shows an image ad passed in through the constructor as a dialog, with a fixed-shape image, a
 * close button and an optional auto-close timer. The ad is not kept in the fragment arguments, so
 * an instance created through the no-argument constructor holds no ad and dismisses itself on
 * start. Views and the handler are set in onViewCreated, the image loads in onActivityCreated, and
 * onDestroy cancels the timer.
 */
package so.ttq.v4.ui.dlgs.ad;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

import so.ttq.R;
import so.ttq.route.SampleEnter;
import so.ttq.v4.base.AppDlgFgmt;

public class CeoDlgFgmt extends AppDlgFgmt {

    {
        setLayoutId(R.layout.app_dlg_ceo_img);
    }

    /**
     * Null when the no-argument constructor was used.
     */
    private AdDlg dlg;

    /**
     * dlg must be non-null for the ad to show; without it the dialog dismisses itself.
     */
    public CeoDlgFgmt(AdDlg dlg) {
        this.dlg = dlg;
    }

    /**
     * The fragment framework uses this constructor when it recreates the dialog, which leaves dlg
     * null.
     */
    public CeoDlgFgmt() {
    }

    private Handler uiHandler;

    private View closeBtn;
    private ImageView adImv;


    /**
     * Allows state loss because the delay can end after the host has saved its state.
     */
    private Runnable autoClose = new Runnable() {
        @Override
        public void run() {
            Log.e("TAG", "showVoteDialog onActivityCreated: ");
            dismissAllowingStateLoss();
        }
    };


    @Override
    public void onViewCreated(View contentView, Bundle savedInstanceState) {
        super.onViewCreated(contentView, savedInstanceState);
        uiHandler = new Handler();
        closeBtn = contentView.findViewById(R.id.app_dlg_cancel);
        adImv = contentView.findViewById(R.id.app_dlg_imv);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Returning early also skips the listeners and the image load, which all read dlg.
        if (dlg == null) {
            dismissAllowingStateLoss();
            return;
        }
        closeBtn.setOnClickListener(view -> dismiss());
        adImv.setOnClickListener(view -> {

            // Always true here, since a null dlg returned above.
            if (dlg != null) {
                SampleEnter.enterFromApp(getActivity(), dlg.clickUrl);
            }

            dismiss();
        });
        // Tied to the fragment lifecycle through Glide.with(this).
        Glide.with(this)
                .asBitmap()
                .load(dlg.imgUrl)
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        if (!isAdded()) {
                            return;
                        }

                        // 按屏幕宽度的0.75缩放，高为宽的1.2倍
                        final int width = (int) (getResources().getDisplayMetrics().widthPixels * 0.75f);
                        // Fixed 1.2 ratio whatever the image shape: on a 1080 px screen the image
                        // is 810 by 972.
                        final int height = (int) (width * 1.2f);
                        ViewGroup.LayoutParams imvParams = adImv.getLayoutParams();
                        imvParams.width = width;
                        imvParams.height = height;
                        adImv.setLayoutParams(imvParams);
                        adImv.setImageBitmap(resource);

                        // 圆角
                        RoundedBitmapDrawable circularBitmapDrawable =
                                RoundedBitmapDrawableFactory.create(getActivity().getResources(), resource);
                        circularBitmapDrawable.setCornerRadius(10);
                        adImv.setImageDrawable(circularBitmapDrawable);

                        // A negative duration, as from the two-argument AdDlg constructor, leaves
                        // the dialog open until closed.
                        if (dlg.duration >= 0) {
                            uiHandler.postDelayed(autoClose, dlg.duration);
                        }
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels a pending auto-close so it cannot fire on a destroyed fragment.
        uiHandler.removeCallbacks(autoClose);
    }
}
