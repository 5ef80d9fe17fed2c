/*
 * Drives a bottom navigation bar with five tabs and a record button. Each tab view maps to a
 * numeric nav type: home 1, share 2, service 3, study 4, mall 5. The constructor reads cached JSON
 * from shared preferences into a MainNavBean and preloads its images. action() must run next, to
 * bind views and click listeners before any redraw. A tap or setSelectedType updates mSelectedNav,
 * notifies the listener, then showMainNav repaints all tabs, each taking its look from the active
 * skin first, then from the server bean, then from bundled resources.
 */
package so.ttq.v3.activites.main.nav.bottom;

import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.AnimatedImageDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

import pl.droidsonroids.gif.GifDrawable;
import pl.droidsonroids.gif.GifImageView;

import so.ttq.App;
import so.ttq.R;
import so.ttq.v3.activites.main.NavigationContract;
import so.ttq.v3.activites.main.guest.GuestOnClickListenerDecorator;
import so.ttq.v3.parser.GsonSupport;
import so.ttq.v4.network.model.MainNavBean;
import so.ttqv2.skin.SkinManager;

/**
 * Serves both as the navigation presenter and as the one click listener shared by the five tab
 * containers, so a single onClick handles all of them by view id.
 */
public class BottomNavigationPresenterImp implements NavigationContract.Presenter, View.OnClickListener {
    private final AppCompatActivity mActivity;
    private final NavigationContract.OnNavigationChangeListener mOnNavigationChangeListener;
    /**
     * Id of the last tab view handled by onClick; -1 means none yet, so the first tap is never
     * treated as a repeat.
     */
    private int mSelectedId = -1;
    /**
     * Current nav type, 1 to 5 for the five tabs; it starts at 1, so home draws as selected before
     * any tap.
     */
    private int mSelectedNav = 1;

    /**
     * Cleared while onClick notifies the listener and repaints, so any nested onClick reached
     * during that work returns at once without changing state.
     */
    private boolean canClick = true;


    /**
     * Tab icon views; they are null until action() binds them, so no show method may run earlier.
     */
    private GifImageView img_nav_home, img_nav_mall, img_nav_service, img_nav_share, img_nav_study;

    private TextView id_tv_nav_aidoctor, id_tv_nav_home, id_tv_nav_mall, id_tv_nav_service, id_tv_nav_share, id_tv_nav_study;
    /**
     * Server-supplied tab texts, colors and image URLs; null when there is no cached data, which
     * sends every tab to its skin or bundled fallback.
     */
    private MainNavBean mainNavBean;

    /**
     * Loads only the cached nav data here; views are not touched, because they are bound later in
     * action().
     */
    public BottomNavigationPresenterImp(AppCompatActivity activity, NavigationContract.OnNavigationChangeListener listener) {
        this.mActivity = activity;
        this.mOnNavigationChangeListener = listener;

        //取出缓存
        SharedPreferences sharedPreferences = BottomNavigationMainActivity.getSharedPreferences(activity);
        //缓存的导航数据内容
        String nvaStr = sharedPreferences.getString("nav_data", "");
        // An absent key gives the empty default, which setMainNavBean treats as no data and so
        // leaves the bean null.
        setMainNavBean(nvaStr);
    }


    /**
     * Handles a tab tap: it ignores repeats of the selected tab, maps the view id to a nav type,
     * tells the listener, then repaints every tab.
     */
    @Override
    public void onClick(View view) {
        if (!canClick) return;

        final int viewId = view.getId();

        // A second tap on the tab already selected does nothing unless App.liveShopUrl is
        // non-empty, in which case it is dispatched again; setSelectedType resets mSelectedId so
        // that it always gets past this check.
        if (mSelectedId == viewId && TextUtils.isEmpty(App.liveShopUrl)) {
            return;

        }
        canClick = false;


        // A view id outside the five tabs matches no branch, so mSelectedNav keeps its old value
        // and the listener receives the previous type again.
        if (view.getId() == R.id.id_nav_home) {
            mSelectedNav = 1;
        } else if (view.getId() == R.id.id_nav_study) {
            mSelectedNav = 4;
        } else if (view.getId() == R.id.id_nav_shared) {
            mSelectedNav = 2;

        } else if (view.getId() == R.id.id_nav_mall) {
            mSelectedNav = 5;

        } else if (view.getId() == R.id.id_nav_service) {
            mSelectedNav = 3;

        }

        // The listener is told before the repaint, so whatever it does runs while the bar still
        // shows the old selection.
        if (mOnNavigationChangeListener != null) {
            mOnNavigationChangeListener.onCallback(mSelectedNav);
        }


        // Repaints all five tabs, not just the old and new ones, because each show method derives
        // its state only from mSelectedNav.
        showMainNav();


        // Recorded only after the repaint; together with resetting canClick, this closes the guard
        // opened at the top.
        mSelectedId = viewId;
        canClick = true;

    }

