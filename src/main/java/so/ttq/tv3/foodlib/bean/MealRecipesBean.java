/*
 * Describes one saved meal for a member: ids, add and update times, a recipes_ids string and the
 * foods in it. Each food is a FoodMealBean holding its weight, energy and per-nutrient amounts as
 * doubles. isShowMore is a plain flag that starts false, and nothing in this class changes it.
 */
package so.ttq.tv3.foodlib.bean;

import java.util.List;

public class MealRecipesBean {
    public long id;
    public long member_id;
    public long add_time;
    public long update_time;
    public String recipes_ids;
    public int commonly_used;//是否为常用餐
    public List<FoodMealBean> food_data;
    public boolean isShowMore = false;



    /**
     * Non-static inner class, so each instance belongs to an enclosing MealRecipesBean. Creating
     * one with new from outside needs that outer instance.
     */
    public class FoodMealBean{
        public long food_id;
        public double energy;
        public String title;
        public String title_img;
        public double fat;
        public double protein;
        public double fiber;
        public double gi;
        public double gl;
        public double carbohydrate;
        public double weight;
        public double calcium;
        public double selenium;
        public double iron;
        public double magnesium;
        public double vitamin_a;
        public double vitamin_c;
        public double vitamin_d;
        public double vitamin_e;
        public double kalium;
        public double phosphor;
        public double natrium;
        public double zinc;
        public double iodine;
        public double niacin;
        public double manganese;
        public double lactoflavin;
        public double thiamine;
        public double copper;
        public double carotene;
        public double cholesterol;
        public long recipes_id;
        public int type;
    }
}
