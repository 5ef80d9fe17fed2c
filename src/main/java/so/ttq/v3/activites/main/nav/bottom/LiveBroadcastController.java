/*
 * Shows two live badges, one for a lecture and one for a shop, from the live-broadcast data in the
 * view model. Each badge image is loaded with Glide into its own target, and the container is
 * shown only once the bitmap arrives. A request-version counter for each badge makes Glide
 * callbacks from replaced or hidden loads do nothing. A main-thread handler asks for fresh data
 * every minute while the screen is resumed, at least one badge has data and navigation type 1 is
 * selected. Callers construct it after the layout exists, then call observe(), forward
 * onResume/onPause and navigation changes, and call destroy() at the end.
 */
package so.ttq.v3.activites.main.nav.bottom;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import so.ttq.App;
import so.ttq.R;
import so.ttq.v4.ui.widgets.DouYinHeaderView;
import so.ttqv2.repository.entity.GetLiveBroadcastEntity;
import so.ttqv2.viewmodel.MainActivityViewModel;

final class LiveBroadcastController {
    /**
     * Each reschedule waits this full minute again from the moment it is posted.
     */
    private static final long REFRESH_INTERVAL_MS = 60_000L;

    private final FragmentActivity activity;
    private final MainActivityViewModel viewModel;
    private final RelativeLayout lectureContainer;
    private final DouYinHeaderView lectureAnimation;
    private final TextView lectureLabel;
    private final RelativeLayout shopContainer;
    private final DouYinHeaderView shopAnimation;
    /**
     * Runs refreshRunnable on the main thread, the same thread as the LiveData observer and the
     * Glide callbacks that touch these fields.
     */
    private final Handler refreshHandler = new Handler(Looper.getMainLooper());

    private CustomTarget<Bitmap> lectureTarget;
    private CustomTarget<Bitmap> shopTarget;
    /**
     * These counters go up on every new load and every hide. A callback that captured an older
     * value returns early. For example, load A captures 3, then a new URL B raises the counter to
     * 4, so A's late onResourceReady sees 3 != 4 and leaves B's state alone.
     */
    private int lectureRequestVersion;
    private int shopRequestVersion;
    /**
     * Holds the URL being shown or loaded, or null once hidden. It is compared against the next
     * URL to skip reloading an unchanged image.
     */
    private String currentLectureImageUrl;
    private String currentShopImageUrl;
    /**
     * Starts at 1, so refreshing can run before onNavigationChanged is ever called.
     */
    private int navigationType = 1;
    private boolean hasLectureLive;
    private boolean hasShopLive;
    /**
     * True between onResume and onPause. Callbacks that arrive while paused still set the bitmap
     * but leave the animation stopped.
     */
    private boolean resumed;

    /**
     * The views are looked up in the activity, so its content view must already be set. Only the
     * lecture container gets a click listener.
     */
    LiveBroadcastController(
            FragmentActivity activity,
            MainActivityViewModel viewModel,
            View.OnClickListener lectureClickListener
    ) {
        this.activity = activity;
        this.viewModel = viewModel;
        lectureContainer = activity.findViewById(R.id.rl_study_live);
        lectureAnimation = activity.findViewById(R.id.dyv_live);
        lectureLabel = activity.findViewById(R.id.tv_live);
        shopContainer = activity.findViewById(R.id.rl_shop_hd);
        shopAnimation = activity.findViewById(R.id.iv_shop_hd);
        lectureContainer.setOnClickListener(lectureClickListener);
    }

    /**
     * A null entity or null data hides both badges. Through showShop(null), this also clears
     * App.liveShopUrl.
     */
    void observe() {
        viewModel.getGetLiveBroadcastLive().observe(activity, entity -> {
            if (entity == null || entity.getData() == null) {
                showShop(null);
                showLecture(null);
                return;
            }
            showShop(entity.getData().getShop());
            showLecture(entity.getData().getLecture());
        });
    }

    /**
     * Only triggers the request. The result arrives through the observer registered in observe().
     */
    void refresh() {
        viewModel.getLiveBroadcast();
    }

    /**
     * Moving away from type 1 cancels any pending refresh, and moving back to it schedules a new
     * one.
     */
    void onNavigationChanged(int navigationType) {
        this.navigationType = navigationType;
        updateRefreshTimer();
    }

