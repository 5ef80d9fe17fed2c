/*
 * Profile record used in host and speaker lists; age, sex and vip_level arrive as strings.
 */
package com.belbefen.ttq.modules.liveroom.data;

class _User {

    String avatar;
    String nickname;
    String birthday;
    String sex;
    String age;
    long member_id;
    String insulin_plan;

    String is_patient;
    String patient_year;
    String apply_role_status;

    String vip_level;
}
