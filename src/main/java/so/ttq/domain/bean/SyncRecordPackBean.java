/*
 * Result of a record sync: lists of added records, edited records and deleted ids, each starting
 * empty.
 */
package so.ttq.domain.bean;

import java.util.ArrayList;
import java.util.List;

import so.ttq.domain.bean.record.RecordBean;

/**
 * 同步记录的结果: 服务器上新增的, 修改的记录, 和删掉的记录 id
 */
public class SyncRecordPackBean {

    public List<RecordBean> addBgList = new ArrayList<>();
    public List<RecordBean> editBgList = new ArrayList<>();
    public List<Long> delBgList = new ArrayList<>();
}
