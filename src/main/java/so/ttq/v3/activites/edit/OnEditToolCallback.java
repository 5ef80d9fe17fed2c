/*
 * Receives finished edit content, plus a request to stop the AI.
 */
package so.ttq.v3.activites.edit;

/**
 * 把编辑内容传出
 */
public interface OnEditToolCallback {
    void onEdit(EditContentBean bean);
    void disposeStopAi();
}
