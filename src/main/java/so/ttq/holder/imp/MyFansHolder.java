/*
 * Statistics row for a member's fans. Clicking it logs an analytics event and opens FansList for
 * the member id given at construction.
 */
package so.ttq.holder.imp;

import android.content.Context;
import android.view.View;

import so.ttq.activites.FansList;
import so.ttq.holder.IncludeStatisticsHolder;
import so.ttq.manager.statisticsapp.TTQStatisticsManager;

public class MyFansHolder extends IncludeStatisticsHolder
{
	/**
	 * The member whose fan list is opened; fixed at construction.
	 */
	private final long memberId;
	
	public MyFansHolder(Context mContext,int titleRes,long memberId)
	{
		super(mContext,titleRes);
		this.memberId=memberId;
	}

	@Override
	public void onClick(View v)
	{
		TTQStatisticsManager.onEvent(mContext, "num_me_tapMyFansBtn");
		FansList.into(mContext,memberId);
	}

	@Override
	public void setData(Long data)
	{
		super.setData(data);
	}

	
}