    void onResume() {
        resumed = true;
        // A container that is INVISIBLE is still loading, so its animation is started later by
        // onResourceReady.
        if (lectureContainer.getVisibility() == View.VISIBLE) {
            lectureAnimation.start();
        }
        if (shopContainer.getVisibility() == View.VISIBLE) {
            shopAnimation.start();
        }
        updateRefreshTimer();
    }

    void onPause() {
        // resumed is cleared before updateRefreshTimer, so shouldRefresh fails and the pending
        // refresh is removed.
        resumed = false;
        updateRefreshTimer();
        lectureAnimation.stop();
        shopAnimation.stop();
    }

    /**
     * Both hides raise the request versions, so loads still in flight are dropped, and both live
     * flags become false.
     */
    void onLiveEnded() {
        showLecture(null);
        showShop(null);
    }

    boolean isLectureAnimationPlaying() {
        // These read the view's isPlaying field. MainAdvertController uses them to hold back ads
        // on tabs 4 and 5.
        return lectureAnimation.isPlaying;
    }

    boolean isShopAnimationPlaying() {
        return shopAnimation.isPlaying;
    }

    /**
     * Removes the pending refresh and cancels in-flight Glide loads, so no callback can touch the
     * views afterwards.
     */
    void destroy() {
        refreshHandler.removeCallbacks(refreshRunnable);
        clearLectureTarget();
        clearShopTarget();
        lectureAnimation.stop();
        shopAnimation.stop();
    }

    private void showLecture(GetLiveBroadcastEntity.LectureEntity lecture) {
        String lectureImageUrl = null;
        if (lecture != null) {
            lectureImageUrl = lecture.getSweet_img();
        }

        // The lecture counts as live only when sweet_img is non-empty. The timer is updated before
        // any view work so that the hide path also cancels or reschedules it.
        hasLectureLive = !TextUtils.isEmpty(lectureImageUrl);
        updateRefreshTimer();

        if (TextUtils.isEmpty(lectureImageUrl)) {
            hideLecture();
            return;
        }

        // The same URL is already on screen, so the label and animation are restored without a
        // reload.
        if (lectureImageUrl.equals(currentLectureImageUrl)
                && lectureContainer.getVisibility() == View.VISIBLE) {
            lectureLabel.setVisibility(View.VISIBLE);
            if (resumed) {
                lectureAnimation.start();
            }
            return;
        }

        // The version is raised before the old target is cleared, so any callback still coming
        // from that target is treated as stale.
        int requestVersion = ++lectureRequestVersion;
        clearLectureTarget();
        currentLectureImageUrl = lectureImageUrl;
        lectureLabel.setVisibility(View.GONE);
        lectureAnimation.stop();
        // INVISIBLE keeps the layout space while hiding the empty badge, and it stops onResume
        // from starting the animation before the bitmap is set.
        lectureContainer.setVisibility(View.INVISIBLE);

        String finalLectureImageUrl = lectureImageUrl;
        lectureTarget = new CustomTarget<Bitmap>() {
            @Override
            public void onResourceReady(
                    @NonNull Bitmap resource,
                    @Nullable Transition<? super Bitmap> transition
            ) {
                if (requestVersion != lectureRequestVersion
                        || !finalLectureImageUrl.equals(currentLectureImageUrl)) {
                    return;
                }
                lectureAnimation.setHeaderBitmap(resource);
                lectureLabel.setVisibility(View.VISIBLE);
                lectureContainer.setVisibility(View.VISIBLE);
                if (resumed) {
                    lectureAnimation.start();
                }
            }

            // Left empty, so the views keep the last bitmap when Glide clears this target.
            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {
            }

            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                // Only a failure of the current request hides the badge.
                if (requestVersion == lectureRequestVersion
                        && finalLectureImageUrl.equals(currentLectureImageUrl)) {
                    hideLecture();
                }
            }
        };

