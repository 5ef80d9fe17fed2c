/*
 * Base input-bar fragment that pairs an EditText with an extra panel and swaps between the soft
 * keyboard and that panel. Subclasses hand in both views through setEditText and setExtraFrame
 * from onCreateView, and onViewCreated then wires the touch, key and keyboard listeners and sizes
 * the panel to the keyboard height. Each swap runs through the dispose methods: the host activity
 * is told to lock its layout, one surface is hidden, the other is shown, and a 200 ms Handler post
 * unlocks it. The host activity must forward onKeyDown and dispatchTouchEvent so that back presses
 * and outside touches close whichever surface is open.
 */
package so.ttq.v3.activites.voicelessons.live;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;

import cn.pelnovia.talnelor.android.libs.util.ContextUtil;

import so.ttq.v3.activites.edit.keyboard.KeyboardHeightHelper;
import so.ttq.v3.activites.edit.keyboard.KeyboardStatusHelper;
import so.ttq.v3.activites.voicelessons.OnFrgmentCallback;
import so.ttq.v3.app.fragment.AppFragment;

public abstract class EditFgmt_Base extends AppFragment implements View.OnTouchListener, KeyboardStatusHelper.OnKeyboardStatusChangeListener, KeyboardHeightHelper.OnGetKeyboardHeightListener {

    /**
     * Codes sent to the host through callbackToActivityTag around a keyboard/panel swap; the
     * subclasses send with 3 and 4, so the host tells the signals apart by this state value.
     */
    public static final int CALLBACK_CODE_LOCK_LAYOUT = 1;
    public static final int CALLBACK_CODE_UNLOCK_LAYOUT = 2;

    /**
     * Delay in milliseconds before the panel is shown after the keyboard is hidden, and before the
     * layout is unlocked after the keyboard is requested.
     */
    static final int DELAYED_TIME = 200;

