/*
 * Converts parsed server records into the database entities for chat rooms, messages, users and
 * room-user relations. Each converter is a Transformtor that copies fields and turns server times
 * in seconds into milliseconds. All three entity kinds build their user tag with transformUserTag,
 * and relation tags wrap that tag with the room id, so entities can be matched by tag string.
 * ChatRoomUserEntityProvider.fill uses SOURCE_TO_ENTITY_USER together with transformChatRel.
 */
package so.ttq.v3.activites.chat.reader;

import android.text.TextUtils;

import cn.pelnovia.talnelor.java.libs.tools.Transformtor;
import cn.pelnovia.talnelor.t.tools.utils.DigestUtil;

import com.alibaba.fastjson.JSONArray;

import java.util.ArrayList;
import java.util.List;

import so.ttq.v3.database.chat.ChatMsgEntity;
import so.ttq.v3.database.chat.ChatRelEntity;
import so.ttq.v3.database.chat.ChatRoomEntity;
import so.ttq.v3.database.chat.ChatUserEntity;

public final class ChatTransformtorFactory {
    /**
     * Maps a room record from the change feed. add_time is in seconds, so 1500 becomes 1500000 ms.
     * When chat_profile is null, title, icon, VIP level, receiver and statistics stay at the
     * entity's defaults.
     */
    public static final Transformtor<ChangeChatRoomEntityProvider2.RoomNetSource, ChatRoomEntity> SOURCE_TO_ENTITY_CHATROOM2=new Transformtor<ChangeChatRoomEntityProvider2.RoomNetSource, ChatRoomEntity>() {
        @Override
        public ChatRoomEntity transform(ChangeChatRoomEntityProvider2.RoomNetSource dataSource) {

            ChatRoomEntity chatEntity=new ChatRoomEntity();
            chatEntity.setId(dataSource.id);
            chatEntity.setCreateTime(dataSource.add_time*1000l);
            chatEntity.setType(dataSource.chat_type);
            if(dataSource.chat_profile!=null){
                chatEntity.setTitle(dataSource.chat_profile.chat_title);
                chatEntity.setIcon(dataSource.chat_profile.chat_avatar);
                chatEntity.setVip_level(dataSource.chat_profile.vip_level);
                chatEntity.setTmm(dataSource.chat_profile.tmm);
                chatEntity.setReceiveId(dataSource.chat_profile.member_id);
                chatEntity.setReceiveMobile(dataSource.chat_profile.mobile);
                if(dataSource.chat_profile.statistic!=null){
                    ChatRoomEntity.StatisticBean statisticBean = new ChatRoomEntity.StatisticBean();
                    statisticBean.setAge(dataSource.chat_profile.statistic.age);
                    statisticBean.setSex(dataSource.chat_profile.statistic.sex);
                    statisticBean.setBind_hospital(dataSource.chat_profile.statistic.bind_hospital);
                    statisticBean.setConsume_money(dataSource.chat_profile.statistic.consume_money);
                    statisticBean.setConsume_times(dataSource.chat_profile.statistic.consume_times);
                    statisticBean.setPatient_year(dataSource.chat_profile.statistic.patient_year);
                    statisticBean.setPlan_type(dataSource.chat_profile.statistic.plan_type);
                    statisticBean.setPregnant(dataSource.chat_profile.statistic.pregnant);
                    chatEntity.setStatistic(statisticBean);
                }else {
                    // Sets statistics to null explicitly when the profile has none, so no
                    // statistics object is left in place.
                    chatEntity.setStatistic(null);
                }
            }

            return chatEntity;

        }
    };
    /**
     * Maps a room-list record and also keeps the unread count and a one-line summary of the last
     * message. The summary is built only when the room has a profile.
     */
    public static final Transformtor<ChatRoomDataSourcesParser.DataSource, ChatRoomEntity> SOURCE_TO_ENTITY_CHATROOM=new Transformtor<ChatRoomDataSourcesParser.DataSource, ChatRoomEntity>() {
        @Override
        public ChatRoomEntity transform(ChatRoomDataSourcesParser.DataSource dataSource) {

            ChatRoomEntity chatEntity=new ChatRoomEntity();
            chatEntity.setId(dataSource.id);
            chatEntity.setCreateTime(dataSource.add_time*1000l);
            chatEntity.setType(dataSource.chat_type);
            // The unread message count is stored in the flag field.
            chatEntity.setFlag(dataSource.unread_msg_num);
            if(dataSource.chatProfile!=null){
                chatEntity.setTitle(dataSource.chatProfile.chat_title);
                chatEntity.setIcon(dataSource.chatProfile.chat_avatar);
                chatEntity.setVip_level(dataSource.chatProfile.vip_level);
                chatEntity.setTmm(dataSource.chatProfile.tmm);
                chatEntity.setReceiveId(dataSource.chatProfile.member_id);
                chatEntity.setReceiveMobile(dataSource.chatProfile.mobile);
                if(dataSource.chatProfile.statistic!=null){
                    ChatRoomEntity.StatisticBean statisticBean = new ChatRoomEntity.StatisticBean();
                    statisticBean.setAge(dataSource.chatProfile.statistic.age);
                    statisticBean.setSex(dataSource.chatProfile.statistic.sex);
                    statisticBean.setBind_hospital(dataSource.chatProfile.statistic.bind_hospital);
                    statisticBean.setConsume_money(dataSource.chatProfile.statistic.consume_money);
                    statisticBean.setConsume_times(dataSource.chatProfile.statistic.consume_times);
                    statisticBean.setPatient_year(dataSource.chatProfile.statistic.patient_year);
                    statisticBean.setPlan_type(dataSource.chatProfile.statistic.plan_type);
                    statisticBean.setPregnant(dataSource.chatProfile.statistic.pregnant);
                    chatEntity.setStatistic(statisticBean);
                }else {
                    chatEntity.setStatistic(null);
                }
                // When a last message exists, the room's create time is overwritten with that
                // message's time, so the room takes the time of its latest message rather than its
                // own creation time.
                if(dataSource.msg_data!=null){
                    ChatRoomEntity.MsgData msgData=new ChatRoomEntity.MsgData();
                    msgData.id=dataSource.msg_data.id;
                    msgData.is_read=dataSource.msg_data.is_read;
                    msgData.sender_type=dataSource.msg_data.sender_type;
                    // Content type 1 is text: the text itself becomes the summary tag and is
                    // copied into msgData. Type 2 gets an image label and type 4 a voice label.
                    // Every other type, including unknown ones, gets the link label, and only text
                    // content is kept in msgData.
                    if(dataSource.msg_data.content_type==1) {
                        chatEntity.setTag((String)dataSource.msg_data.content);
                        msgData.content=dataSource.msg_data.content;
                    }else if(dataSource.msg_data.content_type==2){
                        chatEntity.setTag("[图片]");
                    }else if(dataSource.msg_data.content_type==4){
                        chatEntity.setTag("[语音]");
                    }else {
                        chatEntity.setTag("[链接]");
                    }
                    // Converts seconds to milliseconds. For example, 1700 becomes 1700000, and
                    // that value also replaces the room's create time.
                    msgData.add_time = dataSource.msg_data.add_time*1000l;
                    chatEntity.setCreateTime(msgData.add_time);
                    msgData.chat_id = dataSource.msg_data.chat_id;
                    msgData.sender_id = dataSource.msg_data.sender_id;
                    msgData.code_id = dataSource.msg_data.code_id;
                    chatEntity.setMsgData(msgData);
                }
            }

            return chatEntity;

        }
    };
    /**
     * Maps a message record to a message entity. The sender's user tag, time in milliseconds,
     * content, quote, read data and stream flags are copied, and a message tag is chosen from
     * code_id or a digest.
     */
    public static final Transformtor<ChatMsgDataSourcesParser.DataSource, ChatMsgEntity> SOURCE_TO_ENTITY_MSG=new Transformtor<ChatMsgDataSourcesParser.DataSource, ChatMsgEntity>() {
        @Override
        public ChatMsgEntity transform(ChatMsgDataSourcesParser.DataSource dataSource) {
            ChatMsgEntity msgEntity=new ChatMsgEntity();
            msgEntity.setMsgId(dataSource.id);
            msgEntity.setChat_type(dataSource.chat_type);
            msgEntity.setRoomId(dataSource.chat_id);

            msgEntity.setRecognize_type(dataSource.recognize_type);
            // Builds the same "platform,id" tag used for user entities, so a message can be
            // matched to its sender's entity.
            msgEntity.setUserTag(transformUserTag(dataSource.sender_id,dataSource.sender_type));
            msgEntity.setSendTime(dataSource.add_time*1000l);
            msgEntity.setContent(dataSource.contentSource);
            msgEntity.setThought_content(dataSource.thought_content);
            msgEntity.setIs_robot(dataSource.is_robot);
            msgEntity.setContentType(dataSource.content_type);
            msgEntity.setUserId(dataSource.sender_id);
            msgEntity.setUserPlatform(dataSource.sender_type);
            // image_list is JSON array text parsed into a list of strings. Null or empty text, or
            // a parse error (which is only printed), leaves imageList at its default.
            try {
                if (dataSource.image_list != null && !dataSource.image_list.isEmpty())
                    msgEntity.imageList = JSONArray.parseArray(dataSource.image_list,String.class);
            }catch (Exception e){
                e.printStackTrace();
            }
            // status is a bit set: bit value 1 marks the message read and bit value 16 marks it
            // deleted. For example, status 17 sets both, and status 0 leaves both states at their
            // defaults.
            if((dataSource.status&1)==1)
                msgEntity.setReadState(1);
            if((dataSource.status&16)==16)
                msgEntity.setDelState(16);
            msgEntity.setQuoteText(dataSource.quote_text);
            msgEntity.setQuotemsg_id(dataSource.quotemsg_id);
            // A null read_user is stored as an empty string, so readers of the read id need no
            // null check.
            msgEntity.setReadId(dataSource.read_user==null?"":dataSource.read_user);
            msgEntity.setReadCount(dataSource.user_count);
            msgEntity.setReadCount(dataSource.user_count);
            msgEntity.setIs_stream_stop(dataSource.is_stream_stop);
            msgEntity.is_follow_ask = dataSource.is_follow_ask;
            // follow_ask_content is copied only when present, so the entity's own default is kept
            // otherwise.
            if (dataSource.follow_ask_content != null) {
                msgEntity.follow_ask_content = dataSource.follow_ask_content;
            }
            // Without a code_id the tag is derived from an MD5 of the message fields
            if(TextUtils.isEmpty(dataSource.code_id))
                msgEntity.setMsgTag(DigestUtil.mathMd5(
                    dataSource.id+","
                        +dataSource.sender_id+","
                            +dataSource.sender_type+","
                                +dataSource.add_time+","
                                    +dataSource.chat_id+","
                                        +dataSource.content_type+","
                                            +dataSource.contentSource
                            ,0
                ));
            else
                msgEntity.setMsgTag(
                        dataSource.code_id);
            return msgEntity;
        }
    };
    /**
     * Maps a member record to a user entity. The tag is "platform,id", a null nickname or VIP
     * level becomes an empty string, and the avatar is copied as is.
     */
    static final Transformtor<ChatUserDataSourcesParser.DataSource, ChatUserEntity> SOURCE_TO_ENTITY_USER=new Transformtor<ChatUserDataSourcesParser.DataSource, ChatUserEntity>() {
        @Override
        public ChatUserEntity transform(ChatUserDataSourcesParser.DataSource source) {

            ChatUserEntity userEntity=new ChatUserEntity();
            userEntity.setUserTag(transformUserTag(source.account_id,source.account_type));
            userEntity.setUserId(source.account_id);
            userEntity.setPlatform(source.account_type);
            userEntity.setIcon(source.account_avatar);
            userEntity.setNickName(source.account_nickname==null?"":source.account_nickname);
            userEntity.setLevel(source.vip_level==null?"":source.vip_level);
            return userEntity;
        }
    };




