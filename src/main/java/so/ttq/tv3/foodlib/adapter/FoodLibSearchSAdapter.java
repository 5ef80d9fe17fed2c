/*
 * Shows popular search terms: each row's text is the term, and tapping a row opens
 * FoodLibListActivity searching for it. It works like the recent-search adapter but inflates its
 * own row layout.
 */
package so.ttq.tv3.foodlib.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import so.ttq.R;
import so.ttq.tv3.foodlib.activity.FoodLibListActivity;

/**
 * 食材库-首页-热门搜索
 */

public class FoodLibSearchSAdapter extends RecyclerView.Adapter<FoodLibSearchSAdapter.FoodLibSearchSHolder> {
    private List<String> ListString;

    public FoodLibSearchSAdapter(List<String> ListString) {
        this.ListString = ListString;
    }


    @Override
    public FoodLibSearchSHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_foodlib_search_hot, parent, false);
        return new FoodLibSearchSHolder(view);
    }

    @Override
    public void onBindViewHolder(FoodLibSearchSHolder holder, int position) {
        // The row text is the raw string at that position.
        holder.tv_titel.setText(ListString.get(position));

    }

    @Override
    public int getItemCount() {
        return ListString.size();
    }


    class FoodLibSearchSHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private ImageView img_icon;
        private TextView tv_titel;

        public FoodLibSearchSHolder(View itemView) {
            super(itemView);
            img_icon = (ImageView) itemView.findViewById(R.id.id_imageview_01);
            tv_titel = (TextView) itemView.findViewById(R.id.id_textview_01);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Uses the position at click time, so the list must still hold that index when the tap
            // happens.
            FoodLibListActivity.into(v.getContext(), ListString.get(getPosition()));

        }
    }
}
