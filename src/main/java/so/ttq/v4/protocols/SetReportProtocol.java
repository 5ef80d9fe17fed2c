/*
 * Builds a "feedback" POST that reports a piece of content. The constructor or one of two
 * deprecated factories fixes the source type, report type, source id, member id and optional
 * texts. editArguments always sends the ids and types, but sends the texts only when present.
 */
package so.ttq.v4.protocols;

import com.google.common.base.Strings;

import java.util.List;

import so.ttq.v3.protocol.AppHttpPrivatePostProtocol;
import so.ttq.v3.protocol.ArgumentsFatory;
import so.ttq.v3.protocol.ArgumentsFatory.StreamArguments;
import so.ttq.v3.protocol.ArgumentsFatory.TextArguments;

public class SetReportProtocol extends AppHttpPrivatePostProtocol {

	private final long sourceId;
	private final long userId;
	private final int type;
	private final String summary;
	private final String content;
	private final int sourceType;

	/**
	 * Watch the argument order: sourceType first, then type, then source id and user id, then
	 * content before summary.
	 */
	public SetReportProtocol(int sourceType, int type, long sourceId, long userId, String content, String summary) {
		super();
		this.type = type;
		this.sourceId = sourceId;
		this.userId = userId;
		this.content = content;
		this.summary = summary;
		this.sourceType = sourceType;
	}

	/**
	 * 创建聊天消息举报
	 */
	@Deprecated
	public static SetReportProtocol createChatInform(long roomId, long userId, int type, String summary) {
		// Chat reports use source type 2 with the room id as the source id and empty content, so
		// no content key is sent.
		return new SetReportProtocol(2, type, roomId, userId, "", summary);
	}

	/**
	 * 创建分享举报
	 */
	@Deprecated
	public static SetReportProtocol createShareInform(long shareId, long userId, int type, String summary, String content) {
		// Share reports use source type 1 with the share id as the source id.
		return new SetReportProtocol(1, type, shareId, userId, content, summary);
	}

	@Override
	protected void editArguments(List<TextArguments> textArgs, List<StreamArguments> streamArgs) {
		textArgs.add(ArgumentsFatory.create("method", "feedback"));
		textArgs.add(ArgumentsFatory.create("type", type));
		textArgs.add(ArgumentsFatory.create("sourceID", sourceId));
		textArgs.add(ArgumentsFatory.create("memberID", userId));
		textArgs.add(ArgumentsFatory.create("sourceType", sourceType));

		// Guava's isNullOrEmpty treats null and "" the same, and either one omits the key.
		if (!Strings.isNullOrEmpty(content)) {
			textArgs.add(ArgumentsFatory.create("content", content));
		}

		if (!Strings.isNullOrEmpty(summary)) {
			textArgs.add(ArgumentsFatory.create("summary", summary));
		}
	}
}
