package so.ttq;

public final class R {
    public static final class raw {
        public static int angry_sound_1=2131886080;

        public static int angry_sound_2=2131886081;

        public static int encourage1_sound_1=2131886082;

        public static int encourage1_sound_2=2131886083;

        public static int encourage1_sound_3=2131886084;

        public static int encourage1_sound_4=2131886085;

        public static int encourage1_sound_5=2131886086;

        public static int encourage2_sound_1=2131886087;

        public static int encourage2_sound_2=2131886088;

        public static int encourage2_sound_3=2131886089;

        public static int encourage2_sound_4=2131886090;

        public static int greet_sound_1=2131886091;

        public static int high_bg_alert=2131886092;

        public static int low_bg_alert=2131886093;

        public static int message_sound=2131886094;

        public static int record_sound=2131886096;

        public static int refresh_sound=2131886097;

        public static int shake_sound_1=2131886098;

        public static int shake_sound_2=2131886099;

        public static int splash_sound=2131886100;

        public static int suprize_sound_1=2131886101;

        public static int suprize_sound_2=2131886102;

        public static int suprize_sound_3=2131886103;

        public static int suprize_sound_4=2131886104;

        public static int suprize_sound_5=2131886105;

        public static int suprize_sound_6=2131886106;

        public static int suprize_sound_7=2131886107;

        public static int suprize_sound_8=2131886108;

        public static int suprize_sound_9=2131886109;

        public static int tells_1and2_sound=2131886110;

        public static int tells_sound_1=2131886111;

        public static int tells_sound_2=2131886112;

        public static int tells_sound_3=2131886113;

        public static int video_aiguide4=2131886114;

        public static int video_aiguide5=2131886115;

        private raw() {}
    }

    public static final class string {
        public static int aaps_china=2131951638;
    }

    public static final class mipmap {
        public static int bg_bind_patient=2131755053;

        public static int bg_bottom_cover_up=2131755054;

        public static int bg_chat_care=2131755055;

        public static int bg_chat_common=2131755056;

        public static int bg_chat_recommend_action=2131755057;

        public static int bg_chat_recommend_action_care=2131755058;

        public static int bg_chat_system_recommend=2131755059;

        public static int bg_chat_user_privacy_dialog=2131755060;

        public static int bg_continuous_sign=2131755061;

        public static int bg_day_task_selected=2131755062;

        public static int bg_day_task_unselected=2131755063;

        public static int bg_ev_renwu=2131755064;

        public static int bg_guide=2131755065;

        public static int bg_login_head=2131755066;

        public static int bg_new_renwu=2131755067;

        public static int bg_newcomer_task_selected=2131755068;

        public static int bg_newcomer_task_unselected=2131755069;

        public static int bg_picker_cover=2131755070;

        public static int bg_pop_form_action=2131755071;

        public static int bg_pop_to_action=2131755072;

        public static int bg_record_voice=2131755073;

        public static int bg_share_img_long=2131755074;

        public static int bg_share_img_short=2131755075;

        public static int bg_sign_date=2131755076;

        public static int bg_sign_top=2131755077;

        public static int bg_tianjin=2131755078;

        public static int gif_short_video_follow=2131755079;

        public static int guide_image1=2131755080;

        public static int guide_image1_hk=2131755081;

        public static int guide_image2=2131755082;

        public static int guide_image2_hk=2131755083;

        public static int guide_image3=2131755084;

        public static int guide_image3_hk=2131755085;

        public static int guide_image4=2131755086;

        public static int guide_image4_hk=2131755087;

        public static int guide_image5=2131755088;

        public static int guide_image5_hk=2131755089;

        public static int guide_indicator1=2131755090;

        public static int guide_indicator2=2131755091;

        public static int guide_indicator3=2131755092;

        public static int guide_indicator4=2131755093;

        public static int guide_title1=2131755094;

        public static int guide_title1_hk=2131755095;

        public static int guide_title2=2131755096;

        public static int guide_title2_hk=2131755097;

        public static int guide_title3=2131755098;

        public static int guide_title3_hk=2131755099;

        public static int guide_title4=2131755100;

        public static int guide_title4_hk=2131755101;

        public static int guide_title5=2131755102;

        public static int guide_title5_hk=2131755103;

        public static int hardware_ic_history=2131755104;

        public static int hardware_ic_refresh=2131755105;

        public static int ic_add_bg=2131755106;

