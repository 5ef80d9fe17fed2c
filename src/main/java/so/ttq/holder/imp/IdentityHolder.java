/*
 * Deprecated row that shows the user's identity value as text from IdentityHelper and lets the
 * user change it. A click opens an IdentityDialog, typed as IdentitySelector, preset to the
 * current value. The choice is sent with SetGuardianship on a background thread behind a loading
 * bar. On success it is saved under "identity" and passed to setData on the UI thread. setData
 * also locks the row for some values.
 */
package so.ttq.holder.imp;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.View;

import cn.pelnovia.talnelor.t.tools.helper.DialogHelper;
import cn.pelnovia.talnelor.t.tools.io.SSTDeployHelper;
import cn.pelnovia.talnelor.t.tools.utils.ThreadUtil;

import so.ttq.R;
import so.ttq.dialog.imp.basisinfo.IdentityDialog;
import so.ttq.factory.DialogFactory;
import so.ttq.helper.IdentityHelper;
import so.ttq.holder.ItemHolderOfType1;
import so.ttq.protocol.iprivate.post.SetGuardianship;
import so.ttq.utils.THintUtil;
import so.ttq.v3.activites.accountmssage.IdentitySelector;

@Deprecated
public class IdentityHolder extends ItemHolderOfType1<Integer>
{
	private SSTDeployHelper helper;
	
	public IdentityHolder(Context context,SSTDeployHelper helper)
	{
		super(context,R.string.item_message_identity,true,true);
		this.helper=helper;
	}

	@Override
	protected void click(View v)
	{
		IdentitySelector selector=createSelector();
		// Unboxing requires data to have been set first.
		selector.setDefualt(mData.intValue());
		// Selector.Callback extends IdentitySelector.Callback, so this anonymous class is accepted
		// by IdentitySelector.setCallback.
		selector.setCallback(new Selector.Callback()
		{
			@Override
			public void onCallback(int identity)
			{
				requestHttp(identity);
			}
		});
		selector.show();
	}
	
	
    /**
     * Narrows IdentitySelector to this holder's own Callback type; createSelector still returns
     * the wider IdentitySelector type.
     */
    public interface Selector extends IdentitySelector
	{
		public interface Callback extends IdentitySelector.Callback
		{
			@Override
			void onCallback(int identity);
		}
		
		@Override
		public void setDefualt(int identity);
		
		public void setCallback(Selector.Callback callback);
		
		@Override
		public void show();
	}
    private IdentitySelector createSelector()
    {
    	return new IdentityDialog(mContext);
    };
	private void requestHttp(final int identity)
	{
		final Dialog dialog=DialogFactory.optionDialog(mContext, DialogFactory.Type.BAR, 2);
		DialogHelper.showDialog(mView, dialog);
		ThreadUtil.execute(new Runnable()
		{
			@Override
			public void run()
			{
				SetGuardianship protocol=new SetGuardianship(mContext,identity);
				if(protocol.submit())
				{
					// Saved locally only after the server accepts the change.
					helper.put("identity",identity);
					helper.save();
					
					((Activity)mContext).runOnUiThread(new Runnable()
					{
						@Override
						public void run()
						{
							setData(identity);
						}
					});
				}
				else
				{
					THintUtil.t(""+protocol.getDataPackage().message);
				}
				// Runs after both branches, so the loading bar always closes.
				DialogHelper.dismissDialog(mView, dialog);
			}
		});
	}
	
	
	@Override
	public void setData(Integer data)
	{
		// super.setData runs first so that mData holds the new value before the bit test.
		super.setData(data);
		// Identities without bit 1 or 2 set can no longer be changed here
		if(mData!=0&&(mData&1)==0&&(mData&2)==0)
		{
			mView.setOnClickListener(null);
			title.setTextColor(Color.GRAY);
		}
	}

	@Override
	protected void refresh()
	{
		subTitle.setText(IdentityHelper.textMessage(mContext,mData));
	}
}
