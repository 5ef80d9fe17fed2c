/*
 * Hosts a three-page pager of AtMeReplyFragment lists and a shared reply keyboard at the bottom
 * for answering items from those lists. A fragment's callback opens the keyboard with the reply
 * target. The user can then type, insert emoticons, add @ mentions picked in
 * AtUserInfoListActivity, add links returned through activity results, and attach up to three
 * photos shown in a popup above the bar. Sending moves mention text out of the message into a list
 * of member IDs and swaps link and goods display names for their stored values. It then uploads
 * any photos and submits SendComment on a worker thread, updating views back on the main thread.
 * Per-tab notification counters in CommunitySharePreferencesWapper are cleared when a tab is
 * opened, again four seconds later, and when matching MessageEvent types arrive.
 */
package so.ttq.tv3.sharemessage;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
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

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import cn.pelnovia.talnelor.t.tools.http.Response;
import cn.pelnovia.talnelor.t.tools.io.SSTDeployHelper;
import cn.pelnovia.talnelor.t.tools.utils.ThreadUtil;

import com.belbefen.ttq.modules.user.ui.atys.UserInfoEnterLogic;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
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

import org.json.JSONException;
import org.json.JSONObject;

import so.ttq.Config;
import so.ttq.R;
import so.ttq.activites.AtUserInfoListActivity;
import so.ttq.activites.Collect;
import so.ttq.activites.ShareSearchActivity;
import so.ttq.adapter.pageadapter.AtMePagerAdapter;
import so.ttq.component.business.aliyun.oss.ConcurrentOSSUploadDlg;
import so.ttq.component.business.aliyun.oss.UploadCarrier;
import so.ttq.factory.DialogFactory;
import so.ttq.fragment.AtMeReplyFragment;
import so.ttq.framework.fragment.CommunitySharePreferencesWapper;
import so.ttq.protocol.iprivate.post.SendComment;
import so.ttq.v3.helper.imageload.GlideHelper;
import so.ttq.utils.AnalysisAtUserUtil;
import so.ttq.utils.AnalysisEmojiUtil;
import so.ttq.utils.CustomLinkMovementMethod;
import so.ttq.utils.SendShareAnalysisUrlUtil;
import so.ttq.utils.THintUtil;
import so.ttq.utils.TOnlyMarkUtil;
import so.ttq.utils.ToastUtils;
import so.ttq.v3.activites.sendshare.DialogMultimediaPhotoHelper;
import so.ttq.v3.app.activity.AppActivity;
import so.ttq.v3.utils.ActionBarUtils;
import so.ttq.v4.event.MessageEvent;