    /**
     * Binds every icon and label view and wires the tap handling. It must run once after the
     * layout is set and before showMainNav or any tap, since the show methods read these fields.
     */
    @Override
    public void action() {
        img_nav_home = (GifImageView) mActivity.findViewById(R.id.id_img_nav_home);
        img_nav_share = (GifImageView) mActivity.findViewById(R.id.id_img_nav_share);
        img_nav_study = (GifImageView) mActivity.findViewById(R.id.id_img_nav_study);
        img_nav_mall = (GifImageView) mActivity.findViewById(R.id.id_img_nav_mall);
        img_nav_service = (GifImageView) mActivity.findViewById(R.id.id_img_nav_service);

        id_tv_nav_home = (TextView) mActivity.findViewById(R.id.id_tv_nav_home);
        id_tv_nav_share = (TextView) mActivity.findViewById(R.id.id_tv_nav_share);
        id_tv_nav_study = (TextView) mActivity.findViewById(R.id.id_tv_nav_study);
        id_tv_nav_mall = (TextView) mActivity.findViewById(R.id.id_tv_nav_mall);
        id_tv_nav_service = (TextView) mActivity.findViewById(R.id.id_tv_nav_service);
        id_tv_nav_aidoctor = (TextView) mActivity.findViewById(R.id.id_tv_nav_aidoctor);

        mActivity.findViewById(R.id.id_nav_home).setOnClickListener(this);
        mActivity.findViewById(R.id.id_nav_study).setOnClickListener(this);
        mActivity.findViewById(R.id.id_nav_shared).setOnClickListener(this);
        mActivity.findViewById(R.id.id_nav_mall).setOnClickListener(this);
        mActivity.findViewById(R.id.id_nav_service).setOnClickListener(this);
        // The record button never changes the selection or repaints the bar; wrapped in
        // GuestOnClickListenerDecorator, it sends the fixed value 101 to the listener.
        mActivity.findViewById(R.id.id_nav_insert_record).setOnClickListener(new GuestOnClickListenerDecorator(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mOnNavigationChangeListener != null) {
                    mOnNavigationChangeListener.onCallback(101);
                }
            }
        }));
    }

    /**
     * Returns the nav type last chosen, which is 1 until a tap or setSelectedType changes it.
     */
    @Override
    public int getSelectedType() {
        return mSelectedNav;
    }

    /**
     * Selects a tab by nav type through the same path as a tap. For type 4, the view is
     * id_nav_study; mSelectedId is reset so the repeat check passes, and onClick sets mSelectedNav
     * to 4, notifies the listener and repaints. If called while canClick is false, the nested
     * onClick returns without changes.
     */
    @Override
    public void setSelectedType(int type) {
        final int viewId = navTypeToId(type);
        View view = mActivity.findViewById(viewId);
        mSelectedId = -1;
        onClick(view);
    }

    /**
     * Inverse of the mapping in onClick. Any type outside 1 to 5 falls through to the record
     * button id, which onClick does not map, so type 9, say, leaves mSelectedNav unchanged.
     */
    private int navTypeToId(int type) {
        int navId = R.id.id_nav_insert_record;
        switch (type) {
            case 1:
                navId = R.id.id_nav_home;
                break;
            case 2:
                navId = R.id.id_nav_shared;
                break;
            case 3:
                navId = R.id.id_nav_service;
                break;
            case 4:
                navId = R.id.id_nav_study;
                break;
            case 5:
                navId = R.id.id_nav_mall;
                break;
        }
        return navId;
    }

    /**
     * Replaces the server nav data from a JSON string and warms Glide's disk cache with both the
     * unselected and selected image of each section present. It does not repaint; call showMainNav
     * afterwards for the change to appear.
     */
    @Override
    public void setMainNavBean(String nvaStr) {


        // Empty or null input clears the bean, so every tab reverts to skin or bundled resources
        // on the next repaint.
        if (!TextUtils.isEmpty(nvaStr)) {

            // The anonymous TypeToken subclass captures the MainNavBean type for GsonSupport's
            // parser.
            Type type = new TypeToken<MainNavBean>() {
            }.getType();
            mainNavBean = GsonSupport.IMPL.parseJson(nvaStr, type);


            //预加载图片

            //首页
            if (mainNavBean.getHome() != null) {
                // A section may be absent from the JSON, so only present ones are preloaded; the
                // show methods guard each section with the same null check.
                preloadNavData(mainNavBean.getHome().getHide_url());
                preloadNavData(mainNavBean.getHome().getShow_url());
            }

            //分享
            if (mainNavBean.getShare() != null) {
                preloadNavData(mainNavBean.getShare().getHide_url());
                preloadNavData(mainNavBean.getShare().getShow_url());
            }

            //学院
            if (mainNavBean.getStudy() != null) {
                preloadNavData(mainNavBean.getStudy().getHide_url());
                preloadNavData(mainNavBean.getStudy().getShow_url());
            }


            //商城
            if (mainNavBean.getShop() != null) {
                preloadNavData(mainNavBean.getShop().getHide_url());
                preloadNavData(mainNavBean.getShop().getShow_url());
            }


            //服务
            if (mainNavBean.getInquiry() != null) {
                preloadNavData(mainNavBean.getInquiry().getHide_url());
                preloadNavData(mainNavBean.getInquiry().getShow_url());
            }


        } else {
            mainNavBean = null;

        }

    }


    /**
     * Repaints the five tabs in a fixed order; each method is independent and reads only
     * mSelectedNav, the skin and mainNavBean.
     */
    @Override
    public void showMainNav() {

        showHomeNav();
        showShareNav();
        showStudyNav();
        showMallNav();
        showServiceNav();
    }


    /**
     * Paints the service tab, type 3, by a three-level fallback: skin drawable, then server data,
     * then bundled drawables. It also recolors the second label id_tv_nav_aidoctor, but only in
     * the skin branch.
     */
    private void showServiceNav() {
        if (SkinManager.Companion.getINSTANCE().isSkin()) {
            if (mSelectedNav == 3) {
                id_tv_nav_aidoctor.setTextColor(SkinManager.Companion.getINSTANCE().getColor("home_nav_selected_text_color"));
                id_tv_nav_service.setTextColor(SkinManager.Companion.getINSTANCE().getColor("home_nav_selected_text_color"));
                // In skin mode, a selected tab returns early only for an AnimatedImageDrawable on
                // API 28 or newer. Any other drawable, or a null one, falls through to the server
                // or bundled branch below, which then overrides the label color just set.
                Drawable mipmap = SkinManager.Companion.getINSTANCE().getMipmap("img_nav_service_status_true");

                if (mipmap != null) {
                    if ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) && (mipmap instanceof AnimatedImageDrawable)) {
                        AnimatedImageDrawable animatedDrawable = (AnimatedImageDrawable) mipmap;
                        // A repeat count of 0 plays the animation once with no repeats, and
                        // start() is needed because the drawable does not animate by itself.
                        animatedDrawable.setRepeatCount(0);
                        animatedDrawable.start();
                        img_nav_service.setImageDrawable(mipmap);
                        return;
                    }

                }
            } else {
                id_tv_nav_service.setTextColor(SkinManager.Companion.getINSTANCE().getColor("home_nav_unselected_text_color"));
                id_tv_nav_aidoctor.setTextColor(SkinManager.Companion.getINSTANCE().getColor("home_nav_unselected_text_color"));

                Drawable mipmap = SkinManager.Companion.getINSTANCE().getMipmap("img_nav_service_status_false");
                // For the unselected state, any non-null skin drawable is used as is and ends the
                // method, leaving the label text untouched.
                if (mipmap != null) {
                    img_nav_service.setImageDrawable(mipmap);
                    return;
                }


            }
        }

        // Server data wins over bundled resources. The label first takes the unselected color and
        // is recolored only if this tab is selected. With mSelectedNav 3 it ends with the show
        // color and the animated show_url; otherwise it shows hide_url, with the bundled icon as
        // placeholder and error image.
        if (mainNavBean != null && mainNavBean.getInquiry() != null) {
            id_tv_nav_service.setText(mainNavBean.getInquiry().getText());
            id_tv_nav_service.setTextColor(Color.parseColor(mainNavBean.getInquiry().getHide_color()));

            if (mSelectedNav == 3) {
                id_tv_nav_service.setTextColor(Color.parseColor(mainNavBean.getInquiry().getShow_color()));
                this.showNavGif(mainNavBean.getInquiry().getShow_url(), img_nav_service);
            } else {
                this.showNavIcon(mainNavBean.getInquiry().getHide_url(), R.drawable.img_nav_service_status_false, img_nav_service);
            }
        } else {
            // Without server data, the label text and both colors come from app resources.
            id_tv_nav_service.setText(mActivity.getResources().getString(R.string.nav_service));
            id_tv_nav_service.setTextColor(ContextCompat.getColor(mActivity, R.color.home_nav_unselected_text_color));


            if (mSelectedNav == 3) {
                id_tv_nav_service.setTextColor(ContextCompat.getColor(mActivity, R.color.home_nav_selected_text_color));
                img_nav_service.setImageResource(R.drawable.img_nav_service_status_true);
                // For a GIF resource, the GifImageView now holds a GifDrawable, so its loop count
                // can be limited to a single play.
                showGifDrawable(img_nav_service);
            } else {
                img_nav_service.setImageResource(R.drawable.img_nav_service_status_false);
            }
        }


    }

    /**
     * Same three-level fallback as showServiceNav, for the mall tab, type 5, using the shop
     * section of the bean.
     */
    private void showMallNav() {
        if (SkinManager.Companion.getINSTANCE().isSkin()) {
            if (mSelectedNav == 5) {
                id_tv_nav_mall.setTextColor(SkinManager.Companion.getINSTANCE().getColor("home_nav_selected_text_color"));
                Drawable mipmap = SkinManager.Companion.getINSTANCE().getMipmap("img_nav_mall_status_true");

                if (mipmap != null) {
                    if ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) && (mipmap instanceof AnimatedImageDrawable)) {
                        AnimatedImageDrawable animatedDrawable = (AnimatedImageDrawable) mipmap;
                        animatedDrawable.setRepeatCount(0);
                        animatedDrawable.start();
                        img_nav_mall.setImageDrawable(mipmap);
                        return;
                    }

                }
            } else {
                id_tv_nav_mall.setTextColor(SkinManager.Companion.getINSTANCE().getColor("home_nav_unselected_text_color"));
                Drawable mipmap = SkinManager.Companion.getINSTANCE().getMipmap("img_nav_mall_status_false");
                if (mipmap != null) {
                    img_nav_mall.setImageDrawable(mipmap);
                    return;
                }


            }
        }

        if (mainNavBean != null && mainNavBean.getShop() != null) {
            id_tv_nav_mall.setText(mainNavBean.getShop().getText());
            id_tv_nav_mall.setTextColor(Color.parseColor(mainNavBean.getShop().getHide_color()));

            if (mSelectedNav == 5) {
                id_tv_nav_mall.setTextColor(Color.parseColor(mainNavBean.getShop().getShow_color()));
                this.showNavGif(mainNavBean.getShop().getShow_url(), img_nav_mall);
            } else {
                this.showNavIcon(mainNavBean.getShop().getHide_url(), R.drawable.img_nav_mall_status_false, img_nav_mall);
            }
        } else {
            id_tv_nav_mall.setText(mActivity.getResources().getString(R.string.nav_mall));
            id_tv_nav_mall.setTextColor(ContextCompat.getColor(mActivity, R.color.home_nav_unselected_text_color));


            if (mSelectedNav == 5) {
                id_tv_nav_mall.setTextColor(ContextCompat.getColor(mActivity, R.color.home_nav_selected_text_color));
                img_nav_mall.setImageResource(R.drawable.img_nav_mall_status_true);
                showGifDrawable(img_nav_mall);
            } else {
                img_nav_mall.setImageResource(R.drawable.img_nav_mall_status_false);
            }
        }

    }

    /**
     * Same fallback for the study tab, type 4, using the study section of the bean.
     */
    private void showStudyNav() {
        if (SkinManager.Companion.getINSTANCE().isSkin()) {
            if (mSelectedNav == 4) {
                id_tv_nav_study.setTextColor(SkinManager.Companion.getINSTANCE().getColor("home_nav_selected_text_color"));
                Drawable mipmap = SkinManager.Companion.getINSTANCE().getMipmap("img_nav_study_status_true");

                if (mipmap != null) {
                    if ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) && (mipmap instanceof AnimatedImageDrawable)) {
                        AnimatedImageDrawable animatedDrawable = (AnimatedImageDrawable) mipmap;
                        animatedDrawable.setRepeatCount(0);
                        animatedDrawable.start();
                        img_nav_study.setImageDrawable(mipmap);
                        return;
                    }

                }
            } else {
                id_tv_nav_study.setTextColor(SkinManager.Companion.getINSTANCE().getColor("home_nav_unselected_text_color"));
                Drawable mipmap = SkinManager.Companion.getINSTANCE().getMipmap("img_nav_study_status_false");
                if (mipmap != null) {
                    img_nav_study.setImageDrawable(mipmap);
                    return;
                }


            }
        }

        if (mainNavBean != null && mainNavBean.getStudy() != null) {
            id_tv_nav_study.setText(mainNavBean.getStudy().getText());
            id_tv_nav_study.setTextColor(Color.parseColor(mainNavBean.getStudy().getHide_color()));

            if (mSelectedNav == 4) {
                id_tv_nav_study.setTextColor(Color.parseColor(mainNavBean.getStudy().getShow_color()));
                this.showNavGif(mainNavBean.getStudy().getShow_url(), img_nav_study);
            } else {
                this.showNavIcon(mainNavBean.getStudy().getHide_url(), R.drawable.img_nav_study_status_false, img_nav_study);
            }
        } else {
            id_tv_nav_study.setText(mActivity.getResources().getString(R.string.nav_study));
            id_tv_nav_study.setTextColor(ContextCompat.getColor(mActivity, R.color.home_nav_unselected_text_color));


            if (mSelectedNav == 4) {
                id_tv_nav_study.setTextColor(ContextCompat.getColor(mActivity, R.color.home_nav_selected_text_color));
                img_nav_study.setImageResource(R.drawable.img_nav_study_status_true);
                showGifDrawable(img_nav_study);
            } else {
                img_nav_study.setImageResource(R.drawable.img_nav_study_status_false);
            }
        }
    }

    /**
     * Same fallback for the share tab, type 2, using the share section of the bean.
     */
    private void showShareNav() {
        if (SkinManager.Companion.getINSTANCE().isSkin()) {
            if (mSelectedNav == 2) {
                id_tv_nav_share.setTextColor(SkinManager.Companion.getINSTANCE().getColor("home_nav_selected_text_color"));
                Drawable mipmap = SkinManager.Companion.getINSTANCE().getMipmap("img_nav_share_status_true");

                if (mipmap != null) {
                    if ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) && (mipmap instanceof AnimatedImageDrawable)) {
                        AnimatedImageDrawable animatedDrawable = (AnimatedImageDrawable) mipmap;
                        animatedDrawable.setRepeatCount(0);
                        animatedDrawable.start();
                        img_nav_share.setImageDrawable(mipmap);
                        return;
                    }

                }
            } else {
                id_tv_nav_share.setTextColor(SkinManager.Companion.getINSTANCE().getColor("home_nav_unselected_text_color"));
                Drawable mipmap = SkinManager.Companion.getINSTANCE().getMipmap("img_nav_share_status_false");
                if (mipmap != null) {
                    img_nav_share.setImageDrawable(mipmap);
                    return;
                }


            }
        }


        if (mainNavBean != null && mainNavBean.getShare() != null) {
            id_tv_nav_share.setText(mainNavBean.getShare().getText());
            id_tv_nav_share.setTextColor(Color.parseColor(mainNavBean.getShare().getHide_color()));

            if (mSelectedNav == 2) {
                id_tv_nav_share.setTextColor(Color.parseColor(mainNavBean.getShare().getShow_color()));
                this.showNavGif(mainNavBean.getShare().getShow_url(), img_nav_share);
            } else {
                this.showNavIcon(mainNavBean.getShare().getHide_url(), R.drawable.img_nav_share_status_false, img_nav_share);
            }
        } else {
            id_tv_nav_share.setText(mActivity.getResources().getString(R.string.nav_share));

            id_tv_nav_share.setTextColor(ContextCompat.getColor(mActivity, R.color.home_nav_unselected_text_color));


            if (mSelectedNav == 2) {
                id_tv_nav_share.setTextColor(ContextCompat.getColor(mActivity, R.color.home_nav_selected_text_color));

                img_nav_share.setImageResource(R.drawable.img_nav_share_status_true);
                showGifDrawable(img_nav_share);
            } else {
                img_nav_share.setImageResource(R.drawable.img_nav_share_status_false);
            }
        }
    }

    /**
     * Same fallback for the home tab, type 1, which is the tab drawn as selected by default.
     */
    private void showHomeNav() {
        if (SkinManager.Companion.getINSTANCE().isSkin()) {
            if (mSelectedNav == 1) {
                id_tv_nav_home.setTextColor(SkinManager.Companion.getINSTANCE().getColor("home_nav_selected_text_color"));
                Drawable mipmap = SkinManager.Companion.getINSTANCE().getMipmap("img_nav_home_status_true");

                if (mipmap != null) {
                    if ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) && (mipmap instanceof AnimatedImageDrawable)) {
                        AnimatedImageDrawable animatedDrawable = (AnimatedImageDrawable) mipmap;
                        animatedDrawable.setRepeatCount(0);
                        animatedDrawable.start();
                        img_nav_home.setImageDrawable(mipmap);
                        return;
                    }

                }
            } else {
                id_tv_nav_home.setTextColor(SkinManager.Companion.getINSTANCE().getColor("home_nav_unselected_text_color"));
                Drawable mipmap = SkinManager.Companion.getINSTANCE().getMipmap("img_nav_home_status_false");
                if (mipmap != null) {
                    img_nav_home.setImageDrawable(mipmap);
                    return;
                }


            }
        }


        if (mainNavBean != null && mainNavBean.getHome() != null) {
            id_tv_nav_home.setText(mainNavBean.getHome().getText());
            id_tv_nav_home.setTextColor(Color.parseColor(mainNavBean.getHome().getHide_color()));

            if (mSelectedNav == 1) {
                id_tv_nav_home.setTextColor(Color.parseColor(mainNavBean.getHome().getShow_color()));
                this.showNavGif(mainNavBean.getHome().getShow_url(), img_nav_home);
            } else {
                this.showNavIcon(mainNavBean.getHome().getHide_url(), R.drawable.img_nav_home_status_false, img_nav_home);
            }
        } else {
            id_tv_nav_home.setText(mActivity.getResources().getString(R.string.nav_home));

            id_tv_nav_home.setTextColor(ContextCompat.getColor(mActivity, R.color.home_nav_unselected_text_color));


            if (mSelectedNav == 1) {
                id_tv_nav_home.setTextColor(ContextCompat.getColor(mActivity, R.color.home_nav_selected_text_color));
                img_nav_home.setImageResource(R.drawable.img_nav_home_status_true);
                showGifDrawable(img_nav_home);
            } else {
                img_nav_home.setImageResource(R.drawable.img_nav_home_status_false);
            }
        }
    }


    /**
     * Limits a GIF already set on the view to a single play; a drawable of any other type, such as
     * a static image, is left as it is.
     */
    private void showGifDrawable(GifImageView imageView) {
        Drawable drawable = imageView.getDrawable();
        if (drawable instanceof GifDrawable) {
            GifDrawable gifDrawable = (GifDrawable) drawable;
            gifDrawable.setLoopCount(1);
        }
    }

    /**
     * Loads a static tab icon from a URL. The default icon is both placeholder and error image, so
     * a slow or failing URL still shows the bundled icon. dontAnimate stops a crossfade on each
     * repaint, and DATA caches the source bytes, matching preloadNavData so preloaded images are
     * found.
     */
    private void showNavIcon(String model, int defaultIcon, ImageView imageView) {

        Glide.with(mActivity)
                .load(model)
                .dontAnimate()
                .placeholder(defaultIcon)
                .error(defaultIcon)
                .diskCacheStrategy(DiskCacheStrategy.DATA)
                .priority(Priority.HIGH)
                .into(imageView);
    }

    /**
     * Same request as the URL overload but for a Drawable model, with no placeholder or error
     * image set.
     */
    private void showNavIcon(Drawable model, ImageView imageView) {

        Glide.with(mActivity)
                .load(model)
                .dontAnimate()
                .diskCacheStrategy(DiskCacheStrategy.DATA)
                .priority(Priority.HIGH)
                .into(imageView);
    }

    /**
     * Decodes a Drawable model as a Glide GIF and shows it for one play, like the URL overload
     * below.
     */
    private void showNavGif(Drawable model, GifImageView imageView) {
        Glide.with(mActivity)
                .asGif()
                .load(model)
                .diskCacheStrategy(DiskCacheStrategy.DATA)
                .priority(Priority.HIGH)
                .listener(new RequestListener<com.bumptech.glide.load.resource.gif.GifDrawable>() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<com.bumptech.glide.load.resource.gif.GifDrawable> target, boolean isFirstResource) {
                        // Returning false leaves the failure to Glide's default handling.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(com.bumptech.glide.load.resource.gif.GifDrawable resource, Object model, Target<com.bumptech.glide.load.resource.gif.GifDrawable> target, DataSource dataSource, boolean isFirstResource) {
                        // Sets one loop before returning false, so Glide still puts the drawable
                        // into the view and it plays a single time.
                        resource.setLoopCount(1);
                        return false;
                    }
                })
                .into(imageView);
    }

    /**
     * Loads a selected tab's animated image from a URL. asGif makes Glide decode it as a GIF, and
     * the DATA strategy lets it reuse the bytes stored by preloadNavData.
     */
    private void showNavGif(String urlGif, GifImageView imageView) {
        Glide.with(mActivity)
                .asGif()
                .load(urlGif)
                .diskCacheStrategy(DiskCacheStrategy.DATA)
                .priority(Priority.HIGH)
                .listener(new RequestListener<com.bumptech.glide.load.resource.gif.GifDrawable>() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<com.bumptech.glide.load.resource.gif.GifDrawable> target, boolean isFirstResource) {
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(com.bumptech.glide.load.resource.gif.GifDrawable resource, Object model, Target<com.bumptech.glide.load.resource.gif.GifDrawable> target, DataSource dataSource, boolean isFirstResource) {
                        // Limiting the loop count here, before Glide's default handling puts the
                        // drawable into the view, makes the selected tab animate only once per
                        // repaint.
                        resource.setLoopCount(1);
                        return false;
                    }
                })
                .into(imageView);
    }


    /**
     * 预加载图片
     */
    private void preloadNavData(String url) {
        // Fetches the URL into Glide's cache with no view attached. It uses the same DATA disk
        // strategy as the display requests, so later loads of the same URL can be served from the
        // cache.
        Glide.with(mActivity)
                .load(url)
                .diskCacheStrategy(DiskCacheStrategy.DATA)
                .priority(Priority.HIGH)
                .preload();
    }
}
