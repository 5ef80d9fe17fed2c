/*
 * Turns one record object into a RecordBean whose sub-entries for blood sugar, food, mood, memo,
 * photo, sport and insulin are filled in turn. Each sub-entry field is cast to its concrete bean,
 * so the RecordBean must already hold those concrete instances or the cast throws
 * ClassCastException. The day id is derived from the timestamp after it is scaled.
 */
package so.ttq.analysis.obj;

import cn.pelnovia.talnelor.t.tools.parse.ParseObject;

import com.belbefen.ttq.patch.ImagePathPatchKit;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import so.ttq.domain.bean.record.FoodCalcBean;
import so.ttq.domain.bean.record.RecordBean;
import so.ttq.domain.bean.record.RecordBloodSugarBean;
import so.ttq.domain.bean.record.RecordFoodBean;
import so.ttq.domain.bean.record.RecordInsulinBean;
import so.ttq.domain.bean.record.RecordMemoBean;
import so.ttq.domain.bean.record.RecordMoodBean;
import so.ttq.domain.bean.record.RecordPhotoBean;
import so.ttq.domain.bean.record.RecordSportBean;
import so.ttq.utils.TDateUtil;
import so.ttq.v3.parser.GsonSupport;

public class RecordParser extends ParseObject<RecordBean> {
    @Override
    public RecordBean parse() {
        RecordBean bean = new RecordBean();

        bean.by_type = getInt("bg_type");
        bean.mWebId = getLong("id");
        bean.mDateLine = getLong("dateline") * 1000;
        // Must follow the line above, because formatyyyyMMdd receives the already scaled value;
        // computing it first would format the unscaled number.
        bean.mDayId = TDateUtil.formatyyyyMMdd(bean.mDateLine);
        bean.isCrossDays = getInt("is_cross_days");
        // insulin_plan is read here for the record and again below for the insulin entry, so both
        // carry the same value.
        bean.insulin_plan = getInt("insulin_plan");

        ((RecordBloodSugarBean) bean.bloodSugarEntry).value = getDouble("blood_glucose");
        ((RecordBloodSugarBean) bean.bloodSugarEntry).measurePoint = getInt("check_status");
        //餐后时长
        ((RecordBloodSugarBean) bean.bloodSugarEntry).afterMealTime = getInt("after_meal_time");
        ((RecordFoodBean) bean.foodEntry).carbohydrate = getDouble("carbohydrate");
        ((RecordFoodBean) bean.foodEntry).desc = getString("carbohydrate_desc");

        // When meal_snapshot exists, Gson parses it into FoodCalcBean objects and a plain Gson
        // instance writes them back as JSON. plate thus stores a JSON string holding only what
        // FoodCalcBean maps. When the key is absent, plate is left as the bean set it.
        if (getJSONArray("meal_snapshot") != null){
            List<FoodCalcBean> mealSnapshot = GsonSupport.IMPL.parseJson(getJSONArray("meal_snapshot").toString(),new TypeToken<ArrayList<FoodCalcBean>>() {
            }.getType());
            String json = new GsonBuilder().create().toJson(mealSnapshot, new TypeToken<List<FoodCalcBean>>() {
            }.getType());
            ((RecordFoodBean) bean.foodEntry).plate = json;
        }
        ((RecordMoodBean) bean.moodEntry).value = getInt("icon_value");

        ((RecordMemoBean) bean.memoEntry).desc = getString("memo");
        // The raw src_photo is passed through patchUrl before it becomes the photo entry's path.
        String srcPhoto = getString("src_photo");

        ((RecordPhotoBean) bean.photoEntry).path = ImagePathPatchKit.patchUrl(srcPhoto);

        ((RecordSportBean) bean.sportEntry).time = getInt("sport_time");
        ((RecordSportBean) bean.sportEntry).desc = getString("sport_desc");

        ((RecordInsulinBean) bean.insulinEntry).plan = getInt("insulin_plan");
        ((RecordInsulinBean) bean.insulinEntry).fastingInsulinType = getInt("fasting_insulin_type");
        ((RecordInsulinBean) bean.insulinEntry).insulinType = getInt("insulin_type");
        ((RecordInsulinBean) bean.insulinEntry).insulinUnit = getInt("temp_base_rate_unit");
        ((RecordInsulinBean) bean.insulinEntry).fastingInsulinValue = getDouble("fasting_insulin");
        ((RecordInsulinBean) bean.insulinEntry).insulinValue = getDouble("temp_base_rate");
        ((RecordInsulinBean) bean.insulinEntry).insulinTime = getDouble("temp_base_rate_time");
        ((RecordInsulinBean) bean.insulinEntry).modifyInsulinType = getInt("correct_insulin_type");
        ((RecordInsulinBean) bean.insulinEntry).modifyInsulinValue = getDouble("correct_insulin");
        ((RecordInsulinBean) bean.insulinEntry).drugId = getInt("insulin_sensitizer_id");
        ((RecordInsulinBean) bean.insulinEntry).drugCount = getFloat("insulin_sensitizer_number");

        bean.fromType = getInt("bgm_devices_type");

        return bean;
    }
}
