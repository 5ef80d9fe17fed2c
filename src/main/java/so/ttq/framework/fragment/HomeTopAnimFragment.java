/*
 * Home header fragment built from three parts: a talking character driven by AnimManager, a
 * pedometer animation chosen by the hour, and an optional themed background sent by the server.
 * onViewCreated sizes views from the screen width, wires clicks, builds the pedometer loader and
 * starts the character and background. getAnimBg shows any cached background at once, then fetches
 * a fresh one on a background thread, caches it and applies it on the UI thread. Tapping the
 * character calls AnimManager and then an optional CallClick. Tapping the pedometer opens the step
 * screen, or the login screen when no user is signed in.
 */
package so.ttq.framework.fragment;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.pelnovia.talnelor.android.libs.util.V;
import cn.pelnovia.talnelor.t.tools.utils.ViewUtil;

import com.belbefen.core.kits.ThreadKit;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.gson.reflect.TypeToken;

import pellavia.AnimManager;

import java.util.Calendar;
import java.util.List;

import so.ttq.Config;
import so.ttq.R;
import so.ttq.activites.Login;
import so.ttq.tv3.step.StepActivity;
import so.ttq.utils.DeminUtils;
import so.ttq.utils.PellaViaMaliciousclick;
import so.ttq.utils.SetPellaViaUtil;
import so.ttq.utils.TSPUtil;
import so.ttq.v3.app.fragment.AppFragment;
import so.ttq.v3.helper.imageload.leveldrawable.CustomLevelDrawableLoader;
import so.ttq.v3.helper.imageload.leveldrawable.LevelDrawableLoader;
import so.ttq.v3.parser.GsonSupport;
import so.ttq.v3.protocol.AppDataParcel;
import so.ttq.v3.protocol.exception.HttpProtocolException;
import so.ttq.v4.network.model.PellaViaBgData;
import so.ttq.v4.network.protocol.GetPellaViaBgProtocol;
import so.ttq.v4.tools.GlideTools;

public class HomeTopAnimFragment extends AppFragment implements View.OnClickListener {

    private View view;
    private ImageView ivw_anim_sound_play;
    private LinearLayout linearlayout_logo;
    private ImageView iv_speak_text;
    private ImageView img_anim;
    private TextView speak_text;//对话
    /**
     * Key in the "Owner" preferences. It reads true by default until setAnim runs the first time
     * and stores false.
     */
    public static final String IS_NEW_USER = "is_new_user";
    private FrameLayout fra_ceshi;
    private AnimManager mAnimManager;
    private ImageView mHdImageView;
    private ImageView mBabyImageView;
    private LevelDrawableLoader mPedometerAnimLoader;
    private ImageView mPedometerAnimV;
    private View mPedometerClickV;

    public ImageView getmPedometerAnimV() {
        return mPedometerAnimV;
    }

    @Override
    public View onCreateView(
        LayoutInflater inflater,
        ViewGroup container, Bundle savedInstanceState
    ) {

        // Inflated with no parent, so the layout_* attributes on the layout's root view are not
        // applied.
        view = inflater.inflate(R.layout.fragment_home_anim, null);

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        linearlayout_logo = (LinearLayout) ViewUtil.$(getView(), R.id.id_linearlayout_01);
        ViewGroup.LayoutParams linearLayout = linearlayout_logo.getLayoutParams();
        // Width is 70% of the screen width and height is 50% of it. For example, 1080 px gives 756
        // × 540.
        linearLayout.width = (int) (0.7 * DeminUtils.getSceenWidth(getActivity()));
        linearLayout.height = (int) (0.5 * DeminUtils.getSceenWidth(getActivity()));
        linearlayout_logo.setLayoutParams(linearLayout);

        img_anim = (ImageView) ViewUtil.$(getView(), R.id.img_anim);
        LinearLayout.LayoutParams layout = (LinearLayout.LayoutParams) img_anim.getLayoutParams();
        // Height works out to 0.32 of the screen width. For example, 1080 px gives (int) 345.6 =
        // 345.
        layout.height = (int) (0.4 * DeminUtils.getSceenWidth(getActivity()) * 1.6 / 2);
        layout.weight = (int) (0.15 * DeminUtils.getSceenWidth(getActivity()) * 1.7 / 2);
        img_anim.setLayoutParams(layout);

        fra_ceshi = (FrameLayout) ViewUtil.$(getView(), R.id.fra_ceshi);
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) fra_ceshi.getLayoutParams();
        // Width is 0.36 and height 0.255 of the screen width. For example, 1080 px gives 388 × 275
        // after truncation.
        params.width = (int) (0.4 * DeminUtils.getSceenWidth(getActivity()) * 1.8 / 2);
        params.height = (int) (0.3 * DeminUtils.getSceenWidth(getActivity()) * 1.7 / 2);
        fra_ceshi.setLayoutParams(params);

