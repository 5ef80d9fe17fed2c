/*
 * Holds a saved item record with its add time, ids, and the share.
 */
package so.ttq.domain.bean.share;

public class ShareCollectBean{

    public long add_time;
    public int id;
    public int src_id;
    public int src_type;
    public NewShareBean newShareBean;
}
