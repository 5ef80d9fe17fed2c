package so.ttq.holder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import cn.pelnovia.talnelor.t.tools.er.BasePostionHolder;

import so.ttq.R;

/**
 * Generic list row that is a single TextView, for titles of list sections. Subclasses set the text
 * in refresh.
 */
public abstract class ItemOfListViewType3<Data> extends BasePostionHolder<Data, TextView> {

	protected ItemOfListViewType3(Context context) {
		super(context);
	}

	@Override
	protected View createView(Context mContext) {
		return LayoutInflater.from(mContext).inflate(R.layout.item_type3_of_listview, null);
	}
}
