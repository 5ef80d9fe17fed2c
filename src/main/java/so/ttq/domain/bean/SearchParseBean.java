/*
 * Groups search hits into three lists by kind; none of them is initialized here.
 */
package so.ttq.domain.bean;

import java.util.List;

/**
 * 搜索结果: 文章, 食物, 用户
 */
public class SearchParseBean {

    public List<ArticleBean> articleList;
    public List<SearchFoodBean> foodList;
    public List<MemberBean> memberList;
}
