package so.ttq.v3.activites.edit;

/**
 * HOLD leaves a tool in its current state, unlike SHOW and HIDE.
 */
enum ShowMode{
    SHOW,//执行操作
    HIDE,//隐藏
    HOLD//保持
}
