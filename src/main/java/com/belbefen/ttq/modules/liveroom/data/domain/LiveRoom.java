/*
 * Holds one live room's data for the screens as plain fields with getters and setters, plus two
 * nested holders: one for the stream addresses and one for the slides. The only logic is
 * toLiveState, which maps the three lecture states onto LiveState. No field is checked or
 * defaulted, so any object or list getter returns null until its setter has run. Lists and nested
 * objects are stored and returned as the same instances, so a caller's change shows in the room.
 */
package com.belbefen.ttq.modules.liveroom.data.domain;

import java.util.List;

/**
 * A live room (lecture) as the screens see it: kind, state, streams, slides and the viewer's
 * permissions.
 */
public class LiveRoom {
    private long id;
    private String title;
    private long startTime;
    private Type type;
    private ClassRoomState classRoomState;
    /**
     * Kept as a String, not a number, so a caller that counts with it must parse it and handle
     * text that is not numeric.
     */
    private String onlineCount;
    private Video video;
    private String socketUrl;
    private LiveRoomPermissions permissions;
    private PPT ppt;
    private String bannarUrl;
    private List<LiveUser> speakers;
    private List<LiveSource> liveSources;

    /**
     * CHAT is a text and voice room; AUDIO and VEDIO are streamed rooms.
     */
    public enum Type {
        CHAT, AUDIO, VEDIO
    }

    /**
     * Lecture state: not begun, in progress, over.
     */
    public enum ClassRoomState {
        INIT, START, END
    }

    /**
     * Holds liveUrl and playbackUrl side by side; nothing here chooses between them, and either
     * may be null.
     */
    public static class Video {
        private String liveUrl;
        private String playbackUrl;

        public String getLiveUrl() { return liveUrl; }

        public void setLiveUrl(String liveUrl) { this.liveUrl = liveUrl; }

        public String getPlaybackUrl() { return playbackUrl; }

        public void setPlaybackUrl(String playbackUrl) { this.playbackUrl = playbackUrl; }
    }

    /**
     * Slide images and the index of the one shown.
     */
    public static class PPT {
        private List<String> urls;
        /**
         * Nothing here keeps it within urls, so a reader must check it against urls.size() before
         * indexing, and urls itself may be null.
         */
        private int currentIndex;

        public List<String> getUrls() { return urls; }

        public void setUrls(List<String> urls) { this.urls = urls; }

        public int getCurrentIndex() { return currentIndex; }

        public void setCurrentIndex(int currentIndex) { this.currentIndex = currentIndex; }
    }

    /**
     * The stage of the session that follows from the lecture state.
     */
    public LiveState toLiveState() {
        // A null classRoomState matches neither branch and falls through to INIT, the same as
        // ClassRoomState.INIT; for example, END gives LiveState.END.
        if (ClassRoomState.START == classRoomState) {
            return LiveState.START;
        } else if (ClassRoomState.END == classRoomState) {
            return LiveState.END;
        }
        return LiveState.INIT;
    }

    public long getId() { return id; }

    public void setId(long id) { this.id = id; }

    public String getTitle() { return title; }

    public void setTitle(String title) { this.title = title; }

    /** Seconds since the epoch, as the room's answer gives it. */
    public long getStartTime() { return startTime; }

    public void setStartTime(long startTime) { this.startTime = startTime; }

    public Type getType() { return type; }

    public void setType(Type type) { this.type = type; }

    public ClassRoomState getClassRoomState() { return classRoomState; }

    public void setClassRoomState(ClassRoomState classRoomState) { this.classRoomState = classRoomState; }

    public String getOnlineCount() { return onlineCount; }

    public void setOnlineCount(String onlineCount) { this.onlineCount = onlineCount; }

    public Video getVideo() { return video; }

    public void setVideo(Video video) { this.video = video; }

    public String getSocketUrl() { return socketUrl; }

    public void setSocketUrl(String socketUrl) { this.socketUrl = socketUrl; }

    public LiveRoomPermissions getPermissions() { return permissions; }

    public void setPermissions(LiveRoomPermissions permissions) { this.permissions = permissions; }

    public PPT getPpt() { return ppt; }

    public void setPpt(PPT ppt) { this.ppt = ppt; }

    public String getBannarUrl() { return bannarUrl; }

    public void setBannarUrl(String bannarUrl) { this.bannarUrl = bannarUrl; }

    public List<LiveUser> getSpeakers() { return speakers; }

    public void setSpeakers(List<LiveUser> speakers) { this.speakers = speakers; }

    /**
     * Returns the stored list itself, so adding to it changes this room's sources.
     */
    public List<LiveSource> getLiveSources() { return liveSources; }

    public void setLiveSources(List<LiveSource> liveSources) { this.liveSources = liveSources; }
}
