/*
 * One entry of the element list that FoodLibElementDialog parses from JSON: a title, a sortBy key
 * and an integer sortable flag.
 */
package so.ttq.tv3.foodlib.bean;

public class FoodElementEntity {
    public String title;
    public String sortBy;
    public int sortable;
}
