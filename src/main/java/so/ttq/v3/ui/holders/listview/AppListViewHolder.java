/*
 * Wraps a list row's root view and lets subclasses fetch children cast to the assigned type, so
 * fields need no explicit casts.
 */
package so.ttq.v3.ui.holders.listview;

import android.view.View;

/**
 * Listview的多条目的ViewHolder类
 */
public abstract class AppListViewHolder {

    private final View root;

    public AppListViewHolder(View root) {
        this.root = root;
    }

    public final View getView(){
        return root;
    }

    @SuppressWarnings("unchecked")
    public final  <V extends View> V findViewById(int viewID){
        return (V) getView().findViewById(viewID);
    }




}
