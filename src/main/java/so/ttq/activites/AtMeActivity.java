/*
 * Hosts three mention-list tabs, each an AtMeReplyFragment in a ViewPager, and a reply bar
 * (ReplyXhsEmoticonsKeyBoard) for answering items on the first tab. The tab views, the pager and
 * the stored unread counters are kept in step: choosing a tab by click or by swipe selects its tab
 * view, hides its badge and clears its counters through onClear. The first tab's fragment opens
 * the reply bar through a callback that records the share and reply target. The bar collects text,
 * emoticons, @-mentions (from AtUserInfoListActivity), links and up to three images shown in a
 * popup preview. On send, links and mentions are rewritten, pending images are uploaded first, and
 * SendComment is submitted on a worker thread, after which the UI is reset.
 */
package so.ttq.activites;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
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
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import cn.pelnovia.talnelor.t.tools.io.SSTDeployHelper;
import cn.pelnovia.talnelor.t.tools.utils.ThreadUtil;

import com.belbefen.ttq.modules.user.ui.atys.UserInfoEnterLogic;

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
import keyboard.widget.FuncLayout;

import so.ttq.Config;
import so.ttq.R;
import so.ttq.adapter.pageadapter.AtMePagerAdapter;
import so.ttq.component.business.aliyun.oss.ConcurrentOSSUploadDlg;
import so.ttq.component.business.aliyun.oss.UploadCarrier;
import so.ttq.factory.DialogFactory;
import so.ttq.fragment.AtMeReplyFragment;
import so.ttq.framework.fragment.CommunitySharePreferencesWapper;
import so.ttq.protocol.iprivate.post.SendComment;
import so.ttq.v3.helper.imageload.GlideHelper;
import so.ttq.ui.weiget.NotifyCountTextView;
import so.ttq.utils.AnalysisAtUserUtil;
import so.ttq.utils.AnalysisEmojiUtil;
import so.ttq.utils.CustomLinkMovementMethod;
import so.ttq.utils.SendShareAnalysisUrlUtil;
import so.ttq.utils.THintUtil;
import so.ttq.utils.TOnlyMarkUtil;
import so.ttq.v3.activites.sendshare.DialogMultimediaPhotoHelper;
import so.ttq.v3.app.activity.AppActivity;

