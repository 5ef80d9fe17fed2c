/*
 * Callback that receives the id of a clicked community member.
 */
package so.ttq.v3.activites.community.spans;

public interface OnCommunityMemberClickListener {

    /**社区成员点击回调*/
    void onMemberClick(long memberId);
}
