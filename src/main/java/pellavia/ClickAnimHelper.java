/*
 * Chooses the animation for a tap from how soon it follows the end of the last non-blink
 * animation, which AnimManager stores in lastClickTime. Normal taps get a random caption, frame
 * set and one of three sounds; a run of quick taps escalates through two shake stages to an angry
 * stage, after which the counters reset.
 */
package pellavia;

import android.content.res.Resources;

import cn.pelnovia.talnelor.t.tools.manager.LogManager;

import so.ttq.R;
import so.ttq.v4.tools.AnimTools;

/**
 * AnimInfo工具类
 */
public class ClickAnimHelper {

    private static final String TAG = "ClickAnimHelper";
    static long lastClickTime;
    /**
     * Counts quick taps; values 3 to 5 select the escalation stage.
     */
    static int clickStreak;
    /**
     * Counts normal responses since the last 15 s gap or reset.
     */
    static int norCount;


    public static AnimInfo getAnimInfo(Resources res) {
        AnimInfo out = new AnimInfo();
        out.type = AnimInfo.ANIM_TYPE_CLICK;
        long now = System.currentTimeMillis();
        if ((now - lastClickTime) > 15 * 1000) {
            norCount = 0;
            return startClickNor(res, out);
        }

        // Once the streak reaches 3, every tap escalates until startClickBad wraps it back to 0.
        if (clickStreak >= 3) {
            return startClickBad(res, out);
        }

        // A tap within 2 s of the last end extends the streak, a slower one clears it; e.g. a
        // quick tap at streak 2 reaches 3 but still gets a normal response, and the next tap
        // shakes.
        if (now - lastClickTime < 2 * 1000) {
            clickStreak++;
        } else {
            clickStreak = 0;
        }

        // More than five normal responses force the first escalation stage.
        if (norCount > 5) {
            clickStreak = 3;
            return startClickBad(res, out);
        } else {
            return startClickNor(res, out);
        }
    }


    public static AnimInfo startClickNor(Resources res, AnimInfo out) {
        String[] arrays = res.getStringArray(R.array.anim_click_norm);
        String[] tells = AnimTools.getTellsAnim(res);
        String[] tells2 = AnimTools.getTells2Anim(res);
        String[] greet = AnimTools.getGreetAnim(res);
        out.text = AnimManager.getRandom(arrays);
        out.imgs = AnimManager.getRandom(tells, tells2, greet);
        out.sound = AnimManager.getRandom(new Integer[]{R.raw.tells_sound_1, R.raw.tells_sound_2, R.raw.tells_sound_3});
        norCount++;
        LogManager.e("startClickNor " + " n=" + norCount);
        return out;
    }


    public static AnimInfo startClickBad(Resources res, AnimInfo out) {
        String[] arrays = res.getStringArray(R.array.anim_click_bad);
        Integer[] bad1 = new Integer[]{R.raw.shake_sound_1, R.raw.shake_sound_2};
        Integer[] bad2 = new Integer[]{R.raw.angry_sound_1, R.raw.angry_sound_2};
        // Stage by streak: 5 gives caption 2 with angry frames and a random angry sound; 3 gives
        // caption 0 and shake sound 1, 4 gives caption 1 and shake sound 2, both with shake
        // frames.
        if (clickStreak == 5) {
            out.text = arrays[2];
            out.imgs = AnimTools.getAngryAnim(res);
            out.sound = AnimManager.getRandom(bad2);
        } else {
            if (clickStreak == 3) {
                out.text = arrays[0];
                out.sound = bad1[0];
            } else if (clickStreak == 4) {
                out.text = arrays[1];
                out.sound = bad1[1];
            }
            out.imgs = AnimTools.getShakeAnim(res);
        }

        // After the angry stage the streak reaches 6 and both counters reset, so the next tap
        // starts fresh.
        if (++clickStreak >= 6) {
            clickStreak = 0;
            norCount = 0;
        }

        return out;
    }

}
