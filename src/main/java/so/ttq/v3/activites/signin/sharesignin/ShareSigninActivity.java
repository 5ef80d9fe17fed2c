/*
 * Shows a swipeable deck of share cards after a sign-in and lets the user share a screenshot of
 * the top card. The nickname, day and reference level come from the launch intent or saved state
 * and are kept in one ShareSigninInfo. That object is passed to the adapter and to every card
 * holder. resetData orders the cards so that unlocked ones come first. The fling listener rotates
 * the deck so it never runs out, and motto loading starts shortly after the cards are built. The
 * confirm button either shares the top card or auto-swipes until an unlocked card is on top, then
 * shares that one.
 */
package so.ttq.v3.activites.signin.sharesignin;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import androidx.annotation.Nullable;
import android.view.View;

import com.lorentzos.flingswipe.SwipeFlingAdapterView;

import cn.pelnovia.talnelor.android.libs.util.V;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import so.ttq.R;
import so.ttq.dialog.imp.ShareImageDialog;
import so.ttq.utils.ImageUtils;
import so.ttq.utils.TFileUtil;
import so.ttq.v3.app.activity.AppActivity;
import so.ttq.App;

public class ShareSigninActivity extends AppActivity {

    /**
     * Extra and saved-state keys, prefixed with the class's canonical name; createIntent writes
     * them and onCreate and onSaveInstanceState read and write the same keys.
     */
    static final String DATA_NICKNAME = ShareSigninActivity.class.getCanonicalName()
            + ".Data:Nickname";

    static final String DATA_DAY = ShareSigninActivity.class.getCanonicalName()
            + ".Data:Day";

    static final String DATA_REF_LEVEL = ShareSigninActivity.class.getCanonicalName()
            + ".Data:RefLevel";

    /**
     * Shared by reference with the adapter and every holder, so the level and day stored here
     * decide which cards appear unlocked and what day text they show.
     */
    private ShareSigninInfo info;

    private SwipeFlingAdapterView swipe;

    private View mCancal;

    private View mCommit;

    private ShareSigninAdapter adapter;

    /**
     * Main-thread handler from App, handed to the adapter for posting motto results back; it is
     * separate from mHandler, which drives the auto-swipe loop.
     */
    private Handler handler;

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Saving the three fields lets onCreate rebuild info after recreation; on that path the
        // bundle values override the intent extras.
        outState.putString(DATA_NICKNAME, info.mNickName);
        outState.putInt(DATA_DAY, info.mDay);
        outState.putInt(DATA_REF_LEVEL, info.mRefLevel);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops pending auto-swipe runnables so findMaxLevelBgHolder stops acting on the swipe
        // view once the activity is destroyed.
        mHandler.removeCallbacksAndMessages(null);
        App.destroyMainHandler();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        handler = App.createMainHandler();

        setContentView(R.layout.actvitiy_signin_share);

        {//info
            Intent intent = getIntent();
            if (intent != null) {
                info = new ShareSigninInfo();
                info.mNickName = intent.getStringExtra(DATA_NICKNAME);
                // Defaults are day 1 and reference level 0; with level 0 only the level-0 card
                // counts as unlocked.
                info.mDay = intent.getIntExtra(DATA_DAY, 1);
                info.mRefLevel = intent.getIntExtra(DATA_REF_LEVEL, 0);
            }

            if (savedInstanceState != null) {
                info.mNickName = savedInstanceState.getString(DATA_NICKNAME, "");
                info.mDay = savedInstanceState.getInt(DATA_DAY, 1);
                info.mRefLevel = savedInstanceState.getInt(DATA_REF_LEVEL, 0);
            }

        }

        {//view
            swipe = V.$(this, R.id.sharesignin_swipe);
            mCancal = V.$(this, R.id.v3_dialog_cancal);
            mCommit = V.$(this, R.id.v3_dialog_commit);
        }

