/*
 * Picks string arrays for the greet, encourage, surprised, shake, angry, tells and blink
 * animations according to the user's VIP level. Each method reads vip_level from the member helper
 * on every call, defaulting to 0, and maps it the same way. Level 1 and level 3 each pick their
 * own VIP array, -1 picks the "all" array, and any other value falls back to the plain array.
 * Nothing is cached, so a level change shows up on the next call.
 */
package so.ttq.v4.tools;

import android.content.res.Resources;

import so.ttq.Config;
import so.ttq.R;

public class AnimTools {

    /**
     * Greet: 1 gives greet_vip_1, 3 gives greet_vip_3, -1 gives greet_vip_all, and anything else
     * gives greet_1. For example, level 2 and a missing value (read as 0) both give greet_1. mRes
     * must not be null.
     */
    public static String[] getGreetAnim(Resources mRes) {
        int vipLevel = Config.User.createMemberHelper().get("vip_level", 0);
        if (vipLevel == 1) {
            return mRes.getStringArray(R.array.greet_vip_1);
        } else if (vipLevel == 3) {
            return mRes.getStringArray(R.array.greet_vip_3);
        } else if (vipLevel == -1) {
            return mRes.getStringArray(R.array.greet_vip_all);
        } else {
            return mRes.getStringArray(R.array.greet_1);
        }
    }

    /**
     * Encourage uses the same level mapping and falls back to encourage_1.
     */
    public static String[] getEncourageAnim(Resources mRes) {
        int vipLevel = Config.User.createMemberHelper().get("vip_level", 0);
        if (vipLevel == 1) {
            return mRes.getStringArray(R.array.encourage_vip_1);
        } else if (vipLevel == 3) {
            return mRes.getStringArray(R.array.encourage_vip_3);
        } else if (vipLevel == -1) {
            return mRes.getStringArray(R.array.encourage_vip_all);
        } else {
            return mRes.getStringArray(R.array.encourage_1);
        }
    }

    /**
     * Second encourage set, with the same mapping; its fallback array is encourage_2, without a _1
     * suffix.
     */
    public static String[] getEncourage2Anim(Resources mRes) {
        int vipLevel = Config.User.createMemberHelper().get("vip_level", 0);
        if (vipLevel == 1) {
            return mRes.getStringArray(R.array.encourage_2_vip_1);
        } else if (vipLevel == 3) {
            return mRes.getStringArray(R.array.encourage_2_vip_3);
        } else if (vipLevel == -1) {
            return mRes.getStringArray(R.array.encourage_2_vip_all);
        } else {
            return mRes.getStringArray(R.array.encourage_2);
        }

    }

    /**
     * Surprised uses the same mapping and falls back to surprised_1.
     */
    public static String[] getSurprisedAnim(Resources mRes) {
        int vipLevel = Config.User.createMemberHelper().get("vip_level", 0);
        if (vipLevel == 1) {
            return mRes.getStringArray(R.array.surprised_vip_1);
        } else if (vipLevel == 3) {
            return mRes.getStringArray(R.array.surprised_vip_3);
        } else if (vipLevel == -1) {
            return mRes.getStringArray(R.array.surprised_vip_all);
        } else {
            return mRes.getStringArray(R.array.surprised_1);
        }
    }

    /**
     * Shake uses the same mapping and falls back to shake_1.
     */
    public static String[] getShakeAnim(Resources mRes) {
        int vipLevel = Config.User.createMemberHelper().get("vip_level", 0);
        if (vipLevel == 1) {
            return mRes.getStringArray(R.array.shake_vip_1);
        } else if (vipLevel == 3) {
            return mRes.getStringArray(R.array.shake_vip_3);
        } else if (vipLevel == -1) {
            return mRes.getStringArray(R.array.shake_vip_all);
        } else {
            return mRes.getStringArray(R.array.shake_1);
        }
    }

    /**
     * Angry uses the same mapping and falls back to angry_1.
     */
    public static String[] getAngryAnim(Resources mRes) {
        int vipLevel = Config.User.createMemberHelper().get("vip_level", 0);
        if (vipLevel == 1) {
            return mRes.getStringArray(R.array.angry_vip_1);
        } else if (vipLevel == 3) {
            return mRes.getStringArray(R.array.angry_vip_3);
        } else if (vipLevel == -1) {
            return mRes.getStringArray(R.array.angry_vip_all);
        } else {
            return mRes.getStringArray(R.array.angry_1);
        }
    }

    /**
     * Tells uses the same mapping and falls back to tells_1.
     */
    public static String[] getTellsAnim(Resources mRes) {
        int vipLevel = Config.User.createMemberHelper().get("vip_level", 0);
        if (vipLevel == 1) {
            return mRes.getStringArray(R.array.tells_vip_1);
        } else if (vipLevel == 3) {
            return mRes.getStringArray(R.array.tells_vip_3);
        } else if (vipLevel == -1) {
            return mRes.getStringArray(R.array.tells_vip_all);
        } else {
            return mRes.getStringArray(R.array.tells_1);
        }
    }

    /**
     * Second tells set, with the same mapping; its fallback is tells_2, like encourage_2 without a
     * _1 suffix.
     */
    public static String[] getTells2Anim(Resources mRes) {
        int vipLevel = Config.User.createMemberHelper().get("vip_level", 0);
        if (vipLevel == 1) {
            return mRes.getStringArray(R.array.tells_2_vip_1);
        } else if (vipLevel == 3) {
            return mRes.getStringArray(R.array.tells_2_vip_3);
        } else if (vipLevel == -1) {
            return mRes.getStringArray(R.array.tells_2_vip_all);
        } else {
            return mRes.getStringArray(R.array.tells_2);
        }
    }

    /**
     * Blink uses the same mapping and falls back to blink_1.
     */
    public static String[] getBlinkAnim(Resources mRes) {
        int vipLevel = Config.User.createMemberHelper().get("vip_level", 0);
        if (vipLevel == 1) {
            return mRes.getStringArray(R.array.blink_vip_1);
        } else if (vipLevel == 3) {
            return mRes.getStringArray(R.array.blink_vip_3);
        } else if (vipLevel == -1) {
            return mRes.getStringArray(R.array.blink_vip_all);
        } else {
            return mRes.getStringArray(R.array.blink_1);
        }
    }

}
