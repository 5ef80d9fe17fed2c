/*
 * A follow-up visit record with date, memo, times and photos; it is Serializable along with its
 * photo items.
 */
package so.ttq.domain.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 复诊记录
 */
public class SubsequentVisitDataObjBean implements Serializable {

    public int id;
    public String member_id;
    /**
     * 复诊时间, 秒; 0 为未选择
     */
    public int rv_date;
    public String memo;
    public long add_time;
    public String update_time;
    /**
     * Starts empty rather than null.
     */
    public List<SubsequentVisitDataBean> picList = new ArrayList<>();
}
