/*
 * Reads an oral drug type entry into an OralDrugTypeBean: an integer id, ordering, parent id and
 * value, plus a title string.
 */
package so.ttq.analysis.obj;

import cn.pelnovia.talnelor.t.tools.parse.ParseObject;

import so.ttq.domain.bean.other.OralDrugTypeBean;

public class DrugTypeObj extends ParseObject<OralDrugTypeBean> {
    @Override
    public OralDrugTypeBean parse() {
        OralDrugTypeBean oralDrugTypeBean = new OralDrugTypeBean();
        oralDrugTypeBean.id = getInt("id");
        oralDrugTypeBean.order_by = getInt("order_by");
        oralDrugTypeBean.pid = getInt("pid");
        oralDrugTypeBean.value = getInt("value");
        oralDrugTypeBean.title = getString("title");

        return oralDrugTypeBean;
    }
}
