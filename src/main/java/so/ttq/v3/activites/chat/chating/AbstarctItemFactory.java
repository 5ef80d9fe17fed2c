/*
 * Contract for the row factory: it picks a view type for each position and item, then creates the
 * holder for that type.
 */
package so.ttq.v3.activites.chat.chating;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

interface AbstarctItemFactory {
	int chooseItemType(int position, ChatingMsgItem item);

	RecyclerView.ViewHolder createHolder(LayoutInflater inflater, ViewGroup viewGroup, int itemType, RecyclerView recyclerView);
}
