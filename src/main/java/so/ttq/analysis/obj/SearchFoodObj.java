/*
 * Maps one food search hit to a SearchFoodBean. The top-level id, summary, title, image and url
 * are read first. Then each nutrient value is read from the nested "extra" object. All nutrient
 * reads share one try block, so a bad key ends extraction partway, but the bean is still returned.
 */
package so.ttq.analysis.obj;

import cn.pelnovia.talnelor.t.tools.parse.ParseObject;

import com.belbefen.ttq.patch.ImagePathPatchKit;

import org.json.JSONException;
import org.json.JSONObject;

import so.ttq.domain.bean.SearchFoodBean;

/**
 * Unit： 搜索食物解析
 */

public class SearchFoodObj extends ParseObject<SearchFoodBean> {


    @Override
    public SearchFoodBean parse() {
        SearchFoodBean bean = new SearchFoodBean();
        bean.id = getString("id");
        bean.summary = getString("summary");
        bean.title = getString("title");
        // Only the image path goes through ImagePathPatchKit before it is stored; the other
        // top-level strings are kept as received.
        bean.title_img = ImagePathPatchKit.patchUrl(getString("title_img"));
        bean.url = getString("url");
        JSONObject jsonObject = getJSONObject("extra");
        // A JSONException stops at the failing key. For example, if "fiber" is missing, calory
        // through fat are already set, while fiber and each later nutrient keep their defaults.
        try {
            // calory, carbohydrate, protein and fat are kept as strings, health_light as an int,
            // and the remaining nutrients as doubles.
            bean.calory = jsonObject.getString("calory");
            bean.carbohydrate = jsonObject.getString("carbohydrate");
            bean.health_light = jsonObject.getInt("health_light");
            bean.protein = jsonObject.getString("protein");
            bean.fat = jsonObject.getString("fat");
            bean.fiber = jsonObject.getDouble("fiber");
            bean.calcium = jsonObject.getDouble("calcium");
            bean.cholesterol = jsonObject.getDouble("cholesterol");
            bean.copper = jsonObject.getDouble("copper");
            bean.gi = jsonObject.getDouble("gi");
            bean.gl = jsonObject.getDouble("gl");
            bean.niacin = jsonObject.getDouble("niacin");
            bean.iron = jsonObject.getDouble("iron");
            bean.kalium = jsonObject.getDouble("kalium");
            bean.magnesium = jsonObject.getDouble("magnesium");
            bean.manganese = jsonObject.getDouble("manganese");
            bean.natrium = jsonObject.getDouble("natrium");
            bean.selenium = jsonObject.getDouble("selenium");
            bean.carotene = jsonObject.getDouble("carotene");
            bean.vitamin_a = jsonObject.getDouble("vitamin_a");
            bean.vitamin_d = jsonObject.getDouble("vitamin_d");
            bean.vitamin_e = jsonObject.getDouble("vitamin_e");
            bean.thiamine = jsonObject.getDouble("thiamine");
            bean.lactoflavin = jsonObject.getDouble("lactoflavin");
            bean.iodine = jsonObject.getDouble("iodine");
            bean.zinc = jsonObject.getDouble("zinc");
            bean.phosphor = jsonObject.getDouble("phosphor");
        } catch (JSONException e) {
            // The exception is only printed, so callers get a partly filled bean rather than an
            // error.
            e.printStackTrace();
        }

        return bean;
    }
}
