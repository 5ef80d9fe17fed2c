/*
 * Wraps an inflated EditText with a leading icon and a trailing image button whose visibility and
 * click action depend on a tail mode. In mode 1 the button is always shown and toggles the field
 * between visible and masked password input through its selected state. In mode 2 the button shows
 * only while the field has focus and non-blank text, and a click clears the text. Focus and text
 * listeners keep mode-2 visibility current, and a custom tail click listener replaces the built-in
 * actions entirely. init must run before parseAttrs, because attribute handling writes to the
 * inflated views.
 */
package so.ttq.ui.weiget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;

import so.ttq.R;

public class CustomEdit extends FrameLayout {
    public static final int TAIL_MODE_NONE = 0;// 没有尾巴ImageButton
    public static final int TAIL_MODE_DURABLE_DISPLAY = 1;// 一直显示尾巴ImageButton
    public static final int TAIL_MODE_FOUSC_AND_HASCONTENT_DISPLAY = 2;// 焦点在这并且内容不为空的时候显示尾巴ImageButton

    private EditText edit;
    private ImageView button;
    private ImageView icon;
    /**
     * Starts at -1, which matches no mode. The single-argument constructor never parses
     * attributes, so the value stays at -1 until setTailDisplayMode is called from code.
     */
    private int mTailDisplayMode = -1;
    private boolean displayFlag = true;

    private OnTailClickListener mOnTailClickListener = null;
    private OnDisplayListener mOnDisplayListener = null;
    /**
     * Kept in a field so the same watcher instance stays referenced after registration.
     */
    private TextWatcher mTextListener;
    private OnEditTextChangeListener onEditTextChangeListener;

    public CustomEdit(Context context) {
        super(context);
        init(context);
    }

    public CustomEdit(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRest) {
        super(context, attrs, defStyleAttr, defStyleRest);
        init(context);
        parseAttrs(context, attrs, defStyleAttr, defStyleRest);
    }

    public CustomEdit(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomEdit(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
        parseAttrs(context, attrs, defStyleAttr, 0);
    }

    protected void parseAttrs(Context context,
                              AttributeSet attrs,
                              int defStyleAttr,
                              int defStyleRest) {
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.CustomEdit, defStyleAttr, defStyleRest);
        // The leading icon is shown only when a drawable is given; otherwise it is removed from
        // layout with GONE.
        if (array.hasValue(R.styleable.CustomEdit_iconDrawable)) {
            icon.setVisibility(View.VISIBLE);
            int iconDrawableId = array.getResourceId(R.styleable.CustomEdit_iconDrawable, -1);
            icon.setImageResource(iconDrawableId);
        } else {
            icon.setVisibility(View.GONE);
        }
        if (array.hasValue(R.styleable.CustomEdit_hint)) {
            String hint = array.getString(R.styleable.CustomEdit_hint);
            edit.setHint(hint);
        }
        if (array.hasValue(R.styleable.CustomEdit_hintTextColor)) {
            int hintTextColor = array.getInt(R.styleable.CustomEdit_hintTextColor, 0);
            edit.setHintTextColor(hintTextColor);
        }

        // Falls back to mode 0 when the attribute is unset, so an inflated view without it hides
        // the tail button.
        int tailDisplayMode = array.getInt(R.styleable.CustomEdit_tailIconMode, TAIL_MODE_NONE);
        setTailDisplayMode(tailDisplayMode);
        // A size of 0 means the attribute is unset, and the EditText keeps its own text size.
        float editTextSize = array.getDimension(R.styleable.CustomEdit_editTextSize, 0);
        if (editTextSize != 0) {
            edit.setTextSize(TypedValue.COMPLEX_UNIT_PX, editTextSize);
        }
        if (array.hasValue(R.styleable.CustomEdit_tailIconDrawable)) {
            int tailDrawableId = array.getResourceId(R.styleable.CustomEdit_tailIconDrawable, -1);
            button.setImageResource(tailDrawableId);
        }
        array.recycle();
    }

