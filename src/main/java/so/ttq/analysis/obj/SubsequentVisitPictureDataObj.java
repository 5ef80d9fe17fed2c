/*
 * Turns one follow-up visit picture into a SubsequentVisitDataBean with patched photo URLs, and
 * logs the raw paths.
 */
package so.ttq.analysis.obj;

import cn.pelnovia.talnelor.t.tools.manager.LogManager;
import cn.pelnovia.talnelor.t.tools.parse.ParseObject;

import com.belbefen.ttq.patch.ImagePathPatchKit;

import so.ttq.domain.bean.SubsequentVisitDataBean;

public class SubsequentVisitPictureDataObj extends
		ParseObject<SubsequentVisitDataBean> {

	@Override
	public SubsequentVisitDataBean parse() {
		SubsequentVisitDataBean data = new SubsequentVisitDataBean();
		// id and add_time are both read as strings.
		data.id = getString("id");
		data.add_time = getString("add_time");

		
		// The raw paths are kept in locals, so the log line shows them before patching while the
		// bean stores the patched forms.
		String src_photo=getString("src_photo");
		String thumb_photo= getString("thumb_photo");
		data.src_photo = ImagePathPatchKit.patchUrl(src_photo);
		data.thumb_photo = ImagePathPatchKit.patchUrl(thumb_photo);
		LogManager.d("SubsequentVisitPictureDataObj", "src_photo="+src_photo+"___thumb_photo="+thumb_photo);
		return data;
	}

}
