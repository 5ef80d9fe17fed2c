/*
 * Declares access to DybgBean records: the last one, one day's or recent days' records for a mac,
 * and batch update and insert returning ints.
 */
package so.ttq.db.dao;

import cn.pelnovia.talnelor.t.tools.sql.framework.Dao;

import java.util.List;

import so.ttq.domain.bean.device.DybgBean;

public interface DyBGDao extends Dao {

	DybgBean getLastDybgBean();

    List<DybgBean> findOneDayRecords(String mac, long dayId);

    List<DybgBean> findRecentDaysRecords(String mac, int days);

    int updateRecord(String mac, List<DybgBean> beans);

	int insertRecords(List<DybgBean> beans);

}
