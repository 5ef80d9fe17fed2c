/*
 * Converts one picture record into a PostedImage. Width and height are kept as they are, and both
 * the full-size and thumbnail paths go through ImagePathPatchKit.patchUrl.
 */
package so.ttq.v4.data.community;

import com.belbefen.ttq.patch.ImagePathPatchKit;
import com.google.gson.annotations.Expose;

import so.ttq.v4.domain.bis.community.PostedImage;

class _Pic {
    @Expose
    long id;
    String src_photo;
    String thumb_photo;
    int width;
    int height;

    /**
     * Each call builds a new PostedImage.
     */
    public PostedImage buildImg() {
        PostedImage img = new PostedImage();
        img.setWidth(width);
        img.setHeight(height);
        img.setSrcPath(ImagePathPatchKit.patchUrl(src_photo));
        img.setThumbPath(ImagePathPatchKit.patchUrl(thumb_photo));
        return img;
    }
}
