/*
 * Plain data for one help category, holding its name and id along with the HelpItem entries listed
 * under it.
 */
package so.ttq.tv3.customerservice.protocol;

import java.util.List;

/**
 * 用户帮助
 */
public class UserHelpBean {

    public String class_name;
    public long class_id;
    public List<HelpItem> src_list;

    /**
     * Because it is not static, each HelpItem instance needs an enclosing UserHelpBean.
     */
    public class HelpItem {
        /**
         * src_type : 1 视频，其他为链接
         */

        public String title;
        public String src;
        public String title_img;
        public long view_count;
        public long add_time;
        public int src_type;
    }
}
