/*
 * Shows the current insulin-type selection as subtitle text from InsulinType.textValue. A click
 * opens InsulinType with the current list.
 */
package so.ttq.holder.imp;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import java.util.ArrayList;

import so.ttq.R;
import so.ttq.activites.InsulinType;
import so.ttq.domain.bean.other.InsulinTypeBean;
import so.ttq.holder.ItemHolderOfType1;

public class InsulinTypeHolder extends ItemHolderOfType1<ArrayList<InsulinTypeBean>>
{
	
	public InsulinTypeHolder(Context context)
	{
		super(context,R.string.item_message_insulintype,true,true);
	}

	@Override
	protected void click(View v)
	{
		// Differs from the base and premix rows only in 9 and the array {0,1}; the cast requires
		// an Activity context.
		InsulinType.into(((Activity)mContext),9,0,1,false,new int[]{0,1},mData);
	}

	@Override
	public void refresh()
	{
		subTitle.setText(InsulinType.textValue(mData));
	}
}