    private void init(Context context) {
        View rootView = LayoutInflater.from(context).inflate(R.layout.custom_weiget_edit, null);
        addView(rootView);
        edit = rootView.findViewById(R.id.id_custom_edittext);
        icon = rootView.findViewById(R.id.id_custom_imageview);
        button = rootView.findViewById(R.id.id_custom_imagebutton);
        button.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // A registered listener fully overrides the built-in toggle and clear actions and
                // receives the current mode and the field.
                if (mOnTailClickListener != null) {
                    mOnTailClickListener.click(v, mTailDisplayMode, edit);
                } else {
                    switch (mTailDisplayMode) {
                        case TAIL_MODE_DURABLE_DISPLAY:
                            displayToggle();
                            break;
                        case TAIL_MODE_FOUSC_AND_HASCONTENT_DISPLAY:
                            edit.setText("");
                            break;
                        case TAIL_MODE_NONE:

                            break;
                    }
                }
            }
        });
        edit.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (mTailDisplayMode == TAIL_MODE_FOUSC_AND_HASCONTENT_DISPLAY) {
                    // Blankness is judged after trimming, so input made only of spaces keeps the
                    // button hidden.
                    if (hasFocus && !TextUtils.isEmpty(edit.getText().toString().trim())) {
                        button.setVisibility(View.VISIBLE);
                    } else {
                        button.setVisibility(View.GONE);
                    }
                }
            }
        });

        mTextListener = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (onEditTextChangeListener != null) {
                    // Forwards every text change unchanged, in all modes.
                    onEditTextChangeListener.onTextChange(s, start, before, count);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Re-checks after each edit, so the button appears with the first non-blank
                // character and hides when the field is cleared.
                if (mTailDisplayMode == TAIL_MODE_FOUSC_AND_HASCONTENT_DISPLAY) {
                    if (TextUtils.isEmpty(edit.getText().toString().trim())) {
                        button.setVisibility(View.GONE);
                    } else {
                        button.setVisibility(View.VISIBLE);
                    }
                }
            }
        };
        edit.addTextChangedListener(mTextListener);
    }

    private void displayToggle() {
        setDisplayToggle(!button.isSelected());
    }

    private void setDisplayToggle(boolean display) {
        button.setSelected(display);
        // In mode 2 with a display listener, the selected state is only reported. Otherwise it
        // switches the input type between visible and masked password, and keeps the cursor at the
        // end of the text.
        if (mTailDisplayMode == TAIL_MODE_FOUSC_AND_HASCONTENT_DISPLAY && mOnDisplayListener != null) {
            mOnDisplayListener.change(button.isSelected());
        } else {
            if (button.isSelected()) {
                edit.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
            } else {
                edit.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            }
            edit.setSelection(edit.getText().length());
        }
    }

    /**
     * 1为一直显示尾巴图标
     * 2为焦点在这并且内容不为空的时候显示尾巴图标
     */
    public void setTailDisplayMode(int mode) {
        mTailDisplayMode = mode;
        // Mode 2 and any unknown value share the focus-and-content rule. Mode 1 starts with masked
        // input by deselecting the button.
        switch (mode) {
            case TAIL_MODE_DURABLE_DISPLAY:
                button.setVisibility(View.VISIBLE);
                setDisplayToggle(false);
                break;
            case TAIL_MODE_FOUSC_AND_HASCONTENT_DISPLAY:
            default:
                if (edit.isFocused() && !TextUtils.isEmpty(edit.getText().toString().trim())) {
                    button.setVisibility(View.VISIBLE);
                } else {
                    button.setVisibility(View.GONE);
                }
                break;
            case TAIL_MODE_NONE:
                button.setVisibility(View.GONE);
                break;
        }
    }

    public void setOnTailClickListener(OnTailClickListener onTailClickListener) {
        mOnTailClickListener = onTailClickListener;
    }

    public void setOnDisplayListener(OnDisplayListener onDisplayListener) {
        mOnDisplayListener = onDisplayListener;
    }

    public void setButtonImage(int res_id) {
        button.setImageResource(res_id);
    }

    public String getText() {
        // Returns trimmed text, so callers never see leading or trailing spaces; getEditText gives
        // access to the raw field.
        return edit.getText().toString().trim();
    }

    public EditText getEditText() {
        return edit;
    }

    public void setText(String text) {
        if (edit != null) {
            edit.setText(text);
        }
    }

    public OnEditTextChangeListener getOnEditTextChangeListener() {
        return onEditTextChangeListener;
    }

    public void setOnEditTextChangeListener(OnEditTextChangeListener onEditTextChangeListener) {
        this.onEditTextChangeListener = onEditTextChangeListener;
    }

    /**
     * Receives the clicked button, the current tail mode and the field, so it can act on the text
     * itself.
     */
    public interface OnTailClickListener {
        void click(View view, int mode, EditText edit);
    }

    public interface OnDisplayListener {
        void change(boolean display);
    }

    public interface OnEditTextChangeListener {
        void onTextChange(CharSequence s, int start, int before, int count);
    }
}
