/*
 * Shows an image ad in a dialog, driven by the activity's AdViewModel. Setting an ad on that model
 * posts its image URL; the observer here loads the bitmap, sizes and rounds it, then arms an
 * optional auto-close timer. Tapping the image opens the click URL, logs a user action chosen by
 * addressType, and dismisses. The handler, views and model are set in onViewCreated and used from
 * onActivityCreated onward, and onDestroy removes any pending timer.
 */
package so.ttq.v4.ui.dlgs.ad;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;
import androidx.lifecycle.ViewModelProviders;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

import java.util.Map;

import so.ttq.R;
import so.ttq.route.SampleEnter;
import so.ttq.v4.base.AppDlgFgmt;
import so.ttqv2.analysis.ActionEntryHelper;
import so.ttqv2.exts.StringExtsKt;
import so.ttqv2.repository.entity.analysis.ActionCode;
import so.ttqv2.repository.entity.analysis.ActionSourceType;
import so.ttqv2.repository.entity.analysis.PageCode;

public class AdDlgFgmt extends AppDlgFgmt {

    {
        setLayoutId(R.layout.app_dlg_ad_img);
    }

    /**
     * Created on the main thread in onViewCreated, so posted callbacks run on the main thread.
     */
    private Handler uiHandler;

    private View closeBtn;
    private ImageView adImv;
    private AdViewModel adViewModel;

    /**
     * Uses dismissAllowingStateLoss because the delay can end after the host has saved its state,
     * where a plain dismiss would throw.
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
        // Scoped to the activity, so the ad set by the activity or its other fragments is the one
        // this dialog shows.
        adViewModel = ViewModelProviders.of(getActivity()).get(AdViewModel.class);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Closing here skips the navigation and action logging.
        closeBtn.setOnClickListener(view -> dismiss());
        adImv.setOnClickListener(view -> {

            // With no ad set, a tap only dismisses the dialog.
            if (adViewModel.getAdImage() != null) {
                SampleEnter.enterFromApp(getActivity(), adViewModel.getAdImage().clickUrl);
                AdDlg adDlg = adViewModel.getAdDlg();
                int addressType = adDlg.addressType;
                // An addressType of -1, or any value outside 0, 1, 4 and 10, opens the link but
                // logs nothing.
                if (addressType != -1) {
                    // The channel values come from the query string of clickUrl and may be null
                    // when those keys are absent.
                    Map<String, String> map = StringExtsKt.extractQueryParams(adDlg.clickUrl);
                    String channelType = map.get("channel_type");
                    String channelId = map.get("channel_id");
                    if(addressType == 0){
                        ActionEntryHelper.INSTANCE.addUserAction(ActionSourceType.COMMUNITY_DIALOG,Long.parseLong(adDlg.id), PageCode.APP_HOME, ActionCode.HOME_POP_UP,channelType,channelId);
                    } else if(addressType == 1){
                        ActionEntryHelper.INSTANCE.addUserAction(ActionSourceType.COMMUNITY_DIALOG,Long.parseLong(adDlg.id), PageCode.PEER_SQUARE_PAGE, ActionCode.SQUARE_POP_UP,channelType,channelId);
                    } else if(addressType==4){
                        ActionEntryHelper.INSTANCE.addUserAction(ActionSourceType.COMMUNITY_DIALOG,Long.parseLong(adDlg.id), PageCode.SHOP_PAGE, ActionCode.SHOP_POP_UP,channelType,channelId);
                    } else if(addressType ==10){
                        ActionEntryHelper.INSTANCE.addUserAction(ActionSourceType.COMMUNITY_DIALOG,Long.parseLong(adDlg.id), PageCode.AAPS_PAGE, ActionCode.AAPS_POP_UP,channelType,channelId);
                    }
                }
            }

            // Runs whether or not an ad was set, so every tap closes the dialog.
            dismiss();
        });

        // Bound to the view lifecycle so updates stop once the view is destroyed.
        adViewModel.getImageUrl().observe(getViewLifecycleOwner(), imgUrl -> {
            // postValue delivers later, so a URL can arrive after the ad has changed; only the URL
            // of the current ad is loaded.
            if (!TextUtils.equals(imgUrl, adViewModel.getAdImage().imgUrl)) {
                return;
            }
            // Glide.with(this) ties the request to this fragment's lifecycle.
            Glide.with(this)
                    .asBitmap()
                    .load(imgUrl)
                    .into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                            // The image arrived after the dialog was detached. The bitmap is
                            // left to the image loader and no view or timer is touched.
                            if (!isAdded()) {
                                return;
                            }

                            // 按屏幕宽度的0.75缩放，长宽构成矩形图片相似
                            final int width = (int) (getResources().getDisplayMetrics().widthPixels * 0.75f);
                            // Height keeps the image's aspect ratio: on a 1080 px wide screen the
                            // width is 810, and a 600x400 image (ratio 1.5) gets height 540.
                            final int height = Math.round(width / ((float) resource.getWidth() / resource.getHeight()));
                            ViewGroup.LayoutParams imvParams = adImv.getLayoutParams();
                            imvParams.width = width;
                            imvParams.height = height;
                            adImv.setImageBitmap(resource);
                            // 圆角
                            RoundedBitmapDrawable circularBitmapDrawable =
                                    RoundedBitmapDrawableFactory.create(getActivity().getResources(), resource);
                            // The rounded drawable replaces the plain bitmap set just above.
                            circularBitmapDrawable.setCornerRadius(10);
                            adImv.setImageDrawable(circularBitmapDrawable);

                            // The timer starts only after display. A -1 duration starts no timer,
                            // so the dialog stays until the user closes it.
                            if (adViewModel.getAdImage().duration >= 0) {
                                uiHandler.postDelayed(autoClose, adViewModel.getAdImage().duration);
                            }
                        }
                    });
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes a pending auto-close so it cannot run on a destroyed fragment.
        uiHandler.removeCallbacks(autoClose);
    }
}
