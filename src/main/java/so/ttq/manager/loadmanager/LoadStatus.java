/*
 * Load states; INIT means not yet initialized, and task results of INIT become ERROR.
 */
package so.ttq.manager.loadmanager;

public enum LoadStatus {
    LOADING,
    EMPTY,
    ERROR,
    OK,
    INIT
}
