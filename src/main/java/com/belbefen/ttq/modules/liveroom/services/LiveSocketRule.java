/*
 * Decodes the JSON text frames of the live-room socket and dispatches each one to the single
 * listener registered for its type. process first reads only the type field, then parses the whole
 * text again into a Parcel whose data class matches that type and passes selected fields on.
 * Unknown types are skipped. A known type without a listener is still parsed, but nothing is
 * called. Each event has one listener slot, replaced by its setter, and setting null turns that
 * event off.
 */
package com.belbefen.ttq.modules.liveroom.services;

import com.belbefen.ttq.modules.liveroom.data.TransformFactory;
import com.belbefen.ttq.modules.liveroom.data._LiveSource;
import com.belbefen.ttq.modules.liveroom.data.domain.LiveRoom;
import com.belbefen.ttq.modules.liveroom.data.domain.LiveSource;
import com.google.gson.reflect.TypeToken;

import java.util.List;

import so.ttq.v3.parser.GsonSupport;

public final class LiveSocketRule implements LiveRoomSocketService.SocketRule{


    /**
     * Values of the type field; a constant's name does not always match its string, e.g.
     * LIVE_COUNT_CHANGED is "login" and carries the online count.
     */
    static final String CONNECT_SUCCESS = "connect_success";
    static final String LIVE_COUNT_CHANGED = "login";
    static final String GAG_STATE_CHANGED = "gag_change";
    static final String MESSAGE_CHANGED = "new_message";
    static final String PPT_CURRENT_CHANGED = "change_ppt_index";
    static final String REWARD_POINT = "point_gift";
    static final String MSG_WITHDRAW = "withdraw_msg";
    static final String LIVEROOM_STATE_CHANGED = "lecture_status_change";
    static final String LIVE_STATE = "live_status_change";

    private OnConnectStateChangedListener onConnectStateChangedListener;
    private OnOnlineCountChangedListener onOnlineCountChangedListener;
    private OnMessageChangedListener onMessageChangedListener;
    private OnPPTCurrentChangedListener onPPTCurrentChangedListener;

    private OnGagStateChangedListener onGagStateChangedListener;
    private OnMessageWithdrawListener onMessageWithdrawListener;
    private OnLiveVideoChangedListener onLiveVideoChangedListener;
    private OnLectureStateChangedListener onLectureStateChangedListener;

    @Override
    public void process(String text) {
        // This first pass fills only type and ignores the other keys, so one small class can
        // classify every frame.
        Result result = GsonSupport.IMPL.parseJson(text, Result.class);
        switchProcess(result, text);
    }

    private void switchProcess(Result result, String text) {
        if (CONNECT_SUCCESS.equals(result.type)) {
            // The anonymous TypeToken subclass keeps the generic argument past erasure, so Gson
            // builds data as a Client rather than a plain map.
            Parcel<Client> parcel = GsonSupport.IMPL.parseJson(text, new TypeToken<Parcel<Client>>() {
            }.getType());
            if (onConnectStateChangedListener != null) {
                // Example: {"type":"connect_success","data":{"client_id":"a1"}} reaches the
                // listener as "a1".
                onConnectStateChangedListener.onConnectStateChanged(parcel.data.client_id);
            }
        } else if (LIVE_COUNT_CHANGED.equals(result.type)) {
            Parcel<Population> parcel = GsonSupport.IMPL.parseJson(text, new TypeToken<Parcel<Population>>() {
            }.getType());
            if (onOnlineCountChangedListener != null) {
                // The count arrives as a string and is passed on unparsed.
                onOnlineCountChangedListener.onOnlineCountChanged(parcel.data.online_count);
            }
        } else if (GAG_STATE_CHANGED.equals(result.type)) {
            Parcel<Gag> parcel = GsonSupport.IMPL.parseJson(text, new TypeToken<Parcel<Gag>>() {
            }.getType());
            if (onGagStateChangedListener != null) {
                onGagStateChangedListener.onGagStateChanged(parcel.data.gag_level, parcel.data.gag_status);
            }
        } else if (MESSAGE_CHANGED.equals(result.type)) {
            Parcel<Msg> parcel = GsonSupport.IMPL.parseJson(text, new TypeToken<Parcel<Msg>>() {
            }.getType());
            if (onMessageChangedListener != null) {
                // Only the wall flag is reported: is_on_wall 1 gives true, and any other value,
                // including 0 when the key is absent, gives false.
                onMessageChangedListener.onMessageChanged(parcel.data.is_on_wall == 1);
            }
        } else if (PPT_CURRENT_CHANGED.equals(result.type)) {
            Parcel<Index> parcel = GsonSupport.IMPL.parseJson(text, new TypeToken<Parcel<Index>>() {
            }.getType());
            if (onPPTCurrentChangedListener != null) {
                onPPTCurrentChangedListener.onPPTCurrentChanged(parcel.data.curr_index);
            }
        } else if (MSG_WITHDRAW.equals(result.type)) {
            Parcel<Msg> parcel = GsonSupport.IMPL.parseJson(text, new TypeToken<Parcel<Msg>>() {
            }.getType());
            if (onMessageWithdrawListener != null) {
                // msg_id is an int in the payload and widens to long for the listener.
                onMessageWithdrawListener.onMessageWithdraw(parcel.data.msg_id);
            }
        }else if (REWARD_POINT.equals(result.type)){

            // Gift frames reuse the message payload and the message listener, so that listener
            // cannot tell a gift from a new message.
            Parcel<Msg> parcel = GsonSupport.IMPL.parseJson(text, new TypeToken<Parcel<Msg>>() {
            }.getType());
            if(onMessageChangedListener!=null){
                onMessageChangedListener.onMessageChanged(parcel.data.is_on_wall==1);
            }
        }else if (LIVEROOM_STATE_CHANGED.equals(result.type)) {
            Parcel<LectureState> parcel = GsonSupport.IMPL.parseJson(text, new TypeToken<Parcel<LectureState>>() {
            }.getType());
            if (onLectureStateChangedListener != null) {

                // TransformFactory turns the numeric status into a ClassRoomState; the previous
                // status and visitor count are parsed but not passed on.
                onLectureStateChangedListener.onLectureStateChanged(TransformFactory.toLocalClassroomState(parcel.data.now_lecture_status));
            }
        }else if (LIVE_STATE.equals(result.type)) {
            Parcel<LiveVideo> parcel = GsonSupport.IMPL.parseJson(text, new TypeToken<Parcel<LiveVideo>>() {
            }.getType());
            if (onLiveVideoChangedListener != null) {
                // The URL list is converted only when a listener is set, and tips and live_status
                // are not forwarded.
                final List<LiveSource> liveSources = TransformFactory.toLiveSource(parcel.data.live_play_url_list);
                onLiveVideoChangedListener.onLiveVideoChanged(parcel.data.live_play_url,  liveSources);
            }
        }

    }