    private EditText mEdit;
    private ViewGroup mExtraFrame;
    private KeyboardStatusHelper mKeyboardStatusHelper;
    private KeyboardHeightHelper mKeyboardHeightHelper;
    private OnFrgmentCallback mOnFrgmentCallback;
    /**
     * Set through setInitActivate; onViewCreated reads it once to choose between activate and
     * unActivate.
     */
    private boolean initActivate;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // If the host does not implement OnFrgmentCallback the field stays null, and every
        // callback to the activity then does nothing.
        try {
            mOnFrgmentCallback = (OnFrgmentCallback) context;
        } catch (ClassCastException e) {

        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resize mode lets the window shrink when the keyboard opens, and the hidden state keeps
        // the keyboard closed when the screen resumes.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Both views are null here unless the subclass called setEditText and setExtraFrame in
        // onCreateView, and each block is skipped for a view that was not set.
        if (null != mEdit) {
            mEdit.setOnTouchListener(this);
            mEdit.addTextChangedListener(mEmojiListener);
            mEdit.setOnKeyListener(new View.OnKeyListener() {
                @Override
                public boolean onKey(View v, int keyCode, KeyEvent event) {
                    // Only the key-down of delete is handled; returning false lets the EditText
                    // still run its own backspace afterwards.
                    if (keyCode == KeyEvent.KEYCODE_DEL && event.getAction() == KeyEvent.ACTION_DOWN) {
                        deleteContext(mEdit);
                    }
                    return false;
                }
            });
        }

        if (null != mExtraFrame) {
            //默认不显示附属框体
            hideExtraFrame();
            mKeyboardStatusHelper = new KeyboardStatusHelper.DefaultImpl(getActivity(), false);
            mKeyboardHeightHelper = new KeyboardHeightHelper.DefaultImpl(getActivity());
            int keyboardHeight = mKeyboardHeightHelper.getKeyboardHeight();
            // The panel takes the last known keyboard height; if the helper has not measured it
            // yet, the registered listener updates the height later through onGetKeyboardHeight.
            resetExtraFrameHeight(keyboardHeight);
            if (!mKeyboardHeightHelper.isCalcKeyboardHeight()) {
                mKeyboardHeightHelper.registerOnGetKeyboardHeightListener(this);
            }
            mKeyboardStatusHelper.registerOnKeyboardStatusChangeListener(this);
        }

        if (initActivate) {
            activate();
        } else {
            unActivate();
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Tapping the EditText while the panel is open switches to the keyboard and consumes the
        // touch, so the EditText does not handle that tap itself.
        if (isShowExtraFrame()) {
            disposeShowKeyboard();
            return true;
        }
        return false;
    }

    protected final void setEditText(EditText edit) {
        mEdit = edit;
    }

    protected final void setExtraFrame(ViewGroup extraFrame) {
        mExtraFrame = extraFrame;
    }

    protected ViewGroup getExtraFrame() {
        return mExtraFrame;
    }

    protected EditText getEdit() {
        return mEdit;
    }

    protected void callbackToActivityTag(int state, int action, Intent data) {
        if (null != mOnFrgmentCallback) {
            mOnFrgmentCallback.onCallbackResult(getTag(), state, action, data);
        }
    }

    protected void callbackToActivity(String tag, int state, int action, Intent data) {
        if (null != mOnFrgmentCallback) {
            mOnFrgmentCallback.onCallbackResult(tag, state, action, data);
        }
    }

    private Handler mHandler = new Handler();

    private Runnable runnable_delayedShowExtra = new Runnable() {
        @Override
        public void run() {
            disposeDelayedShowExtra();
        }
    };

    protected void disposeDelayedShowExtra() {
        showExtraFrame();
        unlockLayout();
    }

    private Runnable runnable_delayedUnlockLayout = new Runnable() {
        @Override
        public void run() {
            disposeDelayedUnlockLayout();
        }
    };

    protected void disposeDelayedUnlockLayout() {
        unlockLayout();
    }

    /**
     * The panel hides and the keyboard is requested at once, but the host is unlocked only
     * DELAYED_TIME later.
     */
    protected void disposeShowKeyboard() {
        lockLayout();
        disposeHideExtraFrame();
        showKeyboard();
        delayedUnLockLayout();
    }

    /**
     * Does nothing if the panel is already visible; with the keyboard open it locks, hides the
     * keyboard and shows the panel after DELAYED_TIME, otherwise it shows the panel at once
     * without locking.
     */
    protected void disposeShowExtraFrame() {
        if (!isShowExtraFrame()) {
            if (isShowKeyboard()) {
                lockLayout();
                disposeHideKeyboard();
                delayedShowExtraFrame();
            } else {
                showExtraFrame();
            }
        }
    }

    protected void disposeHideExtraFrame() {
        hideExtraFrame();
    }

    protected void disposeHideKeyboard() {
        hideKeyboard();
    }

    protected final void lockLayout() {
        callbackToActivityTag(CALLBACK_CODE_LOCK_LAYOUT, -1, null);
    }

    protected final void unlockLayout() {
        callbackToActivityTag(CALLBACK_CODE_UNLOCK_LAYOUT, -1, null);
    }

    /**
     * These dereference mExtraFrame without a null check, so they need a panel to have been set.
     */
    protected final void hideExtraFrame() {
        mExtraFrame.setVisibility(View.GONE);
    }

    protected final void showExtraFrame() {
        mExtraFrame.setVisibility(View.VISIBLE);
    }

    protected final boolean isShowExtraFrame() {
        if (null == mExtraFrame) {
            return false;
        }
        return mExtraFrame.getVisibility() == View.VISIBLE;
    }

    /**
     * Both need mEdit to be set; hiding uses its window token.
     */
    protected final void hideKeyboard() {
        ContextUtil.forceHideSoftInput(getContext(), mEdit.getWindowToken());
    }

    protected final void showKeyboard() {
        ContextUtil.forceShowSoftInput(getContext(), mEdit);
    }

    protected final boolean isShowKeyboard() {
        if (null == mKeyboardStatusHelper) {
            return false;
        }
        return mKeyboardStatusHelper.isOpen();
    }

    protected final void delayedShowExtraFrame() {
        mHandler.postDelayed(runnable_delayedShowExtra, DELAYED_TIME);
    }

    protected final void delayedUnLockLayout() {
        mHandler.postDelayed(runnable_delayedUnlockLayout, DELAYED_TIME);
    }

    @Override
    public void onkeyboardStatusChange(boolean open) {
        // Focus follows the keyboard: the EditText gains focus when it opens and loses it when it
        // closes.
        if (open) {
            mEdit.requestFocus();
        } else {
            mEdit.clearFocus();
        }
    }


    /**
     * 主要是要给activity进行分发的信号
     */
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back closes an open panel and returns true to tell the host the key was consumed; in all
        // other cases it returns false.
        if (KeyEvent.KEYCODE_BACK == keyCode) {
            if (isShowExtraFrame()) {
                disposeHideExtraFrame();
                return true;
            }
        }
        return false;
    }

