/*
 * Describes a GET request to getLectureInitData for one live room, sending only its id.
 */
package com.belbefen.ttq.modules.liveroom.data;

import java.util.List;

import so.ttq.v3.protocol.AppHttpPrivateGetProtocol;
import so.ttq.v3.protocol.ArgumentsFatory;

/**
 * 直播间信息
 */
public class GetLiveRoomProtocol extends AppHttpPrivateGetProtocol {

    /**
     * Holds the room data as _LiveRoom and the current user's rights in it as _LiveRoomAuth.
     */
    public static class Result {
        public _LiveRoom lecture_info;
        public _LiveRoomAuth my_auth;
    }

    private long lecture_id;

    public GetLiveRoomProtocol(long roomID) {
        this.lecture_id = roomID;
    }

    @Override
    protected void editArguments(List<ArgumentsFatory.TextArguments> textArgs) {
        // The constructor's roomID goes out as "lecture_id".
        textArgs.add(ArgumentsFatory.create("method", "getLectureInitData"));
        textArgs.add(ArgumentsFatory.create("lecture_id", this.lecture_id));
    }

}
