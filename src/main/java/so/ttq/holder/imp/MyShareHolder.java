/*
 * Statistics row that keeps a member id and, when clicked, opens ShareList for that member through
 * ShareList.into.
 */
package so.ttq.holder.imp;

import android.content.Context;
import android.view.View;

import so.ttq.activites.ShareList;
import so.ttq.holder.IncludeStatisticsHolder;

public class MyShareHolder extends IncludeStatisticsHolder{
	private final long memberId;

	public MyShareHolder(Context mContext, int title, long memberId) {
		super(mContext, title);
		this.memberId=memberId;
	}

	@Override
	public void onClick(View v) {
		ShareList.into(mContext, memberId);
	}
}
