/*
 * Network states that NetKit returns and LiveNetStateManager dispatches to listeners.
 */
package cn.talnelor.android.toolbox.helper.net;

public enum NetState {
    /**
     * 无网
     */
    NONE,
    /**
     * wifi
     */
    WIFI,
    /**
     * mobile
     */
    MOBILE;
}
