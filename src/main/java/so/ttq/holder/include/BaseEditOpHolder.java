/*
 * An input bar for posts and comments with an emoji panel that takes the soft keyboard's place.
 * The panel's height follows KEY_HEIGHT, a keyboard height shared by all instances, stored in the
 * "KeyBoard" preferences and updated whenever the keyboard listener reports a new height.
 * emojiorkeyTag records whether the emoji panel or the keyboard is active: openKey toggles it, and
 * show(boolean) applies the choice to icons, panel and keyboard. Typed text is mirrored, trimmed,
 * into editTextContext, which is what send delivers. setEditHint and setEditComment switch between
 * reply mode and plain mode, which decides the reply id that is sent and the parentId of beans
 * built by setListData. An EditOpListener is told to hide whenever the bar shows and to show
 * whenever it hides.
 */
package so.ttq.holder.include;

import android.app.Activity;
import android.content.Context;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import cn.pelnovia.talnelor.t.tools.er.BasePostionHolder;
import cn.pelnovia.talnelor.t.tools.io.SSTDeployHelper;
import cn.pelnovia.talnelor.t.tools.utils.ViewUtil;

import java.util.Date;

import so.ttq.Config;
import so.ttq.R;
import so.ttq.activites.Listener.SoftKeyBoardListener;
import so.ttq.adapter.imp.EmojiPagerAdapter;
import so.ttq.domain.bean.share.ShareDetailCommentBean;
import so.ttq.ui.BackspaceEditText;
import so.ttq.ui.weiget.CustomViewpager;
import so.ttq.utils.AnalysisEmojiUtil;
import so.ttq.utils.EmojiMapManage;
import so.ttq.utils.THintUtil;

public class BaseEditOpHolder extends BasePostionHolder<Object, View> implements EmojiPagerAdapter.EmojiTextCallBack {

    public BackspaceEditText edit;
    /**
     * Trimmed copy of the edit box's text. The watcher rewrites it on every change and
     * getEmojiText appends to it; onClick sends and clears it.
     */
    public SpannableStringBuilder editTextContext = new SpannableStringBuilder();
    public ImageView part1;

    /**
     * Container of the emoji panel. A height of 0 collapses it, and KEY_HEIGHT opens it to the
     * size of the keyboard.
     */
    public RelativeLayout lin_expression;
    protected CustomViewpager emoji_viewpager;
    protected LinearLayout emoji_lin_num;
    private EmojiPagerAdapter emojiPagerAdapter;

    /**
     * Set by getParameter and passed as the id argument of sendComment.
     */
    private long shareid;
    protected EditOpListener listener;
    /**
     * Static, so a keyboard height learned by one instance applies to every instance created
     * later.
     */
    protected static int KEY_HEIGHT;

    /**
     * Target of a reply, set by setEditHint. On send it is forced to 0 unless isComment is true.
     */
    private long mReplyID;
    private long mMemberId = 0;
    /**
     * True after setEditHint (reply mode) and false after setEditComment. It decides the reply id
     * sent and the parentId of built beans.
     */
    private boolean isComment = false;
    private SSTDeployHelper helper;

    public BaseEditOpHolder(Context context) {
        super(context);
        // Loads the last stored keyboard height, or 600 when none has been saved yet.
        KEY_HEIGHT = mContext.getSharedPreferences("KeyBoard", Context.MODE_APPEND).getInt("height", 600);
        helper = Config.User.createMemberHelper();
        emojiPagerAdapter = new EmojiPagerAdapter(mContext, EmojiMapManage.getInstance().getPageData(), this);
        // The body relies on createView having already bound emoji_viewpager and lin_expression
        // during super(context).
        emoji_viewpager.setAdapter(emojiPagerAdapter);
        // The panel starts collapsed at height 0 until showExpression gives it KEY_HEIGHT.
        ViewGroup.LayoutParams params = lin_expression.getLayoutParams();
        params.height = 0;
        lin_expression.setLayoutParams(params);
    }

    private SendListener sendListener;

    protected TextView send;
    private String mNickName;


