/*
 * An input field that keeps a number within bounds. While typing, a watcher added by setMaxAndMin
 * replaces any value above max with max. When the back key is released while the keyboard is up,
 * onKeyPreIme passes the trimmed text through StringTool with min and, if set, max, and writes the
 * result back.
 */
package so.ttq.v4.custom;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;

import so.ttq.utils.DataFormatUtils;
import so.ttq.v4.tools.StringTool;

public class MaxMinLimitEditText extends MonitorEditText {

    private double min;
    /**
     * -1 means no upper bound; both checks below skip max while it holds that value.
     */
    private double max = -1;

    public MaxMinLimitEditText(Context context) {
        super(context);
    }

    public MaxMinLimitEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MaxMinLimitEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setMax(double max) {
        this.max = max;
    }

    public void setMin(double min) {
        this.min = min;
    }

    /**
     * Unlike setMax and setMin, this also installs the typing watcher, so the cap applies during
     * entry only after this call.
     */
    public void setMaxAndMin(double min, double max) {
        this.min = min;
        this.max = max;
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String newValue = s.toString();
                // Empty text and text that does not parse as a number are left alone, so partial
                // input such as "-" or "." is not rejected mid-typing.
                if (!TextUtils.isEmpty(newValue)) {
                    if (max != -1) {
                        double currentValue;
                        try {
                            currentValue = Double.parseDouble(newValue);
                        } catch (NumberFormatException e) {
                            return;
                        }
                        if (currentValue > max) {
                            // setText fires this watcher again, but the new text equals max, which
                            // is not greater than max, so it stops; with max 100, typing 150 sets
                            // the text from String.valueOf(100.0), "100.0", after
                            // stripTrailingZeros.
                            setText(DataFormatUtils.stripTrailingZeros(String.valueOf(max)));
                            //重新获取焦点
                            requestFocus();
                        }
                    }
                }
            }
        });
    }

    @Override
    public boolean onKeyPreIme(int keyCode, KeyEvent event) {
        // Acts once per back press, on key release, before the input method closes.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
            String newValue=getText().toString().trim();
            newValue=StringTool.isLessThanTargetValue(newValue,min);
            if(max!=-1) {
                newValue = StringTool.isGreaterThanTargetValue(newValue, max);
            }
            setText(newValue);
        }
        // The event still goes to the superclass, so the back key keeps its normal effect of
        // hiding the keyboard.
        return super.onKeyPreIme(keyCode, event);
    }
}
