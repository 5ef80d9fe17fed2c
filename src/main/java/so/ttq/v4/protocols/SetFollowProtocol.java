/*
 * Sends a "setFollow" POST that sets or clears following of one member, using the member id and
 * flag fixed at construction.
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

public class SetFollowProtocol extends AppHttpPrivatePostProtocol {
	/**
	 * Lint-only check that the flag is one of the two constants below.
	 */
	@IntDef({ FLAG_FOUSE, FLAG_CANCEL_FOUSE })
	@Retention(RetentionPolicy.SOURCE)
	public @interface FlagDef {}

	/** 关注 */
	public static final int FLAG_FOUSE = 1;
	/** 取消关注 */
	public static final int FLAG_CANCEL_FOUSE = 0;

	private final int flag;
	private final long memberId;

	/**
	 * The boxed memberId is unboxed into a long, so passing null throws NullPointerException here.
	 */
	public SetFollowProtocol(Long memberId, int flag) {
		this.flag = flag;
		this.memberId = memberId;
	}

	@Override
	protected void editArguments(List<TextArguments> textArgs, List<StreamArguments> streamArgs) {
		textArgs.add(ArgumentsFatory.create("method", "setFollow"));
		textArgs.add(ArgumentsFatory.create("memberID", memberId));
		// The flag goes out unchanged as isFollow: 1 to follow, 0 to cancel.
		textArgs.add(ArgumentsFatory.create("isFollow", flag));
	}
}
