/*
 * Groups the insulin types table name and its three column name constants inside a nested holder
 * class, so SQL code can refer to them by name.
 */
package so.ttq.v3.database.insulintypes;

interface InsulinTypesContarct {

    abstract class InsulinTypeEntry{

        public static final String TABLE_NAME = "so_ttq_v3_insulinTypes";

        public static final String _SORT_ID = "_sortId";
        public static final String _TYPE = "_type";
        public static final String _TITLE = "_title";
    }
}
