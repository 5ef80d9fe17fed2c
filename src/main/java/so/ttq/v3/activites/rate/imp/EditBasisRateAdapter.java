/*
 * Builds the list for editing one day's rate slots: a header row, two title rows and one editable
 * row per slot, either 24 hourly or 48 half-hourly. The constructor fills the slot list once from
 * the mode. getItemViewType and getData turn list positions into slot indexes by skipping the
 * header, the first title and, for the second half, the middle title. setValues and sameAsAbove
 * change slot values in place and then redraw the whole list.
 */
package so.ttq.v3.activites.rate.imp;

import android.content.Context;
import android.text.InputFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.IntDef;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import so.ttq.R;
import so.ttq.helper.EditHelper;
import so.ttq.v3.activites.rate.EditBasisRateContarct;

public class EditBasisRateAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Any mode other than these two gives zero slots, so the list holds only the header and the
     * two titles.
     */
    @IntDef({MODE_24, MODE_48}) @interface ModeDef {}
    public static final int MODE_24 = 1;
    public static final int MODE_48 = 2;

    static final int TYPE_ITEM = 0;
    static final int TYPE_HEAD = 1;
    static final int TYPE_TITLE = 2;

    private final Context mContext;
    private final List<EditBasisRateContarct.Moled> mMoleds;
    /**
     * The same filter instance is handed to every item holder created in onCreateViewHolder.
     */
    private final InputFilter mInputFilter;
    private final EditBasisRateContarct.OnViewCallback mCallback;

    private final boolean isShowLine;
    private final int mMaxCount;
    private final int mMode;

    public int getMode() {
        return mMode;
    }

    public EditBasisRateAdapter(Context context, EditBasisRateContarct.OnViewCallback callback, int mode, boolean isShowLine) {
        mContext = context;
        mCallback = callback;
        mMode = mode;
        this.isShowLine = isShowLine;
        mMaxCount = optionCount(mode);
        mMoleds = new ArrayList<>();
        mInputFilter = new EditHelper.DecimalsMaxMinFilter(0.0, 3.3, 3);
        for (int i = 0; i < mMaxCount; i++) {
            mMoleds.add(optionMoled(mode, i));
        }
    }

    public List<EditBasisRateContarct.Moled> getData(){
        return mMoleds;
    }

    /**
     * Writes values[i] into slot i. The array must not be null or longer than the slot list; a
     * shorter array leaves the remaining slots unchanged.
     */
    public void setValues(double[] values) {
        for (int i = 0; i < values.length; i++) {
            mMoleds.get(i).setValue(values[i]);
        }
        notifyDataSetChanged();
    }

    /**
     * Gives -1 at the header (position 0) and the first title (position 1), because getData
     * returns null there.
     */
    public int positionToIndex(int position){
        EditBasisRateContarct.Moled data = getData(position);
        return mMoleds.indexOf(data);
    }

    /**
     * Walks upward from pos, collecting zero slots until it finds a non-zero value, then fills the
     * collected slots with that value. Example: positions 5, 6 and 7 hold 0.5, 0 and 0;
     * sameAsAbove(7) collects 7 and 6, stops at 5 and sets both to 0.5. If pos is already
     * non-zero, nothing changes.
     */
    public void sameAsAbove(int pos) {
        double value = 0;
        List<EditBasisRateContarct.Moled> brms = new ArrayList<>();
        for (int i = pos; i >= 0; i--) {
            EditBasisRateContarct.Moled data = getData(i);
            if (null == data) continue;
            value = data.getValue();
            if (0 != value) break;
            brms.add(data);
        }
        int count = brms.size();
        for (int i = 0; i < count; i++) {
            EditBasisRateContarct.Moled data = brms.get(i);
            data.setValue(value);
        }
        notifyDataSetChanged();
    }

    /**
     * Slot i spans minutes i*size to (i+1)*size. In MODE_24, slot 3 covers 180 to 240; in MODE_48,
     * slot 3 covers 90 to 120.
     */
    protected EditBasisRateContarct.Moled optionMoled(int mode, int i) {
        if(mode == MODE_24){
            return new EditBasisRateMoledImp(i * 60, (i+1) * 60);
        }if(MODE_48 == mode){
            return new EditBasisRateMoledImp(i * 30, (i+1) * 30);
        }
        return new EditBasisRateMoledImp(0, 0);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        switch (viewType) {
            case TYPE_HEAD: {
                View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_edit_basis_rate_head, parent, false);
                holder = new EditBasisRateHeadViewHolder(v, mCallback, isShowLine, mMode == MODE_48);
                break;
            }
            case TYPE_ITEM: {
                View v;
                v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_edit_basis_rate, parent, false);
                holder = new EditBasisRateViewHolder(v, this, mCallback, mInputFilter);
                break;
            }
            default: {
                View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_edit_basis_rate_title, parent, false);
                holder = new EditBasisRateTitleHolder(v);
                break;
            }
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int type = getItemViewType(position);
        switch (type) {
            case TYPE_HEAD: {
                break;
            }
            case TYPE_ITEM: {
                EditBasisRateViewHolder vh = (EditBasisRateViewHolder) holder;
                vh.setData(getData(position));
                break;
            }
            case TYPE_TITLE: {
                EditBasisRateTitleHolder th = (EditBasisRateTitleHolder) holder;
                // Position 1 gets the first title; the middle title gets the second.
                th.setData((1 == position) ? mContext.getResources().getString(R.string.edit_basis_rate_title_01)
                        : mContext.getResources().getString(R.string.edit_basis_rate_title_02));
                break;
            }
        }
    }

    /**
     * With 24 slots the middle title sits at position 14. Positions 2 to 13 map to slots 0 to 11,
     * and positions 15 to 26 map to slots 12 to 23. Indexes that fall outside the list return null
     * through the catch.
     */
    protected EditBasisRateContarct.Moled getData(int position) {
        EditBasisRateContarct.Moled data;
        try {
            // 分割线2条
            if(position > (mMaxCount/2) + 2){
                data = mMoleds.get(position - 3);
            }else {
                data = mMoleds.get(position - 2);
            }
        } catch (Exception e) {
            return null;
        }
        return data;
    }

    @Override
    public int getItemViewType(int position) {
        if (0 == position) {
            return TYPE_HEAD;
        }
        if (1 == position) {
            return TYPE_TITLE;
        }
        // The second title follows the header, the first title and mMaxCount/2 slot rows.
        if(position == (mMaxCount/2) + 2){
            return TYPE_TITLE;
        }
        return TYPE_ITEM;
    }

    @Override
    public int getItemCount() {
        return getCount();
    }

    protected int getCount() {
        try {
            // Adds three rows for the header and both titles: 27 rows for 24 slots, 51 for 48.
            return mMaxCount + 3;
        } catch (Exception e) {
            return 3;
        }
    }

    public static int optionCount(@ModeDef int mode) {
        if (MODE_24 == mode) {
            return 24;
        }
        if (MODE_48 == mode) {
            return 48;
        }
        return 0;
    }

    /**
     * Any size other than 48 falls back to the 24-slot mode.
     */
    public static int sizeToMode(int size) {
        if (48 == size) {
            return MODE_48;
        }
        return MODE_24;
    }
}
