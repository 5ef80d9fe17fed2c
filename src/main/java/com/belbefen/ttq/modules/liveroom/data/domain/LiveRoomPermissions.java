/*
 * Holds one boolean per live-room action, each with a getter and a setter. These cover wall moves,
 * pushing a stream, sending messages, slides, uploads, muting, editing room info, and starting or
 * ending the live. Every flag starts false, so a new instance grants nothing until its setters are
 * called.
 */
package com.belbefen.ttq.modules.liveroom.data.domain;

/**
 * A plain mutable bean with no validation. Flags are independent, so canPush set true with
 * canSendMsg left false stays exactly as set; no flag implies another.
 */
public class LiveRoomPermissions {
    /** 上下墙*/
    private boolean canUpToWall;
    /** 推流开播*/
    private boolean canPush;
    /** 直播中，允许发言*/
    private boolean canSendMsg;
    /** ppt支持*/
    private boolean canPpt;
    /** 上传图片（菜单音视频）*/
    private boolean canUpload;
    /** 禁言*/
    private boolean canGag;
    /** 编辑直播间*/
    private boolean canEditLiveRoomInfo;
    /** 开始结束直播*/
    private boolean canToggleLiveRoom;

    public boolean isCanToggleLiveRoom() {
        return canToggleLiveRoom;
    }

    public void setCanToggleLiveRoom(boolean canToggleLiveRoom) {
        this.canToggleLiveRoom = canToggleLiveRoom;
    }

    public boolean isCanEditLiveRoomInfo() {
        return canEditLiveRoomInfo;
    }

    public void setCanEditLiveRoomInfo(boolean canEditLiveRoomInfo) {
        this.canEditLiveRoomInfo = canEditLiveRoomInfo;
    }

    public boolean isCanGag() {
        return canGag;
    }

    public void setCanGag(boolean canGag) {
        this.canGag = canGag;
    }

    public boolean isCanPpt() {
        return canPpt;
    }

    public void setCanPpt(boolean canPpt) {
        this.canPpt = canPpt;
    }

    public boolean isCanUpToWall() {
        return canUpToWall;
    }

    public void setCanUpToWall(boolean canUpToWall) {
        this.canUpToWall = canUpToWall;
    }

    public boolean isCanSendMsg() {
        return canSendMsg;
    }

    public void setCanSendMsg(boolean canSendMsg) {
        this.canSendMsg = canSendMsg;
    }

    public boolean isCanUpload() {
        return canUpload;
    }

    public void setCanUpload(boolean canUpload) {
        this.canUpload = canUpload;
    }

    public boolean isCanPush() {
        return canPush;
    }

    public void setCanPush(boolean canPush) {
        this.canPush = canPush;
    }
}
