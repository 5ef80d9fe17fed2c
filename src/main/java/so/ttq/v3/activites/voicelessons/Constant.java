package so.ttq.v3.activites.voicelessons;

/**
 * Constants of the lesson messages. A content type is a set of bits: 1 text, 2 image, 4 voice, so
 * 3 is image and text and 6 is image and voice.
 */
public final class Constant {

    public static final int CONTENT_TYPE_VOICE = 4;

    private Constant() {
    }

    public static boolean contentTypeContainsVoice(int contentType) {
        return (contentType & CONTENT_TYPE_VOICE) != 0;
    }
}