        public static int ic_ai_bad=2131755107;

        public static int ic_ai_bad_select=2131755108;

        public static int ic_ai_bad_title=2131755109;

        public static int ic_ai_copy=2131755110;

        public static int ic_ai_good=2131755111;

        public static int ic_ai_good_select=2131755112;

        public static int ic_ai_quote_voice=2131755113;

        public static int ic_ai_stop=2131755114;

        public static int ic_aidex2=2131755115;

        public static int ic_aimode_speed=2131755116;

        public static int ic_aimode_speed2=2131755117;

        public static int ic_aimode_tink=2131755118;

        public static int ic_aimode_tink2=2131755119;

        public static int ic_aitext_loading=2131755120;

        public static int ic_alarm=2131755121;

        public static int ic_app_man=2131755122;

        public static int ic_app_man_blank=2131755123;

        public static int ic_app_woman=2131755124;

        public static int ic_app_woman_blank=2131755125;

        public static int ic_array_del=2131755126;

        public static int ic_arrow=2131755127;

        public static int ic_arrow_right=2131755128;

        public static int ic_arrow_right1=2131755129;

        public static int ic_arrow_right2=2131755130;

        public static int ic_ask=2131755131;

        public static int ic_back2=2131755132;

        public static int ic_banner=2131755133;

        public static int ic_bg_search_more=2131755134;

        public static int ic_bg_yuwell_bind=2131755135;

        public static int ic_bind_cgm=2131755136;

        public static int ic_bind_cgm_big=2131755137;

        public static int ic_block_blue=2131755138;

        public static int ic_block_red=2131755139;

        public static int ic_block_white=2131755140;

        public static int ic_bluetooth=2131755141;

        public static int ic_bottom_dialog_close=2131755142;

        public static int ic_calculate_01=2131755143;

        public static int ic_calculate_02=2131755144;

        public static int ic_calculate_03=2131755145;

        public static int ic_calculate_04=2131755146;

        public static int ic_calculate_05=2131755147;

        public static int ic_calculate_06=2131755148;

        public static int ic_calculate_07=2131755149;

        public static int ic_calculate_08=2131755150;

        public static int ic_calculate_09=2131755151;

        public static int ic_calculate_slider=2131755152;

        public static int ic_callphone_big=2131755153;

        public static int ic_cancel_01=2131755154;

        public static int ic_cancel_02=2131755155;

        public static int ic_cancel_03=2131755156;

        public static int ic_cgm_aidex2=2131755157;

        public static int ic_cgm_guiji_gs1=2131755158;

        public static int ic_cgm_guiji_gs3=2131755159;

        public static int ic_cgm_guiji_qinxiang=2131755160;

        public static int ic_cgm_ns=2131755161;

        public static int ic_cgm_ot=2131755162;

        public static int ic_cgm_sino=2131755163;

        public static int ic_cgm_wt=2131755164;

        public static int ic_cgm_wt_watch=2131755165;

        public static int ic_cgm_yuwell=2131755166;

        public static int ic_chat_advert_01=2131755167;

        public static int ic_chat_ai_model_quick=2131755168;

        public static int ic_chat_ai_model_think=2131755169;

        public static int ic_chat_callphone=2131755170;

        public static int ic_chat_camera=2131755171;

        public static int ic_chat_close_tool=2131755172;

        public static int ic_chat_collection=2131755173;

        public static int ic_chat_emoji=2131755174;

        public static int ic_chat_emoji_delete=2131755175;

        public static int ic_chat_file=2131755176;

        public static int ic_chat_keyboard=2131755177;

        public static int ic_chat_long_click=2131755178;

        public static int ic_chat_more=2131755179;

        public static int ic_chat_more_cgm=2131755180;

        public static int ic_chat_more_electron_medical=2131755181;

        public static int ic_chat_more_invitation=2131755182;

        public static int ic_chat_more_privacy=2131755183;

        public static int ic_chat_more_report=2131755184;

        public static int ic_chat_photo=2131755185;

        public static int ic_chat_send=2131755186;

        public static int ic_chat_send_fail=2131755187;

        public static int ic_chat_send_unable=2131755188;

        public static int ic_chat_switch_room=2131755189;

        public static int ic_chat_tool=2131755190;

        public static int ic_chat_video_play=2131755191;

        public static int ic_chat_voice=2131755192;

        public static int ic_chat_voice_add=2131755193;

