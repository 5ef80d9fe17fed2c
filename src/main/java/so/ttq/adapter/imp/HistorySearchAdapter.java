/*
 * Lists past search strings. A tap on a row hands its text to DeleteData.onItemClick, and a tap on
 * the row's delete icon hands its position to deleteOneData. The adapter does not change the list
 * itself; the callback owner is expected to update it and refresh. setData must supply a list
 * before the RecyclerView asks for a count, since the list starts as null.
 */
package so.ttq.adapter.imp;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import so.ttq.R;

public class HistorySearchAdapter extends RecyclerView.Adapter<HistorySearchAdapter.ViewHolder> {
    List<String> list;
    boolean isDeleteGone = false;
    DeleteData deleteData;
    Context mcontext;
    /**
     * Checked only in onCreateViewHolder, so it affects holders created after the call; existing
     * holders keep their icon.
     */
    public void setDeleteGone(boolean b) {
        isDeleteGone = b;
    }

    public interface DeleteData {
        void onItemClick(String entry);

        void deleteOneData(int position);
    }

    public HistorySearchAdapter(Context context, DeleteData deleteData) {
        this.deleteData = deleteData;
        mcontext = context;
    }

    /**
     * Keeps the caller's list by reference. It does not notify the RecyclerView.
     */
    public void setData(List<String> mlist) {
        list = mlist;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(mcontext).inflate(R.layout.item_search_history, viewGroup, false);
        ViewHolder viewHolder = new ViewHolder(view);
        if (isDeleteGone) {
            viewHolder.iv_history_delete.setVisibility(View.GONE);
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, final int i) {
        viewHolder.tv_history_search_text.setText(list.get(i));
        // The listener is rebuilt on each bind with that bind's position, so the callback receives
        // the index that was bound to the row.
        viewHolder.iv_history_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (deleteData != null) {
                    deleteData.deleteOneData(i);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }


    class ViewHolder extends RecyclerView.ViewHolder {


        TextView tv_history_search_text;
        ImageView iv_history_delete;

        public ViewHolder(final View view) {
            super(view);
            tv_history_search_text = view.findViewById(R.id.tv_history_search_text);
            iv_history_delete = view.findViewById(R.id.iv_history_delete);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view1) {
                    // The position is read at tap time and checked against NO_POSITION and the
                    // list size, so a tap during a change or after the list shrinks is ignored.
                    if (deleteData!= null&& getAdapterPosition() != RecyclerView.NO_POSITION && getAdapterPosition()<list.size()) {
                        deleteData.onItemClick(list.get(getAdapterPosition()));
                    }
                }
            });
        }
    }
}
