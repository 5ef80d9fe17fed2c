/*
 * A list row with a title, a subtitle and a box view; the fields are public, and clicks on the
 * whole row go to the holder's own listener. Data binding is left to subclasses.
 */
package so.ttq.holder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import cn.pelnovia.talnelor.t.tools.er.BasePostionHolder;

import so.ttq.R;

public abstract class ItemOfListViewType5<Data> extends BasePostionHolder<Data, TextView> {
	public TextView title;
	public View box;
	public TextView subTitle;

	protected ItemOfListViewType5(Context context) {
		super(context);
	}

	@Override
	protected View createView(Context mContext) {
		// All three views come from this one layout, which is why callers can set the public
		// fields after creation.
		View view = LayoutInflater.from(mContext).inflate(R.layout.item_type5_of_listview, null);
		title = (TextView) view.findViewById(R.id.id_item_textview_01);
		box = view.findViewById(R.id.id_item_imageview_01);
		subTitle = (TextView) view.findViewById(R.id.id_item_textview_02);
		view.setOnClickListener(this);
		return view;
	}

}
