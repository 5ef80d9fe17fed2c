/*
 * Represents a food item that carries macronutrients, micronutrients and UI flags. It can be
 * passed between Android components as a Parcelable and is also Serializable. Two static factories
 * build lists of it from collected items and from search results, and getCho pulls a carbohydrate
 * figure out of a text summary. Equality and hashing depend only on id, so collections treat two
 * items with the same non-empty id as the same item.
 */
package so.ttq.domain.bean.record;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import so.ttq.domain.bean.SearchFoodBean;
import so.ttq.domain.bean.other.MyCollectBean;

public class FoodCalcBean implements Parcelable, Serializable {
    private static final String TAG = "FoodCalcBean";


    public String title;
    public String title_img;
    public String imgUrl;
    public String id;

    /**
     * When non-zero, src_id is also what getFoodCalcBeanFromCollect puts into id.
     */
    public int src_id;
    public String foodName;
    /**
     * The four macronutrients are floats, while fiber and the nutrient fields below are doubles.
     * The Parcel code must use the read and write call that matches each field's type.
     */
    public float carbohydrate;
    public float protein;
    public float fat;
    public float energy;
    public double fiber;

    public int count;
    //判断是否添加了菜的标识
    public int isAdd;
    //重量
    public int weight;
    public long food_id;


    /**
     * recipes_id starts at -1 and type at 0, and both are written and read explicitly, so they
     * survive parceling.
     */
    public long recipes_id = -1;         // 菜谱 id
    public int type = 0;


    public double cholesterol;
    public double calcium;
    public double copper;
    public double gi;
    public double gl;
    public double niacin;
    public double iron;
    public double kalium;
    public double magnesium;
    public double manganese;
    public double natrium;
    public double selenium;
    public double carotene;
    public double vitamin_a;
    public double vitamin_c;
    public double vitamin_d;
    public double vitamin_e;
    public double thiamine;
    public double lactoflavin;
    public double iodine;
    public double zinc;
    public double phosphor;

    public FoodCalcBean() {
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them. A Parcel carries no field
     * names, so adding, removing or reordering a field must be done in both places, or every later
     * value is read from the wrong position.
     */
    protected FoodCalcBean(Parcel in) {
        id = in.readString();
        type = in.readInt();
        src_id = in.readInt();
        title = in.readString();
        title_img = in.readString();
        imgUrl = in.readString();
        foodName = in.readString();
        carbohydrate = in.readFloat();
        protein = in.readFloat();
        fat = in.readFloat();
        energy = in.readFloat();
        count = in.readInt();
        isAdd = in.readInt();
        weight = in.readInt();
        recipes_id = in.readLong();
        fiber = in.readDouble();
        food_id = in.readLong();
        cholesterol = in.readDouble();
        calcium = in.readDouble();
        copper = in.readDouble();
        gi = in.readDouble();
        gl = in.readDouble();
        niacin = in.readDouble();
        iron = in.readDouble();
        kalium = in.readDouble();
        magnesium = in.readDouble();
        manganese = in.readDouble();
        natrium = in.readDouble();
        selenium = in.readDouble();
        carotene = in.readDouble();
        vitamin_a = in.readDouble();
        vitamin_c = in.readDouble();
        vitamin_d = in.readDouble();
        vitamin_e = in.readDouble();
        thiamine = in.readDouble();
        lactoflavin = in.readDouble();
        iodine = in.readDouble();
        zinc = in.readDouble();
        phosphor = in.readDouble();
    }

    /**
     * CREATOR is the static field Android looks up to rebuild instances and arrays from a Parcel.
     * It delegates to the protected constructor.
     */
    public static final Creator<FoodCalcBean> CREATOR = new Creator<FoodCalcBean>() {
        @Override
        public FoodCalcBean createFromParcel(Parcel in) {
            return new FoodCalcBean(in);
        }

        @Override
        public FoodCalcBean[] newArray(int size) {
            return new FoodCalcBean[size];
        }
    };

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This write order is the wire format that the Parcel constructor reads back.
        dest.writeString(id);
        dest.writeInt(type);
        dest.writeInt(src_id);
        dest.writeString(title);
        dest.writeString(title_img);
        dest.writeString(imgUrl);
        dest.writeString(foodName);
        dest.writeFloat(carbohydrate);
        dest.writeFloat(protein);
        dest.writeFloat(fat);
        dest.writeFloat(energy);
        dest.writeInt(count);
        dest.writeInt(isAdd);
        dest.writeInt(weight);
        dest.writeLong(recipes_id);
        dest.writeDouble(fiber);
        dest.writeLong(food_id);
        dest.writeDouble(cholesterol);
        dest.writeDouble(calcium);
        dest.writeDouble(copper);
        dest.writeDouble(gi);
        dest.writeDouble(gl);
        dest.writeDouble(niacin);
        dest.writeDouble(iron);
        dest.writeDouble(kalium);
        dest.writeDouble(magnesium);
        dest.writeDouble(manganese);
        dest.writeDouble(natrium);
        dest.writeDouble(selenium);
        dest.writeDouble(carotene);
        dest.writeDouble(vitamin_a);
        dest.writeDouble(vitamin_c);
        dest.writeDouble(vitamin_d);
        dest.writeDouble(vitamin_e);
        dest.writeDouble(thiamine);
        dest.writeDouble(lactoflavin);
        dest.writeDouble(iodine);
        dest.writeDouble(zinc);
        dest.writeDouble(phosphor);
    }

