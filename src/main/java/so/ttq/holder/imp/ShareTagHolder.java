/*
 * List item holder that shows one share tag's category name.
 */
package so.ttq.holder.imp;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.pelnovia.talnelor.t.tools.er.BasePostionHolder;

import so.ttq.R;
import so.ttq.domain.bean.share.ShareTagBean;

public class ShareTagHolder extends BasePostionHolder<ShareTagBean,LinearLayout>
{
	/**
	 * Set only in createView, so refresh depends on createView having run first.
	 */
	private TextView tv;
	
	public ShareTagHolder(Context context)
	{
		super(context);
	}

	@Override
	protected View createView(Context context)
	{
		View view=LinearLayout.inflate(context,R.layout.item_share_tag, null);
		tv=(TextView) view.findViewById(R.id.id_textview);
		return view;
	}

	@Override
	protected void refresh()
	{
		// Shows the bean's cate_name field.
		tv.setText(mData.cate_name);
	}

	
}
