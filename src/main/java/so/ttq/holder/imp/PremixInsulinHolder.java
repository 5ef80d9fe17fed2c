/*
 * Shows the current premixed-insulin selection as subtitle text. A click opens InsulinType with
 * its own fixed arguments and the current list.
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

public class PremixInsulinHolder extends ItemHolderOfType1<ArrayList<InsulinTypeBean>>
{
	public PremixInsulinHolder(Context context)
	{
		super(context,R.string.item_message_premix,true,true);
	}

	@Override
	protected void click(View v)
	{
		// Uses 12 and the one-element array {4}; mContext must be an Activity.
		InsulinType.into(((Activity)mContext),12,0,1,false,new int[]{4},mData);
	}

	@Override
	public void refresh()
	{
		subTitle.setText(InsulinType.textValue(mData));
	}
}
