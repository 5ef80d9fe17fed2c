/*
 * Builds one day's rate line: the dateline key becomes dayId, and DayRateLineBean.parseNodes
 * splits the content string into RateEntry nodes.
 */
package so.ttq.analysis.obj;

import cn.pelnovia.talnelor.t.tools.parse.ParseObject;

import java.util.List;

import so.ttq.domain.bean.record.DayRateLineBean;
import so.ttq.domain.entry.RateEntry;

public class DayRateParser extends ParseObject<DayRateLineBean> {
    @Override
    public DayRateLineBean parse() {
        DayRateLineBean bean = new DayRateLineBean();
        bean.dayId = getInt("dateline");
        List<RateEntry> nodes = DayRateLineBean.parseNodes(getString("content"));
        // Appends to mLine, so mLine must already exist once the bean is constructed.
        bean.mLine.addAll(nodes);
        return bean;
    }
}
