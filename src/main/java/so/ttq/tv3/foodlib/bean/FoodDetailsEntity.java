/*
 * Holds one food's detail record as plain public fields: title, image paths, uploader, nutrient
 * figures, the numbers weight, calory, bsVal and eqVal, health_light, an appraise text and an
 * is_liquid flag. Two nested groups hang off it. Ingredient is a set of per-nutrient strings, and
 * Lights has the same nutrient names plus gi and gl. The class has no methods, so every value
 * stays exactly as whoever fills the object set it.
 */
package so.ttq.tv3.foodlib.bean;

public class FoodDetailsEntity {
    public long id;
    public String title;
    public String large_img;
    public String thumb_img;
    public String uploader;
    /**
     * Fat, protein, fiber, gi, gl and carbohydrate are kept as text, while weight, calory, bsVal
     * and eqVal are floats, so callers must parse the strings before doing arithmetic with them.
     */
    public String fat;
    public String protein;
    /**膳食纤维*/
    public String fiber;
    public String gi;
    public String gl;
    public String carbohydrate;
    public float weight;
    public float calory;
    public float bsVal;
    public float eqVal;
    public int health_light;
    public Ingredient ingredient;
    public Lights lights;
    public String appraise;
    public boolean is_liquid;


    /**
     * Non-static inner class, as is Lights: creating one with new from outside needs an enclosing
     * FoodDetailsEntity instance.
     */
    public class Ingredient{
        public String fat;
        public String cholesterol;
        public String iron;
        /**烟酸*/
        public String niacin;
        public String carotene;
        public String vitamin_a;
        public String calory;
        public String fiber;
        public String iodine;
        public String magnesium;
        public String vitamin_c;
        public String selenium;
        public String protein;
        public String natrium;
        /**钾*/
        public String kalium;
        public String lactoflavin;
        public String carbohydrate;
        public String manganese;
        public String zinc;
        /**硫胺素*/
        public String thiamine;
        public String vitamin_d;
        public String calcium;
        public String phosphor;
        public String copper;
        public String vitamin_e;
    }
    public class Lights{
        public String fat;
        public String cholesterol;
        public String iron;
        /**烟酸*/
        public String niacin;
        public String carotene;
        public String vitamin_a;
        public String calory;
        public String fiber;
        public String iodine;
        public String magnesium;
        public String vitamin_c;
        public String selenium;
        public String protein;
        //钠
        public String natrium;
        /**钾*/
        public String kalium;
        public String lactoflavin;
        //碳水化合物
        public String carbohydrate;
        public String manganese;
        public String zinc;
        /**硫胺素*/
        public String thiamine;
        public String vitamin_d;
        public String calcium;
        public String phosphor;
        public String copper;
        public String vitamin_e;
        public String gi;
        public String gl;
    }
}
