/*
 * Shows a mixed ListView of section titles and insulin types, choosing the row kind from each
 * item's class: String items become title rows and all other items become insulin rows. getView
 * reuses a recycled row's holder only when it last showed the same kind of row. Subclasses then
 * set each insulin row's selected state through effectSelected. They also decide through
 * triggerMode whether a tapped bean changes anything, and trigger turns that into the isChange
 * flag plus a redraw, while getResult returns the chosen beans.
 */
package so.ttq.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import cn.pelnovia.talnelor.t.tools.adpater.listview.DefualtAdapter;
import cn.pelnovia.talnelor.t.tools.er.BaseHolder;
import cn.pelnovia.talnelor.t.tools.er.BasePostionHolder;

import java.util.ArrayList;
import java.util.List;

import so.ttq.domain.bean.other.InsulinTypeBean;
import so.ttq.holder.item.ItemInsulinTypeHolder;
import so.ttq.holder.item.ItemTitleHolder;

public abstract class InsulinTypeAdapter extends DefualtAdapter<ListView,Object>{
    /**
     * Both values are fixed at construction and exposed to subclasses.
     */
    protected   final   int selectedCount;
    protected   final   boolean unCheck;
    public  InsulinTypeAdapter(Context mContext, ListView mDisplayView, List<Object> mData,int selectedCount,boolean unCheck) {
        super(mContext, mDisplayView, mData);
        this.selectedCount = selectedCount;
        this.unCheck = unCheck;
    }

    @Override
    protected BasePostionHolder getDefualtHolder(Context mContext) {
        return  new ItemInsulinTypeHolder(mContext,this);
    }

    /**
     * Builds a fresh holder for a row kind; any value other than TYPE_TITLE, including unknown
     * ones, falls through default to an insulin-type holder.
     */
    public BasePostionHolder option(int type) {
        switch(type){
            default:
            case  TYPE_BEAN:
                return  getDefualtHolder(mContext);
            case  TYPE_TITLE:
                return new ItemTitleHolder(mContext);
        }

    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Object obj = mData.get(position);
       final int type =  checkObject(obj);
        BasePostionHolder baseHolder = null;
        if(convertView==null){
            baseHolder = option(type);
        }else{
            // A recycled view keeps its holder under BaseHolder.HOLDER_TAG. If that holder last showed
            // the other kind of row, a new holder is built instead.
            baseHolder = (BasePostionHolder) convertView.getTag(BaseHolder.HOLDER_TAG);
            int temp =  checkObject(baseHolder.getData());
            if(type!=temp){
                baseHolder = option(type);
            }
        }
        baseHolder.setPostion(position);
        baseHolder.setData(obj);
        addDisplayHolder(baseHolder);
        // Only insulin rows get a selected state. The cast assumes every non-String item in the
        // data is an InsulinTypeBean.
        switch (type){
            case  TYPE_BEAN:
                ItemInsulinTypeHolder holder = (ItemInsulinTypeHolder) baseHolder;
                     holder.setSelected(effectSelected(holder,(InsulinTypeBean)obj));
                break;
        }
        return baseHolder.getView();
    }
    /**
     * Classifies purely by runtime type: a String is a title, and anything else, null included, is
     * a bean.
     */
    private int checkObject(Object obj){
        if(obj instanceof String) return TYPE_TITLE;
        return TYPE_BEAN;
    }
    public static   final   int TYPE_BEAN = 0;
    public static   final   int TYPE_TITLE = 1;

    protected   abstract  boolean effectSelected(ItemInsulinTypeHolder holder, InsulinTypeBean obj);


    protected   abstract boolean triggerMode(InsulinTypeBean bean);
    public  abstract ArrayList<InsulinTypeBean> getResult();
     /**
      * The list is redrawn and isChange set only when triggerMode reports a change, so a refused
      * tap leaves both untouched.
      */
     public void  trigger(InsulinTypeBean bean){
         if(triggerMode(bean)) {
             isChange = true;
             notifyDataSetChanged();
         }
    }
    /**
     * Set by trigger and never cleared by this class; callers reset it through setIsChange.
     */
    protected boolean isChange;
    public boolean isChange(){
        return  isChange;
    }

    public void setIsChange(boolean isChange) {
        this.isChange = isChange;
    }
}
