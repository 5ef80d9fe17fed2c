package com.belbefen.ttq.modules.liveroom.data;

/**
 * LiveRoom setting
 */
public class _LiveRoomAuth {


    /**
     * These values match the identity codes in _LiveRoom.
     */
    public static final int ROLE_AUDIENCE = 1;
    public static final int ROLE_TEACHER = 2;
    public static final int ROLE_COMPERE = 3;

    public long member_id;
    public int role;  //role   1-普通用户, 2-课堂老师, 3-课堂司仪

    /**
     * 权限列表
     */
    static class Permissions {

        /**
         * Each flag grants its permission only when it equals 1.
         */
        int pushOnWall; //推上墙
        int gagControll; //禁言控制
        int pptControll; //ppt控制
        int pushAuth; //发布直播
        int editLecture; //编辑课堂
        int getUploadAuthInLecture; //上传ppt图片或课件资料
        int lectureControll; // 开关播
        int sendLectureMsg; // 发公告
    }

    /**
     * 权限列表
     */
    public Permissions auth;
}