    /**
     * Touching the edit box selects keyboard mode: the panel is sized to the keyboard height, the
     * flag is cleared and show(true) raises the keyboard. It returns false so the EditText still
     * handles the touch, for example to place the cursor.
     */
    class EditOnTouch implements View.OnTouchListener {

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            showExpression();
            emojiorkeyTag = false;
            show(true);
            edit.requestFocus();
            return false;
        }

    }

    protected ImageView iv_emoji1;
    protected ImageView iv_emoji2;
    protected ImageView iv_emoji3;
    protected ImageView iv_emoji4;
    protected ImageView iv_emoji5;
    protected ImageView iv_emoji6;

    /**
     * Updates the six-dot page indicator: the dot at the selected index gets emoji_true and the
     * other five get emoji_false. For example, page 2 lights iv_emoji3. Positions above 5 leave
     * the dots as they are.
     */
    class EmojiViewPagerPageChangeListener implements
            ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrollStateChanged(int state) {

        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            switch (position) {
                case 0:
                    iv_emoji1.setImageResource(R.drawable.emoji_true);
                    iv_emoji2.setImageResource(R.drawable.emoji_false);
                    iv_emoji3.setImageResource(R.drawable.emoji_false);
                    iv_emoji4.setImageResource(R.drawable.emoji_false);
                    iv_emoji5.setImageResource(R.drawable.emoji_false);
                    iv_emoji6.setImageResource(R.drawable.emoji_false);
                    break;
                case 1:
                    iv_emoji1.setImageResource(R.drawable.emoji_false);
                    iv_emoji2.setImageResource(R.drawable.emoji_true);
                    iv_emoji3.setImageResource(R.drawable.emoji_false);
                    iv_emoji4.setImageResource(R.drawable.emoji_false);
                    iv_emoji5.setImageResource(R.drawable.emoji_false);
                    iv_emoji6.setImageResource(R.drawable.emoji_false);
                    break;
                case 2:
                    iv_emoji1.setImageResource(R.drawable.emoji_false);
                    iv_emoji2.setImageResource(R.drawable.emoji_false);
                    iv_emoji3.setImageResource(R.drawable.emoji_true);
                    iv_emoji4.setImageResource(R.drawable.emoji_false);
                    iv_emoji5.setImageResource(R.drawable.emoji_false);
                    iv_emoji6.setImageResource(R.drawable.emoji_false);
                    break;
                case 3:
                    iv_emoji1.setImageResource(R.drawable.emoji_false);
                    iv_emoji2.setImageResource(R.drawable.emoji_false);
                    iv_emoji3.setImageResource(R.drawable.emoji_false);
                    iv_emoji4.setImageResource(R.drawable.emoji_true);
                    iv_emoji5.setImageResource(R.drawable.emoji_false);
                    iv_emoji6.setImageResource(R.drawable.emoji_false);
                    break;
                case 4:
                    iv_emoji1.setImageResource(R.drawable.emoji_false);
                    iv_emoji2.setImageResource(R.drawable.emoji_false);
                    iv_emoji3.setImageResource(R.drawable.emoji_false);
                    iv_emoji4.setImageResource(R.drawable.emoji_false);
                    iv_emoji5.setImageResource(R.drawable.emoji_true);
                    iv_emoji6.setImageResource(R.drawable.emoji_false);
                    break;
                case 5:
                    iv_emoji1.setImageResource(R.drawable.emoji_false);
                    iv_emoji2.setImageResource(R.drawable.emoji_false);
                    iv_emoji3.setImageResource(R.drawable.emoji_false);
                    iv_emoji4.setImageResource(R.drawable.emoji_false);
                    iv_emoji5.setImageResource(R.drawable.emoji_false);
                    iv_emoji6.setImageResource(R.drawable.emoji_true);
                    break;
            }
        }

    }

    /**
     * Each non-empty send calls all three methods in order (sendComment, sendMessage,
     * sendArticleComment) with the same text.
     */
    public interface SendListener {
        /**
         * 发表文章的分享
         *
         * @param editText 发表的内容
         */
        void sendMessage(String editText);

        /**
         * 发评论的分享
         *
         * @param mShareCId 回复评论的id
         * @param editText  发表的内容
         * @param id        分享id（好友动态）
         * @param momentId  被评论人的id
         */
        void sendComment(long mShareCId, String editText, long id, long momentId);

        /**
         * 发表文章的评论
         *
         * @param editText 发表的内容
         */
        void sendArticleComment(String editText);
    }

    public void setSendListener(SendListener sendListener) {
        this.sendListener = sendListener;
    }

    public void getParameter(long id) {
        this.shareid = id;
    }

    @Override
    protected View createView(Context context) {
        View v = LayoutInflater.from(context).inflate(
                R.layout.include_edit_part, null);
        // Registers for keyboard show and hide events on the hosting Activity, so mContext must be
        // an Activity.
        SoftKeyBoardListener.setListener((Activity) mContext, new MySoftKeyBoardListener());
        edit = (BackspaceEditText) v.findViewById(R.id.id_include_edittext_01);
        send = (TextView) v.findViewById(R.id.id_include_textview_01);
        part1 = (ImageView) v.findViewById(R.id.id_inculde_imageview_01);
        lin_expression = (RelativeLayout) v.findViewById(R.id.lin_expression);
        emoji_viewpager = (CustomViewpager) v
                .findViewById(R.id.emoji_viewpager);
        emoji_lin_num = (LinearLayout) v.findViewById(R.id.emoji_lin_num);
        iv_emoji1 = (ImageView) v.findViewById(R.id.iv_emoji1);
        iv_emoji2 = (ImageView) v.findViewById(R.id.iv_emoji2);
        iv_emoji3 = (ImageView) v.findViewById(R.id.iv_emoji3);
        iv_emoji4 = (ImageView) v.findViewById(R.id.iv_emoji4);
        iv_emoji5 = (ImageView) v.findViewById(R.id.iv_emoji5);
        iv_emoji6 = (ImageView) v.findViewById(R.id.iv_emoji6);


        // Clicks on send and on part1 are handled by this holder's onClick.
        send.setOnClickListener(this);
        part1.setOnClickListener(this);

        edit.setOnTouchListener(new EditOnTouch());

        emoji_viewpager.setOnPageChangeListener(new EmojiViewPagerPageChangeListener());

        edit.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Replaces the buffer with the trimmed text, so "  hi " is stored as "hi" and
                // input made only of spaces counts as empty when sending.
                editTextContext.clear();
                editTextContext.append(s.toString().trim());
            }
        });
        return v;
    }

    @Override
    public void onClick(View v) {
        if (v == null)
            return;
        if (v == send) {
            if (sendListener != null) {
                // In plain mode a reply id left over from an earlier setEditHint is dropped, so
                // sendComment receives 0.
                if (!isComment) {
                    mReplyID = 0;
                }
                // With empty trimmed text nothing is sent and a hint is shown instead.
                if (editTextContext.toString().length() != 0) {
                    sendListener.sendComment(mReplyID, editTextContext.toString(),
                            shareid, mMemberId);
                    sendListener.sendMessage(editTextContext.toString());
                    sendListener.sendArticleComment(editTextContext.toString());
                    editTextContext.clear();
                    // Clearing the field also fires the watcher, which leaves the buffer empty a
                    // second time.
                    edit.setText("");
                } else {
                    THintUtil.t("内容为空");
                }
            }
        } else if (v == part1) {
            // part1 switches between the emoji panel and the keyboard, then refreshes the emoji
            // pages.
            openKey();
            if (emojiPagerAdapter != null) {
                emojiPagerAdapter.notifyDataSetChanged();
            }

        }
    }

    /**
     * True while the emoji panel is chosen and false while the keyboard is.
     */
    public boolean emojiorkeyTag = false;

    /**
     * The panel is first sized to KEY_HEIGHT, then the mode flips. From keyboard mode, show(false)
     * hides the keyboard and reveals the panel. From emoji mode, show(true) brings the keyboard
     * back.
     */
    public void openKey() {
        showExpression();
        if (!emojiorkeyTag) {
            //打开
            show(false);
            emojiorkeyTag = true;
        } else {
            //关闭
            show(true);
            emojiorkeyTag = false;
        }
    }

    public void showExpression() {
        ViewGroup.LayoutParams params = lin_expression.getLayoutParams();
        params.height = KEY_HEIGHT;
        lin_expression.setLayoutParams(params);
    }

    /**
     * Enters reply mode and stores the target's ids and nickname for onClick and setListData. The
     * Long arguments unbox into long fields, so they must not be null.
     */
    public void setEditHint(String hint, Long replyId, Long member_id, String nickName) {
        edit.setHint(hint);
        mReplyID = replyId;
        mMemberId = member_id;
        mNickName = nickName;
        isComment = true;
    }

    /**
     * Enters plain mode. mReplyID is left as it is but is replaced by 0 at send time because
     * isComment is now false.
     */
    public void setEditComment(Long member_id) {
        mMemberId = member_id;
        edit.setHint("");
        isComment = false;
    }

    public void setMemberId(Long member) {
        mMemberId = member;
    }


    /**
     * Builds a comment bean with the given id and content. Author fields come from the member
     * helper, with 0, null or "" when a key is unset. The receiver nickname comes from the last
     * setEditHint, the counts start at 0 and the time is the current epoch milliseconds.
     */
    public ShareDetailCommentBean setListData(long sdata, SpannableStringBuilder contentText) {
        ShareDetailCommentBean data = new ShareDetailCommentBean();
        data.id = sdata;
        data.receive_nickname = mNickName;
        data.iconPath = helper.get("icon", null);
        data.memberId = helper.get("memberID", 0L);
        data.birthday = helper.get("birthday", 0L);
        data.plan = helper.get("plan", 0);
        data.nickname = helper.get("nickName", null);
        data.identity = helper.get("identity", 0);
        data.gender = helper.get("gender", 0);
        data.shop_level = helper.get("shopLevel", 0);
        data.shop_vip_img = helper.get("shopVipImg", "");
        data.content = contentText;
        data.commend_count = 0;
        data.isCommend = 0;
        data.dateTime = new Date().getTime();
        // parentId is only a mode marker here: 1 in reply mode and 0 in plain mode, not the id of
        // a real parent comment.
        if (!isComment) {
            data.parentId = 0;
        } else {
            data.parentId = 1;
        }
        data.cleanData();
        return data;
    }


    /**
     * Resets the smiley icon and the keyboard-mode flag without changing any visibility.
     */
    public void reSet() {
        part1.setImageResource(R.drawable.btn_smiling_face_n);
        emojiorkeyTag = false;
    }


    /**
     * 显示输入框
     *
     * @param isRequestFoucs 是否显示输入法
     */
    public void show(boolean isRequestFoucs) {
        // true gives keyboard mode: the panel becomes INVISIBLE, which keeps its space in the
        // layout, and the edit box takes focus and the keyboard. false hides the keyboard, shows
        // the panel and sets the keyboard icon on part1. In both cases the listener is told to
        // hide.
        mView.setVisibility(View.VISIBLE);
        if (isRequestFoucs) {
            part1.setImageResource(R.drawable.btn_smiling_face_n);
            lin_expression.setVisibility(View.INVISIBLE);
            edit.requestFocus();
            ViewUtil.showSoftInput(mContext, edit);
        } else {
            ViewUtil.hideSoftInput(mContext, edit.getWindowToken());
            lin_expression.setVisibility(View.VISIBLE);
            part1.setImageResource(R.drawable.btn_keyboard_n);
        }
        if (listener != null) {
            listener.hide();
        }
    }

    public void show() {
        // Like show(true), but it also sizes the panel to KEY_HEIGHT and leaves emojiorkeyTag
        // unchanged.
        mView.setVisibility(View.VISIBLE);
        lin_expression.setVisibility(View.INVISIBLE);
        part1.setImageResource(R.drawable.btn_smiling_face_n);
        ViewGroup.LayoutParams params = lin_expression.getLayoutParams();
        params.height = KEY_HEIGHT;
        lin_expression.setLayoutParams(params);
        edit.requestFocus();
        ViewUtil.showSoftInput(mContext, edit);
        if (listener != null) {
            listener.hide();
        }
    }

    /**
     * 显示软件盘
     */
    public void showSoftKeyBoard() {
        // Sizes the panel and forces the keyboard open; visibility and the mode flag are not
        // changed.
        ViewGroup.LayoutParams params = lin_expression.getLayoutParams();
        params.height = KEY_HEIGHT;
        lin_expression.setLayoutParams(params);
        ViewUtil.forceShowSoftInput(mContext, edit);
    }


    /**
     * 隐藏View
     */
    public void perfectHide() {
        // Removes the whole bar with GONE, closes the keyboard and tells the listener to show.
        mView.setVisibility(View.GONE);
        ViewUtil.hideSoftInput(mContext, edit.getWindowToken());
        if (listener != null) {
            listener.show();
        }
    }


    private void disposePart1(boolean isOn) {
        // true maps to keyboard mode and false to the emoji panel, both through show(boolean).
        if (isOn) {
            // 打开键盘
            show(true);
        } else {
            // 打开表情
            show(false);
        }
    }

    @Override
    protected void refresh() {
    }

    public void setEditOpListener(EditOpListener listener) {
        // A non-null listener makes the bar start hidden and the listener start shown; null only
        // clears the field.
        this.listener = listener;
        if (listener != null) {
            perfectHide();
            this.listener.show();
        }
    }

    public interface EditOpListener {
        void show();

        void hide();
    }

    class MySoftKeyBoardListener implements SoftKeyBoardListener.OnSoftKeyBoardChangeListener {
        @Override
        public void keyBoardShow(int height) {
            // Heights of 0 or less are ignored.
            if (height > 0) {
                if (KEY_HEIGHT != height) {
                    // The height is written to storage only when it changed, so later instances
                    // start with it.
                    mContext.getSharedPreferences("KeyBoard", Context.MODE_APPEND).edit().putInt("height", height).commit();
                }
                // The panel takes the keyboard's height, so a keyboard of 812 px gives an 812 px
                // panel.
                KEY_HEIGHT = height;
                showExpression();
            }
        }

        @Override
        public void keyBoardHide(int height) {
            if (height > 0) {
                if (KEY_HEIGHT != height) {
                    mContext.getSharedPreferences("KeyBoard", Context.MODE_APPEND).edit().putInt("height", height).commit();
                }
                // Only in keyboard mode is the panel collapsed to 0. In emoji mode the keyboard
                // was hidden to reveal the panel, so the panel stays open.
                if (!emojiorkeyTag) {
                    KEY_HEIGHT = height;
                    ViewGroup.LayoutParams params = lin_expression.getLayoutParams();
                    params.height = 0;
                    lin_expression.setLayoutParams(params);
                }
            }
        }
    }

    public boolean isShowing() {
        // INVISIBLE and GONE both count as not showing.
        return mView.getVisibility() == View.VISIBLE;
    }

    @Override
    public void getEmojiText(String text) {
        editTextContext.append(text);
        edit.setText(AnalysisEmojiUtil.getExpressionString(mContext, edit
                .getText().toString().trim()
                + text));
        // Moves the cursor to the end of the text, just after the inserted emoji.
        edit.setSelection(edit.getText().toString().trim().length());
    }

    @Override
    public void deleteContext() {
        // Backspace for the emoji panel. With the cursor at 0 nothing is deleted.
        int start = edit.getSelectionStart();
        String text = edit.getText().toString();

        if (start > 0) {
            int emojiStart = text.lastIndexOf("[");
            // a trailing "]" closes an emoji code; remove it back to its "["
            if ("]".equals(text.substring(start - 1)) && emojiStart >= 0) {
                int emojiEnd = start;
                edit.getText().delete(emojiStart, emojiEnd);
            } else {
                // Otherwise only the single character before the cursor is removed.
                edit.getText().delete(start - 1, start);
            }
        }
    }


}
