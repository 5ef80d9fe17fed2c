/*
 * A food subcategory holding an id, a title, an image path and a key. FoodLibTypeDialog lists
 * these and hands the tapped one to its callback.
 */
package so.ttq.tv3.foodlib.bean;

public class SubCategory {
    public int id;
    public String title;
    public String title_img;
    public String key;

    /**
     * The argument order (image, title, id, key) differs from the field order, so check call sites
     * when changing it.
     */
    public SubCategory(String title_img,String title,int id,String key){
        this.title_img = title_img;
        this.title = title;
        this.id = id;
        this.key = key;
    }
}
