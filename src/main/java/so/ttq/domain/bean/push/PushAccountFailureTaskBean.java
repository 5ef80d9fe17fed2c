/*
 * A push reporting an account state change. It requests dialog activity type 1 only when addressed
 * to the current member.
 */
package so.ttq.domain.bean.push;

import so.ttq.Config;
import so.ttq.domain.entry.PushTaskEntry;

/**
 * 账户的状态改变
 * 
 */
public class PushAccountFailureTaskBean extends PushTaskEntry {

	public String dialogContent;

	public String dialogTitle;

	public int retCode;

	public long time;

	@Override
	public final boolean isPopDialogActivity() {
		return receiveMemberId == Config.User.memberID();
	}

	@Override
	public final int dialogActivityType() {
		return 1;
	}

}
