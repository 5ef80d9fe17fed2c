/*
 * A comment push that keeps the like task's save and notification types but carries text.
 */
package so.ttq.domain.bean.push;

import so.ttq.Config;

/**
 * 评论的扫描数据
 * 
 */
public class PushCommentTaskBean extends PushNiceTaskBean {

	public String content;
	
	@Override
	public boolean isPopNotification() {
		// Same receiver test as the parent. `sendId` also just defers to the parent.
		return this.receiveMemberId == Config.User.memberID(); 
	}
	
	@Override
	public int sendId() {
		return super.sendId();
	}
}
