/*
 * Edits a record's food description, which is either typed or built from a chosen list of
 * FoodCalcBean items. The action button opens the food library, and the delete action clears the
 * chosen list. While a list is set, the field is disabled and shows the joined food names. With no
 * list, the field is editable and typed text goes straight into foodEntry.desc.
 */
package so.ttq.holder.from;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import so.ttq.R;
import so.ttq.domain.bean.record.FoodCalcBean;
import so.ttq.domain.entry.RecordEntry;
import so.ttq.helper.EditHelper;
import so.ttq.holder.ItemHolderOfType10;
import so.ttq.tv3.foodlib.activity.FoodLibFoodListActivity;

public class EditFoodDescHolder  extends ItemHolderOfType10{

    public static final int HOLDER_TYPE =1024;
    public List<FoodCalcBean> foodClcBeans;

    /**
     * refresh sets this to null and setFoodClcBean always ends with refresh, so each join of names
     * starts from an empty builder.
     */
    StringBuilder sb = new StringBuilder();



    public EditFoodDescHolder(Context context,RecyclerView rcv) {
        super(context, R.string.item_message_fooddesc, R.string.edit_fooddesc, R.drawable.record_icon_food,rcv);
        setActionIcon(R.drawable.record_icon_plate);
        sortFlag = HOLDER_TYPE;

        EditHelper.recordEditFoodDecsInputType(edit);
        edit.setTextColor(mContext.getResources().getColor(R.color.record_item_orange));
        //让scroll的内部活动起来
        edit.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(final View v, final MotionEvent event) {
                // Stops the scrolling parent from taking the touch so the multi-line field can
                // scroll its own text; returning false leaves normal handling to the field.
                v.getParent().requestDisallowInterceptTouchEvent(true);
                return false;
            }
        });




    }


    @Override
    protected void refresh() {
        // Precondition: mData and its foodEntry must be non-null here, unlike isEmpty, which
        // checks both.
        if(mData.foodEntry.descIsEmpty()){
            edit.setText("");
        }else{
            edit.setText(mData.foodEntry.desc);
        }

        sb = null;
    }


    public void setFoodClcBean(List<FoodCalcBean> foodClcBeans){
        this.foodClcBeans = foodClcBeans;
        if(foodClcBeans != null && foodClcBeans.size()>0){
            edit.setEnabled(false);
            actionDel.setVisibility(View.VISIBLE);
            ly_content.setBackgroundResource(R.drawable.bg_fooddec);

            //显示食物
            if(sb == null){
                sb = new StringBuilder();
            }

            for(FoodCalcBean bean : foodClcBeans){
                if(!TextUtils.isEmpty(bean.foodName)){
                    // Names are joined with no separator, so 'Rice' and 'Egg' give 'RiceEgg';
                    // beans with empty names are skipped.
                    sb.append(bean.foodName);
                }
            }


            mData.foodEntry.desc = sb.toString();

        }else {
            // A null or empty list clears both the description and the plate before the field is
            // re-enabled.
            mData.foodEntry.desc = "";
            mData.foodEntry.plate = "";

            edit.setEnabled(true);
            actionDel.setVisibility(View.GONE);
            ly_content.setBackgroundColor(Color.parseColor("#00ffffff"));
        }

        refresh();

    }




    @Override
    public boolean isEmpty() {
        return mData == null
                || mData.foodEntry == null
                || mData.foodEntry.descIsEmpty();
    }

    @Override
    public void onActionClick(View view) {
        super.onActionClick(view);

        FoodLibFoodListActivity.intoBack(mContext);
    }

    @Override
    public void onActionDelClick(View view) {
        super.onActionDelClick(view);
        foodClcBeans = null;
        // Passing null takes the empty-list branch, which resets desc, plate and the field's look.
        setFoodClcBean(null);
    }


    @Override
    public void onValueChnange(String value) {
        super.onValueChnange(value);
        mData.foodEntry.desc = value;
    }



}