        public static int ic_chat_voice_anim_01=2131755194;

        public static int ic_chat_voice_anim_02=2131755195;

        public static int ic_chat_voice_anim_03=2131755196;

        public static int ic_chat_voice_anim_11=2131755197;

        public static int ic_chat_voice_anim_12=2131755198;

        public static int ic_chat_voice_anim_13=2131755199;

        public static int ic_check=2131755200;

        public static int ic_check_select=2131755201;

        public static int ic_clear=2131755202;

        public static int ic_close=2131755203;

        public static int ic_close2=2131755204;

        public static int ic_close3=2131755205;

        public static int ic_close4=2131755206;

        public static int ic_close5=2131755207;

        public static int ic_collect_package_head=2131755208;

        public static int ic_community_01=2131755209;

        public static int ic_community_02=2131755210;

        public static int ic_community_03=2131755211;

        public static int ic_connect_failed=2131755212;

        public static int ic_connect_success=2131755213;

        public static int ic_cxz=2131755214;

        public static int ic_date=2131755215;

        public static int ic_delete_search_history=2131755216;

        public static int ic_doctor_01=2131755217;

        public static int ic_doctor_02=2131755218;

        public static int ic_doctor_03=2131755219;

        public static int ic_doctor_04=2131755220;

        public static int ic_dynamic_blood_sugar=2131755221;

        public static int ic_edit_image_close=2131755222;

        public static int ic_electron_medical=2131755223;

        public static int ic_electron_medical_big=2131755224;

        public static int ic_empty=2131755225;

        public static int ic_empty_data=2131755226;

        public static int ic_error=2131755227;

        public static int ic_eye_close=2131755228;

        public static int ic_eye_open=2131755229;

        public static int ic_female=2131755230;

        public static int ic_fm_01=2131755231;

        public static int ic_fm_02=2131755232;

        public static int ic_fm_03=2131755233;

        public static int ic_fm_04=2131755234;

        public static int ic_fm_05=2131755235;

        public static int ic_fm_collect_1=2131755236;

        public static int ic_fm_collect_2=2131755237;

        public static int ic_fm_start=2131755238;

        public static int ic_fm_thumb_01=2131755239;

        public static int ic_fm_thumb_02=2131755240;

        public static int ic_free_style_libre=2131755241;

        public static int ic_home_banner_01=2131755242;

        public static int ic_home_banner_02=2131755243;

        public static int ic_home_banner_03=2131755244;

        public static int ic_home_new_01=2131755245;

        public static int ic_home_new_02=2131755246;

        public static int ic_home_new_03=2131755247;

        public static int ic_home_new_04=2131755248;

        public static int ic_home_new_05=2131755249;

        public static int ic_home_new_06=2131755250;

        public static int ic_home_new_07=2131755251;

        public static int ic_home_new_08=2131755252;

        public static int ic_home_new_09=2131755253;

        public static int ic_home_new_10=2131755254;

        public static int ic_home_new_11=2131755255;

        public static int ic_home_new_kf=2131755256;

        public static int ic_home_new_open=2131755257;

        public static int ic_home_new_stow=2131755258;

        public static int ic_hook=2131755259;

        public static int ic_jifen=2131755260;

        public static int ic_le_beng=2131755261;

        public static int ic_like_select=2131755262;

        public static int ic_like_unselect=2131755263;

        public static int ic_lp=2131755264;

        public static int ic_ls_bo=2131755265;

        public static int ic_ls_hr=2131755266;

        public static int ic_ls_step=2131755267;

        public static int ic_ly=2131755268;

        public static int ic_male=2131755269;

        public static int ic_me_partake=2131755270;

        public static int ic_more=2131755271;

        public static int ic_more2=2131755272;

        public static int ic_no_address=2131755273;

        public static int ic_no_blood=2131755274;

        public static int ic_no_data=2131755275;

        public static int ic_not_record_data=2131755276;

        public static int ic_ns_bind=2131755277;

        public static int ic_old_dynamic_blood_sugar=2131755278;

        public static int ic_ottai=2131755279;

        public static int ic_perfect_advance_fail=2131755280;

        public static int ic_perfect_advance_review=2131755281;

        public static int ic_perfect_advance_success=2131755282;

        public static int ic_perfect_new_01=2131755283;

        public static int ic_perfect_new_02=2131755284;

        public static int ic_perfect_new_03=2131755285;

