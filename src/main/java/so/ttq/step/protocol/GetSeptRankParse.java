/*
 * Copies the member_id, nickname, avatar, sept, rank and date keys of one JSON object into a new
 * SeptRankBean; RankListItemHolder displays these fields.
 */
package so.ttq.step.protocol;

import cn.pelnovia.talnelor.t.tools.parse.ParseObject;

import so.ttq.step.bean.SeptRankBean;

public class GetSeptRankParse extends ParseObject<SeptRankBean> {

    @Override
    public SeptRankBean parse() {

        SeptRankBean septRankBean = new SeptRankBean();

        septRankBean.member_id = getLong("member_id");
        septRankBean.nickname = getString("nickname");
        septRankBean.avatar = getString("avatar");
        septRankBean.sept = getLong("sept");
        septRankBean.rank = getLong("rank");
        septRankBean.date = getString("date");

        return septRankBean;
    }
}
