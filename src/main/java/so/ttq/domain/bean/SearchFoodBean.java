/*
 * A food search hit with title, image, summary and link, then nutrient figures. Calory,
 * carbohydrate, protein and fat arrive as Strings, every other nutrient as a double, and the
 * nested Extra repeats the list figures.
 */
package so.ttq.domain.bean;

/**
 * 搜索到的食物, 营养成分取自 extra
 */
public class SearchFoodBean {

    public String id;
    public String title;
    public String title_img;
    public String summary;
    public String url;
    public int health_light;
    public String calory;
    public String carbohydrate;
    public String protein;
    public String fat;
    public double fiber;
    public double calcium;
    public double cholesterol;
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
    public double vitamin_d;
    public double vitamin_e;
    public double thiamine;
    public double lactoflavin;
    public double iodine;
    public double zinc;
    public double phosphor;
    /**
     * Holds the figures shown in the list; it stays null until set.
     */
    public Extra extra;

    /**
     * 列表里显示的热量, 碳水化合物与健康灯 (0 到 3)
     */
    public static class Extra {
        public String calory;
        public String carbohydrate;
        public int health_light;
    }
}
