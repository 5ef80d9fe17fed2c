/*
 * A record row with a title, an icon that is always visible and a text field. A click on the row
 * goes to onSelected for subclasses to handle. Unlike the type 7 and 8 holders, it has no focus,
 * keyboard or text-watching logic of its own.
 */
package so.ttq.holder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import so.ttq.R;
import so.ttq.domain.entry.RecordEntry;
import so.ttq.holder.from.BasePositionHolderImp;
import so.ttq.ui.imp.TouchHoldEditText;

public abstract class ItemHolderOfType9 extends BasePositionHolderImp<RecordEntry, LinearLayout> {
	protected ImageView icon;
	protected TextView title;
	public TouchHoldEditText content;
	protected View mSelectedView;

	/**
	 * title and icon are assigned in createView, so the superclass constructor must have built the
	 * view first.
	 */
	protected ItemHolderOfType9(Context context, int resIdTitleText, int resIdIconImage, RecyclerView recyclerView) {
		super(context, recyclerView);
		title.setText(context.getText(resIdTitleText));
		icon.setImageResource(resIdIconImage);
		icon.setVisibility(View.VISIBLE);
	}

	@Override
	protected View createView(Context mContext) {
		View view = LayoutInflater.from(mContext).inflate(R.layout.item_type9, null);
		title = (TextView) view.findViewById(R.id.id_item_textview_01);
		icon = (ImageView) view.findViewById(R.id.ivw_icon);
		content = (TouchHoldEditText) view.findViewById(R.id.id_item_edittext_01);
		mSelectedView = view.findViewById(R.id.id_item_view_01);
		view.setOnClickListener(this);
		return view;
	}

	/**
	 * Final, so subclasses respond to clicks only by overriding onSelected.
	 */
	@Override
	public final void onClick(View v) {
		onSelected();
	}

	public  void onSelected(){

	};
}
