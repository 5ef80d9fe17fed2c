/*
 * Copies a shared link's title, summary, image, url, verify code and ttq_url into a ShareLinkBean.
 */
package so.ttq.analysis.obj;

import cn.pelnovia.talnelor.t.tools.parse.ParseObject;

import so.ttq.domain.bean.share.ShareLinkBean;

public class ShareLinkParser extends ParseObject<ShareLinkBean> {
	@Override
	public ShareLinkBean parse() {

		ShareLinkBean data = new ShareLinkBean();
		data.title = getString("title");
		data.summary = getString("summary");
		// title_img is stored as received, without passing through ImagePathPatchKit.
		data.title_img = getString("title_img");
		data.url = getString("url");
		data.verify_code = getString("verify_code");
		data.ttq_url = getString("ttq_url");

		return data;
	}
}
