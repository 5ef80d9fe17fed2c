/*
 * Callback contract through which a failed chat message is handed back for another send.
 */
package so.ttq.v3.activites.chat.chating;

public interface OnTryAgainSendCallback {
    /**
     * 响应该回调任务通知拥有Presenter的组件再次执行发送请求，并且更新UI部分
     */
    void onTryAgain(ChatingMsg msg);
}
