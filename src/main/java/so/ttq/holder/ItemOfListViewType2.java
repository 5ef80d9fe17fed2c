/*
 * A list row that inflates a title and a box view and routes row clicks to the holder's own
 * listener, leaving the data binding to subclasses.
 */
package so.ttq.holder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.pelnovia.talnelor.t.tools.er.BasePostionHolder;

import so.ttq.R;

public abstract class ItemOfListViewType2<Data> extends BasePostionHolder<Data, RelativeLayout> {
	protected TextView title;
	protected View box;

	public ItemOfListViewType2(Context context) {
		super(context);
	}

	@Override
	protected View createView(Context mContext) {
		// Only the title and box views are looked up here, so subclasses bind data through those
		// two fields.
		View view = LayoutInflater.from(mContext).inflate(R.layout.item_type2_of_listview, null);
		title = (TextView) view.findViewById(R.id.id_item_textview_01);
		box = view.findViewById(R.id.id_item_imageview_01);
		view.setOnClickListener(this);
		return view;
	}
}
