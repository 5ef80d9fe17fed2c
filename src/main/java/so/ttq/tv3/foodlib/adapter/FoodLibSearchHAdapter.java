/*
 * Shows recent search terms as single-text rows; tapping one opens FoodLibListActivity with that
 * term as the query. The adapter holds the caller's list by reference and reads it both when
 * binding and when a row is clicked.
 */
package so.ttq.tv3.foodlib.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import so.ttq.R;
import so.ttq.tv3.foodlib.activity.FoodLibListActivity;

/**
 * 食材库-首页-最近搜索
 */

public class FoodLibSearchHAdapter extends RecyclerView.Adapter<FoodLibSearchHAdapter.FoodLibSearchHHolder> {
    private List<String> hStrings;

    public FoodLibSearchHAdapter(List<String> hStrings) {
        this.hStrings = hStrings;
    }


    @Override
    public FoodLibSearchHHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_foodlibsearch_histoly, parent, false);
        return new FoodLibSearchHHolder(view);
    }

    @Override
    public void onBindViewHolder(FoodLibSearchHHolder holder, int position) {
        // Each row shows the string at its position unchanged.
        holder.tv_titel.setText(hStrings.get(position));

    }

    @Override
    public int getItemCount() {
        return hStrings.size();
    }


    class FoodLibSearchHHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private TextView tv_titel;

        public FoodLibSearchHHolder(View itemView) {
            super(itemView);

            tv_titel = (TextView) itemView.findViewById(R.id.id_textview_01);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // The term is read again from the list at the click position, so it reflects the
            // list's contents when the tap happens rather than when the row was bound.
            FoodLibListActivity.into(v.getContext(), hStrings.get(getPosition()));

        }
    }
}