        // Glide.with(activity) ties the request to the activity's lifecycle.
        Glide.with(activity)
                .asBitmap()
                .centerCrop()
                .load(lectureImageUrl)
                .into(lectureTarget);
    }

    private void hideLecture() {
        // Raising the version drops pending callbacks. Nulling the URL makes the next show of the
        // same URL reload it.
        lectureRequestVersion++;
        currentLectureImageUrl = null;
        clearLectureTarget();
        lectureLabel.setVisibility(View.GONE);
        lectureAnimation.stop();
        lectureContainer.setVisibility(View.GONE);
    }

    private void clearLectureTarget() {
        if (lectureTarget == null) {
            return;
        }
        // Cancels the request and releases its bitmap. The target is then nulled so it is not
        // cleared twice.
        Glide.with(activity).clear(lectureTarget);
        lectureTarget = null;
    }

    private void showShop(GetLiveBroadcastEntity.ShopEntity shop) {
        // A shop badge needs both an image and a link.
        hasShopLive = shop != null
                && !TextUtils.isEmpty(shop.getShop_img())
                && !TextUtils.isEmpty(shop.getShop_link());
        updateRefreshTimer();

        if (!hasShopLive) {
            hideShop(true);
            return;
        }

        // The link is published before the image loads, and it stays set if the load fails,
        // because that path calls hideShop(false).
        App.liveShopUrl = shop.getShop_link();
        String shopImageUrl = shop.getShop_img();
        if (shopImageUrl.equals(currentShopImageUrl)
                && shopContainer.getVisibility() == View.VISIBLE) {
            if (resumed) {
                shopAnimation.start();
            }
            return;
        }

        int requestVersion = ++shopRequestVersion;
        clearShopTarget();
        currentShopImageUrl = shopImageUrl;
        shopAnimation.stop();
        shopContainer.setVisibility(View.INVISIBLE);

        String finalShopImageUrl = shopImageUrl;
        shopTarget = new CustomTarget<Bitmap>() {
            @Override
            public void onResourceReady(
                    @NonNull Bitmap resource,
                    @Nullable Transition<? super Bitmap> transition
            ) {
                if (requestVersion != shopRequestVersion
                        || !finalShopImageUrl.equals(currentShopImageUrl)) {
                    return;
                }
                shopAnimation.setHeaderBitmap(resource);
                shopContainer.setVisibility(View.VISIBLE);
                if (resumed) {
                    shopAnimation.start();
                }
            }

            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {
            }

            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                if (requestVersion == shopRequestVersion
                        && finalShopImageUrl.equals(currentShopImageUrl)) {
                    hideShop(false);
                }
            }
        };

        // Unlike the lecture request, this one passes the launcher icon as its placeholder.
        Glide.with(activity)
                .asBitmap()
                .centerCrop()
                .placeholder(R.mipmap.ttq_ic_launcher)
                .load(shopImageUrl)
                .into(shopTarget);
    }

    /**
     * Pass true when the data holds no shop, which clears the stored link. Pass false on image
     * failure, which keeps it.
     */
    private void hideShop(boolean clearLivePromotion) {
        shopRequestVersion++;
        currentShopImageUrl = null;
        clearShopTarget();
        if (clearLivePromotion) {
            App.liveShopUrl = "";
        }
        shopAnimation.stop();
        shopContainer.setVisibility(View.GONE);
    }

    private void clearShopTarget() {
        if (shopTarget == null) {
            return;
        }
        Glide.with(activity).clear(shopTarget);
        shopTarget = null;
    }

    private boolean shouldRefresh() {
        return resumed
                && (hasLectureLive || hasShopLive)
                && navigationType == 1;
    }

    /**
     * Removing before posting keeps at most one refresh pending, and each call restarts the wait.
     * For example, the refresh fires at 60 s and its data arrives at 61 s, so showShop and
     * showLecture repost it for 121 s.
     */
    private void updateRefreshTimer() {
        refreshHandler.removeCallbacks(refreshRunnable);
        if (shouldRefresh()) {
            refreshHandler.postDelayed(refreshRunnable, REFRESH_INTERVAL_MS);
        }
    }

    /**
     * The runnable checks again before refreshing and reposts itself when the conditions still
     * hold. When the new data arrives, updateRefreshTimer replaces that repost.
     */
    private final Runnable refreshRunnable = new Runnable() {
        @Override
        public void run() {
            if (!shouldRefresh()) {
                return;
            }
            refresh();
            if (shouldRefresh()) {
                refreshHandler.postDelayed(this, REFRESH_INTERVAL_MS);
            }
        }
    };
}