public class AtMeTypeActivity extends AppActivity
        implements AtMeReplyFragment.OnClearTabNotifyCountCallback,
        FuncLayout.OnFuncKeyBoardListener,
        ReplyXhsEmoticonsKeyBoard.OptionEvent,
        ViewTreeObserver.OnGlobalLayoutListener {
    /**
     * Request code for AtUserInfoListActivity; onActivityResult matches it to read the chosen
     * nickname and member ID.
     */
    private static final int AT_FOUCS = 121;
    /**
     * imgClick passes the remaining room under this cap to the picker, and the popup has exactly
     * three thumbnail frames to match it.
     */
    private static final int MAX_NUM_PHOTO = 3; //最多上传3张照片
    /**
     * Mark passed to each SendComment. A new one is drawn only after a successful send, so a retry
     * after a failure reuses the same value.
     */
    private long codeId = TOnlyMarkUtil.random(9999999999l, 1000000000l);
    private ViewPager mViewPager;
    private List<Fragment> fragments;
    private ReplyXhsEmoticonsKeyBoard ekBar;
    /**
     * Target share of the reply, set each time a fragment opens the keyboard through showKey and
     * read when the comment is sent.
     */
    private long share_Id;
    /**
     * Rebuilt on every send from map, keeping only mentions whose text is still in the message.
     */
    private List<String> atUserIDs = new ArrayList<>(); //@的人ID
    private int pageIndex;
    private String title;
    /**
     * Entries are added for each chosen mention and are not removed here when their text is
     * deleted; OnSendBtnClick filters them against the current text instead.
     */
    private HashMap<String, String> map = new HashMap<>(); // 用来储存输入框中@某人形成的相对应关系  <@昵称，ID>，删除是使用
    /**
     * Backdrop shown with the photo popup; hidden again when the last photo is removed or a send
     * succeeds.
     */
    private View content_bg;
    private PopupWindow popupWindow;
    /**
     * Paths of photos picked for the next comment, in display order. Indexes 0 to 2 match the
     * popup's three frames, and the list is uploaded before sending.
     */
    private List<String> mResults = new ArrayList<>();
    /**
     * Content view of the photo popup, inflated once together with it and reused to find the
     * frames and close buttons.
     */
    private View view;
    private CommunitySharePreferencesWapper mCommunitySharePreferencesWapper;

    /**
     * Reads the zero-based start page from extra "p" and the toolbar title, builds the keyboard,
     * then creates three pages whose "tab" argument runs 1 to 3, one above the page index. The
     * selected tab's counters are cleared at once through onClear and again after four seconds
     * through sendClear; for example, "p" = 2 selects the third page and clears tab 3.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int flag = getWindow().getDecorView().getSystemUiVisibility(); //获取当前的系统ui显示状态
        flag |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR; //设置状态栏的字体颜色为深色
        getWindow().getDecorView().setSystemUiVisibility(flag); // 改变系统ui显示状态为设置的
        pageIndex = getIntent().getIntExtra("p", 0);
        title = getIntent().getStringExtra("title");

        setContentView(R.layout.activity_at_me_type);
        ActionBarUtils.initToolbar(this);
        ActionBarUtils.setTitleText(this, title);
        // The link and goods lists are read through the SendShareAnalysisUrlUtil class itself, so
        // they are reset here so that this screen starts without old entries.
        SendShareAnalysisUrlUtil.reset();
        mCommunitySharePreferencesWapper = CommunitySharePreferencesWapper.get(Config.User.memberID());

        ekBar = (ReplyXhsEmoticonsKeyBoard) findViewById(R.id.ek_bar);
        // The input bar stays hidden until a fragment asks for a reply through showKey.
        ekBar.getKeyboardBar().setVisibility(View.GONE);
        initEmoticonsKeyBoardBar();

        mViewPager = (ViewPager) findViewById(R.id.id_viewpager_01);
        fragments = new ArrayList<Fragment>();

        // Each page gets its list kind in "atMeType" and its tab number in "tab"; the tab numbers
        // match the cases in onClear and registerEvent.
        AtMeReplyFragment fragmentReply = new AtMeReplyFragment();
        Bundle bundle = new Bundle();
        bundle.putString("atMeType", "481");
        bundle.putInt("tab", 1);
        fragmentReply.setArguments(bundle);
        fragments.add(fragmentReply);

        AtMeReplyFragment fragmentShare = new AtMeReplyFragment();
        bundle = new Bundle();
        bundle.putString("atMeType", "530");
        bundle.putInt("tab", 2);
        fragmentShare.setArguments(bundle);
        fragments.add(fragmentShare);

        AtMeReplyFragment fragmentNew_share = new AtMeReplyFragment();
        bundle = new Bundle();
        bundle.putString("atMeType", "1032");
        bundle.putInt("tab", 3);
        fragmentNew_share.setArguments(bundle);
        fragments.add(fragmentNew_share);
        AtMePagerAdapter fragmentPagerAdapter = new AtMePagerAdapter(getSupportFragmentManager(), fragments);
        mViewPager.setAdapter(fragmentPagerAdapter);
        mViewPager.setCurrentItem(pageIndex);
        onClear(pageIndex + 1);
        sendClear(pageIndex + 1);

        /********************* 回复弹出键盘 **************************/
        AtMeReplyFragment.ShowKeyBorde showKeyBorde = new AtMeReplyFragment.ShowKeyBorde() {
            // Prepares the shared input for a reply. The bar is made visible after 50 ms, share_Id
            // is stored, the hint together with the reply ID, member and nickname is set on ekBar,
            // and the soft keyboard is requested. OnSendBtnClick later reads the reply ID and
            // member back from ekBar.
            @Override
            public void showKey(long shareId, long replyID, long mMemberId, String mNickName) {
                ekBar.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // 打开表情键盘时，ekBar处于隐藏状态，因此这里让ekBar可见 才能使软件盘弹出来
                        ekBar.getKeyboardBar().setVisibility(View.VISIBLE);
                    }
                }, 50);
                share_Id = shareId;
                ekBar.setEditHint("回复:" + mNickName, replyID, mMemberId, mNickName);
                EmoticonsKeyboardUtils.openSoftKeyboard(ekBar.getEtChat());
            }

            @Override
            public void hideKeyBoder() {
                EmoticonsKeyboardUtils.closeSoftKeyboard(ekBar.getEtChat());
            }
        };

        // Only the first and third pages get this callback; the second page is created without
        // one.
        fragmentReply.setShowKeyBorde(showKeyBorde);
        fragmentNew_share.setShowKeyBorde(showKeyBorde);
        /*************************** end ***************************/
    }

    /**
     * Starts the screen with the given zero-based page selected and the given toolbar title;
     * createIntoIntent builds the same intent for callers that start it themselves.
     */
    public static void into(Context context, int pager, String title) {
        context.startActivity(createIntoIntent(context, pager, title));
    }

    public static Intent createIntoIntent(Context context, int pager, String title) {
        Intent intent = new Intent(context, AtMeTypeActivity.class);
        intent.putExtra("p", pager); //默认选中的页
        intent.putExtra("title", title);
        return intent;
    }

    /**
     * 初始化底部EmoticonsKeyBoard，并设置表情菜单监听
     */
    private void initEmoticonsKeyBoardBar() {
        // Wires the keyboard. Emoticon taps go to emoticonClickListener and the send button hands
        // the raw text to OnSendBtnClick. The option buttons call imgClick, atClick, linkClick and
        // collectClick on this activity. Layout passes of the bar call onGlobalLayout, and that
        // listener is removed in onDestroy.
        SimpleCommonUtils.initEmoticonsEditText(ekBar.getEtChat());
        ekBar.setAdapter(SimpleCommonUtils.getCommonAdapter(this, emoticonClickListener));
        // 监听评论键盘功能菜单
        ekBar.addOnFuncKeyBoardListener(this);
        // 评论键盘监听发送按钮
        ekBar.getBtnSend().setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                String msg = ekBar.getEtChat().getText().toString();
                OnSendBtnClick(msg);
            }
        });
        ekBar.setOptionEventListening(this);
        ekBar.getEtChat().setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // On each Delete key press every stored mention is offered to deleteAtUser, which
                // acts only when the cursor sits right after "@nickname ". Returning false lets
                // the key's normal deletion run afterwards, so the "@" that deleteAtUser leaves is
                // removed as well.
                if (keyCode == KeyEvent.KEYCODE_DEL) {
                    if (event.getAction() == KeyEvent.ACTION_DOWN) {
                        Iterator iterator = AtMeTypeActivity.this.map.keySet().iterator();
                        while (iterator.hasNext()) {
                            String key = (String) iterator.next();
                            AtMeTypeActivity.this.deleteAtUser(key);
                        }
                    }
                }
                return false;
            }
        });
        ekBar.getKeyboardBar().getViewTreeObserver().addOnGlobalLayoutListener(this);
    }

    /**
     * 发送图片
     *
     * @param url
     */
    private void OnSendImage(String url) {
        // An image emoticon is sent at once as its own comment, "[img]" followed by its URI,
        // through the same path as typed text, so any pending photos are uploaded and attached
        // with it.
        if (TextUtils.isEmpty(url) || url.equals("")) {
            return;
        } else {
            OnSendBtnClick("[img]" + url);
        }
    }

    /**
     * 编辑框回复
     *
     * @param msg
     */
    private void OnSendBtnClick(String msg) {
        // An empty message stops here with a hint and a re-enabled send button; nothing is sent,
        // even when photos are attached.
        if (TextUtils.isEmpty(msg) || msg.equals("")) {
            THintUtil.t("内容不能为空");
            ekBar.getBtnSend().setEnabled(true);
            return;
        }
        // A reply ID is sent only when the keyboard is in comment mode; otherwise 0 is passed.
        final long replyId = ekBar.getIsComment() ? ekBar.getReplyId() : 0;
        String tempMsg = msg.replace("⋯", "…");
        // For each inserted link, bracketed markers "[name##" are first parked as "[URL##]". The
        // first "name " with its trailing space is then replaced by the stored URL, and the
        // markers are put back, so only the plain display text changes; "see Recipe " with the
        // name "Recipe" becomes "see " followed by the URL. replaceStrs and replaceStrsUrl are
        // read at the same index.
        if (SendShareAnalysisUrlUtil.replaceStrsUrl != null){
            for (int i = 0; i < SendShareAnalysisUrlUtil.replaceStrsUrl.size(); i++) {
                tempMsg = tempMsg.replace("[" + SendShareAnalysisUrlUtil.replaceStrs.get(i) + "##", "[URL##]")
                        .replaceFirst(Pattern.quote(SendShareAnalysisUrlUtil.replaceStrs.get(i) + " "), Matcher.quoteReplacement(SendShareAnalysisUrlUtil.replaceStrsUrl.get(i)))
                        .replace("[URL##]", "[" + SendShareAnalysisUrlUtil.replaceStrs.get(i) + "##");
            }
        }
        // Goods names get the same swap without the trailing space, each first match becoming its
        // stored goods value; replaceGoodNames and replaceGoods are read at the same index.
        if (SendShareAnalysisUrlUtil.replaceGoods != null){
            for (int i = 0; i <SendShareAnalysisUrlUtil.replaceGoods.size(); i++) {
                tempMsg = tempMsg.replace("[" + SendShareAnalysisUrlUtil.replaceGoodNames.get(i) + "##", "[URL##]")
                        .replaceFirst(Pattern.quote(SendShareAnalysisUrlUtil.replaceGoodNames.get(i)), SendShareAnalysisUrlUtil.replaceGoods.get(i))
                        .replace("[URL##]", "[" + SendShareAnalysisUrlUtil.replaceGoodNames.get(i) + "##");
            }
        }

        atUserIDs.clear();

        // 判断输入框中@的内容是否已经被删除，如果删除则不加入到atUserIDs集合中
        Iterator iterator = map.keySet().iterator();
        while (iterator.hasNext()) {
            String key = (String) iterator.next();
            if (tempMsg.contains(key)) {
                atUserIDs.add(map.get(key));
            }
            // Every mention text is removed from the message whether or not it was found, so the
            // sent content holds no "@nickname" and the IDs travel only in atUserIDs; trim drops
            // the spaces left at the ends.
            tempMsg = tempMsg.replace(key, "").trim();
        }
        final String content = tempMsg;
        // With photos pending, they are uploaded through ConcurrentOSSUploadDlg first, and the
        // comment is sent only from onSucceed with the returned list. On failure only the message
        // is shown. Without photos the list argument is null.
        if (mResults != null && mResults.size() > 0) {
            ConcurrentOSSUploadDlg builder = new ConcurrentOSSUploadDlg();
            builder.set(mResults);
            builder.setOnCompletedListener(new UploadCarrier.OnCompletedListener() {
                @Override
                public void onSucceed(List<String> phones) {
                    sendComment(replyId, content, share_Id, ekBar.getMemberId(), phones);
                }

                @Override
                public void onFailure(String string) {
                    ToastUtils.show(string + "");
                }
            });

            builder.show(getSupportFragmentManager(), null);
        } else {
            sendComment(replyId, content, share_Id, ekBar.getMemberId(), null);
        }

    }

    /***
     * 评论
     *
     * @param mReplyID
     * @param msg
     * @param share_Id
     * @param mMemberId
     * @param listurl
     */
    public void sendComment(final long mReplyID, final String msg, final long share_Id, final long mMemberId, final List<String> listurl) {
        // Shows a progress dialog, submits SendComment on a background thread, and switches back
        // with runOnUiThread for every view change. atUserIDs and codeId are read from the fields
        // when the worker builds the request, not when sendComment is called.
        final Dialog dialog = DialogFactory.optionDialog(this, DialogFactory.Type.BAR, 2);
        dialog.show();
        ThreadUtil.execute(new Runnable() {
            @Override
            public void run() {
                final SendComment protocol = new SendComment(AtMeTypeActivity.this, msg, share_Id, mMemberId, mReplyID, codeId, listurl, atUserIDs);
                if (protocol.submit()) {
                    long result = (Long) protocol.getData();
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Success resets the whole draft: the text, bar visibility, codeId,
                            // the attached photos with their popup, and the link lists, so the
                            // next reply starts empty.
                            ekBar.getEtChat().setText("");
                            ekBar.getKeyboardBar().setVisibility(View.GONE);
                            THintUtil.t(AtMeTypeActivity.this, "回复成功");
                            dialog.dismiss();
                            codeId = TOnlyMarkUtil.random(9999999999l, 1000000000l);
                            mResults.clear();
                            if (popupWindow != null) {
                                popupWindow.dismiss();
                                content_bg.setVisibility(View.INVISIBLE);
                                popupWindow.getContentView().setVisibility(View.GONE);
                            }
                            SendShareAnalysisUrlUtil.reset();
                        }
                    });
                } else {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // An error body is read as JSON and its "msg" is shown. A body that is
                            // not JSON or lacks "msg", and an empty body, fall back to the
                            // response message.
                            if (!TextUtils.isEmpty(((Response) protocol.getResponse()).content())) {
                                try {
                                    JSONObject re = new JSONObject(((Response) protocol.getResponse()).content());
                                    THintUtil.t((String) re.get("msg"));
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                    THintUtil.t(((Response) protocol.getResponse()).message());
                                }
                            } else {
                                THintUtil.t(((Response) protocol.getResponse()).message());
                            }
                            // Failure keeps the draft and codeId and only re-enables send and
                            // closes the dialog, so the same text can be sent again.
                            ekBar.getBtnSend().setEnabled(true);
                            dialog.dismiss();
                        }
                    });
                }
            }
        });
    }

    @Override
    public void OnFuncPop(int height) {
    }

    @Override
    public void OnFuncClose() {
    }

    /**
     * Maps event types to tab numbers 1 to 3. Each listed type schedules that tab's counters to be
     * cleared four seconds later through sendClear, and any other type is ignored.
     */
    public void registerEvent(MessageEvent event) {
        switch (event.getType()){
            case 4002:
            case 4007:
            case 4008:
            case 4009:
                sendClear(1);
                break;
            case 4003:
            case 4005:
                sendClear(2);
                break;
            case 4004:
            case 4006:
                sendClear(3);
                break;
            default:
                break;
        }
    }

    /**
     * The delete key removes text through SimpleCommonUtils, and a big image is sent at once
     * through OnSendImage. An emoji or text emoticon is inserted at the cursor as the expression
     * built by AnalysisEmojiUtil. Null objects and empty content are ignored.
     */
    EmoticonClickListener emoticonClickListener = new EmoticonClickListener() {

        @Override
        public void onEmoticonClick(Object o, int actionType, boolean isDel) {
            if (isDel) {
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
                    int index = ekBar.getEtChat().getSelectionStart();
                    Editable editable = ekBar.getEtChat().getText();
                    editable.insert(index, AnalysisEmojiUtil.getExpressionString(AtMeTypeActivity.this, content));
                }
            }
        }
    };

    /**
     * 判断当前输入框 正在@某人，然后按删除按钮，在靠近光标的情况下，删除整个@的字段，然后跳出；
     */
    public void deleteContext(String str) {
        // Removes a whole "@nickname " when the cursor is right after its trailing space. More
        // than str.length() characters must precede the cursor, the last of them a space, and that
        // space together with the str.length() characters before it, once trimmed, must equal str.
        // For "hi @Bob " with the cursor at 8, it deletes 3 to 8 and leaves "hi ".
        int index = ekBar.getEtChat().getSelectionStart();   // 光标的位置
        if (index == -1) {
            return;
        }
        String sestr = ekBar.getEtChat().getText().toString().substring(0, index);  // 得到光标前面的所有字符
        if (str != null) {
            if (index > str.length()) {
                String endstr = sestr.substring(index - 1);
                String subStr = sestr.substring(index - str.length() - 1, index).trim();// 判断最后一个字符是否是" "，且判断其前面字符段是否包含@用户的所有字段
                if (" ".equals(endstr)) {
                    if (subStr.equals(str)) {
                        ekBar.getEtChat().getText().delete(index - str.length() - 1, index);
                    }
                }
            }
        }
    }

    /**
     * 删除@人员备注字段;
     *
     * @param str
     */
    public void deleteAtUser(String str) {
        // Same test as deleteContext, but it deletes one character less at the front. For "hi @Bob
        // " with the cursor at 8, it removes 4 to 8 and leaves "hi @" with the cursor after the
        // "@". A missing cursor (-1) or too few characters before it leaves the text unchanged.
        int index = ekBar.getEtChat().getSelectionStart();   // 光标的位置
        if (index == -1) {
            return;
        }
        String sestr = ekBar.getEtChat().getText().toString().substring(0, index);  // 得到光标前面的所有字符
        if (str != null) {
            if (index > str.length()) {
                String endstr = sestr.substring(index - 1);
                String subStr = sestr.substring(index - str.length() - 1, index).trim();// 判断最后一个字符是否是" "，且判断其前面字符段是否包含@用户的所有字段
                if (" ".equals(endstr)) {
                    if (subStr.equals(str)) {
                        ekBar.getEtChat().getText().delete(index - str.length(), index);
                    }
                }
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == AT_FOUCS) {
            if (resultCode == RESULT_OK) { // 返回值为'回复@用户’界面，选中的@用户；
                // 将选中的@用户显示在编辑框中；
                String nickName = data.getStringExtra("AtUserInfoListActivity.Result:NickName");
                long memberId = data.getLongExtra("AtUserInfoListActivity.Result:MemberId", -1);
                if (!ekBar.getEtChat().getText().toString().contains("@" + nickName)) {
                    showResult(nickName, memberId);
                }
            }
        } else if (requestCode == 24 || requestCode == 25) {
            if (resultCode == RESULT_OK) {
                String result = data.getStringExtra("data");
                insertLink(result);
            }
        }
    }

    /**
     * Appends picked photos to mResults and shows them in a popup above the input bar; the popup
     * is created only on the first call. Measuring with 0, 0 uses unspecified specs, so the
     * content reports its natural height. The y offset of minus the anchor height minus the popup
     * height lifts the popup from below the anchor to just above it, 25 px to the right.
     */
    private void showResult(List<String> paths) {
        mResults.addAll(paths);
        content_bg = findViewById(R.id.content_bg);
        content_bg.setVisibility(View.VISIBLE);
        if (popupWindow == null) {
            view = View.inflate(AtMeTypeActivity.this, R.layout.popupwindow_reply, null);
            popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            popupWindow.setBackgroundDrawable(new ColorDrawable());
            popupWindow.setOutsideTouchable(true);
            popupWindow.setTouchInterceptor(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    //双重保证 点击外部关闭弹窗
                    if (event.getAction() == MotionEvent.ACTION_OUTSIDE) {
                        return true;
                    }
                    return false;
                }
            });
        }
        popupWindow.getContentView().setVisibility(View.VISIBLE);
        popupWindow.getContentView().measure(0, 0);
        int pop = popupWindow.getContentView().getMeasuredHeight();
        popupWindow.showAsDropDown(ekBar.getKeyboardBar().findViewById(R.id.id_linearlayout_test), 25, -ekBar.getKeyboardBar().findViewById(R.id.id_linearlayout_test).getHeight() - pop);
        final FrameLayout id_frame_01 = (FrameLayout) view.findViewById(R.id.id_frame_01);
        final FrameLayout id_frame_02 = (FrameLayout) view.findViewById(R.id.id_frame_02);
        final FrameLayout id_frame_03 = (FrameLayout) view.findViewById(R.id.id_frame_03);

        // A frame is shown for each existing index, so two photos show frames 1 and 2 and hide
        // frame 3.
        if (mResults.size() > 0) {
            id_frame_01.setVisibility(View.VISIBLE);
            GlideHelper.displayNormal(AtMeTypeActivity.this, mResults.get(0), (ImageView) view.findViewById(R.id.id_imageview_01));
        } else {
            id_frame_01.setVisibility(View.GONE);
        }
        if (mResults.size() > 1) {
            id_frame_02.setVisibility(View.VISIBLE);
            GlideHelper.displayNormal(AtMeTypeActivity.this, mResults.get(1), (ImageView) view.findViewById(R.id.id_imageview_02));
        } else {
            id_frame_02.setVisibility(View.GONE);
        }
        if (mResults.size() > 2) {
            id_frame_03.setVisibility(View.VISIBLE);
            GlideHelper.displayNormal(AtMeTypeActivity.this, mResults.get(2), (ImageView) view.findViewById(R.id.id_imageview_03));
        } else {
            id_frame_03.setVisibility(View.GONE);
        }

        // Close buttons map a frame to a list index from what is still visible. Frame 1 removes
        // index 0 and frame 3 removes the last entry. Frame 2 removes index 1 while frame 1 is
        // shown, else index 0. With [a, b, c], closing frame 1 leaves [b, c], and closing frame 2
        // next removes b. Each call sets these listeners again, replacing the earlier ones.
        view.findViewById(R.id.id_imageview_01_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                id_frame_01.setVisibility(View.GONE);
                mResults.remove(0);
                setPopLayout();
                // Removing the last photo hides the popup and its backdrop; otherwise setPopLayout
                // refits the popup to the smaller content.
                if (mResults.size() == 0) {
                    popupWindow.dismiss();
                    content_bg.setVisibility(View.INVISIBLE);
                }
            }
        });
        view.findViewById(R.id.id_imageview_02_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                id_frame_02.setVisibility(View.GONE);
                if (id_frame_01.getVisibility() == View.VISIBLE) {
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
                id_frame_03.setVisibility(View.GONE);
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

    private void showResult(String nickName, final long memberId) {
        ClickableSpan clickSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                if (widget instanceof TextView) {
                    UserInfoEnterLogic.enterUserInfoLauncher(AtMeTypeActivity.this, memberId);
                }
            }
        };
        SpannableStringBuilder stringBuilder = new SpannableStringBuilder("@" + nickName);
        String id = String.valueOf(memberId);
        map.put(stringBuilder.toString(), id);
        AnalysisAtUserUtil.setAtClickableSpanForEditView(this.ekBar.getEtChat(), clickSpan, stringBuilder, 0, stringBuilder.length());
        ekBar.getEtChat().setFocusable(true);
        ekBar.getEtChat().setClickable(true);
        ekBar.getEtChat().setLongClickable(true);
        ekBar.getEtChat().append(" ");
        ekBar.getEtChat().setSelection(ekBar.getEtChat().length());
    }

    /**
     * Appends the text styled by SendShareAnalysisUrlUtil.getUrl and sets CustomLinkMovementMethod
     * so its spans react to touches, followed by a separating space.
     */
    private void insertLink(String name) {
        ekBar.getEtChat().append(SendShareAnalysisUrlUtil.getUrl(this, new SpannableStringBuilder(name)));
        ekBar.getEtChat().setMovementMethod(new CustomLinkMovementMethod());
        ekBar.getEtChat().setFocusable(true);
        ekBar.getEtChat().setClickable(true);
        ekBar.getEtChat().setLongClickable(true);
        ekBar.getEtChat().append(" ");
    }

    /**
     * Removes the layout listener added in initEmoticonsKeyBoardBar, so onGlobalLayout stops
     * repositioning the popup once the screen is destroyed.
     */
    @Override
    public void onDestroy() {
        ekBar.getKeyboardBar().getViewTreeObserver().removeOnGlobalLayoutListener(this);
        super.onDestroy();
    }

    /**
     * Opens the photo picker limited to the room left under MAX_NUM_PHOTO; with one photo
     * attached, two more are allowed. Picked paths come back through showResult(List). At the cap
     * only a hint is shown.
     */
    @Override
    public void imgClick() {
        if (mResults.size() < MAX_NUM_PHOTO) {
            DialogMultimediaPhotoHelper.show(this, MAX_NUM_PHOTO - mResults.size(), this::showResult);
        } else {
            THintUtil.t(this, getResources().getString(R.string.msg_maxi_capacity));
        }
    }

    /**
     * The member picked here comes back through onActivityResult under AT_FOUCS.
     */
    @Override
    public void atClick() {
        final Intent intent = AtUserInfoListActivity.createIntent(this, Config.User.memberID());
        startActivityForResult(intent, AT_FOUCS);

    }

    @Override
    public void linkClick() {
        ShareSearchActivity.into(this);
    }

    /**
     * Opens the favourites screen for the current member with the three stored counts, each 0 when
     * its key is absent.
     */
    @Override
    public void collectClick() {
        SSTDeployHelper helper = Config.User.createMemberHelper();
        Collect.into(this, Config.User.memberID()
                , helper.get("fav_food_count", 0L)
                , helper.get("fav_article_count", 0L)
                , helper.get("fav_share_count", 0L)
                , true);
    }

    /**
     * 绑定监听，当键盘弹出时弹窗显示相应布局；
     */
    @Override
    public void onGlobalLayout() {
        // Runs on every layout pass of the input bar, such as when the soft keyboard resizes it,
        // keeping the photo popup placed above the bar.
        setPopLayout();
    }

    /**
     * Moves and resizes the popup with the same offset rule as showResult(List): x is 25, and y is
     * minus the anchor height minus the popup's measured height. It does nothing before the popup
     * exists or while no photos are attached.
     */
    private void setPopLayout() {
        if (popupWindow != null && mResults.size() > 0) {
            popupWindow.getContentView().measure(0, 0);
            popupWindow.update(ekBar.getKeyboardBar().findViewById(R.id.id_linearlayout_test), 25, -ekBar.getKeyboardBar().findViewById(R.id.id_linearlayout_test).getHeight() - popupWindow.getContentView().getMeasuredHeight(), popupWindow.getContentView().getMeasuredWidth(), popupWindow.getContentView().getMeasuredHeight());
        }
    }

    /**
     * Clears stored notification counters for tab number 1 to 3. The first two tabs each clear two
     * keys and the third clears one; other numbers do nothing. This is the
     * OnClearTabNotifyCountCallback method the activity implements.
     */
    @Override
    public void onClear(int pager) {
        CommunitySharePreferencesWapper wapper = this.mCommunitySharePreferencesWapper;
        switch (pager) {
            case 1:
                wapper.clearEmpty(CommunitySharePreferencesWapper.KEY_COMMENT, CommunitySharePreferencesWapper.KEY_COMMENT_ATME);
                break;
            case 2:
                wapper.clearEmpty(CommunitySharePreferencesWapper.KEY_COMMENT_NICE, CommunitySharePreferencesWapper.KEY_NICE);
                break;
            case 3:
                wapper.clearEmpty(CommunitySharePreferencesWapper.KEY_NEW_SHARE_ATME);
                break;
            default:
                break;
        }
    }

    /**
     * Runs onClear for the tab after 4000 ms through a Handler bound to the calling thread's
     * looper, so it must be called on a thread that has one, such as the main thread.
     */
    private void sendClear(final int pager) {
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                onClear(pager);
            }
        }, 4000);
    }
}
