package so.ttq.framework;

/**
 * 插入时间监听<br />
 *
 */
public interface OnInsertTimeListener {
    /**
     * @return 插入时间
     */
    long millisecond();
}
