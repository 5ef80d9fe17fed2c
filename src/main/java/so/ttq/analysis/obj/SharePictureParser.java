/*
 * Turns one picture entry into a PictureBean with its id, dimensions, and source and thumbnail
 * URLs.
 */
package so.ttq.analysis.obj;

import cn.pelnovia.talnelor.t.tools.parse.ParseObject;

import com.belbefen.ttq.patch.ImagePathPatchKit;

import so.ttq.domain.bean.share.PictureBean;

public class SharePictureParser extends ParseObject<PictureBean> {

	private int size;

	@Override
	public PictureBean parse() {
		PictureBean data = new PictureBean();
		data.id = getLong("id");
		data.height = getInt("height");
		data.width = getInt("width");
		// Both the full-size and the thumbnail paths are patched by ImagePathPatchKit before they
		// are stored.
		data.sPhoto = ImagePathPatchKit.patchUrl(getString("src_photo"));
		data.tPhoto = ImagePathPatchKit.patchUrl(getString("thumb_photo"));

		return data;
	}

	/**
	 * Records an array size on this parser instance.
	 */
	public void setSizeOfArray(int size) {
		this.size = size;
	}

}
