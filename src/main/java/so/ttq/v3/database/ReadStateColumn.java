/*
 * Read-state column name with its unread (0) and read (1) values.
 */
package so.ttq.v3.database;

public interface ReadStateColumn {
    String _COLUMN_READ_STATE = "_readState";
    int UNREAD = 0x000000;
    int READ = 0x000001;
}
