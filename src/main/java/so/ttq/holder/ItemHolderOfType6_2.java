/*
 * Record row with a title, an optional icon, content, a unit and an action icon from item_type6_2,
 * built on BasePositionHolderImp with a RecyclerView. Highlighting follows the base focus calls:
 * getFocus marks the highlight view selected and clearFocus unmarks it, each after the base
 * behaviour runs. The Selecter callbacks are empty, and a tap on the body only calls onSelected,
 * so a subclass must override it to react.
 */
package so.ttq.holder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import so.ttq.R;
import so.ttq.domain.entry.RecordEntry;
import so.ttq.holder.from.BasePositionHolderImp;
import so.ttq.holder.from.RecordEditSelectableManager;

public abstract class ItemHolderOfType6_2 extends BasePositionHolderImp<RecordEntry,LinearLayout>  implements RecordEditSelectableManager.Selecter {


    protected TextView title;
    protected ImageView icon;
    public ImageView action;
    protected TextView content;
    protected TextView unit;
    protected RecordEditSelectableManager manager;
    protected View mSelectedView;

    protected ItemHolderOfType6_2(Context context, RecordEditSelectableManager manager, int titleTextRid, int unitTextRid, RecyclerView recyclerView) {
        super(context,recyclerView);
        title.setText(context.getText(titleTextRid));
        unit.setText(context.getText(unitTextRid));
    }


    protected ItemHolderOfType6_2(Context context, RecordEditSelectableManager manager, int titleTextRid, int unitTextRid, int iconRid, RecyclerView recyclerView) {
        this(context,manager,titleTextRid,unitTextRid,recyclerView);
        icon.setImageResource(iconRid);
        icon.setVisibility(View.VISIBLE);
    }

    /**
     * Sets the icon and registers this holder as its listener. Before this call the icon has no
     * listener of its own.
     */
    public void setActionIcon(int rid){
        action.setImageResource(rid);
        action.setOnClickListener(this);
    }

    @Override
    protected View createView(Context context) {
        View view =  LayoutInflater.from(context).inflate(R.layout.item_type6_2,null);
        title =  (TextView)view.findViewById(R.id.id_item_textview_01);
        icon =  (ImageView)view.findViewById(R.id.ivw_icon);
        content = (TextView)view.findViewById(R.id.id_item_textview_02);
        unit = (TextView)view.findViewById(R.id.id_item_textview_03);
        mSelectedView = view.findViewById(R.id.id_item_view_01);
        action = (ImageView)view.findViewById(R.id.ivw_action);
        view.setOnClickListener(this);
        return view;
    }

    public void onActionClick(View v){}
    @Override
    public void onSelected(){}
    @Override
    public void onCancal(){}

    @Override
    public final void onClick(View v) {
        // Taps on the action icon go to onActionClick. Any other tap calls onSelected, which does
        // nothing unless a subclass overrides it and does not take focus by itself.
        if(v.getId() == R.id.ivw_action){
            onActionClick(v);
        }else{
            onSelected();
        }
    }


    @Override
    public void getFocus() {
        // The base call runs first and the highlight follows; clearFocus below keeps the same
        // order.
        super.getFocus();
        mSelectedView.setSelected(true);
    }


    @Override
    public void clearFocus(boolean closeSoft) {
        super.clearFocus(closeSoft);
        mSelectedView.setSelected(false);
    }




}
