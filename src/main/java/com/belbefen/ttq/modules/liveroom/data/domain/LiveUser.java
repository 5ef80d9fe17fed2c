/*
 * Describes a participant in a live room: id, avatar icon, nickname, the platform they joined
 * from, and their room identity. It also carries profile numbers such as gender, age, plan, VIP
 * level and labels, plus a patient-year string. Unset int fields read as 0 and unset references as
 * null. copy refreshes only the core identity fields from another instance and leaves everything
 * else in place.
 */
package com.belbefen.ttq.modules.liveroom.data.domain;

import com.belbefen.ttq.patch.ImagePathPatchKit;

public class LiveUser {
    private long              id;
    /** 头像*/
    private String            icon;
    /** 昵称*/
    private String            nickname;
    private Platform          platform;
    private LiveRoomIdentity  liveRoomIdentity;

    public Platform getPlatform() {
        return platform;
    }

    public void setPlatform(Platform platform) {
        this.platform = platform;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }


    public long getId() {
        return id;
    }

    public String getIcon() {
        return icon;
    }

    public String getNickname() {
        return nickname;
    }

    /**
     * Reads newUser's fields directly, so a null argument throws NullPointerException. The icon
     * goes through ImagePathPatchKit.patchUrl before being stored, whereas setIcon stores its
     * value unchanged. Platform, room identity and all profile numbers keep their current values.
     */
    public void copy(LiveUser newUser) {
        this.setId(newUser.id);
        this.setIcon(ImagePathPatchKit.patchUrl(newUser.icon));
        this.setNickname(newUser.nickname);
    }


    /** 性别*/
    private int gender;
    private int age;
    private String patientYear;
    /** 套餐*/
    private int plan;
    /** VIP组别*/
    private int vip_level;
    /** 标签*/
    private int labels;

    public int getGender() {
        return gender;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public int getAge() {
        return age;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public String getPatientYear() {
        return patientYear;
    }

    public void setPatientYear(String patientYear) {
        this.patientYear = patientYear;
    }

    public int getPlan() {
        return plan;
    }

    public void setPlan(int plan) {
        this.plan = plan;
    }

    public int getLabels() {
        return labels;
    }

    public void setLabels(int labels) {
        this.labels = labels;
    }

    public int getVip_level() {
        return vip_level;
    }

    public void setVip_level(int vip_level) {
        this.vip_level = vip_level;
    }

    public LiveRoomIdentity getLiveRoomIdentity() {
        return liveRoomIdentity;
    }

    public void setLiveRoomIdentity(LiveRoomIdentity liveRoomIdentity) {
        this.liveRoomIdentity = liveRoomIdentity;
    }
}
