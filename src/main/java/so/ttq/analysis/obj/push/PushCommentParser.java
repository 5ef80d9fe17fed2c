/*
 * Builds a comment push bean by adding the comment's id, member id, time, type, share id and text
 * to the common push fields.
 */
package so.ttq.analysis.obj.push;

import so.ttq.domain.bean.push.PushCommentTaskBean;

public class PushCommentParser extends BasePushEntryParser<PushCommentTaskBean> {

    @Override
    protected PushCommentTaskBean createBean() {
        return new PushCommentTaskBean();
    }

    @Override
    public PushCommentTaskBean parse() {
        PushCommentTaskBean bean = super.parse();
        //基本数据
        bean.id = getInt("id");
        bean.memberId = getLong("member_id");
        // Multiplying by 1000 turns an add_time of 5 into 5000.
        bean.time = getLong("add_time") * 1000L;
        bean.type = getInt("type");
        //其他数据
        bean.shareId = getLong("share_id");
        bean.content = getString("content");
        return bean;
    }
}
