/*
 * Plain data holder for an index payload: activities, a version number and switches, a lecture,
 * shop info and nested BaoliweiEntity links, with no logic. The nested classes are static, so each
 * can be built without an outer instance.
 */
package so.ttq.domain.bean.other;

import java.util.List;

public class IndexCommonBean {

    public List<ActivityBean> data;
    public int menu_ver;
    public int freshman_help;//新手帮助
    public IndexLecture sweet_lecture;
    public ShopInfoBean shop_info;
    public int course_switch;
    public BaoliweiEntity baoliwei;


    public static class BaoliweiEntity {

        public BlwSweet blw_sweet;

        public BlwShop blw_shop;

        public static class BlwSweet {
            public String blw_sweet_img;
            public String blw_sweet_link;
            public int type;
        }

        public static class BlwShop {
            public String blw_shop_img;
            public String blw_shop_link;
            public int type;
        }

    }

    public static class ShopInfoBean {
        public String banner;
        public String live_url;
    }

    public static class IndexLecture {

        public String lecture_title;
        public long lecture_id;
        public String lecture_banner;
        public String intro_url;
        public int attach_goods_id;
        /**
         * Starts at -1 rather than 0, unlike every other numeric field here, so a value that was
         * never assigned stays distinguishable from 0.
         */
        public int live_type = -1;
        public int lecture_status;
        public long start_time;
        public int access_auth;
        public int need_help;
        public int payment_required;

    }
}
