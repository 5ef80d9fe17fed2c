/*
 * Declares oral drug type storage: add one, look one up by drug name, list all, and update from a
 * list.
 */
package so.ttq.db.dao;

import cn.pelnovia.talnelor.t.tools.sql.framework.Dao;

import java.util.List;

import so.ttq.domain.bean.other.OralDrugTypeBean;

public interface DrugDao extends Dao {

    void addDrugType(OralDrugTypeBean oralDrugTypeBean);

    OralDrugTypeBean getDrugType(String drugName);

    List<OralDrugTypeBean> getAllDrugTypes();

    void updateDrugType(List<OralDrugTypeBean> beaList);

}
