/*
 * Builds one MyCollectBean from a favourite's JSON object. Top-level fields are read through the
 * ParseObject base getters, then the optional extra object fills the nutrition fields through
 * org.json getters. A failure inside that block is printed, and the partly filled bean is still
 * returned.
 */
package so.ttq.analysis.array;

import cn.pelnovia.talnelor.t.tools.parse.ParseObject;

import com.belbefen.ttq.patch.ImagePathPatchKit;

import org.json.JSONException;
import org.json.JSONObject;

import so.ttq.domain.bean.other.MyCollectBean;

/**
 * 解析单条我的收藏
 */
public class MyCollectsParser extends ParseObject<MyCollectBean> {
    @Override
    public MyCollectBean parse() {

        // A new bean is created on every call, so results from earlier elements are never shared.
        MyCollectBean myCollectBean = new MyCollectBean();
        myCollectBean.id = getLong("id");
        myCollectBean.title = getString("title");
        myCollectBean.title_img = ImagePathPatchKit.patchUrl(getString("title_img"));
        myCollectBean.summary = getString("summary");
        myCollectBean.src_id = getLong("src_id");
        myCollectBean.src_type = getLong("src_type");
        myCollectBean.add_time = getLong("add_time");
        myCollectBean.html_url = getString("html_url");

        // When getJSONObject yields null, the whole nutrition block is skipped and those fields
        // keep their default values.
        JSONObject jsonObject = getJSONObject("extra");
        if (jsonObject != null) {
            // The org.json getters throw JSONException on a missing key or a value they cannot
            // convert, and the assignments run in order, so one failure stops the rest: if fiber
            // is missing, calory through fat are set but fiber through phosphor keep their
            // defaults.
            try {
                myCollectBean.calory = jsonObject.getString("calory");
                myCollectBean.carbohydrate = jsonObject.getString("carbohydrate");
                myCollectBean.health_light = jsonObject.getInt("health_light");
                myCollectBean.protein = jsonObject.getString("protein");
                myCollectBean.fat = jsonObject.getString("fat");
                myCollectBean.fiber = jsonObject.getDouble("fiber");
                myCollectBean.calcium = jsonObject.getDouble("calcium");
                myCollectBean.cholesterol = jsonObject.getDouble("cholesterol");
                myCollectBean.copper = jsonObject.getDouble("copper");
                myCollectBean.gi = jsonObject.getDouble("gi");
                myCollectBean.gl = jsonObject.getDouble("gl");
                myCollectBean.niacin = jsonObject.getDouble("niacin");
                myCollectBean.iron = jsonObject.getDouble("iron");
                myCollectBean.kalium = jsonObject.getDouble("kalium");
                myCollectBean.magnesium = jsonObject.getDouble("magnesium");
                myCollectBean.manganese = jsonObject.getDouble("manganese");
                myCollectBean.natrium = jsonObject.getDouble("natrium");
                myCollectBean.selenium = jsonObject.getDouble("selenium");
                myCollectBean.carotene = jsonObject.getDouble("carotene");
                myCollectBean.vitamin_a = jsonObject.getDouble("vitamin_a");
                myCollectBean.vitamin_d = jsonObject.getDouble("vitamin_d");
                myCollectBean.vitamin_e = jsonObject.getDouble("vitamin_e");
                myCollectBean.thiamine = jsonObject.getDouble("thiamine");
                myCollectBean.lactoflavin = jsonObject.getDouble("lactoflavin");
                myCollectBean.iodine = jsonObject.getDouble("iodine");
                myCollectBean.zinc = jsonObject.getDouble("zinc");
                myCollectBean.phosphor = jsonObject.getDouble("phosphor");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return myCollectBean;
    }
}