        {//bind
            adapter = new ShareSigninAdapter(handler);
            adapter.bindInfo(info);
            // Deck order comes from resetData, so the first card shown is the highest level the
            // user has unlocked.
            adapter.setData(resetData(info.mRefLevel));
            swipe.setIsNeedSwipe(true);
            swipe.setAdapter(adapter);

            mCancal.setOnClickListener(mClickListener);
            mCommit.setOnClickListener(mClickListener);

            swipe.setFlingListener(new SwipeFlingAdapterView.onFlingListener() {
                @Override
                public void removeFirstObjectInAdapter() {
                    // The flung top card is moved to the end instead of being dropped, so the deck
                    // cycles indefinitely and the adapter never empties.
                    ShareSigninBean bean = adapter.mLsit.remove(0);
                    adapter.mLsit.add(bean);
                    adapter.notifyDataSetChanged();
                }

                @Override
                public void onLeftCardExit(Object dataObject) {

                }

                @Override
                public void onRightCardExit(Object dataObject) {

                }

                @Override
                public void onAdapterAboutToEmpty(int itemsInAdapter) {

                }

                @Override
                public void onScroll(float progress, float scrollXProgress) {

                }
            });
            // Holders register as observers only when getView builds them, so a notification sent
            // before the cards exist reaches none of them.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    adapter.resetMotto();
                }
            }, 800);

        }
    }

    /**
     * Builds the four cards for levels 0, 6, 11 and 16, pushing each unlocked card (refLevel at or
     * above its level) to the front and appending each locked one. With refLevel 11 the list goes
     * [0], [6,0], [11,6,0], [11,6,0,16]; with refLevel 3 it stays [0,6,11,16]. Unlocked cards
     * therefore come first with the highest on top, and locked cards follow in ascending order.
     */
    List<ShareSigninBean> resetData(int refLevel) {
        List<ShareSigninBean> list = new ArrayList<>();
        list.add(new ShareSigninBean(0
                , R.drawable.bg_sharesignin_1
                , R.color.fout_color_blue3
                , R.drawable.v3_bg_signinsucceed_day));

        if (refLevel >= 6) {
            list.add(0, new ShareSigninBean(6
                    , R.drawable.bg_sharesignin_2
                    , R.color.fout_color_blue3
                    , R.drawable.v3_bg_signinsucceed_day));
        } else {
            list.add(new ShareSigninBean(6
                    , R.drawable.bg_sharesignin_2
                    , R.color.fout_color_blue3
                    , R.drawable.v3_bg_signinsucceed_day));
        }

        if (refLevel >= 11) {
            list.add(0, new ShareSigninBean(11
                    , R.drawable.bg_sharesignin_3
                    , R.color.fout_color_white
                    , R.drawable.v3_bg_signinsucceed_day2));
        } else {
            list.add(new ShareSigninBean(11
                    , R.drawable.bg_sharesignin_3
                    , R.color.fout_color_white
                    , R.drawable.v3_bg_signinsucceed_day2));
        }


        if (refLevel >= 16) {
            list.add(0, new ShareSigninBean(16
                    , R.drawable.bg_sharesignin_4
                    , R.color.fout_color_blue3
                    , R.drawable.v3_bg_signinsucceed_day));
        } else {
            list.add(new ShareSigninBean(16
                    , R.drawable.bg_sharesignin_4
                    , R.color.fout_color_blue3
                    , R.drawable.v3_bg_signinsucceed_day));
        }
        return list;
    }

    private View.OnClickListener mClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.v3_dialog_cancal:
                    ShareSigninActivity.this.finish();
                    break;
                case R.id.v3_dialog_commit:
                    // The selected view is the top card, and its tag is the holder set in getView;
                    // a locked top card starts the auto-swipe search instead of sharing.
                    ShareSigninHolder holder = (ShareSigninHolder) swipe.getSelectedView().getTag();
                    if (holder.isActivate()) {
                        showDialog(holder.getChipView());
                    } else {
                        findMaxLevelBgHolder();
                    }
                    break;
            }
        }
    };

    private void showDialog(View view) {
        // The card is captured before its background is cleared, so the saved image keeps the
        // original background. The file name is ttq_sign_ plus the current time as
        // year_month_day_hour_minute_second, and the share dialog opens only when saving returns a
        // path.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy_MM_dd_HH_mm_ss");
        Bitmap screenBm = ImageUtils.getScreenShot(view);
        view.setBackgroundColor(Color.parseColor("#00FFFFFF"));
        if (screenBm != null) {
            String savePath = "ttq_sign_" + sdf.format(new Date());
            String filePath = TFileUtil
                    .saveImg2Local(ShareSigninActivity.this, screenBm, savePath);
            if (filePath != null) {
                swipe.moveX();
                new ShareImageDialog(this, filePath).show();
            }
        }
    }

    private Handler mHandler = new Handler();
    /**
     * Counts auto-swipes; its parity alternates the fling direction, starting to the right while
     * it is 0.
     */
    int count = 0;

    /**
     * Flings the top card away every 500 ms until an unlocked card is on top, then shares that
     * card. Each fling rotates the deck. Example with refLevel 6: the deck starts as [6,0,11,16],
     * and after two user swipes it is [11,16,6,0]. Commit then flings past 11 to [16,6,0,11], past
     * 16 to [6,0,11,16], and shares card 6.
     */
    private void findMaxLevelBgHolder() {
        ShareSigninHolder holder = (ShareSigninHolder) swipe.getSelectedView().getTag();
        if (holder.isActivate()) {
            showDialog(holder.getChipView());
        } else {
            if (count % 2 == 1) {
                swipe.swipeLeft(250);
            } else {
                swipe.swipeRight(250);
            }
            count++;

            // Each run calls findMaxLevelBgHolder again, which posts a fresh runnable only while
            // the top card is still locked.
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    mHandler.removeCallbacks(this);
                    findMaxLevelBgHolder();
                }
            }, 500);
        }
    }

    /**
     * Builds the launch intent carrying the nickname, day and reference level that onCreate reads
     * back.
     */
    public static Intent createIntent(Context context, String nickName, int day, int refLevel) {
        Intent intent = new Intent(context, ShareSigninActivity.class);
        intent.putExtra(DATA_NICKNAME, nickName);
        intent.putExtra(DATA_DAY, day);
        intent.putExtra(DATA_REF_LEVEL, refLevel);
        return intent;
    }
}
