package com.belbefen.ttq.modules.liveroom.data.domain;

/**
 * Role of a user in a live room: audience, lecturer or presenter.
 */
public enum LiveRoomIdentity {
    AUDIENCE(),//观众
    LECTURER(),//主讲人
    PRESENTER();//主持人
}
