/*
 * Builds an OwnerOfPatientBean profile from one JSON object. Besides many direct field copies, it
 * turns the nested insulin object into a plan model whose insulin-type lists are resolved through
 * the insulin type database engine. The blood sugar target and injection settings go to their own
 * parsers when those objects are present. parserInsulinTypes creates the model and fill populates
 * its lists in place; parse then sets mode and device fields on that model before attaching it to
 * the bean.
 */
package so.ttq.analysis.obj;

import cn.pelnovia.talnelor.t.tools.parse.ParseArray;
import cn.pelnovia.talnelor.t.tools.parse.ParseObject;

import com.belbefen.ttq.patch.ImagePathPatchKit;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import so.ttq.db.engine.InsulinTypeEngine;
import so.ttq.db.engine.imp.TTQDBInsulinTypeEgine;
import so.ttq.domain.bean.other.InsulinTypeBean;
import so.ttq.domain.bean.user.OwnerOfPatientBean;
import so.ttq.v3.activites.plan.v2.PlanContarct;
import so.ttq.v3.activites.plan.v2.PlanMoledImp;

public class ParseOwnerOfPatient extends ParseObject<OwnerOfPatientBean> {
    @Override
    public OwnerOfPatientBean parse() {
        OwnerOfPatientBean bean = new OwnerOfPatientBean();
        bean.memberId = getLong("member_id");
        bean.mobile = getString("mobile");
        bean.icon = ImagePathPatchKit.patchUrl(getString("avatar"));
        bean.nickName = getString("nickname");
        bean.gender = getInt("sex");
        bean.identity = getInt("is_patient");
        bean.plan = getInt("insulin_plan");
        PlanContarct.Moled moled = parserInsulinTypes(getJSONObject("insulin"));
        // Integer division by 24, e.g. 48 gives 2, 24 gives 1, and anything from 0 to 23 gives 0.
        moled.setMode(getInt("base_rate_segment") / 24);
        moled.setCgm_type(getString("cgm_type"));
        moled.setCgm_brand(getString("cgm_brand"));
        moled.setInsulin_pump_type(getString("insulin_pump_type"));

        bean.oralDrugIdList = getString("insulin_sensitizer_list");
        bean.recordItem = getString("record_item_order");

        bean.disablingStartTime = getLong("disabling_start_time");
        bean.durationTime = getLong("duration_time");
        bean.insulinTypesMoled = moled;
        bean.loctionSet = getInt("item_switch_set");
        // Each nested object is parsed by a fresh parser only when present; otherwise the bean
        // field keeps its initial value.
        if (getJSONObject("bg_target_range") != null) {
            bean.bloodSugarTarget = new BloodSugarTargetParser().parse(getJSONObject("bg_target_range"));
        }

        if (getJSONObject("insulin_injection") != null) {
            bean.insulinInjectionBean = new InsulinInjectionParser().parse(getJSONObject("insulin_injection"));
        }

        bean.document_progress = getString("document_progress");
        bean.return_visit_forms = getLong("return_visit_forms");
        bean.shareCount = getLong("share_bg_count");
        bean.fansCount = getLong("fans_count");
        bean.nutritionCount = getLong("nutrition_plan_count");
        bean.friendCount = getLong("friend_count");
        bean.foodCount = getLong("fav_food_count");
        bean.articleCount = getLong("fav_article_count");
        bean.shareCollecCount = getLong("fav_share_count");
        bean.msgCount = getLong("fav_msg_count");
        bean.signature = getString("mental_course");
        // birthday and diagnose_time are read with getLong and scaled by 1000 in long arithmetic.
        bean.birthday = getLong("birthday") * 1000;
        bean.diagnosisTime = getLong("diagnose_time") * 1000;
        bean.height = getInt("height");
        bean.weight = getInt("weight");
        bean.complication = getInt("complication");
        bean.heredity = getInt("heredity");
        bean.laborDegree = getInt("labor_degree");
        bean.hospitalID = getInt("hospital_id");
        bean.hospitalName = getString("hospital_name");
        bean.cityId = getInt("city_id");
        bean.lat = getDouble("lat");
        bean.lng = getDouble("lng");
        bean.level = getInt("level");
        bean.jf = getInt("point_current");
        bean.nowExp = getInt("experience_current");
        bean.maxExp = getInt("experience_upgrade");
        // reg_time is read as an int, and the 1000L literal makes the product a long. A value such
        // as 2000000000 therefore becomes 2000000000000 instead of overflowing int.
        bean.regTime = getInt("reg_time") * 1000L;
        bean.shop_level = getInt("shop_level");
        bean.shop_vip_img = getString("shop_vip_img");
        bean.apply_role_status = getInt("apply_role_status");
        bean.patient_year = getString("patient_year");
        bean.isVIP = getInt("vip_status");
        bean.vip_level = getInt("vip_level");

        // Only the first element of vip_data is read. An absent or empty array leaves vipTitle and
        // sugar_coin untouched.
        JSONArray jsonArray = getJSONArray("vip_data");
        if (jsonArray != null && jsonArray.length() > 0) {
            JSONObject jsonObject = jsonArray.optJSONObject(0);
            bean.vipTitle = jsonObject.optString("vip_title");//VIP名称
            bean.sugar_coin = jsonObject.optString("sugar_coin");//摇钱树架子数量
        }
        bean.sugar_coin_pwd = getString("sugar_coin_pwd");//摇钱是现金密码
        bean.pass_sugar_coin_pwd = getInt("pass_sugar_coin_pwd");//是否存在现金密码
        bean.visit_count = getInt("visit_count");
        return bean;
    }

