/*
 * Oral drug entry whose type fields (id, order_by, pid, title, value) mirror OralDrugTypeBean,
 * plus a count of that drug. setDrugType and getDrugType move those five fields in each direction
 * and leave count alone, while copy also moves count. Emptiness rests on value alone, and
 * equalsEntry compares only id and count.
 */
package so.ttq.domain.entry;

import so.ttq.domain.bean.other.OralDrugTypeBean;

public abstract class DrugEntry {
    public int id;
    public int order_by;
    public int pid;
    public String title;
    public float value;
    public float count;

    @Override
    public String toString() {
        return "DrugEntry{" +
                "id='" + id + '\''+
                "order_by='" + order_by + '\''+
                "pid='" + pid + '\''+
                "title='" + title + '\''+
                "value='" + value + '\''+
                "count='" + count + '\''+
                '}';
    }

    public boolean isEmpty(){
        // A chosen type with value 0 still counts as empty, whatever count holds.
        return value == 0;
    }

    public void copy(DrugEntry other){
        this.id = other.id;
        this.order_by = other.order_by;
        this.pid = other.pid;
        this.title = other.title;
        this.value = other.value;
        this.count = other.count;
    }

    public boolean equalsEntry(DrugEntry other){
        return this.id == other.id
                && this.count == other.count;
    }

    /**
     * count is left as it was, so switching type keeps the amount already entered.
     */
    public void setDrugType(OralDrugTypeBean oralDrugTypeBean) {
        this.id = oralDrugTypeBean.id;
        this.order_by = oralDrugTypeBean.order_by;
        this.pid = oralDrugTypeBean.pid;
        this.title = oralDrugTypeBean.title;
        this.value = oralDrugTypeBean.value;
    }

    public OralDrugTypeBean getDrugType() {
        // A new bean is built on each call, so changing it does not touch this entry.
        OralDrugTypeBean oralDrugTypeBean = new OralDrugTypeBean();
        oralDrugTypeBean.id = this.id;
        oralDrugTypeBean.order_by = this.order_by;
        oralDrugTypeBean.pid = this.pid;
        oralDrugTypeBean.title = this.title;
        oralDrugTypeBean.value = this.value;
        return oralDrugTypeBean;
    }
}
