/*
 * Keeps at most one selected Selecter; selecting a new one cancels the previous one first.
 */
package so.ttq.holder.from;

public class RecordEditSelectableManager {
    public interface Selecter{
        public void onSelected();//被选中执行的方法
        public void onCancal();//取消选中执行的方法
    }

    private Selecter mSelecter;

    public void setSelected(Selecter selecter){
        if(mSelecter!=null){
            mSelecter.onCancal();
            // Reselecting the current one cancels and then re-selects it; passing null just
            // cancels the current one and clears it.
            if(mSelecter==selecter){
                selecter.onSelected();
                return;
            }
        }

        mSelecter = selecter;
        if(selecter!=null){
            selecter.onSelected();
        }
    }

}
