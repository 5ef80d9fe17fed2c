// Stand-in for the customised emoticons keyboard (XhsEmoticonsKeyboard, renamed keyboard.*), not served here; see the class comment.
package keyboard.data;

/** Stand-in for the emoticons keyboard's EmoticonEntity (keyboard.*, no source here): an image emoticon and its text. */
public class EmoticonEntity {
    private final String iconUri;
    private final String content;

    public EmoticonEntity(String iconUri, String content) {
        this.iconUri = iconUri;
        this.content = content;
    }

    public String getIconUri() { return iconUri; }

    public String getContent() { return content; }
}
