/*
 * Deprecated menu row with the report icon and title; clicking it opens the ImportData screen.
 */
package so.ttq.holder.imp;

import android.content.Context;
import android.view.View;

import so.ttq.R;
import so.ttq.activites.ImportData;
import so.ttq.holder.ItemHolderOfType4;

@Deprecated
public class ImportDataHolder extends ItemHolderOfType4
{
	public ImportDataHolder(Context context)
	{
		super(context,R.drawable.img_item_icon_report,R.string.item_message_report,null,true);
	}

	@Override
	protected void click(View v)
	{
		performDemand(mContext);
	}
	
	
	/**
	 * Static so callers can open the screen without a holder instance.
	 */
	public static void performDemand(Context context)
	{
		ImportData.into(context);
	}
}
