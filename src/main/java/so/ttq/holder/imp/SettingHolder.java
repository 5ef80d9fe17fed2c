/*
 * Deprecated menu row with the settings icon and title.
 */
package so.ttq.holder.imp;

import android.content.Context;
import android.view.View;

import so.ttq.R;
import so.ttq.holder.ItemHolderOfType4;

@Deprecated
public class SettingHolder extends ItemHolderOfType4
{
	public SettingHolder(Context context)
	{
		super(context,R.drawable.img_item_icon_setting,R.string.item_message_setting,null,true);
	}

	@Override
	protected void click(View v)
	{
		// Forwards to the static performDemand with the holder's context.
		performDemand(mContext);
	}
	
	
	public static void performDemand(Context context)
	{
	}
}
