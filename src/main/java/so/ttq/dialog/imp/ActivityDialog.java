package so.ttq.dialog.imp;

import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import so.ttq.R;
import so.ttq.activites.WebActivityTest;
import so.ttq.dialog.BaseDialog;
import so.ttq.domain.bean.other.ActivityBean;
import so.ttq.helper.ClockHelper;
import so.ttq.utils.AnalysisUrlUtil;
import so.ttq.v3.activites.main.guest.GuestOnClickListenerDecorator;
import so.ttq.v3.helper.imageload.GlideHelper;

/**
 * 活动弹框
 */
@Deprecated
class ActivityDialog extends BaseDialog implements View.OnClickListener {

    private Context mContext;
    private ImageView image_activity;
    private ImageView image_close;
    private ActivityBean bean;
    /**
     * Set only by the load callback; it gates both the close button and following the URL.
     */
    boolean hasLoad = false;

    public ActivityDialog(Context ctx, ActivityBean bean) {
        super(ctx, R.style.Dialog_Selector_Base);
        this.mContext = ctx;
        this.bean = bean;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        window.getDecorView().setPadding(0, 0, 0, 0);
        window.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams params = window.getAttributes();
        DisplayMetrics display = mContext.getResources().getDisplayMetrics();
        params.width = (int) (display.widthPixels * 0.8);
        // Height uses widthPixels, not heightPixels, so the box is 0.8 by 1 of the screen width:
        // on a 1080-pixel-wide screen it is 864 by 1080.
        params.height = display.widthPixels;
        window.setAttributes(params);
        setContentView(R.layout.dialog_activity);
        init();
    }

    private void init() {
        image_activity = (ImageView) findViewById(R.id.id_imageview_activityimg);
        image_close = (ImageView) findViewById(R.id.id_imageview_close);
        image_close.setVisibility(View.GONE);
        GlideHelper.displayRoundImgWithNoDefault(mContext, bean.title_img, image_activity, new GlideHelper.GlideLoadCallback() {
            @Override
            public void loadSuccess() {
                hasLoad = true;
                image_close.setVisibility(View.VISIBLE);
            }
        });
        image_activity.setOnClickListener(new GuestOnClickListenerDecorator(this));
        image_close.setOnClickListener(this);
        // A zero or negative show_time creates no timer, so the dialog closes only on a tap.
        if (bean.show_time > 0) {
            ClockHelper clock = ClockHelper.ClockHelperImp.create(bean.show_time, new ClockHelper.OnClockCallbackListener() {
                @Override
                public void update(int temp) {

                }

                @Override
                public void end() {
                    dismiss();
                }
            });
            clock.start();
        }
    }


    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.id_imageview_activityimg) {
            // Before the image loads, or when there is no URL, a tap on the image only dismisses.
            if (hasLoad && bean.url != null) {
                if (bean.url.startsWith("ttq://")) {
                    AnalysisUrlUtil.disPatchUrl(mContext, bean.url);
                } else {
                    WebActivityTest.into(mContext, bean.url, "");
                }
            }
            dismiss();
        } else {
            // Reached from the close button, which is hidden until the image loads.
            dismiss();
        }
    }
}
