/*
 * One ranking entry, filled by GetSeptRankParse from the JSON keys of the same names.
 */
package so.ttq.step.bean;

public class SeptRankBean {

    public long member_id;
    public String nickname;
    public String avatar;
    public long sept;
    public long rank;
    public String date;

}
