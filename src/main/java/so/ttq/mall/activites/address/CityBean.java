/*
 * Holds a region's numeric id and its display name.
 */
package so.ttq.mall.activites.address;

public class CityBean {

    public long id;             //id
    public String name;         //地区名
}