    /**
     * Uses only the id of the given room record. It returns one relation per member, in member
     * order, and an empty list for no members.
     */
    static List<ChatRelEntity> transformChatRels(ChatRoomDataSourcesParser.DataSource roomId
            ,List<ChatUserDataSourcesParser.DataSource> userSources){

        List<ChatRelEntity> result=new ArrayList<>();
        for(int i=0;i<userSources.size();i++){
            ChatUserDataSourcesParser.DataSource source=userSources.get(i);
            ChatRelEntity rel=transformChatRel(roomId.id,source);
            result.add(rel);
        }
        return result;
    }
    /**
     * Joins platform then id with a comma. For example, user 35 on platform 2 gives "2,35".
     * Messages, users and relations all use this format, so changing it breaks matching between
     * them.
     */
    static public String transformUserTag(long userId,int pltform){
        return pltform+","+userId;
    }
    /**
     * Prefixes the user tag with the room id and a dash. For example, room 7 and tag "2,35" give
     * "7-2,35", which is unique per member per room.
     */
    static String transformRelTag(long roomid,String userTag){
        return roomid+"-"+userTag;
    }
    static public  ChatRelEntity transformChatRel(long roomid,ChatUserDataSourcesParser.DataSource source){
        ChatRelEntity rel=new ChatRelEntity();
        rel.setRoomId(roomid);
        rel.setUserTag(transformUserTag(source.account_id,source.account_type));
        // The tag is built from the values just set on rel, so it always agrees with the
        // relation's room id and user tag.
        rel.setTag(transformRelTag(rel.getRoomId(),rel.getUserTag()));
        rel.setInRoomIdentity(source.account_chat_mark);
        rel.setInRoomState(source.account_chat_status);
        rel.setInRoomIcon(source.account_avatar);
        // Unlike the user entity, a null nickname is stored as null here.
        rel.setInRoomNickname(source.account_nickname);

        return rel;
    }
}
