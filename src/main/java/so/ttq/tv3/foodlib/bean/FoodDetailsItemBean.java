/*
 * One display row of a food's details: a position, a nutrient name, a unit, a note and a text
 * value.
 */
package so.ttq.tv3.foodlib.bean;

public class FoodDetailsItemBean{
    public int index;
    /**营养元素*/
    public String name;
    /**单位*/
    public String unit;
    public String note;
    public String value;
}
