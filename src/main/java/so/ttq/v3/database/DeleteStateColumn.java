/*
 * Deletion-state column name with undeleted, temporary-delete and real-delete values.
 */
package so.ttq.v3.database;

public interface DeleteStateColumn {
    String _COLUMN_DEL_STATE = "_delState";
    int UNDEL = 0x000000;
    /**
     * 暂时删除 -
     */
    int DEL = 0x000010;
    /**
     * 真正删除 -
     */
    int DEL_REAL = 0x000080;
}
