/*
 * Menu row with the plan icon and title. Clicking it opens PlanActivity.
 */
package so.ttq.holder.imp;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import so.ttq.R;
import so.ttq.holder.ItemHolderOfType4;
import so.ttq.v3.activites.plan.v2.PlanActivity;

public class PlanHolder extends ItemHolderOfType4
{
	public PlanHolder(Context context)
	{
		super(context,R.drawable.img_item_icon_plan,R.string.item_message_plan,null,true);
	}

	@Override
	protected void click(View v)
	{
		performDemand(mContext);
	}
	
	
	public static void performDemand(Context context)
	{
		// The cast requires an Activity context.
		PlanActivity.into(((Activity)context));
	}
}
