/*
 * Wraps the server protocols for one live room in blocking calls. Every method builds a protocol
 * object, submits it on the calling thread, casts the reply to AppDataParcel and turns it into a
 * plain result. Query methods return a parsed object, or null for both an unsuccessful response
 * and any exception. Action methods return SendResult.Success or SendResult.Fail, turning a caught
 * exception into Fail with the exception message. LiveDataRepository calls them from ThreadKit
 * tasks or from paging loads.
 */
package com.belbefen.ttq.modules.liveroom.data;

import com.belbefen.ttq.modules.liveroom.data.domain.LiveMessage;
import com.belbefen.ttq.modules.liveroom.data.domain.SendResult;

import java.io.File;
import java.util.List;

import so.ttq.v3.activites.voicelessons.protocol.PointGiftProtocol;
import so.ttq.v3.activites.voicelessons.protocol.SendLectureMsgProtocol;
import so.ttq.v3.parser.GsonSupport;
import so.ttq.v3.protocol.AppDataParcel;

public class LiveDataSource {
    /**
     * 通过直播间的ID获取直播间的信息
     * @param classroomId 直播间的ID
     */
    public GetLiveRoomProtocol.Result getClssRoomBy(long classroomId) {
        // Any exception, including a failed cast or parse, is swallowed and falls through to
        // return null, the same as an unsuccessful response.
        try {
            GetLiveRoomProtocol protocol = new GetLiveRoomProtocol(classroomId);
            AppDataParcel dataParcel = (AppDataParcel) protocol.submit();
            if(dataParcel.isSucceed()){
                 return GsonSupport.IMPL.parseJson(dataParcel.getDataString(),GetLiveRoomProtocol.Result.class);
            }
        } catch (Exception e) {
        }
        return null;
    }

    /**
     * 获取观众提问专区的内容
     * @param classroomId    直播间的ID值
     * @param msgId    直播间消息的ID值(可以为0)
     * @param isNew false表示是之前的消息  true表示是新加载的
     * @param isQuzi 是否是拉取提问列表
     * @param count  获取的数量
     */
    public List<NetLiveMsg> getAudienceMsgs(long classroomId, long msgId, boolean isNew, boolean isQuzi, int count){
        try{
            GetLiveAudienceMsgsProtocol protocol;
            // isNew maps to direction 1 for newer messages and -1 for older ones relative to
            // msgId, and isQuzi maps to 1 or 0.
            protocol = new GetLiveAudienceMsgsProtocol(classroomId, isNew? 1: -1,msgId ,isQuzi ? 1:0,  count);
            AppDataParcel dataParcel = (AppDataParcel) protocol.submit();
            if (dataParcel.isSucceed()) {
                // Only the wrapper's list is returned; LiveDataRepository treats a null here as an
                // error.
                NetLiveMsgWapper wär = GsonSupport.IMPL.parseJson(dataParcel.getDataString(),NetLiveMsgWapper.class);
                return wär.list;
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 获取直播间的消息
     * @param liveRoomId    直播间的ID值
     * @param msgId    直播间消息的ID值(可以为0)
     * @param isNew false表示是之前的消息  true表示是新加载的
     * @param count  获取的数量
     */
    public List<NetLiveMsg> getLiveMsgs(long liveRoomId, long msgId, boolean isNew, int count) {
        try {
            GetLiveMsgsProtocol protocol;
            // Uses the same direction mapping as getAudienceMsgs: 1 fetches messages newer than
            // msgId, -1 older ones.
            protocol = new GetLiveMsgsProtocol(liveRoomId, isNew? 1: -1,msgId ,  count);
            AppDataParcel dataParcel = (AppDataParcel) protocol.submit();
            if (dataParcel.isSucceed()) {
                NetLiveMsgWapper wär = GsonSupport.IMPL.parseJson(dataParcel.getDataString(),NetLiveMsgWapper.class);
                return wär.list;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 发送内容
     */
    public SendResult send(long liveroomId, boolean isTopic, long toMsgId, String sendContent) {
        try{
            SendLectureMsgProtocol protocol;
            // isTopic is sent as 1L or 0L. A successful send returns Success with a null payload;
            // a failed one returns Fail with the server's message.
            protocol = new SendLectureMsgProtocol(liveroomId,isTopic?1L:0L,toMsgId,sendContent);
            AppDataParcel dataParcel = (AppDataParcel) protocol.submit();
            if (dataParcel.isSucceed()) {
                return new SendResult.Success(null);
            }else return new SendResult.Fail(dataParcel.message());
        }catch (Exception e){
            return new SendResult.Fail(e.getMessage());
        }
    }

    /**
     * 获取上传阿里云的授权地址
     */
    public SendResult getUploadAuth(long liveRoomId, File nFile) {
        try{
            // Only the file's name and length are sent, not its content. The parsed auth becomes
            // the Success payload.
            GetUploadAuthInLectureProtocol protocol = new GetUploadAuthInLectureProtocol(liveRoomId,nFile.getName(),nFile.length());
            AppDataParcel dataParcel = (AppDataParcel) protocol.submit();
            if(dataParcel.isSucceed()){
                GetUploadAuthInLectureProtocol.Result result = GsonSupport.IMPL.parseJson(dataParcel.getDataString(),GetUploadAuthInLectureProtocol.Result.class);
                return new SendResult.Success(result.auth);
            }else return new SendResult.Fail(dataParcel.message());
        }catch (Exception e){
            return new SendResult.Fail(e.getMessage());
        }
    }

    /**
     * 打赏相应的货币
     */
    public SendResult rewardPoint(long liveRoomId, long memberId, int point) {
        try{
            PointGiftProtocol protocol = new PointGiftProtocol(liveRoomId,memberId, point);
            AppDataParcel dataParcel = (AppDataParcel) protocol.submit();
            if (dataParcel.isSucceed()) {
                // Success carries the server's message text as its payload.
                return new SendResult.Success(dataParcel.message());
            }else return new SendResult.Fail(dataParcel.message());
        }catch (Exception e){
            return new SendResult.Fail(e.getMessage());
        }
    }

    /**
     * 为某一个消息点赞
     */
    public SendResult supportMsg(long liveId, LiveMessage item) {
        try{
            // The like request identifies the message only by its id.
            SetLikeMsgProtocol protocol = new SetLikeMsgProtocol(liveId, item.getId());
            AppDataParcel dataParcel = (AppDataParcel) protocol.submit();
            if (dataParcel.isSucceed()) {
                return new SendResult.Success(dataParcel.message());
            }else return new SendResult.Fail(dataParcel.message());
        }catch (Exception e){
            return new SendResult.Fail(e.getMessage());
        }
    }
}
