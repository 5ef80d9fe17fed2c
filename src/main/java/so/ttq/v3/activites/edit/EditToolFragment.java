/*
 * Builds the chat input bar: a text field whose send and extra buttons swap as text appears, emoji
 * and extension panels sized to the soft keyboard, hold-to-talk voice recording, a quoted-message
 * banner and pickers for photos, videos, files and camera shots. Every user action or picker
 * result becomes an EditContentBean and goes to the host activity through the OnEditToolCallback
 * it must implement. EventBus events push quotes, text appends and block state into the bar. The
 * keyboard height is saved under "key_board_height" and reused the next time the view is created.
 * The canClick flag lets one button click run at a time.
 */
package so.ttq.v3.activites.edit;

import android.Manifest;
import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.OpenableColumns;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.ScrollingMovementMethod;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.webkit.MimeTypeMap;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import cn.pelnovia.talnelor.android.libs.util.ContextUtil;
import cn.pelnovia.talnelor.android.tools.utils.BitmapUtil;
import cn.pelnovia.talnelor.t.tools.helper.DialogHelper;
import cn.pelnovia.talnelor.t.tools.utils.IOUtil;
import cn.pelnovia.talnelor.t.tools.utils.ResourcesUtil;
import cn.pelnovia.talnelor.t.tools.utils.ThreadUtil;
import cn.dreamtobe.kpswitch.util.KPSwitchConflictUtil;
import cn.dreamtobe.kpswitch.widget.KPSwitchPanelLinearLayout;

import com.belbefen.ttq.modules.collect.ui.atys.CollectStorageAty;
import com.blankj.utilcode.util.KeyboardUtils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import so.ttq.R;
import so.ttq.factory.DialogFactory;
import so.ttq.utils.AnalysisEmojiUtil;
import so.ttq.utils.AppWebUtil;
import so.ttq.utils.BitmapUtils;
import so.ttq.utils.SPTTQUtils;
import so.ttq.utils.ToastUtils;
import so.ttq.v3.activites.chat.chating.ContentText;
import so.ttq.v3.activites.chat.customerphrase.CustomerPhraseActivity;
import so.ttq.v3.activites.photo.selector.PhotoSelectorAcitivty;
import so.ttq.v3.app.mvp.MvpFragment;
import so.ttq.v3.database.chat.ChatRoomEntity;
import so.ttq.v3.domain.UriFile;
import so.ttq.v3.parser.GsonSupport;
import so.ttq.v3.ui.widget.toucheventbutton.TouchButton;
import so.ttq.v3.utils.SystemCameraUtil;
import so.ttq.v4.event.MessageEvent;
import so.ttq.v4.event.MessageType;
import so.ttq.v4.permissions.PermissionTools;
import so.ttq.v4.tools.GlideEngine;
import so.ttq.v4.tools.helper.PictureSelectorUIStyleHelper;
import so.ttq.v4.ui.call.WenYiCallAty;

/**
 * The host activity must implement OnEditToolCallback, because onAttach casts the context to it.
 * onCreateView registers the fragment with EventBus and onDestroy unregisters it, so events arrive
 * only between those two calls. Extension panel selections come in through onExtendCallback and
 * voice recording states through the TouchButton.Listener methods.
 */
public class EditToolFragment extends MvpFragment<EditToolContarct.Presenter> implements View.OnClickListener, EditToolContarct.View, TouchButton.Listener, EditToolEmojiFragment.OnEmojiCallback, View.OnLongClickListener {

    /**
     * Request codes sent with startActivityForResult or setTargetFragment and matched again in
     * onActivityResult to route each result.
     */
    static final int REQUEST_CODE_EXTEND_PHOTOS = 1;            // 相册
    static final int REQUEST_CODE_EXTEND_FILE = 2;              // 文件
    static final int REQUEST_CODE_EXTEND_VIDEO = 3;             // 视频
    static final int REQUEST_CODE_RECORD_VOICE = 0x80000000;    // 语音
    static final int REQUEST_CODE_EXTEND_COLLECT = 4;           // 收藏
    static final int REQUEST_CODE_EXTEND_TAKE = 5;              // 拍照

    /**
     * Preference key read in onCreateView. True, the default, makes the send button animate in
     * once text is typed. False keeps the send button hidden and makes the keyboard's action key
     * send the message.
     */
    public static final String SP_SEND_VISIBLE = "sp_send_visible";

    /**
     * Camera photos larger than TARGET_WIDTH x TARGET_HEIGHT in both dimensions are scaled down in
     * disposeResult. TARGET_SIZE is passed to BitmapUtil.compressImage as its size limit.
     */
    static final int TARGET_WIDTH = 960;
    static final int TARGET_HEIGHT = 1280;
    static final int TARGET_SIZE = 300;

    /**
     * Bound to the Looper of the thread that creates the fragment. delayedRun posts to it with a
     * fixed 150 ms delay.
     */
    private Handler mUIHandler = new Handler();

    private OnEditToolCallback mOnEditCallback;

    private View mSendBtn;
    private View mEmojiBtn;
    private View mVoiceBtn;
    private TouchButton mVoiceTouchBtn;
    private View mExtraBtn;
    // 发送按钮宽度
    private int mSendBtnWidth;
    // 输入框
    private EditText mEdit;
    private View mLeftKeyBoardBtn;  // 显示语音和表情面板时切换到键盘的按钮
    private View mRightKeyBoardBtn; // 显示表情和扩展面板时切换到键盘的按钮
    /**
     * Cleared at the start of every onClick and set again when the branch finishes, so clicks that
     * arrive while it is false are ignored.
     */
    private boolean canClick = true;
    /**
     * Set by the soft input listener to whether the last reported keyboard height was non-zero.
     */
    private boolean isShowKeyboard = false;

