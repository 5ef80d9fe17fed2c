/*
 * Data holder for the daily lucky-draw reply: the remaining draw chances, a draw page URL, and a
 * list of recent winners with their prize details.
 */
package so.ttq.v3.activites.signin;

import java.util.List;

public class DailyLuckyDrawBean {
    public int lucky_draw_chance;
    public String lucky_draw_url;
    public List<LuckyGuys> lucky_guys;

    public class LuckyGuys{
        public String avatar;
        public String nickname;
        public String prize_url;
        public String prize_img;
        public String prize_name;
        public long member_id;
        public long prize_id;
        public long add_time;
    }
}
