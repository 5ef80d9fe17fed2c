/*
 * Lists Types.Type entries as title and value rows and sends each tap to one of two dialogs
 * supplied by the caller. Entries whose index is 2, 3 or 4 open FoodLibCustomizeInputDialog, and
 * every other index opens FoodLibCustomizeEdDelDialog. The two dialog instances are shared by all
 * rows and receive the tapped entry each time, so the adapter only decides which dialog handles
 * it.
 */
package so.ttq.tv3.foodlib.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import so.ttq.R;
import so.ttq.tv3.foodlib.bean.Types;
import so.ttq.tv3.foodlib.dialog.FoodLibCustomizeEdDelDialog;
import so.ttq.tv3.foodlib.dialog.FoodLibCustomizeInputDialog;

public class FoodLibFoodCustomiszAdapter extends RecyclerView.Adapter<FoodLibFoodCustomiszAdapter.Holder> {
    private List<Types.Type> typeList;
    private Context mContext;
    private FoodLibCustomizeInputDialog foodLibCustomizeInputDialog;
    private FoodLibCustomizeEdDelDialog foodLibCustomizeEdDelDialog;

    public FoodLibFoodCustomiszAdapter(List<Types.Type> typeList, Context mContext, FoodLibCustomizeInputDialog foodLibCustomizeInputDialog, FoodLibCustomizeEdDelDialog foodLibCustomizeEdDelDialog) {
        this.typeList = typeList;
        this.mContext = mContext;
        this.foodLibCustomizeInputDialog = foodLibCustomizeInputDialog;
        this.foodLibCustomizeEdDelDialog = foodLibCustomizeEdDelDialog;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_foodlib_customize, viewGroup, false);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(Holder holder, int i) {
        Types.Type type = typeList.get(i);
        holder.tv_title.setText(type.name);
        // Value and unit are joined with no separator, so value 12 with unit "g" shows as "12g".
        holder.tv_content.setText(type.value + type.unit);

    }

    @Override
    public int getItemCount() {
        return typeList.size();
    }

    class Holder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private TextView tv_title, tv_content;

        public Holder(View itemView) {
            super(itemView);
            tv_title = (TextView) itemView.findViewById(R.id.tv_title);
            tv_content = (TextView) itemView.findViewById(R.id.tv_content);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            Types.Type type = typeList.get(getPosition());
            // Only indexes 2, 3 and 4 go to the input dialog; any other index, including
            // unexpected ones, goes to the second dialog. setType is called after show(), so the
            // dialog receives its entry while it is already showing.
            if (type.index == 2 || type.index == 3 || type.index == 4) {
                foodLibCustomizeInputDialog.show();
                foodLibCustomizeInputDialog.setType(type);
            } else {
                foodLibCustomizeEdDelDialog.show();
                foodLibCustomizeEdDelDialog.setType(type);
            }
        }
    }
}
