// Stand-in for the customised emoticons keyboard (XhsEmoticonsKeyboard, renamed keyboard.*), not served here; see the class comment.
package keyboard.interfaces;

/** Stand-in for the emoticons keyboard's EmoticonClickListener (keyboard.*, no source here): told of each emoticon or delete click. */
public interface EmoticonClickListener {
    void onEmoticonClick(Object o, int actionType, boolean isDelBtn);
}
