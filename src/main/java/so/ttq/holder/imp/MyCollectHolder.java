/*
 * Statistics row for the member's favourites. setFavCount stores food and article counts, and a
 * click logs an analytics event and opens Collect with those counts.
 */
package so.ttq.holder.imp;

import android.content.Context;
import android.view.View;

import so.ttq.activites.Collect;
import so.ttq.holder.IncludeStatisticsHolder;
import so.ttq.manager.statisticsapp.TTQStatisticsManager;

public class MyCollectHolder extends IncludeStatisticsHolder
{
	/**
	 * The member whose favourites are opened; fixed at construction.
	 */
	private final long memberId;
	private long foodCount;
	private long articleCount;
	
	public MyCollectHolder(Context mContext,int titleRes,long memberId)
	{
		super(mContext,titleRes);
		this.memberId=memberId;
	}
	
	/**
	 * Call this before a click; until then both counts are 0.
	 */
	public void setFavCount(long foodCount,long articleCount)
	{
		this.foodCount=foodCount;
		this.articleCount=articleCount;
	}

	@Override
	public void onClick(View v)
	{
		TTQStatisticsManager.onEvent(mContext, "num_me_tapMyFansBtn");
		Collect.into(mContext,memberId,foodCount,articleCount,articleCount);
	}

	@Override
	public void setData(Long data)
	{
		// Only delegates to the base class.
		super.setData(data);
	}

	
}