    private RelativeLayout rlQuoteMsg;
    private TextView tvQuoteMsg;
    private ImageView ivQuoteMsgClear;
    private TextView tvBlack;
    private LinearLayout ll01;
    /**
     * Non-null while the quote banner is shown. disposeText turns it into JSON and sends it with
     * the next text message.
     */
    private ContentText.QuoteMsg quoteMsg;
    private View rootView;
    private ScrollView scrollView;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Throws ClassCastException if the host does not implement OnEditToolCallback. Setting it
        // to null in onDestroy makes callback drop any later results.
        mOnEditCallback = (OnEditToolCallback) context;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mOnEditCallback = null;
        mEdit.removeTextChangedListener(mChangeUIListenter);
        mEdit.setOnFocusChangeListener(null);
        EventBus.getDefault().unregister(this);
    }

    /**
     * Runs on the main thread because of ThreadMode.MAIN, so it can touch views directly. It
     * handles three event types and ignores all others.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void registerEvent(MessageEvent event) {
        if (event.getType() == MessageType.MESSAGE_TYPE_MSG_QUOTE) {
            showQuoteMsg((ContentText.QuoteMsg) event.getMessage());

        } else if (event.getType() == MessageType.MESSAGE_TYPE_MSG_EDIT) {
            // Appends the event text to the end of the current input and moves the cursor to the
            // end. For example, "hi" plus "there" becomes "hithere" with the cursor at 7.
            String str = mEdit.getText().toString()+ (String) event.getMessage();
            mEdit.setText(str);
            mEdit.setSelection(str.length());

        } else if (event.getType() == MessageType.MESSAGE_TYPE_CHAT_BLACK) {
            // Block state replaces the input row and panels with a notice. A value of 1 shows that
            // the other side rejects messages, and any other value shows that the user has blocked
            // the other side.
            int black = (Integer) event.getMessage();
            tvBlack.setVisibility(View.VISIBLE);
            ll01.setVisibility(View.GONE);
            panelLayout.setVisibility(View.GONE);
            if (black == 1) {
                tvBlack.setText("对方已拒收您的消息");
            } else {
                tvBlack.setText("您已拉黑对方");
            }
        }
    }

    /**
     * 创建Fragment对应的View
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with a null parent, so the root's layout params from the XML are not applied
        // against the container.
        View v = inflater.inflate(R.layout.v3_fragment_edittool, null);
        rootView = v.findViewById(R.id.id_ly_root);
        mEdit = v.findViewById(R.id.v3_edittool_edit);
        scrollView = v.findViewById(R.id.scroll_view);
        mSendBtn = v.findViewById(R.id.v3_edittool_send_btn);
        mEmojiBtn = v.findViewById(R.id.v3_edittool_emoji_btn);
        mVoiceBtn = v.findViewById(R.id.v3_edittool_voice_btn);
        mVoiceTouchBtn = v.findViewById(R.id.v3_edittool_voice_touch_btn);
        mExtraBtn = v.findViewById(R.id.v3_edittool_extra_btn);
        mLeftKeyBoardBtn = v.findViewById(R.id.v3_edittool_keyboard_left_btn);
        mRightKeyBoardBtn = v.findViewById(R.id.v3_edittool_keyboard_right_btn);

        rlQuoteMsg = v.findViewById(R.id.rl_quote_msg);
        tvQuoteMsg = v.findViewById(R.id.tv_quote_msg);
        ivQuoteMsgClear = v.findViewById(R.id.iv_quote_msg_clear);
        tvBlack = v.findViewById(R.id.tv_back);
        ll01 = v.findViewById(R.id.ll_01);

        panelLayout = v.findViewById(R.id.kp_panel_root);
        kpPanelEmoji = v.findViewById(R.id.kp_panel_emoji);

        kpPanelExtend = v.findViewById(R.id.kp_panel_extend);

        aiStop = v.findViewById(R.id.ai_stop);
        // The stop button is only visible while updateAiStatus reports status 1. Tapping it asks
        // the host to stop, unless the fragment is already detached.
        aiStop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnEditCallback != null) {
                    mOnEditCallback.disposeStopAi();
                }
            }
        });

        // 监听
        mSendBtn.setOnClickListener(this);
        mEmojiBtn.setOnClickListener(this);
        mVoiceBtn.setOnClickListener(this);
        mExtraBtn.setOnClickListener(this);
        mLeftKeyBoardBtn.setOnClickListener(this);
        mRightKeyBoardBtn.setOnClickListener(this);
        ivQuoteMsgClear.setOnClickListener(this);

        // 语音
        mVoiceTouchBtn.setMaxBorderY(400);
        mVoiceTouchBtn.setOnLongClickListener(this);
        mVoiceTouchBtn.setListener(this);

        // 操作EditText时最后行进行滚动
        mEdit.setMovementMethod(new ScrollingMovementMethod());
        // 初始焦点不在EditText上
        mEdit.setFocusable(false);
        mEdit.setFocusableInTouchMode(false);

        // 获取发送按钮的宽度，之后隐藏发送按钮
        mSendBtn.post(new Runnable() {
            @Override
            public void run() {
                mSendBtnWidth = mSendBtn.getMeasuredWidth();
                // 设为GONE
                mSendBtn.setVisibility(View.GONE);
            }
        });

        // 初始化EmojiBtn和ExtraBtn
        if (SPTTQUtils.INSTANCE.getBoolean(SP_SEND_VISIBLE, true)) {
            // 设置软键盘换行启动
            mEdit.setImeOptions(EditorInfo.IME_ACTION_NONE);
            // This watcher is added only in send-visible mode. It swaps the extra button and the
            // send button on the transition between empty and non-empty text, and not on every
            // keystroke.
            mEdit.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // This is a fallback for when the post has not run yet or measured 0. It uses
                    // twice the extra button's width, for example 2 x 48 = 96 px.
                    if (mSendBtnWidth == 0) {
                        mSendBtnWidth = mExtraBtn.getMeasuredWidth() * 2;
                    }
                    // Typing the first character with the send button hidden runs the grow
                    // animation. Deleting the last character while the extra button is hidden runs
                    // the shrink animation. The visibility checks stop the animation from
                    // restarting on every later change.
                    if (s.length() > 0 && mSendBtn.getVisibility() != View.VISIBLE) {
                        // 发送按钮尚没有处于显示状态
                        startSendBtnVisibleAnimation(mExtraBtn.getMeasuredWidth(), mSendBtnWidth);

                    } else if (s.length() <= 0 && mExtraBtn.getVisibility() != View.VISIBLE) {
                        // extraBtn尚没有处于显示状态
                        startSendBtnHideAnimation(mSendBtnWidth, mExtraBtn.getMeasuredWidth());
                    }
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });
        } else {
            // 设置软键盘回车键换行
            mEdit.setImeOptions(EditorInfo.IME_ACTION_SEND);
            mEdit.setInputType(EditorInfo.TYPE_TEXT_FLAG_MULTI_LINE);
            mEdit.setSingleLine(false);
        }

        // EditText触摸后显示键盘
        mEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                panelLayout.setVisibility(View.GONE);
                KeyboardUtils.showSoftInput(mEdit);
            }
        });

        // EditText回车键时发送消息
        mEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the send action is consumed. Other actions return false so the default
                // handling still runs.
                if (actionId == EditorInfo.IME_ACTION_SEND) {
                    disposeText();
                    canClick = true;
                    return true;
                }
                return false;
            }
        });

        // 内容变化监听
        mEdit.addTextChangedListener(mChangeUIListenter);
        mEdit.setOnFocusChangeListener(mOnFocusChangeListener);
        // Returns false, so after deleteContext has run the default DEL handling still deletes one
        // character.
        mEdit.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_DEL && event.getAction() == KeyEvent.ACTION_DOWN) {
                    deleteContext(mEdit);
                }
                return false;
            }
        });

        // Sets the starting enabled state from the trimmed text. Later updates come from
        // mChangeUIListenter.
        mSendBtn.setEnabled(!TextUtils.isEmpty(mEdit.getText().toString().trim()));

        EventBus.getDefault().register(this);
        return v;
    }

    @Override
    public void onDestroyView() {
        // Unregisters the soft input listener that onViewCreated registered on the same activity
        // window.
        super.onDestroyView();
        if (getActivity() != null && getActivity().getWindow() != null) {
            KeyboardUtils.unregisterSoftInputChangedListener(getActivity().getWindow());
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // 注册附加栏Item点击事件监听(Lambda表达式)
        ((EditToolExtendFragment) (getChildFragmentManager().findFragmentById(R.id.kp_panel_extend))).setOnExtItemSelectedListener(this::onExtendCallback);

        // 注册键盘弹起监听
        // 初始化面板高度
        if (getActivity() != null) {
            KeyboardUtils.registerSoftInputChangedListener(
                    getActivity(), listener);
        }
        // A saved height of 0 means the keyboard has never been measured, so the panels fall back
        // to the dp_300 dimension. Once the listener stores a real height, the panels match the
        // keyboard and switching between the two does not change the layout height.
        int keyboardHeight = SPTTQUtils.INSTANCE.getInt("key_board_height", 0);
        if (keyboardHeight > 0) {
            // 表情面板
            panelLayout.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, keyboardHeight));
            kpPanelEmoji.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, keyboardHeight));

            // 附加功能面板
            kpPanelExtend.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, keyboardHeight));
        } else {
            // 表情面板
            int initialHeight = view.getContext().getResources().getDimensionPixelSize(R.dimen.dp_300);
            panelLayout.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, initialHeight));
            kpPanelEmoji.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, initialHeight));

            // 附加功能面板
            kpPanelExtend.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, initialHeight));
        }
        // The bar starts with both the panel and the keyboard hidden.
        showExtendGroup(ShowMode.HIDE);
    }

    private KPSwitchPanelLinearLayout panelLayout;
    private View kpPanelEmoji;
    private View kpPanelExtend;

    private ImageView aiStop;

    /**
     * Written just before the system camera is launched and read back in onActivityResult, because
     * the camera result does not carry the path itself.
     */
    private String sourcePath;

    /**
     * 发送按钮显示时加入动画
     */
    private void startSendBtnVisibleAnimation(int startWidth, int endWidth) {
        // 改变宽度
        ValueAnimator mValueAnimator = ValueAnimator.ofInt(startWidth, endWidth);
        mValueAnimator.setDuration(100);
        mValueAnimator.addUpdateListener(
                valueAnimator -> {
                    int currentValue = (Integer) valueAnimator.getAnimatedValue();
                    ViewGroup.LayoutParams layoutParams = mSendBtn.getLayoutParams();
                    layoutParams.width = currentValue;
                    mSendBtn.setLayoutParams(layoutParams);
                });

        // extraBtn变透明，SendBtn由透明变为可见
        ObjectAnimator mObjectAnimatorIsGone = ObjectAnimator.ofFloat(mExtraBtn, "alpha", 1.0f, 0.0f);
        mObjectAnimatorIsGone.setDuration(100);
        ObjectAnimator mObjectAnimatorIsVisible = ObjectAnimator.ofFloat(mSendBtn, "alpha", 0.0f, 1.0f);
        mObjectAnimatorIsVisible.setDuration(100);

        AnimatorSet mAnimatorSet = new AnimatorSet();
        mAnimatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                mSendBtn.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                mExtraBtn.setVisibility(View.GONE);
            }

        });
        mAnimatorSet.playTogether(mValueAnimator, mObjectAnimatorIsVisible, mObjectAnimatorIsGone);
        mAnimatorSet.start();
    }

    /**
     * 发送按钮隐藏时加入动画
     */
    private void startSendBtnHideAnimation(int startWidth, int endWidth) {
        // 改变宽度
        ValueAnimator mValueAnimator = ValueAnimator.ofInt(startWidth, endWidth);
        mValueAnimator.setDuration(100);
        mValueAnimator.addUpdateListener(
                valueAnimator -> {
                    int currentValue = (Integer) valueAnimator.getAnimatedValue();
                    ViewGroup.LayoutParams layoutParams = mSendBtn.getLayoutParams();
                    layoutParams.width = currentValue;
                    mSendBtn.setLayoutParams(layoutParams);
                });

        // extraBtn变可见，sendBtn由可见变为不可见
        ObjectAnimator mObjectAnimatorIsGone = ObjectAnimator.ofFloat(mExtraBtn, "alpha", 0.0f, 1.0f);
        mObjectAnimatorIsGone.setDuration(100);
        ObjectAnimator mObjectAnimatorIsVisible = ObjectAnimator.ofFloat(mSendBtn, "alpha", 1.0f, 0.0f);
        mObjectAnimatorIsVisible.setDuration(100);

        AnimatorSet mAnimatorSet = new AnimatorSet();
        mAnimatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                mExtraBtn.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                mSendBtn.setVisibility(View.GONE);
            }

        });
        mAnimatorSet.playTogether(mValueAnimator, mObjectAnimatorIsVisible, mObjectAnimatorIsGone);
        mAnimatorSet.start();
    }

    /**
     * 各个按钮的点击事件
     */
    @Override
    public void onClick(View v) {
        if(!canClick) {
            // 延时中,不响应点击
            return;
        }
        canClick = false;
        if (v.getId() == R.id.v3_edittool_send_btn) {
            // 发送按钮 disposeText
            disposeText();
            canClick = true;
        } else if (v.getId() == R.id.v3_edittool_extra_btn) {
            // 附加按钮
            KeyboardUtils.hideSoftInput(mEdit);
            v.postDelayed(() -> {
                // 显示扩展面板
                panelLayout.setVisibility(View.VISIBLE);
                kpPanelEmoji.setVisibility(View.GONE);
                kpPanelExtend.setVisibility(View.VISIBLE);

            },30);
            canClick = true;
        } else if (v.getId() == R.id.v3_edittool_voice_btn) {
            // Switches to hold-to-talk mode only after RECORD_AUDIO is granted. The voice button
            // gives way to the left keyboard button and the text field to the touch button, and
            // the quote banner and panel are hidden. canClick is reset right away, without waiting
            // for the permission answer.
            KeyboardUtils.hideSoftInput(mEdit);
            // 录音按钮 showTools
            PermissionTools.init(this, ResourcesUtil.getString(R.string.permission_tips_record_to_send_voice_message),
                    new PermissionTools.OnRequestListener() {
                        @Override
                        public void onSuccess(boolean hasAllGranted) {
                            if (!hasAllGranted) {
                                return;
                            }

                            showTools(ShowMode.HIDE, ShowMode.HIDE, ShowMode.SHOW, ShowMode.HOLD);
                            showQuote(ShowMode.HIDE);
                            showExtendGroup(ShowMode.HIDE);
                        }
                    }, Manifest.permission.RECORD_AUDIO);
            canClick = true;
        } else if (v.getId() == R.id.v3_edittool_emoji_btn) {
            // Works as a toggle. If the emoji page is not already on screen, it is shown after the
            // same 30 ms delay. Otherwise the bar returns to text mode and the keyboard replaces
            // the panel.
            if (kpPanelEmoji.getVisibility() != View.VISIBLE || panelLayout.getVisibility() != View.VISIBLE) {
                KeyboardUtils.hideSoftInput(mEdit);
                v.postDelayed(() -> {
                    // 显示表情面板
                    panelLayout.setVisibility(View.VISIBLE);
                    kpPanelEmoji.setVisibility(View.VISIBLE);
                    kpPanelExtend.setVisibility(View.GONE);
                },30);
            } else {
                showTools(ShowMode.SHOW, ShowMode.SHOW, ShowMode.SHOW, ShowMode.HOLD);
                showQuote(quoteMsg == null ? ShowMode.HIDE : ShowMode.SHOW);
                editContentChange();
                // 表情按钮 弹出键盘
                KPSwitchConflictUtil.showKeyboard(panelLayout, mEdit);
            }
            canClick = true;
        } else if (v.getId() == R.id.v3_edittool_keyboard_left_btn) {
            // 键盘按钮时直接调用弹出键盘
            showTools(ShowMode.SHOW, ShowMode.SHOW, ShowMode.SHOW, ShowMode.HOLD);
            showQuote(quoteMsg == null ? ShowMode.HIDE : ShowMode.SHOW);
            editContentChange();
            // 表情按钮 弹出键盘
            KPSwitchConflictUtil.showKeyboard(panelLayout, mEdit);
            canClick = true;
        } else if (v.getId() == R.id.v3_edittool_keyboard_right_btn) {
            // 键盘按钮 openKeyboard
            showTools(ShowMode.SHOW, ShowMode.SHOW, ShowMode.SHOW, ShowMode.HOLD);
            mEdit.requestFocus();
            openKeyboard();
            delayedRun(new Runnable() {
                @Override
                public void run() {
                    showExtendGroup(ShowMode.HIDE);
                    canClick = true;
                }
            });
        } else if (v.getId() == R.id.iv_quote_msg_clear) {
            hideQuoteMsg();
            canClick = true;
        }
    }

    /**
     * 发送消息
     */
    private void disposeText() {
        String uText = getEditContent();
        if (!TextUtils.isEmpty(uText)) {
            String quoteMsgStr = "";
            if (quoteMsg != null) {
                quoteMsgStr = GsonSupport.IMPL.toJson(quoteMsg);
                hideQuoteMsg();
            }
            callback(EditContentBean.newInstaceTextContent(uText, quoteMsgStr));
        }
    }

    /**
     * 显示引用消息
     */
    public void showQuoteMsg(ContentText.QuoteMsg quoteMsg) {
        this.quoteMsg = quoteMsg;
        showTools(ShowMode.SHOW, ShowMode.SHOW, ShowMode.SHOW, ShowMode.HOLD);
        showQuote(ShowMode.SHOW);

        switch (quoteMsg.content_type) {
            case 1:
                tvQuoteMsg.setText(quoteMsg.sender_nickname + "：" + quoteMsg.contentSource);
                break;
            case 2:
                tvQuoteMsg.setText(quoteMsg.sender_nickname + "：[图片]");
                break;
            case 5:
                tvQuoteMsg.setText(quoteMsg.sender_nickname + "：[视频]");
                break;
            case 6:
                tvQuoteMsg.setText(quoteMsg.sender_nickname + "：[文件]");
                break;
            case 3:
                tvQuoteMsg.setText(quoteMsg.sender_nickname + "：[链接]");
                break;
            default:
                break;
        }
    }

    /**
     * 取消显示引用消息
     */
    public void hideQuoteMsg() {
        quoteMsg = null;
        showQuote(ShowMode.HIDE);
    }

    /**
     * 界面图标显隐
     */
    @Override
    public void showTools(ShowMode isShowVoice, ShowMode isShowEdit, ShowMode isShowEmoji,
                          ShowMode isShowSend) {
        showVoice(isShowVoice);
        showEdit(isShowEdit);
        showEmoji(isShowEmoji);
    }

    /**
     * 填充输入框文字内容
     */
    @Override
    public void showEditContent(String content) {
        mEdit.setText(content);
    }

    /**
     *
     * 暴露到Fragment外
     */
    @Override
    public void callback(EditContentBean bean) {
        if (mOnEditCallback != null) {
            mOnEditCallback.onEdit(bean);
        }
    }

    /**
     * 获取输入框的文字
     */
    @Override
    public String getEditContent() {
        // Trimmed, so surrounding whitespace is never sent and whitespace-only input counts as
        // empty.
        return mEdit.getText().toString().trim();
    }

    /**
     * 附加面板是否显示
     */
    @Override
    public boolean extendGroupIsShow() {
        // Reports whether the panel container is visible, whichever page, emoji or extension, it
        // holds.
        return panelLayout.getVisibility() == View.VISIBLE;
    }

    /**
     * 隐藏整个工具条
     */
    @Override
    public void show() {
        // Sets the whole bar's root to GONE.
        rootView.setVisibility(View.GONE);
    }

    private View.OnClickListener panelAndKeyboardListener;

    @Override
    public void showPanelAndKeyboard(View.OnClickListener onClickListener) {
        // Stored and called from the focus listener each time the text field gains focus.
        panelAndKeyboardListener = onClickListener;
    }

    @Override
    public void updateAiStatus(int aiStatus) {
        if (aiStatus == 1) {
            showTools(ShowMode.SHOW, ShowMode.SHOW, ShowMode.SHOW, ShowMode.HOLD);
            showQuote(quoteMsg == null ? ShowMode.HIDE : ShowMode.SHOW);
            editContentChange();
            KeyboardUtils.hideSoftInput(mEdit);
        }

        aiStop.setVisibility(aiStatus == 1 ? View.VISIBLE : View.GONE);
        mEdit.setEnabled(aiStatus != 1);
        mVoiceBtn.setEnabled(aiStatus != 1);
        mVoiceTouchBtn.setEnabled(aiStatus != 1);
        mEmojiBtn.setEnabled(aiStatus != 1);

        mExtraBtn.setEnabled(aiStatus != 1);
    }

    /**
     * Fixed 150 ms delay on mUIHandler. It is used after forcing the keyboard open, before the
     * panel is hidden.
     */
    void delayedRun(Runnable r) {
        mUIHandler.postDelayed(r, 150);
    }

    /**
     * 为on click中的edit获得焦点默认触发
     * 不对外提供
     */
    void editContentChange() {
        if (!TextUtils.isEmpty(getEditContent())) {
            int index = mEdit.getSelectionStart();
            mEdit.setSelection(index);
        }
    }

    /**
     * SHOW shows the voice button and hides the left keyboard button, and HIDE does the reverse.
     * Both use INVISIBLE, so the slot keeps its size.
     */
    void showVoice(ShowMode isShow) {
        if (ShowMode.SHOW == isShow) {
            showViewVisibleOrInVisible(mVoiceBtn, true);
            showViewVisibleOrInVisible(mLeftKeyBoardBtn, false);
        } else if (ShowMode.HIDE == isShow) {
            showViewVisibleOrInVisible(mVoiceBtn, false);
            showViewVisibleOrInVisible(mLeftKeyBoardBtn, true);
        }
    }

    /**
     * Swaps the scrolling text field and the hold-to-talk button. Both use GONE, so only one takes
     * up space.
     */
    void showEdit(ShowMode isShow) {
        if (ShowMode.SHOW == isShow) {
            showViewVisibleOrGone(scrollView, true);
            showViewVisibleOrGone(mVoiceTouchBtn, false);
        } else if (ShowMode.HIDE == isShow) {
            showViewVisibleOrGone(scrollView, false);
            showViewVisibleOrGone(mVoiceTouchBtn, true);
        }
    }

    /**
     * Swaps the emoji button and the right keyboard button in the same way as showVoice.
     */
    void showEmoji(ShowMode isShow) {
        if (ShowMode.SHOW == isShow) {
            showViewVisibleOrInVisible(mEmojiBtn, true);
            showViewVisibleOrInVisible(mRightKeyBoardBtn, false);
        } else if (ShowMode.HIDE == isShow) {
            showViewVisibleOrInVisible(mEmojiBtn, false);
            showViewVisibleOrInVisible(mRightKeyBoardBtn, true);
        }
    }

    void showQuote(ShowMode isShow) {
        if (ShowMode.SHOW == isShow) {
            showViewVisibleOrGone(rlQuoteMsg, true);
        } else if (ShowMode.HIDE == isShow) {
            showViewVisibleOrGone(rlQuoteMsg, false);
        }
    }

    /**
     * 附加扩展面板显示或隐藏
     * 目前只有隐藏，显示直接在按钮点击中调用
     */
    @Override
    public void showExtendGroup(ShowMode isShow) {
        if (ShowMode.HIDE == isShow) {
            KPSwitchConflictUtil.hidePanelAndKeyboard(panelLayout);
        }
    }

    /**
     * show / InVisible
     */
    void showViewVisibleOrInVisible(View v, boolean isShow) {
        if (v == null) {
            return;
        }
        v.setVisibility(isShow ? View.VISIBLE : View.INVISIBLE);
        v.setEnabled(isShow);
    }

    /**
     * show /Hide
     */
    void showViewVisibleOrGone(View v, boolean isShow) {
        v.setVisibility(isShow ? View.VISIBLE : View.GONE);
        v.setEnabled(isShow);
    }

    /**
     * 打开键盘并获取焦点
     */
    void openKeyboard() {
        ContextUtil.forceShowSoftInput(getContext(), mEdit);
    }

    @Override
    public boolean onLongClick(View v) {
        mVoiceTouchBtn.setEnabled(false);

        RecordVoiceDialog dialog = new RecordVoiceDialog();
        dialog.setTargetFragment(EditToolFragment.this, REQUEST_CODE_RECORD_VOICE);

        dialog.show(getActivity().getSupportFragmentManager(), "voiceDialog");

        mVoiceTouchBtn.allowEvent();

        return true;
    }

    @Override
    public void onIng(boolean isShowCancelUI) {
        RecordVoiceDialog dialog = (RecordVoiceDialog) getActivity().getSupportFragmentManager().findFragmentByTag("voiceDialog");
        if (dialog == null) {
            return;
        }
        if (!dialog.isRemoving()) {
            if (isShowCancelUI) {
                dialog.showHowCancel();
            } else {
                dialog.showLoosenCancel();
            }
        }
        if (isShowCancelUI) {
            mVoiceTouchBtn.setText("松开结束");
            dialog.showHowCancel();
        } else {
            mVoiceTouchBtn.setText("松开手指 结束录音");
            dialog.showLoosenCancel();
        }
    }

    @Override
    public void onEnd(boolean isComplete) {
        RecordVoiceDialog dialog = (RecordVoiceDialog) getActivity().getSupportFragmentManager().findFragmentByTag("voiceDialog");
        if (dialog != null && !dialog.isRemoving()) {
            if (isComplete) {
                dialog.complete();
            } else {
                dialog.cancel();
            }
        }

        mVoiceTouchBtn.forbidEvent();
        // 事件结束后，恢复UI要有延时
        mVoiceTouchBtn.postDelayed(new Runnable() {
            @Override
            public void run() {
                mVoiceTouchBtn.setText("按住说话");
                mVoiceTouchBtn.setEnabled(true);
            }
        }, 1000);

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (Activity.RESULT_OK == resultCode) {
            switch (requestCode) {
                case REQUEST_CODE_EXTEND_PHOTOS:
                    ArrayList<String> results = data.getStringArrayListExtra(PhotoSelectorAcitivty.RESULT);
                    if (null != results && results.size() != 0) {
                        for (int i = 0; i < results.size(); i++) {
                            disposeImageFile(new File(results.get(i)));
                        }
                    }
                    break;
                case REQUEST_CODE_EXTEND_FILE:
                    Uri uri = data.getData();
                    disposeUploadFileByUri(uri);
                    break;

                // Uses the path saved in sourcePath before the camera was launched. An empty path
                // is skipped.
                case REQUEST_CODE_EXTEND_TAKE:

                    Log.e("TAG", "onActivityResult: sourcePath = " + sourcePath);
                    if (!TextUtils.isEmpty(sourcePath)) {
                        disposeResult(sourcePath);
                    }

                    break;

                case REQUEST_CODE_RECORD_VOICE:
                    // The recording dialog returns the output path and duration as extras. The
                    // duration defaults to 0 when it is missing.
                    String path = data.getStringExtra("RecordVoiceDialog.Data:OutputPath");
                    long duration = data.getLongExtra("RecordVoiceDialog.Data:Duration", 0);
                    disposeAudioFile(new File(path), duration);
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void onEmojiCallback(String name) {
        mEdit.requestFocus();
        int index = mEdit.getSelectionStart();
        if (index < 0 && mEdit.getText() != null) {
            index = mEdit.getText().length();
        }

        SpannableStringBuilder emoji = AnalysisEmojiUtil.getExpressionString(getContext(), name);
        mEdit.getText().insert(index, emoji);
        mEdit.setSelection(index + name.length());
    }

    /**
     * Runs on DEL key down, before the default deletion. When the character before the cursor is
     * "]" and a "[" comes before it, it removes everything after that "[" up to the cursor, and
     * the default handling then removes the "[". For example, "hi[smile]" with cursor 9 becomes
     * "hi[", then "hi".
     */
    public void deleteContext(EditText et) {
        int currentSelectionStart = et.getSelectionStart();
        String content = et.getText().toString();
        if (currentSelectionStart > 0) {
            // 光标前是表情时，删除到"["之后，"["交由默认删除处理
            String condition = "]";
            if (condition.equals(content.substring(currentSelectionStart - 1, currentSelectionStart))) {
                int currentSelectionEnd = content.substring(0, currentSelectionStart).lastIndexOf("[");
                if (currentSelectionEnd >= 0) {
                    et.getText().delete(currentSelectionEnd + 1, currentSelectionStart);
                }
            } else {
                et.getText().delete(currentSelectionStart, currentSelectionStart);
            }
        }
    }

    /**
     * On gaining focus, collapses any selection and notifies the listener set through
     * showPanelAndKeyboard.
     */
    private View.OnFocusChangeListener mOnFocusChangeListener = new View.OnFocusChangeListener() {
        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            if (hasFocus) {
                editContentChange();
                if (panelAndKeyboardListener != null) {
                    panelAndKeyboardListener.onClick(v);
                }
            }
        }
    };

    /**
     * Enables send when the untrimmed text is non-empty, so spaces alone enable it.
     * afterTextChanged detaches the watcher while editContentChange runs and attaches it again
     * afterwards.
     */
    private TextWatcher mChangeUIListenter = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            String content = s.toString();
            mSendBtn.setEnabled(!TextUtils.isEmpty(content));
        }

        @Override
        public void afterTextChanged(Editable s) {
            // 关闭监听
            mEdit.removeTextChangedListener(this);
            // 设置内容
            editContentChange();
            // 结束后开启监听
            mEdit.addTextChangedListener(this);
        }
    };

    /**
     * Handles extension panel items. Photo, video and camera items first request the CAMERA
     * permission and go ahead only if all permissions are granted. Files open the system document
     * picker for a single document. Collect passes the current room's title, icon, id and type to
     * the collect screen.
     */
    public void onExtendCallback(int what) {
        switch (what) {
            case EditToolExtendFragment.EXT_PHOTOS:
                PermissionTools.init(this, ResourcesUtil.getString(R.string.permission_tips_camera_and_storage_to_photo),
                        new PermissionTools.OnRequestListener() {
                            @Override
                            public void onSuccess(boolean hasAllGranted) {
                                if (!hasAllGranted) {
                                    return;
                                }
                                selectPic();
                            }
                        }, Manifest.permission.CAMERA);
                break;
            case EditToolExtendFragment.EXT_PHRASE:
                CustomerPhraseActivity.into(getActivity());
                break;
            case EditToolExtendFragment.EXT_FILE: {
                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                intent.addCategory(Intent.CATEGORY_OPENABLE);
                intent.setType("*/*");
                intent.putExtra(Intent.EXTRA_LOCAL_ONLY, true);
                // Limits the document picker to the listed Word, PDF, Excel, plain text and
                // PowerPoint MIME types. EXTRA_LOCAL_ONLY asks for on-device content only.
                intent.putExtra(Intent.EXTRA_MIME_TYPES,
                        new String[]{
                                "application/msword",
                                "application/vnd.openxmlformats-officedocument.wordprocessingml.document",
                                "application/pdf",
                                "application/vnd.ms-excel",
                                "text/plain",
                                "application/vnd.ms-powerpoint",
                                "application/vnd.openxmlformats-officedocument.presentationml.presentation",
                                "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet"
                        });
                intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, false);
                startActivityForResult(intent, REQUEST_CODE_EXTEND_FILE);
                break;
            }
            case EditToolExtendFragment.EXT_VIDEO:
                PermissionTools.init(this, ResourcesUtil.getString(R.string.permission_tips_camera_and_storage_to_video),
                        new PermissionTools.OnRequestListener() {
                            @Override
                            public void onSuccess(boolean hasAllGranted) {
                                if (!hasAllGranted) {
                                    return;
                                }
                                selectVideo();
                            }
                        }, Manifest.permission.CAMERA);
                break;
            case EditToolExtendFragment.EXT_CALL:
                WenYiCallAty.into(getActivity());
                break;
            case EditToolExtendFragment.EXT_COLLECT: {
                ChatRoomEntity entity = getPresenter().getRoomEntity();
                Intent intent = CollectStorageAty.createIntent(getActivity(), 2);
                intent.putExtra("CollectStorageAty.Args.Name", entity.getTitle());
                intent.putExtra("CollectStorageAty.Args.Icon", entity.getIcon());
                intent.putExtra("CollectStorageAty.Args:ChatId", entity.getId());
                intent.putExtra("CollectStorageAty.Args:ChatType", entity.getType());
                startActivityForResult(intent, REQUEST_CODE_EXTEND_COLLECT);
                break;
            }
            case EditToolExtendFragment.EXT_TAKE: {

                PermissionTools.init(this, ResourcesUtil.getString(R.string.permission_tips_camera_and_storage_to_photo),
                        new PermissionTools.OnRequestListener() {
                            @Override
                            public void onSuccess(boolean hasAllGranted) {
                                if (!hasAllGranted) {
                                    return;
                                }

                               // The path is stored before launching, so onActivityResult can find
                               // the photo. A toast is shown whenever callSystemCamera returns
                               // anything other than -1.
                               sourcePath = SystemCameraUtil.createPath(requireContext());
                                if (-1 != SystemCameraUtil.callSystemCamera(EditToolFragment.this, sourcePath, REQUEST_CODE_EXTEND_TAKE)) {
                                    ToastUtils.show("open camera error!!");

                                }
                            }
                        }, Manifest.permission.CAMERA);


                break;
            }
            default:
                break;
        }
    }

    /**
     * Multi-select gallery of up to 6 images with compression on. Each result's compressed path is
     * sent as its own image message.
     */
    private void selectPic() {
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .imageEngine(GlideEngine.createGlideEngine())
                .setPictureUIStyle(PictureSelectorUIStyleHelper.createCustomUIStyle())
                .selectionMode(PictureConfig.MULTIPLE)
                .imageSpanCount(3)
                .maxSelectNum(6)
                .isEnableCrop(false)
                .isCompress(true)
                .withAspectRatio(1, 1)
                .rotateEnabled(false) // 裁剪页面是否可旋转图片
                .scaleEnabled(true) // 裁剪页面是否可缩放
                .showCropFrame(true)
                .isDragFrame(true)
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(List<LocalMedia> result) {
                        if (null == result || result.size() == 0) {
                            return;
                        }
                        Log.d("TAG", "onResult: " + result.get(0).getCompressPath());

                        if (null != result && result.size() != 0) {
                            for (int i = 0; i < result.size(); i++) {
                                disposeImageFile(new File(result.get(i).getCompressPath()));
                            }
                        }
                    }

                    @Override
                    public void onCancel() {

                    }
                });
    }

    /**
     * Video gallery that requires exactly one selection, limited to videos of at most 15 x 60 =
     * 900 seconds. The real path of the selection is sent as a video message.
     */
    private void selectVideo() {
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofVideo())
                .isCamera(false)
                .imageEngine(GlideEngine.createGlideEngine())
                .maxSelectNum(1)
                .setPictureUIStyle(PictureSelectorUIStyleHelper.createCustomUIStyle())
                .minSelectNum(1)
                .isPreviewVideo(true)
                .videoMaxSecond(15 * 60)//限制最长15分钟视频
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(List<LocalMedia> result) {
                        if (null == result || result.size() == 0) {
                            return;
                        }
                        if (null != result && result.size() != 0) {
                            for (int i = 0; i < result.size(); i++) {
                                disposeVideoFile(new File(result.get(i).getRealPath()));
                            }
                        }
                    }

                    @Override
                    public void onCancel() {

                    }
                });
    }

    private void disposeUploadFileByUri(final Uri uri) {
        // The content query and copy run on a worker thread, so reading a large document does not
        // block the UI.
        ThreadUtil.execute(() -> {
            showWaitDlg();
            internalCacheFileByUri(uri);
            dismissWaitDlg();
        });
    }

    private void showWaitDlg() {
    }

    private void dismissWaitDlg() {
    }

    /**
     * Reads the display name and size from the first row of the content query. No row, an empty
     * name or an unsupported extension each stop with a toast. Otherwise the content is copied
     * into the cache dir and the copy is sent on.
     */
    private void internalCacheFileByUri(Uri uri) {
        UriFile uriFile = null;
        Cursor cursor = getContext().getContentResolver().query(uri, null, null, null, null);
        if (cursor.moveToNext()) {
            uriFile = new UriFile();
            uriFile.uri = uri;
            uriFile.displayName = cursor.getString(cursor.getColumnIndexOrThrow(OpenableColumns.DISPLAY_NAME));
            uriFile.size = cursor.getString(cursor.getColumnIndexOrThrow(OpenableColumns.SIZE));
        }
        cursor.close();

        if (uriFile == null) {
            ToastUtils.show(ResourcesUtil.getString(R.string.please_select_the_correct_file_again));
            return;
        }

        if (TextUtils.isEmpty(uriFile.displayName)) {
            getUiHandle().post(() -> ToastUtils.show(ResourcesUtil.getString(R.string.the_file_is_corrupted)));
            return;
        }
        if (!AppWebUtil.isSupportFilePath(uriFile.displayName)) {
            getUiHandle().post(() -> ToastUtils.show(ResourcesUtil.getString(R.string.file_types_are_not_supported)));
            return;
        }
        File file = cacheUriFile(uriFile);
        if (file == null) {
            return;
        }
        internalCallbackFile(uriFile, file);
    }

    /**
     * Picks the message kind on the main thread. The MIME type comes from the extension. When
     * MimeTypeMap gives none, the raw extension is used instead. For example, "report.pdf" gives
     * "application/pdf" and becomes a file message, while an unknown type such as "x.abc" becomes
     * "abc", which is also a file message.
     */
    private void internalCallbackFile(UriFile uriFile, File file) {
        getUiHandle().post(() -> {
            String suffix = MimeTypeMap.getFileExtensionFromUrl(uriFile.displayName);
            String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(suffix);
            if (TextUtils.isEmpty(type)) {
                int extensionStartPosition = uriFile.displayName.lastIndexOf(".");
                type = uriFile.displayName.substring(extensionStartPosition + 1);
            }
            if (type.contains("image")) {
                disposeImageFile(file);
            } else if (type.contains("video")) {
                disposeVideoFile(file);
            } else {
                disposeFile(file);
            }
        });
    }

    /**
     * The dispose methods each wrap the file's absolute path in the matching EditContentBean and
     * pass it to callback.
     */
    private void disposeAudioFile(File file, long duration) {
        callback(EditContentBean.newInstaceRecordVoiceContent(file.getAbsolutePath(), duration));
    }

    private void disposeFile(File file) {
        callback(EditContentBean.newInstanceFileContent(file.getAbsolutePath()));
    }

    private void disposeVideoFile(File file) {
        callback(EditContentBean.newInstanceVideoContent(file.getAbsolutePath()));
    }

    private void disposeImageFile(File file) {
        callback(EditContentBean.newInstanceImageContent(file.getAbsolutePath()));
    }

    /**
     * The suffix comes from MimeTypeMap, or from the text after the last dot, and the base name is
     * the text before the first dot. For example, "a.b.pdf" is copied to "a.pdf". The copy uses a
     * 1 MiB buffer. An IOException returns null, and both streams are closed in every case.
     */
    private File cacheUriFile(final UriFile uriFile) {
        File file = null;

        InputStream in = null;
        FileOutputStream fos = null;
        try {

            String suffix = MimeTypeMap.getFileExtensionFromUrl(uriFile.displayName);
            if (TextUtils.isEmpty(suffix)) {
                int extensionStartPosition = uriFile.displayName.lastIndexOf(".");
                suffix = uriFile.displayName.substring(extensionStartPosition + 1);
            }
            int start = uriFile.displayName.indexOf(".");
            String name = uriFile.displayName;
            if (-1 != start) {
                name = uriFile.displayName.substring(0, start);
            }

            file = createNewFile(0, getContext().getCacheDir().getAbsolutePath(), name, suffix);

            in = getContext().getContentResolver().openInputStream(uriFile.uri);
            fos = new FileOutputStream(file);
            byte[] buffer = new byte[1024 * 1024];

            int length;
            while (-1 != (length = in.read(buffer))) {
                fos.write(buffer, 0, length);
            }
        } catch (IOException e) {
            e.printStackTrace();
            file = null;
        } finally {
            IOUtil.quietClose(fos);
            IOUtil.quietClose(in);
        }
        return file;
    }

    /**
     * Builds "name.suffix", or "name(count).suffix" when count is above 0, with no dot when suffix
     * is null. It recurses until the path does not exist. For example, if "report.pdf" and
     * "report(1).pdf" both exist, it returns "report(2).pdf". It only returns the path and creates
     * no file.
     */
    private File createNewFile(int count, String dirPath, String name, String suffix) {
        File file = null;
        if (0 == count) {
            if (null == suffix) {
                file = new File(dirPath, name);
            } else {
                file = new File(dirPath, name + "." + suffix);
            }
        } else {
            if (null == suffix) {
                file = new File(dirPath, name + "(" + count + ")");
            } else {
                file = new File(dirPath, name + "(" + count + ")." + suffix);
            }
        }
        // 文件存在，递归调用
        if (file.exists()) {
            return createNewFile(count + 1, dirPath, name, suffix);
        }
        return file;
    }




    /**
     * Shows a progress dialog, then on a new thread reads only the image bounds. Photos larger
     * than 960 x 1280 in both dimensions are decoded at a reduced size, compressed and written as
     * 80-quality JPEG to a new path. Smaller photos keep their original path. The first resulting
     * path is sent as an image on the UI thread.
     */
    void disposeResult(String imagePath){
        ArrayList<String> result = new ArrayList<>();
        result.add(imagePath);

        Dialog dlg = DialogFactory.optionDialog(requireActivity(), DialogFactory.Type.BAR, 3);

        DialogHelper.showDialog(requireActivity(), dlg);
        new Thread(() -> {
          ArrayList<String> newResult=new ArrayList<>();
            for (int i = 0, size = result.size(); i < size; i++) {
                String path = result.get(i);

                BitmapFactory.Options options = new BitmapFactory.Options();
                // 设置此参数是仅仅读取图片的宽高到options中，不会将整张图片读到内存中，防止oom
                options.inJustDecodeBounds = true;
                BitmapFactory.decodeFile(path, options);
                int outWidth = options.outWidth;
                int outHeight = options.outHeight;

                if (outWidth > TARGET_WIDTH && outHeight > TARGET_HEIGHT) {
                    // For example, 3000 x 4000 gives a rate of 3000 / 960 = 3.125, so the image is
                    // decoded at 960 x 1280.
                    float rate = calcCorpRate(TARGET_WIDTH, TARGET_HEIGHT, outWidth, outHeight);

                    int cropWidth = (int) (outWidth / rate);
                    int cropHeight = (int) (outHeight / rate);

                    Bitmap bm = BitmapUtils.getRotate2NormalBm(path, cropWidth, cropHeight);
                    try {
                        Bitmap cropBitmap = BitmapUtil.compressImage(bm, TARGET_SIZE, 10);
                        String newPath = SystemCameraUtil.createPath(requireActivity());
                        FileOutputStream fos = new FileOutputStream(new File(newPath));
                        cropBitmap.compress(Bitmap.CompressFormat.JPEG, 80, fos);

                        IOUtil.quietFlush(fos);
                        IOUtil.quietClose(fos);

                        cropBitmap.recycle();

                        newResult.add(newPath);
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                        newResult.add(path);
                    }
                } else {
                    newResult.add(path);
                }
            }
            DialogHelper.dismissDialog(requireActivity(), dlg);
            requireActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if(newResult.size()>0){
                        disposeImageFile(new File(newResult.get(0)));
                    }
                }
            });
        }).start();
    }
    /**
     * Returns 1.0 unless both sides exceed their targets. Otherwise it divides the shorter side by
     * its own target, so the scaled image just reaches that target. For example, 2000 x 1500 gives
     * 1500 / 1280 ≈ 1.17, which scales to about 1709 x 1280. When the sides are equal, the width
     * rule is applied last and wins.
     */
    float calcCorpRate(int TARGET_WIDTH, int TARGET_HEIGHT, int photoWdith, int photoHeight) {
        float result = 1.0f;
        if (photoWdith > TARGET_WIDTH && photoHeight > TARGET_HEIGHT) {
            float minSide = Math.min(photoHeight, photoWdith);
            if (minSide == photoHeight) {
                result = photoHeight / (float) TARGET_HEIGHT;
            }
            if (minSide == photoWdith) {
                result = photoWdith / (float) TARGET_WIDTH;
            }
        }
        return result;
    }




    /**
     * A non-zero height is saved and applied to the panel and both pages, so later panels match
     * the keyboard. The panel is then hidden, because the keyboard is now taking that space.
     */
    private KeyboardUtils.OnSoftInputChangedListener listener = new KeyboardUtils.OnSoftInputChangedListener() {
        @Override
        public void onSoftInputChanged(int height) {
            if (height != 0) {
                SPTTQUtils.INSTANCE.putInt("key_board_height", height);
                panelLayout.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
                kpPanelEmoji.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
                kpPanelExtend.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));

                panelLayout.setVisibility(View.GONE);

            }
            isShowKeyboard = height != 0;
        }
    };
}
