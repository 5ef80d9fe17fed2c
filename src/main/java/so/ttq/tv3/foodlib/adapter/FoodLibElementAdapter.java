/*
 * Shows a list of FoodElementEntity titles and reports the tapped entry to an optional
 * ElementCallBack. Each holder registers itself as the click listener of its whole item view. On a
 * tap it looks up the entity at the holder's position in the shared list and passes it on. The
 * callback is read only when a click happens, so it can be set or replaced at any time through
 * setElementCallBack.
 */
package so.ttq.tv3.foodlib.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import so.ttq.R;
import so.ttq.tv3.foodlib.bean.FoodElementEntity;

public class FoodLibElementAdapter extends RecyclerView.Adapter<FoodLibElementAdapter.FoodLibElementHolder> {
    private List<FoodElementEntity> foodLibElementList;
    private ElementCallBack elementCallBack;

    public FoodLibElementAdapter(List<FoodElementEntity> foodLibElementList) {
        this.foodLibElementList = foodLibElementList;
    }


    @Override
    public FoodLibElementHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_foodlib_element, viewGroup, false);
        return new FoodLibElementHolder(view);
    }

    @Override
    public void onBindViewHolder(FoodLibElementHolder foodLibElementHolder, int i) {
        FoodElementEntity elementEntity = foodLibElementList.get(i);
        foodLibElementHolder.tv_titel.setText(elementEntity.title);
    }

    @Override
    public int getItemCount() {
        return foodLibElementList.size();
    }

    class FoodLibElementHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private TextView tv_titel;

        public FoodLibElementHolder(View itemView) {
            super(itemView);
            tv_titel = (TextView) itemView.findViewById(R.id.id_textview_01);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // The entity is looked up by the holder's position at click time, not the one seen at
            // bind, so the lookup follows earlier change notifications. Without a callback the tap
            // is ignored.
            FoodElementEntity elementEntity = foodLibElementList.get(getPosition());
            if (elementCallBack != null) {
                elementCallBack.getFoodElementEntity(elementEntity);
            }

        }
    }

    public void setElementCallBack(ElementCallBack elementCallBack) {
        this.elementCallBack = elementCallBack;
    }

    /**
     * Single-method listener that receives the entity of the tapped row.
     */
    public interface ElementCallBack {
        public void getFoodElementEntity(FoodElementEntity elementEntity);
    }
}
