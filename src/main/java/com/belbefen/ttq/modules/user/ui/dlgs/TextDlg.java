/*
 * Shows a titled dialog with one text field and two buttons, set up through the arguments that
 * newInstance stores. onViewStateRestored fills the views from the saved state written by
 * onSaveInstanceState or, on first show, from those arguments, so text the user typed survives
 * recreation. Each button hands the trimmed field text to its own listener and shows an error
 * toast when that text is empty. A button with no listener only dismisses the dialog.
 */
package com.belbefen.ttq.modules.user.ui.dlgs;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import so.ttq.R;
import so.ttq.v3.utils.Toasts;
import so.ttq.v4.base.AppDlgFgmt;

public class TextDlg extends AppDlgFgmt {
    /**
     * Bundle keys shared by the arguments and the saved instance state, so internalGetArgs can
     * read from either one.
     */
    public static final String ARGS_TITLE = "TextDlg.Args:Title";
    public static final String ARGS_EDIT = "TextDlg.Args:Edit";
    public static final String ARGS_EDIT_HINT = "TextDlg.Args:EditHint";
    public static final String ARGS_BTN_LEFT = "TextDlg.Args:Left";
    public static final String ARGS_BTN_RIGHT = "TextDlg.Args:Right";
    private TextView titleTv;
    private TextView leftBtnTv;
    private TextView rightBtnTv;
    private EditText edit;

    /**
     * Listeners live only in fields, not in any Bundle, so a recreated dialog has none until the
     * caller sets them again, and its buttons then just dismiss.
     */
    private OnTextResultListener mLeftOnTextResultListener;
    private OnTextResultListener mRightOnTextResultListener;

    public TextDlg() {
        super();
    }

    /**
     * A null string stored here shows as empty, because internalGetArgs reads every key with an
     * empty default, and Bundle returns that default for a null value.
     */
    public static TextDlg newInstance(String title, String edit, String hint, String left, String right) {
        TextDlg dlg = new TextDlg();
        Bundle args = new Bundle();
        args.putString(ARGS_TITLE, title);
        args.putString(ARGS_EDIT, edit);
        args.putString(ARGS_EDIT_HINT, hint);
        args.putString(ARGS_BTN_LEFT, left);
        args.putString(ARGS_BTN_RIGHT, right);
        dlg.setArguments(args);
        return dlg;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates with a null parent, so the root layout parameters are not resolved against the
        // container.
        return inflater.inflate(R.layout.m_user_dlg_text, null);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        titleTv = (TextView) view.findViewById(R.id.m_user_dlg_title_tv);
        leftBtnTv = (TextView) view.findViewById(R.id.m_user_dlg_left_btn_tv);
        rightBtnTv = (TextView) view.findViewById(R.id.m_user_dlg_right_btn_tv);
        edit = (EditText) view.findViewById(R.id.m_user_dlg_edit);

        // Both buttons go through internalClickBtn, each with the listener for its own side.
        leftBtnTv.setOnClickListener(view1 -> internalClickLeftBtn());
        rightBtnTv.setOnClickListener(view1 -> internalClickRightBtn());
    }

    @Override
    public void onViewStateRestored(Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        // Saved state is checked first, so after recreation the field keeps what the user typed
        // instead of the initial text from newInstance.
        if (null != savedInstanceState) {
            internalGetArgs(savedInstanceState);
        } else if (null != getArguments()) {
            internalGetArgs(getArguments());
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Writes the current view texts under the same keys the arguments use. getHint is
        // converted with toString, which relies on the hint that internalGetArgs set, never null
        // because of its empty default.
        outState.putString(ARGS_TITLE, titleTv.getText().toString());
        outState.putString(ARGS_EDIT, edit.getText().toString());
        outState.putString(ARGS_EDIT_HINT, edit.getHint().toString());
        outState.putString(ARGS_BTN_LEFT, leftBtnTv.getText().toString());
        outState.putString(ARGS_BTN_RIGHT, rightBtnTv.getText().toString());
        super.onSaveInstanceState(outState);
    }

    private void internalGetArgs(Bundle args) {
        titleTv.setText(args.getString(ARGS_TITLE, ""));
        edit.setText(args.getString(ARGS_EDIT, ""));
        edit.setHint(args.getString(ARGS_EDIT_HINT, ""));
        leftBtnTv.setText(args.getString(ARGS_BTN_LEFT, ""));
        rightBtnTv.setText(args.getString(ARGS_BTN_RIGHT, ""));
    }

    private void internalClickRightBtn() {
        internalClickBtn(mRightOnTextResultListener);
    }

    private void internalClickLeftBtn() {
        internalClickBtn(mLeftOnTextResultListener);
    }

    private void internalClickBtn(OnTextResultListener listener) {
        // Trimming comes before the empty check, so input of only spaces counts as empty, and "
        // ab " is delivered as "ab".
        String et = edit.getText().toString().trim();
        // With a listener the dialog stays open, and closing it is left to the listener. Without
        // one, the click dismisses without checking the text.
        if (null != listener) {
            if (TextUtils.isEmpty(et)) {
                Toasts.show(getContext(), getString(R.string.m_user_error_text_empty));
            } else {
                listener.onTextResult(et);
            }
        } else {
            dismiss();
        }
    }

    /**
     * The listener is read at click time, so it can be set or replaced at any point before a
     * click.
     */
    public void setLeftOnTextResultListener(OnTextResultListener listener) {
        mLeftOnTextResultListener = listener;
    }

    public void setRightOnTextResultListener(OnTextResultListener listener) {
        mRightOnTextResultListener = listener;
    }

    public interface OnTextResultListener {
        void onTextResult(String str);
    }
}
