/*
 * Pairs a numeric nutrient amount with its name and unit.
 */
package so.ttq.tv3.foodlib.bean;

/**其它营养元素*/
public class OtherElementBean {
    public double value;
    public String name;
    public String unit;

    /**
     * Sets unit to an empty string rather than null, so string concatenation with it never
     * produces the text "null".
     */
    public OtherElementBean(double value,String name){
        this(value,name,"");
    }
    public OtherElementBean(double value,String name,String unit){
        this.value = value;
        this.name = name;
        this.unit = unit;
    }
}
