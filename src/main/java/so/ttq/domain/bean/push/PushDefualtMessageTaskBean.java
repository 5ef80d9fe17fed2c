/*
 * Chat push whose `isEntry` is false, so the engine stores the chat row but no message node.
 */
package so.ttq.domain.bean.push;

public class PushDefualtMessageTaskBean extends PushChatTaskBean {

	@Override
	public boolean isEntry() {
		return false;
	}
}
