/*
 * Shows the total rate, a Double, with two decimals and a "U" suffix in a colored subtitle.
 * Clicking the row opens BasisRateSetting.
 */
package so.ttq.holder.imp;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import androidx.core.content.ContextCompat;

import java.text.DecimalFormat;

import so.ttq.R;
import so.ttq.activites.BasisRateSetting;
import so.ttq.holder.ItemHolderOfType1;

public class TotalRateHolder extends ItemHolderOfType1<Double>
{
	public TotalRateHolder(Context context)
	{
		super(context,R.string.item_message_totalrate,true,true);
		subTitle.setTextColor(ContextCompat.getColor(context, R.color.fout_color_blue));
	}

	@Override
	protected void click(View v)
	{
		BasisRateSetting.into((Activity)mContext);
	}

	@Override
	public void refresh()
	{
		// The "0.00" pattern always prints two decimals, so 12.5 becomes "12.50U" and 3.0 becomes
		// "3.00U".
		subTitle.setText(new DecimalFormat("0.00").format(mData)+"U");
	}
}
