/*
 * A food entry that is also Serializable and adds no fields.
 */
package so.ttq.domain.bean.record;

import java.io.Serializable;

import so.ttq.domain.entry.FoodEntry;

public class RecordFoodBean extends FoodEntry implements Serializable {

}
