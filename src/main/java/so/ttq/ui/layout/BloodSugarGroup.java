/*
 * Shows a grid of shared blood-sugar entries, hiding the whole view when there is nothing to show;
 * setData copies the entries into an owned list and attaches a fresh adapter to the grid.
 */
package so.ttq.ui.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

import so.ttq.R;
import so.ttq.adapter.imp.BloodSugarListAdapter;
import so.ttq.domain.bean.share.ShareBloodSugarBean;
import so.ttq.ui.weiget.CustomGridView;

/**
 * 血糖
 */
public class BloodSugarGroup extends FrameLayout {


    private CustomGridView gv_blood_sugar;
    private final List<ShareBloodSugarBean> mData = new ArrayList<ShareBloodSugarBean>();
    private boolean isupdate = true;



    public BloodSugarGroup(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView();
    }

    public BloodSugarGroup(Context context) {
        this(context, null);
    }

    public BloodSugarGroup(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    void initView() {
        View view=LayoutInflater.from(getContext()).inflate(R.layout.item_garden_gridview,null);
        gv_blood_sugar= (CustomGridView) view.findViewById(R.id.ttq_sendshare_bloodsugargrid);
        addView(view);
    }

    /**
     * Null or empty input hides the view and clears the copy; otherwise the view is shown and the
     * grid is rebuilt from a new copy of the input.
     */
    public void setData(List<ShareBloodSugarBean> data){
        if (data==null || data.size()==0){
            setVisibility(View.GONE);
            mData.clear();
        }else {

            setVisibility(View.VISIBLE);
            mData.clear();
            mData.addAll(data);
            // A new adapter is created on every call, backed by mData rather than the caller's
            // list.
            BloodSugarListAdapter adapter = new BloodSugarListAdapter(mData, getContext());
            gv_blood_sugar.setAdapter(adapter);
        }
    }


}
