/*
 * Text view that shows an age followed by the 岁 unit and hides itself when the age is negative.
 */
package so.ttq.v4.ui.widgets;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class AgeTextView extends AppCompatTextView {

    private int age;

    public AgeTextView(Context context) {
        super(context);
        init(context);
    }

    public AgeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public AgeTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        // Every constructor starts at 100, so the view shows "100岁" until setAge is called.
        setAge(100);
    }

    public void setAge(int age) {
        this.age = age;
        // Zero counts as valid: setAge(0) shows "0岁", while -1 sets GONE.
        if (age < 0) {
            setVisibility(GONE);
        } else {
            setVisibility(VISIBLE);
            setText(age + "岁");
        }
    }

}
