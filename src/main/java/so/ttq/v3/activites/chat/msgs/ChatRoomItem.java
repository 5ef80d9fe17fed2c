package so.ttq.v3.activites.chat.msgs;

import so.ttq.v3.database.chat.ChatRoomEntity;

public interface ChatRoomItem extends Comparable<ChatRoomItem> {
  String roomIconPath();

  String roomTitle();

  String lastMsgContent();

  long lastMsgSendTime();

  int notifyMsgCount();

  void notifyMsgCount(int count);

  long roomId();

  ChatRoomEntity roomEntity();

  int readState();

  int delState();

  int lastMsgContentType();

  boolean isFlag();

  boolean isPlaceHolder();
}
