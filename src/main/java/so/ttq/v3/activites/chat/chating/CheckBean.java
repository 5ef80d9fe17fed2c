/*
 * Plain holder of a chat id with its version, filter time and need_del flag.
 */
package so.ttq.v3.activites.chat.chating;

public class CheckBean {

    public long chat_id, version, filter_time;
    public int need_del;
}