public class AtMeActivity extends AppActivity implements  AtMeReplyFragment.OnClearTabNotifyCountCallback,
        View.OnClickListener ,
        FuncLayout.OnFuncKeyBoardListener, ReplyXhsEmoticonsKeyBoard.OptionEvent, ViewTreeObserver.OnGlobalLayoutListener {

    /**
     * Reply bar; its keyboard bar stays GONE until the first tab's fragment asks for it, and is
     * hidden again when another tab is selected or a send succeeds.
     */
    private ReplyXhsEmoticonsKeyBoard ekBar;
    /**
     * Share being replied to, set by the fragment's showKey callback and read when the comment is
     * sent.
     */
    private long share_Id;
    private Toolbar mToolbar;
    private View mTab_reply;
    private PopupWindow popupWindow;
    private View view;
    private View content_bg;
    /**
     * Per-submission mark passed to SendComment; a new value is drawn after each successful send,
     * so the next comment carries a different one.
     */
    private long codeId = TOnlyMarkUtil.random(9999999999L,1000000000L);
    /**
     * Maps the inserted mention text ("@" plus nickname) to the member id as a string; used to
     * turn mentions into ids on send and to delete a whole mention on backspace.
     */
    private HashMap<String,String> map=new HashMap<>();
    /**
     * Member ids of the mentions still present in the message, rebuilt on each send and handed to
     * SendComment.
     */
    private List<String> atUserIDs =new ArrayList<>();
    /**
     * Local paths of images picked for the reply, at most MAX_NUM_PHOTO; they are uploaded before
     * sending and cleared after success.
     */
    private List<String> mResults =new ArrayList<>();
    private List<Fragment> fragments;
    /**
     * Request code for the mention picker, matched in onActivityResult.
     */
    private static final int AT_FOUCS=121;
    private static final int MAX_NUM_PHOTO=3;





    private View mTab_help ;
    private View  mTab_nice ;
    private ViewPager mViewPager ;

    private CommunitySharePreferencesWapper mCommunitySharePreferencesWapper ;

    private NotifyCountTextView help_notify_count;
    private NotifyCountTextView nice_notify_count;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_at_me);
        SendShareAnalysisUrlUtil.reset();


        // Counter store keyed by the logged-in member, so onClear and showNotifyCount read and
        // clear that member's unread counts.
        mCommunitySharePreferencesWapper = CommunitySharePreferencesWapper.get(Config.User.memberID());

        ekBar = (ReplyXhsEmoticonsKeyBoard) findViewById(R.id.ek_bar);
        // Bar starts hidden; only the first tab's fragment can open it through setShowKeyBorde
        // below.
        ekBar.getKeyboardBar().setVisibility(View.GONE);
        initEmoticonsKeyBoardBar();
        mToolbar= (Toolbar) findViewById(R.id.id_toolbar);
        mToolbar.setFitsSystemWindows(true);
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mTab_reply = findViewById(R.id.id_appbar_tab_reply);
        mTab_help = findViewById(R.id.id_appbar_tab_help);
        mTab_nice = findViewById(R.id.id_appbar_tab_nice);

        help_notify_count = (NotifyCountTextView) findViewById(R.id.id_atme_help_notify_count);
        nice_notify_count = (NotifyCountTextView) findViewById(R.id.id_atme_nice_notify_count);

        mTab_reply.setSelected(true);

        mViewPager = (ViewPager) findViewById(R.id.id_viewpager_01);
        fragments = new ArrayList<>();


        // Pager position 0 holds tab 1, position 1 tab 2 and position 2 tab 3; the "tab" argument
        // and onClear use these 1-based numbers.
        AtMeReplyFragment newsLive = new AtMeReplyFragment();
        Bundle bundle= new Bundle();
        bundle.putString("atMeType", "481");
        bundle.putInt("tab", 1);
        newsLive.setArguments(bundle);
        fragments.add(newsLive);

        AtMeReplyFragment helpFragment = new AtMeReplyFragment();

        Bundle helpBundle= new Bundle();
        helpBundle.putString("atMeType", "530");
        helpBundle.putInt("tab", 2);
        helpFragment.setArguments(helpBundle);

        fragments.add(helpFragment);

        AtMeReplyFragment niceFragment = new AtMeReplyFragment();
        Bundle niceBundle= new Bundle();
        niceBundle.putString("atMeType", "1032");
        niceBundle.putInt("tab", 3);
        niceFragment.setArguments(niceBundle);
        fragments.add(niceFragment);
        mViewPager.setAdapter(new AtMePagerAdapter(getSupportFragmentManager(), fragments));


        // onPageSelected does not fire for the page shown first, so the first tab's counters are
        // cleared here directly, before showNotifyCount reads the remaining ones.
        onClear(1);
        showNotifyCount();


        mTab_reply.setOnClickListener(this);
        mTab_help.setOnClickListener(this);
        mTab_nice.setOnClickListener(this);


        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Swipes and tab clicks both end up here, because onClick calls setCurrentItem;
                // counter clearing therefore lives in this switch, and leaving position 0 also
                // hides the reply bar.
                switch (position) {
                    case 0:
                        mTab_reply.setSelected(true);
                        mTab_help.setSelected(false);
                        mTab_nice.setSelected(false);
                        onClear(1);
                        break;
                    case 1:
                        ekBar.getKeyboardBar().setVisibility(View.GONE);
                        mTab_reply.setSelected(false);
                        mTab_help.setSelected(true);
                        mTab_nice.setSelected(false);
                        help_notify_count.setVisibility(View.GONE);
                        onClear(2);
                        break;
                    case 2:
                        ekBar.getKeyboardBar().setVisibility(View.GONE);
                        nice_notify_count.setVisibility(View.GONE);
                        mTab_reply.setSelected(false);
                        mTab_help.setSelected(false);
                        mTab_nice.setSelected(true);
                        onClear(3);
                        break;
                }

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // Only the first tab's fragment gets this callback, so replies can be started only from
        // that tab.
        newsLive.setShowKeyBorde(new AtMeReplyFragment.ShowKeyBorde() {
            @Override
            public void showKey(long shareId, long replyID, long memberId,String nickName) {
                // The bar is made visible in a runnable posted 50 ms later, while the hint, reply
                // target and soft keyboard are set at once below.
                ekBar.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        ekBar.getKeyboardBar().setVisibility(View.VISIBLE);

                    }
                },50);


                share_Id = shareId;
                // The bar keeps replyID and memberId; OnSendBtnClick later reads them back through
                // getReplyId, getIsComment and getMemberId.
                ekBar.setEditHint("回复:"+nickName,replyID,memberId,nickName);
                EmoticonsKeyboardUtils.openSoftKeyboard(ekBar.getEtChat());
            }

            @Override
            public void hideKeyBoder() {
                EmoticonsKeyboardUtils.closeSoftKeyboard(ekBar.getEtChat());
            }
        });

    }

    /**
     * Starts the activity from any Context; createIntoIntent builds the explicit Intent for
     * callers that start it themselves.
     */
    public static void into(Context context) {
        context.startActivity(createIntoIntent(context));
    }

    public static Intent createIntoIntent(Context context) {
        return new Intent(context, AtMeActivity.class);
    }

    @Override
    public void onClick(View v) {


        if (v.getId()==R.id.id_appbar_tab_reply){
            mTab_reply.setSelected(true);
            mTab_help.setSelected(false);
            mTab_nice.setSelected(false);
            mViewPager.setCurrentItem(0);

        }else if (v.getId()==R.id.id_appbar_tab_help){
            mTab_reply.setSelected(false);
            mTab_help.setSelected(true);
            mTab_nice.setSelected(false);
            mViewPager.setCurrentItem(1);
            help_notify_count.setVisibility(View.GONE);

        }else if (v.getId()==R.id.id_appbar_tab_nice){
            mTab_reply.setSelected(false);
            mTab_help.setSelected(false);
            mTab_nice.setSelected(true);
            mViewPager.setCurrentItem(2);
            nice_notify_count.setVisibility(View.GONE);
        }

    }



    /**
     * Connects the bar's edit text, emoticon adapter, send button, option events and backspace
     * handling to this activity, and registers it as a layout listener so the image popup follows
     * the bar.
     */
    private void initEmoticonsKeyBoardBar() {
        SimpleCommonUtils.initEmoticonsEditText(ekBar.getEtChat());
        ekBar.setAdapter(SimpleCommonUtils.getCommonAdapter(this, emoticonClickListener));
        ekBar.addOnFuncKeyBoardListener(this);
        ekBar.getBtnSend().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The whole edit text is sent, mention spans included; OnSendBtnClick turns
                // mentions into ids and removes their text.
                String commentStr = ekBar.getEtChat().getText().toString();
                OnSendBtnClick(commentStr);

            }
        });
        ekBar.setOptionEventListening(this);
        // on delete key, remove a whole "@user" mention before the cursor
        ekBar.getEtChat().setOnKeyListener(new View.OnKeyListener() {

            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                    // Runs on key down before the EditText's own handling. deleteAtUser removes
                    // the mention minus its first character plus the trailing space; returning
                    // false then lets the normal delete remove the "@". Example: "hi @Bob " with
                    // the cursor at 8 loses "Bob " and then "@", leaving "hi ".
                    if (keyCode == KeyEvent.KEYCODE_DEL) {
                        if (event.getAction() == KeyEvent.ACTION_DOWN) {
                            for (String s : map.keySet()) {
                                deleteAtUser(s);
                            }
                    }
                }

                return false;
            }
        });

        // Removed again in onDestroy.
        ekBar.getKeyboardBar().getViewTreeObserver().addOnGlobalLayoutListener(this);



    }



    /**
     * Handles taps on the emoticon panel: the delete button removes a character, large images are
     * sent at once as an image message, and small emoticons are inserted at the cursor as
     * expression spans.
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

                        // A large emoticon is sent at once as its own message rather than inserted
                        // into the text.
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
                    int index = ekBar.getEtChat().getSelectionStart();
                    Editable editable = ekBar.getEtChat().getText();
                    // getExpressionString turns the emoticon code into displayable text, inserted
                    // at the cursor rather than appended.
                    editable.insert(index, AnalysisEmojiUtil.getExpressionString(AtMeActivity.this,content));

                }
            }
        }
    };

    /**
     * Sends an "[img]"-prefixed message through the normal send path, so URL and mention rewriting
     * and any pending image upload also apply to it.
     */
    private void OnSendImage(String iconUri) {
        if (TextUtils.isEmpty(iconUri) || iconUri.equals("")) {
            return;
        }


        OnSendBtnClick("[img]"+iconUri);

    }

    @Override
    public void OnFuncPop(int i) {

    }

    @Override
    public void OnFuncClose() {

    }


    /**
     * Builds the outgoing comment: it rewrites link labels to URLs, collects mentioned member ids
     * and strips the mention text, then either uploads picked images first or sends at once.
     */
    private void OnSendBtnClick(String mMessage)
    {
        // On empty input the send button is enabled again so the user can retry.
        if (TextUtils.isEmpty(mMessage) || mMessage.equals("")) {
            THintUtil.t("内容不能为空");
            ekBar.getBtnSend().setEnabled(true);
            return;
        }

        final long replyId = ekBar.getIsComment() ? ekBar.getReplyId():0;//判断是否评论

        // Replaces the "⋯" character with "…" before the text is sent.
        String tempMsg=mMessage.toString().replace("⋯", "…");



        //截取字符串 字符串中添加url和title
        if(SendShareAnalysisUrlUtil.replaceStrsUrl!=null){
            // For each inserted link i, occurrences of "[" + label + "##" are first swapped for
            // the "[URL##]" placeholder so they are not touched, then the first "label " (label
            // plus space) becomes replaceStrsUrl.get(i), quoted so its characters are taken
            // literally, and finally the placeholder is turned back into "[" + label + "##".
            for (int i = 0; i < SendShareAnalysisUrlUtil.replaceStrsUrl.size(); i++) {

                tempMsg = tempMsg.replace("[" + SendShareAnalysisUrlUtil.replaceStrs.get(i) + "##", "[URL##]").replaceFirst(Pattern.quote(SendShareAnalysisUrlUtil.replaceStrs.get(i) + " "), Matcher.quoteReplacement(SendShareAnalysisUrlUtil.replaceStrsUrl.get(i))).replace("[URL##]","[" + SendShareAnalysisUrlUtil.replaceStrs.get(i) + "##");
            }
        }
        String content = tempMsg;


        // Mention text such as "@Bob" is removed from the message and sent as an id in atUserIDs
        // instead; map entries whose text is no longer in the message add no id. Each pass also
        // trims the result.
        atUserIDs.clear();
        for (String s : map.keySet()) {
            if (content.contains(s)) {
                atUserIDs.add(map.get(s));
            }
            content = content.replace(s, "").trim();
        }

        // With images picked, the upload dialog runs first and the comment is sent only from
        // onSucceed, carrying the uploaded file ids; on failure only a toast is shown and the text
        // stays in the bar.
        if(mResults!=null&&mResults.size()>0){
            ConcurrentOSSUploadDlg dlg=new ConcurrentOSSUploadDlg();
            dlg.set(mResults);
            final String finalTempMsg1 = content;
            dlg.setOnCompletedListener(new UploadCarrier.OnCompletedListener() {
                @Override
                public void onSucceed(List<String> fileids) {
                    sendComment(replyId, finalTempMsg1,share_Id,ekBar.getMemberId(),fileids);
                }

                @Override
                public void onFailure(String cue) {
                    Toast.makeText(AtMeActivity.this,""+cue,Toast.LENGTH_SHORT).show();
                }
            });
            dlg.show(getSupportFragmentManager(),null);

        }else{
            sendComment(replyId,content,share_Id,ekBar.getMemberId(),null);
        }

    }




    /**
     * Shows a progress dialog, submits SendComment on a ThreadUtil worker and returns to the UI
     * thread for either outcome; the dialog is dismissed in both branches.
     */
    public void sendComment(final long mReplyID, final String content,final long shareid,final long mMemberId,final List<String> phones) {
        final Dialog dialog = DialogFactory.optionDialog(AtMeActivity.this, DialogFactory.Type.BAR,2);
        dialog.show();
        ThreadUtil.execute(new Runnable() {

            @Override
            public void run() {
                // atUserIDs is the list filled by the OnSendBtnClick run that led here.
                SendComment sendComment = new SendComment(AtMeActivity.this, content, shareid, mMemberId, mReplyID,codeId,phones,atUserIDs);
                if(sendComment.submit()){
                    ((Long) sendComment.getData()).longValue();
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // On success the edit text, reply bar, image list, preview popup and
                            // link state are all reset and a new codeId is drawn, so the next
                            // reply starts empty.
                            ekBar.getEtChat().setText("");
                            ekBar.getKeyboardBar().setVisibility(View.GONE);
                            THintUtil.t(AtMeActivity.this, "回复成功");
                            dialog.dismiss();
                            codeId=TOnlyMarkUtil.random(9999999999L,1000000000L);
                            mResults.clear();
                            if (popupWindow!=null){
                                popupWindow.dismiss();
                                content_bg.setVisibility(View.INVISIBLE);
                                popupWindow.getContentView().setVisibility(View.GONE);
                            }
                            SendShareAnalysisUrlUtil.reset();
                        }
                    });
                }else{
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // On failure the send button is re-enabled and the text is left in
                            // place for another attempt.
                            ekBar.getBtnSend().setEnabled(true);
                            dialog.dismiss();
                        }
                    });

                }
            }
        });

    }




    public void deleteContext(String name) {
        int selectionStart = ekBar.getEtChat().getSelectionStart();

        // A selection start of -1 means the edit text has no cursor, so nothing is deleted.
        if (selectionStart ==-1){
            return;
        }
        String substring = ekBar.getEtChat().getText().toString().substring(0, selectionStart);
        // Requiring selectionStart > name.length() keeps selectionStart - name.length() - 1 at
        // zero or above for the substring call.
        if (name!=null&&selectionStart>name.length()){
            String subName1= substring.substring(selectionStart-1);
            String subName2= substring.substring(selectionStart -name.length()-1, selectionStart).trim();
            if (" ".equals(subName1)&&subName2.equals(name)){
                ekBar.getEtChat().getText().delete(selectionStart -name.length()-1, selectionStart);
            }
        }
    }

    /**
     * Same check as deleteContext, but deletes one character less: from selectionStart -
     * name.length() to the cursor, which keeps the leading "@" for the key's own delete to remove
     * (see the key listener above).
     */
    public void deleteAtUser(String name) {
        int selectionStart = ekBar.getEtChat().getSelectionStart();

        if (selectionStart ==-1){
            return;
        }
        String substring = ekBar.getEtChat().getText().toString().substring(0, selectionStart);
        if (name!=null&&selectionStart>name.length()){
            String subName1= substring.substring(selectionStart-1);
            String subName2= substring.substring(selectionStart -name.length()-1, selectionStart).trim();
            if (" ".equals(subName1)&&subName2.equals(name)){
                ekBar.getEtChat().getText().delete(selectionStart -name.length(), selectionStart);
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case AT_FOUCS:
                if (resultCode == RESULT_OK) {
                    // The picker returns nickname and member id; a nickname already mentioned as
                    // "@" + nickname is ignored, so each user is inserted once.
                    String echoResult = data.getStringExtra("AtUserInfoListActivity.Result:NickName");
                    long memberId = data.getLongExtra("AtUserInfoListActivity.Result:MemberId",-1);
                    if (ekBar.getEtChat().getText().toString().contains("@" + echoResult)) {
                        return;
                    }
                    showResult(echoResult,memberId);
                }
                break;
            case 24:
            case 25:
                if (resultCode == RESULT_OK) {
                    // Request codes 24 and 25 both hand back a link in the "data" extra, which is
                    // appended to the message.
                    insertLink(data.getStringExtra("data"));
                }
                break;
        }

    }



    /**
     * Adds the picked image paths and shows them in a popup above the reply bar, with a dimmed
     * backdrop (content_bg). The popup is created only once and reused; visibility and click
     * handlers are set again on each call.
     */
    private void showResult(List<String> result){
        mResults.addAll(result);
        content_bg = findViewById(R.id.content_bg);
        content_bg.setVisibility(View.VISIBLE);
        if (popupWindow == null) {
            view = View.inflate(this, R.layout.popupwindow_reply, null);
            popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            popupWindow.setBackgroundDrawable(new ColorDrawable());
            popupWindow.setOutsideTouchable(true);
            popupWindow.setTouchInterceptor(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    // Touches outside the popup are consumed, so an outside tap does not dismiss
                    // it; it is closed only by removing all images or by a successful send.
                    return event.getAction() == MotionEvent.ACTION_OUTSIDE;
                }
            });
        }
        popupWindow.getContentView().setVisibility(View.VISIBLE);
        // measure(0,0) measures with unspecified size, so the height is known before the popup is
        // laid out.
        popupWindow.getContentView().measure(0,0);
        int popHeight = popupWindow.getContentView().getMeasuredHeight();
        // show the preview popup just above the keyboard bar
        popupWindow.showAsDropDown(ekBar.getKeyboardBar().findViewById(R.id.id_linearlayout_test), 25, -ekBar.getKeyboardBar().findViewById(R.id.id_linearlayout_test).getHeight() - popHeight);

        final FrameLayout frame1 = (FrameLayout) view.findViewById(R.id.id_frame_01);
        final FrameLayout frame2 = (FrameLayout) view.findViewById(R.id.id_frame_02);
        final FrameLayout frame3 = (FrameLayout) view.findViewById(R.id.id_frame_03);
        // Frames 1 to 3 show entries 0 to 2 of mResults; frames beyond the list size are hidden.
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

        view.findViewById(R.id.id_imageview_01_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                frame1.setVisibility(View.GONE);
                // Each close button removes its image and repositions the popup; once the list is
                // empty the popup and backdrop are hidden.
                mResults.remove(0);
                setPopLayout();
                if (mResults.size() == 0) {
                    popupWindow.dismiss();
                    content_bg.setVisibility(View.INVISIBLE);
                }
            }
        });
        view.findViewById(R.id.id_imageview_02_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                frame2.setVisibility(View.GONE);
                // Which index the second frame holds depends on whether the first one is still
                // shown: with the first image removed, the second image has moved to index 0.
                if (frame1.getVisibility() == View.VISIBLE) {
                    mResults.remove(1);
                } else {
                    mResults.remove(0);
                }
                setPopLayout();
                if (mResults.size() == 0) {
                    popupWindow.dismiss();
                    content_bg.setVisibility(View.INVISIBLE);
                }
            }
        });
        view.findViewById(R.id.id_imageview_03_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                frame3.setVisibility(View.GONE);
                // The third frame is taken to hold the last entry of the list.
                mResults.remove(mResults.size() - 1);
                setPopLayout();
                if (mResults.size() == 0) {
                    popupWindow.dismiss();
                    content_bg.setVisibility(View.INVISIBLE);
                }
            }
        });
        setPopLayout();
    }
    /**
     * Inserts "@" + nickname as a clickable span that opens that member's profile, records it in
     * map for id lookup on send, and adds a space so deleteAtUser's "mention plus space" check
     * matches.
     */
    private void showResult(final String result, final long memberId){
        ClickableSpan mAtClickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                if (widget instanceof TextView) { //用于判断点击的是否是非话题内容部分 减少字符串的匹配
                    UserInfoEnterLogic.enterUserInfoLauncher(AtMeActivity.this,memberId);
                }

            }
        };

        SpannableStringBuilder spannerString = new SpannableStringBuilder("@" + result);
        String s = String.valueOf(memberId);
        map.put(spannerString.toString(), s);
        AnalysisAtUserUtil.setAtClickableSpanForEditView(ekBar.getEtChat(),mAtClickableSpan,spannerString,0,spannerString.length());
        ekBar.getEtChat().setFocusable(true);
        ekBar.getEtChat().setClickable(true);
        ekBar.getEtChat().setLongClickable(true);
        ekBar.getEtChat().append(" ");
        // The cursor is moved to the end so the next typing follows the mention and its space.
        ekBar.getEtChat().setSelection(ekBar.getEtChat().length());
    }
    /**
     * Appends a link converted by SendShareAnalysisUrlUtil, which also tracks the label-to-URL
     * pairs read back in OnSendBtnClick; the custom movement method makes the link clickable in
     * the edit text.
     */
    private void insertLink(String url){
        SpannableStringBuilder spannerStr = new SpannableStringBuilder(url);
        ekBar.getEtChat().append(SendShareAnalysisUrlUtil.getUrl(AtMeActivity.this,spannerStr));
        ekBar.getEtChat().setMovementMethod(new CustomLinkMovementMethod());
        ekBar.getEtChat().setFocusable(true);
        ekBar.getEtChat().setClickable(true);
        ekBar.getEtChat().setLongClickable(true);
        ekBar.getEtChat().append(" ");
    }


    @Override
    public void onDestroy() {
        // Removes the layout listener added in initEmoticonsKeyBoardBar before the views go away.
        ekBar.getKeyboardBar().getViewTreeObserver().removeOnGlobalLayoutListener(AtMeActivity.this);
        super.onDestroy();
    }

    @Override
    public void imgClick() {
        if (mResults.size() < 3) {
            DialogMultimediaPhotoHelper.show(this, MAX_NUM_PHOTO - mResults.size(), this::showResult);
        } else {
            THintUtil.t(AtMeActivity.this, getResources().getString(R.string.msg_maxi_capacity));
        }
    }

    @Override
    public void atClick() {
        // The result comes back to onActivityResult under AT_FOUCS.
        Intent intent = AtUserInfoListActivity.createIntent(AtMeActivity.this, Config.User.memberID());
        startActivityForResult(intent, AT_FOUCS);
    }

    @Override
    public void linkClick() {
        ShareSearchActivity.into(this);


    }

    @Override
    public void collectClick() {

        // Reads the member's three favourite counts, each defaulting to 0, and passes them to the
        // collection screen.
        SSTDeployHelper helper=Config.User.createMemberHelper();

        long collect1 = helper.get("fav_food_count", 0L);
        long collect2 = helper.get("fav_article_count", 0L);
        long collect3 = helper.get("fav_share_count", 0L);
        Collect.into(AtMeActivity.this, Config.User.memberID(), collect1,collect2,collect3,true);

    }

    @Override
    public void onGlobalLayout() {
        setPopLayout();

    }
    private void setPopLayout(){
        // Does nothing before the popup exists or while no image is picked; otherwise it
        // re-measures and moves the popup with the same offsets used in showResult.
        if (popupWindow!=null&&mResults.size()>0){
            popupWindow.getContentView().measure(0,0);
            popupWindow.update(ekBar.getKeyboardBar().findViewById(R.id.id_linearlayout_test), 25, -ekBar.getKeyboardBar().findViewById(R.id.id_linearlayout_test).getHeight() - popupWindow.getContentView().getMeasuredHeight(),popupWindow.getContentView().getMeasuredWidth(), popupWindow.getContentView().getMeasuredHeight());
        }
    }

    public void showCommentNotifyCount(int count) {


    }

    @Override
    public void onClear(int tab) {

        switch (tab) {
            case 1:
                 mCommunitySharePreferencesWapper.clearEmpty(CommunitySharePreferencesWapper.KEY_COMMENT,CommunitySharePreferencesWapper.KEY_COMMENT_ATME);
                break;
            case 2:
                mCommunitySharePreferencesWapper.clearEmpty(CommunitySharePreferencesWapper.KEY_COMMENT_NICE,CommunitySharePreferencesWapper.KEY_NICE);
                break;
            case 3:
                mCommunitySharePreferencesWapper.clearEmpty(CommunitySharePreferencesWapper.KEY_NEW_SHARE_ATME);
                break;

        }

    }

    /**
     * Reads the three stored counters; the help badge shows the counter that onClear(2) clears and
     * the nice badge the one onClear(3) clears.
     */
    public void showNotifyCount() {
        int commentCount = mCommunitySharePreferencesWapper.get(CommunitySharePreferencesWapper.KEY_COMMENT,CommunitySharePreferencesWapper.KEY_COMMENT_ATME);
        int niceCount = mCommunitySharePreferencesWapper.get(CommunitySharePreferencesWapper.KEY_COMMENT_NICE,CommunitySharePreferencesWapper.KEY_NICE);
        int atmeCount = mCommunitySharePreferencesWapper.get(CommunitySharePreferencesWapper.KEY_NEW_SHARE_ATME);
        showCommentNotifyCount(commentCount);
        showNiceNotifyCount(niceCount);
        showAtmeNotifyCount(atmeCount);
    }

    public void showNiceNotifyCount(int count) {

        help_notify_count.show(count);
    }

    public void showAtmeNotifyCount(int count) {

        nice_notify_count.show(count);
    }
}
