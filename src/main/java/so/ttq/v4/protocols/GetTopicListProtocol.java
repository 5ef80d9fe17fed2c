/*
 * Builds the query for a paged topic-list request. A constructor fixes the listing type, an
 * optional category, an optional keyword, the page and the page size, and editArguments turns them
 * into text arguments for the inherited GET protocol. Category and keyword only reach the request
 * when they are set. Each returned _Topic record can be converted into the domain Topic.
 */
package so.ttq.v4.protocols;

import android.text.TextUtils;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.List;

import so.ttq.v3.protocol.AppHttpPrivateGetProtocol;
import so.ttq.v3.protocol.ArgumentsFatory;
import so.ttq.v3.protocol.ArgumentsFatory.TextArguments;
import so.ttq.v4.domain.bis.community.Topic;

public class GetTopicListProtocol extends AppHttpPrivateGetProtocol {
	/**
	 * Source-retained, so it only lets lint check that callers pass one of the three listed
	 * constants; nothing is enforced at run time.
	 */
	@IntDef({ TYPE_ALL, TYPE_RECOMMEND, TYPE_NORMALL })
	@Retention(RetentionPolicy.SOURCE)
	public @interface Type {}

	public static final int TYPE_ALL = 0;
	/** 推荐 */
	public static final int TYPE_RECOMMEND = 1;
	/** 普通 */
	public static final int TYPE_NORMALL = 2;

	public static final int DEFAULT_PAGE_SIZE = 10;

	public static class _Topic {

		public String add_time;
		public String circle_img;
		public String content_count;
		public String memo;
		public String name;
		public String status;
		public String tag_name;
		public String title_img;

		public long topic_id;

		public String view_count;

		/**
		 * Copies only topic_id, name, title_img (as the image) and circle_img; the count, memo,
		 * status, tag and time strings stay on this record.
		 */
		public Topic buildCommunityTopic() {
			Topic topic = new Topic();
			topic.setId(topic_id);
			topic.setName(name);
			topic.setImg(title_img);
			topic.setCircle_img(circle_img);

			return topic;
		}
	}

	private final int page;
	private final int pageSize;
	private final int type;
	private final long categoryId;
	private String keyword;

	public GetTopicListProtocol(int type, long categoryId, String keyword, int page, int pageSize) {
		super();
		this.type = type;
		this.categoryId = categoryId;
		this.page = page;
		this.pageSize = pageSize;
		this.keyword = keyword;
	}

	/**
	 * The shorter constructors pass categoryId 0 and/or a null keyword, which editArguments then
	 * leaves out of the request.
	 */
	public GetTopicListProtocol(int type, String keyword, int page, int pageSize) {
		this(type, 0, keyword, page, pageSize);
	}

	public GetTopicListProtocol(int type, int page, int pageSize) {
		this(type, 0, null, page, pageSize);
	}

	public GetTopicListProtocol(int type, long categoryId, int page, int pageSize) {
		this(type, categoryId, null, page, pageSize);
	}

	@Override
	protected void editArguments(List<TextArguments> textArgs) {
		textArgs.add(ArgumentsFatory.create("method", "getTopicList"));
		textArgs.add(ArgumentsFatory.create("opType", type));
		textArgs.add(ArgumentsFatory.create("page", page));
		textArgs.add(ArgumentsFatory.create("pageSize", pageSize));
		// A category of 0 or below means no filter, so cateID is omitted; for example, the
		// three-argument constructor never sends it.
		if (categoryId > 0) {
			textArgs.add(ArgumentsFatory.create("cateID", categoryId));
		}
		// A null or empty keyword is skipped, so "" and null both mean no search term.
		if (!TextUtils.isEmpty(keyword)) {
			textArgs.add(ArgumentsFatory.create("keyword", keyword));
		}
	}
}
