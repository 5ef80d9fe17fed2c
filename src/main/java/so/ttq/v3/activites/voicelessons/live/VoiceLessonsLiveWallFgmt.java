/*
 * Runs the wall screen of a live voice lesson: a scrolling list of lesson messages, a pager of
 * slide images and a three-line strip of the latest audience messages. The host must call
 * setLectureId before the view is created, because the read-marker store and the slide-visibility
 * preference key are fixed from lectureid at that point. It then drives loading through
 * initWallMsgs, initBarrageMsg, loadWallMsgs, loadBarrageNew and disposeToTopPosition, and each
 * merges parsed results into the adapters. Taps inside rows reach onItemCallback, which opens
 * previews or profiles or drives the shared VoiceQueuePlayer. The player reports status back to
 * LiveWallAdapter, which redraws attached rows and, on finish, chains to the next voice message.
 */
package so.ttq.v3.activites.voicelessons.live;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.text.style.ImageSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.gridlayout.widget.GridLayout;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.AsyncTaskLoader;
import androidx.loader.content.Loader;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import cn.pelnovia.talnelor.android.libs.util.ContextUtil;
import cn.pelnovia.talnelor.android.libs.util.SharedPreferencesUtil;
import cn.pelnovia.talnelor.android.libs.util.V;
import cn.pelnovia.talnelor.android.tools.utils.BitmapUtil;
import cn.pelnovia.talnelor.t.tools.utils.ThreadUtil;

import com.belbefen.ttq.modules.user.ui.atys.UserInfoEnterLogic;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import so.ttq.AppAgentX;
import so.ttq.Config;
import so.ttq.R;
import so.ttq.dialog.imp.RewardDialog;
import so.ttq.dialog.imp.WithdrawDialog;
import so.ttq.factory.DialogFactory;
import so.ttq.protocol.iprivate.post.SetCollectProtocol;
import so.ttq.text.SpanColor;
import so.ttq.utils.AnalysisEmojiUtil;
import so.ttq.utils.CustomLinkMovementMethod;
import so.ttq.utils.DeminUtils;
import so.ttq.utils.THintUtil;
import so.ttq.utils.ToastUtils;
import so.ttq.v3.activites.chat.voiceplay.DefaultVoiceQueuePlayer;
import so.ttq.v3.activites.chat.voiceplay.OnVoicePlayStatusListener;
import so.ttq.v3.activites.chat.voiceplay.VoicePlayStatus;
import so.ttq.v3.activites.chat.voiceplay.VoiceQueuePlayer;
import so.ttq.v3.activites.photo.preview.PhotoPreviewActivity;
import so.ttq.v3.activites.voicelessons.Constant;
import so.ttq.v3.activites.voicelessons.OnFrgmentCallback2;
import so.ttq.v3.activites.voicelessons.protocol.GetAudienceMsgProtocol;
import so.ttq.v3.activites.voicelessons.protocol.GetWallMsgProtocol;
import so.ttq.v3.activites.voicelessons.protocol.PointGiftProtocol;
import so.ttq.v3.activites.voicelessons.protocol.WithdrawMsgProtocol;
import so.ttq.v3.app.fragment.AppFragment;
import so.ttq.v3.helper.imageload.ImageHelper;
import so.ttq.v3.helper.imageload.ImageHelperFactory;
import so.ttq.v3.parser.GsonSupport;
import so.ttq.v3.protocol.AppDataParcel;
import so.ttq.v3.protocol.Protocol;
import so.ttq.v4.ui.widgets.ScrollableLinearLayoutManager;

/**
 * Acts as the single item callback for both the wall adapter and the slide adapter, so every
 * in-row tap and every slide tap is handled by onItemCallback here. Only discussion clicks and
 * slide-page changes go out to the host, through mOnFragmentCallback.
 */