        speak_text = (TextView) ViewUtil.$(getView(), R.id.speak_text);
        iv_speak_text = (ImageView) ViewUtil.$(getView(), R.id.iv_speak_text);
        ivw_anim_sound_play = (ImageView) ViewUtil.$(getView(), R.id.ivw_anim_sound_play);
        ivw_anim_sound_play.setOnClickListener(this);

        img_anim.setOnClickListener(this);

        mBabyImageView = view.findViewById(R.id.ivw_anim_bg);

        // getBabyImage returns null, so this clears any drawable the layout set on the view.
        mBabyImageView.setImageDrawable(getBabyImage());
        mHdImageView = view.findViewById(R.id.ivw_anim_bg_hd);
        mPedometerAnimV = (ImageView) V.$(view, R.id.app_pedemoter_anim_v);
        mPedometerClickV = (View) V.$(view, R.id.app_pedometer_click_v);
        mPedometerClickV.setOnClickListener(this);

        // Four levels, 0 to 3, each pairing a looping animation with the still frame shown once it
        // stops.
        mPedometerAnimLoader = new PedometerLevelDrawableLoader(mPedometerAnimV)
            .addElement(
                new PedometerElement(0, R.drawable.app_pedometer_anim_6_10, R.drawable.app_pedometer_6_10_anim_f5))
            .addElement(
                new PedometerElement(1, R.drawable.app_pedometer_anim_10_18, R.drawable.app_pedometer_10_18_anim_f5))
            .addElement(
                new PedometerElement(2, R.drawable.app_pedometer_anim_18_22, R.drawable.app_pedometer_18_22_anim_f5))
            .addElement(
                new PedometerElement(3, R.drawable.app_pedometer_anim_22_end, R.drawable.app_pedometer_22_end_anim_f5));
        // Chooses the level by hour: 6–9 gives 0, 10–17 gives 1, 18–21 gives 2, and 22–5 gives 3.
        // For example, 14:00 is 1 and 03:00 is 3.
        mPedometerAnimLoader.setOnGetLevelCallback(new LevelDrawableLoader.OnGetLevelCallback() {
                @Override
                public int onGetLevel() {
                    Calendar calendar = Calendar.getInstance();
                    int hour = calendar.get(Calendar.HOUR_OF_DAY);
                    if (hour >= 6 && hour < 10) {
                        return 0;
                    } else if (hour >= 10 && hour < 18) {
                        return 1;
                    } else if (hour >= 18 && hour < 22) {
                        return 2;
                    }
                    return 3;
                }
            });

