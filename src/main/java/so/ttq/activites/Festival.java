package so.ttq.activites;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import java.util.ArrayList;
import java.util.List;

import so.ttq.Config;
import so.ttq.databinding.ActivityFestivalBinding;
import so.ttq.domain.bean.other.FestivalBean;
import so.ttq.v3.activites.main.nav.bottom.BottomNavigationMainActivity;
import so.ttq.v3.app.activity.AppActivity;
import so.ttq.v3.helper.imageload.GlideHelper;
import so.ttq.v4.ui.guide.GuideActivity;

/**
 * 节日启动图: 显示 Config.Festival 保存的图片 (每张 sikpTime / 张数 秒, 圆形倒计时, 可跳过),
 * 结束后首次使用进引导页 GuideActivity, 否则进首页 BottomNavigationMainActivity.
 */
public class Festival extends AppActivity implements View.OnClickListener {

    /**
     * 这次启动是否已经往下走过 (显示过节日图, 或没有图直接进了引导页/首页), 一次启动只走一次;
     * 启动后才取到的节日图留到下次启动显示
     */
    private static boolean sShown;

    private ActivityFestivalBinding binding;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private List<String> mImages;
    private long mPageDuration;
    private boolean mFinished;

    /**
     * 有未过期的节日图时显示它, 否则直接往下走 (引导页或首页). 调用者为 Activity 时关闭它
     */
    public static void optionInto(Activity context) {
        sShown = false;
        if (Config.Festival.check()) {
            into(context);
        } else {
            sShown = true;
            next(context);
            context.finish();
        }
    }

    /**
     * 显示节日图; 这次启动已往下走过时不再显示. context 为 Activity 时关闭它
     */
    public static void into(Context context) {
        if (sShown) {
            return;
        }
        sShown = true;
        Intent intent = new Intent(context, Festival.class);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
        if (context instanceof Activity) {
            ((Activity) context).finish();
        }
    }

    /**
     * 首次使用 (Config.App.status() 为 STATUS_IS_FIRST) 进引导页, 否则进首页
     */
    private static void next(Activity activity) {
        if (Config.App.status() == Config.App.STATUS_IS_FIRST) {
            GuideActivity.into(activity);
        } else {
            BottomNavigationMainActivity.into(activity);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityFestivalBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        FestivalBean bean = Config.Festival.bean();
        mImages = new ArrayList<>();
        for (String image : bean.images) {
            if (image != null && !image.trim().isEmpty()) {
                mImages.add(image.trim());
            }
        }
        if (mImages.isEmpty() || bean.sikpTime <= 0) {
            onEnd();
            return;
        }
        long total = bean.sikpTime * 1000L;
        mPageDuration = total / mImages.size();

        binding.idViewpager01.setAdapter(new ImagesAdapter());
        if (binding.skip.getChildCount() == 0) {
            TextView skipText = new TextView(this);
            skipText.setText("跳过");
            skipText.setTextColor(Color.WHITE);
            skipText.setBackgroundColor(0x66000000);
            skipText.setGravity(Gravity.CENTER);
            skipText.setPadding(24, 12, 24, 12);
            binding.skip.addView(skipText, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.END));
        }
        binding.skip.setOnClickListener(this);

        binding.circularProgressBar.setMax(100);
        binding.circularProgressBar.setProgress(0f, 0);
        binding.circularProgressBar.setProgress(100f, total);
        for (int i = 1; i < mImages.size(); i++) {
            final int page = i;
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    binding.idViewpager01.setCurrentItem(page, true);
                }
            }, mPageDuration * i);
        }
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                onEnd();
            }
        }, total);
    }

    @Override
    public void onClick(View v) {
        onEnd();
    }

    private void onEnd() {
        if (mFinished) {
            return;
        }
        mFinished = true;
        mHandler.removeCallbacksAndMessages(null);
        next(this);
        finish();
    }

    @Override
    public void onBackPressed() {
        // 启动图显示中不能返回, 只能跳过
    }

    @Override
    protected void onDestroy() {
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    private class ImagesAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return mImages.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            ImageView imageView = new ImageView(container.getContext());
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            container.addView(imageView, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            GlideHelper.displayNormal(Festival.this, mImages.get(position), imageView);
            return imageView;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }
    }
}
