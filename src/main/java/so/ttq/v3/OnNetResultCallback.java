/*
 * Callback that receives a single result of type R.
 */
package so.ttq.v3;

public interface OnNetResultCallback<R> {
    void onNetResult(R result);
}
