/*
 * Audience chat input: text with an emoji panel and a question toggle, sent to the host as an
 * Intent through callbackToActivityTag. The emoji and keyboard buttons take turns being visible as
 * the extra frame opens or closes, and the emoji fragment is placed in that frame once at
 * creation. activate and unActivate switch a muted state in which touches are swallowed, the
 * buttons are disabled, and the frame and keyboard are closed.
 */
package so.ttq.v3.activites.voicelessons.live;

import android.app.Activity;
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

import androidx.fragment.app.FragmentTransaction;

import cn.pelnovia.talnelor.android.libs.util.V;

import so.ttq.R;
import so.ttq.utils.AnalysisEmojiUtil;
import so.ttq.utils.ToastUtils;
import so.ttq.v3.activites.edit.EditToolEmojiFragment;

/**
 * Class  EditFgmt_Audience
 * desc 听众聊天输入区域
 */
public class EditFgmt_Audience extends EditFgmt_Base implements View.OnClickListener, EditToolEmojiFragment.OnEmojiCallback {
    /**
     * RESULT_FIRST_USER is 1, so this code is 4.
     */
    public static final int CALLBACK_CODE_SEND = Activity.RESULT_FIRST_USER + 3;
    public static final String CALLBACK_DATA_TEXT = EditFgmt_Audience.class.getCanonicalName() +
            ".Data:Text";
    /**
     * Sent as an int: 1 when the question toggle is selected and 0 otherwise.
     */
    public static final String CALLBACK_DATA_IS_QUESTION = EditFgmt_Audience.class.getCanonicalName() +
            ".Data:Question";
    private View sendBtn;
    private View emojiBtn;
    private View keyboardBtn;
    private View checkBox;
    private TextWatcher mEmptyTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            if (TextUtils.isEmpty(s.toString())) {
                sendBtn.setEnabled(false);
            } else {
                sendBtn.setEnabled(true);
            }
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.layout_live_audience_input, null);
        sendBtn = rootView.findViewById(R.id.edit_send);
        emojiBtn = rootView.findViewById(R.id.tools_tab_emoji);
        keyboardBtn = rootView.findViewById(R.id.tools_tab_keyboard);
        checkBox = rootView.findViewById(R.id.checkBox);
        EditText edit = (EditText) rootView.findViewById(R.id.edit);
        ViewGroup extraFrame = (ViewGroup) rootView.findViewById(R.id.tools_extra_frame);

        setEditText(edit);
        setExtraFrame(extraFrame);

        // Runs the watcher once by hand so the send button matches the initial text; the listener
        // added below only reacts to later changes.
        mEmptyTextWatcher.afterTextChanged(getEdit().getText());

        showEmojiBtn(true);
        showKeyboardBtn(false);
        showIsQuestion(false);


        sendBtn.setOnClickListener(this);
        emojiBtn.setOnClickListener(this);
        keyboardBtn.setOnClickListener(this);
        checkBox.setOnClickListener(this);

        getEdit().addTextChangedListener(mEmptyTextWatcher);

        // The emoji panel is installed once here; the emoji button only shows the frame that
        // already holds it.
        EditToolEmojiFragment fragment = new EditToolEmojiFragment();
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        transaction.replace(R.id.tools_extra_frame, fragment);
        transaction.commit();

        return rootView;
    }

    private void showIsQuestion(boolean question) {
        checkBox.setSelected(question);
    }

    private void showKeyboardBtn(boolean b) {
        V.showVorGone(keyboardBtn, b);
    }

    private void showEmojiBtn(boolean b) {
        V.showVorGone(emojiBtn, b);
    }

    /**
     * Whenever the frame closes, the keyboard button is hidden and the emoji button comes back.
     */
    @Override
    protected void disposeHideExtraFrame() {
        super.disposeHideExtraFrame();
        showKeyboardBtn(false);
        showEmojiBtn(true);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.edit_send) { // 点击"发送"
            disposeSendText();
        } else if (v.getId() == R.id.tools_tab_emoji) { // 点击表情
            disposeShowExtraFrame();
            showEmojiBtn(false);
            showKeyboardBtn(true);
        } else if (v.getId() == R.id.tools_tab_keyboard) {
            disposeShowKeyboard();
            showEmojiBtn(true);
            showKeyboardBtn(false);
        } else if (v.getId() == R.id.checkBox) {
            // Here v is the checkBox, so this flips its selected state, which disposeSendText
            // reads as the question flag.
            showIsQuestion(!v.isSelected());
        }
    }

    /**
     * 控制发送action
     */
    private void disposeSendText() {
        String txt = getEdit().getText().toString().trim();
        // The toggle is read first, but an empty message returns before it is used and leaves the
        // toggle as it was set.
        boolean question = checkBox.isSelected();

        if (TextUtils.isEmpty(txt)) {
            ToastUtils.show("内容为空");
            return;
        }

        Intent data = new Intent();

        data.setType("text/plain");
        data.putExtra(CALLBACK_DATA_TEXT, txt);
        data.putExtra(CALLBACK_DATA_IS_QUESTION, question ? 1 : 0);
        callbackToActivityTag(CALLBACK_CODE_SEND, Activity.RESULT_OK, data);
        // A successful send resets both the text and the toggle, while the keyboard and the frame
        // stay as they were.
        clearContent();
    }

    /**
     * 清除输入的内容
     */
    private void clearContent() {
        getEdit().getText().clear();
        showIsQuestion(false);
    }

    @Override
    public void onEmojiCallback(String emojiString) {
        EditText editText = getEdit();
        // The cursor ends past the emoji by the raw string length: a 3-character code inserted at
        // 5 leaves it at 8.
        int selectionStart = editText.getSelectionStart();
        SpannableStringBuilder expressionString = AnalysisEmojiUtil.getExpressionString(getContext(), emojiString);
        editText.getText().insert(selectionStart, expressionString);
        editText.setSelection(selectionStart + emojiString.length());
    }

    /**
     * Starts true; unActivate sets it false so that input is blocked.
     */
    private boolean isActivate = true;

    @Override
    public boolean onTouch(View v, MotionEvent motionEvent) {
        // While muted, every touch is consumed here, so the base handler is never reached.
        if (!isActivate) {
            return true;
        } else {
            return super.onTouch(v, motionEvent);
        }
    }

    @Override
    public void activate() {
        // Re-enables send regardless of the current text; the watcher sets it again on the next
        // edit.
        super.activate();
        isActivate = true;
        emojiBtn.setEnabled(true);
        sendBtn.setEnabled(true);
        getEdit().setHint("输入评论内容或提问");
    }

    @Override
    public void unActivate() {
        // Closes the keyboard and the frame and drops focus before setting the muted flag, so no
        // input stays open while touches are blocked.
        super.unActivate();
        disposeHideKeyboard();
        disposeHideExtraFrame();
        getEdit().clearFocus();
        isActivate = false;
        emojiBtn.setEnabled(false);
        sendBtn.setEnabled(false);
        getEdit().setHint("禁言中");
    }
}
