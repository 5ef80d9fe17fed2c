/*
 * Holds one tip record, its fields mostly strings, for a post's tipsList.
 */
package so.ttq.v4.data.community;

class _Tip {
    String member_id;
    String nickname;
    String sex;
    String birthday;
    String avatar;
    String point;
    int status;
    String share_id;
    String insulin_plan;
    String is_patient;
}
