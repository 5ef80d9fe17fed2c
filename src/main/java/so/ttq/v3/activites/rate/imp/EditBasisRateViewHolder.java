/*
 * Binds one editable rate row in a RecyclerView: it shows the Moled's formatted time, its value to
 * three decimals, and a button that calls the adapter's sameAsAbove and then reports code 4.
 * Tapping the row focuses the edit field and forces the keyboard. Losing focus parses the text
 * into the Moled, redraws, and reports the value and its mapped index through OnViewCallback with
 * code 3. setData must run before refresh or any focus change, since both read mMoled.
 */
package so.ttq.v3.activites.rate.imp;

import android.os.Bundle;
import android.text.InputFilter;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.pelnovia.talnelor.t.tools.utils.ViewUtil;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

import so.ttq.R;
import so.ttq.ui.imp.TouchHoldEditText;
import so.ttq.v3.activites.rate.EditBasisRateContarct;

class EditBasisRateViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnFocusChangeListener {
    private       EditBasisRateAdapter       mAdapter;
    private       EditBasisRateContarct.Moled mMoled;
    private final TextView                   mTime;
    private final TouchHoldEditText          mEdit;
    private final View                       mView;
    private       EditBasisRateContarct.OnViewCallback mCallback;

    public EditBasisRateViewHolder(View itemView, EditBasisRateAdapter adapter, EditBasisRateContarct.OnViewCallback callback, InputFilter inputFilter) {
        super(itemView);

        this.mCallback = callback;
        this.mAdapter = adapter;
        mTime = (TextView) ViewUtil.$(itemView, R.id.id_edit_basis_rate_item_time);
        mView = ViewUtil.$(itemView, R.id.id_edit_basis_rate_item_btn01);
        mEdit = (TouchHoldEditText) ViewUtil.$(itemView, R.id.id_edit_basis_rate_item_edit);
        mEdit.setTouchable(false);
        mEdit.setFilters(new InputFilter[]{inputFilter});

        this.itemView.setOnClickListener(this);
        mEdit.setOnFocusChangeListener(this);
        mView.setOnClickListener(this);
    }

    /**
     * 设置数据
     */
    public void setData(EditBasisRateContarct.Moled moled) {
        mMoled = moled;
        refresh();
    }

    /**
     * 刷新显示
     */
    public void refresh() {
        mTime.setText(mMoled.format());
        // Locale.US keeps a dot as the decimal separator, so Double.parseDouble in onFocusChange
        // can read the text back; a value of 0.1234 shows as 0.123.
        mEdit.setText(new DecimalFormat("0.000", new DecimalFormatSymbols(Locale.US)).format(mMoled.getValue()));
        // Adapter position 2 always hides and disables the button; any other row shows it only
        // while its value is exactly 0.
        if (2 == getAdapterPosition()) {
            mView.setVisibility(View.INVISIBLE);
            mView.setEnabled(false);
        } else if (0D == mMoled.getValue()) {
            mView.setVisibility(View.VISIBLE);
            mView.setEnabled(true);
        } else {
            mView.setVisibility(View.INVISIBLE);
            mView.setEnabled(false);
        }
    }

    @Override
    public void onClick(View v) {

        if (v == mView) {
            mAdapter.sameAsAbove(getAdapterPosition());
            if (null != this.mCallback)
                this.mCallback.onCallback(4, null);
        } else {
            mEdit.requestFocus();
            ViewUtil.forceShowSoftInput(mEdit.getContext(), mEdit);
        }
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            // A zero value clears the field so typing starts fresh; the caret then moves to the
            // end of whatever text remains.
            if (0D == mMoled.getValue()) {
                this.mEdit.setText("");
            }
            this.mEdit.setSelection(this.mEdit.length());
        } else {
            String value = mEdit.getText().toString().trim();
            // Empty or malformed text makes parseDouble throw NumberFormatException, so doble
            // stays 0 and the row is stored as 0, which also shows the button again on refresh.
            double doble = 0D;
            try {
                doble = Double.parseDouble(value);
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
            mMoled.setValue(doble);
            refresh();

            if (null != mCallback) {
                // The callback gets the index from positionToIndex rather than the raw adapter
                // position.
                int index = mAdapter.positionToIndex(getAdapterPosition());
                Bundle bundle = new Bundle();
                bundle.putDouble(EditBasisRateContarct.View.MARK_DATA_VALUE, doble);
                bundle.putInt(EditBasisRateContarct.View.MARK_DATA_INDEX, index);
                mCallback.onCallback(3, bundle);
            }
        }
    }

}
