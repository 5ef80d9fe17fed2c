/*
 * Shows the user's height in centimetres as the row's subtitle and lets the user change it. A
 * click opens a HeightDialog through the Selector interface, preset to the current value. A new
 * value is submitted with SetHeightProtocol on a background thread while a loading bar is shown.
 * On success the value is stored under "height" in the SSTDeployHelper and the row is updated on
 * the UI thread. On failure the server's message is shown as a hint.
 */
package so.ttq.holder.imp;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.View;

import cn.pelnovia.talnelor.t.tools.helper.DialogHelper;
import cn.pelnovia.talnelor.t.tools.io.SSTDeployHelper;
import cn.pelnovia.talnelor.t.tools.utils.ThreadUtil;

import so.ttq.R;
import so.ttq.dialog.imp.basisinfo.HeightDialog;
import so.ttq.factory.DialogFactory;
import so.ttq.holder.ItemHolderOfType1;
import so.ttq.protocol.iprivate.post.SetHeightProtocol;
import so.ttq.utils.THintUtil;

public class HeightHolder extends ItemHolderOfType1<Integer>
{
	/**
	 * Settings store supplied by the caller; it is written only after the server accepts a new
	 * height.
	 */
	private SSTDeployHelper helper;
	
	public HeightHolder(Context context,SSTDeployHelper helper)
	{
		super(context,R.string.item_message_height,true,true);
		this.helper=helper;
	}

	@Override
	protected void refresh()
	{
		// For example, mData 170 gives "170" followed by the unit_cm string.
		subTitle.setText(String.valueOf(mData)+mContext.getString(R.string.unit_cm));
	}

	@Override
	protected void click(View v)
	{
		Selector selector=createSelector();
		// intValue() unboxes mData, so data must be set before the first click or this throws
		// NullPointerException.
		selector.setDefualt(mData.intValue());
		selector.setCallback(new Selector.Callback()
		{
			@Override
			public void onCallback(int height)
			{
				// The Integer is unboxed here, so this compares values; picking the current height
				// sends no request.
				if(height==mData)
				{
					return;
				}
				requestHttp(height);
			}
		});
		selector.show();
	}
	
	
    /**
     * Contract the height picker must meet; createSelector returns a HeightDialog through it, and
     * the picker reports the chosen height through Callback.
     */
    public interface Selector
	{
		public interface Callback
		{
			void onCallback(int height);
		}
		
		public void setDefualt(int height);
		public void setCallback(Selector.Callback callback);
		public void show();
	}
    private Selector createSelector()
    {
    	return new HeightDialog(mContext);
    };
	private void requestHttp(final int height)
	{
		// Loading bar that stays on screen for the whole request.
		final Dialog dialog=DialogFactory.optionDialog(mContext, DialogFactory.Type.BAR, 2);
		DialogHelper.showDialog(mView, dialog);
		ThreadUtil.execute(new Runnable()
		{
			@Override
			public void run()
			{
				SetHeightProtocol protocol=new SetHeightProtocol(mContext,height);
				// submit() runs the network call on the ThreadUtil worker, off the UI thread.
				if(protocol.submit())
				{
					helper.put("height",height);
					helper.save();
					
					((Activity)mContext).runOnUiThread(new Runnable()
					{
						@Override
						public void run()
						{
							// Sets the field and calls refresh directly instead of going through
							// setData.
							mData=height;
							refresh();
						}
					});
				}
				else
				{
					THintUtil.t(""+protocol.getDataPackage().message);
				}
				// This runs after both branches, so the loading bar closes whether the submit
				// succeeded or failed.
				DialogHelper.dismissDialog(mView, dialog);
			}
		});
	}
}
