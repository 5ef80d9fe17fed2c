/*
 * Offline-state column name with its online (0) and offline (1) values.
 */
package so.ttq.v3.database;

public interface OfflineStateColumn {
    String _COLUMNS_OFFLINE_STATE = "_offlineState";
    /**
     * 在线
     */
    int ONLINE = 0x000000;
    /**
     * 不在线。
     */
    int OFFLINE = 0x000001;
}
