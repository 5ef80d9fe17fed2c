/*
 * Reads one like record into a NewShareNiceBean: the ids of the like, its author, the share and
 * the receiving member, plus nickname and status, with no nested lists.
 */
package so.ttq.analysis.obj;

import cn.pelnovia.talnelor.t.tools.parse.ParseObject;

import so.ttq.domain.bean.share.NewShareNiceBean;

/**
 * ClassName : NewShareNiceParser.java
 * Description : 我的主页-曝光内容-点赞
 */
public class NewShareNiceParser extends ParseObject<NewShareNiceBean> {

    @Override
    public NewShareNiceBean parse() {
        NewShareNiceBean newShareNiceBean = new NewShareNiceBean();

        newShareNiceBean.id = getLong("id");
        newShareNiceBean.memberId = getLong("member_id");
        newShareNiceBean.shareId = getLong("share_id");
        newShareNiceBean.receiveMemberId = getLong("receive_member_id");
        newShareNiceBean.nickName = getString("nickname");
        // status is kept as the raw integer; no value of it is interpreted here.
        newShareNiceBean.status = getInt("status");

        return newShareNiceBean;
    }
}
