/*
 * Holds one parsed search response as public fields with no logic. It carries the suggested words
 * and a separate list per result category: articles, foods, FM articles, shares, members, goods
 * and lectures. The nested classes describe the audio article entries and the goods entries, each
 * good with its image list and superscript labels. Any list may be absent from a response; the
 * share loader checks shareList for null before use.
 */
package so.ttq.tv3.search.bean;

import java.util.List;

import so.ttq.domain.bean.ArticleBean;
import so.ttq.domain.bean.MemberBean;
import so.ttq.domain.bean.SearchFoodBean;
import so.ttq.domain.bean.share.NewShareBean;

//启思搜索
public class TtqSearchBean {

    public List<String> words;

    public List<ArticleBean> articleList;//知识传送者
    public List<SearchFoodBean> foodList;//健康食代
    public List<ArticleFMList> articleFMList;//知识传送者
    public List<NewShareBean> shareList;//分享人圈
    public List<MemberBean> memberList;
    /**
     * An inner, non-static class, so in Java each instance belongs to an enclosing TtqSearchBean;
     * lectureList entries use this same shape.
     */
    public class ArticleFMList{
        public long id;
        public String title;
        public String title_img;
        public String url;
        public String excerpt;
        public long create_time;
        public int view_count;
        public String content;
        public int play_count;
        public String audio_url;


        //fm
        public long duration_time;
        public int play_time;
    }
    /**
     * Goods results; each entry has its own images and superscript labels.
     */
    public List<GoodsList> goodsLists;


    public class GoodsList{

        public long goods_id;
        public long goods_sku_id;
        public String name;
        public float price;
        public float sugar_price;
        public int inventory;
        public int quantity_sold;
        public List<ImgList> img_list;
        public List<Name> superscript;
        public String h5_url;
        public int is_pt;

    }
    /**
     * One media item of a good; goods_id links it back to its GoodsList entry.
     */
    public class ImgList{
        public long id;
        public long goods_id;
        public String src;
        public int is_show;
        public int play_type;
        public String play_url;
    }
    public class Name{
        public String name;
    }
    /**
     * Lecture results, stored in the same shape as the FM article entries.
     */
    public List<ArticleFMList> lectureList;
}
