/*
 * A spinner row that shows its String data unchanged, in the same item_custom_spinnar_type1 layout
 * that the other spinner holders inflate.
 */
package so.ttq.holder.spinnar;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import cn.pelnovia.talnelor.t.tools.er.BasePostionHolder;

import so.ttq.R;

/**
 * 下拉选择框的一行: 显示文字
 */
public class PlanSpinnarHolder extends BasePostionHolder<String, TextView> {

    public PlanSpinnarHolder(Context context) {
        super(context);
    }

    @Override
    protected View createView(Context context) {
        return LayoutInflater.from(context).inflate(R.layout.item_custom_spinnar_type1, null);
    }

    @Override
    protected void refresh() {
        // A null mData just clears the text, because TextView accepts null.
        mView.setText(mData);
    }
}
