/*
 * Holds a list of children and two message strings. Each child carries profile fields, growth
 * records and a rule for whether head size is shown.
 */
package so.ttq.tv3.grow.bean;

import java.util.List;

import so.ttq.v3.ui.atys.growth.GrowthRecord;

public class GrowChildDataBean {

    public String msg1;
    public String msg2;
    public List<GrowChild> list;

    public static class GrowChild {
        public long member_id;
        public long child_id;

        public String name;
        public int sex;
        public int age;
        /**
         * Seconds since the epoch; both the list rows and the form multiply it by 1000 before
         * using it.
         */
        public long birthday;
        public int from_archive;

        public long add_time;
        public long update_time;

        public List<GrowthRecord> growth_record;

        //5岁以内显示头围
        public boolean isHeadSize() {
            return age <= 5;
        }
    }

}
