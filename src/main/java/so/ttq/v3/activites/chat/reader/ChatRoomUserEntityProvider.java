/*
 * Loads the member list of one chat room from the server and turns each member record into a user
 * entity and a room-relation entity. load submits the member-list request, parses the response
 * text into source records, and has fill build two new lists. The lists are kept in fields, so
 * getUsers and getRels return them after a successful load.
 */
package so.ttq.v3.activites.chat.reader;

import cn.pelnovia.talnelor.java.libs.provider.DataProvider;

import java.util.ArrayList;
import java.util.List;

import so.ttq.v3.database.chat.ChatRelEntity;
import so.ttq.v3.database.chat.ChatUserEntity;
import so.ttq.v3.protocol.AppDataParcel;

public class ChatRoomUserEntityProvider implements DataProvider<List<ChatUserEntity>>{
    private final long roomId;
    /**
     * Both lists are null until a load succeeds, and a failed load keeps whatever an earlier load
     * stored.
     */
    private List<ChatUserEntity> mUserEntites;
    private List<ChatRelEntity> mRelEntites;
    public ChatRoomUserEntityProvider(long roomid){
        this.roomId=roomid;
    }

    public List<ChatRelEntity> getRels() {
        return mRelEntites;
    }

    public List<ChatUserEntity> getUsers() {
        return mUserEntites;
    }

    @Override
    public List<ChatUserEntity> load() throws Exception {
        AppDataParcel dataParcel=(AppDataParcel)new ReadChatRoomUsersProtocol(roomId).submit();
        // On a failed response nothing is replaced, so a first failed load returns null rather
        // than an empty list.
        if(dataParcel.isSucceed()){
            List<ChatUserDataSourcesParser.DataSource> sources=new ChatUserDataSourcesParser().parse(dataParcel.getDataString());
            mUserEntites=new ArrayList<>();
            mRelEntites=new ArrayList<>();
            fill(roomId,sources,mRelEntites,mUserEntites);
        }
        return mUserEntites;
    }
    /**
     * Appends to the given lists without clearing them, adding one relation and one user per
     * source in the same order, so index i of each list describes the same member.
     */
    public static void fill(long roomid,List<ChatUserDataSourcesParser.DataSource> userSources
    ,List<ChatRelEntity> fillRelList
            ,List<ChatUserEntity> fillUserList){
        for(int i=0;i<userSources.size();i++) {
            ChatUserDataSourcesParser.DataSource source= userSources.get(i);
            ChatUserEntity userEntity = ChatTransformtorFactory.SOURCE_TO_ENTITY_USER.transform(source);
            ChatRelEntity entity = ChatTransformtorFactory.transformChatRel(roomid,source);
            fillRelList.add(entity);
            fillUserList.add(userEntity);
        }
    }
}
