/*
 * Holds one vote option record; isVoted is true only when is_vote is 1.
 */
package so.ttq.v4.data.community;

class _VoteOption {
    long id;
    String percent;
    String name;
    int vote;
    String rank;
    int is_vote; // 1:当前用户投过票 0:当前用户没投过票

    boolean isVoted() {
        return 1 == this.is_vote ? true : false;
    }
}
