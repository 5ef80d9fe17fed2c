// Stand-in for the customised emoticons keyboard (XhsEmoticonsKeyboard, renamed keyboard.*), not served here; see the class comment.
package keyboard;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.TextView;

import java.util.ArrayList;

import keyboard.utils.EmoticonsKeyboardUtils;
import keyboard.widget.EmoticonsEditText;
import keyboard.widget.EmoticonsFuncView;
import keyboard.widget.FuncLayout;
import keyboard.widget.SoftKeyboardSizeWatchLayout;
import so.ttq.Config;
import so.ttq.databinding.ViewFuncEmoticonBinding;
import so.ttq.databinding.ViewKeyboardXhsBinding;
import so.ttq.domain.bean.share.ShareDetailCommentBean;

/**
 * Stand-in for the customised emoticons keyboard's XhsEmoticonsKeyBoard (keyboard.*, no source
 * here): the comment input bar (layout view_keyboard_xhs) with the emoticon panel under it, the
 * reply target set by setEditHint, and the local comment built after a send.
 */
public class XhsEmoticonsKeyBoard extends SoftKeyboardSizeWatchLayout implements SoftKeyboardSizeWatchLayout.OnResizeListener {
    protected View mKeyboardBar;
    protected EmoticonsEditText mEtChat;
    protected TextView mBtnSend;
    protected FuncLayout mLyKvml;
    protected EmoticonsFuncView mEmoticonsGrid;
    protected long mReplyId;
    protected long mMemberId;
    protected String mNickName;
    protected boolean mIsComment;

    public XhsEmoticonsKeyBoard(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflateKeyboardBar(LayoutInflater.from(context));
        addOnResizeListener(this);
    }

    protected void inflateKeyboardBar(LayoutInflater inflater) {
        ViewKeyboardXhsBinding bar = ViewKeyboardXhsBinding.inflate(inflater, this, true);
        init(bar.getRoot(), bar.etChat, bar.btnSend, bar.btnFace, bar.lyKvml);
    }

    protected void init(View keyboardBar, EmoticonsEditText etChat, TextView btnSend, View btnFace, FuncLayout lyKvml) {
        mKeyboardBar = keyboardBar;
        LayoutParams params = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.addRule(ALIGN_PARENT_BOTTOM);
        mKeyboardBar.setLayoutParams(params);
        mEtChat = etChat;
        mBtnSend = btnSend;
        mLyKvml = lyKvml;
        mEmoticonsGrid = ViewFuncEmoticonBinding.inflate(LayoutInflater.from(getContext()), lyKvml, true).viewEpv;
        btnFace.setOnClickListener(v -> {
            if (mLyKvml.isOpen()) {
                mLyKvml.close();
                EmoticonsKeyboardUtils.openSoftKeyboard(mEtChat);
            } else {
                EmoticonsKeyboardUtils.closeSoftKeyboard(mEtChat);
                mLyKvml.open(softKeyboardHeight > 0 ? softKeyboardHeight : (int) (250 * getResources().getDisplayMetrics().density));
            }
        });
    }

    /** The bar sits at the bottom, over the screen's own views, which the layout adds after it. */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        mKeyboardBar.bringToFront();
    }

    @Override
    public void OnSoftPop(int height) {
        mLyKvml.close();
    }

    @Override
    public void OnSoftClose() {
    }

    public void addOnFuncKeyBoardListener(FuncLayout.OnFuncKeyBoardListener listener) {
        mLyKvml.addOnKeyBoardListener(listener);
    }

    public void setAdapter(ListAdapter adapter) {
        mEmoticonsGrid.setAdapter(adapter);
    }

    public EmoticonsEditText getEtChat() {
        return mEtChat;
    }

    public TextView getBtnSend() {
        return mBtnSend;
    }

    public View getKeyboardBar() {
        return mKeyboardBar;
    }

    /** Reply mode: the hint names the comment replied to; its id and author are kept for the send. */
    public void setEditHint(String hint, long replyId, long memberId, String nickName) {
        mEtChat.setHint(hint);
        mReplyId = replyId;
        mMemberId = memberId;
        mNickName = nickName;
        mIsComment = true;
    }

    /** Comment mode: a comment on the post of the given author. */
    public void setEditComment(long memberId) {
        mEtChat.setHint("");
        mMemberId = memberId;
        mIsComment = false;
    }

    /** True while in reply mode. */
    public boolean getIsComment() {
        return mIsComment;
    }

    public long getReplyId() {
        return mReplyId;
    }

    public long getMemberId() {
        return mMemberId;
    }

    public ShareDetailCommentBean setListData(long id, String content, long shareId) {
        return createComment(id, new SpannableStringBuilder(content), shareId);
    }

    /**
     * The comment just sent, for local display: the current user's profile from the member
     * settings, time-stamped now, marked as a reply (parentId 1, with the reply target) in reply mode.
     */
    protected ShareDetailCommentBean createComment(long id, SpannableStringBuilder content, long shareId) {
        var helper = Config.User.createMemberHelper();
        ShareDetailCommentBean data = new ShareDetailCommentBean();
        data.id = id;
        data.shareId = shareId;
        data.content = content;
        data.iconPath = helper.get("icon", null);
        data.memberId = helper.get("memberID", 0L);
        data.birthday = helper.get("birthday", 0L);
        data.plan = helper.get("plan", 0);
        data.nickname = helper.get("nickName", null);
        data.identity = helper.get("identity", 0);
        data.gender = helper.get("gender", 0);
        data.level = helper.get("level", 0);
        data.shop_level = helper.get("shopLevel", 0);
        data.shop_vip_img = helper.get("shopVipImg", "");
        data.dateTime = System.currentTimeMillis();
        data.parentId = mIsComment ? 1 : 0;
        data.receiveMemberId = mIsComment ? mMemberId : 0;
        data.receive_nickname = mIsComment ? mNickName : null;
        data.pictureBeanList = new ArrayList<>();
        data.atuserInfoBeanList = new ArrayList<>();
        data.cleanData();
        return data;
    }
}
