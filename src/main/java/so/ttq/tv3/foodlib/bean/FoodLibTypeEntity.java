/*
 * A top-level food category with its id, its title and its list of SubCategory entries.
 */
package so.ttq.tv3.foodlib.bean;

import java.util.List;

public class FoodLibTypeEntity {
    public long id;
    public String title;
    public List<SubCategory> subCategoryList;
}