    public void setOnConnectStateChangedListener(OnConnectStateChangedListener onConnectStateChangedListener) {
        this.onConnectStateChangedListener = onConnectStateChangedListener;
    }

    public void setOnOnlineCountChangedListener(OnOnlineCountChangedListener onOnlineCountChangedListener) {
        this.onOnlineCountChangedListener = onOnlineCountChangedListener;
    }

    public void setOnMessageChangedListener(OnMessageChangedListener onMessageChangedListener) {
        this.onMessageChangedListener = onMessageChangedListener;
    }

    public void setOnPPTCurrentChangedListener(OnPPTCurrentChangedListener onPPTCurrentChangedListener) {
        this.onPPTCurrentChangedListener = onPPTCurrentChangedListener;
    }

    public void setOnGagStateChangedListener(OnGagStateChangedListener onGagStateChangedListener) {
        this.onGagStateChangedListener = onGagStateChangedListener;
    }

    public void setOnMessageWithdrawListener(OnMessageWithdrawListener onMessageWithdrawListener) {
        this.onMessageWithdrawListener = onMessageWithdrawListener;
    }

    public void setOnLiveVideoChangedListener(OnLiveVideoChangedListener onLiveVideoChangedListener) {
        this.onLiveVideoChangedListener = onLiveVideoChangedListener;
    }

    public void setOnLectureStateChangedListener(OnLectureStateChangedListener onLectureStateChangedListener) {
        this.onLectureStateChangedListener = onLectureStateChangedListener;
    }

    /**
     * Envelope for every typed frame: the payload sits under the data key, typed by the TypeToken
     * of each branch.
     */
    static class Parcel<E> {
        E data;
    }

    /**
     * Holds only the type key, used by the first parsing pass.
     */
    static class Result {
        String type;
    }

    public interface OnMessageChangedListener {
        void onMessageChanged(boolean displayed);
    }

    /**
     * Shared by the new_message, point_gift and withdraw_msg frames; the message branches read
     * is_on_wall and the withdraw branch reads msg_id.
     */
    static class Msg {
        int msg_id;
        int is_on_wall;
    }

    public interface OnMessageWithdrawListener {
        void onMessageWithdraw(long msgId);
    }

    public interface OnConnectStateChangedListener {
        void onConnectStateChanged(String clientId);
    }

    static class Client {
        String client_id;
    }

    public interface OnPPTCurrentChangedListener {
        void onPPTCurrentChanged(int currentPPT);
    }

    static class Index {
        int curr_index;
    }

    public interface OnGagStateChangedListener {
        void onGagStateChanged(String level, int state);
    }

    static class Gag {
        /**
         * gag_status is passed to the listener as its int state and gag_level as its level string.
         */
        int gag_status;
        String gag_level;
    }

    public interface OnOnlineCountChangedListener {
        void onOnlineCountChanged(String onlineCount);
    }

    static class Population {
        String online_count;
    }



    public interface OnLiveVideoChangedListener {
        void onLiveVideoChanged( String liveVideoUrl, List<LiveSource> liveSources);
    }

    static class LiveVideo {
        String tips;
        int live_status;
        String live_play_url;
        List<_LiveSource> live_play_url_list;
    }

    public interface OnLectureStateChangedListener {
        void onLectureStateChanged(LiveRoom.ClassRoomState s);
    }

    static class LectureState {
        int prev_lecture_status;
        int unique_visitor_count;
        int now_lecture_status;
    }


}
