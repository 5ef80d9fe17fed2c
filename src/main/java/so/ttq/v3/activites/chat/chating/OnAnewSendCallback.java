/*
 * Callback that receives a ChatingMsg through onAnewSend.
 */
package so.ttq.v3.activites.chat.chating;

public interface OnAnewSendCallback {
    void onAnewSend(ChatingMsg msg);
}
