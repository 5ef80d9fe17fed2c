/*
 * Shows the heredity choice as a subtitle message and lets the user change it. A click opens a
 * HeredityDialog through Selector, preset to the current value. Every chosen value is sent with
 * SetHeredityProtocol on a background thread behind a loading bar, even if it equals the current
 * one. On success the value is saved under "heredity" and passed to setData on the UI thread. On
 * failure the server message is shown.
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
import so.ttq.dialog.imp.basisinfo.HeredityDialog;
import so.ttq.factory.DialogFactory;
import so.ttq.holder.ItemHolderOfType1;
import so.ttq.protocol.iprivate.post.SetHeredityProtocol;
import so.ttq.utils.THintUtil;

public class HeredityHolder extends ItemHolderOfType1<Integer>
{
	private SSTDeployHelper helper;
	
	public HeredityHolder(Context context,SSTDeployHelper helper)
	{
		super(context,R.string.item_message_heredity,true,true);
		this.helper=helper;
	}

	@Override
	protected void refresh()
	{
		// Only 1 and 2 have their own messages; 0 and any other value fall to heredity_message_00.
		switch(mData)
		{
		case 1:
			subTitle.setText(R.string.heredity_message_01);
			break;
		case 2:
			subTitle.setText(R.string.heredity_message_02);
			break;
		default:
			subTitle.setText(R.string.heredity_message_00);
			break;
		}
	}

	@Override
	protected void click(View v)
	{
		Selector selector=createSelector();
		// Unboxing mData throws if no data has been set yet, so setData must come before a click.
		selector.setDefualt(mData.intValue());
		selector.setCallback(new Selector.Callback()
		{
			@Override
			public void onCallback(int value)
			{
				// Unlike the height row, nothing compares the choice with mData, so re-picking the
				// current value still sends a request.
				requestHttp(value);
			}
		});
		selector.show();
	}
	
	
    public interface Selector
	{
		public interface Callback
		{
			void onCallback(int value);
		}
		
		public void setDefualt(int value);
		public void setCallback(Selector.Callback callback);
		public void show();
	}
    private Selector createSelector()
    {
    	return new HeredityDialog(mContext);
    };
	private void requestHttp(final int value)
	{
		final Dialog dialog=DialogFactory.optionDialog(mContext, DialogFactory.Type.BAR, 2);
		DialogHelper.showDialog(mView, dialog);
		ThreadUtil.execute(new Runnable()
		{
			@Override
			public void run()
			{
				SetHeredityProtocol protocol=new SetHeredityProtocol(mContext,value);
				if(protocol.submit())
				{
					// The local store is updated only after the server accepts the value.
					helper.put("heredity",value);
					helper.save();
					
					((Activity)mContext).runOnUiThread(new Runnable()
					{
						@Override
						public void run()
						{
							setData(value);
						}
					});
				}
				else
				{
					THintUtil.t(""+protocol.getDataPackage().message);
				}
				// Placed after the if/else so the loading bar is dismissed on both outcomes.
				DialogHelper.dismissDialog(mView, dialog);
			}
		});
	}
}
