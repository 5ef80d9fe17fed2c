/*
 * Binds a list of InsulinTypeBean to rows inflated from the item layout. setData keeps the
 * caller's list itself and redraws every row.
 */
package so.ttq.v3.activites.chooseinsulintypes;

import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

import so.ttq.R;

class ChooseInsulinTypesRecyclerAdapter extends RecyclerView.Adapter<ChooseInsulinTypesRecyclerViewHolder> {

    private List<InsulinTypeBean> types;

    public void setData(List<InsulinTypeBean> types) {
        this.types = types;
        notifyDataSetChanged();
    }

    @Override
    public ChooseInsulinTypesRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.v3_item_chooseinsulintypes, parent, false);
        return new ChooseInsulinTypesRecyclerViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ChooseInsulinTypesRecyclerViewHolder holder, int position) {
        InsulinTypeBean type = types.get(position);
        holder.setData(type);
    }

    @Override
    public int getItemCount() {
        // Before setData is called the list is null, so the adapter reports zero rows and
        // onBindViewHolder is never reached.
        return types == null ? 0 : types.size();
    }
}