    /**
     * Reads three sub-objects keyed "1" (pump), "2" (injection) and "4" (premix), each holding a
     * premeal type list and a general type list. It fills the six matching lists of a new
     * PlanMoledImp, using one engine instance for all six fill calls.
     */
    private PlanContarct.Moled parserInsulinTypes(JSONObject jSet) {
        PlanMoledImp moled = new PlanMoledImp();

        InsulinTypeEngine typeEngine = TTQDBInsulinTypeEgine.getInstance();
        // 泵
        JSONObject jPump = ParseObject.parseJSONObject(jSet, "1");
        fill(typeEngine, ParseObject.parseJSONArray(jPump, "pump_premeal_insulin_type"),
                moled.getFastInsulinTypesPump());
        fill(typeEngine, ParseObject.parseJSONArray(jPump, "pump_insulin_type"), moled.getInsulinTypesPump());

        // 注射
        JSONObject jNo = ParseObject.parseJSONObject(jSet, "2");
        fill(typeEngine, ParseObject.parseJSONArray(jNo, "injection_premeal_insulin_type"),
                moled.getFastInsulinTypesBeforeMeal());
        fill(typeEngine, ParseObject.parseJSONArray(jNo, "injection_insulin_type"),
                moled.getInsulinTypesBeforeMeal());

        // 预混
        JSONObject jMix = ParseObject.parseJSONObject(jSet, "4");
        fill(typeEngine, ParseObject.parseJSONArray(jMix, "mix_premeal_insulin_type"),
                moled.getFastInsulinTypesPremix());
        fill(typeEngine, ParseObject.parseJSONArray(jMix, "mix_insulin_type"), moled.getInsulinTypesPremix());

        return moled;
    }

    /**
     * Replaces the contents of types with the insulin types whose ids appear in array, in array
     * order. Id 0 is skipped, and a type already in the list by equals is not added again. So [3,
     * 0, 3, 5] yields the types for 3 and 5 when loadFromId returns equal beans for equal ids. The
     * list is changed in place, so callers pass the model's own list from its getter.
     */
    private void fill(InsulinTypeEngine typeEngine, JSONArray array, List<InsulinTypeBean> types) {
        // Cleared first so the list ends up holding only this array's types.
        types.clear();
        for (int i = 0; i < array.length(); i++) {
            int id = ParseArray.parseInt(array, i, 0);
            if (0 == id) {
                continue;
            }
            InsulinTypeBean type = typeEngine.loadFromId(id);
            if (-1 == types.indexOf(type)) {
                types.add(type);
            }
        }
    }
}
