/*
 * Converts a JSON array of food search results into SearchFoodBean items, delegating each element
 * object to one SearchFoodObj created in the constructor.
 */
package so.ttq.analysis.array;

import cn.pelnovia.talnelor.t.tools.parse.ParseArray;

import org.json.JSONObject;

import so.ttq.analysis.obj.SearchFoodObj;
import so.ttq.domain.bean.SearchFoodBean;

public class SearchFood extends ParseArray<SearchFoodBean> {


    SearchFoodObj searchParseObj;
    public SearchFood(){
        super();
        searchParseObj=new SearchFoodObj();
    }

    @Override
    protected SearchFoodBean parseObject(JSONObject obj) {
        return searchParseObj.parse(obj);
    }




}
