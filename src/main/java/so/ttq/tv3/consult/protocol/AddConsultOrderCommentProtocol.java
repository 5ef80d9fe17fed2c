/*
 * Builds the POST request that submits a score and a text review for the consult order named by
 * order_sn. The values are fixed at construction. editArguments adds them as text arguments under
 * the addConsultOrderComment method, with anonymous sent as an int.
 */
package so.ttq.tv3.consult.protocol;

import java.util.List;

import so.ttq.v3.protocol.AppHttpPrivatePostProtocol;
import so.ttq.v3.protocol.ArgumentsFatory;

/**
 * 提交对诊疗订单的评价
 */


public class AddConsultOrderCommentProtocol extends AppHttpPrivatePostProtocol {

	private String order_sn;
	private String content;
	private float score;
	private int anonymous;

	public AddConsultOrderCommentProtocol(String order_sn, String content, float score, int anonymous) {
		this.order_sn = order_sn;
		this.content = content;
		this.score = score;
		this.anonymous = anonymous;
	}

	/**
	 * No stream arguments are added. score goes out as the float given, e.g. 4.5.
	 */
	@Override
	protected void editArguments(List<ArgumentsFatory.TextArguments> commonting_param_fatory, List<ArgumentsFatory.StreamArguments> streams) {
		commonting_param_fatory.add(ArgumentsFatory.create("method", "addConsultOrderComment"));
		commonting_param_fatory.add(ArgumentsFatory.create("order_sn", order_sn));
		commonting_param_fatory.add(ArgumentsFatory.create("score", score));
		commonting_param_fatory.add(ArgumentsFatory.create("content", content));
		commonting_param_fatory.add(ArgumentsFatory.create("anonymous", anonymous));
	}
}