    /**
     * 主要是要给activity进行分发的信号
     */
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // The keyboard is checked first, so one outside touch closes only the keyboard; true tells
        // the host the touch was consumed.
        if (isShowKeyboard() && isTouchBorder(ev)) {
            disposeHideKeyboard();
            return true;
        }
        if (isShowExtraFrame() && isTouchBorder(ev)) {
            disposeHideExtraFrame();
            return true;
        }
        return false;
    }

    /**
     * 判断是否在边框之外
     */
    protected final boolean isTouchBorder(MotionEvent ev) {
        // Compares the touch with the fragment view's window position, so ev must be in window
        // coordinates as the activity receives it. Example: view at x 0, y 1500, width 1080; a
        // touch at y 1200 is above it and returns true, while one at (500, 1700) returns false. A
        // touch below the view's top counts only if it falls left or right of it.
        int[] location = new int[2];
        getView().getLocationInWindow(location);
        int borderL = location[0];
        int borderT = location[1];
        int borderR = borderL + (getView().getWidth());
        int ex = (int) ev.getX();
        int ey = (int) ev.getY();
        if (ey < borderT) {
            return true;
        }
        return (ex < borderL) || (ex > borderR);
    }

    @Override
    public void onGetKeyboardHeight(int keyboardHeight) {
        resetExtraFrameHeight(keyboardHeight);
    }

    /**
     * Sets the panel's layout height in pixels to keyboardHeight and reapplies the params so the
     * new height is laid out.
     */
    protected void resetExtraFrameHeight(int keyboardHeight) {
        if (null != mExtraFrame) {
            ViewGroup.LayoutParams params = mExtraFrame.getLayoutParams();
            params.height = keyboardHeight;
            mExtraFrame.setLayoutParams(params);
        }
    }

    public void deleteContext(EditText editText) {
        int start = editText.getSelectionStart();
        String str = editText.getText().toString();
        // Example: for "ab[x]" with the cursor at 5, the char before is "]" and lastIndexOf("[")
        // is 2. delete(3, 5) leaves "ab[" with the cursor at 3, and the EditText's own backspace
        // then removes the "[". If no "[" precedes the cursor, only the EditText's own backspace
        // runs.
        if (start > 0) {
            // Only the single character before the cursor is inspected; start > 0 keeps the
            // substring in range.
            String tmp = str.substring(start - 1, start);
            if ("]".equals(tmp)) {
                int end = str.substring(0, start).lastIndexOf("[");
                if (end >= 0) {
                    editText.getText().delete(end + 1, start);
                }
            } else {
                editText.getText().delete(start, start);
            }
        }
    }

    /**
     * Here only the text is emptied and any exception is swallowed; subclasses extend this to
     * disable their controls.
     */
    public void unActivate() {
        try {
            mEdit.getText().clear();
        } catch (Exception e) {
            //避免崩溃
        }
    }

    public void activate() {
        try {
            mEdit.getText().clear();
        } catch (Exception e) {
            //避免崩溃
        }
    }

    private TextWatcher mEmojiListener = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    /**
     * Takes effect only if called before onViewCreated, the one place the flag is read.
     */
    public void setInitActivate(boolean initActivate) {
        this.initActivate = initActivate;
    }

}
