/*
 * Callback that receives a single int, the new size of a data set.
 */
package so.ttq.adapter;

public interface OnDataSizeChangeListener {
    void  onDataSizeChange(int size);
}
