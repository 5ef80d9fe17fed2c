/*
 * Converts one video record into a PostedVideo, returning null unless status is 1, and works out
 * the duration and cover dimensions from strings.
 */
package so.ttq.v4.data.community;

import so.ttq.v4.domain.bis.community.PostedVideo;

class _Video {
    long id;
    String ali_video_id;
    long size;
    String duration;
    String cover_size;
    String cover_url;
    String ali_video_url;
    int status;

    boolean canPlay() {
        return 1 == this.status;
    }

    PostedVideo buildShareVideo() {
        if (!canPlay()) {
            return null;
        }

        PostedVideo video = new PostedVideo();
        video.setAliyunVideoId(ali_video_id);
        video.setAliyunVideoUrl(ali_video_url);
        video.setId(id);
        video.setPreviewImg(cover_url);
        video.setSize(size);
        // The cast applies before the multiply, so duration "12.7" becomes 12 and then 12000; a
        // null or non-numeric duration throws.
        video.setDuration((long) Double.parseDouble(duration) * 1000);

        // cover_size must be non-null here. Without an "x" or "×", the size defaults to 400 by 300.
        if (cover_size.contains("x") || cover_size.contains("×")) {
            try {
                // For "640×480", splitting on x leaves one part, and parsing it throws
                // NumberFormatException, which sends control to the × split below.
                String[] whs = cover_size.split("x");
                video.setWidth(Integer.parseInt(whs[0]));
                video.setHeight(Integer.parseInt(whs[1]));
            } catch (NumberFormatException e) {
                String[] whs = cover_size.split("×");
                video.setWidth(Integer.parseInt(whs[0]));
                video.setHeight(Integer.parseInt(whs[1]));
            }
        } else {
            video.setWidth(400);
            video.setHeight(300);
        }

        return video;
    }
}
