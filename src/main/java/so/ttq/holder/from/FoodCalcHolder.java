/*
 * Shows one chosen food with an editable integer count and a delete icon, and reports count
 * changes and deletions to an onFoodEditListener. Each text change is parsed and the listener gets
 * the old and new count. Only then is the bean's count updated, so the listener can work from the
 * difference.
 */
package so.ttq.holder.from;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.pelnovia.talnelor.t.tools.er.BaseHolder;
import cn.pelnovia.talnelor.t.tools.manager.LogManager;
import cn.pelnovia.talnelor.t.tools.utils.ViewUtil;

import so.ttq.R;
import so.ttq.domain.bean.record.FoodCalcBean;
import so.ttq.helper.EditHelper;

public class FoodCalcHolder extends BaseHolder<FoodCalcBean, RelativeLayout> implements TextWatcher {

    private static final String TAG = "FoodCalcHolder";


    private TextView foodName;
    private EditText foodNum;
    private ImageView delete;

    public FoodCalcHolder(Context context, FoodCalcBean data, onFoodEditListener foodEditListener) {
        super(context);
        this.setData(data);

        this.mFoodEditListener = foodEditListener;
    }

    @Override
    protected View createView(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_calc_cho,null);
        foodName = (TextView) view.findViewById(R.id.tvw_left);
        foodNum = (EditText) view.findViewById(R.id.et_content);
        EditHelper.recordEditFoodCO2InputType(foodNum);
        foodNum.setImeOptions(EditorInfo.IME_ACTION_NEXT);//设置回车键位“next”而不是new line(键盘右下角状态默认是"new line")
        foodNum.addTextChangedListener(this);

        delete = (ImageView) view.findViewById(R.id.ivw_delete);
        delete.setVisibility(View.VISIBLE);
        delete.setOnClickListener(this);
        // Clicks on the row itself, not only on the delete icon, reach onClick and focus the count
        // field.
        view.setOnClickListener(this);
        return view;
    }

    @Override
    protected void refresh() {
        if(mData != null){
            foodName.setText(mData.foodName);
        }
        // A count of 0 shows as an empty field. Since setText fires this holder's TextWatcher,
        // refresh also runs afterTextChanged, e.g. count 3 reports (3, 3).
        if(mData == null || mData.count == 0){
            foodNum.setText("");
        }else{
            foodNum.setText(""+mData.count);
        }
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if(id == R.id.ivw_delete){
            if(mFoodEditListener != null){
                mFoodEditListener.onDelete(this);
            }
        }else{
            onSelect();
        }

    }


    public void onSelect(){
        foodNum.setFocusable(true);
        foodNum.setFocusableInTouchMode(true);
        foodNum.requestFocus();    //设置请求焦点
        // Both focus flags are set before requestFocus so the field can take focus, then the soft
        // keyboard opens for it.
        ViewUtil.showSoftInput(mContext,foodNum);
    }



    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {}


    @Override
    public void afterTextChanged(Editable s) {

        int after = 0;

        // Empty text counts as 0; text that Integer.valueOf rejects, including out-of-range input
        // such as 99999999999, also becomes 0.
        if(s != null && s.length() > 0){
            try {
                after = Integer.valueOf(s.toString());
            } catch (NumberFormatException e) {
                after = 0;
            }
        }



        // Without a listener the count is not updated at all. With one, mData must be non-null
        // since it is read unchecked; typing 5 over 2 reports (2, 5) and then stores 5.
        if(mFoodEditListener != null){
            LogManager.e("before:"+mData.count+",after:"+after+"unit="+mData.carbohydrate);
            mFoodEditListener.onFoodChoChange(this,mData.count,after);
            mData.count = after;//赋值为新值

        }
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {}



    private onFoodEditListener mFoodEditListener;
    public interface onFoodEditListener {

        void onFoodChoChange(BaseHolder<FoodCalcBean, RelativeLayout> holder, int before, int after);

        void onDelete(BaseHolder<FoodCalcBean, RelativeLayout> holder);
    }



}
