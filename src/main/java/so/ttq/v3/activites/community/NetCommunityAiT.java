/*
 * Deprecated holder for one mentioned member: member id, an id and a nickname.
 */
package so.ttq.v3.activites.community;

@Deprecated
class NetCommunityAiT{
    public long member_id;
    public long id;
    public String nickname;
}