    @Override
    public boolean equals(Object obj) {

        // Checks run in order: null or another type gives false, the same reference gives true,
        // and otherwise the ids decide.
        if (obj == null) return false;

        if (!(obj instanceof FoodCalcBean)) return false;

        if (obj == this) return true;

        FoodCalcBean bean = (FoodCalcBean) obj;

        // Two distinct objects whose ids are null or empty never compare equal, even if every
        // other field matches.
        if (TextUtils.isEmpty(bean.id) || TextUtils.isEmpty(this.id)) return false;

        if (bean.id.equals(this.id)) return true;

        // Reached only for distinct objects with different ids. Object.equals compares references,
        // so this returns false.
        return super.equals(obj);
    }

    @Override
    public int hashCode() {
        // Matches equals, because equal ids give equal hashes. This needs id to be non-null.
        return this.id.hashCode() + 31;
    }

    /**
     * Maps collected items to FoodCalcBean. A null list returns null, and an empty list returns a
     * new empty list.
     */
    public static List<FoodCalcBean> getFoodCalcBeanFromCollect(List<MyCollectBean> list) {

        if (list == null)
            return null;

        List<FoodCalcBean> foodEntries = new ArrayList<>();
        if (list.size() == 0) {
            return foodEntries;
        }
        for (MyCollectBean beans : list) {
            FoodCalcBean item = new FoodCalcBean();
            // id prefers src_id. For example, a collect item with id 7 and src_id 0 gets "7",
            // while one with src_id 42 gets "42".
            if (beans.src_id == 0) {
                item.id = String.valueOf(beans.id);
            } else {
                item.id = String.valueOf(beans.src_id);
            }

            // The cast narrows the collected src_id to int.
            item.src_id = (int) beans.src_id;

            item.imgUrl = beans.title_img;
            item.foodName = beans.title;
            // Each nutrient string is parsed only when present and otherwise stays 0. A present
            // but non-numeric string throws NumberFormatException out of the method.
            if (beans.carbohydrate != null) {
                item.carbohydrate = Float.parseFloat(beans.carbohydrate);
            }
            if (beans.fat != null) {
                item.fat = Float.parseFloat(beans.fat);
            }
            if (beans.calory != null) {
                item.energy = Float.parseFloat(beans.calory);
            }
            if (beans.protein != null) {
                item.protein = Float.parseFloat(beans.protein);
            }

            item.fiber = beans.fiber;

            item.cholesterol = beans.cholesterol;
            item.calcium = beans.calcium;
            item.copper = beans.copper;
            item.gi = beans.gi;
            item.gl = beans.gl;
            item.niacin = beans.niacin;
            item.iron = beans.iron;
            item.kalium = beans.kalium;
            item.magnesium = beans.magnesium;
            item.manganese = beans.manganese;
            item.natrium = beans.natrium;
            item.selenium = beans.selenium;
            item.carotene = beans.carotene;
            item.vitamin_a = beans.vitamin_a;
            item.vitamin_d = beans.vitamin_d;
            item.vitamin_e = beans.vitamin_e;
            item.thiamine = beans.thiamine;
            item.lactoflavin = beans.lactoflavin;
            item.iodine = beans.iodine;
            item.zinc = beans.zinc;
            item.phosphor = beans.phosphor;

            foodEntries.add(item);
        }
        return foodEntries;
    }

    /**
     * Maps search results, keeping the search bean's id as it is. It parses all four macronutrient
     * strings unconditionally.
     */
    public static List<FoodCalcBean> parseFoodEntry(List<SearchFoodBean> list) {
        List<FoodCalcBean> foodEntries = new ArrayList<>();
        for (SearchFoodBean beans : list) {
            FoodCalcBean item = new FoodCalcBean();
            item.id = beans.id;
            item.imgUrl = beans.title_img;
            item.foodName = beans.title;
            item.carbohydrate = Float.parseFloat(beans.carbohydrate);
            // An item whose carbohydrate parses to exactly -1 is dropped, so the result can be
            // shorter than the input.
            if (item.carbohydrate == -1) {
                continue;
            }
            item.fat = Float.parseFloat(beans.fat);
            item.energy = Float.parseFloat(beans.calory);
            item.protein = Float.parseFloat(beans.protein);

            item.fiber = beans.fiber;

            item.cholesterol = beans.cholesterol;
            item.calcium = beans.calcium;
            item.copper = beans.copper;
            item.gi = beans.gi;
            item.gl = beans.gl;
            item.niacin = beans.niacin;
            item.iron = beans.iron;
            item.kalium = beans.kalium;
            item.magnesium = beans.magnesium;
            item.manganese = beans.manganese;
            item.natrium = beans.natrium;
            item.selenium = beans.selenium;
            item.carotene = beans.carotene;
            item.vitamin_a = beans.vitamin_a;
            item.vitamin_d = beans.vitamin_d;
            item.vitamin_e = beans.vitamin_e;
            item.thiamine = beans.thiamine;
            item.lactoflavin = beans.lactoflavin;
            item.iodine = beans.iodine;
            item.zinc = beans.zinc;
            item.phosphor = beans.phosphor;

            foodEntries.add(item);
        }
        return foodEntries;
    }

    /**
     * Reads the number between the carbohydrate label and the next "克". For "碳水化合物:12.5克", s1 is 0
     * and s2 is 10, so substring(6, 10) gives "12.5", which returns 12.5f. The 6 skips the label's
     * six characters.
     */
    public static float getCho(String summary) {
        try {
            int s1 = summary.indexOf("碳水化合物:");
            int s2 = summary.indexOf("克", s1);
            return Float.valueOf(summary.substring(s1 + 6, s2));
        } catch (Exception e) {
            // Any exception during lookup or parsing, such as a null summary or a non-numeric
            // figure, gives -1.
            return -1;
        }
    }

}
