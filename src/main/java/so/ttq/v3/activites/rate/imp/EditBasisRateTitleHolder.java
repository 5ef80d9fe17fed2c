/*
 * Shows one section title in a list row whose item view must itself be a TextView.
 */
package so.ttq.v3.activites.rate.imp;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

class EditBasisRateTitleHolder extends RecyclerView.ViewHolder {

    private TextView mView;
    private String mData = "";

    public EditBasisRateTitleHolder(View itemView) {
        super(itemView);
        mView = (TextView) itemView;
    }

    public void setData(String s) {
        this.mData = s;
        refresh();
    }

    public void refresh() {
        // The concatenation turns a null title into the text "null".
        mView.setText("" + mData);
    }
}
