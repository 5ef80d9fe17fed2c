/*
 * Reads one picture's id, height, width and two image URLs into a PictureBean, passing both URLs
 * through ImagePathPatchKit.patchUrl.
 */
package so.ttq.analysis.obj;

import cn.pelnovia.talnelor.t.tools.parse.ParseObject;

import com.belbefen.ttq.patch.ImagePathPatchKit;

import so.ttq.domain.bean.share.PictureBean;

public class CommemtPictureParser extends ParseObject<PictureBean> {

    private int size;

    @Override
    public PictureBean parse() {
        PictureBean bean = new PictureBean();
        bean.id = getLong("id");
        bean.height = getInt("height");
        bean.width = getInt("width");
        // src_photo feeds sPhoto and thumb_photo feeds tPhoto.
        bean.sPhoto = ImagePathPatchKit.patchUrl(getString("src_photo"));
        bean.tPhoto = ImagePathPatchKit.patchUrl(getString("thumb_photo"));
        return bean;
    }

    public void setSizeOfArray(int size) {
        this.size = size;
    }
}
