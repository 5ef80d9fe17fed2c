/*
 * Holds one blood-glucose result: an analysis text plus lists of recommended courses, articles and
 * goods. The recommendation types come from the course, mall and search packages. Every member is
 * a plain public field with no behaviour.
 */
package so.ttq.domain.bean.record;

import java.util.List;

import so.ttq.tv3.course.bean.CourseListByCategorBean;
import so.ttq.tv3.mall.activites.vip.VipItemBean;
import so.ttq.tv3.search.bean.TtqSearchBean;

public class BloodGlucoseBean {

    public Analyse analyse;
    public List<CourseListByCategorBean> rec_course;
    public List<ArticleRecBean> rec_article;
    public List<GoodsRecBean> rec_goods;


    /**
     * Like the other nested types, this is a non-static inner class, so creating one by hand needs
     * an enclosing BloodGlucoseBean instance.
     */
    public class Analyse {

        public String content;
    }

    public class ArticleRecBean {

        public long id;
        public String title;
        public String title_img;
        public String summary;
        public long add_time;
        public long view_count;
        public long reply_count;
        public String url;
        public String first_page_banner_img;
        public String tag_name;
    }

    public class GoodsRecBean {

        public long goods_id;
        public long goods_sku_id;
        public int status;
        public String name;
        /**
         * Prices and inventory are floats, while vip_info, img_list and superscript reuse the mall
         * and search bean types.
         */
        public float price;
        public float origin_price;
        public String option;
        public int point;
        public int quantity_sold;
        public float inventory;
        public int is_vip;
        public int is_pt;
        public VipItemBean vip_info;
        public String h5_url;
        public List<TtqSearchBean.ImgList> img_list;
        public List<TtqSearchBean.Name> superscript;

    }
}
