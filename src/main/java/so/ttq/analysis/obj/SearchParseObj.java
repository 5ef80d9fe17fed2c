/*
 * Assembles a search result page from three sibling arrays, articleList, foodList and memberList,
 * each handed to its own array parser.
 */
package so.ttq.analysis.obj;

import cn.pelnovia.talnelor.t.tools.parse.ParseObject;

import so.ttq.analysis.array.ArticleArr;
import so.ttq.analysis.array.MemberArr;
import so.ttq.analysis.array.SearchFood;
import so.ttq.domain.bean.SearchParseBean;

/**
 * Unit： 搜索结果解析
 */

public class SearchParseObj extends ParseObject<SearchParseBean> {

    /**
     * The three element parsers are created once with this object and reused on every parse call.
     */
    SearchFood searchFood = new SearchFood();
    ArticleArr articleArr = new ArticleArr();
    MemberArr memberarr = new MemberArr();

    @Override
    public SearchParseBean parse() {
        SearchParseBean result = new SearchParseBean();
        // Each list is parsed independently from its own key; no list depends on another.
        result.articleList = articleArr.parse(getJSONArray("articleList"));
        result.foodList = searchFood.parse(getJSONArray("foodList"));
        result.memberList = memberarr.parse(getJSONArray("memberList"));
        return result;
    }
}