        public static int ic_perfect_new_04=2131755286;

        public static int ic_perfect_new_05=2131755287;

        public static int ic_perfect_new_06=2131755288;

        public static int ic_perfect_new_07=2131755289;

        public static int ic_perfect_new_08=2131755290;

        public static int ic_pic=2131755291;

        public static int ic_play=2131755292;

        public static int ic_private=2131755293;

        public static int ic_recommend_tag_articles=2131755294;

        public static int ic_recommend_tag_commodity=2131755295;

        public static int ic_recommend_tag_course=2131755296;

        public static int ic_recommend_tag_lecture=2131755297;

        public static int ic_refresh=2131755298;

        public static int ic_refresh2=2131755299;

        public static int ic_refresh_small=2131755300;

        public static int ic_right=2131755301;

        public static int ic_right1=2131755302;

        public static int ic_right_ask=2131755303;

        public static int ic_satisfaction1_n=2131755304;

        public static int ic_satisfaction1_y=2131755305;

        public static int ic_satisfaction2_n=2131755306;

        public static int ic_satisfaction2_y=2131755307;

        public static int ic_satisfaction3_n=2131755308;

        public static int ic_satisfaction3_y=2131755309;

        public static int ic_scale_indicator=2131755310;

        public static int ic_scan=2131755311;

        public static int ic_search=2131755312;

        public static int ic_search_hisotry_delete=2131755313;

        public static int ic_select=2131755314;

        public static int ic_select_gender=2131755315;

        public static int ic_selected=2131755316;

        public static int ic_selected2=2131755317;

        public static int ic_selector=2131755318;

        public static int ic_share_long0=2131755319;

        public static int ic_share_long1=2131755320;

        public static int ic_share_msg_01=2131755321;

        public static int ic_share_msg_02=2131755322;

        public static int ic_share_msg_03=2131755323;

        public static int ic_share_msg_04=2131755324;

        public static int ic_share_msg_05=2131755325;

        public static int ic_share_msg_06=2131755326;

        public static int ic_share_msg_07=2131755327;

        public static int ic_share_msg_08=2131755328;

        public static int ic_share_short0=2131755329;

        public static int ic_share_short1=2131755330;

        public static int ic_share_topic=2131755331;

        public static int ic_short_list_like=2131755332;

        public static int ic_short_list_play_icon=2131755333;

        public static int ic_short_list_unlike=2131755334;

        public static int ic_sign=2131755335;

        public static int ic_sign_back=2131755336;

        public static int ic_sign_bg=2131755337;

        public static int ic_sign_coin=2131755338;

        public static int ic_sign_coin_complete=2131755339;

        public static int ic_sign_coin_repair=2131755340;

        public static int ic_sign_list_left_arrow=2131755341;

        public static int ic_sign_list_right_arrow=2131755342;

        public static int ic_sino=2131755343;

        public static int ic_sino_not_data=2131755344;

        public static int ic_sino_refresh_data=2131755345;

        public static int ic_spring=2131755346;

        public static int ic_star=2131755347;

        public static int ic_success=2131755348;

        public static int ic_success2=2131755349;

        public static int ic_sugar=2131755350;

        public static int ic_sv_add_follow=2131755351;

        public static int ic_sv_collection=2131755352;

        public static int ic_sv_comment_at=2131755353;

        public static int ic_sv_comment_collection=2131755354;

        public static int ic_sv_comment_expression=2131755355;

        public static int ic_sv_comment_img=2131755356;

        public static int ic_sv_comment_link=2131755357;

        public static int ic_sv_comments=2131755358;

        public static int ic_sv_fragment_play=2131755359;

        public static int ic_sv_like=2131755360;

        public static int ic_sv_reward=2131755361;

        public static int ic_sv_share=2131755362;

        public static int ic_sv_un_collection=2131755363;

        public static int ic_sv_un_like=2131755364;

        public static int ic_sxm=2131755365;

        public static int ic_thinking_close=2131755366;

        public static int ic_thinking_complete=2131755367;

        public static int ic_thinking_open=2131755368;

        public static int ic_tianjin_article=2131755369;

        public static int ic_tianjin_auditorium=2131755370;

        public static int ic_tianjin_cgm=2131755371;

        public static int ic_tianjin_course=2131755372;

        public static int ic_tips=2131755373;

        public static int ic_title_return=2131755374;

        public static int ic_turn_artificial=2131755375;

