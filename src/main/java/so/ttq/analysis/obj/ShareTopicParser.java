/*
 * Maps a hot topic object to a ShareTopicBean; the class is marked deprecated.
 */
package so.ttq.analysis.obj;

import cn.pelnovia.talnelor.t.tools.parse.ParseObject;

import so.ttq.domain.bean.share.ShareTopicBean;

/**
 * 热门话题
 * 用于从服务器拿取的json解析
 */
@Deprecated
public class ShareTopicParser extends
		ParseObject<ShareTopicBean> {

	@Override
	public ShareTopicBean parse() {
		ShareTopicBean data = new ShareTopicBean();
		data.topicId = getLong("topic_id");
		// JSON names differ from bean names: name becomes title, memo becomes content, view_count
		// becomes readCount and content_count becomes discussCount.
		data.title = getString("name");
		data.content = getString("memo");
		data.readCount = getInt("view_count");
		data.discussCount = getInt("content_count");
		data.isRecommend = getBoolean("isRecommend");
		// addTime is stored as received, without the seconds-to-milliseconds scaling that other
		// parsers apply.
		data.addTime = getLong("addTime");
		data.imgUrl = getString("title_img");
		data.circle_img = getString("circle_img");
		data.status = getInt("status");
		return data;
	}
}
