/*
 * Selectable record row showing a title, an optional icon, read-only content text with a unit, and
 * an optional action icon, all inflated from item_type6. Tapping the row hands this holder to the
 * shared RecordEditSelectableManager. The Selecter callbacks onSelected and onCancal switch the
 * highlight view on and off.
 */
package so.ttq.holder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.pelnovia.talnelor.t.tools.er.BasePostionHolder;

import so.ttq.R;
import so.ttq.domain.entry.RecordEntry;
import so.ttq.holder.from.RecordEditSelectableManager;

public abstract class ItemHolderOfType6 extends BasePostionHolder<RecordEntry,LinearLayout>  implements RecordEditSelectableManager.Selecter {


    protected TextView title;
    protected ImageView icon;
    protected ImageView action;
    protected TextView content;
    protected TextView unit;
    /**
     * Shared among the rows of one form. It is assigned after super(context) returns, so it is
     * still null while createView runs.
     */
    protected RecordEditSelectableManager manager;
    protected View mSelectedView;

    protected ItemHolderOfType6(Context context,RecordEditSelectableManager manager, int titleTextRid,int unitTextRid) {
        super(context);
        title.setText(context.getText(titleTextRid));
        unit.setText(context.getText(unitTextRid));
        this.manager = manager;
    }


    protected ItemHolderOfType6(Context context,RecordEditSelectableManager manager, int titleTextRid,int unitTextRid,int iconRid) {
        this(context,manager,titleTextRid,unitTextRid);
        icon.setImageResource(iconRid);
        icon.setVisibility(View.VISIBLE);
    }

    /**
     * The action icon gets its listener only here, so until this call onClick never receives the
     * icon's id.
     */
    public void setActionIcon(int rid){
        action.setImageResource(rid);
        action.setOnClickListener(this);
    }

    @Override
    protected View createView(Context context) {
        View view =  LayoutInflater.from(context).inflate(R.layout.item_type6,null);
        title =  (TextView)view.findViewById(R.id.id_item_textview_01);
        icon =  (ImageView)view.findViewById(R.id.ivw_icon);
        content = (TextView)view.findViewById(R.id.id_item_textview_02);
        unit = (TextView)view.findViewById(R.id.id_item_textview_03);
        mSelectedView = view.findViewById(R.id.id_item_view_01);
        action = (ImageView)view.findViewById(R.id.ivw_action);
        view.setOnClickListener(this);
        return view;
    }

    @Override
    public final void onClick(View v) {
        // Taps on the action icon go to onActionClick and never change selection. Every other tap
        // asks the manager to select this row.
        if(v.getId() == R.id.ivw_action){
            onActionClick(v);
        }else{
            manager.setSelected(this);
        }
    }



    @Override
    public void onCancal() {
        mSelectedView.setSelected(false);
    }

    @Override
    public void onSelected() {
        mSelectedView.setSelected(true);
    }

    public void onActionClick(View v){}

}
