/*
 * Callback that gets a message's send status and the server's reply fields.
 */
package so.ttq.v3.activites.chat.sender;

import so.ttq.v3.activites.chat.chating.ChatingMsg;

/**
 * 发送状态监听器
 */
public interface OnSendStatusListener{

    void onSendStatusChange(ChatingMsg sender, SendStatus status,int retCode,int retType,String retMsg,long retMsgId);

}
