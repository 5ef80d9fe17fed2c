/*
 * Holds one page of live messages with its time point, direction and paging.
 */
package so.ttq.v3.activites.voicelessons.live;

import java.util.List;

class LiveWapper {
    long time_point;
    int direction;
    List<LiveMsg> list;
    PagerInfo page_info;
}
