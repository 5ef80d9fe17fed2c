/*
 * Holds one animation request: a type constant, optional caption text, a sound and the asset paths
 * of the image frames.
 */
package pellavia;

/**
 * 动画信息类
 */
public class AnimInfo {
    private static final String TAG = "AnimInfo";

    public static final int ANIM_TYPE_BLINK = 0;

    public static final int ANIM_TYPE_ENTER = 1;

    public static final int ANIM_TYPE_SLIDE = 2;

    public static final int ANIM_TYPE_CLICK = 3;

    public static final int ANIM_TYPE_RECORD = 4;

    public static final int ANIM_TYPE_BACK_HOME = 5;

    int type;
    String text;
    /**
     * Raw resource id; 0 means no sound, and the frames then run at 200 ms each.
     */
    int sound;
    String[] imgs;

}
