/*
 * Holds the parts of a received message's content: text, images, a voice clip with play URL and
 * expiry, and a points gift naming its receiver.
 */
package so.ttq.v3.activites.voicelessons.live;

import java.util.List;

class LiveMsgContent {
    Text text;
    List<Image> images;
    Voice audio;
    PointGift point_gift;

    static class PointGift {
        long receiver_id;
        long point_amount;
        String receiver_nickname;
        String receiver_avatar;
    }

    static class Voice {
        String ali_video_id;
        /**
         * Held as a long here, while LiveContent.Audio stores duration as a double.
         */
        long duration;
        long expire_time;
        String play_url;
    }

    static class Image {
        String image_url;
        int width;
        int height;
    }

    static class Text {
        String words;
    }
}
