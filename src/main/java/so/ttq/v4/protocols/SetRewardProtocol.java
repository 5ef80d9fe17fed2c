/*
 * Sends a "givingTips" POST that gives points to the author of a post or a reply. All four values
 * are fixed in the constructor and sent unconditionally.
 */
package so.ttq.v4.protocols;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.List;

import so.ttq.v3.protocol.AppHttpPrivatePostProtocol;
import so.ttq.v3.protocol.ArgumentsFatory;
import so.ttq.v3.protocol.ArgumentsFatory.StreamArguments;
import so.ttq.v3.protocol.ArgumentsFatory.TextArguments;

public class SetRewardProtocol extends AppHttpPrivatePostProtocol {
	/**
	 * Lint-only check; the declared values are 1 and 3, so 2 is not among them.
	 */
	@IntDef({ POSTED, COMMENTS })
	@Retention(RetentionPolicy.SOURCE)
	public @interface Type {}

	/** 送给发帖人 */
	public static final int POSTED = 1;
	/** 送给回复人 */
	public static final int COMMENTS = 3;

	private final long shareId;
	private final long userId;
	private final int type;
	private final int point;

	public SetRewardProtocol(long shareId, long userId, int type, int point) {
		super();
		this.shareId = shareId;
		this.userId = userId;
		this.type = type;
		this.point = point;
	}

	@Override
	protected void editArguments(List<TextArguments> textArgs, List<StreamArguments> streamArgs) {
		textArgs.add(ArgumentsFatory.create("method", "givingTips"));
		// The names change on the wire: shareId becomes targetID, type becomes targetType and
		// userId becomes receiveMemberID.
		textArgs.add(ArgumentsFatory.create("targetID", shareId));
		textArgs.add(ArgumentsFatory.create("targetType", type));
		textArgs.add(ArgumentsFatory.create("receiveMemberID", userId));
		// point is sent as given; no range check is made here.
		textArgs.add(ArgumentsFatory.create("point", point));
	}
}
