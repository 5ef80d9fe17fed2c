// Stand-in for the customised emoticons keyboard (XhsEmoticonsKeyboard, renamed keyboard.*), not served here; see the class comment.
package keyboard.common;

/** Stand-in for the emoticons keyboard's Constants (keyboard.*, no source here): the kinds of emoticon click. */
public class Constants {
    /** A text emoji was clicked: its text goes into the input. */
    public static final int EMOTICON_CLICK_TEXT = 1;
    /** A big image emoticon was clicked: it is sent as an image. */
    public static final int EMOTICON_CLICK_BIGIMAGE = 2;
}
