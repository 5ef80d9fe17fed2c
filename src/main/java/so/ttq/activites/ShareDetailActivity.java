/*
 * Shows one share post with its likes and comments, lets the user post comments or replies with
 * emoji, mentions, links and up to three images, and toggles whether the post is collected.
 * onCreate reads the intent extras, builds the holders and the emoticon keyboard, then calls
 * netWork, which loads the detail on a ThreadUtil worker and hands the first bean to fillData on
 * the UI thread. fillData binds the holders and the collect icon, and showComment then fills
 * commentEntryList and dismisses the loading dialog. Sending goes through OnSendBtnClick, which
 * rewrites links, goods and mentions in the text and uploads pending images if there are any, and
 * then through sendComment, whose success appends the new comment and resets the input state. The
 * fields bean, commentEntryList, mResults and map are shared by these paths, and the static
 * isRefresh flag is raised after a successful comment.
 */
package so.ttq.activites;

import aliyun.video.play.AliyunVideoPlayKit;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ArgbEvaluator;
import android.animation.ObjectAnimator;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.pelnovia.talnelor.t.tools.helper.DialogHelper;
import cn.pelnovia.talnelor.t.tools.io.SSTDeployHelper;
import cn.pelnovia.talnelor.t.tools.utils.ThreadUtil;
import cn.pelnovia.talnelor.t.tools.utils.ViewUtil;

import com.belbefen.ttq.modules.user.ui.atys.UserInfoEnterLogic;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import keyboard.ReplyXhsEmoticonsKeyBoard;
import keyboard.common.Constants;
import keyboard.common.SimpleCommonUtils;
import keyboard.data.EmojiBean;
import keyboard.data.EmoticonEntity;
import keyboard.interfaces.EmoticonClickListener;
import keyboard.utils.EmoticonsKeyboardUtils;
import keyboard.widget.EmoticonsEditText;

import so.ttq.Config;
import so.ttq.R;
import so.ttq.adapter.imp.ShareDetailCommentListAdapter;
import so.ttq.component.business.aliyun.oss.ConcurrentOSSUploadDlg;
import so.ttq.component.business.aliyun.oss.UploadCarrier;
import so.ttq.db.build.CollectDBHelper;
import so.ttq.dialog.imp.AppMaketAppraiseDialog;
import so.ttq.domain.bean.share.ShareDetailBean;
import so.ttq.domain.bean.share.ShareDetailCommentBean;
import so.ttq.domain.bean.share.ShareDetailNiceBean;
import so.ttq.domain.entry.CommentEntry;
import so.ttq.domain.entry.NiceEntry;
import so.ttq.factory.DialogFactory;
import so.ttq.helper.AppraiseSharePreferenceHelper;
import so.ttq.helper.NiceHelper;
import so.ttq.holder.include.ShareDetailOpHolderTest;
import so.ttq.holder.include.ShareEntryHolder;
import so.ttq.holder.include.ShareNiceHolder;
import so.ttq.manager.WrapContentLinearLayoutManager;
import so.ttq.protocol.iprivate.get.GetShareDetailProtocol;
import so.ttq.protocol.iprivate.post.SendComment;
import so.ttq.protocol.iprivate.post.SetCollectProtocol;
import so.ttq.v3.helper.imageload.GlideHelper;
import so.ttq.tv3.mall.dialog.ProgressBarDialog;
import so.ttq.utils.AnalysisAtUserUtil;
import so.ttq.utils.AnalysisEmojiUtil;
import so.ttq.utils.CustomLinkMovementMethod;
import so.ttq.utils.SendShareAnalysisUrlUtil;
import so.ttq.utils.THintUtil;
import so.ttq.utils.TOnlyMarkUtil;
import so.ttq.v3.activites.photo.selector.PhotoSelectorAcitivty;
import so.ttq.v3.app.activity.AppActivity;
import so.ttq.v4.ui.community.reciates.CommunityReciateAty;
import so.ttq.v4.ui.community.reciates.ReciateType;

/**
 * Besides being an activity, it receives comment deletions from the adapter, clicks on the back
 * and collect icons, option events (image, mention, link, collect) from the emoticon keyboard bar,
 * and layout passes of that bar, which are used to keep the image preview popup placed above it.
 */
@Deprecated
public class ShareDetailActivity extends AppActivity implements ShareDetailCommentListAdapter.DeleteCommect, View.OnClickListener, ReplyXhsEmoticonsKeyBoard.OptionEvent, ViewTreeObserver.OnGlobalLayoutListener {

    /**
     * Caps the pending images: imgClick asks the selector only for the slots left, and the preview
     * popup in showResult has exactly three frames.
     */
    private final static int MAX_NUM_PHOTO = 3; // 图片数量限制

    private ImageView iv_back;
    private TextView id_toolbar_title_textview;
    private ViewGroup entryGroup2;
    private ViewGroup niceGroup;
    private LinearLayout linearLayout;
    /**
     * Operation bar under the post; it is hidden while the reply keyboard bar is shown and made
     * visible and refreshed again whenever that bar is closed.
     */
    private ShareDetailOpHolderTest op;
    private ShareNiceHolder niceHolder;
    /**
     * Renders commentEntryList by reference, so every change to that list here is followed by a
     * notifyDataSetChanged call.
     */
    public ShareDetailCommentListAdapter commentAdapter;
    private RecyclerView commentListView;
    private ImageView img1;

    /**
     * 收藏
     */
    private CollectDBHelper collectDBHelper;

    private ImageView iv_collect;

    /**
     * Comments the adapter shows: filled once by showComment, appended by addItem after a send,
     * and trimmed by delete; its size is what the count text shows after a send or delete.
     */
    private List<CommentEntry> commentEntryList = new ArrayList<>();

    /**
     * A second copy of the likes, filled in fillData after the rewards are merged, and edited by
     * remove alongside bean.nices.
     */
    private List<NiceEntry> niceEntries = new ArrayList<>();

    private Dialog dialog;

