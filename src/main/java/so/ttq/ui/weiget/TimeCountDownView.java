/*
 * Shows a duration in milliseconds as HH:MM:SS, with one drawable per digit in a horizontal row of
 * image views. init builds the row once. setTime splits the time into six digits and swaps each
 * digit view's image.
 */
package so.ttq.ui.weiget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;

import so.ttq.R;
import so.ttq.utils.DeminUtils;

public class TimeCountDownView extends LinearLayout {



    long time;
    ImageView ivw_h1, ivw_h2;
    ImageView ivw_m1, ivw_m2;
    ImageView ivw_s1, ivw_s2;
    int h1, h2, m1, m2, s1, s2;
    /**
     * Field initializers run after the LinearLayout constructor returns, so getContext() is usable
     * here; paddingTandB, 5dp, pads both colon views on every side.
     */
    int paddingLandR= DeminUtils.dip2px(getContext(), 10);
    int paddingTandB= DeminUtils.dip2px(getContext(), 5);
    /**
     * Indexed by a digit 0-9, so each slot must hold that digit's image.
     */
    int[] digitals = {
                R.drawable.digital_0,
                R.drawable.digital_1,
                R.drawable.digital_2,
                R.drawable.digital_3,
                R.drawable.digital_4,
                R.drawable.digital_5,
                R.drawable.digital_6,
                R.drawable.digital_7,
                R.drawable.digital_8,
                R.drawable.digital_9};

    public TimeCountDownView(Context context) {
        this(context, null);
    }

    public TimeCountDownView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TimeCountDownView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public void init(){
        setOrientation(HORIZONTAL);
        ivw_h1 = new ImageView(getContext());
        ivw_h2 = new ImageView(getContext());
        ImageView ivw_h_m_Colon=new ImageView(getContext());
        ivw_h_m_Colon.setImageResource(R.drawable.colon);
        ivw_m1 = new ImageView(getContext());
        ivw_m2 = new ImageView(getContext());
        ImageView ivw_m_s_Colon=new ImageView(getContext());
        ivw_m_s_Colon.setImageResource(R.drawable.colon);
        ivw_s1 = new ImageView(getContext());
        ivw_s2 = new ImageView(getContext());

        // Adding order fixes the on-screen order: hours, colon, minutes, colon, seconds, left to
        // right.
        addView(ivw_h1);
        addView(ivw_h2);
        ivw_h_m_Colon.setPadding(paddingTandB,paddingTandB,paddingTandB,paddingTandB);
        addView(ivw_h_m_Colon);
        addView(ivw_m1);
        addView(ivw_m2);
        ivw_m_s_Colon.setPadding(paddingTandB,paddingTandB,paddingTandB,paddingTandB);
        addView(ivw_m_s_Colon);
        addView(ivw_s1);
        addView(ivw_s2);
        getChildCount();
        // time is still 0 here, so a new view starts at 00:00:00.
        setTime(time);
    }

    public void setTime(long time){
        // The unclamped value is kept in the field; only the displayed digits use the clamped
        // copy.
        this.time=time;
        // Two digits per field, so the shown value is held within 00:00:00..99:59:59.
        time = Math.max(0L, Math.min(time, 100L * 1000 * 60 * 60 - 1));
        // Example: 3,725,000 ms gives hour 1, leaving 125,000 ms, so minute 2, leaving 5,000 ms,
        // so second 5, shown as 01:02:05; leftover milliseconds are dropped.
        int hour = (int)(time / (1000 * 60 * 60));
        // hour is at most 99 after the clamp, so hour * 3,600,000 stays within 356,400,000 and
        // fits in an int.
        int leftMillSec = (int)(time - hour * (1000 * 60 * 60));
        int minute = leftMillSec / (1000 * 60);
        leftMillSec = leftMillSec - minute * (1000 * 60);
        int sec = leftMillSec / 1000;
        // The tens digit comes from division and the ones digit from subtracting the tens back
        // out; the clamp keeps each in 0-9, so the array lookups stay in range.
        h1 = hour / 10;
        h2 = hour -h1*10;
        m1 = minute / 10;
        m2 = minute - m1*10;
        s1 = sec / 10;
        s2 = sec - s1*10;
        ivw_h1.setImageResource(digitals[h1]);
        ivw_h2.setImageResource(digitals[h2]);
        ivw_m1.setImageResource(digitals[m1]);
        ivw_m2.setImageResource(digitals[m2]);
        ivw_s1.setImageResource(digitals[s1]);
        ivw_s2.setImageResource(digitals[s2]);
    }
}
