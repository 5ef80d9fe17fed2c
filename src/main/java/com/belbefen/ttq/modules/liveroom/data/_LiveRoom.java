/*
 * Holds a live room's details as delivered by the server. TransformFactory maps lecture_status,
 * lecture_type, the play URLs, the PPT fields and live_play_url_list onto domain types. Gson's
 * @Expose on some fields only changes anything when Gson is built with
 * excludeFieldsWithoutExposeAnnotation.
 */
package com.belbefen.ttq.modules.liveroom.data;

import com.google.gson.annotations.Expose;

import java.util.List;

class _LiveRoom {

    /**
     * Codes for lecture_status; any value other than 0 or 1 is treated as END.
     */
    static final int STATE_INIT = 0;
    static final int STATE_START = 1;
    static final int STATE_END = 2;

    /**
     * Codes for lecture_type; TYPE_CHAT is also the result for unknown codes.
     */
    static final int TYPE_CHAT = 1;
    static final int TYPE_AUDIO = 2;
    static final int TYPE_VIDEO = 3;

    /**
     * Codes for a message's sender_role; only 2 and 3 are tested, and all others count as
     * audience.
     */
    static final int IDENTITY_AUDIENCE = 1;
    static final int IDENTITY_TEACHER = 2;
    static final int IDENTITY_COMPERE = 3;

    // init
    String ws_address;
    String lecture_gag_status;

    // static
    String lecture_title;
    long start_time;
    long id;
    String lecture_banner;
    int lecture_status;
    @Expose
    String host_member_id; // 课堂负责人

    @Expose
    String speaker_member_id; // 主讲人id
    List<_User> host_member_info; // 课堂负责人信息
    int lecture_type;
    String lecture_intro; // 课堂介绍
    @Expose
    String intro_url;
    String live_status;
    @Expose
    String need_help;

    // dynamic
    String online_count;
    _LiveRoomAuth my_auth;

    // livePlayUrl
    String live_play_url;
    String playback_url;

    // PPT
    int ppt_display_index;
    List<String> lecture_ppt_images;


    @Expose
    String payment_required;

    @Expose
    String view_count;

    @Expose
    String unique_visitor_count;

    @Expose
    String show_status;

    /**
     * 主讲人信息
     */
    List<_User> speaker_member_info;
    /**
     * 主讲人介绍
     */

    @Expose
    String speaker_intro;

    List<_LiveSource> live_play_url_list;


    @Expose
    String update_time;
}