    /**
     * Written on the worker thread in netWork and read by most UI paths; it stays null until the
     * detail has loaded, and methods such as addItem(NiceEntry) dereference it without a check.
     */
    private ShareDetailBean bean;

    private TextView tv_commit_num;

    private ReplyXhsEmoticonsKeyBoard ekBar;

    /**
     * Category value sent with shareId to the local collect table and to SetCollectProtocol.
     */
    private int type = 4;
    /**
     * 1 when the local collect table has a row for this share, 0 otherwise; set in fillData,
     * passed to SetCollectProtocol and flipped after each successful toggle.
     */
    private int isfage = 0;


    private ShareEntryHolder entry;
    private LinearLayout ly_head;
    private PopupWindow popupWindow;
    private View view;
    private View share_content_bg;
    private ScrollView scrollview;
    /**
     * Keeps the jump to a target comment from happening more than once.
     */
    private boolean isFirst = true;
    /**
     * Highlight animation of a comment row; setListViewItemBg cancels the running one before
     * starting another, so at most one runs.
     */
    private ObjectAnimator objectAnimator;
    //==============================================================================================
    // Class Function
    //==============================================================================================
    public static boolean isRefresh;

    /**
     * Appends a just-posted comment; called on the UI thread from sendComment, which then updates
     * the count text itself.
     */
    public void addItem(ShareDetailCommentBean holder) {
        commentEntryList.add(holder);
        commentAdapter.notifyDataSetChanged();
        setCommectNoData();
    }