        // Built before setAnim, which creates one itself only if this is still null.
        mAnimManager = new AnimManager(getActivity(), speak_text, img_anim);
        setAnim();
        getAnimBg();
    }

    /**
     * 根据当前时间查找宝宝图片资源，目前不返回图片
     */
    private Drawable getBabyImage() {
        int hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);

        // Each two-hour band adds its upper hour. For example, hour 9 gives "home_anim_bg__10".
        // Hours 22 and 23 add no suffix.
        String resName = "home_anim_bg_";

        if (hour < 2) {
            resName += "_02";
        } else if (hour < 4) {
            resName += "_04";
        } else if (hour < 6) {
            resName += "_06";
        } else if (hour < 8) {
            resName += "_08";
        } else if (hour < 10) {
            resName += "_10";
        } else if (hour < 12) {
            resName += "_12";
        } else if (hour < 14) {
            resName += "_14";
        } else if (hour < 16) {
            resName += "_16";
        } else if (hour < 18) {
            resName += "_18";
        } else if (hour < 20) {
            resName += "_20";
        } else if (hour < 22) {
            resName += "_22";
        }

        int id = getContext().getResources().getIdentifier(
            resName,
            "drawable",
            getContext().getPackageName()
        );

        return null;
    }

    private void getAnimBg() {
        // A private preferences file named after this class holds a single cached background JSON
        // under save_local_key.
        SharedPreferences sharedPreferences = requireContext().getSharedPreferences(getClass().getName(), Context.MODE_PRIVATE);
        String cache = sharedPreferences.getString("save_local_key", "");

        // Applying the cached copy first shows the background without waiting for the network.
        if (!TextUtils.isEmpty(cache)) {
            setAnimBg(sharedPreferences,cache);
        }

        // The fetch runs off the main thread. Only HttpProtocolException is caught here.
        ThreadKit.execute(() -> {
            try {
                GetPellaViaBgProtocol protocol = new GetPellaViaBgProtocol();
                AppDataParcel pa = (AppDataParcel) protocol.submit();
                if (pa.isSucceed()) {
                    List<PellaViaBgData> list = (List<PellaViaBgData>) GsonSupport.IMPL.parseJson(pa.getDataString(),
                        new TypeToken<List<PellaViaBgData>>(){}.getType());
                    // Only the first item is cached. A null or empty list leaves the existing
                    // cache untouched.
                    if (list != null && list.size()>0) {
                        String json = GsonSupport.IMPL.toJson(list.get(0));
                        SharedPreferences.Editor edit = sharedPreferences.edit();
                        edit.putString("save_local_key", json);
                        edit.apply();
                        // setAnimBg changes views, so it is posted to the UI thread through a
                        // view's handler.
                        mHdImageView.post(() -> setAnimBg(sharedPreferences,json));
                    }
                }
            } catch (HttpProtocolException e) {
                e.printStackTrace();
            }

        });
    }

    /**
     * start_time and end_time are compared with the current epoch seconds. For example, start
     * 1000, end 2000 and now 1500 shows the background. Outside that window the whole preferences
     * file is cleared, which drops the cache so the next show depends on the network.
     */
    private void setAnimBg(SharedPreferences sharedPreferences,String cache) {
        PellaViaBgData data = GsonSupport.IMPL.parseJson(cache, PellaViaBgData.class);
        long time = System.currentTimeMillis() / 1000;

        if (data.getStart_time() <= time && time <= data.getEnd_time()) {
            mBabyImageView.setVisibility(View.GONE);
            mHdImageView.setVisibility(View.VISIBLE);

            GlideTools.loadImage(requireContext(), data.getImg_url(), mHdImageView);

            Glide.with(this).load(data.getMsg_bg_url()).into(new SimpleTarget<Drawable>() {
                @Override
                public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                    iv_speak_text.setBackground(resource);
                    // The text colour is optional. When present it must be a form Color.parseColor
                    // accepts, such as "#RRGGBB".
                    if (!TextUtils.isEmpty(data.getText_color())) {
                        speak_text.setTextColor(Color.parseColor(data.getText_color()));
                    }
                }
            });
        } else {
            SharedPreferences.Editor edit = sharedPreferences.edit();
            edit.clear();
            edit.apply();
        }
    }

    void setAnim() {
        PellaViaMaliciousclick.getInstance().t = PellaViaMaliciousclick.getInstance().getSecond();
        // The flag is read before it is set to false below, so only the first call ever passes
        // true to enter().
        boolean is_istro = TSPUtil.reader("Owner", Context.MODE_PRIVATE).getBoolean(IS_NEW_USER, true);
        if (mAnimManager == null) {
            mAnimManager = new AnimManager(getActivity(), speak_text, img_anim);
        }
        mAnimManager.enter(is_istro);
        TSPUtil.getDpref("Owner").setPrefBoolean(IS_NEW_USER, false);

    }

    @Override
    public void onResume() {
        super.onResume();
        // A non-zero tag means a prompt is waiting. It is shown and reset only while the fragment
        // is visible, and kept for a later resume otherwise.
        if (SetPellaViaUtil.getInstance().getAnimTag() != 0) {
            if (!isHidden()) {
                speak_text.setText(SetPellaViaUtil.getInstance().getHidePrompt());
                SetPellaViaUtil.getInstance().setAnimTag(0);
            }
        }
        // Replays the pedometer animation for the current hour on every resume.
        setStepShow();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.img_anim) {
            if (null == mAnimManager) {
                mAnimManager = new AnimManager(getActivity(), speak_text, img_anim);
            }
            mAnimManager.click();
            if (null != callClick) {
                callClick.onClick();
            }
        } else if (v.getId() == R.id.app_pedometer_click_v) {

            // Without a signed-in user the login screen opens instead, and the step screen is
            // skipped.
            if (Config.App.status() != Config.App.STATUS_HAS_USER)
            {
                Login.into(getActivity());

                return;
            }

            StepActivity.into(getActivity());
        }
    }

    public AnimManager getmAnimManager() {
        if (null == mAnimManager) {
            mAnimManager = new AnimManager(getActivity(), speak_text, img_anim);
        }
        return mAnimManager;
    }

    public void setStepShow() {
        mPedometerAnimLoader.show();
    }

    /**
     * Sends the call through onClick, so it follows the same path as a real tap on the character.
     */
    public void setAnimEvent() {
        onClick(img_anim);
    }

    /**
     * Sends the call through onClick, so the login check applies just as it does for a real tap.
     */
    public void setMotionEvent() {
        onClick(mPedometerClickV);
    }

    /**
     * An inner class, so it can reach the fragment's resources and mPedometerAnimV.
     */
    public class PedometerLevelDrawableLoader extends CustomLevelDrawableLoader {

        public PedometerLevelDrawableLoader(ImageView targetV) {
            super(targetV);
        }

        @Override
        public void show(int level) {
            internalShow(level);
        }

        @Override
        protected void showSchema(ImageView targetV, Element element) {

            final PedometerElement theElement = (PedometerElement) element;
            targetV.clearAnimation();
            // drawableId must be an animation-list resource; any other drawable makes this cast
            // throw ClassCastException.
            AnimationDrawable animationDrawable = (AnimationDrawable) getResources().getDrawable(theElement.drawableId);
            animationDrawable.setOneShot(false);
            targetV.setImageDrawable(animationDrawable);
            animationDrawable.start();

            // The tag marks this run. A later showSchema call overwrites it, so the earlier
            // delayed stop sees a different tag and does nothing.
            final long tagTime = SystemClock.currentThreadTimeMillis();
            targetV.setTag(tagTime);

            // After 5 seconds the animation stops and the still frame is shown, but only if no
            // newer run has started.
            targetV.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if ((Long) (mPedometerAnimV.getTag()) == tagTime) {
                        stopPedometerAnim(theElement.stopDrawableId);
                    }
                }
            }, 5000);


        }

        /**
         * Stops the current frame animation if it is running, then swaps in the still image. Any
         * exception is swallowed.
         */
        private void stopPedometerAnim(int stopDrawableId) {
            try {
                Drawable animationDrawable = mPedometerAnimV.getDrawable();

                if (animationDrawable != null) {
                    if (AnimationDrawable.class.isInstance(animationDrawable)) {
                        AnimationDrawable tmp = (AnimationDrawable) animationDrawable;
                        if (tmp.isRunning())
                            tmp.stop();
                    }
                }

                mPedometerAnimV.setImageResource(stopDrawableId);
            } catch (Exception e) {

            }
        }
    }


    public class PedometerElement extends CustomLevelDrawableLoader.Element {
        /**
         * Still frame shown after the 5-second run of this level's animation.
         */
        private final int stopDrawableId;

        public PedometerElement(int level, int drawableId, int stopDrawableId) {
            super(level, drawableId);
            this.stopDrawableId = stopDrawableId;
        }
    }

    /**
     * Optional hook run after AnimManager.click when the character is tapped; null means no hook.
     */
    public CallClick callClick;

    public interface CallClick {
        void onClick();
    }

    public void setAnimClick(CallClick callClick) {
        this.callClick = callClick;
    }
}