public class VoiceLessonsLiveWallFgmt extends AppFragment implements View.OnClickListener,
        LoaderManager.LoaderCallbacks<Object>, SwipeRefreshLayout.OnRefreshListener, OnItemCallblack {
    /**
     * Codes 1 and 8 are sent to the host through OnFrgmentCallback2. The remaining codes are
     * raised by row holders or the slide adapter and handled in onItemCallback.
     */
    public static final int CALLBACK_CODE_CLICK_DISCUSSION = 1;
    public static final int CALLBACK_CODE_CLICK_IMAGE = 2;
    public static final int CALLBACK_CODE_CLICK_IMAGES = 3;
    public static final int CALLBACK_CODE_CLICK_RETURN_SENDER = 4;
    public static final int CALLBACK_CODE_CLICK_PPT = 5;
    public static final int CALLBACK_CODE_CLICK_VOICE_POSITION = 6;
    public static final int CALLBACK_CODE_AUTO_VOICE_POSITION = 7;
    public static final int CALLBACK_CODE_CLICK_SENDER = 9;
    /**
     * Intent extra key under which onPageSelected passes the selected slide index along with
     * CALLBACK_CODE_SCROLL_PPT.
     */
    public static final String CALLBACK_DATA_PPT_POSITION =
            VoiceLessonsLiveWallFgmt.class.getCanonicalName() + ".Callback.Data:PPTPosition";
    public static final int CALLBACK_CODE_SCROLL_PPT = 8;//滑动ppt
    private static final String TAG = VoiceLessonsLiveWallFgmt.class.getCanonicalName() + ".Tag";
    /**
     * Loader ids; onCreateLoader and onLoadFinished switch on them to pick the loader type and the
     * adapter that receives the result.
     */
    static final int INIT_WALL_MSGS = 101;
    static final int INIT_BARRAGE_MSGS = 102;

    private TextView mSpeakerLiveState;
    private TextView mPPTGuidance;
    private ImageView mSpeakerIcon;
    private View mSlideGroup;
    private ViewPager mPPT;
    private View mBannerToggle;
    private View mDiscussionBtn;
    private RecyclerView mBarrageList;
    private ImageView mBarrageBtn;
    private View mIndexBtn;
    private RecyclerView mWallList;
    private SwipeRefreshLayout mRefreshLayout;
    private LiveWallAdapter mWallAdapter;
    private LinearLayoutManager mWallLayoutManager;
    private ImageHelper mImageHelper;
    private PPTAdapter mPPTAdapter;
    private BarrageAdapter mBarrageAdapter;
    private LinearLayoutManager mBarrageLayoutManager;
    private VoiceQueuePlayer mQueuePlayer;
    /**
     * Per-lecture store of which voice messages have been played. It is built in onCreateView from
     * the lectureid current at that moment.
     */
    private SPHelper mSP;
    /**
     * Each flag stops a second poll of the same kind from starting while one is in flight. The
     * matching onPostExecute clears it whether the request succeeded or not.
     */
    private boolean isLoadingBarrageNew;
    private boolean isLoadingWallNew;
    /**
     * Lecture id used in every request and as the preference key. It stays 0 until setLectureId is
     * called.
     */
    private long lectureid;
    /**
     * Preference file scoped to the current member, built when the fragment object is constructed.
     * It stores slide visibility as a boolean under the lecture id written as a string.
     */
    private SharedPreferences preferences = SharedPreferencesUtil.getSharedPreferences(AppAgentX.getApplication(), "community_user_" + Config.User.memberID());
    /**
     * Whether the row of the current voice message was attached at the last check.
     * disposeShowIndexBtn changes the index button only when this flips.
     */
    private boolean mInPlayPosition = false;
    /**
     * When false, CALLBACK_CODE_AUTO_VOICE_POSITION is ignored, so a finished voice does not chain
     * to the next one; manual taps still play.
     */
    private boolean isAutoPlay = true;
    /**
     * Set by the first disposeToTopPosition call and never cleared.
     */
    private boolean isLoadTop = false;
    /**
     * Null when the attached context does not implement OnFrgmentCallback2. Host-bound events and
     * the index button are then skipped.
     */
    private OnFrgmentCallback2 mOnFragmentCallback;

    private void showPPTGuidanceView(boolean show) {
        V.showVorInVisible(mPPTGuidance, show);
    }

    /**
     * Writes the one-based page counter. itemNum + 1 is added as an int before any string joins
     * it, so page 0 of 5 shows "1/5", not "01/5".
     */
    private void showPPTGuidance() {
        int itemNum = mPPT.getCurrentItem();
        int mount = mPPTAdapter.getCount();
        mPPTGuidance.setText(itemNum + 1 + "" + "/" + mount);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A context that is not an OnFrgmentCallback2 throws ClassCastException here, which is
        // swallowed and leaves the callback null.
        try {
            mOnFragmentCallback = (OnFrgmentCallback2) context;
        } catch (Exception ignored) {
        }
    }

    /**
     * Wires views, adapters and the voice player in one pass and hands the same ImageHelper to all
     * three adapters. The player is started at the end and released in onDestroy. Because mSP is
     * built from lectureid here, the lecture id set later has no effect on read markers.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View content = inflater.inflate(R.layout.fragment_lesson_live_wall, null);
        mPPTGuidance = (TextView) content.findViewById(R.id.livewall_guidance);
        mPPT = (ViewPager) content.findViewById(R.id.livewall_slide);
        mSlideGroup = content.findViewById(R.id.livewall_slide_group);
        mSpeakerIcon = ((ImageView) content.findViewById(R.id.voicelessons_wall_speaker_icon));
        mSpeakerLiveState = (TextView) content.findViewById(R.id.id_textview_title);
        mBannerToggle = content.findViewById(R.id.livewall_toggle);
        mRefreshLayout = (SwipeRefreshLayout) content.findViewById(R.id.id_recyclerview_refresh);
        mWallList = (RecyclerView) content.findViewById(R.id.id_recyclerview_live);
        mBarrageList = (RecyclerView) content.findViewById(R.id.livewall_barrage_list);
        mIndexBtn = content.findViewById(R.id.livewall_index_btn);
        mBarrageBtn = (ImageView) content.findViewById(R.id.livewall_barrage_btn);
        mDiscussionBtn = content.findViewById(R.id.livewall_discussion_btn);
        // Read markers are keyed by the lecture id known at this moment, so setLectureId must run
        // before this.
        mSP = new SPHelper(lectureid);
        mQueuePlayer = new DefaultVoiceQueuePlayer();
        // The player caches downloaded audio under the app cache directory.
        mQueuePlayer.bindNetCachePath(getContext().getCacheDir().getAbsolutePath());
        mImageHelper = ImageHelperFactory.FACTORY_GLIDE.create(this);
        mWallLayoutManager = new LinearLayoutManager(mWallList.getContext(), LinearLayoutManager.VERTICAL, false);
        mWallAdapter = new LiveWallAdapter(mImageHelper, getActivity());
        mWallAdapter.bindVoiceQueuePlayer(mQueuePlayer);
        mWallAdapter.bindSP(mSP);
        mBarrageAdapter = new BarrageAdapter(mImageHelper);
        // Scrolling is disabled in both directions, so the barrage strip shows only what
        // BarrageAdapter exposes (at most three rows) and cannot be dragged.
        mBarrageLayoutManager = new ScrollableLinearLayoutManager(mBarrageList.getContext(), LinearLayoutManager.VERTICAL, false).setCanScrollHorizontally(false).setCanScrollVertically(false);
        mPPTAdapter = new PPTAdapter(mImageHelper);
        // The page listener drives the page counter and reports page changes to the host.
        mPPT.addOnPageChangeListener(mOnPageChangeListener);
        mBarrageList.setLayoutManager(mBarrageLayoutManager);
        mBarrageList.setAdapter(mBarrageAdapter);
        mWallList.setLayoutManager(mWallLayoutManager);
        mWallList.setAdapter(mWallAdapter);
        mPPT.setAdapter(mPPTAdapter);
        showIndexBtn(false);
        // showSlide also stores true under the current lecture id key.
        showSlide(true);
        showBarrageList(true);
        showPPTGuidanceView(false);
        mIndexBtn.setOnClickListener(this);
        mDiscussionBtn.setOnClickListener(this);
        mBarrageBtn.setOnClickListener(this);
        mBannerToggle.setOnClickListener(this);
        // Every scroll of the wall rechecks whether the playing row is on screen to show or hide
        // the jump-back button.
        mWallList.addOnScrollListener(mScrollListener);
        mRefreshLayout.setOnRefreshListener(this);
        // Row holders report through the adapter's relay to this fragment's onItemCallback; slide
        // taps come through the same method.
        mWallAdapter.bindItemCallback(this);
        mPPTAdapter.bindOnItemClickListener(this);
        // Starts the queue player; it must be running before any row asks it to play.
        mQueuePlayer.action();
        return content;
    }

    /**
     * onScrolled fires for each scroll step, so the index button follows the playing row's
     * visibility while the list moves.
     */
    private RecyclerView.OnScrollListener mScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            disposeShowIndexBtn();
        }
    };

    /**
     * Hides the page counter; it is posted by the page listener when scrolling stops and any
     * exception it raises is ignored.
     */
    private Runnable pptDelayedRunnable = new Runnable() {
        @Override
        public void run() {
            try {
                showPPTGuidanceView(false);
            } catch (Exception ignored) {
            }
        }
    };

    private ViewPager.OnPageChangeListener mOnPageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageSelected(int position) {
            if (mOnFragmentCallback != null) {
                Intent data = new Intent();
                data.putExtra(CALLBACK_DATA_PPT_POSITION, position);
                mOnFragmentCallback.onCallbackResult(getId(), CALLBACK_CODE_SCROLL_PPT, -1, data);
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {
            //停止滑动5秒后隐藏页码
            if (state == ViewPager.SCROLL_STATE_IDLE) {
                mPPTGuidance.postDelayed(pptDelayedRunnable, 5000L);
            } else {
                mPPTGuidance.removeCallbacks(pptDelayedRunnable);
                showPPTGuidanceView(true);
            }
            showPPTGuidance();
        }
    };

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ViewGroup.LayoutParams layoutParams = mPPT.getLayoutParams();
        int screenWidth = ContextUtil.getScreenWidth(getContext());
        layoutParams.height = screenWidth / 2;
        mPPT.setLayoutParams(layoutParams);
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * Frees the player started in onCreateView.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        mQueuePlayer.release();
    }

    /**
     * The button's selected state mirrors the strip's visibility, which lets onClick toggle it by
     * negating isSelected.
     */
    void showBarrageList(boolean show) {
        mBarrageBtn.setSelected(show);
        V.showVorGone(mBarrageList, show);
    }

    void showIndexBtn(boolean show) {
        V.showVorGone(mIndexBtn, show);
    }

    /**
     * Besides changing visibility, stores the choice under the lecture id as text, for example key
     * "42" for lecture 42. commit writes synchronously on the calling thread.
     */
    void showSlide(boolean show) {
        mBannerToggle.setSelected(show);
        V.showVorGone(mSlideGroup, show);
        preferences.edit().putBoolean(lectureid + "", show).commit();
    }

    /**
     * Scrolls the row of the current voice message to the top of the list. If nothing has played
     * (currentId -1) or that message is no longer in the list, findPositionById gives -1 and
     * nothing scrolls.
     */
    void toPlayPosition() {
        int positionById = mWallAdapter.findPositionById(mWallAdapter.getCurrentId());
        if (-1 != positionById) {
            mWallLayoutManager.scrollToPositionWithOffset(positionById, 0);
        }
    }

    public final void toTopPosition() {
        mWallLayoutManager.scrollToPosition(0);
    }

    public final void toBottomPosition() {
        // Scrolls to index itemCount - 1, the last row.
        mWallLayoutManager.scrollToPosition(mWallAdapter.getItemCount() - 1);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.livewall_barrage_btn) {
            showBarrageList(!v.isSelected());
        } else if (v.getId() == R.id.livewall_toggle) {
            showSlide(!v.isSelected());
        } else if (v.getId() == R.id.livewall_index_btn) {
            if (mOnFragmentCallback != null) toPlayPosition();
        } else if (v.getId() == R.id.livewall_discussion_btn) {
            if (mOnFragmentCallback != null)
                mOnFragmentCallback.onCallbackResult(getId(), CALLBACK_CODE_CLICK_DISCUSSION, -1, null);
        }
    }

    @Override
    public Loader<Object> onCreateLoader(int id, Bundle args) {
        switch (id) {
            case INIT_BARRAGE_MSGS:
                return new DiscussionLoader(getContext(), lectureid, -1, -1, 30);
            case INIT_WALL_MSGS:
                return new WallMsgLoader(getContext(), lectureid, -1, -1, 0, 10, 0);
        }
        return null;
    }

    @Override
    public void onLoadFinished(Loader<Object> loader, Object data) {
        if (loader != null && data != null) {
            switch (loader.getId()) {
                case INIT_BARRAGE_MSGS:
                    LiveWapper barrageWapper = (LiveWapper) data;
                    Collections.reverse(barrageWapper.list);
                    mBarrageAdapter.reset(barrageWapper.list);
                    break;
                case INIT_WALL_MSGS:
                    LiveWapper wallWapper = (LiveWapper) data;
                    // The wrapper itself is stored as the tag before reversing, so the tag's list
                    // is the same, now reversed, list object.
                    mWallAdapter.setTag(wallWapper);
                    Collections.reverse(wallWapper.list);
                    mWallAdapter.reset(wallWapper.list);
                    break;
            }
        }
    }

    @Override
    public void onLoaderReset(Loader<Object> loader) {

    }

    /**
     * Status 1 fills the start-time string with startTime; 0 and 2 use fixed strings. Any other
     * value leaves the current text unchanged.
     */
    public void showSpeakerLiveState(int lectureStatus, String startTime) {
        switch (lectureStatus) {
            case 0:
                mSpeakerLiveState.setText(getString(R.string.voicelessons_live_fgmt_idle));
                break;
            case 1:
                mSpeakerLiveState.setText(getString(R.string.voicelessons_live_fgmt_start, startTime));
                break;
            case 2:
                mSpeakerLiveState.setText(getString(R.string.voicelessons_live_fgmt_end));
                break;
        }
    }

    public void showSpeakerIcon(String masterAvatar) {
        mImageHelper.displayRoundTransform(masterAvatar, mSpeakerIcon);
    }

    public void setLectureId(long mLectureId) {
        // Read when the view is created and whenever a request or preference key is built, so it
        // must be set before onCreateView and before any load call.
        lectureid = mLectureId;
    }

    /**
     * An empty slide list hides the slide group and its toggle, and also stores false for this
     * lecture through showSlide. A non-empty list restores the stored visibility, defaulting to
     * shown, and brings the toggle back.
     */
    public void resetPPT(List<String> pptUrls) {
        mPPTAdapter.reset(pptUrls);
        if (pptUrls.size() == 0) {//后台返回的ppt为空
            showSlide(false);
            V.showVorGone(mBannerToggle, false);
        } else {
            showSlide(preferences.getBoolean(lectureid + "", true));
            V.showVorGone(mBannerToggle, true);
        }
    }

    public void showPPT(int pptIndex) {
        mPPT.setCurrentItem(pptIndex);
    }

    public void initBarrageMsg() {
        // initLoader reuses an existing loader with this id, and WallMsgLoader only fetches when
        // it holds no result, so repeated calls do not send a new request once data is in.
        getLoaderManager().initLoader(INIT_BARRAGE_MSGS, null, this);
    }

    public void initWallMsgs() {
        getLoaderManager().initLoader(INIT_WALL_MSGS, null, this);
    }

    @Override
    public void onRefresh() {
        mRefreshLayout.setRefreshing(true);
        LiveWapper tag = (LiveWapper) mWallAdapter.getTag();
        // The tag holds the last wrapper stored by the initial load, a non-empty newer load or a
        // history load. An empty
        // list from whichever ran last ends the refresh here without a request, and the spinner is
        // cleared.
        if (tag != null && tag.list.size() == 0) {
            ToastUtils.show("到顶了");
            mRefreshLayout.setRefreshing(false);
            return;
        }
        // Fetches the page before the first row; loadWallHistory clears the spinner when it
        // finishes, including on failure.
        loadWallHistory();
    }

    @Override
    public void onItemCallback(int callbackCode, int itemMasLongger, Intent data) {
        switch (callbackCode) {
            case CALLBACK_CODE_CLICK_SENDER://点击发送者
            case CALLBACK_CODE_CLICK_RETURN_SENDER:
                // A sender tap opens the profile of the row's own sender. A tap on the quoted name
                // opens the sender of the first returned_msg_info entry.
                long userId = callbackCode == CALLBACK_CODE_CLICK_SENDER ? ((LiveMsg) mWallAdapter.getItem(itemMasLongger)).sender_member_id : ((LiveMsg) mWallAdapter.getItem(itemMasLongger)).returned_msg_info.get(0).sender_member_id;
                UserInfoEnterLogic.enterUserInfoLauncher(getContext(), userId);
                break;
            case VoiceLessonsLiveWallFgmt.CALLBACK_CODE_CLICK_IMAGE:
            case VoiceLessonsLiveWallFgmt.CALLBACK_CODE_CLICK_IMAGES:
                LiveMsg item = (LiveMsg) mWallAdapter.getItem(itemMasLongger);
                int index = 0;
                // ImageHolder sends null data for a single image, so getIntExtra throws
                // NullPointerException here. The catch keeps index 0, which opens the preview on
                // the first image.
                try {
                    index = data.getIntExtra("index", 0);
                } catch (Exception ignore) {
                }
                List<LiveMsgContent.Image> images = item.content.images;
                // The preview receives every image URL of the message, in order, starting at the
                // tapped index.
                String[] urls = new String[images.size()];
                for (int i = 0; i < item.content.images.size(); i++)
                    urls[i] = item.content.images.get(i).image_url;
                PhotoPreviewActivity.into(getActivity(), urls, index);
                break;
            case CALLBACK_CODE_CLICK_VOICE_POSITION:
                // A tap on the voice that is already playing cancels it. Any other tap stops the
                // player, marks the message read, records it as current and starts it. The current
                // URL is set before play so the FINISH check in the adapter matches this clip.
                long UID = data.getLongExtra(Intent.EXTRA_UID, -1);
                if (-1 != UID) {
                    LiveMsg item1 = (LiveMsg) mWallAdapter.findItemById(UID);
                    String play_url = item1.content.audio.play_url;
                    if (mQueuePlayer.isPlaying(item1.content.audio.play_url)) {
                        mQueuePlayer.cancel(play_url);
                    } else {
                        mQueuePlayer.stop();
                        mSP.read(UID);
                        mWallAdapter.setCurrentId(UID);
                        mWallAdapter.setCurrentUrl(play_url);
                        mQueuePlayer.play(play_url, mWallAdapter);
                    }
                    disposeShowIndexBtn();
                }
                break;
            case CALLBACK_CODE_AUTO_VOICE_POSITION:
                // Raised by LiveWallAdapter.nextVoice after a clip finishes. Unlike a manual tap
                // the player is not stopped first, and the new clip is marked read and made
                // current before it plays.
                if (isAutoPlay) {
                    long voiceID = data.getLongExtra(Intent.EXTRA_UID, -1);
                    if (-1 != voiceID) {
                        String url = ((LiveMsg) mWallAdapter.findItemById(voiceID)).content.audio.play_url;
                        mWallAdapter.setCurrentId(voiceID);
                        mWallAdapter.setCurrentUrl(url);
                        mSP.read(voiceID);
                        mQueuePlayer.play(url, mWallAdapter);
                        disposeShowIndexBtn();
                    }
                }
                break;
            case CALLBACK_CODE_CLICK_PPT:
                // Opens the full-screen preview over every slide URL, starting at the tapped
                // slide.
                List<String> pptPaths = mPPTAdapter.mPPTPaths;
                String[] pptUrls = pptPaths.toArray(new String[pptPaths.size()]);
                PhotoPreviewActivity.into(getActivity(), pptUrls, itemMasLongger);
                break;
        }
    }

    /**
     * Shows the jump-back button only when the current voice row leaves the screen after it had
     * been visible, and hides it when it returns. Example: the row is attached (flag becomes true,
     * button hidden), then scrolls off (flag false, button shown if a host callback exists and
     * currentId is not -1). A row never seen on screen since start leaves the button unchanged.
     */
    private void disposeShowIndexBtn() {
        if (mWallLayoutManager != null) {
            boolean contains = mWallAdapter.displayContainsId(mWallAdapter.getCurrentId());
            if (!contains && mInPlayPosition) {
                mInPlayPosition = false;
                if (mOnFragmentCallback != null && -1 != mWallAdapter.getCurrentId()) {
                    showIndexBtn(true);
                }
            } else if (contains && !mInPlayPosition) {
                mInPlayPosition = true;
                if (mOnFragmentCallback != null) {
                    showIndexBtn(false);
                }
            }
        }
    }

    public void withdrawMsg(long msg_id) {
        // Every row with this id is marked withdrawn; the loop does not stop at the first match.
        for (int i = 0; i < mWallAdapter.mItems.size(); i++) {
            LiveMsg liveMsg = (LiveMsg) mWallAdapter.mItems.get(i);
            if (liveMsg.msg_id == msg_id) {
                liveMsg.status = -1;
                if (liveMsg.status == -1) {
                    // For content types 2 and 6 a broadcast tells an open photo preview which
                    // image was withdrawn, passing the first image URL under "path".
                    if (liveMsg.content_type == 2 || liveMsg.content_type == 6) {

                        //发送图片消息广播
                        Intent intent = new Intent();
                        intent.setAction(PhotoPreviewActivity.ACTION_MSG_WITHDRAW);
                        intent.putExtra("path", liveMsg.content.images.get(0).image_url);
                        getActivity().sendBroadcast(intent);
                    }
                }
            }
        }
        // Rebinding every row lets getItemViewType switch withdrawn rows to ITEM_WITHDRAW and lets
        // onBindViewHolder stop a withdrawn voice that is playing.
        mWallAdapter.notifyDataSetChanged();
    }

    public void updatePPTPosition(int pptIndex) {
        mPPT.setCurrentItem(pptIndex);
    }

    /**
     * Fetches up to 10 messages after the last row and appends them. An empty or failed result
     * leaves the list and the tag unchanged. A non-empty one becomes the new tag and the list
     * scrolls to the new last row 100 ms after the insert is posted.
     */
    public void loadWallMsgs() {
        if (isLoadingWallNew) return;
        isLoadingWallNew = true;
        new AsyncTask<Object, Void, LiveWapper>() {
            @Override
            protected void onPostExecute(LiveWapper liveWapper) {
                super.onPostExecute(liveWapper);
                if (liveWapper != null) {
                    if (liveWapper.list.size() != 0) {
                        mWallAdapter.setTag(liveWapper);
                        Collections.reverse(liveWapper.list);
                        mWallAdapter.append(liveWapper.list);
                        mWallList.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                mWallLayoutManager.scrollToPositionWithOffset(mWallAdapter.getItemCount() - 1, 0);
                                mWallList.removeCallbacks(this);
                            }
                        }, 100L);
                    }
                }
                isLoadingWallNew = false;
            }

            @Override
            protected LiveWapper doInBackground(Object... objects) {
                // The last row is read on the background thread through the adapter's locked
                // getItem. With no rows the lookup throws, and -1 is sent as the start id.
                long lastMsgId = -1;
                try {
                    lastMsgId = ((LiveMsg) mWallAdapter.getItem(mWallAdapter.getItemCount() - 1)).msg_id;
                } catch (Exception ignore) {
                }
                // Arguments follow the order start id, direction, page, page size, time point:
                // direction 1 from the last id, page 0, 10 messages.
                GetWallMsgProtocol protocol = new GetWallMsgProtocol(lectureid, lastMsgId, 1L, 0L, 10L, 0L);
                try {
                    AppDataParcel dataP = (AppDataParcel) protocol.submit();
                    if (dataP.isSucceed()) {
                        return GsonSupport.IMPL.parseJson(dataP.getDataString(), LiveWapper.class);
                    }
                } catch (Protocol.ProtocolException e) {
                    e.printStackTrace();
                }
                return null;
            }
        }.execute();
    }

    /**
     * Fetches up to 10 messages before the first row and inserts them at the top. Any non-null
     * result, even an empty one, replaces the tag, and an empty one shows a toast instead of
     * inserting.
     */
    private void loadWallHistory() {
        new AsyncTask<Object, Void, LiveWapper>() {
            @Override
            protected void onPostExecute(LiveWapper liveWapper) {
                super.onPostExecute(liveWapper);
                if (liveWapper != null) {
                    mWallAdapter.setTag(liveWapper);
                    if (liveWapper.list.size() == 0) {
                        ToastUtils.show("到顶了");
                    } else {
                        Collections.reverse(liveWapper.list);
                        mWallAdapter.appendTop(liveWapper.list);
                    }
                }
                // Runs on every outcome, so the pull-to-refresh spinner stops even when the
                // request failed and returned null.
                mRefreshLayout.setRefreshing(false);
            }

            @Override
            protected LiveWapper doInBackground(Object[] objects) {
                // With no rows the lookup throws and -1 is sent as the start id.
                long firstMsgId = -1;
                try {
                    firstMsgId = ((LiveMsg) mWallAdapter.getItem(0)).msg_id;
                } catch (Exception ignore) {
                }
                GetWallMsgProtocol protocol = new GetWallMsgProtocol(lectureid, firstMsgId, -1L, 0L, 10L, 0L);
                try {
                    AppDataParcel dataP = (AppDataParcel) protocol.submit();
                    if (dataP.isSucceed()) {
                        return GsonSupport.IMPL.parseJson(dataP.getDataString(), LiveWapper.class);
                    }
                } catch (Protocol.ProtocolException e) {
                    e.printStackTrace();
                }
                return null;
            }
        }.execute();
    }

    /**
     * Wall loader for the first page. The parsed wrapper is kept in a field so a restart of the
     * loader does not fetch again. A failed request leaves it null, so the next start retries.
     */
    private static class WallMsgLoader extends AsyncTaskLoader {

        private LiveWapper wapper;
        private long lectureId;
        private long startMsgId;
        private long direction;
        private int page;
        private int pageSize;
        private long timePoint;

        public WallMsgLoader(Context context, long lectureId, long direction, long startMsgId, int page, int pageSize, long timePoint) {
            super(context);
            this.lectureId = lectureId;
            this.direction = direction;
            this.startMsgId = startMsgId;
            this.page = page;
            this.pageSize = pageSize;
            this.timePoint = timePoint;
        }

        @Override
        public Object loadInBackground() {
            GetWallMsgProtocol protocol = new GetWallMsgProtocol(lectureId, startMsgId, direction, page, pageSize, timePoint);
            try {
                AppDataParcel dataP = (AppDataParcel) protocol.submit();
                if (dataP.isSucceed()) {
                    wapper = GsonSupport.IMPL.parseJson(dataP.getDataString(), LiveWapper.class);
                    return wapper;
                }
            } catch (Protocol.ProtocolException e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onStartLoading() {
            super.onStartLoading();
            // Fetches only when no result has been cached; a successful earlier load makes later
            // starts skip forceLoad.
            if (wapper == null)
                forceLoad();
        }
    }

    /**
     * Keeps every received audience message in mItems but exposes only the last DISPLAY_SIZE (3)
     * through mDisplayItems. Position and count calls refer to the displayed window, not to the
     * full history.
     */
    private static class BarrageAdapter extends RecyclerView.Adapter<BarrageHolder> {
        static final int DISPLAY_SIZE = 3;
        private final List mItems = new ArrayList();
        private final List mDisplayItems = new ArrayList();
        private final ImageHelper mImageHelper;

        BarrageAdapter(ImageHelper imageHelper) {
            mImageHelper = imageHelper;
        }

        @Override
        public BarrageHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View content = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_voicelessonslive_barrage_normall, parent, false);
            BarrageHolder result = new BarrageHolder(content);
            result.bindImageHelper(mImageHelper);
            return result;
        }

        @Override
        public void onBindViewHolder(BarrageHolder holder, int position) {
            holder.bind(getItem(position));
            holder.refresh();
        }

        public Object getItem(int position) {
            return mDisplayItems.get(position);
        }

        @Override
        public int getItemCount() {
            return mDisplayItems.size();
        }

        /**
         * Replaces everything and shows the tail of the new list: with 5 messages, entries 2, 3
         * and 4 are displayed; with 2, both are.
         */
        public synchronized void reset(List wapper) {
            mItems.clear();
            mDisplayItems.clear();
            mItems.addAll(wapper);
            if (mItems.size() <= DISPLAY_SIZE) mDisplayItems.addAll(mItems);
            else {
                int i = mItems.size();
                mDisplayItems.addAll(mItems.subList(i - DISPLAY_SIZE, i));
            }
            notifyDataSetChanged();
        }

        /**
         * Adds one message at the bottom, then drops the top row once more than three are shown.
         * The insert is notified before the removal so the window slides by one row.
         */
        public synchronized void append(Object obj) {
            mItems.add(obj);
            mDisplayItems.add(obj);
            notifyItemInserted(mDisplayItems.size() - 1);
            if (mDisplayItems.size() > DISPLAY_SIZE) {
                mDisplayItems.remove(0);
                notifyItemRemoved(0);
            }
        }
    }

    /**
     * Row of the barrage strip: avatar plus text, with a question icon in front when the message
     * is marked as a question.
     */
    private static class BarrageHolder extends RecyclerView.ViewHolder {
        final TextView content;
        final ImageView icon;
        /**
         * Placeholder put in front of question text and then covered by an ImageSpan, so the icon
         * takes its place.
         */
        static final String IMAGE_TAG = "[questionTag]";
        Object mObj;
        ImageHelper mHelper;

        public BarrageHolder(View itemView) {
            super(itemView);
            content = ((TextView) itemView.findViewById(R.id.item_voicelive_barrage_text));
            icon = ((ImageView) itemView.findViewById(R.id.item_voicelive_barrage_icon));
        }

        /**
         * bind must run first, since the message is read from mObj. is_question equal to 1 selects
         * the icon variant.
         */
        public void refresh() {
            LiveMsg msg = ((LiveMsg) mObj);
            mHelper.displayRoundTransform(msg.sender_avatar, icon);
            if (msg.is_question == 1L) showQuestion(msg);
            else showMsg(msg);
        }

        void showMsg(LiveMsg msg) {
            SpannableStringBuilder exp =
                    AnalysisEmojiUtil.getExpressionString(content.getContext(), msg.content.text.words);
            content.setText(exp, TextView.BufferType.SPANNABLE);
        }

        /**
         * The placeholder's index is looked up in the parsed text rather than the source string,
         * and the span covers exactly its length. The icon bitmap is scaled to 6 dp on each side
         * and aligned to the text baseline.
         */
        void showQuestion(LiveMsg msg) {
            String source = IMAGE_TAG + msg.content.text.words;
            SpannableStringBuilder exp =
                    AnalysisEmojiUtil.getExpressionString(content.getContext(), source);
            final int imgIdx = exp.toString().indexOf(IMAGE_TAG);
            Bitmap bmp = BitmapUtil.fromResource(content.getContext(), R.drawable.ic_voicelessonse_question, DeminUtils.dip2px(content.getContext(), 6), DeminUtils.dip2px(content.getContext(), 6)); //需要将图标进行缩小
            exp.setSpan(new ImageSpan(content.getContext(), bmp, ImageSpan.ALIGN_BASELINE), imgIdx, imgIdx + IMAGE_TAG.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            content.setText(exp, TextView.BufferType.SPANNABLE);
        }

        public void bindImageHelper(ImageHelper imgHelper) {
            mHelper = imgHelper;
        }

        public void bind(Object data) {
            mObj = data;
        }
    }

    /**
     * Polls for up to 30 audience messages after the newest displayed one. With an empty strip the
     * lookup throws and -1 is used. Results are appended one by one in response order, without the
     * reversal done on the first load, and each append slides the three-row window. Any failure is
     * swallowed and leaves the strip as it was.
     */
    public void loadBarrageNew() {
        if (isLoadingBarrageNew) return;
        isLoadingBarrageNew = true;
        new AsyncTask<Object, Void, LiveWapper>() {
            @Override
            protected void onPostExecute(LiveWapper liveWapper) {
                super.onPostExecute(liveWapper);
                if (liveWapper != null) {
                    for (int i = 0; i < liveWapper.list.size(); i++) {
                        mBarrageAdapter.append(liveWapper.list.get(i));
                    }
                }
                isLoadingBarrageNew = false;
            }

            @Override
            protected LiveWapper doInBackground(Object[] objects) {
                long currentMsgId = -1;
                try {
                    currentMsgId = ((LiveMsg) mBarrageAdapter.getItem(mBarrageAdapter.getItemCount() - 1)).msg_id;
                } catch (Exception ignore) {
                }
                GetAudienceMsgProtocol audiP = new GetAudienceMsgProtocol(lectureid, currentMsgId, 1, 0, 30, 0, 0);
                try {
                    AppDataParcel dataP = (AppDataParcel) audiP.submit();
                    if (dataP.isSucceed()) {
                        return GsonSupport.IMPL.parseJson(dataP.getDataString(), LiveWapper.class);
                    }
                } catch (Exception ignore) {
                }
                return null;
            }
        }.execute();
    }

    /**
     * Read in onItemCallback when the adapter asks to play the next voice.
     */
    public void setAutoPlay(boolean isAutoPlay) {
        this.isAutoPlay = isAutoPlay;
    }

    public boolean getIsAutoPlay() {
        return isAutoPlay;
    }

    public void disposeToTopPosition() {
        // Only the first call fetches. isLoadTop stays true afterwards, so later calls only scroll
        // to the top. The request passes the first row's id, direction -1, page 1 and page size -1,
        // and a dialog is shown while it runs.
        if (isLoadTop) {
            toTopPosition();
            return;
        }
        isLoadTop = true;
        // The first row's id is read on the main thread and passed to the task as its argument;
        // with no rows it stays -1.
        long lastMsgId = -1;
        try {
            lastMsgId = ((LiveMsg) mWallAdapter.getItem(0)).msg_id;
        } catch (Exception ignore) {
        }
        new AsyncTask<Long, Long, LiveWapper>() {
            Dialog dialog;

            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                // The progress dialog is shown before the request starts and dismissed in
                // onPostExecute.
                dialog = DialogFactory.optionDialog(getActivity(), DialogFactory.Type.BAR, 1);
                dialog.show();
            }

            @Override
            protected void onPostExecute(LiveWapper liveWapper) {
                super.onPostExecute(liveWapper);
                // Older messages are reversed and inserted at the top. On failure nothing is
                // inserted, but the dialog is still dismissed and the list still scrolls to the
                // top.
                if (liveWapper != null) {
                    Collections.reverse(liveWapper.list);
                    mWallAdapter.appendTop(liveWapper.list);
                }
                dialog.dismiss();
                toTopPosition();
            }

            @Override
            protected LiveWapper doInBackground(Long... args) {
                GetWallMsgProtocol protocol = new GetWallMsgProtocol(lectureid, args[0], -1L, 1L, -1L, 0L);
                try {
                    AppDataParcel dataP = (AppDataParcel) protocol.submit();
                    if (dataP.isSucceed()) {
                        return GsonSupport.IMPL.parseJson(dataP.getDataString(), LiveWapper.class);
                    }
                } catch (Protocol.ProtocolException e) {
                    e.printStackTrace();
                }
                return null;
            }
        }.execute(Long.valueOf(lastMsgId));
    }

    /**
     * Slide pager whose pages are ImageViews created per position and tagged with their index
     * under KEY_INDEX. A tap reads that tag back and reports CALLBACK_CODE_CLICK_PPT with the
     * index. The fragment also reads mPPTPaths directly to build the preview list.
     */
    private static class PPTAdapter extends PagerAdapter implements View.OnClickListener {
        static final int KEY_INDEX = 50331648;
        private OnItemCallblack mOnItemCallback;
        private final List<String> mPPTPaths = new ArrayList<>();
        private final ImageHelper mHelper;

        PPTAdapter(ImageHelper imageHelper) {
            mHelper = imageHelper;
        }

        @Override
        public int getCount() {
            return mPPTPaths.size();
        }

        public void reset(List<String> pptUrls) {
            mPPTPaths.clear();
            mPPTPaths.addAll(pptUrls);
            notifyDataSetChanged();
        }

        public void bindOnItemClickListener(OnItemCallblack callback) {
            mOnItemCallback = callback;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removes the page view that instantiateItem returned as the page object.
            container.removeView((View) object);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            ImageView imageView = new ImageView(container.getContext());
            String url = mPPTPaths.get(position);
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            imageView.setTag(KEY_INDEX, position);
            container.addView(imageView);
            mHelper.display(url, imageView);
            imageView.setOnClickListener(this);
            return imageView;
        }

        @Override
        public void onClick(View v) {
            try {
                // Any failure reading the tag or in the callback is swallowed, so a bad tap does
                // nothing.
                int index = (Integer) v.getTag(KEY_INDEX);
                if (mOnItemCallback != null)
                    mOnItemCallback.onItemCallback(CALLBACK_CODE_CLICK_PPT, index, null);
            } catch (Exception ignore) {
            }
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }
    }

    /**
     * Wall adapter and player listener in one. It maps each message to one of the holder types and
     * tracks which holders are attached so player updates redraw only visible rows. It also holds
     * the current voice id and URL used to chain playback.
     */
    private static class LiveWallAdapter extends RecyclerView.Adapter<AbstractWallMsgHolder> implements OnVoicePlayStatusListener {
        static final int ITEM_UNKNOWN = 0;
        static final int ITEM_TEXT = 1;
        static final int ITEM_IMAGE = 2;
        static final int ITEM_VOICE = 3;
        static final int ITEM_ANSWER_TEXT = 4;
        static final int ITEM_ANSWER_IMAGE = 5;
        static final int ITEM_ANSWER_VOICE = 6;
        static final int ITEM_ANSWER_IMAGE_TEXT = 7;
        static final int ITEM_ANSWER_IMAGE_VOICE = 8;
        static final int ITEM_SYSTEM_TEXT = 9;
        static final int ITEM_WITHDRAW = 10;
        static final int ITEM_REWARD = 11;
        private final List mItems = new ArrayList();
        /**
         * Holders currently attached to the window, kept by the attach and detach callbacks.
         * displayContainsId and refreshDisplayHolders walk this list.
         */
        private final List<AbstractWallMsgHolder> displayHolders = new ArrayList<>();
        private final ImageHelper mHelper;
        private VoiceQueuePlayer mVoicePlayer;
        private OnItemCallblack mBindOnItemCalblack;
        private String currentUrl;//当前play的url，多种地方设置设置，酌情用
        /**
         * Message id of the current voice; -1 means none has been played yet.
         */
        private long currentId = -1;
        private SPHelper mSp;
        private Object tag;//暂且使用该tag做唯一封装
        private Activity activity;

        public void bindVoiceQueuePlayer(VoiceQueuePlayer splayer) {
            mVoicePlayer = splayer;
        }

        public void bindItemCallback(OnItemCallblack calblack) {
            mBindOnItemCalblack = calblack;
        }

        LiveWallAdapter(ImageHelper imageHelper, Activity activity) {
            mHelper = imageHelper;
            this.activity = activity;
        }

        /**
         * Relay handed to every holder, so holders keep one stable callback and the fragment's
         * handler can be bound after holders exist. Nothing is forwarded while none is bound.
         */
        private final OnItemCallblack mChildItemCallback = new OnItemCallblack() {
            @Override
            public void onItemCallback(int callbackCode, int itemMasLongger, Intent data) {
                if (mBindOnItemCalblack != null)
                    mBindOnItemCalblack.onItemCallback(callbackCode, itemMasLongger, data);
            }
        };

        @Override
        public void onViewAttachedToWindow(AbstractWallMsgHolder holder) {
            super.onViewAttachedToWindow(holder);
            synchronized (displayHolders) {
                displayHolders.add(holder);
            }
            // Lets a voice holder restart its animation when it comes back on screen while its
            // clip still plays.
            holder.onAttachedToWindow();
        }

        @Override
        public void onViewDetachedFromWindow(AbstractWallMsgHolder holder) {
            super.onViewDetachedFromWindow(holder);
            synchronized (displayHolders) {
                displayHolders.remove(holder);
            }
            holder.onDetachedToWindow();
        }

        @Override
        public AbstractWallMsgHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View content;
            AbstractWallMsgHolder result;
            switch (viewType) {
                case ITEM_TEXT:
                    content = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_livewall_text, parent, false);
                    result = new TextHolder(content, this);
                    break;
                case ITEM_IMAGE:
                    content = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_livewall_image, parent, false);
                    result = new ImageHolder(content, this);
                    break;
                case ITEM_VOICE:
                    content = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_livewall_voice, parent, false);
                    result = new VoiceHolder(content, this);
                    break;
                case ITEM_ANSWER_TEXT:
                    content = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_livewall_answer_text, parent, false);
                    result = new AnswerTextHolder(content, this);
                    break;
                case ITEM_ANSWER_IMAGE:
                    content = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_livewall_answer_image, parent, false);
                    result = new AnswerImageHolder(content, this);
                    break;
                case ITEM_ANSWER_VOICE:
                    content = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_livewall_answer_voice, parent, false);
                    result = new AnswerVoiceHolder(content, this);
                    break;
                case ITEM_SYSTEM_TEXT:
                    content = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_livewall_system_text, parent, false);
                    result = new SystemTextMsgHolder(content);
                    break;
                case ITEM_WITHDRAW:
                    content = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_livewall_withdraw, parent, false);
                    result = new WithdrawMsgHolder(content);
                    break;
                case ITEM_REWARD:
                    content = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_livewall_play_tour_text, parent, false);
                    result = new ReWardMsgHolder(content);
                    break;
                case ITEM_ANSWER_IMAGE_TEXT:
                    content = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_livewall_answer_image_text, parent, false);
                    result = new AnswerImageTextHolder(content, this);
                    break;
                case ITEM_ANSWER_IMAGE_VOICE:
                    content = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_livewall_answer_image_voice, parent, false);
                    result = new AnswerImageVoiceHolder(content, this);
                    break;
                default:
                    content = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_livewall_system_text, parent, false);
                    result = new UnknownItemHolder(content);
                    break;
            }
            result.bindAdapter(this);
            result.bindImageHelper(mHelper);
            result.bindItemCalblack(mChildItemCallback);
            return result;
        }

        @Override
        public int getItemViewType(int position) {
            LiveMsg item = (LiveMsg) getItem(position);
            LiveMsg returnedMsg = item.returned_msg_info == null || item.returned_msg_info.size() == 0 ? null : item.returned_msg_info.get(0);
            if (item.status == -1) return ITEM_WITHDRAW;
            if (returnedMsg == null) {
                switch (item.content_type) {
                    case 1:
                        return ITEM_TEXT;
                    case 2:
                        return ITEM_IMAGE;
                    case 4:
                        return ITEM_VOICE;
                    case 9:
                        return ITEM_SYSTEM_TEXT;
                    case 16:
                        return ITEM_REWARD;
                    default:
                        return ITEM_UNKNOWN;
                }
            } else {
                switch (item.content_type) {
                    case 1:
                        return ITEM_ANSWER_TEXT;
                    case 2:
                        return ITEM_ANSWER_IMAGE;
                    case 3:
                        return ITEM_ANSWER_IMAGE_TEXT;
                    case 4:
                        return ITEM_ANSWER_VOICE;
                    case 6:
                        return ITEM_ANSWER_IMAGE_VOICE;
                    case 16:
                        return ITEM_REWARD;
                    default:
                        return ITEM_UNKNOWN;
                }
            }
        }

        @Override
        public void onBindViewHolder(AbstractWallMsgHolder holder, int position) {
            Object item = getItem(position);
            holder.bind(item);
            holder.refresh();
            LiveMsg liveMsg = (LiveMsg) item;
            if (mVoicePlayer != null) { // 有且是声音,正在播放撤回声音 停止播放
                if (item != null && liveMsg.status == -1 && (liveMsg.content_type == 4 || liveMsg.content_type == 6) && mVoicePlayer.isPlaying(liveMsg.content.audio.play_url)) {
                    mVoicePlayer.stop();
                }
            }
        }

        public Object getItem(int position) {
            synchronized (mItems) {
                return mItems.get(position);
            }
        }

        @Override
        public int getItemCount() {
            synchronized (mItems) {
                return mItems.size();
            }
        }

        /**
         * Replaces all rows; the notification is sent while the list lock is held.
         */
        public void reset(List<LiveMsg> wapper) {
            synchronized (mItems) {
                mItems.clear();
                mItems.addAll(wapper);
                notifyDataSetChanged();
            }
        }

        public void setTag(Object obj) {
            tag = obj;
        }

        public Object getTag() {
            return tag;
        }

        /**
         * Inserts the batch above the current rows and notifies that range, keeping existing rows'
         * positions consistent for RecyclerView.
         */
        public void appendTop(List<LiveMsg> wapper) {
            synchronized (mItems) {
                mItems.addAll(0, wapper);
                notifyItemRangeInserted(0, wapper.size());
            }
        }

        /**
         * Appends after the current last row and notifies from the old size: with 20 rows and 5
         * new ones, positions 20 to 24 are announced.
         */
        public void append(List<LiveMsg> wapper) {
            synchronized (mItems) {
                int i = mItems.size();
                mItems.addAll(wapper);
                notifyItemRangeInserted(i, wapper.size());
            }
        }

        public void append(LiveMsg msg) {
            synchronized (mItems) {
                mItems.add(msg);
                notifyItemInserted(mItems.size() - 1);
            }
        }

        /**
         * Checks whether any attached holder is bound to this message id. The scroll listener uses
         * it to tell whether the playing row is on screen.
         */
        public boolean displayContainsId(long msgId) {
            synchronized (displayHolders) {
                for (int i = 0; i < displayHolders.size(); i++) {
                    if (((LiveMsg) displayHolders.get(i).castGet()).msg_id == msgId) return true;
                }
                return false;
            }
        }

        /**
         * Linear scan returning the first position with this id, or -1.
         */
        public int findPositionById(long msgId) {
            synchronized (mItems) {
                for (int i = 0; i < mItems.size(); i++) {
                    if (((LiveMsg) mItems.get(i)).msg_id == msgId)
                        return i;
                }
                return -1;
            }
        }

        public void notifyItemChangedByPosition(long msgId) {
            synchronized (mItems) {
                int i = findPositionById(msgId);
                if (-1 != i) notifyItemChanged(i);
            }
        }

        /**
         * From the current voice's position, looks forward for the first later message whose
         * content type Constant.contentTypeContainsVoice accepts, and asks the fragment to
         * auto-play it. Example: current at 3, row 4 text and row 5 voice sends the callback for
         * row 5. If the current message is gone, or no later voice exists, nothing happens.
         */
        final void nextVoice() {
            synchronized (mItems) {
                int i = findPositionById(getCurrentId());
                if (-1 != i) {
                    while (++i < getItemCount()) {
                        try {
                            LiveMsg item = (LiveMsg) getItem(i);
                            if (Constant.contentTypeContainsVoice(item.content_type)) {
                                Intent data = new Intent();
                                data.putExtra(Intent.EXTRA_UID, item.msg_id);
                                mChildItemCallback.onItemCallback(CALLBACK_CODE_AUTO_VOICE_POSITION, i, data);
                                return;
                            }
                        } catch (IndexOutOfBoundsException ex) {
                            // A list that shrinks during the scan ends the search instead of
                            // throwing.
                            return;
                        }
                    }
                }
            }
        }

        @Override
        public void onVoicePlayStatucChange(String url, VoicePlayStatus status) {
            Log.d(TAG, "onVoicePlayStatucChange() called with: path = [" + url + "], status = [" + status + "]");
            switch (status) {
                case PLAYING:
                    refreshDisplayHolders();
                    break;
                case CANCEL:
                    refreshDisplayHolders();
                    break;
                case FINISH:
                    refreshDisplayHolders();
                    if (!TextUtils.isEmpty(currentUrl) && url.equals(currentUrl))
                        nextVoice();
                    break;
            }
        }

        /**
         * Redraws only attached holders, so rows off screen pick up the state when they are next
         * bound.
         */
        private void refreshDisplayHolders() {
            synchronized (mItems) {
                for (int i = 0; i < displayHolders.size(); i++) {
                    displayHolders.get(i).refresh();
                }
            }
        }

        public void bindSP(SPHelper spHelper) {
            mSp = spHelper;
        }

        /**
         * Linear scan returning the first message with this id, or null.
         */
        public Object findItemById(long UID) {
            synchronized (mItems) {
                for (int i = 0; i < mItems.size(); i++) {
                    LiveMsg liveMsg = (LiveMsg) mItems.get(i);
                    if (liveMsg.msg_id == UID) return liveMsg;
                }
                return null;
            }
        }

        /**
         * A message counts as unread until SPHelper.read has stored a marker for its id.
         */
        public boolean isNotRead(long UID) {
            return !mSp.isReader(UID);
        }

        /**
         * Answers from the player's isPlaying for the given URL.
         */
        public boolean isPlaying(long UID, String url) {
            return mVoicePlayer.isPlaying(url);
        }

        public void setCurrentId(long UID) {
            currentId = UID;
        }

        public void setCurrentUrl(String playUrl) {
            currentUrl = playUrl;
        }

        public long getCurrentId() {
            return currentId;
        }

        public String getCurrentUrl() {
            return currentUrl;
        }
    }

    /**
     * Base row holder. bind stores the message and refresh draws it, so bind must precede refresh.
     * call sends events through the relay set by bindItemCalblack and drops them when none is set.
     */
    private abstract static class AbstractWallMsgHolder extends RecyclerView.ViewHolder {
        public AbstractWallMsgHolder(View itemView) {
            super(itemView);
        }

        public abstract void refresh();

        protected LiveWallAdapter mAdapter;
        protected Object mObj;
        protected ImageHelper mHelper;
        private OnItemCallblack mItemCallback;

        public void bindImageHelper(ImageHelper imageHelper) {
            mHelper = imageHelper;
        }

        public void bindAdapter(LiveWallAdapter adapter) {
            mAdapter = adapter;
        }

        public void bind(Object data) {
            mObj = data;
        }

        public void bindItemCalblack(OnItemCallblack calblack) {
            mItemCallback = calblack;
        }

        protected final void call(int callbackCode, int itemMasLongger, Intent data) {
            if (mItemCallback != null) mItemCallback.onItemCallback(callbackCode, itemMasLongger, data);
        }

        /**
         * Unchecked cast of the bound message to whatever type the caller expects.
         */
        public <T> T castGet() {
            return (T) mObj;
        }

        /**
         * Hooks invoked by LiveWallAdapter when the row is attached or detached; empty by default.
         */
        protected void onAttachedToWindow() {
        }

        protected void onDetachedToWindow() {
        }
    }

    /**
     * Shared header for member messages: avatar, name, role and time. A tap on the avatar or name
     * opens the sender. A long-press on the bubble opens the withdraw dialog, and the reward icon
     * opens the reward dialog.
     */
    private abstract static class AbstractMemberWallMsgHolder extends AbstractWallMsgHolder implements View.OnLongClickListener {
        /**
         * Pattern for the row time, shared by all holders of this class.
         */
        static final SimpleDateFormat DATE_TIME_FORMAT = new SimpleDateFormat("yyyy-MM-dd HH:mm");//显示时间的形式

        public AbstractMemberWallMsgHolder(View itemView, LiveWallAdapter liveWallAdapter) {
            super(itemView);
            this.liveWallAdapter = liveWallAdapter;
            mName = ((TextView) V.$(itemView, R.id.livewall_name));
            mIdentity = ((TextView) V.$(itemView, R.id.livewall_identity));
            mIcon = ((ImageView) V.$(itemView, R.id.livewall_icon));
            mTime = (TextView) V.$(itemView, R.id.livewall_time);
            playTourIcon = (ImageView) V.$(itemView, R.id.play_tour_icon);
            bubble_layout = (View) V.$(itemView, R.id.livewall_bubble_layout);
            // Long-press on the message bubble opens the withdraw, collect and delete dialog.
            bubble_layout.setOnLongClickListener(this);
            mIcon.setOnClickListener(userListener);
            mName.setOnClickListener(userListener);
            playTourIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The dialog is built once per holder. Its reward callback reads mObj when the
                    // points are chosen, so a recycled holder rewards the sender of the message
                    // bound at that moment.
                    if (mRewardDialog == null) {
                        mRewardDialog = new RewardDialog(view.getContext());
                        mRewardDialog.setmOpReward(new RewardDialog.OpReward() {
                            @Override
                            public void reward(int pointNum) {
                                pointGift(pointNum, (LiveMsg) mObj);
                            }
                        });
                    }
                    mRewardDialog.show();
                    mRewardDialog.setDefautData(5, 200, 5, 50);
                }
            });
            mTime.setTextColor(mTime.getResources().getColor(R.color.fout_color_gray));
        }
        /**
         * Sends the row's adapter position as a sender tap; onItemCallback resolves the sender
         * from it.
         */
        private final View.OnClickListener userListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                call(CALLBACK_CODE_CLICK_SENDER, getAdapterPosition(), null);
            }
        };
        private final ImageView playTourIcon;
        private LiveWallAdapter liveWallAdapter;
        private RewardDialog mRewardDialog;//打赏
        private final TextView mName;
        private final TextView mIdentity;
        private final ImageView mIcon;
        private final TextView mTime;
        private View bubble_layout;
        private WithdrawDialog withdrawDialog;

        /**
         * Builds the dialog once per holder. Its actions read mObj when chosen, so they act on the
         * message bound at that time. Withdraw is offered only when the sender is the signed-in
         * member. Returning true consumes the long-press.
         */
        @Override
        public boolean onLongClick(final View v) {
            final LiveMsg liveMsg = (LiveMsg) castGet();
            if (withdrawDialog == null) {
                withdrawDialog = new WithdrawDialog(v.getContext());
                withdrawDialog.setClicklistener(new WithdrawDialog.Operation() {
                    @Override
                    public void withdraw() {
                        withdrawMsg(v, (LiveMsg) mObj);
                    }

                    @Override
                    public void collect() {
                        collectMsg(v, (LiveMsg) mObj);
                    }

                    @Override
                    public void delete() {

                    }
                });
            }
            withdrawDialog.show();
            withdrawDialog.showWithdraw(liveMsg.sender_member_id == Config.User.memberID());
            return true;
        }

        @Override
        public void refresh()

        {
            LiveMsg msg = (LiveMsg) mObj;
            showIcon(msg.sender_avatar);
            showName(msg.sender_nickname, TextView.BufferType.NORMAL);
            showIdentity(msg.sender_role);
            SimpleDateFormat dateformate = DATE_TIME_FORMAT;
            long nowTime = msg.add_time * 1000L;
            try {
                long preTime = ((LiveMsg) mAdapter.getItem(getAdapterPosition() - 1)).add_time * 1000L;
                long deltaShow = 60 * 1000;//默认1分钟时间差显示时间
                long l = nowTime - preTime;//单位ms毫秒
                // Math.abs lets an older message listed after a newer one also hide its time when
                // within a minute.
                if (Math.abs(l) < deltaShow)//小于1分钟
                    dateformate = null;//不显示时间
            } catch (Exception ex) {
            }
            showTime(dateformate, nowTime);
        }


        private void showTime(SimpleDateFormat formatter, long time) {
            if (formatter == null)
                V.showVorGone(mTime, false);
            else {
                V.showVorGone(mTime, true);
                mTime.setText(formatter.format(time));
            }
        }

        /**
         * Roles 1 to 3 pick a label; any other role leaves the text as it was.
         */
        protected final void showIdentity(int role) {
            switch (role) {
                case 1://听众
                    mIdentity.setText(mIdentity.getResources().getString(R.string.voicelessons_live_identity_audience));
                    break;
                case 2://老师
                    mIdentity.setText(mIdentity.getResources().getString(R.string.voicelessons_live_identity_teacher));
                    break;
                case 3://主持人
                    mIdentity.setText(mIdentity.getResources().getString(R.string.voicelessons_live_identity_compere));
                    break;
            }
        }

        protected final void showName(String ssb, TextView.BufferType type) {
            mName.setText(ssb, type);
        }

        protected final void showIcon(String uri) {
            mHelper.displayRoundTransform(uri, mIcon);
        }

        /**
         * Submits the withdrawal on a worker thread. On success the shared message object is
         * marked -1 and the adapter is refreshed by posting to the view's thread, which turns the
         * row into a withdraw notice. The server message is shown as a hint on success or failure
         * alike.
         */
        public void withdrawMsg(final View v, final LiveMsg msg) {
            ThreadUtil.execute(new Runnable() {
                public void run() {
                    WithdrawMsgProtocol protocol = new WithdrawMsgProtocol(msg.lecture_id, msg.msg_id);
                    try {
                        AppDataParcel submit = (AppDataParcel) protocol.submit();
                        if (submit.isSucceed()) {
                            msg.status = -1;
                            v.post(new Runnable() {
                                @Override
                                public void run() {
                                    liveWallAdapter.notifyDataSetChanged();
                                }
                            });
                        }
                        THintUtil.t(submit.message());
                    } catch (Protocol.ProtocolException e) {
                        e.printStackTrace();
                    }
                }
            });
        }

        /**
         * Submits a collect request for this message on a worker thread and shows a success or
         * failure hint from the returned boolean.
         */
        protected void collectMsg(final View v, final LiveMsg msg) {
            ThreadUtil.execute(new Runnable() {
                @Override
                public void run() {
                    SetCollectProtocol protocol = SetCollectProtocol.autoOptionProtocol(v.getContext(), msg.msg_id, 8, 0);
                    boolean succeed = protocol.submit();
                    if (succeed) {
                        THintUtil.t("收藏成功！");
                    } else {
                        THintUtil.t("收藏失败！");
                    }
                }
            });
        }

        /**
         * Gives pointAmont points to the message's sender within its lecture, on a worker thread,
         * then shows the server's message as a hint.
         */
        private void pointGift(final int pointAmont, final LiveMsg msg) {
            ThreadUtil.execute(new Runnable() {
                @Override
                public void run() {
                    PointGiftProtocol pointGiftProtocol = new PointGiftProtocol(msg.lecture_id, msg.sender_member_id, pointAmont);
                    AppDataParcel dataP;
                    try {
                        dataP = (AppDataParcel) pointGiftProtocol.submit();
                        THintUtil.t(dataP.message());
                    } catch (Protocol.ProtocolException e) {
                        e.printStackTrace();
                    }
                }
            });
        }
    }

    /**
     * Member row with a single picture. A tap on the bubble raises CALLBACK_CODE_CLICK_IMAGE
     * without data, which the fragment opens at image 0.
     */
    private static class ImageHolder extends AbstractMemberWallMsgHolder implements View.OnClickListener {

        private final ImageView mSingleImage;
        private View bubble_layout;

        public ImageHolder(View itemView, LiveWallAdapter liveWallAdapter) {
            super(itemView, liveWallAdapter);
            mSingleImage = ((ImageView) V.$(itemView, R.id.livewall_single_image));
            bubble_layout = (View) V.$(itemView, R.id.livewall_bubble_layout);
            bubble_layout.setOnClickListener(this);
        }

        @Override
        public void refresh() {
            super.refresh();
            LiveMsg msg = (LiveMsg) castGet();
            // Only a message with exactly one image starts a load here.
            if (msg.content.images.size() == 1)
                showSingle(msg.content.images);
        }

        @Override
        protected void onAttachedToWindow() {
            super.onAttachedToWindow();
            Log.d(TAG, "onAttachedToWindow() called");

        }

        /**
         * Loads the bitmap asynchronously. On arrival it checks that the holder is still bound to
         * a one-image message with the same URL, since a recycled holder may have been rebound
         * meanwhile. The width is the smaller of the bitmap width and maxWidth, and the height
         * keeps the aspect ratio, rounded. Example: maxWidth 756 and a 1512x1008 bitmap give ratio
         * 1.5 and height 504; a 400x800 bitmap keeps width 400 and gets height 800. Only the
         * height is written to the layout params.
         */
        void showSingle(List<LiveMsgContent.Image> images) {
            mSingleImage.setVisibility(View.VISIBLE);
            final String url = images.get(0).image_url;
            Glide.with(mSingleImage.getContext())
                    .asBitmap()
                    .load(url)
                    .into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                            LiveMsg bound = (LiveMsg) castGet();
                            if (bound == null || bound.content.images.size() != 1
                                    || !url.equals(bound.content.images.get(0).image_url))
                                return;
                            float xy = resource.getWidth() / (float) resource.getHeight();
                            float width = maxWidth;
                            if (resource.getWidth() < width)
                                width = resource.getWidth();
                            ViewGroup.LayoutParams layoutParams = mSingleImage.getLayoutParams();
                            layoutParams.height = (int) (width / xy + 0.5F);
                            mSingleImage.setLayoutParams(layoutParams);
                            mSingleImage.setImageBitmap(resource);
                        }
                    });
        }

        /**
         * Seventy percent of the screen width, computed once when the class loads: a 1080 px
         * screen gives 756 px.
         */
        private static final int maxWidth = (int) (ContextUtil.getScreenWidth(AppAgentX.getApplication()) * 0.7f);
        private static final int maxHeight = maxWidth;
        private static final int minWidth = maxWidth / 16 * 9;
        private static final int minHeight = minWidth;

        @Override
        public void onClick(View v) {
            call(CALLBACK_CODE_CLICK_IMAGE, getAdapterPosition(), null);
        }
    }

    private static class AbstractAnswerHolder extends AbstractMemberWallMsgHolder {
        private final TextView byReplyContent;

        public AbstractAnswerHolder(View itemView, LiveWallAdapter liveWallAdapter) {
            super(itemView, liveWallAdapter);
            byReplyContent = ((TextView) itemView.findViewById(R.id.livewall_by_reply_content));
        }

        @Override
        public void refresh() {
            super.refresh();
            // Reads the first returned message; only answer types use this holder, and
            // getItemViewType picks those only when returned_msg_info is non-empty.
            showByReplyContent(((LiveMsg) castGet()).returned_msg_info.get(0));
        }

        protected void showByReplyContent(LiveMsg item) {
            String headWord = "@" + item.sender_nickname;
            final String replyContent = headWord + "：" + item.content.text.words;
            SpannableStringBuilder exp =
                    AnalysisEmojiUtil.getExpressionString(byReplyContent.getContext(), replyContent);
            // The name sits at the very start, so for nickname Ann the head "@Ann" spans 0 to 4.
            // The offsets are counted on the raw string and applied to the parsed builder.
            final int start = replyContent.indexOf(headWord);
            final int end = start + headWord.length();
            exp.setSpan(new SpanColor(byReplyContent.getResources().getColor(R.color.fout_color_blue)),
                    start,
                    end,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            exp.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    call(CALLBACK_CODE_CLICK_RETURN_SENDER, getAdapterPosition(), null);
                }

                @Override
                public void updateDrawState(TextPaint ds) {

                }
            }, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            byReplyContent.setText(exp, TextView.BufferType.SPANNABLE);
            // A movement method is needed for the clickable span to receive taps in a TextView.
            byReplyContent.setMovementMethod(CustomLinkMovementMethod.getInstance());
        }
    }

    /**
     * Reply row whose answer is text, shown after a fixed prefix with emoji parsed.
     */
    private static class AnswerTextHolder extends AbstractAnswerHolder {

        private final TextView replyContent;

        public AnswerTextHolder(View itemView, LiveWallAdapter liveWallAdapter) {
            super(itemView, liveWallAdapter);
            replyContent = ((TextView) itemView.findViewById(R.id.livewall_reply_content));
        }

        @Override
        public void refresh() {
            super.refresh();
            showReplyContent(((LiveMsg) castGet()).content);
        }

        void showReplyContent(LiveMsgContent item) {
            SpannableStringBuilder exp =
                    AnalysisEmojiUtil.getExpressionString(replyContent.getContext(), "回复：" + item.text.words);
            replyContent.setText(exp, TextView.BufferType.SPANNABLE);
        }
    }

    /**
     * Reply row whose answer is a grid of images; the grid cells are not tappable here.
     */
    private static class AnswerImageHolder extends AbstractAnswerHolder {

        private final GridLayout replyMultipleImage;

        public AnswerImageHolder(View itemView, LiveWallAdapter liveWallAdapter) {
            super(itemView, liveWallAdapter);
            replyMultipleImage = ((GridLayout) itemView.findViewById(R.id.livewall_reply_multiple));
        }


        @Override
        public void refresh() {
            super.refresh();
            showMultiple(((LiveMsg) castGet()).content.images);
        }

        /**
         * Walks the grid's fixed ImageViews: each child with a matching image is shown and loaded.
         * For any child past the list, imgs.get throws and the catch hides it. Example: a grid of
         * 4 children and 2 images leaves children 0 and 1 visible and 2 and 3 gone.
         */
        void showMultiple(List<LiveMsgContent.Image> imgs) {
            for (int i = 0; i < replyMultipleImage.getChildCount(); i++) {
                ImageView imageView = (ImageView) replyMultipleImage.getChildAt(i);
                try {
                    imageView.setVisibility(View.VISIBLE);
                    LiveMsgContent.Image image = imgs.get(i);
                    mHelper.display(image.image_url, imageView);
                } catch (Exception ex) {
                    imageView.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * Reply row whose answer is a voice clip, with an unread dot, a playing animation and the
     * duration.
     */
    private static class AnswerVoiceHolder extends AbstractAnswerHolder implements View.OnClickListener {

        private final View point;
        private final TextView voiceTime;
        private final ImageView mAnimation;

        public AnswerVoiceHolder(View itemView, LiveWallAdapter liveWallAdapter) {
            super(itemView, liveWallAdapter);
            point = itemView.findViewById(R.id.point);
            voiceTime = (TextView) itemView.findViewById(R.id.livewall_voice_time);
            mAnimation = (ImageView) itemView.findViewById(R.id.livewall_animation);
            itemView.findViewById(R.id.livewall_voice_click).setOnClickListener(this);
        }

        private void showAnimation(boolean playing) {
            if (playing) {
                playAnimation();
            } else {
                stopAnimation();
            }
        }

        @Override
        public void refresh() {
            super.refresh();
            LiveMsg item = (LiveMsg) castGet();
            // The unread dot stays visible until SPHelper has a read marker for the message. The
            // animation follows whether the player is on this clip's URL.
            V.showVorInVisible(point, mAdapter.isNotRead(item.msg_id));
            showAnimation(mAdapter.isPlaying(item.msg_id, item.content.audio.play_url));
            showVoiceTime(item.content);
        }

        void showVoiceTime(LiveMsgContent item) {
            // Duration followed by a double quote mark, for example 12 becomes 12".
            voiceTime.setText(item.audio.duration + "\"");
        }

        @Override
        public void onClick(View v) {
            LiveMsg msg = (LiveMsg) castGet();
            Intent data = new Intent();
            data.putExtra(Intent.EXTRA_UID, msg.msg_id);
            call(CALLBACK_CODE_CLICK_VOICE_POSITION, getAdapterPosition(), data);
        }

        /**
         * Reloads the animated drawable each time and starts it.
         */
        private void playAnimation() {
            mAnimation.setImageResource(R.drawable.v3_voice_from);
            final AnimationDrawable mAnimationDrawable = (AnimationDrawable) mAnimation.getDrawable();
            if (mAnimationDrawable != null) {
                mAnimationDrawable.start();
                Log.d("VoiceContent", "Voice playAnimation");
            }
        }

        /**
         * Only acts when the current drawable is an AnimationDrawable, then swaps in a still
         * frame, so calling it on a still row changes nothing.
         */
        private void stopAnimation() {
            final Drawable drawable = mAnimation.getDrawable();
            if (drawable != null && drawable instanceof AnimationDrawable) {
                ((AnimationDrawable) drawable).stop();
                mAnimation.setImageResource(R.drawable.v3_from_voice_animation_frame_03);
                Log.d("VoiceContent", "Voice StopAnimation");
            }
        }

        @Override
        protected void onDetachedToWindow() {
            super.onDetachedToWindow();
            stopAnimation();
        }

        @Override
        protected void onAttachedToWindow() {
            super.onAttachedToWindow();
            LiveMsg msg = (LiveMsg) castGet();
            if (msg != null && mAdapter.isPlaying(msg.msg_id, msg.content.audio.play_url))
                playAnimation();
        }
    }

    /**
     * Used for every message type the adapter does not map; it shows a fixed prompt instead of
     * content.
     */
    private static class UnknownItemHolder extends AbstractWallMsgHolder {

        private final TextView text;

        public UnknownItemHolder(View itemView) {
            super(itemView);
            text = ((TextView) itemView.findViewById(R.id.livewall_text));
        }

        @Override
        public void refresh() {
            text.setText("更新版本方可查看");
        }
    }

    /**
     * Member row whose body is the message text with emoji parsed.
     */
    private static class TextHolder extends AbstractMemberWallMsgHolder {

        private final TextView mContent;

        public TextHolder(View itemView, LiveWallAdapter liveWallAdapter) {
            super(itemView, liveWallAdapter);
            mContent = ((TextView) V.$(itemView, R.id.livewall_content));
        }

        @Override
        public void refresh() {
            super.refresh();
            LiveMsg msg = (LiveMsg) castGet();
            SpannableStringBuilder exp =
                    AnalysisEmojiUtil.getExpressionString(mContent.getContext(), msg.content.text.words);
            mContent.setText(exp, TextView.BufferType.SPANNABLE);
        }
    }

    /**
     * Member row for a plain voice message. The bubble width grows with the clip length, and a tap
     * on the bubble toggles playback through the fragment.
     */
    private static class VoiceHolder extends AbstractMemberWallMsgHolder implements View.OnClickListener {

        static final int ZOOM_DIVISOR = 2;
        private final TextView mContent;
        private final ImageView mAnimation;
        private final View mPoint;

        public VoiceHolder(View itemView, LiveWallAdapter liveWallAdapter) {
            super(itemView, liveWallAdapter);
            mContent = ((TextView) V.$(itemView, R.id.livewall_content));
            mAnimation = ((ImageView) V.$(itemView, R.id.livewall_animation));
            mPoint = (View) V.$(itemView, R.id.point);
            itemView.findViewById(R.id.livewall_bubble_layout).setOnClickListener(this);
        }

        @Override
        public void refresh() {
            super.refresh();
            LiveMsg msg = (LiveMsg) castGet();
            V.showVorInVisible(mPoint, mAdapter.isNotRead(msg.msg_id));
            showAnimation(mAdapter.isPlaying(msg.msg_id, msg.content.audio.play_url));
            LiveMsgContent.Voice item = msg.content.audio;
            // Width is the view's minimum width plus duration times ZOOM_DIVISOR pixels: minimum
            // 120 and a 30 s clip give 180. The cast applies to duration before the multiply.
            mContent.setWidth(mContent.getMinimumWidth() + (int) item.duration * ZOOM_DIVISOR);
            mContent.setText(item.duration + "\"");
        }

        private void showAnimation(boolean playing) {
            if (playing) {
                playAnimation();
            } else {
                stopAnimation();
            }
        }

        @Override
        public void onClick(View v) {
            LiveMsg msg = (LiveMsg) castGet();
            Intent data = new Intent();
            data.putExtra(Intent.EXTRA_UID, msg.msg_id);
            call(CALLBACK_CODE_CLICK_VOICE_POSITION, getAdapterPosition(), data);
        }

        private void playAnimation() {
            mAnimation.setImageResource(R.drawable.v3_voice_from2);
            final AnimationDrawable mAnimationDrawable = (AnimationDrawable) mAnimation.getDrawable();
            if (mAnimationDrawable != null) {
                mAnimationDrawable.start();
                Log.d("VoiceContent", "Voice playAnimation");
            }
        }

        private void stopAnimation() {
            final Drawable drawable = mAnimation.getDrawable();
            if (drawable != null && drawable instanceof AnimationDrawable) {
                ((AnimationDrawable) drawable).stop();
                mAnimation.setImageResource(R.drawable.bg_white_voice_animation_frame_03);
                Log.d("VoiceContent", "Voice StopAnimation");
            }
        }

        @Override
        protected void onDetachedToWindow() {
            super.onDetachedToWindow();
            stopAnimation();
            Log.d(TAG, "onDetachedToWindow() called" + castGet());
        }

        @Override
        protected void onAttachedToWindow() {
            super.onAttachedToWindow();
            LiveMsg msg = (LiveMsg) castGet();
            if (msg != null && mAdapter.isPlaying(msg.msg_id, msg.content.audio.play_url))
                playAnimation();
        }
    }

    /**
     * Per-lecture read markers kept in a preference file named "live_" plus the lecture id.
     */
    private static class SPHelper {
        private SharedPreferences sp;

        public SPHelper(long lecture) {
            sp = SharedPreferencesUtil.getSharedPreferences(AppAgentX.getApplication(), "live_" + lecture);
        }

        /**
         * Any stored value other than the -1 default counts as read; message 88 is checked under
         * key "_88".
         */
        public boolean isReader(long msgId) {
            return -1 != sp.getInt("_" + msgId, -1);
        }

        /**
         * Stores 1 under the message key. apply writes in the background, while later reads in
         * this process already see the value.
         */
        public void read(long msgId) {
            sp.edit().putInt("_" + msgId, 1).apply();
        }
    }

    /**
     * Reward notice: the giver's avatar and name, the receiver's nickname and the point amount. It
     * extends the plain base, so it has no long-press menu or time line.
     */
    private static class ReWardMsgHolder extends AbstractWallMsgHolder {
        private final ImageView rewardIcon;
        private final TextView rewardName;
        private final TextView rewardedName;
        private final TextView rewardPoint;

        public ReWardMsgHolder(View itemView) {
            super(itemView);
            rewardIcon = ((ImageView) itemView.findViewById(R.id.reward_icon));
            rewardName = ((TextView) itemView.findViewById(R.id.reward_name));
            rewardedName = ((TextView) itemView.findViewById(R.id.rewarded_name));
            rewardPoint = ((TextView) itemView.findViewById(R.id.reward_point));

        }

        @Override
        public void refresh() {
            LiveMsg pointGift = (LiveMsg) castGet();
            //打赏者头像，昵称
            mHelper.displayRoundTransform(pointGift.sender_avatar, rewardIcon);
            rewardName.setText(pointGift.sender_nickname);
            rewardedName.setText("赞赏了" + pointGift.content.point_gift.receiver_nickname);
            rewardPoint.setText(pointGift.content.point_gift.point_amount + "积分");
        }
    }

    /**
     * Reply row with both images and a voice clip. The voice area toggles playback, and each grid
     * image opens the preview at its own index.
     */
    private static class AnswerImageVoiceHolder extends AbstractAnswerHolder implements View.OnClickListener {

        private final GridLayout replyMultipleImage;
        private final TextView voiceTime;
        private final ImageView mAnimation;
        private final View point;

        public AnswerImageVoiceHolder(View itemView, LiveWallAdapter liveWallAdapter) {
            super(itemView, liveWallAdapter);
            point = itemView.findViewById(R.id.point);
            replyMultipleImage = (GridLayout) itemView.findViewById(R.id.livewall_reply_multiple);
            voiceTime = (TextView) itemView.findViewById(R.id.livewall_voice_time);
            mAnimation = (ImageView) itemView.findViewById(R.id.livewall_animation);
            for (int i = 0; i < replyMultipleImage.getChildCount(); i++)
                replyMultipleImage.getChildAt(i).setOnClickListener(this);
            itemView.findViewById(R.id.livewall_voice_click).setOnClickListener(this);
        }

        private void showAnimation(boolean playing) {
            if (playing) {
                playAnimation();
            } else {
                stopAnimation();
            }
        }

        @Override
        public void refresh() {
            super.refresh();
            LiveMsg item = (LiveMsg) castGet();
            V.showVorInVisible(point, mAdapter.isNotRead(item.msg_id));
            showAnimation(mAdapter.isPlaying(item.msg_id, item.content.audio.play_url));
            // The quoted message is drawn again after super.refresh has already drawn it.
            showByReplyContent(item.returned_msg_info.get(0));
            showVoiceTime(item.content);
            showMultiple(item.content.images);
        }

        void showVoiceTime(LiveMsgContent item) {
            voiceTime.setText(item.audio.duration + "\"");
        }

        void showMultiple(List<LiveMsgContent.Image> imgs) {
            for (int i = 0; i < replyMultipleImage.getChildCount(); i++) {
                ImageView imageView = (ImageView) replyMultipleImage.getChildAt(i);
                try {
                    imageView.setVisibility(View.VISIBLE);
                    LiveMsgContent.Image image = imgs.get(i);
                    mHelper.display(image.image_url, imageView);
                } catch (Exception ex) {
                    imageView.setVisibility(View.GONE);
                }
            }
        }

        @Override
        public void onClick(View v) {
            //语音
            if (v.getId() == R.id.livewall_voice_click) {
                LiveMsg msg = (LiveMsg) castGet();
                Intent data = new Intent();
                data.putExtra(Intent.EXTRA_UID, msg.msg_id);
                call(CALLBACK_CODE_CLICK_VOICE_POSITION, getAdapterPosition(), data);
            }
            //图片
            else {
                int index = 0;
                for (int i = 0; i < replyMultipleImage.getChildCount(); i++) {
                    if (v == replyMultipleImage.getChildAt(i)) {
                        index = i;
                        break;
                    }
                }
                // Only children backed by an image raise the preview. With 2 images, child 3 gives
                // 3 <= 1, which is false, and nothing happens.
                if (index <= (((LiveMsg) castGet()).content.images.size() - 1)) {
                    Intent data = new Intent();
                    data.putExtra("index", index);
                    call(CALLBACK_CODE_CLICK_IMAGES, getAdapterPosition(), data);
                }
            }
        }

        private void playAnimation() {
            mAnimation.setImageResource(R.drawable.v3_voice_from);
            final AnimationDrawable mAnimationDrawable = (AnimationDrawable) mAnimation.getDrawable();
            if (mAnimationDrawable != null) {
                mAnimationDrawable.start();
                Log.d("VoiceContent", "Voice playAnimation");
            }
        }

        private void stopAnimation() {
            final Drawable drawable = mAnimation.getDrawable();
            if (drawable != null && drawable instanceof AnimationDrawable) {
                ((AnimationDrawable) drawable).stop();
                mAnimation.setImageResource(R.drawable.v3_from_voice_animation_frame_03);
                Log.d("VoiceContent", "Voice StopAnimation");
            }
        }

        @Override
        protected void onDetachedToWindow() {
            super.onDetachedToWindow();
            stopAnimation();
        }

        @Override
        protected void onAttachedToWindow() {
            super.onAttachedToWindow();
            LiveMsg msg = (LiveMsg) castGet();
            if (msg != null && mAdapter.isPlaying(msg.msg_id, msg.content.audio.play_url))
                playAnimation();
        }
    }

    /**
     * Reply row with images and text. Each grid image opens the preview at its index, and the text
     * is shown after a fixed prefix.
     */
    private static class AnswerImageTextHolder extends AbstractAnswerHolder implements View.OnClickListener {

        private final GridLayout replyMultipleImage;
        private final TextView replyContent;

        public AnswerImageTextHolder(View itemView, LiveWallAdapter liveWallAdapter) {
            super(itemView, liveWallAdapter);
            replyContent = (TextView) itemView.findViewById(R.id.livewall_reply_content);
            replyMultipleImage = (GridLayout) itemView.findViewById(R.id.livewall_reply_multiple);
            for (int i = 0; i < replyMultipleImage.getChildCount(); i++)
                replyMultipleImage.getChildAt(i).setOnClickListener(this);
        }

        @Override
        public void refresh() {
            super.refresh();
            LiveMsg liveMsg = (LiveMsg) castGet();
            showMultiple(liveMsg.content.images);
            showReplyContent(liveMsg.content.text.words);
        }

        private void showReplyContent(String words) {
            String string = "讲师回复：" + words;
            SpannableStringBuilder exp =
                    AnalysisEmojiUtil.getExpressionString(replyContent.getContext(), string);
            replyContent.setText(exp, TextView.BufferType.SPANNABLE);
        }

        void showMultiple(List<LiveMsgContent.Image> imgs) {
            for (int i = 0; i < replyMultipleImage.getChildCount(); i++) {
                ImageView imageView = (ImageView) replyMultipleImage.getChildAt(i);
                try {
                    imageView.setVisibility(View.VISIBLE);
                    LiveMsgContent.Image image = imgs.get(i);
                    mHelper.display(image.image_url, imageView);
                } catch (Exception ex) {
                    imageView.setVisibility(View.GONE);
                }
            }
        }

        @Override
        public void onClick(View v) {
            if (v != null) {
                int index = 0;
                for (int i = 0; i < replyMultipleImage.getChildCount(); i++) {
                    if (v == replyMultipleImage.getChildAt(i)) {
                        index = i;
                        break;
                    }
                }
                // Ignores taps on grid children beyond the message's image count; a match sends
                // the child index as "index".
                if (index <= (((LiveMsg) castGet()).content.images.size() - 1)) {
                    Intent data = new Intent();
                    data.putExtra("index", index);
                    call(CALLBACK_CODE_CLICK_IMAGES, getAdapterPosition(), data);
                }
            }
        }
    }

    /**
     * System notice row that shows the message words as plain text.
     */
    private static class SystemTextMsgHolder extends AbstractWallMsgHolder {

        private final TextView text;

        public SystemTextMsgHolder(View itemView) {
            super(itemView);
            text = ((TextView) itemView.findViewById(R.id.livewall_text));
        }

        @Override
        public void refresh() {
            LiveMsg msg = (LiveMsg) castGet();
            // Concatenating with "" turns null words into the text "null" instead of throwing.
            text.setText("" + msg.content.text.words);
        }
    }

    /**
     * Row for a withdrawn message, with its own time line that follows the same one-minute rule as
     * member rows.
     */
    private static class WithdrawMsgHolder extends AbstractWallMsgHolder {
        private final TextView text;

        static final SimpleDateFormat DATE_TIME_FORMAT = new SimpleDateFormat("yyyy-MM-dd HH:mm");

        public WithdrawMsgHolder(View itemView) {
            super(itemView);
            text = ((TextView) itemView.findViewById(R.id.livewall_text));
            mTime = (TextView) V.$(itemView, R.id.livewall_time);
            mTime.setTextColor(mTime.getResources().getColor(R.color.fout_color_gray));
        }

        private final TextView mTime;

        @Override
        public void refresh() {
            LiveMsg msg = (LiveMsg) castGet();
            //撤回消息，本人与他人显示不一致
            if (msg.status == -1) {
                // The signed-in member sees a first-person notice; others see the sender's
                // nickname in front of the notice.
                if (msg.sender_member_id == Config.User.memberID()) {
                    text.setText("您撤回了一条消息！");
                } else {
                    text.setText(msg.sender_nickname + "撤回了一条消息！");
                }
            } else {
                text.setText("" + msg.content.text.words);
            }
            SimpleDateFormat dateformate = DATE_TIME_FORMAT;
            long nowTime = msg.add_time * 1000L;
            // Same rule as member rows: add_time seconds become milliseconds, and a gap under
            // 60000 ms from the previous row hides the time. For the first row getItem(-1) throws
            // and the time is shown.
            try {
                long preTime = ((LiveMsg) mAdapter.getItem(getAdapterPosition() - 1)).add_time * 1000L;
                long deltaShow = 60 * 1000;//默认1分钟时间差显示时间
                long l = nowTime - preTime;//单位ms毫秒
                if (Math.abs(l) < deltaShow)//小于1分钟
                    dateformate = null;//不显示时间
            } catch (Exception ex) {
            }
            showTime(dateformate, nowTime);
        }

        private void showTime(SimpleDateFormat formatter, long time) {
            if (formatter == null)
                V.showVorGone(mTime, false);
            else {
                V.showVorGone(mTime, true);
                mTime.setText(formatter.format(time));
            }
        }
    }
}
