/*
 * Callback contract with two events: a position update and a completion.
 */
package so.ttq.utils;

/**
 * 拖动结束时的监听
 */
public interface FlingAnimationListener {
    void onMove(float x, float y);

    void onComplete();
}
