// Stand-in for the customised emoticons keyboard (XhsEmoticonsKeyboard, renamed keyboard.*), not served here; see the class comment.
package keyboard.data;

/** Stand-in for the emoticons keyboard's EmojiBean (keyboard.*, no source here): one emoji and the text it inserts. */
public class EmojiBean {
    public String emoji;

    public EmojiBean(String emoji) {
        this.emoji = emoji;
    }
}
