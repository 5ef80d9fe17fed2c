/*
 * Deprecated vote option that maps its fields onto SimpleVoteStatistics.Option: count() returns
 * vote, and name, percent and id pass through unchanged.
 */
package so.ttq.v3.activites.community;

@Deprecated
public class NetCommunityVoteOption implements SimpleVoteStatistics.Option {

    /**
     * 投票数
     */
    public int vote;

    /**
     * 是否已投票
     */
    public int is_vote;

    /**
     * 投票名称
     */
    public String name;

    /**
     * 某id
     */
    public long id;

    /**
     * 排列
     */
    public String rank;

    /**
     * 百分比
     */
    public String percent;


    /**
     * Equality uses the id only, so contains and remove on a selection list treat two instances
     * with the same id as one option. Objects of any other type, and null, are never equal.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj instanceof NetCommunityVoteOption)
            return (((NetCommunityVoteOption) obj).id == this.id);
        return false;
    }


    @Override
    public int count() {
        return this.vote;
    }

    @Override
    public boolean isSelected() {
        // Only is_vote equal to 1 counts as the user's vote; 0 or any other value does not.
        return (1 == this.is_vote);
    }

    @Override
    public String name() {
        return this.name;
    }

    @Override
    public String percent() {
        return this.percent;
    }

    @Override
    public long id() {
        return this.id;
    }
}
