/*
 * Student reply bar built on EditFgmt_Base, with an emoji panel as its only extra content.
 * onCreateView registers the EditText and panel with the base, places an emoji fragment in the
 * panel, shows the emoji toggle and hides the keyboard toggle; the two toggles swap whenever the
 * panel or keyboard is brought up. Sending passes the trimmed text to the host under
 * CALLBACK_DATA_TEXT with code 4 and clears the box. unActivate closes everything and disables
 * input until activate is called.
 */
package so.ttq.v3.activites.voicelessons.live;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import cn.pelnovia.talnelor.android.libs.util.V;

import so.ttq.R;
import so.ttq.utils.AnalysisEmojiUtil;
import so.ttq.utils.ToastUtils;
import so.ttq.v3.activites.edit.EditToolEmojiFragment;

/**
 * 直播间编辑器 学生回复框
 */
public class EditFgmt_Reply extends EditFgmt_Base implements View.OnClickListener, EditToolEmojiFragment.OnEmojiCallback {

    /**
     * Send code for this bar, distinct from the base's 1 and 2 and the teacher bar's 3.
     */
    public static final int CALLBACK_CODE_SEND = 4;
    public static final String CALLBACK_DATA_TEXT = EditFgmt_Reply.class.getCanonicalName() + ".Data:Text";

    private View sendBtn, emojiBtn, keyboardBtn;
    /**
     * True by default; while false, onTouch swallows every touch on the EditText.
     */
    private boolean isActivate = true;

    public EditFgmt_Reply() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.layout_reply_input, null);
        sendBtn = root.findViewById(R.id.edit_send);
        emojiBtn = root.findViewById(R.id.tools_tab_emoji);
        keyboardBtn = root.findViewById(R.id.tools_tab_keyboard);
        EditText editText = root.findViewById(R.id.edit);
        ViewGroup extra = root.findViewById(R.id.tools_extra_frame);
        setEditText(editText);
        setExtraFrame(extra);
        // Runs the watcher once by hand so the send button starts disabled for the empty field,
        // before the watcher is attached below.
        mEmptyTextWatcher.afterTextChanged(getEdit().getText());
        showEmojiBtn(true);
        showKeyboardBtn(false);
        sendBtn.setOnClickListener(this);
        emojiBtn.setOnClickListener(this);
        keyboardBtn.setOnClickListener(this);
        getEdit().addTextChangedListener(mEmptyTextWatcher);

        //默认进入显示表情
        EditToolEmojiFragment emojiFgmt = new EditToolEmojiFragment();
        // The emoji fragment is placed now although the base hides the panel in onViewCreated; it
        // becomes visible only when the emoji toggle is tapped.
        getChildFragmentManager().beginTransaction().replace(R.id.tools_extra_frame, emojiFgmt).commit();
        return root;
    }

    private void showKeyboardBtn(boolean show) {
        V.showVorGone(keyboardBtn, show);
    }

    private void showEmojiBtn(boolean show) {
        V.showVorGone(emojiBtn, show);
    }

    @Override
    protected void disposeHideExtraFrame() {
        // Any panel close (back key, outside touch, switch to keyboard) resets the toggles to show
        // emoji and hide keyboard.
        super.disposeHideExtraFrame();
        showKeyboardBtn(false);
        showEmojiBtn(true);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.edit_send) {
            //发送文本
            disposeSendText();
        } else if (v.getId() == R.id.tools_tab_emoji) {
            //显示表情
            disposeShowExtraFrame();
            showEmojiBtn(false);
            showKeyboardBtn(true);
        } else if (v.getId() == R.id.tools_tab_keyboard) {
            //显示键盘
            disposeShowKeyboard();
            showEmojiBtn(true);
            showKeyboardBtn(false);
        } else if (v.getId() == R.id.checkBox) {
            v.isSelected();
        }
    }

    private void disposeSendText() {
        // Whitespace-only text enables the button through the watcher but is refused here after
        // trimming.
        String text = getEdit().getText().toString().trim();
        if (TextUtils.isEmpty(text)) {
            ToastUtils.show("内容为空");
            return;
        }
        Intent data = new Intent();
        data.setType("text/plain");
        data.putExtra(CALLBACK_DATA_TEXT, text);
        callbackToActivityTag(CALLBACK_CODE_SEND, -1, data);
        clearContent();
    }

    private void clearContent() {
        getEdit().getText().clear();
    }

    @Override
    public void onEmojiCallback(String textEmoji) {
        EditText editText = getEdit();
        // Inserts the rendered emoji span at the cursor and moves the cursor by the source text
        // length; for example, 4 characters inserted at 2 leave the cursor at 6.
        int index = editText.getSelectionStart();
        SpannableStringBuilder sb = AnalysisEmojiUtil.getExpressionString(getContext(), textEmoji);
        editText.getText().insert(index, sb);
        editText.setSelection(index + textEmoji.length());
    }

    private TextWatcher mEmptyTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            String text = s.toString();
            if (TextUtils.isEmpty(text)) {
                sendBtn.setEnabled(false);
            } else {
                sendBtn.setEnabled(true);
            }
        }
    };

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // While inactive, each touch on the EditText is consumed, so the field cannot be tapped
        // into.
        if (!isActivate) {
            return true;
        }
        return super.onTouch(v, event);
    }

    @Override
    public void activate() {
        super.activate();
        isActivate = true;
        emojiBtn.setEnabled(true);
        sendBtn.setEnabled(true);
        getEdit().setHint("输入回复内容");
    }

    @Override
    public void unActivate() {
        // Keyboard and panel are hidden before the controls are disabled, so the bar is left
        // closed.
        super.unActivate();
        disposeHideKeyboard();
        disposeHideExtraFrame();
        isActivate = false;
        emojiBtn.setEnabled(false);
        sendBtn.setEnabled(false);
    }
}
