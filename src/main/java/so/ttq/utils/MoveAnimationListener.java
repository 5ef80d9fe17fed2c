package so.ttq.utils;

/**
 * 移动时调用
 */
public interface MoveAnimationListener {
    void onMove(float x, float y);
}
