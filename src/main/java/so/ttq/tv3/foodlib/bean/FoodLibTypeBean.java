/*
 * A food category with a numeric type_id, an image path and a display name.
 */
package so.ttq.tv3.foodlib.bean;

public class FoodLibTypeBean {
    public long type_id;
    public String type_img;
    public String type_name;
}
