/*
 * Builds GET arguments for the getWallMsg method. Lecture, direction and paging values are always
 * sent, while time_point and start_msg_id are each left out when -1.
 */
package so.ttq.v3.activites.voicelessons.protocol;

import java.util.List;

import so.ttq.v3.protocol.AppHttpPrivateGetProtocol;
import so.ttq.v3.protocol.ArgumentsFatory;

public class GetWallMsgProtocol extends AppHttpPrivateGetProtocol {
    private long lecture_id;
    private long page;
    private long page_size;
    private long time_point;
    private long start_msg_id;//上一次查询结束的消息id，-1时不传
    private long direction;//查找方向

    /**
     * Parameters run lecture_id, start_msg_id, direction, page, page_size and time_point, which is
     * not the field order.
     */
    public GetWallMsgProtocol(long lecture_id,long start_msg_id,long direction,long page,long page_size,long time_point){
        this.lecture_id = lecture_id;
        this.page = page;
        this.page_size = page_size;
        this.time_point = time_point;
        this.start_msg_id = start_msg_id;
        this.direction = direction;
    }

    @Override
    protected void editArguments(List<ArgumentsFatory.TextArguments> textArguments) {
        textArguments.add(ArgumentsFatory.create("method","getWallMsg"));
        textArguments.add(ArgumentsFatory.create("lecture_id",lecture_id));
        textArguments.add(ArgumentsFatory.create("direction",direction));
        textArguments.add(ArgumentsFatory.create("page",page));
        textArguments.add(ArgumentsFatory.create("page_size",page_size));
        // With -1 for both optional values, the request holds only method, lecture_id, direction,
        // page and page_size.
        if(-1 != time_point){
            textArguments.add(ArgumentsFatory.create("time_point", time_point));
        }
        if(-1 != start_msg_id){
            textArguments.add(ArgumentsFatory.create("start_msg_id",start_msg_id));
        }
    }
}
