/*
 * One row of a food list: image, title, calory and carbohydrate as text, integer is_own and
 * health_light values, and the food id.
 */
package so.ttq.tv3.foodlib.bean;

public class FoodLibListEntity {
    public String title_img;
    public String title;
    public String calory;
    public String carbohydrate;
    public int is_own;
    public int health_light;
    public int id;//食物ID
}
