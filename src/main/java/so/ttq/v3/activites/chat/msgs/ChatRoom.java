package so.ttq.v3.activites.chat.msgs;

import so.ttq.v3.database.chat.ChatMsgEntity;
import so.ttq.v3.database.chat.ChatRoomEntity;

public class ChatRoom implements ChatRoomItem {

  private ChatMsgEntity lastMsgEntity;
  private ChatRoomEntity roomEntity;
  private int notifyMsgCount;

  @Override
  public boolean equals(Object o) {
    boolean flag = false;
    if (o != null && o instanceof ChatRoom) {
      final ChatRoom room = (ChatRoom) o;
      if(room.roomEntity == null){
        return false;
      }
      flag = this.roomEntity.getId() == room.roomEntity.getId();
    }
    return flag;
  }

  @Override
  public boolean isPlaceHolder() {
    return roomEntity == null && lastMsgEntity == null;
  }

  @Override
  public String roomIconPath() {
    return roomEntity.getIcon();
  }

  @Override
  public String roomTitle() {
    return roomEntity.getTitle();
  }

  @Override
  public String lastMsgContent() {
    if (lastMsgEntity == null) {
      return "";
    }
    return ChatRoomSimpleContentKit.formatSimpleContent(lastMsgEntity.getContentType(),
        lastMsgEntity.getContent());
  }

  @Override
  public long lastMsgSendTime() {
    if (lastMsgEntity == null) {
      return roomEntity.getCreateTime();
    }

    return lastMsgEntity.getSendTime();
  }

  @Override
  public int notifyMsgCount() {
    return notifyMsgCount;
  }

  @Override
  public void notifyMsgCount(int count) {
    setNotifyMsgCount(count);
  }

  @Override
  public long roomId() {
    return roomEntity.getId();
  }

  @Override
  public ChatRoomEntity roomEntity() {
    return roomEntity;
  }

  @Override
  public int readState() {
    try {
      return lastMsgEntity.getReadState();
    } catch (Exception e) {
      return 1;
    }
  }

  @Override
  public int delState() {
    try {
      return lastMsgEntity.getDelState();
    } catch (Exception e) {
      return 0;
    }
  }

  @Override
  public int lastMsgContentType() {
    if (lastMsgEntity != null) {
      return lastMsgEntity.getContentType();
    } else {
      return 1;
    }
  }

  @Override
  public boolean isFlag() {
    return 1 == roomEntity.getFlag();
  }

  public void bindRoomEntity(ChatRoomEntity entity) {
    roomEntity = entity;
  }

  public void bindLastMsgEntity(ChatMsgEntity entity) {
    lastMsgEntity = entity;
  }

  public void setNotifyMsgCount(int count) {
    notifyMsgCount = count;
  }

  @Override
  public int compareTo(ChatRoomItem chatRoom) {
    final long r = chatRoom.lastMsgSendTime() - lastMsgSendTime();
    if (r < 0) {
      return -1;
    } else if (r > 0) {
      return 1;
    }
    return 0;
  }

  public ChatMsgEntity lastMsg() {
    return lastMsgEntity;
  }

}