    /**
     * Shows the progress dialog and submits GetShareDetailProtocol off the UI thread. On success
     * with a non-empty list the first bean is kept and fillData runs on the UI thread; an empty
     * list raises IndexOutOfBoundsException at get(0) and is handled like a failed submit: the
     * server message is shown, the dialog dismissed and the activity closed.
     */
    private void netWork() {
        // The dialog is kept in the field; the collect icon later passes this same dialog to
        // disposeProtocol.
        DialogHelper.showDialog(this, dialog =new ProgressBarDialog(this));
        ThreadUtil.execute(new Runnable() {
            @Override
            public void run() {
                final GetShareDetailProtocol protocol = new GetShareDetailProtocol(ShareDetailActivity.this, shareId);
                if (protocol.submit()) {
                    try {
                        List<ShareDetailBean> beanList = (List<ShareDetailBean>) protocol.getData();
                        bean = beanList.get(0);
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // The header is shown even when the bean is null; only fillData is
                                // skipped then.
                                ly_head.setVisibility(View.VISIBLE);
                                if (bean != null) {
                                    fillData();
                                }
                            }
                        });
                    } catch (IndexOutOfBoundsException e) {
                        THintUtil.t("" + protocol.getDataPackage().message);
                        DialogHelper.dismissDialog(ShareDetailActivity.this, dialog);
                        scrollToFinishActivity();
                    }
                } else {
                    THintUtil.t("" + protocol.getDataPackage().message);
                    DialogHelper.dismissDialog(ShareDetailActivity.this, dialog);
                    scrollToFinishActivity();
                }
            }
        });

    }

    /**
     * Runs on the UI thread and needs a loaded bean; the entry is added to bean.nices and to the
     * holder, and must be a ShareDetailNiceBean or the cast throws. niceEntries is not touched
     * here.
     */
    public void addItem(final NiceEntry entry) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                bean.nices.add(entry);
                ShareDetailNiceBean term = (ShareDetailNiceBean) entry;
                niceHolder.addNiceEntry(term);

            }
        });

    }

    /**
     * A null entry only refreshes the holder; a non-null one is first appended to bean.nices.
     */
    public void updataView( final NiceEntry entry) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (entry != null)
                    bean.nices.add(entry);
                niceHolder.refresh();
            }
        });

    }

    /**
     * Removes only the first entry with that memberId, from niceEntries and from the likes the
     * holder shows, then redraws the avatars.
     */
    public void remove(final long menberid) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Index loop with break, so the single removal cannot disturb later iterations.
                for (int i=0;i<niceEntries.size();i++)
                {
                    NiceEntry term = niceEntries.get(i);
                    if (term.memberId==menberid){
                        niceEntries.remove(i);
                        break;
                    }
                }
                NiceHelper.remove(bean.nices, menberid);
                niceHolder.refresh();
            }
        });

    }
    //==============================================================================================
    // Private Function
    //==============================================================================================

    void setCommectNoData() {

        // The placeholder image shows only while there are no comments.
        if (commentEntryList.size() != 0) {
            img1.setVisibility(View.GONE);
        } else {
            img1.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 设置填写数据
     */
    public void fillData() {
        //============================收藏===================================
        Cursor cursor = collectDBHelper.selectItem((int) shareId, type);
        // Any matching row in the local collect table means the post is already collected; the
        // icon and isfage follow from the row count.
        if (cursor.getCount() > 0) {
            isfage = 1;
            iv_collect.setImageResource(R.drawable.search_btn_shoucang_h);
        } else {
            isfage = 0;
            iv_collect.setImageResource(R.drawable.search_btn_shoucang);
        }
        // The cursor is closed before any holder is bound, so it is not kept open.
        cursor.close();
        entry.setData(bean);
        op.setData(bean);
        // entry and op receive the bean before the merge, while niceHolder and niceEntries see the
        // merged likes and rewards.
        bean.nices = distinct(bean.nices, bean.rewards);
        niceHolder.setData(bean);

        // The tag extra opens the reply bar straight away: 50 ms later, on the keyboard view's
        // queue, the bar is shown, the operation bar hidden and the soft keyboard opened on the
        // input.
        if (tag) {
            // onCreate already looked the bar up, so this lookup only runs if the field is null.
            if (ekBar == null) {
                ekBar = (ReplyXhsEmoticonsKeyBoard) $(R.id.ek_bar);
            }
            ekBar.postDelayed(new Runnable() {
                @Override
                public void run() {
                    ekBar.getKeyboardBar().setVisibility(View.VISIBLE);
                    op.getView().setVisibility(View.GONE);
                    EmoticonsKeyboardUtils.openSoftKeyboard(ekBar.getEtChat());

                }
            }, 50);
        }
        niceEntries.addAll(bean.nices);
        // Scans for the comment whose id matches the id extra, but only when a memberId extra was
        // given; a match registers a layout listener that scrolls to it.
        for (int i = 0; i < bean.comments.size(); i++) {

            if (memberId != -1 && id == bean.comments.get(i).id) {
                final int finalI = i;
                scrollview.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        if (isFirst) {
                            // The listener is registered before showComment has filled the list,
                            // so early layout passes see too few comments and wait; the scroll
                            // happens on the first pass where the index exists.
                            if (finalI < commentEntryList.size()) {
                                isFirst = false;
                                // Content height minus the list height gives the list's offset,
                                // plus the row's top. Example: content 3000, list 1200, row top
                                // 400, so the scroll goes to 2200.
                                float h = scrollview.getChildAt(0).getHeight() - commentListView.getMeasuredHeight() + commentListView.getChildAt(finalI).getTop();
                                scrollview.setScrollY((int) h);

                                setListViewItemBg(commentListView.getChildAt(finalI));
                                // Removed right after the first scroll, together with isFirst, so
                                // later layouts do not jump again.
                                scrollview.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                            }
                        }

                    }

                });
            }


        }

        showComment();
    }

    /**
     * The worker hop only checks that the activity is not finishing or destroyed before posting
     * back to the UI thread, where the comments are added, the bean given to the adapter, the
     * count set and the loading dialog from netWork dismissed.
     */
    private void showComment() {
        ThreadUtil.execute(new Runnable() {
            @Override
            public void run() {
                if (isFinishing()) {
                    return;
                }
                // isDestroyed exists from API level 17, hence the version check.
                if (Build.VERSION.SDK_INT >= 17 && isDestroyed()) {
                    return;
                }
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        commentEntryList.addAll(bean.comments);
                        if (commentAdapter != null) {
                            commentAdapter.setShareDetailBean(bean);
                            commentAdapter.notifyDataSetChanged();
                        }
                        setCommectNoData();
                        // The count here comes from the bean; after sends and deletes it comes
                        // from commentEntryList.
                        tv_commit_num.setText(getString(R.string.title_sharedetail_num, bean.comments.size()));
                        DialogHelper.dismissDialog(ShareDetailActivity.this, dialog);
                    }
                });

            }
        });
    }

    /**
     * Merges rewards into likes and mutates both lists: a reward whose memberId matches a like
     * gives that like its point and leaves s2, and leftovers are appended. Example: s = [A, B], s2
     * = [B with 5, C with 2] gives B.point = 5 and a result of [A, B, C].
     */
    private List<NiceEntry> distinct(List<NiceEntry> s, List<NiceEntry> s2) {
        for (int i = 0; i < s.size(); i++) {
            NiceEntry niceBean = s.get(i);
            // Runs backwards so removals do not skip entries; if several rewards share a member,
            // all are removed and the one nearest the front sets the point last.
            for (int k = s2.size() - 1; k >= 0; k--) {
                NiceEntry rewardBean = s2.get(k);
                if (niceBean.memberId == rewardBean.memberId) {
                    niceBean.point = rewardBean.point;
                    s2.remove(rewardBean);
                }
            }
        }
        s.addAll(s2);

        return s;
    }
    /**
     * Fades the row background from the highlight color to white over 3000 ms; cancelling clears
     * the field through the listener.
     */
    public void setListViewItemBg(View view) {
        if (objectAnimator != null) {
            objectAnimator.cancel();
            objectAnimator = null;
        }
        objectAnimator = ObjectAnimator.ofInt(view, "backgroundColor", getResources().getColor(R.color.color_1a00b9cd),getResources().getColor(R.color.base_background_white));
        // ofInt alone would interpolate the packed color integer; ArgbEvaluator blends each
        // channel separately.
        objectAnimator.setEvaluator(new ArgbEvaluator());
        objectAnimator.setDuration(3000L);
        objectAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationCancel(Animator animation) {
                objectAnimator = null;
            }
        });
        objectAnimator.start();
    }




    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Back first closes an open reply bar instead of leaving: the operation bar returns and the
     * image popup, if any, is dismissed with its dimmed background, while the chosen images stay
     * in mResults.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && ekBar.getKeyboardBar().getVisibility() == View.VISIBLE) {
            ekBar.getKeyboardBar().setVisibility(View.GONE);
            op.getView().setVisibility(View.VISIBLE);
            op.refresh();
            if (popupWindow != null) {
                popupWindow.dismiss();
                share_content_bg.setVisibility(View.INVISIBLE);
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Clears the static flag before leaving, as the back icon in onClick does.
     */
    @Override
    public void onBackPressed() {
        if (isRefresh) {
            isRefresh = false;
        }
        super.onBackPressed();
    }

    /**
     * Adapter callback with a position in commentEntryList; an invalid position throws from
     * remove. The count is recomputed from the list size.
     */
    @Override
    public void delete(int pstion) {
        commentEntryList.remove(pstion);
        commentAdapter.notifyDataSetChanged();
        tv_commit_num.setText(getString(R.string.title_sharedetail_num, commentEntryList.size()));
        setCommectNoData();
        op.refresh();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                if (isRefresh) {
                    isRefresh = false;
                }
                // The soft input is hidden and the bar closed first, and finishing is posted 100
                // ms later.
                ViewUtil.forceHideSoftInput(this, ekBar.getEtChat().getWindowToken());
                ekBar.getKeyboardBar().setVisibility(View.GONE);
                v.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        scrollToFinishActivity();
                    }
                }, 100);
                break;
            case R.id.iv_collect:
                // Uses the progress dialog created in netWork.
                disposeProtocol(dialog);
                break;
        }
    }

    //==============================================================================================
    // Parent Function
    //==============================================================================================

    private long codeId = TOnlyMarkUtil.random(9999999999L, 1000000000L);

    /**
     * From the tag extra; when true, fillData opens the reply bar and keyboard.
     */
    private boolean tag;
    private long shareId;
    private String nickName;
    /**
     * -1 when absent; it only gates the scroll to a target comment in fillData.
     */
    private long memberId;
    /**
     * Id of the comment to scroll to and highlight, or -1 when absent.
     */
    private long id;

    /**
     * Order matters: ekBar is looked up before the adapter and op.bindParts receive it, and
     * netWork runs after the views are bound. scrollview is assigned after netWork starts, which
     * works because fillData is posted to the UI thread and runs only after onCreate returns.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        shareId = getIntent().getLongExtra("shareId", -1);
        tag = getIntent().getBooleanExtra("tag", false);
        nickName = getIntent().getStringExtra("nickName");
        memberId = getIntent().getLongExtra("memberId", -1);
        id = getIntent().getLongExtra("id", -1);
        // 收藏
        collectDBHelper = new CollectDBHelper(this, 1);
        // A missing shareId throws before the layout is set.
        if (-1 == shareId) {
            throw new IllegalArgumentException("shareId is error");
        }
        // The link and goods replacement lists are static, so they are cleared at start and again
        // after each successful send.
        SendShareAnalysisUrlUtil.reset();
        setContentView(R.layout.activity_sharedetail_test);
        // The observer is registered here and unregistered in onDestroy.
        appraiseSharedPreference = AppraiseSharePreferenceHelper.get(Config.User.memberID());
        appraiseSharedPreference.register(appraiseSPObserver);
        ekBar = (ReplyXhsEmoticonsKeyBoard) $(R.id.ek_bar);
        ly_head = (LinearLayout) $(R.id.appbarlayout);
        linearLayout = (LinearLayout) $(R.id.id_linear_01);
        iv_back = (ImageView) $(R.id.iv_back);
        iv_back.setOnClickListener(this);
        iv_collect = (ImageView) $(R.id.iv_collect);
        iv_collect.setOnClickListener(this);
        //============================toolBar========================================================
        id_toolbar_title_textview = (TextView) $(R.id.id_toolbar_title_textview_01);
        id_toolbar_title_textview.setText(R.string.title_sharedetail);
        tv_commit_num = (TextView) $(R.id.id_tv_commit);
        ViewGroup group11 = (ViewGroup) $(R.id.id_group_01);
        entryGroup2 = (ViewGroup) $(R.id.id_group_02);
        // Video taps play the first entry of bean.videoList and are ignored before the bean loads;
        // other taps go to the holder's own handling.
        entry = new ShareEntryHolder(this, 1) {

            @Override
            public void onClick(View v) {
                if (v.getId() == R.id.id_include_video_click) {
                    if (bean != null) {
                        AliyunVideoPlayKit.playFromVid(mContext, bean.videoList.get(0));
                    }
                } else {
                    super.onClick(v);
                }

            }
        };
        niceGroup = (ViewGroup) $(R.id.id_group_03);

        TextView textView = (TextView) entry.getView().findViewById(R.id.id_include_textview_05);
        // Raises the line limit of the post text view to 100.
        textView.setMaxLines(100);
        op = new ShareDetailOpHolderTest(this);
        niceHolder = new ShareNiceHolder(this);
        group11.addView(entry.getView());
        entryGroup2.addView(op.getView());
        niceGroup.addView(niceHolder.getView());
        niceGroup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = CommunityReciateAty.createIntent(ShareDetailActivity.this, shareId, 20, 15, ReciateType.LIKIT);
                startActivity(intent);
            }
        });
        commentListView = (RecyclerView) findViewById(R.id.nodata_rec);
        // The list does not scroll by itself; the outer ScrollView scrolls it, and fillData's
        // scroll math uses the list's measured height.
        commentListView.setLayoutManager(new WrapContentLinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        img1 = (ImageView) findViewById(R.id.nodata_img);
        img1.setImageResource(R.drawable.share_no_data);

        // The adapter gets the shared list plus the keyboard bar and operation bar.
        commentAdapter = new ShareDetailCommentListAdapter(ShareDetailActivity.this, commentEntryList, ekBar, ShareDetailActivity.this, op);
        commentListView.setAdapter(commentAdapter);
        commentListView.setFocusable(false);
        // The reply bar starts hidden and is opened from the operation bar, the tag extra or the
        // adapter.
        ekBar.getKeyboardBar().setVisibility(View.GONE);
        initEmoticonsKeyBoardBar();
        op.bindParts(ekBar);


        netWork();
        // A touch down on the header while the reply bar is open closes it, hides the soft input
        // and consumes the event; other touches pass through.
        ly_head.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                switch (motionEvent.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        if (ekBar.getKeyboardBar().getVisibility() == View.VISIBLE) {
                            op.getView().setVisibility(View.VISIBLE);
                            op.refresh();
                            ekBar.getKeyboardBar().setVisibility(View.GONE);
                            ViewUtil.forceHideSoftInput(ShareDetailActivity.this, ekBar.getEtChat().getWindowToken());
                            return true;

                        }
                        break;
                    case MotionEvent.ACTION_UP:

                        break;
                }
                return false;

            }
        });
        scrollview = findViewById(R.id.id_scrollview_01);
        // Every layout pass of the keyboard bar calls onGlobalLayout, which repositions the image
        // popup; onDestroy removes this listener.
        ekBar.getKeyboardBar().getViewTreeObserver().addOnGlobalLayoutListener(this);

    }


    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
    }

    /**
     * The delete key of the panel removes from the input; a big image is sent at once as an image
     * comment, and other emoticons are inserted at the cursor as rendered expressions. Null
     * objects and empty content are ignored.
     */
    EmoticonClickListener emoticonClickListener = new EmoticonClickListener() {
        @Override
        public void onEmoticonClick(Object o, int actionType, boolean isDelBtn) {

            if (isDelBtn) {

                SimpleCommonUtils.delClick(ekBar.getEtChat());
            } else {
                if (o == null) {
                    return;
                }
                if (actionType == Constants.EMOTICON_CLICK_BIGIMAGE) {
                    if (o instanceof EmoticonEntity) {
                        OnSendImage(((EmoticonEntity) o).getIconUri());
                    }
                } else {
                    String content = null;
                    if (o instanceof EmojiBean) {
                        content = ((EmojiBean) o).emoji;
                    } else if (o instanceof EmoticonEntity) {
                        content = ((EmoticonEntity) o).getContent();
                    }

                    if (TextUtils.isEmpty(content)) {
                        return;
                    }
                    // Inserts at the selection start, so text after the cursor is kept.
                    int index = ekBar.getEtChat().getSelectionStart();
                    Editable editable = ekBar.getEtChat().getText();
                    editable.insert(index, AnalysisEmojiUtil.getExpressionString(ShareDetailActivity.this, content));
                }
            }
        }
    };

    /**
     * 初始化表情面板内容
     */
    private void initEmoticonsKeyBoardBar() {

        SimpleCommonUtils.initEmoticonsEditText(ekBar.getEtChat());

        ekBar.setAdapter(SimpleCommonUtils.getCommonAdapter(this, emoticonClickListener));

        ekBar.getEtChat().setOnSizeChangedListener(new EmoticonsEditText.OnSizeChangedListener() {
            @Override
            public void onSizeChanged(int w, int h, int oldw, int oldh) {
            }
        });

        /**
         * 发送按钮被点击,进行评论，或者回复评论
         */
        ekBar.getBtnSend().setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                String content = ekBar.getEtChat().getText().toString();
                OnSendBtnClick(content);
            }
        });
        ekBar.setOptionEventListening(this);

        // On each delete key down every mention key is tried against the text before the cursor.
        // Example: text "hi @Ann " with the cursor at the end: deleteAtUser removes "Ann ", and
        // since false is returned the input then handles the key itself, deleting "@" and leaving
        // "hi ".
        ekBar.getEtChat().setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_DEL&&event.getAction()==KeyEvent.ACTION_DOWN) {
                    for (String key : map.keySet()) {
                        deleteAtUser(key);
                    }
                }
                return false;
            }
        });

    }

    private static final int MAX_TEXT_NUM = 1500;
    /**
     * Request code for the mention picker, matched in onActivityResult.
     */
    private static final int AT_FOUCS = 2;

    /**
     * Image emoticons are sent as comment text made of the "[img]" prefix and the icon URI.
     */
    private void OnSendImage(String s) {
        if (!TextUtils.isEmpty(s)) {
            OnSendBtnClick("[img]" + s);
        }
    }

    /**
     * Empty text re-enables the send button and stops. A reply uses the bar's reply id; a plain
     * comment uses 0.
     */
    private void OnSendBtnClick(final String content) {
        if (TextUtils.isEmpty(content) || content.equals("")) {
            THintUtil.t("内容不能为空");
            ekBar.getBtnSend().setEnabled(true);
            return;
        }
        final long tempReplyId = ekBar.getIsComment() ? ekBar.getReplyId() : 0;
        // Replaces the midline ellipsis character with the ordinary horizontal ellipsis.
        String tempMsg = content.replace("⋯","…");

        if (SendShareAnalysisUrlUtil.replaceStrsUrl != null) {
            for (int i = 0; i < SendShareAnalysisUrlUtil.replaceStrsUrl.size(); i++) {
                // replaceStrs and replaceStrsUrl are read as parallel lists. For each link title,
                // "[title##" is parked as "[URL##]", the first title followed by a space becomes
                // its URL, then the parked text is restored. Example: title "Doc", URL "u", text
                // "see Doc now" gives "see unow". quote and quoteReplacement keep both sides
                // literal.
                tempMsg = tempMsg.replace("[" + SendShareAnalysisUrlUtil.replaceStrs.get(i) + "##", "[URL##]").replaceFirst(Pattern.quote(SendShareAnalysisUrlUtil.replaceStrs.get(i)+" "), Matcher.quoteReplacement(SendShareAnalysisUrlUtil.replaceStrsUrl.get(i))).replace("[URL##]", "[" + SendShareAnalysisUrlUtil.replaceStrs.get(i) + "##");
            }
        }
        // Goods names are handled the same way, with parallel lists, except that the name is
        // matched without a trailing space.
        if (SendShareAnalysisUrlUtil.replaceGoods != null) {
            for (int i = 0; i < SendShareAnalysisUrlUtil.replaceGoods.size(); i++) {
                tempMsg = tempMsg.replace("[" + SendShareAnalysisUrlUtil.replaceGoodNames.get(i) + "##", "[URL##]").replaceFirst(Pattern.quote(SendShareAnalysisUrlUtil.replaceGoodNames.get(i)), SendShareAnalysisUrlUtil.replaceGoods.get(i)).replace("[URL##]", "[" + SendShareAnalysisUrlUtil.replaceGoodNames.get(i) + "##");
            }
        }
        // Each mention key found in the text adds its member id to atUserIDs, and every occurrence
        // is cut from the text. Example: "@Ann hello" with map {"@Ann": "42"} sends "hello" with
        // ids ["42"]. Keys not found are collected and removed after the loop, since the map
        // cannot be changed while its key set is iterated.
        atUserIDs.clear();
        keyNames.clear();
        for (String key : map.keySet()) {
            if (tempMsg.contains(key)) {
                atUserIDs.add(map.get(key));
            } else {
                keyNames.add(key);
            }
            tempMsg = tempMsg.replace(key, "").trim();
        }
        for (String key : keyNames) {
            map.remove(key);
        }

        // When images are pending they are uploaded first, and the comment is sent with the
        // returned keys. On upload failure nothing is sent; the message is shown and the send
        // button is enabled again.
        if (mResults.size() > 0) {

            ConcurrentOSSUploadDlg ossDlg = new ConcurrentOSSUploadDlg();
            ossDlg.set(mResults);
            // A final copy, because the upload callback needs the rewritten text.
            final String sendMsg = tempMsg;
            ossDlg.setOnCompletedListener(new UploadCarrier.OnCompletedListener() {

                @Override
                public void onSucceed(List<String> keys) {
                    sendComment(tempReplyId, sendMsg, shareId, ekBar.getMemberId(), keys);
                }

                @Override
                public void onFailure(final String msg) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            THintUtil.t("" + msg);
                            ekBar.getBtnSend().setEnabled(true);
                        }
                    });
                }

            });
             ossDlg.show(getSupportFragmentManager(), null);

        } else {
            sendComment(tempReplyId, tempMsg, shareId, ekBar.getMemberId(), null);
        }

    }


    /**
     * Local paths of the images chosen for the next comment; imgClick keeps them at MAX_NUM_PHOTO
     * or fewer, the popup close buttons remove them, and a successful send clears them.
     */
    private List<String> mResults = new ArrayList<>();

    /**
     * Shows a dialog and submits on a worker thread; keys is null when no images were uploaded.
     * Success clears the input, appends the comment, closes the bar and popup, bumps the bean's
     * reply count, resets the link lists and sets isRefresh; failure only re-enables the send
     * button, so the text and codeId stay for a retry.
     */
    public void sendComment(final long mReplyID, final String content, final long shareid, final long mMemberId, final List<String> keys) {
        DialogFactory.Type dalog_type = DialogFactory.Type.BAR;
        // A local dialog, separate from the loading dialog held in the field.
        final Dialog dialog = DialogFactory.optionDialog(this, dalog_type, 2);
        dialog.show();

        ThreadUtil.execute(new Runnable() {
            @Override
            public void run() {
                SendComment comment = new SendComment(ShareDetailActivity.this,
                        content,
                        shareid,
                        mMemberId,
                        mReplyID,
                        codeId,
                        keys,
                        atUserIDs
                );

                if (comment.submit()) {

                    // The server returns the new comment's id, which becomes the id of the list
                    // entry.
                    final long id = (Long) comment.getData();

                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // The entry is built by ekBar.setListData from that id, the rendered
                            // content, the mention map and the pending image paths, and addItem
                            // appends it and updates the placeholder.
                            ekBar.getEtChat().setText("");
                            //===============================================================================

                            addItem(ekBar.setListData(id, AnalysisEmojiUtil.getExpressionString(ShareDetailActivity.this, content), shareid, map, mResults));
                            ekBar.getKeyboardBar().setVisibility(View.GONE);
                            op.getView().setVisibility(View.VISIBLE);
                            op.refresh();
                            bean.reply_count++;
                            dialog.dismiss();
                            // Pending images are cleared only after the entry has been built from
                            // them.
                            mResults.clear();
                            if (popupWindow != null) {
                                popupWindow.dismiss();
                                share_content_bg.setVisibility(View.INVISIBLE);
                                popupWindow.getContentView().setVisibility(View.GONE);
                            }
                            SendShareAnalysisUrlUtil.reset();
                            tv_commit_num.setText(getString(R.string.title_sharedetail_num, commentEntryList.size()));
                            // A new value for the next comment; failed sends keep the old one, so
                            // a retry submits the same codeId.
                            codeId = TOnlyMarkUtil.random(9999999999L, 1000000000L);
                            isRefresh = true;
                            Intent intent = new Intent();
                            // Each posted comment is announced by a broadcast with the action
                            // AppMaket.
                            intent.setAction("AppMaket");
                            sendBroadcast(intent);
                        }
                    });
                } else {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            ekBar.getBtnSend().setEnabled(true);
                            dialog.dismiss();
                        }
                    });

                }
            }
        });


    }

    /**
     * Toggles collection of this share: the current isfage goes to the server and, on success, the
     * icon and the local collect table follow on the UI thread while isfage is flipped on the
     * worker; a failure shows the server message.
     */
    private void disposeProtocol(final Dialog dialog) {
        //===============================对比是否已经收藏图文==============================================
        dialog.show();

        ThreadUtil.execute(new Runnable() {
            @Override
            public void run() {
                final SetCollectProtocol protocol = SetCollectProtocol.autoOptionProtocol(ShareDetailActivity.this, shareId, type, isfage);
                if (protocol.submit()) {
                    // The branch reads isfage before flipping it; the posted runnables do not read
                    // it, so the flip does not change what they do.
                    if (isfage == 1) {
                        //============================删除图文收藏=================================
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                iv_collect.setImageResource(R.drawable.search_btn_shoucang);
                                collectDBHelper.delete(shareId, type);
                            }
                        });

                        //===============================================================================
                        isfage = 0;
                    } else {
                        //===========================插入图文收藏=====================================
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                iv_collect.setImageResource(R.drawable.search_btn_shoucang_h);

                                collectDBHelper.insert(protocol.getId(), shareId, "", protocol.getTitle_img(), protocol.getSummary(), "", type, protocol.getTime());
                                THintUtil.t(ShareDetailActivity.this, "已收藏！");
                            }
                        });

                        //===============================================================================
                        isfage = 1;
                    }
                    // The helper is released and the dialog dismissed on the success path; the
                    // failure path only dismisses.
                    collectDBHelper.release();
                    dialog.dismiss();
                } else {
                    THintUtil.t("" + protocol.getDataPackage().message);
                    dialog.dismiss();
                }
            }
        });

    }

    /**
     * Glide image requests are resumed while the screen is visible and paused in onPause.
     */
    @Override
    protected void onResume() {
        Glide.with(this).resumeRequests();
        super.onResume();
    }

    @Override
    protected void onPause() {
        Glide.with(this).pauseRequests();
        super.onPause();
    }

    public void deleteContext(String nickName) {
        int len = ekBar.getEtChat().getSelectionStart();
        if (len == -1)
            return;
        String input = ekBar.getEtChat().getText().toString().substring(0, len);
        if (nickName != null) {
            // Requiring the cursor past the name keeps the start index len minus length minus 1
            // from going below 0.
            if (len > nickName.length()) {
                if (" ".equals(input.substring(len - 1)) && input.substring(len - nickName.length() - 1, len).trim().equals(nickName)) {
                    ekBar.getEtChat().getText().delete(len - nickName.length() - 1, len);
                }
            }
        }
    }

    /**
     * Same match as deleteContext, but it deletes from one character later, so the leading
     * character of the name stays for the key press that follows.
     */
    public void deleteAtUser(String nickName) {
        int len = ekBar.getEtChat().getSelectionStart();
        if (len == -1)
            return;
        String input = ekBar.getEtChat().getText().toString().substring(0, len);
        if (nickName != null) {
            if (len > nickName.length()) {
                if (" ".equals(input.substring(len - 1)) && input.substring(len - nickName.length() - 1, len).trim().equals(nickName)) {
                    ekBar.getEtChat().getText().delete(len - nickName.length(), len);
                }
            }
        }
    }

    /**
     * Member ids of the mentions found in the last message; rebuilt by OnSendBtnClick and passed
     * to SendComment.
     */
    private List<String> atUserIDs = new ArrayList<>();
    /**
     * Scratch list of mention keys no longer in the text, removed from map after the scan.
     */
    private List<String> keyNames = new ArrayList<>();

    /**
     * Request code 600 carries photo paths, AT_FOUCS a picked user, and 24 or 25 a link title
     * under "data"; results other than RESULT_OK are ignored.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 600:
                if(resultCode == RESULT_OK) {
                    List<String> paths = data.getStringArrayListExtra(PhotoSelectorAcitivty.RESULT);
                    if(paths == null || paths.size() == 0) {
                        return ;
                    }
                    showResult(paths);
                }
                break;
            case AT_FOUCS:
                if (resultCode == RESULT_OK) {
                    String nickName = data.getStringExtra("AtUserInfoListActivity.Result:NickName");
                    long memberid = data.getLongExtra("AtUserInfoListActivity.Result:MemberId", -1);

                    // A user already mentioned in the input is not inserted again.
                    if (!ekBar.getEtChat().getText().toString().contains("@" + nickName)) {
                        showResult(nickName, memberid);
                    }
                }
                break;
            case 24:
            case 25:
                if(resultCode == RESULT_OK){
                    String url=data.getStringExtra("data");
                    insertLink(url);
                }
                break;
            default:
                break;
        }

    }


    /**
     * Appends the paths, shows the dimmed background and the preview popup; the popup and its view
     * are created once and reused. It is shown above the anchor: example, anchor height 120 and
     * popup height 200 give a y offset of -320, with an x offset of 25.
     */
    private void showResult(List<String> paths) {
        mResults.addAll(paths);
        share_content_bg = findViewById(R.id.share_content_bg);
        share_content_bg.setVisibility(View.VISIBLE);
        if (popupWindow == null) {
            view = View.inflate(ShareDetailActivity.this, R.layout.popupwindow_reply, null);
            popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, false);
            popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            // A background drawable is set so outside-touch handling takes effect on older
            // platform versions.
            popupWindow.setBackgroundDrawable(new ColorDrawable());
            // popupWindow的外部可点击
            popupWindow.setOutsideTouchable(true);
            // 当window被touch事件，截获 return true的话就不会有外部的触摸响应
            popupWindow.setTouchInterceptor(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View view, MotionEvent motionEvent) {
                    // Consuming ACTION_OUTSIDE keeps an outside tap from dismissing the popup; it
                    // closes when its last image is removed, on back or after a send.
                    if (motionEvent.getAction() == MotionEvent.ACTION_OUTSIDE) {
                        return true;
                    }
                    return false;
                }
            });
        }

        popupWindow.getContentView().setVisibility(View.VISIBLE);
        // Measuring with both specs 0 (unspecified) gives the popup's natural size before it is
        // shown.
        popupWindow.getContentView().measure(0, 0);
        int h = popupWindow.getContentView().getMeasuredHeight();
        popupWindow.showAsDropDown(findViewById(R.id.id_linearlayout_test), 25, -findViewById(R.id.id_linearlayout_test).getHeight() - h);



        final FrameLayout frame1 = (FrameLayout) view.findViewById(R.id.id_frame_01);
        final FrameLayout frame2 = (FrameLayout) view.findViewById(R.id.id_frame_02);
        final FrameLayout frame3 = (FrameLayout) view.findViewById(R.id.id_frame_03);
        // One frame per pending image, up to three; extra frames are hidden.
        if (mResults.size() > 0) {
            frame1.setVisibility(View.VISIBLE);
            GlideHelper.displayNormal(this, mResults.get(0), (ImageView) view.findViewById(R.id.id_imageview_01));
        } else {
            frame1.setVisibility(View.GONE);
        }
        if (mResults.size() > 1) {
            frame2.setVisibility(View.VISIBLE);
            GlideHelper.displayNormal(this, mResults.get(1), (ImageView) view.findViewById(R.id.id_imageview_02));
        } else {
            frame2.setVisibility(View.GONE);
        }
        if (mResults.size() > 2) {
            frame3.setVisibility(View.VISIBLE);
            GlideHelper.displayNormal(this, mResults.get(2), (ImageView) view.findViewById(R.id.id_imageview_03));
        } else {
            frame3.setVisibility(View.GONE);
        }

        // The first frame holds index 0, so its close button removes index 0 and dismisses the
        // popup once nothing is left.
        view.findViewById(R.id.id_imageview_01_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                frame1.setVisibility(View.GONE);
                mResults.remove(0);
                setPopLayout();
                if (mResults.size() == 0) {
                    popupWindow.dismiss();
                    share_content_bg.setVisibility(View.INVISIBLE);
                }
            }
        });
        view.findViewById(R.id.id_imageview_02_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                frame2.setVisibility(View.GONE);
                // The second image sits at index 1 unless the first was already removed. Example:
                // [a, b, c] with all frames visible removes b; after frame one was closed, [b, c]
                // removes index 0, which is b.
                if (frame1.getVisibility() == View.VISIBLE) {
                    mResults.remove(1);
                } else {
                    mResults.remove(0);
                }
                setPopLayout();
                if (mResults.size() == 0) {
                    popupWindow.dismiss();
                    share_content_bg.setVisibility(View.INVISIBLE);
                }
            }
        });
        view.findViewById(R.id.id_imageview_03_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                frame3.setVisibility(View.GONE);
                // The third image is removed as the last element of the list.
                mResults.remove(mResults.size() - 1);
                setPopLayout();
                if (mResults.size() == 0) {
                    popupWindow.dismiss();
                    share_content_bg.setVisibility(View.INVISIBLE);
                }
            }
        });
        setPopLayout();
    }

    private void showResult(final String nickName, final long memberid) {

        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                if (widget instanceof TextView) {
                    UserInfoEnterLogic.enterUserInfoLauncher(ShareDetailActivity.this,memberid);
                }
            }
        };
        SpannableStringBuilder ss = new SpannableStringBuilder("@" + nickName);
        String s = String.valueOf(memberid);
        map.put(ss.toString(), s);
        AnalysisAtUserUtil.setAtClickableSpanForEditView(ekBar.getEtChat(), clickableSpan, ss, 0, ss.length());

        ekBar.getEtChat().setFocusable(true);
        ekBar.getEtChat().setClickable(true);
        ekBar.getEtChat().setLongClickable(true);
        ekBar.getEtChat().append(" ");
        ekBar.getEtChat().setSelection(ekBar.getEtChat().length());
    }
    /**
     * Appends the link span built from the title plus a space; OnSendBtnClick matches the title
     * followed by one space when it swaps in the URL.
     */
    private void insertLink(String title){
        ekBar.getEtChat().append(SendShareAnalysisUrlUtil.getUrl(this, new SpannableStringBuilder(title)));
        // Installs CustomLinkMovementMethod so the link span reacts to taps in the input.
        ekBar.getEtChat().setMovementMethod(new CustomLinkMovementMethod());
        ekBar.getEtChat().setFocusable(true);
        ekBar.getEtChat().setClickable(true);
        ekBar.getEtChat().setLongClickable(true);
        ekBar.getEtChat().append(" ");
    }

    private HashMap<String, String> map = new HashMap<>();
    /**
     * Holds the appraisal counter store watched by appraiseSPObserver.
     */
    private AppraiseSharePreferenceHelper appraiseSharedPreference;

    @Override
    protected void onDestroy() {
        // removeOnGlobalLayoutListener exists from API level 16; older versions use the earlier
        // method name.
        if (Build.VERSION.SDK_INT >= 16) {
            ekBar.getKeyboardBar().getViewTreeObserver().removeOnGlobalLayoutListener(this);
        } else {
            ekBar.getKeyboardBar().getViewTreeObserver().removeGlobalOnLayoutListener(this);
        }
        if (appraiseSharedPreference != null) {
            appraiseSharedPreference.unregister(appraiseSPObserver);
        }
        super.onDestroy();
    }

    /**
     * Requests only the free slots. Example: one pending image gives 2; at three the capacity
     * message is shown instead.
     */
    @Override
    public void imgClick() {
        if(mResults.size() < MAX_NUM_PHOTO) {
            PhotoSelectorAcitivty.into(this, 2, 4, MAX_NUM_PHOTO - mResults.size(), 0, 0, 0, 0);
        } else {
            THintUtil.t(this, getResources().getString(R.string.msg_maxi_capacity));
        }
    }

    /**
     * The result comes back to onActivityResult under AT_FOUCS.
     */
    @Override
    public void atClick() {
        startActivityForResult(AtUserInfoListActivity.createIntent(this, Config.User.memberID()), AT_FOUCS);
    }

    @Override
    public void linkClick() {
        ShareSearchActivity.into(this);
    }

    /**
     * Opens the collection screen with the three counters stored for the member, each defaulting
     * to 0.
     */
    @Override
    public void collectClick() {
        // 初始化收藏数量
        SSTDeployHelper sharedPreference = Config.User.createMemberHelper();
        Collect.into(
                this,
                Config.User.memberID(),
                sharedPreference.get("fav_food_count", 0l),
                sharedPreference.get("fav_article_count", 0l),
                sharedPreference.get("fav_share_count", 0l),
                true
        );
    }

    /**
     * When the share-details key changes and the helper reports its condition met, the appraisal
     * dialog is shown; it is created once and reused.
     */
    private SharedPreferences.OnSharedPreferenceChangeListener appraiseSPObserver = new SharedPreferences.OnSharedPreferenceChangeListener() {
        @Override
        public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
            if (key.equals(AppraiseSharePreferenceHelper.KEY_SHARE_DETAILS)
                    && appraiseSharedPreference.getShareDetailsCount()) {
                if (maketAppraiseDialog == null) {
                    maketAppraiseDialog = new AppMaketAppraiseDialog(ShareDetailActivity.this);
                }
                maketAppraiseDialog.show();

            }
        }
    };
    private AppMaketAppraiseDialog maketAppraiseDialog;

    /**
     * Called on each layout pass of the keyboard bar, registered in onCreate.
     */
    @Override
    public void onGlobalLayout() {
        setPopLayout();
    }

    /**
     * Does nothing without a popup or pending images; otherwise it re-measures the content and
     * moves the popup above the anchor inside the keyboard bar, using the same offsets as
     * showResult.
     */
    private void setPopLayout() {
        if (popupWindow != null && mResults.size() > 0) {
            popupWindow.getContentView().measure(0, 0);
            popupWindow.update(ekBar.getKeyboardBar().findViewById(R.id.id_linearlayout_test), 25, -ekBar.getKeyboardBar().findViewById(R.id.id_linearlayout_test).getHeight() - popupWindow.getContentView().getMeasuredHeight(), popupWindow.getContentView().getMeasuredWidth(), popupWindow.getContentView().getMeasuredHeight());
        }
    }
}
