/*
 * Wraps a list of Type fields. Each Type is a nutrient with a code, a name, a unit, a list index
 * and a float value that starts at 0.
 */
package so.ttq.tv3.foodlib.bean;

import java.util.List;

public class Types{
    public List<Type> fields;
    public static class Type{
        /**英文缩写*/
        public String code;
        /**中文名*/
        public String name;
        /**单位*/
        public String unit;
        public int index;
        /**
         * The customize dialogs treat 0 as unset and show an empty input for it.
         */
        public float value = 0f;
    }
}
