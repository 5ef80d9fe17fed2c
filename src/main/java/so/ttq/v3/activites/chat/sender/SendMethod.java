/*
 * Strategy that performs the network send for one queued task.
 */
package so.ttq.v3.activites.chat.sender;

/**
 * 执行发送任务的方式
 */
interface SendMethod {
    void invokeSend(DefaultSender.SendTask task);
}
