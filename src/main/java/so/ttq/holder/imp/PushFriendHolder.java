/*
 * Menu row that fetches a recommendation code from the server and shares it through ShareHelper.
 * The work is done in the static performDemand, which shows a loading bar and runs
 * GetRecommendCodeProtocol on a new thread. On success it hands the code to ShareHelper on the UI
 * thread; on failure it shows the server message.
 */
package so.ttq.holder.imp;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import cn.pelnovia.talnelor.t.tools.helper.DialogHelper;

import so.ttq.R;
import so.ttq.factory.DialogFactory;
import so.ttq.helper.ShareHelper;
import so.ttq.holder.ItemHolderOfType4;
import so.ttq.protocol.iprivate.get.GetRecommendCodeProtocol;
import so.ttq.utils.THintUtil;

public class PushFriendHolder extends ItemHolderOfType4
{
	public PushFriendHolder(Context context)
	{
		super(context,R.drawable.img_item_icon_pushfriend,R.string.item_message_pushfriend,null,true);
	}

	@Override
	protected void click(View v)
	{
		performDemand(mContext, v);
	}
	
	
	/**
	 * Every Activity cast here means the context must be an Activity.
	 */
	public static void performDemand(final Context context,final View view)
	{
		final ShareHelper shareHelper=new ShareHelper(context);
		final String code=null;
		if(TextUtils.isEmpty(code))
		{
			final Dialog mDialog=DialogFactory.optionDialog(context, DialogFactory.Type.BAR, 2);
			DialogHelper.showDialog((Activity) context, mDialog);
			new Thread(new Runnable()
			{
				@Override
				public void run()
				{
					GetRecommendCodeProtocol protocol=new GetRecommendCodeProtocol(context);
					// The network call runs on this thread, not the UI thread.
					if(protocol.submit())
					{
						final String code=(String)protocol.getData();
						// Dismissed in each branch separately, so the loading bar closes on
						// success and on failure.
						DialogHelper.dismissDialog((Activity) context, mDialog);
						Activity activity=(Activity)context;
						// Sharing involves UI work, so it is posted to the UI thread with the
						// fetched code.
						activity.runOnUiThread(new Runnable()
						{
							@Override
							public void run()
							{
								shareHelper.shareRecommendCode(context, code,view);
							}
						});
						
						THintUtil.t(context, "code="+code);
					}
					else
					{
						// String concatenation turns a null message into the text "null".
						THintUtil.t(context, ""+protocol.getDataPackage().message);
						DialogHelper.dismissDialog((Activity) context, mDialog);
					}
				}
			}).start();
		}
		else
		{
			shareHelper.shareRecommendCode(context, code,view);
		}
	}
}
