/*
 * Builds the content of a live message from upload results: text words, image URLs with their
 * pixel sizes, or an audio id with its duration. Each create method replaces the earlier value of
 * its field.
 */
package so.ttq.v3.activites.voicelessons.live;

import android.graphics.BitmapFactory;

import java.util.ArrayList;
import java.util.List;

import so.ttq.v3.activites.voicelessons.edit.IVoiceLessonsUploadAty;

public class LiveContent {
    Text text;
    List<Image> images;
    Audio audio;

    public void createText(String words) {
        text = new Text();
        text.words = words;
    }

    public void createImages(ArrayList<IVoiceLessonsUploadAty.Result> result) {
        images = new ArrayList<>();
        for (int i = 0; i < result.size(); i++) {
            final IVoiceLessonsUploadAty.Result image = result.get(i);
            final Image img = new Image();
            img.image_url = image.authInfo.ImageURL;
            final BitmapFactory.Options op = new BitmapFactory.Options();
            // Only the file header is read, which fills outWidth and outHeight without allocating
            // a bitmap. If the file cannot be decoded, both are -1.
            op.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(image.localPath, op);
            img.width = op.outWidth;
            img.height = op.outHeight;
            images.add(img);
        }
    }

    public void createAudios(IVoiceLessonsUploadAty.Result result, int duration) {
        audio = new Audio();
        audio.ali_video_id = result.authInfo.VideoId;
        // The int duration widens to double without loss.
        audio.duration = duration;
    }

    public static class Text {
        String words;
    }

    public static class Image {
        String image_url;
        int width;
        int height;
    }

    public static class Audio {
        String ali_video_id;
        double duration;
    }
}
