/*
 * Groups int constants that mark each location state, from locating through error, failed and
 * success.
 */
package so.ttq.citySelect.model;

/**
 * 定位状态
 */
public class LocateState {
    /**
     * 定位中
     */
    public static final int LOCATING = 111;
    /**
     * 定位失败
     */
    public static final int ERROR = 444;
    public static final int FAILED = 666;
    /**
     * 定位成功
     */
    public static final int SUCCESS = 888;
}
