/*
 * Reported progress: SENDING while queued or sending, then FINISH or ERROR.
 */
package so.ttq.v3.activites.chat.sender;

/**
 * 发送状态
 * 我们需要在发送的过程中告知
 *
 */
public enum SendStatus {
	SENDING, FINISH, ERROR
}