        public static int ic_turn_artificial_unable=2131755376;

        public static int ic_unfolding=2131755377;

        public static int ic_unselect=2131755378;

        public static int ic_unselect_gender=2131755379;

        public static int ic_unselected=2131755380;

        public static int ic_unselected2=2131755381;

        public static int ic_user_clear=2131755382;

        public static int ic_user_pic=2131755383;

        public static int ic_user_setting=2131755384;

        public static int ic_verify_error=2131755385;

        public static int ic_verify_success=2131755386;

        public static int ic_version=2131755387;

        public static int ic_video_category=2131755388;

        public static int ic_video_play=2131755389;

        public static int ic_video_sign_window_bg=2131755390;

        public static int ic_violation=2131755391;

        public static int ic_vip_price=2131755392;

        public static int ic_visit=2131755393;

        public static int ic_wei_tai=2131755394;

        public static int ic_wxj=2131755395;

        public static int icon_add=2131755396;

        public static int icon_anonymity=2131755397;

        public static int icon_daily_lucky=2131755398;

        public static int icon_ev_renwu_b=2131755400;

        public static int icon_ev_renwu_w=2131755401;

        public static int icon_love=2131755402;

        public static int icon_new_renwu_b=2131755403;

        public static int icon_new_renwu_w=2131755404;

        public static int icon_renwu_add=2131755405;

        public static int icon_renwu_buy=2131755406;

        public static int icon_renwu_edit_icon=2131755407;

        public static int icon_renwu_focice=2131755408;

        public static int icon_renwu_jiantang=2131755409;

        public static int icon_renwu_ni_share=2131755410;

        public static int icon_renwu_nice=2131755411;

        public static int icon_renwu_nickname=2131755412;

        public static int icon_renwu_pingjia=2131755413;

        public static int icon_renwu_send_pinglu=2131755414;

        public static int icon_renwu_sendshare=2131755415;

        public static int icon_renwu_serch_food=2131755416;

        public static int icon_renwu_sign=2131755417;

        public static int img=2131755418;

        public static int img_day_summary_empty=2131755419;

        public static int img_edit_info_top_ip=2131755420;

        public static int img_empty_placeholder=2131755421;

        public static int img_get_course_success=2131755422;

        public static int img_innopen_operation=2131755423;

        public static int img_loading=2131755424;

        public static int img_lucky_draw=2131755425;

        public static int img_lucky_draw_go=2131755426;

        public static int img_main_nav_shadow=2131755427;

        public static int img_modify_pwd_title=2131755428;

        public static int img_modify_pwd_title_hk=2131755429;

        public static int img_nav_aidoctor_status_false=2131755430;

        public static int img_new_user_post_remind=2131755431;

        public static int img_newpwd_title=2131755432;

        public static int img_newpwd_title_hk=2131755433;

        public static int img_not_network=2131755434;

        public static int img_novice_give_courses=2131755435;

        public static int img_place=2131755436;

        public static int img_pop_arrow=2131755437;

        public static int img_register_title=2131755438;

        public static int img_register_title_hk=2131755439;

        public static int img_registration_gifts_pkg=2131755440;

        public static int img_sv_not_comment=2131755441;

        public static int img_update_dialog_head=2131755442;

        public static int img_veteran_give_courses=2131755443;

        public static int rc_audio_toggle=2131755447;

        public static int rc_emotion_toggle=2131755448;

        public static int rc_ext_plugin_toggle=2131755449;

        public static int rc_keyboard=2131755450;

        public static int refresh_loading01=2131755451;

        public static int refresh_loading02=2131755452;

        public static int refresh_loading03=2131755453;

        public static int refresh_loading04=2131755454;

        public static int refresh_loading05=2131755455;

        public static int refresh_loading06=2131755456;

        public static int refresh_loading07=2131755457;

        public static int refresh_loading08=2131755458;

        public static int refresh_loading09=2131755459;

        public static int refresh_loading10=2131755460;

        public static int refresh_loading11=2131755461;

        public static int refresh_loading12=2131755462;

        public static int signin_banner=2131755463;

        public static int signin_banner2=2131755464;

        public static int signin_banner3=2131755465;

        public static int signin_icon_draw=2131755466;

        public static int signin_integral_bg=2131755467;

        public static int signin_integral_red_arr=2131755468;

        public static int ttq_ic_launcher=2131755469;

        private mipmap() {}
    }
}
