/*
 * Holds one record's values as flat snake_case fields and converts them into a RecordBean, whose
 * sub-entries group blood sugar, food, mood, memo, photo, sport and insulin data. transform fills
 * a new bean and returns it without changing this object.
 */
package so.ttq.activites;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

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
import so.ttq.helper.PicHelper;
import so.ttq.utils.TDateUtil;

public class RecordDataSource{
	public long id;//唯一编号
	public long dateline;//日期时间戳
	public double blood_glucose;
	public int check_status;//记录测量点
	public int after_meal_time;//餐后时间
	public int carbohydrate;
	public String carbohydrate_desc = "";
	public int icon_value;
	public String memo = "";
	public String src_photo = "";
	public int sport_time;//运动时间
	public String sport_desc = "";//运动描述
	public int insulin_plan;
	public int fasting_insulin_type;//速效胰岛素类型
	public int insulin_type;//长效胰岛素类型
	public int temp_base_rate_unit;//要使用这个字段来区分是胰岛素还是基础率单位
	public double fasting_insulin;
	public double temp_base_rate;
	public double temp_base_rate_time;
	public int correct_insulin_type;//修正胰岛素类型
	public double correct_insulin;//修正胰岛素数值
	public int insulin_sensitizer_id;//胰岛素增敏剂
	public float insulin_sensitizer_number;//胰岛素增敏剂数值
	public int bgm_devices_type=0;//血糖仪类型
	public long bgm_devices_id=0;//血糖仪编号
	public int is_cross_days;//跨天标志
	public List<FoodCalcBean> meal_snapshot;

	/**
	 * Each cast assumes RecordBean already holds sub-entries of these concrete types, otherwise
	 * the cast fails with ClassCastException. Null or empty carbohydrate_desc, memo, src_photo and
	 * sport_desc become "" before use. Insulin fields are renamed on the way: temp_base_rate goes
	 * to insulinValue, temp_base_rate_unit to insulinUnit, correct_insulin_type and
	 * correct_insulin to the modify pair, and the sensitizer id and number to drugId and
	 * drugCount.
	 */
	public RecordBean transform(){
		RecordBean entry = new RecordBean();
		entry.fromType =this.bgm_devices_type;
		entry.fromDeviceId = this.bgm_devices_id;
		entry.mWebId = id;
		// dateline is scaled by 1000 to the millisecond scale that formatyyyyMMdd also gets from
		// System.currentTimeMillis in Plan, so dateline is in seconds; for example 1700000000
		// becomes 1700000000000, and mDayId is derived from that value.
		entry.mDateLine = dateline*1000;
		entry.mDayId = TDateUtil.formatyyyyMMdd(entry.mDateLine);
		entry.isCrossDays = is_cross_days;
		// insulin_plan is written both here and into the insulin entry below.
		entry.insulin_plan = insulin_plan;
		((RecordBloodSugarBean)entry.bloodSugarEntry).value = blood_glucose;
		((RecordBloodSugarBean)entry.bloodSugarEntry).measurePoint = check_status;
		((RecordBloodSugarBean)entry.bloodSugarEntry).afterMealTime = after_meal_time;
		((RecordFoodBean)entry.foodEntry).carbohydrate = carbohydrate;
        ((RecordFoodBean)entry.foodEntry).desc = TextUtils.isEmpty(carbohydrate_desc)?"":carbohydrate_desc;
		// meal_snapshot is stored in plate as a JSON string, serialized with the explicit
		// List<FoodCalcBean> type so each element is written as a FoodCalcBean.
		Gson gson = new GsonBuilder().create();
		((RecordFoodBean)entry.foodEntry).plate = gson.toJson(meal_snapshot, new TypeToken<List<FoodCalcBean>>() {}.getType());
		((RecordMoodBean)entry.moodEntry).value = icon_value;
		((RecordMemoBean)entry.memoEntry).desc = TextUtils.isEmpty(memo)?"":memo;
		// The photo path is set to "" when empty and then passed through
		// PicHelper.formatWebIconUrl.
		String photo = TextUtils.isEmpty(src_photo)?"":src_photo;
		((RecordPhotoBean)entry.photoEntry).path = PicHelper.formatWebIconUrl(photo);
		((RecordSportBean)entry.sportEntry).time = sport_time;
		((RecordSportBean)entry.sportEntry).desc = TextUtils.isEmpty(sport_desc)?"":sport_desc;


		((RecordInsulinBean)entry.insulinEntry).plan = insulin_plan;
		((RecordInsulinBean)entry.insulinEntry).fastingInsulinType = fasting_insulin_type;
		((RecordInsulinBean)entry.insulinEntry).insulinType = insulin_type;
		((RecordInsulinBean)entry.insulinEntry).insulinUnit = temp_base_rate_unit;
		((RecordInsulinBean)entry.insulinEntry).fastingInsulinValue = fasting_insulin;
		((RecordInsulinBean)entry.insulinEntry).insulinValue = temp_base_rate;
		((RecordInsulinBean)entry.insulinEntry).insulinTime = temp_base_rate_time;
		((RecordInsulinBean)entry.insulinEntry).modifyInsulinType = correct_insulin_type;
		((RecordInsulinBean)entry.insulinEntry).modifyInsulinValue = correct_insulin;
		((RecordInsulinBean)entry.insulinEntry).drugId = insulin_sensitizer_id;
		((RecordInsulinBean)entry.insulinEntry).drugCount = insulin_sensitizer_number;

		return entry;
	}
}
