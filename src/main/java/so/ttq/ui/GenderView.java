/*
 * Text view that shows a sex symbol. setGender stores the code, then shows the male symbol in one
 * colour for MALE and the female symbol in another for any other value, including 0 or negative
 * codes. A new view starts as MALE.
 */
package so.ttq.ui;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * 性别标记: 1 为男 (蓝色 ♂), 其余为女 (粉色 ♀), 同 GenderConstant.Kit
 */
public class GenderView extends AppCompatTextView {

    public static final int MALE = 1;

    private int mGender;

    public GenderView(Context context) {
        this(context, null);
    }

    public GenderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        setGender(MALE);
    }

    public void setGender(int gender) {
        // The raw code is kept, so getGender returns, for example, 2 rather than a normalised
        // value.
        mGender = gender;
        if (gender == MALE) {
            setText("\u2642");
            setTextColor(Color.parseColor("#3A7DBC"));
        } else {
            setText("\u2640");
            setTextColor(Color.parseColor("#F06292"));
        }
    }

    public int getGender() {
        return mGender;
    }
}
